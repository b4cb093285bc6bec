/*
 * Binds a manager and a selector into a one-argument function that hands an engine runtime to one
 * of two static manager handlers.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function1;


public final class EngineRuntimeInvoker implements Function1 {
    public final int selector;
    public final InferenceEngineManager manager;

    public EngineRuntimeInvoker(InferenceEngineManager inferenceEngineManager, int i) {
        this.selector = i;
        this.manager = inferenceEngineManager;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selector 0 picks the active-runtime handler, and any other value picks the
        // prepared-runtime one.
        switch (this.selector) {
            case 0:
                return InferenceEngineManager.clearStaleActiveRuntime(this.manager, (InferenceEngineManager.EngineRuntime) obj);
            default:
                return InferenceEngineManager.replaceStalePreparedRuntime(this.manager, (InferenceEngineManager.EngineRuntime) obj);
        }
    }
}
