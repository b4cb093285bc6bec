/*
 * Scores card predictions against ground truth with greedy matching. Each round looks at every
 * unpaired prediction and truth card whose normalized labels agree and whose box IoU meets
 * iouThreshold. It takes the pair with the highest IoU, removes both, and repeats until no pair
 * qualifies. The matched count then gives recall and precision, and both must reach their
 * thresholds for the result to pass.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

class RuntimeBenchmarkQualityEvaluator(
    private val iouThreshold: Double = 0.5,
    private val recallThreshold: Double = 0.9,
    private val precisionThreshold: Double = 0.85
) {

    fun evaluate(
        groundTruth: RuntimeBenchmarkGroundTruth,
        predictions: List<RuntimeBenchmarkPrediction>
    ): RuntimeBenchmarkQualityResult {
        // Each truth card keeps its original index, because Match records that index and removal
        // looks the card up by it rather than by position.
        val remainingTruth = groundTruth.cards.mapIndexed { index, card -> index to card }.toMutableList()
        val remainingPredictionIndexes = predictions.indices.toMutableList()
        var matchedCount = 0

        // Every round rebuilds all candidate pairs. The loop therefore runs at most
        // min(predictions, truths) times, and each prediction and each card is matched at most
        // once.
        while (true) {
            val bestMatch = remainingPredictionIndexes
                .flatMap { predictionIndex ->
                    val prediction = predictions[predictionIndex]
                    val normalizedPredictionLabel = RuntimeBenchmarkLabels.INSTANCE.normalizeValueLabel(prediction.label)
                    remainingTruth.mapNotNull { (truthIndex, truthCard) ->
                        if (normalizedPredictionLabel != RuntimeBenchmarkLabels.INSTANCE.normalizeValueLabel(truthCard.label)) {
                            return@mapNotNull null
                        }

                        val iou = iou(prediction.bbox, truthCard.bbox)
                        if (iou < iouThreshold) {
                            null
                        } else {
                            Match(
                                predictionIndex = predictionIndex,
                                truthIndex = truthIndex,
                                iou = iou
                            )
                        }
                    }
                }
                .maxByOrNull { it.iou }
                ?: break

            remainingPredictionIndexes.remove(bestMatch.predictionIndex)
            remainingTruth.removeAll { it.first == bestMatch.truthIndex }
            matchedCount += 1
        }

        val truthCount = groundTruth.cards.size
        val predictionCount = predictions.size
        // Empty ground truth gives a recall of 1.0, but no predictions gives a precision of 0.0.
        // For example, 9 truths and 10 predictions with 9 matched give recall 1.0 and precision
        // 0.9, which passes with the defaults.
        val recall = if (truthCount == 0) 1.0 else matchedCount.toDouble() / truthCount
        val precision = if (predictionCount == 0) 0.0 else matchedCount.toDouble() / predictionCount

        return RuntimeBenchmarkQualityResult(
            passed = recall >= recallThreshold && precision >= precisionThreshold,
            recall = recall,
            precision = precision,
            matchedCount = matchedCount,
            missingCount = truthCount - matchedCount,
            extraCount = predictionCount - matchedCount
        )
    }

    /**
     * IoU is the area where the two boxes' edges overlap, divided by the sum of their areas minus
     * that overlap. Boxes spanning x 0–10 and 5–15, both 10 wide and 10 high with the same y span,
     * overlap 50 of 150, so IoU is 0.33.
     */
    fun iou(
        a: RuntimeBenchmarkBox,
        b: RuntimeBenchmarkBox
    ): Double {
        val left = maxOf(a.x, b.x)
        val top = maxOf(a.y, b.y)
        val right = minOf(a.right, b.right)
        val bottom = minOf(a.bottom, b.bottom)
        // A negative span means the boxes don't overlap, so it is clamped to zero.
        val intersection = (right - left).coerceAtLeast(0f) * (bottom - top).coerceAtLeast(0f)
        val union = a.width * a.height + b.width * b.height - intersection
        // A zero or negative union, as with empty boxes, yields 0 instead of a division by zero.
        return if (union <= 0f) 0.0 else intersection.toDouble() / union.toDouble()
    }

    /**
     * One candidate pairing of a prediction and a truth card, with their IoU.
     */
    data class Match(
        val predictionIndex: Int,
        val truthIndex: Int,
        val iou: Double
    )
}
