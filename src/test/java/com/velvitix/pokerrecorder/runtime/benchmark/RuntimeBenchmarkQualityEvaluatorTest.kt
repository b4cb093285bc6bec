package com.velvitix.pokerrecorder.runtime.benchmark

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A benchmarked runtime passes only if it finds the bundled asset's cards at the right places. */
class RuntimeBenchmarkQualityEvaluatorTest {
    private val evaluator = RuntimeBenchmarkQualityEvaluator()
    private fun box(x: Float) = RuntimeBenchmarkBox(x, 0f, 10f, 20f)
    private fun truth(vararg cards: Pair<String, Float>) =
        RuntimeBenchmarkGroundTruth(1, "asset", 100, 100, cards.map { RuntimeBenchmarkTruthCard(it.first, box(it.second)) })
    private fun predictions(vararg cards: Pair<String, Float>) =
        cards.map { RuntimeBenchmarkPrediction(it.first, 0.9f, box(it.second)) }

    @Test
    fun matchesByValueLabelIgnoringColourAndByOverlap() {
        val result = evaluator.evaluate(
            truth("R10" to 0f, "大王" to 20f, "K" to 40f, "5" to 60f),
            predictions("B10" to 2f, "D" to 20f, "K" to 43f, "5" to 60f),
        )
        assertTrue(result.passed)
        assertEquals(4, result.matchedCount)

        // An overlap under one half is a miss, and so is a right box with a wrong value.
        val poor = evaluator.evaluate(truth("K" to 0f, "Q" to 40f), predictions("K" to 6f, "J" to 40f))
        assertFalse(poor.passed)
        assertEquals(0, poor.matchedCount)
        assertEquals(2, poor.missingCount)
        assertEquals(2, poor.extraCount)
    }

    @Test
    fun eachCardCountsOnceSoDuplicatesLowerPrecision() {
        val result = evaluator.evaluate(truth("K" to 0f, "K" to 40f), predictions("K" to 0f, "K" to 1f, "K" to 40f))
        assertEquals(2, result.matchedCount)
        assertEquals(1.0, result.recall, 1e-9)
        assertEquals(2.0 / 3.0, result.precision, 1e-9)
        assertFalse(result.passed)
    }
}
