/*
 * Singleton that stamps the start time of a recording session. It collects
 * `PokerGameState.isRecording` on a Default-dispatcher scope: a true value records the clock and
 * false resets it to 0. Statistics combine the flag with that stamp.
 */
package com.velvitix.pokerrecorder.service

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.AppLogger

/**
 * 记牌会话状态：跟随 [PokerGameState.isRecording]，记录本次会话的开始时间。
 */
class CardRecordingStateManager private constructor(context: Context) {
    private val gameState = PokerGameState.getInstance(context)
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Volatile
    private var sessionStartMs = 0L

    val isRecordingSession: StateFlow<Boolean> = gameState.isRecording

    init {
        scope.launch {
            // StateFlow replays its current value, so a flag that is already true when this is
            // built stamps the construction time. Repeated equal values are not re-emitted, so the
            // stamp is not reset.
            gameState.isRecording.collect { recording ->
                sessionStartMs = if (recording) System.currentTimeMillis() else 0L
            }
        }
    }

    class SessionStatistics(val startTimeMs: Long, val duration: Long)

    /** 未在记牌时返回 null */
    fun getSessionStatistics(): SessionStatistics? {
        val start = sessionStartMs
        /**
         * Both checks are needed: the flag can turn true before the collector has stamped the
         * start, leaving it at 0.
         */
        if (!isRecordingSession.value || start == 0L) return null
        /**
         * For example, a start of 10_000 read at 70_000 gives a duration of 60_000 ms.
         */
        return SessionStatistics(start, System.currentTimeMillis() - start)
    }

    /** 进程退出等场景下强制结束记牌状态 */
    fun forceCleanupRecordingState() {
        AppLogger.logger.info("🎯 [CardRecordingStateManager] 强制清理记牌状态")
        gameState.updateRecordingState(false)
        // Reset directly because the collector runs asynchronously, and no emission follows at all
        // if the flag was already false.
        sessionStartMs = 0L
    }

    companion object {
        @Volatile
        private var INSTANCE: CardRecordingStateManager? = null

        @JvmStatic
        fun getInstance(context: Context): CardRecordingStateManager {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: CardRecordingStateManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
