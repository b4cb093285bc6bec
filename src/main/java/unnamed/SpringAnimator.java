/*
 * Pairs animate, which takes a value, a vn, a composer and an int, with reset for a value.
 */
package unnamed;

public interface SpringAnimator {
    void animate(Object obj, vn composableLambda, ep composer, int i);

    void reset(Object obj);
}
