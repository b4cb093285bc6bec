/*
 * Packs five stateless mapping functions behind one function type, picked by a selector fixed at
 * construction. The argument is cast to the chosen function's parameter type, so a mismatched
 * argument throws ClassCastException.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function1;


public final class PipelineStepInvoker implements Function1 {
    public final int selector;

    public PipelineStepInvoker(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Selectors 0 to 3 map one-to-one onto the cases below. Any other value, not just 4, falls
        // through to closing a dropped frame.
        switch (this.selector) {
            case 0:
                return PackedArtifactPreparationPlan.keyOfIndexedRuntime((PackedArtifactPreparationPlan.IndexedRuntime) obj);
            case 1:
                return PackedArtifactPreparationPlan.keyOfRouteRuntime((PackedArtifactPreparationPlan.IndexedRouteRuntime) obj);
            case 2:
                return PackedArtifactPreparationPlan.valueOfRouteRuntime((PackedArtifactPreparationPlan.IndexedRouteRuntime) obj);
            case 3:
                return PokerImageProcessor.mapProcessorAttempt((PokerImageProcessor.ProcessorAttempt) obj);
            default:
                return ScreenCaptureHelper.closeDroppedFrame((ScreenCaptureHelper.PendingFrameData) obj);
        }
    }
}
