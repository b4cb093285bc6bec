package com.velvitix.pokerrecorder.service

import com.velvitix.pokerrecorder.service.PokerImageProcessor.RecognizedCard

// Yields null when no callback is set
private suspend fun deliverRecognizedCards(
    onResult: ((List<RecognizedCard>) -> Unit)?,
    result: List<RecognizedCard>,
): Unit? = onResult?.invoke(result)
