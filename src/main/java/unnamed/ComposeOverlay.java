/*
 * Forwards render calls unchanged to its own LayoutRenderer.
 */
package unnamed;

public final class ComposeOverlay extends ResultUtils {
    public final LayoutRenderer renderer = new LayoutRenderer();

    public final void render(final ScreenHolder surface, final RenderParams callback, final RenderListener renderer) {
        // The parameter named renderer shadows the field, so this.renderer means the field.
        this.renderer.render(surface, callback, renderer);
    }
}
