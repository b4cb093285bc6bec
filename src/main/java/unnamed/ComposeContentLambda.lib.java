// Library code (not compiled): the R8-merged restart lambda of androidx.compose.animation.AnimatedVisibilityKt
// (obfuscated androidx.compose.animation.b), re-invoking AnimatedVisibility(visible, modifier, enter, exit, label,
// content); nothing in the app constructs it. The real compose-animation library is built instead.
package unnamed;

import androidx.compose.runtime.Composer;

/**
 * Two-argument function (arity 2 passed to ArityLambda) that, when invoked with a Composer and an
 * int, runs one of two composable targets again with the six values captured at construction plus
 * new flags.
 */
public final class ComposeContentLambda extends ArityLambda implements SuspendFunction2 {
    /**
     * Selects the target of invoke: 0 calls b.b, and every other value, not just 1, falls to the
     * default branch and calls b.d.
     */
    public final int variant;
    public final boolean $downToDispatcher;
    public final ModifierCompanion $globalMenuState;
    public final ThemeState $currentThemeState;
    public final NavigationState $navigationManager;
    public final String $selectedMenu;
    public final ComposableLambda4 $onCloseAction;
    /**
     * Flags captured when the lambda was built; they are not changed here, and each invocation
     * derives a fresh value from them.
     */
    public final int $changed;

    public ComposeContentLambda(boolean downToDispatcher, ModifierCompanion globalMenuState, ThemeState currentThemeState, NavigationState navigationManager, String selectedMenu, ComposableLambda4 onCloseAction, int changed, int variant) {
        super(2);
        this.variant = variant;
        $downToDispatcher = downToDispatcher;
        $globalMenuState = globalMenuState;
        $currentThemeState = currentThemeState;
        $navigationManager = navigationManager;
        $selectedMenu = selectedMenu;
        $onCloseAction = onCloseAction;
        $changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (variant) {
            case 0:
                // composerArg must be a Composer or the cast throws ClassCastException; the
                // captured fields are copied into locals in the order the target takes its
                // parameters.
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                boolean downToDispatcher = $downToDispatcher;
                ModifierCompanion globalMenuState = $globalMenuState;
                ThemeState currentThemeState = $currentThemeState;
                NavigationState navigationManager = $navigationManager;
                String selectedMenu = $selectedMenu;
                ComposableLambda4 onCloseAction = $onCloseAction;
                // Bit 0 is forced on before IdGenerator.nextChangedFlags sees the flags: for
                // $changed = 6 (binary 110) it receives 7 (binary 111), while a value that already
                // has bit 0 set, such as 7, passes unchanged.
                int changedFlags = IdGenerator.nextChangedFlags($changed | 1);
                androidx.compose.animation.b.b(downToDispatcher, globalMenuState, currentThemeState, navigationManager, selectedMenu, onCloseAction, composer, changedFlags);
                // Returns UnitResult.INSTANCE whatever the target does, so callers get no value
                // back from this lambda.
                return UnitResult.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                boolean downToDispatcher2 = $downToDispatcher;
                ModifierCompanion globalMenuState2 = $globalMenuState;
                ThemeState currentThemeState2 = $currentThemeState;
                NavigationState navigationManager2 = $navigationManager;
                String selectedMenu2 = $selectedMenu;
                ComposableLambda4 onCloseAction2 = $onCloseAction;
                int changedFlags2 = IdGenerator.nextChangedFlags($changed | 1);
                androidx.compose.animation.b.d(downToDispatcher2, globalMenuState2, currentThemeState2, navigationManager2, selectedMenu2, onCloseAction2, composer2, changedFlags2);
                return UnitResult.INSTANCE;
        }
    }
}
