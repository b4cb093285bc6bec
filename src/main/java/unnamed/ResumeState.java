/*
 * A CompletedExceptionally with an added volatile int, _resumed, which the static field updater
 * lets callers change atomically without a separate atomic object.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeState extends CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeState.class, "_resumed$volatile");
    private volatile int _resumed$volatile;

    public ResumeState(Throwable th, boolean z) {
        super(th, z);
    }
}
