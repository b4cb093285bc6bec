/*
 * Runs MNN session work on one dedicated daemon thread, so submitted tasks run one at a time in
 * submission order. execute queues work and returns its Future, call blocks until the result is
 * ready, and the timed call gives up after a limit and cancels the task. After close, every new
 * submission throws IllegalStateException. Tasks already queued still run, because the executor is
 * shut down rather than stopped.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.InvokeRunnable;
import unnamed.StringHelper;

public final class MnnSessionRuntimeDispatcher implements Closeable {
    public static final int $stable = 8;
    /**
     * Set once by close and checked before every submission.
     */
    private final AtomicBoolean closed;
    private final ExecutorService executor;

    public static Object runCallBlock(Function0 block) {
        return block.invoke();
    }

    public static Object runTimedCallBlock(Function0 block) {
        return block.invoke();
    }

    public static void runExecuteBlock(Function0 block) {
        block.invoke();
    }

    public MnnSessionRuntimeDispatcher() {
        // Uses the default thread name "mnn-session-runtime" through the bitmask constructor
        // below.
        this(null, 1, null);
    }

    public MnnSessionRuntimeDispatcher(String threadName) {
        Intrinsics.checkNotNullParameter(threadName, "threadName");
        this.closed = new AtomicBoolean(false);
        // A single worker thread means tasks never overlap.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(runnable -> newDaemonThread(threadName, runnable));
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(...)");
        this.executor = newSingleThreadExecutor;
    }

    public MnnSessionRuntimeDispatcher(String str, int i, DefaultConstructorMarker marker) {
        // When bit 1 of i is set, the caller gave no name, so str is ignored and the default name
        // is used.
        this((i & 1) != 0 ? "mnn-session-runtime" : str);
    }

    public static Thread newDaemonThread(String name, Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        // Daemon, so a dispatcher that is never closed does not keep the process alive.
        thread.setDaemon(true);
        return thread;
    }

    public final Future<?> execute(String reason, Function0 block) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(block, "block");
        checkOpen(reason);
        // Failures inside the block reach the caller only through the returned Future.
        Future<?> submit = this.executor.submit(new InvokeRunnable(block, 1));
        Intrinsics.checkNotNullExpressionValue(submit, "submit(...)");
        return submit;
    }

    public final <T> T call(String reason, Function0 block) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(block, "block");
        checkOpen(reason);
        try {
            // Blocks the caller until the task finishes. A failure in the block arrives wrapped in
            // ExecutionException and is thrown as that same exception, without being declared.
            return (T) this.executor.submit(() -> runCallBlock(block)).get();
        } catch (InterruptedException | ExecutionException e) {
            throw rethrowUnchecked(e);
        }
    }

    public final <T> T call(String reason, long timeoutMs, Function0 block) throws InterruptedException, ExecutionException, TimeoutException {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(block, "block");
        // Zero or negative limits are rejected before anything is queued; a limit of 0 throws
        // IllegalArgumentException.
        if (!(timeoutMs > 0)) {
            throw new IllegalArgumentException(StringHelper.concatLong(timeoutMs, "MNN session runtime timeout must be positive: ").toString());
        }
        checkOpen(reason);
        Future future = this.executor.submit(() -> runTimedCallBlock(block));
        try {
            return (T) future.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (TimeoutException e) {
            // Cancels with interruption, which stops the task only if it has not started or
            // responds to interrupts; the TimeoutException then goes to the caller.
            future.cancel(true);
            throw e;
        }
    }

    @Override
    public void close() {
        // Only the first close shuts the executor down; later calls do nothing.
        if (this.closed.compareAndSet(false, true)) {
            this.executor.shutdown();
        }
    }

    private final void checkOpen(String reason) {
        if (this.closed.get()) {
            throw new IllegalStateException(StringHelper.concatTwoNew("MNN session runtime dispatcher is closed: ", reason).toString());
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <E extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws E {
        // The cast to the type variable is unchecked, so the original throwable is thrown
        // unchanged. The RuntimeException return type lets callers write throw in front of the
        // call.
        throw (E) thrown;
    }
}
