package com.velvitix.pokerrecorder.service

import android.content.Context
import unnamed.AppLogger

// This file shows part 7 of 11 of PokerGameController. It covers the multi-candidate
// finalisation of card sequences, the tree candidate generation and the Lua input snapshot creation.
// Members used here but declared in other parts:
//   private fun buildCandidateTrees(recognitions: List<List<PokerCardLabel>>, rawRecognitions: List<List<RecognizedCard>>, s: String): Pair<List<CandidateTree>, Boolean>
//   private fun buildConnectedComponents(trees: List<CandidateTree>, s: String): List<CandidateTree>
//   private fun buildLuaCardConfig(s: String, i: Int): String
//   private fun checkDaDaADanziRule(cards: List<PokerCardLabel>, position: PlayerPosition, i: Int)
//   private fun isFourCards(cards: List<PokerCardLabel>): Boolean
//   private fun logLuaOcrSnapshotDiag(s: String, key: LuaInputSnapshotKey, i: Int, i1: Int, i2: Int, i3: Int)
//   private fun playerPositionFromString(s: String): PlayerPosition?
//   private fun rootHasHighConfidence(i: Int, cards: List<PokerCardLabel>, rawRecognitions: List<List<RecognizedCard>>, f: Float): Boolean
//   private fun toLuaAreaKey(s: String): String
//   fun formatCards(cards: List<PokerCardLabel>): String
//   class CandidateTree
//   appendFinalPlayIfReasonable (by name only)
class PokerGameController(private val context: Context, private val gameState: PokerGameState, private val voiceController: VoiceController, private val promptVoicePlayer: (String) -> Unit) : GameRecognitionEngine {
    private var globalFrameCounter = 0
    private var lastDealerHand = emptyList<PokerCardLabel>()
    private var luaInputStaticSnapshot: LuaInputStaticSnapshot? = null
    private val luaBusinessEventDispatcher: LuaBusinessEventDispatcher by lazy { LuaBusinessEventDispatcher(context) }
    private val directionConfigProcessor = DirectionConfigProcessor(context)

    private fun finalizeMultipleCandidates(
        status: PlayerPlayStatus,
        playerName: String,
        myPos: Int = 1,
        rotationDelta: Int = 1
    ) {
        val candidates = status.currentSequenceRecognitions
        val frameNumbers = status.currentSequenceFrameNumbers
        val rawRecognitions = status.currentSequenceRawRecognitions
        // The sequence's label list and raw recognition list must stay index-aligned, because
        // roots are looked up in rawRecognitions by rootIndex. If the sequence is empty or the two
        // lists differ in length, it is dropped without logging.
        if (candidates.isEmpty() || candidates.size != rawRecognitions.size) {
            status.resetCurrentSequence()
            return
        }
        val (trees, ok) = buildCandidateTrees(candidates, rawRecognitions, playerName)
        if (!ok) {
            AppLogger.append("【$playerName】[多候选] 未构建出有效树，放弃本次最终确认。")
            status.resetCurrentSequence()
            return
        }
        val validRoots = buildConnectedComponents(trees, playerName)
        AppLogger.append("【$playerName】[多候选] 构建了 ${validRoots.size} 个分量代表树")
        // This is the confidence threshold that earlier roots must pass in the early stage: 0.7
        // for two players and 0.9 otherwise. For example, 0.7 appears as "70%" in the reason text.
        val earlyStage = if (gameState.playerCount.value == 2) 0.7f else 0.9f
        val validatedCompanions = mutableListOf<Pair<List<PokerCardLabel>, Int>>()
        val playerInitCards = gameState.playerInitHands.value
        val myHandSize = lastDealerHand.size
        val isEarlyStage = IoUUtils.isEarlyStage(myHandSize, playerInitCards.size)
        // Roots are visited in sequence order, so isLastRoot means the latest-appearing component.
        // In the early stage the latest root needs at least 3 tree members. Each earlier root
        // needs more than one card, at least 2 members and high confidence. In mid-game every root
        // only needs at least 2 members.
        validRoots.sortedBy { it.rootIndex }.forEachIndexed { idx, tree ->
            val isLastRoot = idx == validRoots.size - 1
            val (accepted, reason) = if (isEarlyStage) {
                if (isLastRoot) {
                    val size = tree.nodeCount
                    if (size >= 3) {
                        Pair(true, "前期最后根节点(树成员≥3+IoU通过)")
                    } else {
                        Pair(false, "前期最后根节点(条件不满足)")
                    }
                } else {
                    val okRoot = tree.rootCards.size > 1 &&
                            tree.nodeCount >= 2 &&
                            rootHasHighConfidence(tree.rootIndex, tree.rootCards, rawRecognitions, earlyStage)
                    if (okRoot) {
                        Pair(true, "前期早期根节点(非单张+树成员≥2+${(100 * earlyStage).toInt()}%置信度+IoU通过)")
                    } else {
                        Pair(false, "前期早期根节点(条件不满足)")
                    }
                }
            } else {
                if (isLastRoot) {
                    val size = tree.nodeCount
                    if (size >= 2) {
                        Pair(true, "中期最后根节点(树成员≥2)")
                    } else {
                        Pair(false, "中期最后根节点(条件不满足)")
                    }
                } else {
                    val size = tree.nodeCount
                    if (size >= 2) {
                        Pair(true, "中期早期根节点(树成员≥2)")
                    } else {
                        Pair(false, "中期早期根节点(条件不满足)")
                    }
                }
            }
            if (accepted) {
                validatedCompanions.add(Pair(tree.rootCards, tree.rootIndex))
                AppLogger.info("【$playerName】[多根确认] ✓接受: ${formatCards(tree.rootCards)} @${tree.rootIndex} ($reason)")
            } else {
                AppLogger.info("【$playerName】[多根确认] ✗拒绝: ${formatCards(tree.rootCards)} @${tree.rootIndex} ($reason)")
            }
        }
        // If no root is accepted, the Y-axis interference check is skipped along with the final
        // plays.
        if (validatedCompanions.isEmpty()) {
            AppLogger.info("【$playerName】[多候选] 无任何候选通过校验，跳过最终确认。")
            status.resetCurrentSequence()
            return
        }

        for ((finalCandidate, trueIndex) in validatedCompanions) {
            // A colour is attached only to single-card plays. It comes from the highest-confidence
            // raw recognition with that label at the root's index. The result is null for
            // multi-card plays or when no raw card matches.
            val coloredCards: List<PokerCardWithColor>? = if (finalCandidate.size == 1) {
                val label = finalCandidate.first()
                val list = rawRecognitions[trueIndex].filter { it.baseCard == label }
                val best = list.maxByOrNull { it.confidence }
                best?.coloredCard?.let { listOf(it) }
            } else null

            // This is the first sequence entry with the same labels, so it can be earlier than
            // trueIndex when the same cards repeat. If there is no match (-1) or no frame number
            // recorded at that index, the current global frame is used instead.
            val actualIdx = candidates.indexOfFirst { it == finalCandidate }
            val frameForTimestamp =
                if (actualIdx >= 0 && actualIdx < frameNumbers.size) frameNumbers[actualIdx] else globalFrameCounter
            AppLogger.append("【$playerName】[时间戳] 牌组 ${formatCards(finalCandidate)} 首次出现于序列索引 $actualIdx，帧号 $frameForTimestamp（当前帧 $globalFrameCounter）")

            val added = appendFinalPlayIfReasonable(status, finalCandidate, coloredCards, playerName, rawRecognitions, trueIndex, frameForTimestamp)
            // The DaDaA rule is checked only for plays that were actually appended, whose player
            // name resolves to a position, and that pass isFourCards with at least two cards.
            if (added && gameState.isDaDaAMode) {
                val pos = playerPositionFromString(playerName)
                if (pos != null && isFourCards(finalCandidate) && finalCandidate.size >= 2) {
                    checkDaDaADanziRule(finalCandidate, pos, frameForTimestamp)
                }
            }
        }
        // The interference check runs only in mid-game and only when the game name and mode
        // contain both substrings.
        if (!isEarlyStage) {
            val gameNameStr = gameState.gameName.value
            val gameModeStr = gameState.gameMode.value
            val isZhejiangDouShao = gameNameStr.contains("浙江游戏大厅") && gameModeStr.contains("双扣")
            if (isZhejiangDouShao) {
                AppLogger.info("【$playerName】[Y轴干扰检查] 对局中期，执行Y轴干扰检查（限定：浙江游戏大厅·双扣）")
                status.performYAxisInterferenceCheck(playerName, myPos, rotationDelta)
            } else {
                AppLogger.append("【$playerName】[Y轴干扰检查] 仅对“浙江游戏大厅·双扣”生效，当前[$gameNameStr - $gameModeStr]，跳过")
            }
        } else {
            AppLogger.append("【$playerName】[Y轴干扰检查] 对局前期，跳过干扰检查")
        }
        // Every path out of this method clears the current sequence, so the same frames are never
        // finalised twice.
        status.resetCurrentSequence()
    }

    /**
     * Returns null when trueIndex is out of range or when no raw card at that index has this
     * label.
     */
    private fun findBestRecognizedCard(label: PokerCardLabel, rawRecs: List<List<RecognizedCard>>, trueIndex: Int): RecognizedCard? {
        if (trueIndex < 0 || trueIndex >= rawRecs.size) return null
        val list = rawRecs[trueIndex].filter { it.baseCard == label }
        return list.maxByOrNull { it.confidence }
    }

    /**
     * Returns two parallel lists ordered by rootIndex. Unlike finalizeMultipleCandidates, it
     * applies no acceptance rules. The colour entry is empty for multi-card roots or when no raw
     * card matches.
     */
    private fun generateTreeCandidates(
        sequence: List<List<PokerCardLabel>>,
        sequenceRawRecs: List<List<RecognizedCard>>,
        playerName: String
    ): Pair<List<List<PokerCardLabel>>, List<List<PokerCardWithColor>>> {
        if (sequence.isEmpty() || sequence.size != sequenceRawRecs.size) {
            return Pair(emptyList(), emptyList())
        }
        val (trees, ok) = buildCandidateTrees(sequence, sequenceRawRecs, playerName)
        if (!ok) return Pair(emptyList(), emptyList())
        val validTrees = buildConnectedComponents(trees, playerName)
        val sortedTrees = validTrees.sortedBy { it.rootIndex }
        val candidatePlays = mutableListOf<List<PokerCardLabel>>()
        val candidateColored = mutableListOf<List<PokerCardWithColor>>()
        for (tree in sortedTrees) {
            candidatePlays.add(tree.rootCards)
            val dir = if (tree.rootCards.size == 1) {
                val label = tree.rootCards.first()
                val list = sequenceRawRecs[tree.rootIndex].filter { it.baseCard == label }
                val best = list.maxByOrNull { it.confidence }
                best?.coloredCard?.let { listOf(it) } ?: emptyList()
            } else emptyList()
            candidateColored.add(dir)
        }
        return Pair(candidatePlays, candidateColored)
    }

    /**
     * Threshold is 2 for two-player games, otherwise 3.
     */
    private fun getCONSISTENT_COUNT_THRESHOLD(): Int = if (gameState.playerCount.value == 2) 2 else 3

    private fun getConsistentCountThreshold(): Int = if (gameState.playerCount.value == 2) 2 else 3

    private fun getOrCreateLuaInputStaticSnapshot(
        width: Int,
        height: Int,
        snapshot: DynamicShowCardSnapshot
    ): LuaInputStaticSnapshot {
        val prefs = UserPreferencesManager.getInstance(context)
        val selectedPlayMode = prefs.selectedPlayMode
        val selectedSubMode = prefs.selectedSubMode
        val customModeName = if (selectedPlayMode == PlayMode.CUSTOM) prefs.selectedCustomMode else ""
        val gameName = gameState.gameName.value
        val gameMode = gameState.gameMode.value
        val playerCount = gameState.playerCount.value
        val deckCount = gameState.deckCount.value
        val displayName = selectedPlayMode.displayName
        val areas = directionConfigProcessor.recognitionAreas(snapshot)
        val key = LuaInputSnapshotKey(
            gameName, gameMode, playerCount, deckCount, displayName,
            selectedSubMode, customModeName, true, width, height, areas
        )

        // Reuse the cached snapshot while its key is unchanged
        val cached = luaInputStaticSnapshot?.takeIf { it.key == key }
        // OCR areas are not part of the key, so OCR regions configured after creation do not
        // rebuild the snapshot. This branch only logs the mismatch and still returns the cached
        // snapshot.
        if (cached != null) {
            val gongCount = directionConfigProcessor.getOcrAreas(OcrSceneType.GONG).size
            val liangPaiCount = directionConfigProcessor.getOcrAreas(OcrSceneType.LIANG_PAI).size
            if (cached.ocrAreasGong.isEmpty() && gongCount > 0 ||
                cached.ocrAreasLiangPai.isEmpty() && liangPaiCount > 0
            ) {
                logLuaOcrSnapshotDiag(
                    "reuse_stale_snapshot", key, cached.ocrAreasGong.size,
                    cached.ocrAreasLiangPai.size, gongCount, liangPaiCount
                )
            }
            return cached
        }

        // Each area becomes an x/y/w/h map of doubles under its Lua key. If two area names map to
        // the same Lua key, associateBy keeps the last one.
        val luaAreas = key.areas.entries.associateBy(
            { toLuaAreaKey(it.key) },
            {
                mapOf(
                    "x" to it.value.x.toDouble(),
                    "y" to it.value.y.toDouble(),
                    "w" to it.value.width.toDouble(),
                    "h" to it.value.height.toDouble()
                )
            }
        )
        val gongRegions = directionConfigProcessor.getOcrAreas(OcrSceneType.GONG)
            .map { LuaOcrRegionAdapter.toLuaRegionMap(it) }
        val liangPaiRegions = directionConfigProcessor.getOcrAreas(OcrSceneType.LIANG_PAI)
            .map { LuaOcrRegionAdapter.toLuaRegionMap(it) }
        val created = LuaInputStaticSnapshot(
            key,
            luaAreas,
            gongRegions,
            liangPaiRegions,
            key.gameName,
            key.gameMode,
            key.playerCount,
            key.deckCount,
            key.playMode,
            key.subMode,
            key.customModeName,
            key.showPlayedCardRecord,
            true,
            buildLuaCardConfig(key.gameMode, key.deckCount),
            mapOf("width" to width.toDouble(), "height" to height.toDouble())
        )
        // This replaces any previous snapshot, so only one key is cached at a time.
        luaInputStaticSnapshot = created
        // On creation the snapshot counts and the live counts are the same values, so this entry
        // never shows a mismatch.
        logLuaOcrSnapshotDiag(
            "create_snapshot", key, gongRegions.size, liangPaiRegions.size,
            gongRegions.size, liangPaiRegions.size
        )
        return created
    }
}
