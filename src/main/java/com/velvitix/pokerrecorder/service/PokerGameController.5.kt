package com.velvitix.pokerrecorder.service

import unnamed.MethodMarker

// 主控制器类
class PokerGameController : GameRecognitionEngine {

    // 游戏状态管理器
    private val gameState = PokerGameState()
    
    // 方向配置处理器
    private val directionConfigProcessor = DirectionConfigProcessor(gameState)
    
    // 最新的区域识别结果
    @Volatile
    private var lastProcessedAreaResults: ProcessedResults? = null

    // 识别结果转换为UI需要的简化格式
    @MethodMarker
    private fun convertToAreaRecognitionResult(recognizedCards: List<PokerImageProcessor.RecognizedCard>, startX: Int, startY: Int): AreaRecognitionResult {
        // Non-empty input also replaces lastProcessedAreaResults as a side effect.
        val areaResults = convertToAreasRecognizeResult(recognizedCards, startX, startY)

        // 从各区域提取识别到的卡牌标签
        val dealerCards = areaResults.areas[AreaType.DEALER]?.recognizedCards?.map { it.label } ?: emptyList()
        val bottomCards = areaResults.areas[AreaType.DEALER_HAND]?.recognizedCards?.map { it.label } ?: emptyList()
        val previousCards = areaResults.areas[AreaType.PREVIOUS]?.recognizedCards?.map { it.label } ?: emptyList()
        val nextCards = areaResults.areas[AreaType.NEXT]?.recognizedCards?.map { it.label } ?: emptyList()
        val oppositeCards = areaResults.areas[AreaType.OPPOSITE]?.recognizedCards?.map { it.label } ?: emptyList()
        val dealerHandCards = areaResults.areas[AreaType.OPPOSITE_SHOW_CARD]?.recognizedCards?.map { it.label } ?: emptyList()

        // An area missing from the map, or with null recognizedCards, becomes an empty list rather
        // than failing.
        return AreaRecognitionResult(
            dealerCards = dealerCards,
            previousCards = previousCards,
            nextCards = nextCards,
            oppositeCards = oppositeCards,
            bottomCards = bottomCards,
            dealerHandCards = dealerHandCards
        )
    }

    /**
     * Splits recognized cards into areas using the current player count; startX and startY are
     * passed through to the direction processor unchanged.
     */
    private fun convertToAreasRecognizeResult(
        recognizedCards: List<PokerImageProcessor.RecognizedCard>,
        startX: Int,
        startY: Int
    ): AreasRecognizeResult {
        // Empty input returns every area marked empty without calling the processor, so
        // lastProcessedAreaResults keeps the previous non-empty result and is not cleared.
        if (recognizedCards.isEmpty()) {
            val emptyAreaResults = mapOf(
                AreaType.DEALER to AreaRecognizeResult(emptyList(), isEmpty = true),
                AreaType.DEALER_HAND to AreaRecognizeResult(emptyList(), isEmpty = true),
                AreaType.PREVIOUS to AreaRecognizeResult(emptyList(), isEmpty = true),
                AreaType.NEXT to AreaRecognizeResult(emptyList(), isEmpty = true),
                AreaType.OPPOSITE to AreaRecognizeResult(emptyList(), isEmpty = true),
                AreaType.BOTTOM_CARD to AreaRecognizeResult(emptyList(), isEmpty = true),
                AreaType.OPPOSITE_SHOW_CARD to AreaRecognizeResult(emptyList(), isEmpty = true),
                AreaType.UNKNOWN to AreaRecognizeResult(emptyList(), isEmpty = true)
            )
            // The second list is empty because no cards exist to carry.
            return AreasRecognizeResult(emptyAreaResults, emptyList())
        }
        // 使用方向配置处理器处理识别结果
        val processedResults = directionConfigProcessor.processRecognitionResults(
            recognizedCards, startX, startY, gameState.playerCount.value
        )

        // 保存最新的处理结果
        lastProcessedAreaResults = processedResults

        // 返回其中的区域识别结果
        return processedResults.areaResults
    }
}
