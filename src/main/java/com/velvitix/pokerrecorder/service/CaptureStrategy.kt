/*
 * Sets the contract for screen capture backends driven by a MediaProjection. Start delivers
 * captures to a listener, and restart may target an expected display geometry. Stopping is either
 * immediate or graceful, and a graceful stop returns a StopResult that may carry a video file.
 */
package com.velvitix.pokerrecorder.service

import android.media.projection.MediaProjection
import java.io.File

/**
 * 截图策略接口
 */
interface CaptureStrategy {
    val isCapturing: Boolean
    /** 是否 start 失败。 */
    val startFailed: Boolean get() = false
    val screenSize: Pair<Int, Int>

    /**
     * 启动截屏。
     */
    fun start(projection: MediaProjection, listener: ScreenCaptureListener)

    /**
     * 重启截屏，可传入期望的显示几何信息。
     */
    @Throws(InterruptedException::class)
    fun restart(
        projection: MediaProjection,
        listener: ScreenCaptureListener,
        expectedGeometry: DisplayGeometrySnapshot? = null
    ): Boolean

    /**
     * 优雅停止，返回停止结果。
     */
    fun stopGracefully(reason: String): StopResult

    /**
     * 立即停止。
     */
    fun stopImmediate(reason: String)

    data class StopResult(
        val videoFile: File? = null,
        val reason: String
    )
}
