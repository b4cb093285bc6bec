/*
 * Measures against a composer, giving either an Fm0 result or a size packed into a long.
 */
package unnamed;

public interface MeasureProvider {
    Fm0 measure(ep composer);

    long intrinsicSize(ep composer);
}
