// Java interop bridge: ModifierCompanion is the call sites' name for androidx.compose.ui.Modifier.Companion (the
// empty modifier), under the member names they read it by.
package unnamed;

import androidx.compose.ui.Modifier;

public final class ModifierCompanion {
    public static final Modifier.Companion instance = Modifier.Companion, INSTANCE = instance, b = instance;

    private ModifierCompanion() {
    }
}
