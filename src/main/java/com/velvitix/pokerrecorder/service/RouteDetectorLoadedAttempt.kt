/*
 * Adapts createRouteDetector on the given manager into a two-argument function value and returns
 * its possibly-null processor unchanged.
 */
package com.velvitix.pokerrecorder.service

internal class RouteDetectorLoadedAttempt(
    private val receiver: InferenceEngineManager,
) : (PokerImageProcessor.ProcessorType, DetectionModelSpec) -> ConfigurableImageProcessor? {
    override fun invoke(p1: PokerImageProcessor.ProcessorType, p2: DetectionModelSpec): ConfigurableImageProcessor? {
        return receiver.createRouteDetector(p1, p2)
    }
}
