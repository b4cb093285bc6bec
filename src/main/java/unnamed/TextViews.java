/*
 * Adds one more name for AnnotatedString text. RichText hands every argument, in the same order,
 * to TextFactory.annotatedText, which fills the remaining slots and calls TextBridge.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Java interop bridge: material3 Text for an AnnotatedString under the call sites' name (see TextFactory). */
public final class TextViews {
    /**
     * The Composer and the changed and default ints pass through unaltered, so their bits still
     * line up with TextBridge's full parameter list.
     */
    public static void RichText(AnnotatedString text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Map inlineContent, Function1 onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        TextFactory.annotatedText(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, inlineContent, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
