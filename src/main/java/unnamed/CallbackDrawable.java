/*
 * Draws by passing each draw scope to the callback field, which must be set before the first draw.
 */
package unnamed;

public final class CallbackDrawable extends FocusNode implements DrawDispatcher {

    public HL callback;

    @Override
    public final void dispatchDraw(xU drawScope) {
        this.callback.invoke(drawScope);
    }
}
