/*
 * Declares a two-way float conversion to and from a display value.
 */
package unnamed;

public interface FloatConverter {
    float toDisplay(float value);

    float fromDisplay(float value);
}
