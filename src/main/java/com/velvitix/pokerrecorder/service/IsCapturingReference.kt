/*
 * Adapts a receiver into a no-argument Boolean function by casting it to ScreenCaptureService and
 * calling isCapturing().
 */
package com.velvitix.pokerrecorder.service

// Bound reference to ScreenCaptureService.isCapturing().
internal class IsCapturingReference(
    private val receiver: Any,
) : () -> Boolean {
    override fun invoke(): Boolean = (receiver as ScreenCaptureService).isCapturing()
}
