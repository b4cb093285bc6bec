package unnamed;

/**
 * Re-runs RecordScreenContent with the arguments captured when it was created.
 */
public final class RecordScreenWrapper implements JL {
    public final String $route;
    public final ComposableLambda4 $modifier;
    public final TypedLayoutItem $navController;
    public final HL $onCancel;
    public final HL $onSubmit;
    public final int $routeConfig;
    public final int $changed;

    public RecordScreenWrapper(String route, TypedLayoutItem navController, int routeConfig, HL onCancel, HL onSubmit, ComposableLambda4 modifier, int changed) {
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
        // Bit 1 is forced on in the passed flags, e.g. changed 6 becomes 7.
        CoroutineDispatchers.RecordScreenContent(this.$route, this.$navController, this.$routeConfig, this.$onCancel, this.$onSubmit, this.$modifier, composer, cS.ai(this.$changed | 1));
        return cF0.a;
    }
}
