/*
 * Adapts two unrelated callbacks to one single-argument function. The selector fixed at
 * construction picks which static handler receives the stored target and the call's argument, each
 * cast to the types that handler expects.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.jvm.functions.Function1;

import unnamed.BindResultHolder;

public final class BranchingInvoker implements Function1 {
    public final int selector;
    public final Object target;

    public BranchingInvoker(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.selector) {
            case 0:
                return GameFlipCounterManager$updateFlipCounter$1.onGameCountFetched((GameFlipCounterManager) this.target, (BindResultHolder) p);
            default:
                return ScreenCaptureHelper.deliverPendingFrame((ScreenCaptureHelper) this.target, (ScreenCaptureHelper.PendingFrameData) p);
        }
    }
}
