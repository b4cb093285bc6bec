/*
 * Brush that builds its shader from a size and reuses it until the size changes. applyTo rebuilds
 * the shader only when none is cached or the size differs, and drops it for an unspecified size.
 * It then writes black, the shader and the alpha into the paint holder, setting each one only when
 * it differs from the current paint state.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;

public abstract class CachedShaderBrush extends BaseBrush {
    public Shader shader;
    /**
     * Starts at the same value the unspecified-size branch stores, so the first call with a real
     * size always builds a shader.
     */
    public long size = 9205357640488583168L;

    public abstract Shader createShader(long size);

    @Override
    public final void applyTo(float alpha, long size, PaintHolder paintHolder) {
        Shader mShader = this.shader;
        if (mShader == null || !SizeUtils.sizesEqual(this.size, size)) {
            if (SizeUtils.isUnspecified(size)) {
                mShader = null;
                this.shader = null;
                this.size = 9205357640488583168L;
            } else {
                mShader = createShader(size);
                this.shader = mShader;
                this.size = size;
            }
        }
        long l = ComposeUtils3.argbToColor(((Paint) paintHolder.paint).getColor());
        long c = Color2.Black;
        if (!Color2.valuesEqual(l, c)) {
            paintHolder.setColor(c);
        }
        if (!CheckUtils.areEqual((Shader) paintHolder.currentShader, mShader)) {
            paintHolder.setShader(mShader);
        }
        // The paint stores alpha as 0 to 255, so 128/255 is about 0.502 and a requested 0.5 does
        // not match; setAlpha then runs again on every call.
        if ((((Paint) paintHolder.paint).getAlpha() / 255.0f) == alpha) {
            return;
        }
        paintHolder.setAlpha(alpha);
    }
}
