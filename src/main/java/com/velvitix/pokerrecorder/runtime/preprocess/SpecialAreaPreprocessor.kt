/*
 * Decides, for each frame, which special screen areas get a native region scan. Each area type is
 * held back by a cadence unless it is still awaiting an acknowledgement or a dealer-hand scan is
 * forced. Per-area state is kept in a map keyed by area type and is pruned to the current request
 * set on every call. Dealer-hand results are merged horizontally and then passed through the
 * inference gate, whose verdict decides whether the area waits for an ack. Every public method
 * locks on the instance, so the detector runs inside that lock.
 */
package com.velvitix.pokerrecorder.runtime.preprocess

/**
 * The detector receives the frame id, the timestamp and one request, and is invoked synchronously
 * once for each request that is not cadence-waiting.
 */
class SpecialAreaPreprocessor(
    private val cadenceMs: Long = 1000L,
    private val dealerHandGate: DealerHandInferenceGate = DealerHandInferenceGate(),
    private val detector: (
        frameId: Long,
        nowMs: Long,
        request: SpecialAreaRequest,
    ) -> NativePreprocessResult,
) {
    /**
     * Binds the detector to the native session's special-area detection and keeps the default
     * dealer-hand gate.
     */
    constructor(
        cadenceMs: Long = 1000L,
        nativeSession: NativeActiveRegionSession,
    ) : this(
        cadenceMs = cadenceMs,
        detector = nativeSession::detectSpecialAreaRegions,
    )

    /**
     * The ack time and the last non-awaiting scan time are the two possible cadence reference
     * points. The attempt fields describe the current run of scans awaiting an ack.
     */
    data class AreaState(
        var lastAckTimestampMs: Long? = null,
        var lastNonAwaitingScanTimestampMs: Long? = null,
        var awaitingAck: Boolean = false,
        var firstAttemptTimestampMs: Long? = null,
        var lastAttemptTimestampMs: Long? = null,
        var attemptCount: Int = 0,
    )

    private val stateByAreaType = linkedMapOf<String, AreaState>()

    @Synchronized
    fun acknowledge(areaTypes: Collection<String>, timestampMs: Long) {
        // Blank and repeated types are skipped. A type that has never been scanned still gets
        // state, so an early ack still delays its first scan by cadenceMs.
        areaTypes.filter(String::isNotBlank).distinct().forEach { areaType ->
            val state = stateByAreaType.getOrPut(areaType) { AreaState() }
            state.lastAckTimestampMs = timestampMs
            state.lastNonAwaitingScanTimestampMs = null
            state.awaitingAck = false
            state.firstAttemptTimestampMs = null
            state.lastAttemptTimestampMs = null
            state.attemptCount = 0
        }
    }

    @Synchronized
    fun acknowledgeRecognized(ack: SpecialAreaObservationAck): Boolean {
        // Only dealer-hand acks reach the gate, with recognizedCount passed as the sample count.
        // Any other area type yields false.
        if (ack.areaType != "dealer_hand") {
            return false
        }
        return dealerHandGate.acknowledgeRecognition(
            timestampMs = ack.timestampMs,
            supportCount = ack.supportCount,
            sampleCount = ack.recognizedCount,
        )
    }

    @Synchronized
    fun maybeDetect(
        frameId: Long,
        nowMs: Long,
        requests: List<SpecialAreaRequest>,
        forcedReason: String? = null,
        context: PreprocessGameContext? = null,
    ): List<SpecialAreaScan> {
        // An empty request list drops all area state and the gate baseline, so later requests
        // start with the cadence ready.
        if (requests.isEmpty()) {
            stateByAreaType.clear()
            dealerHandGate.reset()
            return emptyList()
        }

        val requestedAreaTypes = requests.map(SpecialAreaRequest::areaType).toSet()
        // Areas that are no longer requested lose their state. The gate is reset whenever the
        // dealer hand is absent from the requests.
        stateByAreaType.keys.retainAll(requestedAreaTypes)
        if ("dealer_hand" !in requestedAreaTypes) {
            dealerHandGate.reset()
        }

        return requests.map { request ->
            val state = stateByAreaType.getOrPut(request.areaType) { AreaState() }
            val fastScan = request.areaType == "dealer_hand" &&
                forcedReason != null
            // The cadence counts from the later of the last ack and the last non-awaiting scan.
            // For example, with an ack at 1000 and cadenceMs 1000, a call at 1500 gives 500, which
            // is below 1000, so the area waits; a call at 2000 scans. If both times are null, the
            // area is ready.
            val cadenceReferenceMs = maxOfNullable(
                state.lastAckTimestampMs,
                state.lastNonAwaitingScanTimestampMs,
            )
            val cadenceReady =
                cadenceReferenceMs == null ||
                    nowMs - cadenceReferenceMs >= cadenceMs
            // Fast scans and areas awaiting an ack skip the cadence check and are scanned on every
            // call.
            if (!fastScan && !state.awaitingAck && !cadenceReady) {
                return@map SpecialAreaScan(
                    request = request,
                    triggered = false,
                    result = null,
                    reason = "cadence_waiting",
                    durationMs = 0L,
                    awaitingAck = false,
                    attemptCount = 0,
                    lastAckTimestampMs = state.lastAckTimestampMs,
                )
            }

            val wasAwaitingAck = state.awaitingAck
            // A forced reason takes priority over a retry, and a retry takes priority over a plain
            // scan.
            val scanReason = when {
                fastScan -> forcedReason ?: "forced_scan"
                wasAwaitingAck -> "awaiting_ack_retry"
                else -> "scanned"
            }
            // The reported duration is wall-clock time covering detection, merging, gating and the
            // state update.
            val startedAt = System.currentTimeMillis()
            val result = mergeDealerHandRegionsIfNeeded(
                result = detector.invoke(frameId, nowMs, request),
                request = request,
            )
            // The support count is summed over every region in the merged result, not only the
            // regions of the request's source.
            val supportCount = result.regions.sumOf(ActiveRegion::samplePointCount)
            val gateDecision = if (request.areaType == "dealer_hand") {
                dealerHandGate.evaluate(
                    timestampMs = nowMs,
                    supportCount = supportCount,
                    fastScan = fastScan,
                    fixed1FpsGame = matchesFixedDealerHandOneFpsGame(context),
                )
            } else {
                // Areas other than the dealer hand are always included, with the scan reason as
                // the gate reason and no baseline.
                DealerHandInferenceGate.Decision(
                    includeInInference = true,
                    reason = scanReason,
                    supportCount = supportCount,
                    baselineSupportCount = null,
                    supportDelta = null,
                    fastScan = false,
                )
            }
            // A dealer-hand scan that the gate rejects, or that finds no regions, does not wait
            // for an ack. Its state is cleared and nowMs becomes the cadence reference, so the
            // next unforced scan comes cadenceMs later.
            if (request.areaType == "dealer_hand" &&
                (!gateDecision.includeInInference || result.regions.isEmpty())
            ) {
                state.awaitingAck = false
                state.firstAttemptTimestampMs = null
                state.lastAttemptTimestampMs = null
                state.attemptCount = 0
                state.lastNonAwaitingScanTimestampMs = nowMs
            } else {
                // A new awaiting run starts counting here. For example, scans at 0, 100 and 200
                // with no ack give attemptCount 3, firstAttempt 0 and lastAttempt 200.
                if (!wasAwaitingAck) {
                    state.firstAttemptTimestampMs = nowMs
                    state.attemptCount = 0
                }
                state.awaitingAck = true
                state.lastAttemptTimestampMs = nowMs
                state.attemptCount += 1
                // While an area awaits an ack, only the ack time can serve as the cadence
                // reference.
                state.lastNonAwaitingScanTimestampMs = null
            }
            SpecialAreaScan(
                request = request,
                triggered = true,
                result = result,
                reason = scanReason,
                durationMs = System.currentTimeMillis() - startedAt,
                awaitingAck = state.awaitingAck,
                attemptCount = state.attemptCount,
                firstAttemptTimestampMs = state.firstAttemptTimestampMs,
                lastAttemptTimestampMs = state.lastAttemptTimestampMs,
                lastAckTimestampMs = state.lastAckTimestampMs,
                includeInInference = gateDecision.includeInInference,
                gateReason = gateDecision.reason,
                supportCount = gateDecision.supportCount,
                baselineSupportCount = gateDecision.baselineSupportCount,
                supportDelta = gateDecision.supportDelta,
                fastScan = gateDecision.fastScan,
            )
        }
    }

    @Synchronized
    fun reset() {
        stateByAreaType.clear()
        dealerHandGate.reset()
    }

    private fun matchesFixedDealerHandOneFpsGame(context: PreprocessGameContext?): Boolean {
        // A null context yields two empty strings, so the result is false.
        return context?.gameName.orEmpty().contains(FIXED_DEALER_HAND_ONE_FPS_KEYWORD) ||
            context?.gameMode.orEmpty().contains(FIXED_DEALER_HAND_ONE_FPS_KEYWORD)
    }

    private fun maxOfNullable(first: Long?, second: Long?): Long? {
        // Returns the larger value, ignoring a null; if both are null, the result is null.
        return when {
            first == null -> second
            second == null -> first
            else -> maxOf(first, second)
        }
    }

    private companion object {
        const val FIXED_DEALER_HAND_ONE_FPS_KEYWORD = "干瞪眼"
    }
}

// Merges the dealer-hand regions of the requested source horizontally and refreshes the region metrics.
private fun mergeDealerHandRegionsIfNeeded(
    result: NativePreprocessResult,
    request: SpecialAreaRequest,
): NativePreprocessResult {
    // Requests that are not for the dealer hand, and results with at most one region, pass through
    // unchanged.
    if (!request.isDealerHand || result.regions.size <= 1) {
        return result
    }

    val regions = result.regions
    val specialRegions = regions.filter { region ->
        region.source == request.source && region.areaType == request.areaType
    }
    if (specialRegions.size <= 1) {
        return result
    }

    // The merger is given frameWidth over sampleCols as its scale factor.
    val mergedSpecialRegions = SpecialAreaHorizontalRegionMerger.merge(
        regions = specialRegions,
        scaleFactorNumerator = result.frameWidth,
        scaleFactorDenominator = result.metrics.sampleCols,
    )
    // If the merger returns an equal list, the original result object is returned.
    if (mergedSpecialRegions == specialRegions) {
        return result
    }

    val otherRegions = regions.filterNot { region ->
        region.source == request.source && region.areaType == request.areaType
    }
    // Sorting by top, then left, then regionId keeps the region order stable after merging.
    val nextRegions = (otherRegions + mergedSpecialRegions)
        .sortedWith(compareBy<ActiveRegion> { region -> region.bbox.top }
            .thenBy { region -> region.bbox.left }
            .thenBy { region -> region.regionId })
    // The region count and evidence metrics are recomputed over the merged list. If there are no
    // regions, the maximum falls back to 0.
    val newRegionCount = mergedSpecialRegions.size + otherRegions.size
    val evidencePointCount = (mergedSpecialRegions + otherRegions).sumOf(ActiveRegion::evidencePointCount)
    val maxEvidencePointCount = (mergedSpecialRegions + otherRegions).maxOfOrNull { region ->
        region.evidencePointCount
    } ?: 0

    return result.copy(
        regions = nextRegions,
        metrics = result.metrics.copy(
            stableRegionCount = newRegionCount,
            evidencePointCountTotal = evidencePointCount,
            evidenceMaxPointCount = maxEvidencePointCount,
        ),
    )
}
