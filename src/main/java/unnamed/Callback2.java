/*
 * Callback for start, next, error, cancel and finish events; dispatch just forwards to onNext.
 */
package unnamed;

public interface Callback2 {
    default void dispatch(AnimatedHost host) {
        onNext(host);
    }

    void onStart(AnimatedHost onCompleted);

    void onCancel();

    void onFinish();

    void onNext(AnimatedHost signal);

    void onError(AnimatedHost signal);
}
