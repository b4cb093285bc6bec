package com.velvitix.pokerrecorder.service

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to ScreenCaptureService.isCapturing().
internal class IsCapturingReference(
    receiver: Any,
) : FunctionReferenceImpl(
    0,
    receiver,
    ScreenCaptureService::class.java,
    "isCapturing",
    "isCapturing()Z",
    0,
),
    Function0<Boolean> {
    /**
     * The receiver is cast on every call, so a receiver that is not a ScreenCaptureService throws
     * ClassCastException.
     */
    override fun invoke(): Boolean = (receiver as ScreenCaptureService).isCapturing()
}
