/*
 * Two-argument composable body that binds the stored host through Locals.hostLocal and then
 * renders a remembered LoadingStateContent built from the stored time, expanded flag, modifier and
 * content. When the composer declines to run the body, composer.Q() is called instead and nothing
 * is provided.
 */
package unnamed;

public final class ContentWrapper extends ArityLambda implements SuspendFunction2 {
    public final boolean expanded;
    public final Modifier2 modifier;
    public final ValueProvider content;
    public final long timeMillis;
    public final LocalSource host;

    public ContentWrapper(LocalSource host, long timeMillis, boolean expanded, Modifier2 modifier, ValueProvider content) {
        super(2);
        this.host = host;
        this.timeMillis = timeMillis;
        this.expanded = expanded;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer)first;
        int changed = ((Number)second).intValue();
        // Both the lowest bit of changed and whether its low two bits differ from 2 are passed to
        // composer.N, which decides whether the body runs.
        if(composer.N(changed & 1, (changed & 3) != 2)) {
            LocalBinding binding = Locals.hostLocal.provides(this.host);
            Modifier2 modifier = this.modifier;
            ValueProvider content = this.content;
            long timeMillis = this.timeMillis;
            boolean expanded = this.expanded;
            // LoadingStateContent takes time, expanded flag, modifier and content in that order,
            // which differs from this class's constructor order.
            DrawableLoader.provide(binding, EnumEntriesFactory.rememberLambda(1260045569, new LoadingStateContent(timeMillis, expanded, modifier, content), composer), composer, 56);
        }
        else {
            composer.Q();
        }

        return Unit.a;
    }
}
