/*
 * A callable whose result is whatever the runtime companion's completedValue returns.
 */
package com.velvitix.pokerrecorder.service;

import java.util.concurrent.Callable;

public final class OcrRuntimeCallable implements Callable {
    @Override
    public final Object call() {
        return OcrNativeRuntime.Companion.completedValue();
    }
}
