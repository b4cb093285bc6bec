/*
 * Tracks one player's card plays from frame-by-frame recognition: finalized plays, a history
 * timeline with parallel lists of frame numbers, bounds and single-line flags, and the
 * recognitions of the sequence in progress. resetCurrentSequence clears the in-progress sequence
 * and the movement-check fields but leaves history and the finalized play untouched.
 * performYAxisInterferenceCheck needs the history, bounds and single-line lists to be the same
 * size. It asks IoUUtils whether the first history entry is stray, and if so removes index 0 from
 * every parallel list in one step and repoints lastFinalizedPlay.
 */
package com.velvitix.pokerrecorder.service

import android.graphics.RectF
import unnamed.AppLogger

/**
 * 玩家出牌状态数据类
 * 用于管理单个玩家的出牌历史、当前序列和树候选信息
 */
data class PlayerPlayStatus(
    /** 上一次定稿的出牌 */
    var lastFinalizedPlay: List<PokerCardLabel> = emptyList(),
    
    /** 上一次定稿的出牌（带颜色） */
    var lastFinalizedPlayWithColor: List<PokerCardWithColor> = emptyList(),
    
    /** 出牌历史时间线 */
    var playedHistory: MutableList<List<PokerCardLabel>> = mutableListOf(),
    
    /** 出牌历史的时间戳（帧编号） */
    var playedHistoryTimestamps: MutableList<Int> = mutableListOf(),
    
    /** 出牌历史的bounds信息，用于Y轴干扰牌检查 */
    var playedHistoryBounds: MutableList<RectF> = mutableListOf(),
    
    /** 出牌历史是否只有一行的标记，用于Y轴干扰牌检查 */
    var playedHistoryIsSingleLine: MutableList<Boolean> = mutableListOf(),
    
    /** 当前序列的单帧识别结果 */
    var currentSequenceRecognitions: MutableList<List<PokerCardLabel>> = mutableListOf(),
    
    /** 当前序列每个单帧识别结果对应的帧编号，与currentSequenceRecognitions一一对应 */
    var currentSequenceFrameNumbers: MutableList<Int> = mutableListOf(),
    
    /** 树候选历史 */
    var currentTreeCandidates: MutableList<List<PokerCardLabel>> = mutableListOf(),

    /** 树候选历史（带颜色） */
    var currentTreeCandidatesWithColor: MutableList<List<PokerCardWithColor>> = mutableListOf(),

    /** 第一张出牌的牌面坐标 */
    var firstSingleCardBounds: RectF? = null,

    /** 第一张出牌的牌面值 */
    var firstSingleCardValue: PokerCardLabel? = null,
    
    /** 用于位移检查的上一张单牌点数 */
    var lastSingleCardRankForMovementCheck: PokerCardLabel? = null,
    
    /** 用于位移检查的上一张单牌坐标 */
    var lastSingleCardBoundsForMovementCheck: RectF? = null,
    
    /** 因位移检查被忽略的单张牌 */
    var ignoredSingleCardDueToMovement: PokerCardLabel? = null,
    
    /** 当前序列的原始识别结果 */
    var currentSequenceRawRecognitions: MutableList<List<RecognizedCard>> = mutableListOf(),
    
    /** 待处理的干扰牌检查牌面 - 已废弃 */
    @Deprecated("已废弃")
    var pendingInterferenceCheckCard: PokerCardLabel? = null,
    
    /** 待处理的干扰牌检查位置信息 - 已废弃 */
    @Deprecated("已废弃")
    var pendingInterferenceCheckBounds: RectF? = null
) {
    /**
     * 设置待处理的干扰牌检查（已废弃，空实现）
     */
    @Deprecated("已废弃")
    fun setPendingInterferenceCheck(singleCard: PokerCardLabel, singleCardBounds: RectF, position: String) {
        // 空实现，保持历史不变。
    }
    
    /**
     * 清除待处理的干扰牌检查（已废弃，空实现）
     */
    @Deprecated("已废弃")
    fun clearPendingInterferenceCheck() {
        // 空实现
    }

    /**
     * 查找候选在当前序列中的根索引
     */
    private fun findRootIndexForCandidate(candidate: List<PokerCardLabel>): Int? {
        // Scans from the newest recognition backwards, so when several frames equal the candidate
        // the highest index wins; returns null when none match.
        for (index in currentSequenceRecognitions.indices.reversed()) {
            if (currentSequenceRecognitions[index] == candidate) {
                return index
            }
        }
        return null
    }

    /**
     * 生成调试信息字符串
     * @param cardFormatter 牌面格式化函数
     * @return 调试信息字符串
     */
    fun getDebugInfo(cardFormatter: (List<PokerCardLabel>) -> String): String {
        // With two recognitions, no tree candidates and one history entry this yields "序列识别数: 2,
        // 历史记录数: 1".
        return buildString {
            append("序列识别数: ${currentSequenceRecognitions.size}")
            // The tree-candidate part is added only when candidates exist, each rendered by
            // cardFormatter and joined with " | ".
            if (currentTreeCandidates.isNotEmpty()) {
                append(", 树候选: ${currentTreeCandidates.joinToString(" | ", transform = cardFormatter)}")
            }
            append(", 历史记录数: ${playedHistory.size}")
        }
    }

    /**
     * 重置当前序列（清空所有序列相关的数据）
     */
    fun resetCurrentSequence() {
        // All five sequence lists are cleared together so frame numbers stay paired with their
        // recognitions, and candidates with their colored counterparts.
        currentSequenceRecognitions.clear()
        currentSequenceFrameNumbers.clear()
        currentSequenceRawRecognitions.clear()
        currentTreeCandidates.clear()
        currentTreeCandidatesWithColor.clear()
        // 重置位移检测数据
        lastSingleCardRankForMovementCheck = null
        // Movement-check state belongs to the sequence, so a new sequence starts without a
        // previous single card to compare against.
        lastSingleCardBoundsForMovementCheck = null
        ignoredSingleCardDueToMovement = null
        // 清除待处理的干扰牌检查
        clearPendingInterferenceCheck()
    }
    
    /**
     * 执行位置干扰检测（Y轴干扰牌检测）
     * 检测逻辑：
     * 1. 出牌历史至少2次
     * 2. 首张牌是单牌
     * 3. 由 IoUUtils.shouldRemoveFirstCardByYAxis 判断是否剔除首张牌
     * 4. 剔除时同时清除首张牌相关标记
     * 
     * @param position 玩家位置（用于日志）
     * @param imageHeight 图片高度
     * @param tableRegionHeight 牌桌区域高度
     */
    fun performYAxisInterferenceCheck(position: String, imageHeight: Int, tableRegionHeight: Int) {
        // An empty history and a one-entry history both leave early, each with its own log
        // message.
        if (playedHistory.isEmpty()) {
            AppLogger.logger.info("【$position】[Y轴干扰检查] 无出牌历史，跳过")
            return
        }
        
        // 至少2次出牌历史
        if (playedHistory.size < 2) {
            AppLogger.logger.info("【$position】[Y轴干扰检查] 出牌历史少于2次，无需检查")
            return
        }
        
        // 取首次出牌
        val firstCards = playedHistory.first()
        
        // 首张牌是单牌
        if (firstCards.size != 1) {
            // Only a lone first card is treated as a possible stray; a first play of two or more
            // cards is never removed here.
            AppLogger.logger.info("【$position】[Y轴干扰检查] 首张牌不是单牌，跳过")
            return
        }
        
        // Bounds and single-line flags must line up with history index for index, because the
        // removal below drops index 0 from each. Timestamps are not part of this size check.
        if (playedHistoryBounds.isEmpty() || playedHistoryBounds.size != playedHistory.size || playedHistoryIsSingleLine.size != playedHistory.size) {
            AppLogger.logger.info("【$position】[Y轴干扰检查] 数据不完整（历史${playedHistory.size}, 坐标${playedHistoryBounds.size}, 单行${playedHistoryIsSingleLine.size}），跳过")
            return
        }
        
        // The Y-axis decision is made entirely inside IoUUtils from the aligned lists and both
        // heights; this class only acts on the boolean.
        val shouldRemove = IoUUtils.INSTANCE.shouldRemoveFirstCardByYAxis(
            playedHistory,
            playedHistoryBounds,
            playedHistoryIsSingleLine,
            imageHeight,
            tableRegionHeight,
            position
        )
        
        if (shouldRemove) {
            // 剔除首张牌
            val yAxisInterferenceCard = firstCards.first()
            // The parallel lists lose their first element together to keep indices aligned.
            // Timestamps are dropped only if any exist, since their size was not checked.
            playedHistory.removeAt(0)
            playedHistoryBounds.removeAt(0)
            playedHistoryIsSingleLine.removeAt(0)
            if (playedHistoryTimestamps.isNotEmpty()) {
                playedHistoryTimestamps.removeAt(0)
            }
            
            AppLogger.logger.debug("【$position】[Y轴干扰剔除] 基于Y轴判断剔除首张干扰牌: ${yAxisInterferenceCard.displayName}")
            
            // 清除相关标记
            firstSingleCardBounds = null
            // The first-card markers described the removed card, so they are cleared with it.
            firstSingleCardValue = null
            
            // 重新设置上一次出牌
            if (lastFinalizedPlay == firstCards && playedHistory.lastOrNull() != firstCards) {
                // Runs only when the finalized play was the removed card and the new last entry
                // differs. Example: history [[K],[7,7]] with lastFinalizedPlay [K] becomes
                // [[7,7]], and lastFinalizedPlay becomes [7,7]. At least one entry remains here,
                // because history held two or more before removal.
                lastFinalizedPlay = if (playedHistory.isNotEmpty()) {
                    playedHistory.lastOrNull() ?: emptyList()
                } else {
                    emptyList()
                }
                // No colored history is stored, so the colored finalized play cannot be rebuilt
                // and is cleared instead.
                lastFinalizedPlayWithColor = emptyList()
            }
        } else {
            // When IoUUtils keeps the first card, history, bounds and finalized play are left
            // unchanged.
            AppLogger.logger.info("【$position】[Y轴干扰检查] index 0 Y轴位置正常，未剔除")
        }
    }
}
