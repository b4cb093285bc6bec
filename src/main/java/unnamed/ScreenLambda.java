/*
 * Implements Function2 as a switch of composable bodies, picked by the index given at
 * construction. The three shared instances draw a headphone settings item, a file-clock settings
 * item and a back-arrow icon. invoke takes a Composer first and an int flags value second, and
 * each body returns Unit.
 */
package unnamed;


import com.velvitix.pokerrecorder.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;

public final class ScreenLambda implements Function2 {
    // constants 0 to 14 and 18 to 27 moved to ScreenLambda.orphans.lib.java: nothing reads them
    public static final ScreenLambda contactServiceIcon = new ScreenLambda(15);
    public static final ScreenLambda orderHistoryIcon = new ScreenLambda(16);
    public static final ScreenLambda returnText = new ScreenLambda(17);
    // Selects which body invoke() runs.
    public final int index;

    public ScreenLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier.Companion companion = Modifier.Companion;
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            // cases 0 to 14 moved to ScreenLambda.orphans.lib.java: nothing constructs them
            case 15:
                Composer composer16 = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer allows skipping, the
                // body is skipped and the previous output is kept; for example, flags 6 give 6 & 3
                // = 2.
                if ((((Number) obj2).intValue() & 3) == 2 && composer16.getSkipping()) {
                    composer16.skipToGroupEnd();
                } else {
                    // Draws a settings item from the headphone drawable, labelled 联系客服, with a
                    // size-24 modifier, and the trailing ints are passed through as given.
                    EnumEntriesFactory.settingsItem(RectUtils.painterResource(R.drawable.headphone, composer16, 0), "联系客服", Sizes.size(companion, 24), null, null, 0.0f, null, composer16, 432, 120);
                }
                return unit;
            case 16:
                Composer composer17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer17.getSkipping()) {
                    composer17.skipToGroupEnd();
                } else {
                    // Makes the same call as index 15, but with the fileclock drawable and the
                    // 订单历史 label.
                    EnumEntriesFactory.settingsItem(RectUtils.painterResource(R.drawable.fileclock, composer17, 0), "订单历史", Sizes.size(companion, 24), null, null, 0.0f, null, composer17, 432, 120);
                }
                return unit;
            case 17:
                Composer composer18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer18.getSkipping()) {
                    composer18.skipToGroupEnd();
                } else {
                    // Draws the auto-mirrored back arrow labelled 返回 in accentColor, so it flips
                    // for right-to-left layouts.
                    TextField2.vectorIcon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "返回", Sizes.size(companion, 24), AppColors.accentColor, composer18, 3504, 0);
                }
                return unit;
            // cases 18 to 27 moved to ScreenLambda.orphans.lib.java: nothing constructs them
            // case 28 and the default moved to ScreenLambda.orphans.lib.java: nothing constructs them
            default:
                // Reached for any index other than 15, 16 or 17, and the message names that index.
                throw new IllegalStateException("ScreenLambda case " + this.index);
        }
    }
}
