/*
 * An interface with a single onChange method that also exposes five shared GammaTransform
 * constants, each built once from its own integer argument.
 */
package unnamed;

public interface SpecHolder {
    GammaTransform SpecFast = new GammaTransform(22);
    GammaTransform SpecMedium = new GammaTransform(23);
    GammaTransform SpecSlow = new GammaTransform(24);
    GammaTransform SpecBouncy = new GammaTransform(25);
    GammaTransform SpecStiff = new GammaTransform(26);

    void onChange(Callback2 callback, AnimatedHost result);
}
