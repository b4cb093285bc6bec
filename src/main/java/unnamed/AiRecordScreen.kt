/*
 * Small helpers that join the AiRecordScreenKt facade: they report a blocked recording start
 * together with its reason, set a boolean Compose state, and start recording through the view
 * model after the gate has passed.
 */
@file:JvmName("AiRecordScreenKt")
@file:JvmMultifileClass

package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * AI 记牌页的顶层辅助函数（Java 侧以 AiRecordScreenKt 调用）。
 */

/** 开始记牌被拦截时上报原因，参数沿用点击开始时的埋点参数 */
fun logRecordingBlocked(reason: String, params: Map<String, Any?>) {
    AppLogger.logger.info("🎯 [启动流程] 开始记牌被拦截: $reason")
    // The reason is added to a copy of params; a "reason" key already in params is replaced.
    Analytics.trackEvent("Game_StartTracking_Blocked", params + ("reason" to reason))
}

fun MutableState<Boolean>.setFlag(value: Boolean) {
    this.value = value
}

/** 所有前置检查通过后开始记牌 */
fun startRecording(context: Context, viewModel: GameRecordViewModel) {
    RecordingTelemetry.log(0, "🎯 [启动流程] 前置检查通过，开始记牌", "AIRecordScreen")
    // The start is done by toggling the view model's recording flag; the context is not used.
    viewModel.toggleRecording()
}
