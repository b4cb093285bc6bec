/*
 * A thread factory that passes each thread creation to the runtime companion's daemon-thread
 * builder.
 */
package com.velvitix.pokerrecorder.service;

import java.util.concurrent.ThreadFactory;

public final class OcrThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return OcrNativeRuntime.Companion.newDaemonThread(runnable);
    }
}
