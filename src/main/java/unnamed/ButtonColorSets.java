// Java interop bridge under the name the call sites give it: ButtonDefaults.buttonColors (see ButtonBridge); bit i of
// mask set = colour i defaulted.
package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

public final class ButtonColorSets {
    private ButtonColorSets() {
    }

    public static ButtonColors colors(long containerColor, long contentColor, long disabledContainerColor,
                                      long disabledContentColor, Composer composer, int mask) {
        return ButtonBridge.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0, mask);
    }
}
