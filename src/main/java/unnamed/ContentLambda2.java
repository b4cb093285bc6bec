/*
 * Callable that re-invokes one of two CoroutineDispatchers functions with the captured text,
 * style, parameters, flags and both callbacks. Kind 0 calls l and any other kind calls d.
 */
package unnamed;

public final class ContentLambda2 implements JL {
    /**
     * Picks the target function: 0 selects CoroutineDispatchers.l, and every other value selects
     * d.
     */
    public final int kind;
    public final String text;
    public final TypedLayoutItem style;
    public final TextStyleSpec parameters;
    public final int flags;
    public final ActionCallback content;
    public final ActionCallback trailing;

    public ContentLambda2(String text, TypedLayoutItem style, TextStyleSpec parameters, int flags, ActionCallback content, ActionCallback trailing, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.parameters = parameters;
        this.flags = flags;
        this.content = content;
        this.trailing = trailing;
    }

    /**
     * The first argument must be an ep; it is passed through as the composer. Each call computes
     * its flag word anew from IdGenerator.ai(1) and returns cF0.a.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0: {
                ep composer = (ep) first;
                int updatedFlags = IdGenerator.ai(1);
                CoroutineDispatchers.l(this.text, this.style, this.parameters, this.flags, this.content, this.trailing, composer, updatedFlags);
                return cF0.a;
            }
            default: {
                ep composer = (ep) first;
                int updatedFlags = IdGenerator.ai(1);
                CoroutineDispatchers.d(this.text, this.style, this.parameters, this.flags, this.content, this.trailing, composer, updatedFlags);
                return cF0.a;
            }
        }
    }
}
