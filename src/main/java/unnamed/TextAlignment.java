// Java interop bridge: TextAlignment is the call sites' name for the androidx.compose.ui.text.font.FontWeight
// constants they pass as a text's fontWeight.
package unnamed;

import androidx.compose.ui.text.font.FontWeight;

public final class TextAlignment {
    public static final FontWeight Light = FontWeight.Companion.getLight(), Normal = FontWeight.Companion.getNormal(),
            NORMAL = Normal, Medium = FontWeight.Companion.getMedium(), medium = Medium, Bold = FontWeight.Companion.getBold();

    private TextAlignment() {
    }
}
