package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Java interop bridge for androidx.compose.foundation.layout.BoxScope: the decompiled composables
 * read the shared BoxScopeInstance (obfuscated `layout.a.a`) and call align on it as `a`.
 * BoxScopeInstance is internal to Kotlin callers, so this bridge is Java.
 */
public final class BoxScopes {
    public static final BoxScopes INSTANCE = new BoxScopes();

    /** BoxScope.align: places the child at alignment inside the Box. */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return BoxScopeInstance.INSTANCE.align(modifier, alignment);
    }

    public static float maxWidth(BoxWithConstraintsScope scope) {
        return BoxConstraints.maxWidth(scope);
    }
}
