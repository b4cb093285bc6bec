/*
 * Compose content lambda for a bottom bar slot. Each invoke either skips the group or draws
 * MainBottomBar with the stored controller, back-stack entry and visibility flag. Which one
 * happens depends on the changed flags and on the composer's skipping state.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The main scaffold's bottom bar slot: the tab bar, visible on the tab routes only. */
public final class BottomBarLambda implements Function2 {
    public final int kind;
    public final NavHostController navController;
    public final NavBackStackEntry entry;
    public final boolean visible;

    public BottomBarLambda(int kind, NavHostController navController, NavBackStackEntry entry, boolean visible) {
        this.kind = kind;
        this.navController = navController;
        this.entry = entry;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skipping needs both conditions. Changed 2 gives 2&3 = 2, so the group is skipped if the
        // composer allows it. Changed 3 or 0 always draws the bar.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The changed flags passed on are 0, so MainBottomBar gets no stability information
            // about its three arguments from here.
            MainBottomBarKt.MainBottomBar(navController, entry, visible, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
