package com.velvitix.pokerrecorder.service

import android.content.Context
import android.graphics.Bitmap
import unnamed.AppLogger
import unnamed.DiagnosticCollector
import unnamed.LuaDisplayPayload
import unnamed.WhiteboardCardConfig
import unnamed.asList
import unnamed.asMap
import unnamed.toDisplayName
import unnamed.toMap
import unnamed.toPokerCardLabel

class PokerGameController(
    private val context: Context,
    private val diagnosticCollector: DiagnosticCollector,
    private val gameState: PokerGameState,
    private val directionConfigProcessor: DirectionConfigProcessor,
    private val ocrProcessor: OcrProcessor
) : GameRecognitionEngine {

    private var luaInputStaticSnapshot: LuaInputStaticSnapshot? = null
    private var luaPersistedState: Map<String, Any?>? = null
    private var lastAppliedLuaDisplayPayload: LuaDisplayPayload? = null

    /** 执行 Lua 后端识别 */
    private fun executeLuaEngine(
        cards: List<PokerImageProcessor.RecognizedCard>, roundNumber: Int, frameNumber: Int,
        bitmap: Bitmap?, inputMetadata: RecognitionObservationMetadata
    ): Map<String, Any?>? {
        val t0 = System.currentTimeMillis()
        val luaInput = buildLuaInput(cards, roundNumber, frameNumber, inputMetadata)
        val inputMs = System.currentTimeMillis() - t0

        val t1 = System.currentTimeMillis()
        val output = WhiteboardCardConfig.getInstance().luaExecutor.execute(luaInput, bitmap, ocrProcessor)
        val execMs = System.currentTimeMillis() - t1
        val metrics = WhiteboardCardConfig.getInstance().luaExecutor.lastMetrics
        val luaPerf = if (metrics != null) mapOf(
            "success" to metrics.success, "failureReason" to metrics.failureReason, "totalMs" to metrics.totalMs,
            "ensureVmMs" to metrics.ensureVmMs, "setupMs" to metrics.setupMs, "pushInputMs" to metrics.pushInputMs,
            "pcallMs" to metrics.pcallMs, "pullOutputMs" to metrics.pullOutputMs, "cleanupMs" to metrics.cleanupMs,
            "vmRecreated" to metrics.vmRecreated, "runtimeResetReason" to metrics.runtimeResetReason, "outputType" to metrics.outputType
        ).filterValues { it != null } else emptyMap<String, Any?>()
        // Only non-null metrics survive the filter, so this is null when there are no metrics or
        // no failure reason.
        val fallbackReason = luaPerf["failureReason"] as? String

        if (output == null) {
            // Failure leaves persisted state, the display and gameState untouched.
            recordLuaExecutionFailure(fallbackReason ?: "lua_execute_failed", cards, roundNumber, frameNumber, execMs, inputMs, luaPerf)
            return null
        }

        // Replaced on every non-null output and becomes null when "state" is absent or not a map.
        luaPersistedState = output["state"] as? Map<String, Any?>
        // A missing lua_perf map counts as success; only a non-null failureStage blocks the
        // runtime-supported update below.
        val outputSucceeded = (output["lua_perf"] as? Map<*, *>)?.get("failureStage") == null
        if (outputSucceeded) directionConfigProcessor.getDynamicShowCards().setRuntimeSupported(output["dynamic_show_cards_supported"] == true)
        val dynamicEntry = directionConfigProcessor.getDynamicShowCards()
        // A result computed under an older dynamic-show-cards generation is returned without being
        // applied, so display, logs, events and diagnostics are skipped for it. Persisted state
        // was already taken above.
        if (luaInput["dynamic_show_cards_generation"] != dynamicEntry.getState().value.generation) return output
        if (output["dynamic_show_cards_reset"] == true) directionConfigProcessor.getDynamicShowCards().resetRound(luaInput["dynamic_show_cards_generation"] as? Long)

        val rawDisplay = output["display"] as? Map<String, Any?>
        if (rawDisplay == null) {
            AppLogger.logger.warn("🎮 [GameController][Lua] display 为空! output.keys=${output.keys}, display类型=${output["display"]?.javaClass?.simpleName}")
        }

        val normalizedDisplayPayload = rawDisplay?.let { dm ->
            val pm = asMap(dm["played_cards"])?.mapNotNull { (k, v) ->
                PlayerPosition.entries.find { it.value == k }?.let { p -> asList(v)?.mapNotNull { c -> asList(c)?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } } }?.let { p to it } }
            }?.toMap()
            val ph = asList(dm["player_init_hands"])?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } }
            val oc = asList(dm["opposite_show_cards"])?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } }
            val tc = asList(dm["teammate_hand_cards"])?.mapNotNull { (it as? String)?.toPokerCardLabel() }
            // Unknown position strings and the dealer entry are dropped.
            val ipb = asMap(dm["initial_show_cards_by_position"])?.mapNotNull { (ps, card) ->
                PlayerPosition.fromValue(ps)?.takeIf { it != PlayerPosition.DEALER }?.let { p -> asList(card)?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } }?.let { p to it } }
            }?.toMap()
            val rc = asMap(dm["remaining_cards"])?.mapNotNull { (n, c) -> (c as? Number)?.let { toDisplayName(n) to it.toInt() } }?.toMap()
            // 按数量展开为牌标签列表，数量非正时不添加
            val dd = asMap(dm["da_da_a_cards_to_restore"])?.mapNotNull { (n, c) -> n.toPokerCardLabel()?.let { l -> (c as? Number)?.toInt()?.let { List(it.coerceAtLeast(0)) { l } } } }?.flatten()?.toList() ?: emptyList()
            // Same expansion: a count of 2 gives the label twice, and a count of -1 gives nothing.
            // Names with no card label are dropped.
            val ed = asMap(dm["dealer_eaten_danzi_cards"])?.mapNotNull { (n, c) -> n.toPokerCardLabel()?.let { l -> (c as? Number)?.toInt()?.let { List(it.coerceAtLeast(0)) { l } } } }?.flatten()?.toList() ?: emptyList()
            val al = asList(dm["available_card_labels"])?.mapNotNull { (it as? String)?.let { n -> toDisplayName(n) } }
            val sb = dm["screen_blocked"] as? Boolean
            // A missing or non-map remaining_cards, or a missing available_card_labels list, sets
            // its empty flag. That flag clears the override below instead of leaving the old one.
            LuaDisplayPayload(pm, ph, oc, tc, rc, rc == null, sb, dd, ed, al, al == null, ipb)
        }

        val t2 = System.currentTimeMillis()
        var displayChanged = false
        // A payload equal to the last applied one is not written again to gameState.
        if (normalizedDisplayPayload != lastAppliedLuaDisplayPayload) {
            if (normalizedDisplayPayload != null) {
                displayChanged = true; lastAppliedLuaDisplayPayload = normalizedDisplayPayload
                normalizedDisplayPayload.playedCards?.let { gameState.updatePlayedCards(it) }
                normalizedDisplayPayload.playerInitHands?.let { gameState.updatePlayerInitHands(it) }
                normalizedDisplayPayload.oppositeShowCards?.let { gameState.updateOppositeInitShowCards(it) }
                // Runs when either field is present, so the by-position map may be set to null
                // when only opposite cards came back.
                if (normalizedDisplayPayload.initialShowCardsByPosition != null || normalizedDisplayPayload.oppositeShowCards != null) {
                    gameState.updateInitialShowCardsByPosition(normalizedDisplayPayload.initialShowCardsByPosition)
                }
                normalizedDisplayPayload.teammateHandCards?.let { gameState.setTeammateHandCards(it) }
                normalizedDisplayPayload.remainingCards?.let { gameState.setRemainingCardsOverride(it) } ?: run { if (normalizedDisplayPayload.remainingCardsEmpty) gameState.clearRemainingCardsOverride() }
                normalizedDisplayPayload.screenBlocked?.let { gameState.setScreenRecordBlocked(it) }
                // Always written, so an absent key resets these to an empty list.
                gameState.setDaDaACardsToRestore(normalizedDisplayPayload.daDaACardsToRestore)
                gameState.setDealerEatenDanziCards(normalizedDisplayPayload.dealerEatenDanziCards)
                normalizedDisplayPayload.availableCardLabels?.let { gameState.setAvailableCardLabelsOverride(it) } ?: run { if (normalizedDisplayPayload.availableCardLabelsEmpty) gameState.clearAvailableCardLabelsOverride() }
                // 记录 display 更新事件，含 displayPayload 和 state 的键
                diagnosticCollector.coordinator.recordEvent("display_updated", mapOf(
                    "displayChanged" to true,
                    "displayPayload" to normalizedDisplayPayload.toMap(),
                    "stateKeys" to (output["state"] as? Map<*, *>)?.keys?.map { "$it" }.orEmpty()
                ))
            }
        } else {
            displayChanged = false
        }
        val stateMs = System.currentTimeMillis() - t2

        if (normalizedDisplayPayload == null) {
            // Clearing this makes the next non-null payload apply even if it equals the one before
            // the gap.
            lastAppliedLuaDisplayPayload = null
            AppLogger.logger.warn("🎮 [GameController][Lua] normalizedDisplayPayload 为 null, rawDisplay=${rawDisplay?.keys}")
        } else if (displayChanged) {
            AppLogger.logger.debug("🎮 [GameController][Lua] display已写入: playerInitHands=${normalizedDisplayPayload.playerInitHands?.size}, playedCards=${normalizedDisplayPayload.playedCards?.size}")
        }
        // Submitted for every applied output, whether or not the display changed.
        DataUploadRuntimeManager.getInstance(context).submitObservation(cards, roundNumber, frameNumber, bitmap, System.currentTimeMillis())
        val logs = output["logs"] as? List<*> ?: emptyList<Any>()
        for (log in logs.filterIsInstance<Map<*, *>>()) {
            val logLevel = log["level"] as? String ?: "debug"
            val message = "【Lua Log】${log["msg"] as? String ?: ""}"
            // "notice" logs at info, and any unknown level logs at debug.
            when (logLevel) { "notice" -> AppLogger.logger.info(message); "info" -> AppLogger.logger.info(message); "error" -> AppLogger.logger.error(message); "warning" -> AppLogger.logger.warn(message); else -> AppLogger.logger.debug(message) }
            diagnosticCollector.collect(System.currentTimeMillis(), logLevel, "utils", log["msg"] as? String ?: "")
        }
        val luaEvents = output["events"] as? List<*> ?: emptyList<Any>()
        val t3 = System.currentTimeMillis()
        val eventReport = getLuaBusinessEventDispatcher().dispatch(luaEvents, System.currentTimeMillis())
        val eventsMs = System.currentTimeMillis() - t3
        val luaBlack = output["needs_black_screen_check"] as? Boolean ?: false
        val t4 = System.currentTimeMillis()
        // The check runs when Lua asks for it or the screen is already marked blocked, and only on
        // a live bitmap.
        if ((luaBlack || PokerGameState.getInstance().getScreenRecordBlocked().value!!) && bitmap != null && !bitmap.isRecycled) performBlackScreenDetectionIfNeeded(bitmap, "lua")
        val blackMs = System.currentTimeMillis() - t4
        AppLogger.logger.debug("🎮 [GameController][LuaPerf] input=${inputMs}ms, lua=${execMs}ms, display=${stateMs}ms, events=${eventsMs}ms, black=${blackMs}ms, displayChanged=$displayChanged")

        // Lua 诊断详细采集
        val diagnosticDetailEnabled = isLuaDiagnosticDetailEnabled()
        // Recorded only on the applied path, with success fixed to true; the failure path records
        // through recordLuaExecutionFailure.
        diagnosticCollector.coordinator.recordEvent("lua_completed", LuaDiagnosticPayloadBuilder.build(
            diagnosticDetailEnabled, true, null,
            execMs, inputMs, stateMs, eventsMs, blackMs,
            cards.size, roundNumber, frameNumber, displayChanged,
            buildLuaDiagnosticInputSummary(cards.size), luaPerf, toStringKeyMap(output["lua_perf"]),
            luaInputStaticSnapshot?.areasConfig ?: emptyMap(),
            normalizedDisplayPayload?.toMap() ?: emptyMap(),
            (output["state"] as? Map<*, *>)?.keys?.map { "$it" }.orEmpty(),
            toStringKeyMap(output["diagnostic"]),
            logs, luaEvents, eventReport.eventNames, luaBlack
        ))
        return output
    }
}
