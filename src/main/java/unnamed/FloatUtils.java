/*
 * Holds constants six and one, and treats NaN or any magnitude under 0.5 as near zero.
 */
package unnamed;

public abstract class FloatUtils {
  public static final float six;
  public static final float one;

  static {
    six = 6f;
    one = 1f;
  }

  public static final boolean isNearZero(float value) {
    return Float.isNaN(value) || Math.abs(value) < 0.5f;
  }
}
