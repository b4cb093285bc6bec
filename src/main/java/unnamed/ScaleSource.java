/*
 * Declares an enabled flag plus offset and value floats.
 */
package unnamed;

public abstract interface ScaleSource {
  public abstract boolean isEnabled();

  public abstract float getOffset();

  public abstract float getValue();
}
