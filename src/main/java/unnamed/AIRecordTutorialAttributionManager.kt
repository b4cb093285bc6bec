/*
 * Turns a tutorial attribution state and the current time into ordered event property maps, and
 * the companion also holds the shared tracker. buildAttributes works out the elapsed times,
 * buildTutorialParams puts tutorial_seen in front of them, and the other builders reuse that map.
 */
package unnamed

/**
 * AI 记牌教学归因：把最近一次教学曝光与随后的动作附加到记牌相关埋点上。
 */
class AIRecordTutorialAttributionManager(@JvmField val store: TutorialPrefs) {

    companion object {
        /** 应用启动时创建；未创建时调用方抛出 "must be initialized with context first" */
        @JvmField
        @Volatile
        var tracker: AIRecordTutorialAttributionManager? = null

        /** 曝光与动作的时间归因（无曝光时只含动作） */
        @JvmStatic
        fun buildAttributes(state: AIRecordTutorialAttributionState, nowMs: Long): Map<String, Any?> = linkedMapOf(
            "tutorial_last_action" to state.action,
            "tutorial_shown_count_at_exposure" to state.shownCountAtExposure,
            "ms_since_tutorial_exposure" to if (state.hasExposure) nowMs - state.exposureAtMs else null,
            "ms_since_tutorial_action" to if (state.actionAtMs > 0L) nowMs - state.actionAtMs else null
        )

        /**
         * Keys keep insertion order, so tutorial_seen comes first; for example, exposureAtMs 1000
         * at nowMs 4000 gives ms_since_tutorial_exposure 3000.
         */
        @JvmStatic
        fun buildTutorialParams(state: AIRecordTutorialAttributionState, nowMs: Long): Map<String, Any?> =
            linkedMapOf<String, Any?>("tutorial_seen" to state.hasExposure) + buildAttributes(state, nowMs)

        @JvmStatic
        fun buildFirstSuccessProperties(state: AIRecordTutorialAttributionState, nowMs: Long): Map<String, Any?> =
            buildTutorialParams(state, nowMs)

        @JvmStatic
        fun describe(state: AIRecordTutorialAttributionState, nowMs: Long): String =
            buildTutorialParams(state, nowMs).entries.joinToString(", ") { "${it.key}=${it.value}" }
    }
}
