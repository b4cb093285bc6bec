/*
 * Runs every native OCR step (init, recognition and release) as a task on one executor, and blocks
 * callers on the task's Future for init and recognition. A generation counter is increased by each
 * init, release and interrupted wait. Each task compares the value it captured against the current
 * one and drops its result on a mismatch, so recognition queued before a release or re-init
 * returns null. isInitialized is the flag callers see, while nativeLoadedOnWorker records whether
 * the engine holds loaded resources and is touched only inside tasks. With the default
 * single-thread executor, tasks run one at a time in submission order.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.Unit;

import android.graphics.Bitmap;

import com.equationl.ncnnandroidppocr.bean.DrawModel;
import com.equationl.ncnnandroidppocr.bean.OcrResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AppLogger;

public final class OcrNativeRuntime {
    public static final Companion Companion = new Companion();
    private final ExecutorService executor;
    private final AtomicLong generation = new AtomicLong(0L);
    private final OcrNativeEngine engine;
    // Read from caller threads, written on the worker thread.
    private volatile boolean isInitialized;
    // Only touched on the worker thread.
    private boolean nativeLoadedOnWorker;

    /**
     * 构造方法，初始化OCR运行时组件
     *
     * @param engine OCR原生引擎实例，负责实际的OCR识别任务
     * @param executor 线程池执行器，用于管理异步任务执行线程
     */
    public OcrNativeRuntime(OcrNativeEngine engine, ExecutorService executor) {
        this.engine = engine;
        this.executor = executor;
    }

    /**
     * 使用默认的单线程守护执行器构造
     *
     * @param engine OCR原生引擎实例
     */
    public OcrNativeRuntime(OcrNativeEngine engine) {
        // The default executor has one daemon thread named OcrNativeRuntime, so engine calls never
        // overlap.
        this(engine, Companion.newDefaultExecutor());
    }

    /**
     * 初始化native侧OCR运行时（阻塞调用，应在后台线程调用）
     * @return 初始化是否成功
     */
    public final boolean initSync() {
        // Increasing the generation first makes any recognition task already queued with the old
        // value return null instead of using the engine while it reloads. Clearing the flag makes
        // detectBitmap return null at once until this init finishes.
        final long initGeneration = generation.incrementAndGet();
        isInitialized = false;
        // Returns false when the task is rejected, the wait is interrupted or the task throws.
        return runOnWorker("初始化", false, () -> runInitSync(this, initGeneration));
    }

    /**
     * 检查native侧OCR运行时是否已初始化
     * @return 是否已初始化
     */
    public final boolean isInitialized() {
        return isInitialized;
    }

    /**
     * 使用native PaddleOCR对位图进行文字识别
     * @param bitmap 待识别的位图
     * @param drawModel OCR识别结果的绘制模型配置
     * @return PaddleOCR识别的结果，未初始化或失败时返回null
     */
    public final OcrResult detectBitmap(Bitmap bitmap, DrawModel drawModel) {
        if (!isInitialized) {
            return null;
        }
        // The value is captured at submission. If initSync or releaseAsync runs before the worker
        // reaches this task, the values differ and the task returns null.
        final long currentGeneration = generation.get();
        return runOnWorker("识别", null, () -> runDetectBitmap(this, currentGeneration, bitmap, drawModel));
    }

    /**
     * 异步释放native侧OCR运行时资源。
     * @return 释放任务 Future
     */
    public final Future<?> releaseAsync() {
        generation.incrementAndGet();
        isInitialized = false;
        try {
            // Release is not awaited. The Future completes after the worker has finished every
            // task queued before it.
            return executor.submit(() -> runReleaseAsync(this));
        } catch (RejectedExecutionException e) {
            AppLogger.INSTANCE.warn(e, "【OCR】PaddleOCR native 释放任务提交失败");
            // If the executor refuses the task, for example after shutdown, callers still get a
            // Future that is already done, but engine.release is not called.
            return Companion.completedFuture();
        }
    }

    /**
     * Submits the task and blocks the calling thread until it finishes. Every failure path returns
     * the fallback instead of throwing.
     */
    private <T> T runOnWorker(String action, T fallback, Callable<T> task) {
        final Future<T> future;
        try {
            future = executor.submit(task);
        } catch (RejectedExecutionException e) {
            AppLogger.INSTANCE.warn(e, "【OCR】PaddleOCR native " + action + " 任务提交失败");
            return fallback;
        }
        try {
            return future.get();
        } catch (InterruptedException e) {
            // Increasing the generation makes the still-pending task discard its outcome: an init
            // that finishes later leaves isInitialized false, and a recognition task returns null.
            generation.incrementAndGet();
            isInitialized = false;
            // Catching InterruptedException clears the thread's interrupt status, so it is set
            // again for the caller.
            Thread.currentThread().interrupt();
            AppLogger.INSTANCE.warn(e, "【OCR】PaddleOCR native " + action + " 等待被中断");
            return fallback;
        } catch (ExecutionException e) {
            // Both task bodies catch Exception, so mostly Errors reach here. The generation is
            // left unchanged, but detectBitmap returns null until the next successful initSync.
            isInitialized = false;
            Throwable cause = e.getCause();
            AppLogger.INSTANCE.error(cause != null ? cause : e, "【OCR】PaddleOCR native " + action + " 任务异常");
            return fallback;
        }
    }

    public static OcrResult runDetectBitmap(
            OcrNativeRuntime runtime,
            long expectedGeneration,
            Bitmap bitmap,
            DrawModel drawModel
    ) {
        // Checked before the engine call so a stale task does no native work. It also returns null
        // when no engine resources are loaded.
        if (runtime.generation.get() != expectedGeneration || !runtime.nativeLoadedOnWorker) {
            return null;
        }
        try {
            OcrResult result = runtime.engine.detectBitmap(bitmap, drawModel);
            // Checked again because a release or re-init may have been requested while recognition
            // ran. The finished result is then discarded.
            if (runtime.generation.get() != expectedGeneration || !runtime.nativeLoadedOnWorker) {
                return null;
            }
            return result;
        } catch (Exception e) {
            AppLogger.INSTANCE.warn(e, "【OCR】PaddleOCR native 识别异常");
            return null;
        }
    }

    private static boolean runInitSync(OcrNativeRuntime runtime, long expectedGeneration) {
        // Frees resources from an earlier successful init first, so repeated initSync calls never
        // load twice.
        runtime.releaseLoadedOnWorker();
        boolean initialized;
        try {
            initialized = runtime.engine.init();
        } catch (Exception e) {
            AppLogger.INSTANCE.error(e, "【OCR】PaddleOCR native 初始化异常");
            initialized = false;
        }
        // This follows the engine result even when the generation is stale. Example: init captured
        // 3, releaseAsync raised it to 4 during engine.init, so isInitialized stays false, yet the
        // resources count as loaded and the queued release task still frees them.
        runtime.nativeLoadedOnWorker = initialized;
        runtime.isInitialized = initialized && runtime.generation.get() == expectedGeneration;
        // A newer init or release may bump the generation between the check and the write above,
        // so it is read again and the flag cleared if it changed.
        if (runtime.isInitialized && runtime.generation.get() != expectedGeneration) {
            runtime.isInitialized = false;
        }
        return runtime.isInitialized;
    }

    private static void runReleaseAsync(OcrNativeRuntime runtime) {
        runtime.releaseLoadedOnWorker();
    }

    private void releaseLoadedOnWorker() {
        if (!nativeLoadedOnWorker) {
            return;
        }
        try {
            engine.release();
        } catch (Exception e) {
            AppLogger.INSTANCE.warn(e, "【OCR】PaddleOCR native 释放异常");
        } finally {
            // Cleared even if release throws, so a failed release is not attempted again.
            nativeLoadedOnWorker = false;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final ExecutorService newDefaultExecutor() {
            ExecutorService executor = Executors.newSingleThreadExecutor(new OcrThreadFactory());
            return executor;
        }

        public final Future<Unit> completedFuture() {
            // Runs the task inline, so get() on the returned Future yields Unit.INSTANCE at once.
            FutureTask<Unit> future = new FutureTask<>(() -> Unit.INSTANCE);
            future.run();
            return future;
        }

        public final Unit completedValue() {
            return Unit.INSTANCE;
        }

        public final Thread newDaemonThread(Runnable runnable) {
            // Returns an unstarted thread with the same name and daemon setting as the default
            // executor's worker.
            return new OcrThreadFactory().newThread(runnable);
        }

        private static final class OcrThreadFactory implements ThreadFactory {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "OcrNativeRuntime");
                thread.setDaemon(true);
                return thread;
            }
        }
    }
}
