/*
 * Single-method contract that computes an int from a scroll rect, an animation time, a touch x and
 * a Timeout value.
 */
package unnamed;

public interface RateLimiter {
    int compute(ScrollRect scrollRect, long animationTime, int touchX, Timeout animatedValue);
}
