/*
 * Span that paints text with a shader taken from snapshot state. The constructor creates a mutable
 * state holding a fixed SizeUtils value and a state built from a FlowMapper over this instance. On
 * every updateDrawState, the scale is applied through ExceptionHandler.J and the shader read from
 * that state is set on the paint.
 */
package unnamed;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {
   public final ShaderBrush shaderSource;
   public final float scale;
   public final MutableValue colorState;
   public final DerivedStateImpl shaderState;

   public GradientTextStyle(ShaderBrush shaderSource, float scale) {
      this.shaderSource = shaderSource;
      this.scale = scale;
      MutableValue sizeState = androidx.compose.runtime.d.j(new SizeUtils(9205357640488583168L));
      this.colorState = sizeState;
      this.shaderState = androidx.compose.runtime.d.d(new FlowMapper(17, this));
   }

   @Override
   public void updateDrawState(TextPaint paint) {
      ExceptionHandler.J(paint, this.scale);
      Shader shader = (Shader)this.shaderState.getValue();
      paint.setShader(shader);
   }
}
