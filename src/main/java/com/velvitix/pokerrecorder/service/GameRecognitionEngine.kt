package com.velvitix.pokerrecorder.service

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * 游戏识别策略引擎统一接口
 */
interface GameRecognitionEngine {
    /** 是否使用 Lua 引擎 */
    val useLuaEngine: Boolean

    /** 会话开始 */
    fun onSessionStart(scope: CoroutineScope)

    /** 会话结束 */
    fun onSessionEnd()

    /** 识别结果处理 */
    fun processRecognitionResults(
        recognizedCards: List<PokerImageProcessor.RecognizedCard>,
        columns: Int,
        rows: Int,
        bitmap: Bitmap? = null,
        observationMetadata: RecognitionObservationMetadata = RecognitionObservationMetadata()
    )

    /** 重置游戏状态 */
    fun resetGame()

    /** 最近一次处理得到的区域识别结果 */
    val lastProcessedAreaResults: ProcessedResults?

    /** 回收识别引擎内部持有的资源。 */
    fun cleanup()

    /** 引擎重建后重新初始化内部状态。 */
    fun reinitialize()

    /** 是否已有足够的荷官帧用于黑牌检查。 */
    fun hasEnoughDealerFramesForBlackCheck(): Boolean
}
