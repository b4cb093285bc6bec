/*
 * Recomposition lambda that replays CoroutineDispatchers.RecordScreenContent with the route, item,
 * config, both callbacks and the content captured at construction, taking only a fresh composer
 * from its caller.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class RecordScreenWrapper implements Function2 {
    public final String $route;
    public final ComposableLambdaImpl $modifier;
    public final TypedLayoutItem $navController;
    public final Function1 $onCancel;
    public final Function1 $onSubmit;
    public final int $routeConfig;
    public final int $changed;

    public RecordScreenWrapper(String route, TypedLayoutItem navController, int routeConfig, Function1 onCancel, Function1 onSubmit, ComposableLambdaImpl modifier, int changed) {
        this.$route = route;
        this.$navController = navController;
        this.$routeConfig = routeConfig;
        this.$onCancel = onCancel;
        this.$onSubmit = onSubmit;
        this.$modifier = modifier;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ep composer = (ep) composerArg;
        ((Integer) changedArg).getClass();
        // ORs 1 into the stored flags before passing them through cS.ai; for example, stored 6
        // becomes 7.
        CoroutineDispatchers.RecordScreenContent(this.$route, this.$navController, this.$routeConfig, this.$onCancel, this.$onSubmit, this.$modifier, composer, cS.ai(this.$changed | 1));
        return cF0.a;
    }
}
