/*
 * Drives RuntimeBenchmarkRunner with a fake ModelEntry and a clock that only the fake advances, to
 * check how a frame's latency is measured. The first constructor argument returns the processor
 * for a route, and the third supplies the current time. run takes the frame, its ground truth, the
 * candidate phases and a cancellation token. It returns a ranking whose candidates hold per-route
 * results.
 */
package com.velvitix.pokerrecorder.runtime.benchmark

import android.graphics.Bitmap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.velvitix.pokerrecorder.service.InferenceEngineSelectionSignature
import unnamed.DetectionResponse
import unnamed.ModelEntry
import unnamed.RouteKey
import unnamed.RouteProcessorTiming

/** The runtime benchmark times each measured frame of a route and ranks candidates by the p50. */
@RunWith(RobolectricTestRunner::class)
class RuntimeBenchmarkRunnerTest {
    @Test
    fun aFramesLatencyIsTheClockTimeAroundItsInference() {
        var clock = 0L
        // Each process call adds 7 to the shared clock, and nothing else moves it, so any read
        // taken before and after one call differs by exactly 7.
        val processor = object : ModelEntry {
            override fun getRouteKey() = RouteKey.PACKED_320
            override fun getSelectionSignature(): InferenceEngineSelectionSignature? = null
            override fun isReady() = true
            override fun getAttributes() = emptyMap<Any, Any>()
            override fun process(bitmap: Bitmap) =
                DetectionResponse(emptyList(), 8, 8, RouteProcessorTiming(1L, null, null, null, null, null, null)).also { clock += 7 }
            override fun release() {}
        }
        val route = RuntimeBenchmarkRouteRuntime(RouteKey.PACKED_320, "tflite-cpu", "tflite", "cpu", null, null)
        val ranking = RuntimeBenchmarkRunner({ _, _ -> processor }, RuntimeBenchmarkQualityEvaluator(), { clock }, {}).run(
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888),
            RuntimeBenchmarkGroundTruth(1, "table", 8, 8, emptyList()),
            listOf(RuntimeBenchmarkCandidatePhase("tflite_cpu", "tflite", "cpu", null, listOf(route))),
            RuntimeBenchmarkCancellationToken.NONE,
        )
        // Three entries of 7 show that three frames were measured and each was timed around its
        // process call alone.
        assertEquals(listOf(7L, 7L, 7L), ranking.candidates.single().routeResults.single().measuredMs)
    }
}
