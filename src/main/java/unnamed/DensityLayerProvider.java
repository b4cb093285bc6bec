/*
 * Reports density and font scale from whatever densitySource currently returns, and wraps
 * functions in layer objects, remembering the latest in currentLayer.
 */
package unnamed;

public final class DensityLayerProvider implements Density {
    public DensityHolder densitySource = DensityDefaults.HOLDER;
    public ObjectWrapper currentLayer;

    public final ObjectWrapper createLayer(Function1 function1) {
        ObjectWrapper objectWrapper = new ObjectWrapper(27, false);
        // The cast throws ClassCastException unless function1 is an ArityLambda.
        objectWrapper.target = (ArityLambda) function1;
        this.currentLayer = objectWrapper;
        return objectWrapper;
    }

    @Override
    public final float getDensity() {
        return this.densitySource.current().getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.densitySource.current().getFontScale();
    }
}
