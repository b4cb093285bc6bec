/*
 * Answers, as a boxed Boolean, whether the scroll state can move one way. kind 0 tests g above
 * zero, and any other kind tests g below f.
 */
package unnamed;

public final class ScrollStateCheck extends Lambda implements Function0 {
    public final int kind;
    public final ScrollState state;

    public ScrollStateCheck(ScrollState state, int kind) {
        super(0);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.state.g() > 0);
            default:
                ScrollState scrollState = this.state;
                return Boolean.valueOf(scrollState.g() < scrollState.f());
        }
    }
}
