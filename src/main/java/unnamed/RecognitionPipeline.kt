/*
 * Takes one recognition frame input and turns the route processor's detections into reported
 * cards. The processor runs either on a packed canvas of tiles or on the whole source bitmap. For
 * packed frames, each detection is first mapped back into source-frame coordinates through the
 * tile it overlaps most, then deduplicated by overlap. Both routes then pass their cards through
 * recognizeCards, which applies suit, eagle, dragon, whiteboard, region and shishou stages in that
 * fixed order. The enriched cards go to the game controller, then to area acknowledgement, probe
 * reset and region filtering, and finally into inference and timing reports. A missing processor,
 * a model error or an error payload ends in a drop report sent to resultSink.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap

import com.velvitix.pokerrecorder.lua.LuaJni.instance as LuaJni
import com.velvitix.pokerrecorder.runtime.inference.DragonCardClassifier
import com.velvitix.pokerrecorder.runtime.inference.ShishouCardClassifier
import com.velvitix.pokerrecorder.runtime.inference.WhiteboardCardClassifier
import com.velvitix.pokerrecorder.runtime.preprocess.ActiveRegion
import com.velvitix.pokerrecorder.runtime.preprocess.CardSuitRecognitionConfig
import com.velvitix.pokerrecorder.runtime.preprocess.IntBox
import com.velvitix.pokerrecorder.runtime.preprocess.NativeRelativeRect
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaObservationAck
import com.velvitix.pokerrecorder.service.PokerGameController
import com.velvitix.pokerrecorder.service.PokerImageProcessor
import com.velvitix.pokerrecorder.service.RecognitionObservationMetadata
import kotlin.math.ceil
import kotlin.math.roundToInt
import unnamed.ClassifyResult as EagleCardDetectionModel
import unnamed.ModelInputSample as RecognitionInferenceInput
import unnamed.ImageSegmenter as EagleDetector
import unnamed.PostprocessedCards as EnrichedRecognitionCards
import unnamed.SegmentResult as EagleScanResult
import unnamed.WhiteboardCardDetection as WhiteboardCardDetectionModel
import unnamed.WhiteboardResult as WhiteboardPrediction

/**
 * Runs a recognition frame through its route processor, maps detections back to
 * source-frame coordinates, enriches them with the suit and special-card
 * classifiers, and reports results and special-area acknowledgements.
 */
internal class OverlayRecognitionPipeline(
    private val host: RecognitionRuntime,
    private val contextSource: Context,
    private val tileMapper: TileMapper,
    private val configProvider: () -> CardSuitRecognitionConfig,
    private val debugEnabledProvider: () -> Boolean,
    private val metricsReporter: (String, Int, Int, Int) -> Unit,
    private val errorReporter: (RecognitionDropReason, String) -> Unit,
    private val resultSink: (Map<*, *>) -> Unit,
    private val eventSink: (Map<*, *>) -> Unit,
    private val inferenceCall: (RecognitionInferenceInput) -> Map<*, *>?,
    private val emptyExtrasProvider: () -> Map<String, Any?>,
    private val cardSink: (SpecialAreaObservationAck) -> Unit,
    private val ackSink: (Set<String>) -> Unit,
    private val regionFilter: (RouteFrameDiagnosticContext, List<PokerImageProcessor.RecognizedCard>) -> List<PokerImageProcessor.RecognizedCard>,
) {
    /**
     * The whiteboard classifier is locked around each prediction in recognizeCards, so calls from
     * several threads on one pipeline use it one at a time. The dragon and shishou classifiers are
     * called without a lock.
     */
    private val cardLabelHelper = CardLabelHelper()
    private val eagleDetector = EagleDetector()
    private val dragonClassifier = DragonCardClassifier()
    private val whiteboardClassifier = WhiteboardCardClassifier()
    private val shishouClassifier = ShishouCardClassifier()

    /**
     * Hands the cards to the game controller and returns, in milliseconds, how long that call plus
     * the metrics callback took. It returns null, doing nothing, when activeRegionsProvider
     * returns false. The dispatch branches treat null as "not reported" and then skip acks, probe
     * resets and region filtering. Only the "no_active" route also pushes its own route timing
     * report, with empty lists, zero inference and mapping times and source_frame as mode. Every
     * other route builds that report itself.
     */
    private fun reportRecognition(
        cards: List<PokerImageProcessor.RecognizedCard>,
        sourceWidth: Int,
        sourceHeight: Int,
        processedBitmap: Bitmap?,
        route: String,
        activeRegionsProvider: () -> Boolean,
        frame: RouteFrameDiagnosticContext,
        metadata: RecognitionObservationMetadata,
    ): Long? {
        if (!activeRegionsProvider()) return null
        val nativeStart = System.currentTimeMillis()
        val appContext = contextSource.applicationContext
        PokerGameController.getInstance(appContext)
            .processRecognitionResults(cards, sourceWidth, sourceHeight, processedBitmap, metadata)
        // The measured time covers both the controller call and metricsReporter, so a slow metrics
        // callback raises the nativeReportMs that is reported later.
        metricsReporter(route, cards.size, sourceWidth, sourceHeight)
        val nativeDuration = System.currentTimeMillis() - nativeStart
        if (route == "no_active") {
            resultSink(
                ReportMaps.buildRouteTimingReport(
                    frame,
                    emptyList<Any?>(),
                    emptyList<Any?>(),
                    emptyMap<Any?, Any?>(),
                    0L,
                    0L,
                    "source_frame",
                    null,
                    null,
                    null,
                    nativeDuration,
                    emptyList<Any?>(),
                    emptyList<Any?>(),
                    emptyList<Any?>(),
                    emptyMap<Any?, Any?>(),
                    emptyMap<Any?, Any?>(),
                ),
            )
        }
        return nativeDuration
    }

    /**
     * Routes a frame by the runtime type of its input and sends every outcome to the sinks before
     * returning. metadataBuilder is called only just before a native report, with the same cards
     * and source size that report uses.
     */
    fun dispatch(
        input: RecognitionFrameInput,
        processedBitmap: Bitmap?,
        activeRegionsProvider: () -> Boolean,
        frame: RouteFrameDiagnosticContext,
        shishouRequestRecorder: (List<PokerImageProcessor.RecognizedCard>, Int, Int) -> Unit,
        metadataBuilder: (
            List<PokerImageProcessor.RecognizedCard>,
            Int,
            Int,
            RouteFrameDiagnosticContext,
        ) -> RecognitionObservationMetadata,
    ) {
        when (input) {
            is UnsupportedFrameInput -> {
                // Unsupported inputs have no detections. The controller still receives an empty
                // card list under the "no_active" route, which also makes reportRecognition emit a
                // timing report. Nothing at all is sent when activeRegionsProvider returns false.
                val metadata = metadataBuilder(
                    emptyList(),
                    input.sourceWidth,
                    input.sourceHeight,
                    frame,
                )
                reportRecognition(
                    cards = emptyList(),
                    sourceWidth = input.sourceWidth,
                    sourceHeight = input.sourceHeight,
                    processedBitmap = processedBitmap,
                    route = "no_active",
                    activeRegionsProvider = activeRegionsProvider,
                    frame = frame,
                    metadata = metadata,
                )
            }

            is PackedFramePayloadHolder -> {
                val route = input.payload
                // acquireRouteProcessorForBusiness may return null. That case is logged and
                // reported as PROCESSOR_MISSING with the route key as detail, and the frame ends
                // there.
                val processor = host.routeProcessors()
                    .acquireRouteProcessorForBusiness(route)
                val routeKey = route.key
                if (processor == null) {
                    errorReporter(RecognitionDropReason.PROCESSOR_MISSING, routeKey)
                    resultSink(
                        ReportMaps.buildDropReport(
                            frame,
                            RecognitionDropReason.PROCESSOR_MISSING,
                            routeKey,
                            false,
                            null,
                            null,
                            emptyExtrasProvider(),
                            0,
                        ),
                    )
                    return
                }
                val inferenceStartedAt = System.currentTimeMillis()
                // The wait runs from the executor start stamp to the start of inference and is
                // clamped at zero. For example, a stamp at 1000 with inference at 1012 gives 12,
                // while a stamp at 1015 gives 0. The wait is null when no stamp was set.
                val quotaWaitMs = frame.schedulerQuotaAvailableAtEpochMs?.let { grantedAt ->
                    (inferenceStartedAt - grantedAt).coerceAtLeast(0L)
                }
                val packedFrame = input.frame
                when (val response = processor.process(packedFrame.bitmap)) {
                    is DetectionResponse -> {
                        val inferenceElapsed = System.currentTimeMillis() - inferenceStartedAt
                        val mappingStartedAt = System.currentTimeMillis()
                        val manifest = packedFrame.manifest
                        // Map each packed-canvas detection back into the source frame through
                        // the tile it overlaps most.
                        val reverseMappedCards = ArrayList<PokerImageProcessor.RecognizedCard>()
                        for (card in response.recognizedCards) {
                            val bounds = card.bounds
                            // Detection bounds are fractions of the square packed canvas, and
                            // multiplying by canvasSize (at least 1) gives pixel corners. Example:
                            // a canvas of 640 with x 0.1, y 0.1, width 0.05 and height 0.1 gives
                            // the packed box 64,64,96,128.
                            val canvasSize = manifest.canvasSize.coerceAtLeast(1).toFloat()
                            val packedBox = IntBox(
                                (bounds.x * canvasSize).toInt(),
                                (bounds.y * canvasSize).toInt(),
                                ((bounds.width + bounds.x) * canvasSize).toInt(),
                                ((bounds.height + bounds.y) * canvasSize).toInt(),
                            )
                            // The tile with the largest intersection area wins, and when no tile
                            // overlaps, every score is 0 and the first tile is taken. A card whose
                            // chosen tile yields no intersection, or that meets an empty tile
                            // list, gets no mapped card and is dropped.
                            val tile = manifest.tiles.maxByOrNull { candidate ->
                                TileMapper.intersection(packedBox, candidate.packedBBox)?.area ?: 0
                            }
                            val overlap = tile?.let { TileMapper.intersection(packedBox, it.packedBBox) }
                            val mappedCard =
                                if (tile != null && overlap != null) {
                                    val packedBBox = tile.packedBBox
                                    val sourceBBox = tile.sourceBBox
                                    // Only the overlapping part is mapped, so a box spilling past
                                    // its tile is cut at the tile edge. Each scale is source size
                                    // over packed size on that axis. Continuing the example, a
                                    // packed tile 0,0,320,320 with source tile 100,200,740,840 has
                                    // scale 2 on both axes, and the packed box maps to
                                    // 228,328,292,456. Each edge is then clamped into the source
                                    // tile.
                                    val scaleX = sourceBBox.width.toDouble() / packedBBox.width.coerceAtLeast(1)
                                    val scaleY = sourceBBox.height.toDouble() / packedBBox.height.coerceAtLeast(1)
                                    val sourceBox = IntBox(
                                        (sourceBBox.left + ((overlap.left - packedBBox.left) * scaleX).toInt())
                                            .coerceIn(sourceBBox.left, sourceBBox.right),
                                        (sourceBBox.top + ((overlap.top - packedBBox.top) * scaleY).toInt())
                                            .coerceIn(sourceBBox.top, sourceBBox.bottom),
                                        (sourceBBox.left + ((overlap.right - packedBBox.left) * scaleX).toInt())
                                            .coerceIn(sourceBBox.left, sourceBBox.right),
                                        (sourceBBox.top + ((overlap.bottom - packedBBox.top) * scaleY).toInt())
                                            .coerceIn(sourceBBox.top, sourceBBox.bottom),
                                    )
                                    // Source pixels become fractions of the full bitmap. With a
                                    // 1920 by 1080 bitmap, the example gives x 0.11875, y about
                                    // 0.3037, width about 0.0333 and height about 0.1185. A zero
                                    // size is treated as 1, which avoids division by zero.
                                    val safeWidth = input.bitmapWidth.coerceAtLeast(1)
                                    val safeHeight = input.bitmapHeight.coerceAtLeast(1)
                                    val mappedBounds = PokerImageProcessor.Bounds(
                                        sourceBox.left.toFloat() / safeWidth,
                                        sourceBox.top.toFloat() / safeHeight,
                                        sourceBox.width.toFloat() / safeWidth,
                                        sourceBox.height.toFloat() / safeHeight,
                                    )
                                    val areaType = tile.areaType
                                    // The card takes the tile's track id. It also takes the tile's
                                    // region id and area type, but only when they are not blank,
                                    // and otherwise stores null.
                                    card.copy(
                                        bounds = mappedBounds,
                                        sourceTrackId = tile.trackId,
                                        sourceRegionId = tile.sourceRegionId.takeIf { it.isNotBlank() },
                                        sourceAreaType = if (areaType != null && areaType.isNotBlank()) areaType else null,
                                    )
                                } else {
                                    null
                                }
                            if (mappedCard != null) {
                                reverseMappedCards.add(mappedCard)
                            }
                        }
                        // Drop cards that overlap an already kept card too much.
                        val deduplicatedCards = ArrayList<PokerImageProcessor.RecognizedCard>()
                        // Cards are visited in descending confidence, so a box is kept only if no
                        // card already kept has higher or equal confidence and overlaps it too
                        // much. The kept list is therefore independent of the detector's output
                        // order, except among ties.
                        for (card in reverseMappedCards.sortedWith(compareByDescending { it.confidence })) {
                            val duplicate = deduplicatedCards.any { kept ->
                                val keptBounds = kept.bounds
                                val cardBounds = card.bounds
                                val overlapWidth =
                                    (minOf(keptBounds.right, cardBounds.right) - maxOf(keptBounds.x, cardBounds.x))
                                        .coerceAtLeast(0.0f)
                                val overlapHeight =
                                    (minOf(keptBounds.bottom, cardBounds.bottom) - maxOf(keptBounds.y, cardBounds.y))
                                        .coerceAtLeast(0.0f)
                                val overlapArea = overlapWidth * overlapHeight
                                val unionArea =
                                    cardBounds.height * cardBounds.width + keptBounds.height * keptBounds.width - overlapArea
                                val iou = if (unionArea > 0.0f) overlapArea / unionArea else 0.0f
                                // A card is a duplicate when its IoU with a kept card is at least
                                // 0.45, or when at least 0.7 of its own area lies inside a kept
                                // card. The second test catches a small box nested in a large one,
                                // whose IoU is low. Example with equal heights and a kept box
                                // spanning x 0 to 0.2: a card at 0.1 to 0.2 has IoU 0.5 and is
                                // dropped. A card at 0.15 to 0.25 has IoU 0.2 and coverage 0.5, so
                                // it is kept.
                                if (iou >= 0.45f) {
                                    true
                                } else {
                                    val cardArea = cardBounds.height * cardBounds.width
                                    val coverage = if (cardArea > 0.0f) overlapArea / cardArea else 0.0f
                                    coverage >= 0.7f
                                }
                            }
                            if (!duplicate) {
                                deduplicatedCards.add(card)
                            }
                        }
                        val mappingElapsed = System.currentTimeMillis() - mappingStartedAt
                        // This is true when any manifest tile is an exit probe. recognizeCards
                        // uses it to decide whether eagle exclusion keys near cards are pruned,
                        // and the full-frame branch always passes true.
                        val hasCardInExitProbe = packedFrame.manifest.tiles.any { it.recordState == "exit_probe" }
                        // The processed bitmap feeds the suit, eagle, dragon and shishou stages,
                        // and the raw source bitmap feeds whiteboard detection. The packed canvas
                        // size only passes through into the enriched result.
                        val enrichedCards = recognizeCards(
                            bitmap = processedBitmap,
                            cards = deduplicatedCards,
                            frame = frame,
                            hasCardInExitProbe = hasCardInExitProbe,
                            colorSamples = input.shishouColorSamples,
                            rawSourceBitmap = input.shishouSourceBitmap,
                            usePackedProjection = input.shishouUsePackedProjection,
                            packedCanvasSize = input.shishouPackedCanvasSize,
                        )
                        val finalCards = enrichedCards.cards
                        val requestBuildStartedAt = System.currentTimeMillis()
                        val rawRecognizedCards = response.recognizedCards
                        // inferenceCall runs after enrichment, so its input holds both the raw
                        // packed-canvas detections and the final cards. Its returned map is used
                        // only inside the route timing report.
                        val modelRawResult = inferenceCall(
                            RecognitionInferenceInput(
                                packedFrame.bitmap,
                                frame.frameId,
                                frame.timestamp,
                                route,
                                frame.text,
                                "packed_canvas",
                                rawRecognizedCards,
                                finalCards,
                                null,
                            ),
                        )
                        val requestBuildElapsed = System.currentTimeMillis() - requestBuildStartedAt
                        // The native report is skipped when the shishou stage recorded a failure
                        // reason, including its skip reasons shishou_lua_unsupported and
                        // shishou_missing_source_pixels. A disabled shishou stage has null stats
                        // and does not block the report. A null nativeReportMs then empties the
                        // observed area types, probe resets and filtered cards for this frame.
                        val nativeReportMs =
                            if (enrichedCards.shishou?.failureReason == null) {
                                val metadata = metadataBuilder(
                                    finalCards,
                                    input.bitmapWidth,
                                    input.bitmapHeight,
                                    frame,
                                )
                                reportRecognition(
                                    cards = finalCards,
                                    sourceWidth = input.bitmapWidth,
                                    sourceHeight = input.bitmapHeight,
                                    processedBitmap = processedBitmap,
                                    route = routeKey,
                                    activeRegionsProvider = activeRegionsProvider,
                                    frame = frame,
                                    metadata = metadata,
                                )
                            } else {
                                null
                            }
                        // The request recorder runs only after a native report, and only if
                        // activeRegionsProvider still returns true when called a second time.
                        if (nativeReportMs != null && activeRegionsProvider()) {
                            shishouRequestRecorder(finalCards, input.bitmapWidth, input.bitmapHeight)
                        }
                        // Area types come from the manifest tiles: non-blank values only, each
                        // listed once, in first-seen order.
                        val observedAreaTypes: List<String> =
                            if (nativeReportMs != null) {
                                packedFrame.manifest.tiles
                                    .mapNotNull { tile -> tile.areaType }
                                    .filter { areaType -> areaType.isNotBlank() }
                                    .distinct()
                            } else {
                                emptyList()
                            }
                        val areaObservationAcks: List<SpecialAreaObservationAck> =
                            if (observedAreaTypes.isNotEmpty()) {
                                val tilesByAreaType = packedFrame.manifest.tiles
                                    .filter { tile ->
                                        val areaType = tile.areaType
                                        areaType != null && areaType.isNotBlank()
                                    }
                                    .groupBy { tile -> tile.areaType ?: "" }
                                // Each observed area type gets an ack, either the input's ack for
                                // that type or a fresh one stamped with the frame time and a count
                                // of 0. A card counts for the area when it shares a track id or
                                // non-blank region id with one of the area's tiles, or when its
                                // pixel box overlaps a tile's source box or the ack's own area
                                // box.
                                observedAreaTypes.map { areaType ->
                                    val ack = input.areaAcks[areaType]
                                        ?: SpecialAreaObservationAck(areaType, frame.timestamp, 0, null, null)
                                    val areaTiles = tilesByAreaType[areaType] ?: emptyList()
                                    // An ack keeps its own timestamp only when it is positive. For
                                    // example, an ack stamped 0 takes the frame timestamp instead.
                                    val observedAt = ack.timestampMs.takeIf { it > 0L } ?: frame.timestamp
                                    val cardCount = finalCards.count { card ->
                                        val inTile = areaTiles.any { tile ->
                                            val trackId = tile.trackId
                                            if (trackId != null && card.sourceTrackId == trackId) {
                                                true
                                            } else {
                                                val regionId = tile.sourceRegionId.takeIf { it.isNotBlank() }
                                                if (regionId != null && card.sourceRegionId == regionId) {
                                                    true
                                                } else {
                                                    intersects(
                                                        scaleBounds(card.bounds, input.bitmapWidth, input.bitmapHeight),
                                                        tile.sourceBBox,
                                                    )
                                                }
                                            }
                                        }
                                        if (inTile) {
                                            true
                                        } else {
                                            val areaBox = ack.areaBox
                                            areaBox != null && intersects(
                                                scaleBounds(card.bounds, input.bitmapWidth, input.bitmapHeight),
                                                areaBox,
                                            )
                                        }
                                    }
                                    ack.copy(timestampMs = observedAt, recognizedCount = cardCount)
                                }
                            } else {
                                emptyList()
                            }
                        // Acks go to cardSink one at a time, in observed-area order.
                        if (areaObservationAcks.isNotEmpty()) {
                            for (ack in areaObservationAcks) {
                                cardSink(ack)
                            }
                        }
                        // Exit probes that no recognized card covers are reported for reset.
                        val probeIdsToReset: Set<String> =
                            if (nativeReportMs != null) {
                                // A probe tile counts as covered only by a card that matches it by
                                // track id, region id or box overlap. When activePlayAreas is
                                // non-empty, the card's centre must also lie in one of those
                                // areas. Uncovered probes are reported by track id, falling back
                                // to a non-blank region id, and a probe with neither is left out.
                                val ignoredRegions = frame.ignoredRegions ?: emptyList()
                                packedFrame.manifest.tiles
                                    .filter { tile -> tile.recordState == "exit_probe" }
                                    .filter { tile ->
                                        finalCards.none { card ->
                                            val trackId = tile.trackId
                                            val matched =
                                                if (trackId != null && card.sourceTrackId == trackId) {
                                                    true
                                                } else {
                                                    val regionId = tile.sourceRegionId.takeIf { it.isNotBlank() }
                                                    if (regionId != null && card.sourceRegionId == regionId) {
                                                        true
                                                    } else {
                                                        intersects(
                                                            scaleBounds(card.bounds, input.bitmapWidth, input.bitmapHeight),
                                                            tile.sourceBBox,
                                                        )
                                                    }
                                                }
                                            matched && (ignoredRegions.isEmpty() || isInsideAnyRegion(card, ignoredRegions))
                                        }
                                    }
                                    .mapNotNull { tile -> tile.trackId ?: tile.sourceRegionId.takeIf { it.isNotBlank() } }
                                    .toSet()
                            } else {
                                emptySet()
                            }
                        // Reset ids are sent together as one set, and only when at least one exit
                        // probe is uncovered.
                        if (probeIdsToReset.isNotEmpty()) {
                            ackSink(probeIdsToReset)
                        }
                        // regionFilter runs only after a native report. Its output goes only into
                        // the route timing report and decides nothing here.
                        val filteredRecognizedCards =
                            if (nativeReportMs != null) {
                                regionFilter(frame, finalCards)
                            } else {
                                emptyList()
                            }
                        // Detection timings default to an empty map when the processor gave none.
                        // The inference report goes to eventSink with a copy of the raw list, and
                        // the route timing report goes to resultSink.
                        val detectionTimings = response.timing?.toMap() ?: emptyMap<Any?, Any?>()
                        eventSink(
                            ReportMaps.buildInferenceReport(
                                frame,
                                ArrayList(rawRecognizedCards),
                                finalCards,
                                processor.describe(),
                                inferenceElapsed,
                                "packed_canvas",
                                detectionTimings,
                            ),
                        )
                        resultSink(
                            ReportMaps.buildRouteTimingReport(
                                frame,
                                rawRecognizedCards,
                                finalCards,
                                processor.describe(),
                                inferenceElapsed,
                                mappingElapsed,
                                "packed_canvas",
                                modelRawResult,
                                quotaWaitMs,
                                requestBuildElapsed,
                                nativeReportMs,
                                observedAreaTypes,
                                areaObservationAcks,
                                filteredRecognizedCards,
                                detectionTimings,
                                enrichedCards.toMap(),
                            ),
                        )
                    }

                    is ErrorResponse -> {
                        // A model error still goes to inferenceCall, with empty card lists and the
                        // exception, so that the drop report can carry whatever map it returns.
                        errorReporter(
                            RecognitionDropReason.PACKED_MODEL_FAILED,
                            response.exception,
                        )
                        val modelRawResult =
                            inferenceCall(
                                RecognitionInferenceInput(
                                    packedFrame.bitmap,
                                    frame.frameId,
                                    frame.timestamp,
                                    route,
                                    frame.text,
                                    "packed_canvas",
                                    emptyList<Any?>(),
                                    emptyList<Any?>(),
                                    response.exception,
                                ),
                            )
                        resultSink(
                            ReportMaps.buildDropReport(
                                frame,
                                RecognitionDropReason.PACKED_MODEL_FAILED,
                                response.exception,
                                false,
                                null,
                                modelRawResult,
                                emptyExtrasProvider(),
                                0,
                            ),
                        )
                    }
                }
            }

            is FullFramePayloadHolder -> {
                // This route is fixed to FULL_FALLBACK and runs on the source bitmap directly.
                // Because no reverse mapping is needed, mappingElapsed measures only reading
                // recognizedCards.
                val route = RouteKey.FULL_FALLBACK
                val processor = host.routeProcessors()
                    .acquireRouteProcessorForBusiness(route)
                if (processor == null) {
                    errorReporter(RecognitionDropReason.PROCESSOR_MISSING, "full_fallback")
                    resultSink(
                        ReportMaps.buildDropReport(
                            frame,
                            RecognitionDropReason.PROCESSOR_MISSING,
                            "full_fallback",
                            false,
                            null,
                            null,
                            emptyExtrasProvider(),
                            0,
                        ),
                    )
                    return
                }
                val inferenceStartedAt = System.currentTimeMillis()
                val quotaWaitMs = frame.schedulerQuotaAvailableAtEpochMs?.let { grantedAt ->
                    (inferenceStartedAt - grantedAt).coerceAtLeast(0L)
                }
                val sourceBitmap = input.bitmap
                when (val response = processor.process(sourceBitmap)) {
                    is DetectionResponse -> {
                        val inferenceElapsed = System.currentTimeMillis() - inferenceStartedAt
                        val mappingStartedAt = System.currentTimeMillis()
                        val mappedCards = response.recognizedCards
                        val mappingElapsed = System.currentTimeMillis() - mappingStartedAt
                        // hasCardInExitProbe is forced true here and the canvas size is 0.0. The
                        // source bitmap also serves as the raw source for whiteboard detection.
                        val enrichedCards = recognizeCards(
                            bitmap = processedBitmap,
                            cards = mappedCards,
                            frame = frame,
                            hasCardInExitProbe = true,
                            colorSamples = input.shishouColorSamples,
                            rawSourceBitmap = sourceBitmap,
                            usePackedProjection = input.shishouUsePackedProjection,
                            packedCanvasSize = 0.0,
                        )
                        val modelMappedCards = enrichedCards.cards
                        val requestBuildStartedAt = System.currentTimeMillis()
                        val rawRecognizedCards = response.recognizedCards
                        val modelRawResult = inferenceCall(
                            RecognitionInferenceInput(
                                sourceBitmap,
                                frame.frameId,
                                frame.timestamp,
                                route,
                                frame.text,
                                "source_frame",
                                rawRecognizedCards,
                                modelMappedCards,
                                null,
                            ),
                        )
                        val requestBuildElapsed = System.currentTimeMillis() - requestBuildStartedAt
                        val nativeReportMs =
                            if (enrichedCards.shishou?.failureReason == null) {
                                val metadata = metadataBuilder(
                                    modelMappedCards,
                                    input.sourceWidth,
                                    input.sourceHeight,
                                    frame,
                                )
                                reportRecognition(
                                    cards = modelMappedCards,
                                    sourceWidth = input.sourceWidth,
                                    sourceHeight = input.sourceHeight,
                                    processedBitmap = processedBitmap,
                                    route = "full_fallback",
                                    activeRegionsProvider = activeRegionsProvider,
                                    frame = frame,
                                    metadata = metadata,
                                )
                            } else {
                                null
                            }
                        if (nativeReportMs != null && activeRegionsProvider()) {
                            shishouRequestRecorder(modelMappedCards, input.sourceWidth, input.sourceHeight)
                        }
                        // Without tiles, area types come from the requested types plus the keys of
                        // the incoming acks. Cards are counted only through each ack's area box,
                        // so an ack without a box always gets a count of 0.
                        val areaAcks = input.areaAcks
                        val observedAreaTypes: List<String> =
                            if (nativeReportMs != null) {
                                (input.requestedAreaTypes + areaAcks.keys)
                                    .filter { areaType -> areaType.isNotBlank() }
                                    .distinct()
                            } else {
                                emptyList()
                            }
                        val fullFrameAreaObservationAcks: List<SpecialAreaObservationAck> =
                            if (observedAreaTypes.isNotEmpty()) {
                                observedAreaTypes.map { areaType ->
                                    val ack = areaAcks[areaType]
                                        ?: SpecialAreaObservationAck(areaType, frame.timestamp, 0, null, null)
                                    val observedAt = ack.timestampMs.takeIf { it > 0L } ?: frame.timestamp
                                    val cardCount = modelMappedCards.count { card ->
                                        val areaBox = ack.areaBox
                                        areaBox != null && intersects(
                                            scaleBounds(card.bounds, input.sourceWidth, input.sourceHeight),
                                            areaBox,
                                        )
                                    }
                                    ack.copy(timestampMs = observedAt, recognizedCount = cardCount)
                                }
                            } else {
                                emptyList()
                            }
                        if (fullFrameAreaObservationAcks.isNotEmpty()) {
                            for (ack in fullFrameAreaObservationAcks) {
                                cardSink(ack)
                            }
                        }
                        // Active region ids are all sent for reset unless at least one card exists
                        // and, when activePlayAreas is non-empty, at least one card's centre lies
                        // in one of those areas. Example: two cards and no play areas count as
                        // covered, so nothing is sent. With no cards, the ids are always sent.
                        if (nativeReportMs != null) {
                            val activeRegionIds = input.activeRegionIds
                            if (activeRegionIds.isNotEmpty()) {
                                val ignoredRegions = frame.ignoredRegions ?: emptyList()
                                val covered = modelMappedCards.isNotEmpty() &&
                                    (ignoredRegions.isEmpty() ||
                                        modelMappedCards.any { card -> isInsideAnyRegion(card, ignoredRegions) })
                                if (!covered) {
                                    ackSink(activeRegionIds)
                                }
                            }
                        }
                        val filteredRecognizedCards =
                            if (nativeReportMs != null) {
                                regionFilter(frame, modelMappedCards)
                            } else {
                                emptyList()
                            }
                        val detectionTimings = response.timing?.toMap() ?: emptyMap<Any?, Any?>()
                        eventSink(
                            ReportMaps.buildInferenceReport(
                                frame,
                                ArrayList(rawRecognizedCards),
                                modelMappedCards,
                                processor.describe(),
                                inferenceElapsed,
                                "source_frame",
                                detectionTimings,
                            ),
                        )
                        resultSink(
                            ReportMaps.buildRouteTimingReport(
                                frame,
                                rawRecognizedCards,
                                modelMappedCards,
                                processor.describe(),
                                inferenceElapsed,
                                mappingElapsed,
                                "source_frame",
                                modelRawResult,
                                quotaWaitMs,
                                requestBuildElapsed,
                                nativeReportMs,
                                observedAreaTypes,
                                fullFrameAreaObservationAcks,
                                filteredRecognizedCards,
                                detectionTimings,
                                enrichedCards.toMap(),
                            ),
                        )
                    }

                    is ErrorResponse -> {
                        errorReporter(
                            RecognitionDropReason.FULL_MODEL_FAILED,
                            response.exception,
                        )
                        val modelRawResult =
                            inferenceCall(
                                RecognitionInferenceInput(
                                    sourceBitmap,
                                    frame.frameId,
                                    frame.timestamp,
                                    route,
                                    frame.text,
                                    "source_frame",
                                    emptyList<Any?>(),
                                    emptyList<Any?>(),
                                    response.exception,
                                ),
                            )
                        resultSink(
                            ReportMaps.buildDropReport(
                                frame,
                                RecognitionDropReason.FULL_MODEL_FAILED,
                                response.exception,
                                false,
                                null,
                                modelRawResult,
                                emptyExtrasProvider(),
                                0,
                            ),
                        )
                    }
                }
            }

            is ErrorPayload -> {
                // Error payloads carry their own drop reason and detail. Unlike the other drop
                // reports, their extras are null rather than emptyExtrasProvider().
                errorReporter(input.reason, input.detail)
                resultSink(
                    ReportMaps.buildDropReport(
                        frame,
                        input.reason,
                        input.detail,
                        false,
                        null,
                        null,
                        null,
                        0,
                    ),
                )
            }
        }
    }

    /**
     * Applies the enrichment stages in a fixed order, each stage feeding its card list to the
     * next: suit, eagle scan, dragon classifier, whiteboard classifier, whiteboard region
     * assignment, then shishou. The returned value bundles the final cards with each stage's
     * stats. Those stats are zero or disabled stats for stages that had no pixels or were off, and
     * null for shishou when disabled. It also carries the suit and eagle elapsed times.
     */
    private fun recognizeCards(
        bitmap: Bitmap?,
        cards: List<PokerImageProcessor.RecognizedCard>,
        frame: RouteFrameDiagnosticContext,
        hasCardInExitProbe: Boolean,
        colorSamples: List<ActiveRegion>,
        rawSourceBitmap: Bitmap?,
        usePackedProjection: Boolean,
        packedCanvasSize: Double,
    ): EnrichedRecognitionCards {
        val config = configProvider()
        // With no pixels at all and shishou off, there is nothing to run. The cards come back
        // unchanged, every stat and timing is null, and the canvas size is 0.0 whatever
        // packedCanvasSize was.
        if (bitmap == null && rawSourceBitmap == null && !config.shishouCardEnabled) {
            return EnrichedRecognitionCards(cards, null, null, null, null, null, 0.0, null)
        }
        var mappedCardsForSuit: List<PokerImageProcessor.RecognizedCard> = cards
        // Whiteboard detection needs both the input's packed-projection flag and the config
        // switch. Both routes pass the flag from the frame input.
        val whiteboardAllowed = usePackedProjection && config.whiteboardCardEnabled
        val suitDetectionStartedAt = System.currentTimeMillis()
        // All suit work needs the processed bitmap and at least one card. Otherwise the cards
        // enter the eagle stage unchanged.
        if (bitmap != null) {
            val collectDiagnostics = debugEnabledProvider()
            if (cards.isNotEmpty()) {
                // With suit recognition disabled, the cards keep their labels and only gain a
                // disabled_by_preprocess_lua diagnostic when debug is on.
                if (!config.enabled) {
                    if (collectDiagnostics) {
                        mappedCardsForSuit = cards.map { card ->
                            card.copy(
                                suitDiagnostics = CardLabelHelper.buildDiagnostics(
                                    "disabled_by_preprocess_lua",
                                    card.suit,
                                    card.isWildJoker,
                                    config,
                                    emptyList(),
                                ),
                            )
                        }
                    }
                } else {
                    mappedCardsForSuit = cards.map { source ->
                        var card = source
                        val trace = if (collectDiagnostics) ArrayList<PokerImageProcessor.SuitRecognitionAttempt>() else null
                        // Labels D and X skip suit work. For other labels, a wild-joker match wins
                        // first, a suit already set by the detector is kept second, and otherwise
                        // the colour detectors run. trace is non-null only in debug mode and is
                        // handed to every detectSuit call and then into the diagnostics.
                        if (card.originalLabel != "D" && card.originalLabel != "X") {
                            if (config.wildJokerEnabled &&
                                CardLabelHelper.detectSuit(bitmap, card, 3, "wild_joker", trace, config) != null
                            ) {
                                // A wild-joker match clears the suit and marks the card, even when
                                // the detector had already assigned a suit.
                                card = card.copy(
                                    suit = null,
                                    isWildJoker = true,
                                    suitDiagnostics = trace?.let {
                                        CardLabelHelper.buildDiagnostics("wild_joker_matched", null, true, config, it)
                                    },
                                )
                            } else if (card.suit != null) {
                                if (trace != null) {
                                    card = card.copy(
                                        suitDiagnostics = CardLabelHelper.buildDiagnostics(
                                            "preclassified",
                                            card.suit,
                                            card.isWildJoker,
                                            config,
                                            trace,
                                        ),
                                    )
                                }
                            } else {
                                // Red labels try the red suit colour first, black labels the black one.
                                val suit = runCatching {
                                    // Labels starting with R try colour 1 then 2, and labels
                                    // starting with B try 2 then 1. Any other first character
                                    // yields null without detection. runCatching swallows any
                                    // exception from detection and turns it into no suit.
                                    val primaryColor = when (card.originalLabel.firstOrNull()) {
                                        'R' -> 1
                                        'B' -> 2
                                        else -> return@runCatching null
                                    }
                                    CardLabelHelper.detectSuit(bitmap, card, primaryColor, "suit", trace, config)
                                        ?: CardLabelHelper.detectSuit(
                                            bitmap,
                                            card,
                                            if (primaryColor == 1) 2 else 1,
                                            "suit",
                                            trace,
                                            config,
                                        )
                                }.getOrNull()
                                // Without tracing, a failed detection leaves the card untouched.
                                // With tracing, the card always gets diagnostics recording either
                                // unknown or suit_matched.
                                if (trace == null) {
                                    if (suit != null) {
                                        card = card.copy(suit = suit)
                                    }
                                } else {
                                    card = card.copy(
                                        suit = suit,
                                        suitDiagnostics = CardLabelHelper.buildDiagnostics(
                                            if (suit == null) "unknown" else "suit_matched",
                                            suit,
                                            false,
                                            config,
                                            trace,
                                        ),
                                    )
                                }
                            }
                        } else if (trace != null) {
                            card = card.copy(
                                suitDiagnostics = CardLabelHelper.buildDiagnostics(
                                    "not_applicable_joker",
                                    card.suit,
                                    false,
                                    config,
                                    trace,
                                ),
                            )
                        }
                        card
                    }
                }
            }
        }
        // Exclusion boxes arrive in frame coordinates and are rescaled to the bitmap.
        val eagleExclusionBoxes: IntArray =
            if (bitmap == null) {
                IntArray(0)
            } else {
                val boxes = frame.eagleExclusionBoxes
                val sourceWidth = frame.width
                val sourceHeight = frame.height
                val width = bitmap.width
                val height = bitmap.height
                // Any non-positive frame or bitmap dimension disables exclusion boxes. Equal sizes
                // pass the array through as given, without clamping or dropping.
                if (sourceWidth > 0 && sourceHeight > 0 && width > 0 && height > 0) {
                    if (sourceWidth != width || sourceHeight != height) {
                        val scaled = ArrayList<Int>(boxes.size)
                        var index = 0
                        // Boxes are flat left, top, right, bottom quads, and a trailing partial
                        // quad is ignored. Each edge is clamped to the frame and empty boxes are
                        // dropped. Left and top are rounded down and right and bottom rounded up,
                        // so the scaled box covers the original. Example: with a 1920 by 1080
                        // frame and a 960 by 540 bitmap, box 101,51,203,105 becomes 50,25,102,53.
                        while (index + 3 < boxes.size) {
                            val left = boxes[index].coerceIn(0, sourceWidth)
                            val top = boxes[index + 1].coerceIn(0, sourceHeight)
                            val right = boxes[index + 2].coerceIn(0, sourceWidth)
                            val bottom = boxes[index + 3].coerceIn(0, sourceHeight)
                            if (right > left && bottom > top) {
                                scaled.add((left * width.toLong() / sourceWidth).toInt())
                                scaled.add((top * height.toLong() / sourceHeight).toInt())
                                scaled.add(((right * width.toLong() + sourceWidth - 1L) / sourceWidth).toInt())
                                scaled.add(((bottom * height.toLong() + sourceHeight - 1L) / sourceHeight).toInt())
                            }
                            index += 4
                        }
                        scaled.toIntArray()
                    } else {
                        boxes
                    }
                } else {
                    IntArray(0)
                }
            }
        // Pixel keys are row-major indices; rescale them from frame to bitmap size.
        var eagleExclusionKeys: Set<Int> =
            if (config.eagleCardEnabled && bitmap != null) {
                val keys = frame.eagleExclusionKeys
                val sourceWidth = frame.width
                val sourceHeight = frame.height
                val width = bitmap.width
                val height = bitmap.height
                if (sourceWidth > 0 && sourceHeight > 0 && width > 0 && height > 0) {
                    if (keys.isNotEmpty() && (sourceWidth != width || sourceHeight != height)) {
                        // Each key is split into a frame row and column, each is scaled with
                        // truncation, and they are recombined with the bitmap width. Example: from
                        // 1920 by 1080 to 960 by 540, key 19300 is row 10, column 100 and becomes
                        // row 5, column 50, giving key 4850. Negative keys and rows past the frame
                        // height are dropped, and neighbouring keys can merge when downscaling.
                        keys.mapNotNullTo(HashSet()) { key ->
                            val row = key / sourceWidth
                            if (key >= 0 && row < sourceHeight) {
                                val column = ((key % sourceWidth).toLong() * width / sourceWidth).toInt()
                                (row.toLong() * height / sourceHeight).toInt() * width + column
                            } else {
                                null
                            }
                        }
                    } else {
                        keys
                    }
                } else {
                    emptySet()
                }
            } else {
                emptySet()
            }
        val eagleDetectionStartedAt = System.currentTimeMillis()
        val eagleDetection: EagleCardDetectionModel
        if (bitmap == null) {
            // Without a processed bitmap, the eagle stage is skipped and records disabled zero
            // stats.
            eagleDetection = EagleCardDetectionModel(mappedCardsForSuit, CardDetectionStats())
        } else {
            val eagleCardEnabled = config.eagleCardEnabled
            val width = bitmap.width
            val height = bitmap.height
            // Pruning runs only when the frame has an exit probe and both keys and cards are
            // present. Keys are read as row-major bitmap indices, and a key is removed when its
            // pixel lies within the margin of any card box. E and L cards, and cards with
            // non-finite or non-positive bounds, are ignored. Margin example: a 1920-wide bitmap
            // gives ceil(1920 / 378) + 48 = 6 + 48 = 54 pixels.
            if (hasCardInExitProbe && eagleExclusionKeys.isNotEmpty() && mappedCardsForSuit.isNotEmpty() &&
                width > 0 && height > 0
            ) {
                // Pixels near already recognized cards are not scanned again.
                val margin = ceil(maxOf(width, height) / 378.0).toInt() + 48
                val occupiedBounds = mappedCardsForSuit
                    .filter { card -> card.originalLabel != "E" && card.originalLabel != "L" }
                    .map { card -> card.bounds }
                    .filter { bounds ->
                        bounds.x.isFinite() && bounds.y.isFinite() &&
                            bounds.width.isFinite() && bounds.height.isFinite() &&
                            bounds.width > 0.0f && bounds.height > 0.0f
                    }
                eagleExclusionKeys = eagleExclusionKeys.filterTo(HashSet()) { key ->
                    val x = (key % width).toFloat()
                    val y = (key / width).toFloat()
                    occupiedBounds.none { bounds ->
                        x >= bounds.x * width - margin &&
                            x < (bounds.width + bounds.x) * width + margin &&
                            y >= bounds.y * height - margin &&
                            y < (bounds.height + bounds.y) * height + margin
                    }
                }
            }
            // With eagle off, the cards pass through with zero stats. The rescaled exclusion boxes
            // are still handed to the dragon classifier.
            if (!eagleCardEnabled) {
                eagleDetection = EagleCardDetectionModel(mappedCardsForSuit, CardDetectionStats())
            } else {
                val scanWidth = bitmap.width
                val scanHeight = bitmap.height
                if (scanWidth > 0 && scanHeight > 0) {
                    var scanError: String? = null
                    val scan = try {
                        // The pixel source gets a lambda that copies the whole bitmap row-major,
                        // with the bitmap width as stride. Any Throwable from the scan is caught
                        // and recorded as the simple class name and message. An empty, enabled
                        // result replaces it, so the frame continues without eagle hits.
                        EagleDetector.detect(
                            scanWidth,
                            scanHeight,
                            PixelSource(scanWidth) {
                                IntArray(bitmap.width * bitmap.height).also { pixels ->
                                    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
                                }
                            },
                            eagleExclusionBoxes,
                            eagleExclusionKeys,
                        )
                    } catch (e: Throwable) {
                        scanError = "${e.javaClass.simpleName}: ${e.message ?: ""}"
                        EagleScanResult(emptyList(), CardDetectionStats(enabled = true))
                    }
                    // Hits are wrapped as card regions with 1.0f and overlapping regions are
                    // removed. The surviving count overwrites hitCount, and replaceCardsInRegions
                    // then runs with label E, -2 and the scan size.
                    val hits = CardRegionUtils.removeOverlapping(ArrayList(scan.hits.map { hit -> CardRegion(hit, 1.0f) }))
                    val stats = scan.stats.copy(hitCount = hits.size, failureReason = scanError)
                    eagleDetection = EagleCardDetectionModel(
                        CardRegionUtils.replaceCardsInRegions(mappedCardsForSuit, hits, "E", -2, scanWidth, scanHeight),
                        stats,
                    )
                } else {
                    // A bitmap with a zero dimension records an enabled stage with no scan and no
                    // failure reason.
                    eagleDetection = EagleCardDetectionModel(mappedCardsForSuit, CardDetectionStats(enabled = true))
                }
            }
        }
        val dragonDetectionStartedAt = System.currentTimeMillis()
        val dragonDetection =
            if (bitmap == null) {
                EagleCardDetectionModel(eagleDetection.cards, CardDetectionStats())
            } else {
                // The dragon classifier works on the eagle output with the rescaled exclusion
                // boxes. With no processed bitmap, the cards pass through with zero stats.
                dragonClassifier.classify(bitmap, eagleDetection.cards, config.dragonCardEnabled, eagleExclusionBoxes)
            }
        val whiteboardDetection: WhiteboardCardDetectionModel
        if (rawSourceBitmap == null) {
            whiteboardDetection = WhiteboardCardDetectionModel(
                dragonDetection.cards,
                WhiteboardOverlayDetectionStats(
                    enabled = whiteboardAllowed,
                    unavailableReason = if (whiteboardAllowed) "source_frame_unavailable" else null,
                ),
            )
        } else {
            val cardsForWhiteboard = dragonDetection.cards
            val regionBoxes = colorSamples.map { region -> region.bbox }
            val width = rawSourceBitmap.width
            val height = rawSourceBitmap.height
            // Padding scales with the raw frame width as round(width * 16 / 1918), so a width of
            // 1918 gives 16 and 959 gives 8. Each colour-sample box is grown by it, clamped to the
            // frame and dropped if empty, and duplicates are removed before flattening into quads.
            val padding = (width * 16.0 / 1918).roundToInt()
            val candidateAreas = regionBoxes
                .filter { box -> !box.isEmpty }
                .mapNotNull { box ->
                    val left = (box.left - padding).coerceIn(0, width)
                    val top = (box.top - padding).coerceIn(0, height)
                    val right = (box.right + padding).coerceIn(0, width)
                    val bottom = (box.bottom + padding).coerceIn(0, height)
                    if (right > left && bottom > top) listOf(left, top, right, bottom) else null
                }
                .distinct()
                .flatten()
                .toIntArray()
            if (!whiteboardAllowed) {
                // When whiteboard detection is not allowed, the cards are kept and disabled stats
                // are recorded, even though candidate areas were already built.
                whiteboardDetection = WhiteboardCardDetectionModel(cardsForWhiteboard, WhiteboardOverlayDetectionStats())
            } else {
                // The classifier stays locked for the whole prediction. The quads are clamped
                // again to the bitmap and empty ones dropped. With none left, the classifier is
                // not called and the stats hold only the elapsed time. The same area array is
                // passed to detect twice.
                val prediction = synchronized(whiteboardClassifier) {
                    val startedNanos = System.nanoTime()
                    require(candidateAreas.size % 4 == 0) { "Candidate areas must contain LTRB quads" }
                    val clampedAreas = candidateAreas.asList().chunked(4).flatMap { quad ->
                        val left = quad[0].coerceIn(0, rawSourceBitmap.width)
                        val top = quad[1].coerceIn(0, rawSourceBitmap.height)
                        val right = quad[2].coerceIn(0, rawSourceBitmap.width)
                        val bottom = quad[3].coerceIn(0, rawSourceBitmap.height)
                        if (right > left && bottom > top) listOf(left, top, right, bottom) else emptyList()
                    }.toIntArray()
                    if (clampedAreas.isEmpty()) {
                        WhiteboardPrediction(
                            emptyList(),
                            WhiteboardOverlayDetectionStats(
                                enabled = true,
                                predictMs = WhiteboardCardClassifier.elapsedMsSince(startedNanos),
                            ),
                        )
                    } else {
                        val result = whiteboardClassifier.detect(rawSourceBitmap, clampedAreas, clampedAreas)
                        // The recorded predict time covers the whole locked section, timed from
                        // before the clamping, and replaces the classifier's own total.
                        val stats = WhiteboardOverlayDetectionStats.withPredictMs(
                            result.stats,
                            WhiteboardCardClassifier.elapsedMsSince(startedNanos),
                        )
                        WhiteboardPrediction(result.cards, stats)
                    }
                }
                // Whiteboard hits go through replaceCardsInRegions with label W, -4 and the raw
                // frame size.
                whiteboardDetection = WhiteboardCardDetectionModel(
                    CardRegionUtils.replaceCardsInRegions(
                        cardsForWhiteboard,
                        prediction.cards,
                        "W",
                        -4,
                        rawSourceBitmap.width,
                        rawSourceBitmap.height,
                    ),
                    prediction.stats,
                )
            }
        }
        val mappedWithFinalFeatures = whiteboardDetection.cards
        // Without a raw source bitmap, both sizes are 0, so every W centre and padding below
        // collapse to 0.
        val frameWidth = rawSourceBitmap?.width ?: 0
        val frameHeight = rawSourceBitmap?.height ?: 0
        // Whiteboard cards take the identity of the nearest active region around them.
        val withSpecialRegions =
            mappedWithFinalFeatures.map { source ->
                var card = source
                // The card centre is converted to raw-frame pixels and matched against sample
                // boxes grown by the same width-based padding. Among the matches, the box whose
                // centre is nearest by squared distance wins, and ties keep the earliest. Example:
                // for centre 500,300 with box centres 510,300 and 480,320, the squared distances
                // are 100 and 800, so the first box wins.
                if (card.originalLabel == "W") {
                    val centerX = card.bounds.centerX * frameWidth
                    val centerY = card.bounds.centerY * frameHeight
                    val padding = (frameWidth * 16.0 / 1918).roundToInt()
                    val region = colorSamples
                        .filter { candidate ->
                            val bbox = candidate.bbox
                            centerX >= bbox.left - padding && centerX < bbox.right + padding &&
                                centerY >= bbox.top - padding && centerY < bbox.bottom + padding
                        }
                        .minWithOrNull(
                            compareBy { candidate ->
                                val bbox = candidate.bbox
                                val dx = (bbox.left + bbox.right) / 2f - centerX
                                val dy = (bbox.top + bbox.bottom) / 2f - centerY
                                dx * dx + dy * dy
                            },
                        )
                    if (region != null) {
                        card = card.copy(
                            sourceTrackId = region.trackId,
                            sourceRegionId = region.regionId,
                            sourceAreaType = region.areaType,
                        )
                    }
                }
                card
            }
        val shishouDetection: EagleCardDetectionModel? =
            if (config.shishouCardEnabled) {
                // Support is decided once per VM under its lock and cached in shishouSupported.
                // Missing bytecode or a VM that cannot be created gives false without caching. The
                // probe runs with the engine's instruction hook set, and the Lua stack top is
                // restored in finally whatever happens.
                val engine = WhiteboardCardConfig.getInstance().vm
                // Asks the loaded Lua policy once whether it supports shishou wild cards.
                val shishouSupported = synchronized(engine.lock) {
                    // Ten or more failures give false before the cache is read, so even a cached
                    // true is ignored once failures reach ten.
                    if (engine.failureCount >= 10) return@synchronized false
                    val cached = engine.shishouSupported
                    if (cached != null) return@synchronized cached
                    val scriptBytes = engine.bytecode ?: return@synchronized false
                    val state = engine.ensureVm(scriptBytes) ?: return@synchronized false
                    val top = LuaJni.getTop(state)
                    try {
                        LuaJni.setInstructionHook(state, engine.hookMask)
                        // The script returns the answer of shishou_laizi_capability when that
                        // function exists. Otherwise it requires game_logic.process_player_cards
                        // and utils.CARD_ORDER. It then wraps process_player_cards so that a
                        // single point whose base_card is Y returns nothing, adds Y to CARD_ORDER
                        // and returns true. These changes stay in the VM's globals after the
                        // probe.
                        val bytecode = LuaJni.compileAndDump(
                            "local capability = shishou_laizi_capability\nif type(capability) == \"function\" then\n    local answer = capability({})\n    return type(answer) == \"table\" and answer.supported == true\nend\nif type(game_logic) ~= \"table\" or type(game_logic.process_player_cards) ~= \"function\"\n    or type(utils) ~= \"table\" or type(utils.CARD_ORDER) ~= \"table\" then\n    return false\nend\nlocal process = game_logic.process_player_cards\ngame_logic.process_player_cards = function(points, ...)\n    if type(points) == \"table\" and #points == 1 and points[1].base_card == \"Y\" then return end\n    return process(points, ...)\nend\nutils.CARD_ORDER.Y = 19\nreturn true",
                        )
                        // Support needs every step to succeed: compile, load with status 0,
                        // protected call with status 0, and a result of type code 1 that is true.
                        // Any failure is also cached as false.
                        val supported = bytecode != null &&
                            LuaJni.loadBytecode(state, bytecode) == 0 &&
                            LuaJni.pcall(state, 0, 1) == 0 &&
                            LuaJni.getType(state, -1) == 1 &&
                            LuaJni.toBoolean(state, -1)
                        engine.shishouSupported = supported
                        supported
                    } finally {
                        LuaJni.setTop(state, top)
                    }
                }
                // An unsupported policy is checked before missing pixels, so a frame without a
                // processed bitmap under an unsupported policy reports shishou_lua_unsupported.
                // Either skip leaves the cards unchanged but sets a failure reason, which makes
                // dispatch skip the native report.
                val skipReason = when {
                    !shishouSupported -> "shishou_lua_unsupported"
                    bitmap == null -> "shishou_missing_source_pixels"
                    else -> null
                }
                if (skipReason != null) {
                    EagleCardDetectionModel(
                        withSpecialRegions,
                        CardDetectionStats(enabled = true, failureReason = skipReason),
                    )
                } else {
                    // checkNotNull cannot fail here, because a null bitmap has already produced a
                    // skip reason above.
                    shishouClassifier.classify(checkNotNull(bitmap), withSpecialRegions, colorSamples)
                }
            } else {
                null
            }
        // With shishou off, the region-assigned cards are the result. Suit time covers suit work
        // plus exclusion rescaling, and eagle time covers key pruning and the eagle scan. The
        // dragon, whiteboard and shishou stages are not timed here.
        val processedCards = shishouDetection?.cards ?: withSpecialRegions
        val suitElapsedMs = eagleDetectionStartedAt - suitDetectionStartedAt
        val eagleElapsedMs = dragonDetectionStartedAt - eagleDetectionStartedAt
        return EnrichedRecognitionCards(
            processedCards,
            suitElapsedMs,
            eagleElapsedMs,
            eagleDetection.stats,
            dragonDetection.stats,
            whiteboardDetection.stats,
            packedCanvasSize,
            shishouDetection?.stats,
        )
    }

    private companion object {
        /**
         * Turns fractional bounds into pixel edges for the given size, truncating toward zero and
         * treating a size below 1 as 1. Example: x 0.1 and right 0.2 at width 1920 give 192 and
         * 384.
         */
        private fun scaleBounds(
            bounds: PokerImageProcessor.Bounds,
            sourceWidth: Int,
            sourceHeight: Int,
        ): IntBox {
            val safeSourceWidth = sourceWidth.coerceAtLeast(1).toFloat()
            val safeSourceHeight = sourceHeight.coerceAtLeast(1).toFloat()
            return IntBox(
                left = (bounds.x * safeSourceWidth).toInt(),
                top = (bounds.y * safeSourceHeight).toInt(),
                right = (bounds.right * safeSourceWidth).toInt(),
                bottom = (bounds.bottom * safeSourceHeight).toInt(),
            )
        }

        /**
         * Tests only the card centre against each fractional rectangle, left and top inclusive,
         * right and bottom exclusive. A card with x 0.1 and width 0.2 has centre 0.2, so it lies
         * in a region starting at x 0.2 with width 0.1 but not in one starting at 0.0 with width
         * 0.2.
         */
        private fun isInsideAnyRegion(
            card: PokerImageProcessor.RecognizedCard,
            regions: List<NativeRelativeRect>,
        ): Boolean {
            val centerX = card.bounds.x + card.bounds.width / 2f
            val centerY = card.bounds.y + card.bounds.height / 2f
            return regions.any { region ->
                centerX >= region.x &&
                    centerX < region.x + region.width &&
                    centerY >= region.y &&
                    centerY < region.y + region.height
            }
        }

        /**
         * Needs a positive overlap on both axes, so boxes that only share an edge do not
         * intersect. For example, a right edge of 100 against a left edge of 100 gives no overlap.
         */
        private fun intersects(box: IntBox, other: IntBox): Boolean {
            val overlapLeft = maxOf(box.left, other.left)
            val overlapTop = maxOf(box.top, other.top)
            val overlapRight = minOf(box.right, other.right)
            val overlapBottom = minOf(box.bottom, other.bottom)
            return overlapRight > overlapLeft && overlapBottom > overlapTop
        }
    }
}

// The frame context, route processor and stats under the names this pipeline reads them by.
private val RouteFrameDiagnosticContext.frameId: Long get() = frameIndex
private val RouteFrameDiagnosticContext.timestamp: Long get() = timestampMs
private val RouteFrameDiagnosticContext.text: String? get() = planType
private val RouteFrameDiagnosticContext.width: Int get() = frameWidth
private val RouteFrameDiagnosticContext.height: Int get() = frameHeight
/**
 * The quota wait in dispatch is measured from this executor start stamp, so a missing stamp gives
 * a null wait.
 */
private val RouteFrameDiagnosticContext.schedulerQuotaAvailableAtEpochMs: Long? get() = executorStartedAtMs
/**
 * Null search areas read as an empty array, which means no exclusion boxes.
 */
private val RouteFrameDiagnosticContext.eagleExclusionBoxes: IntArray get() = specialCardSearchAreas ?: IntArray(0)
@Suppress("UNCHECKED_CAST")
private val RouteFrameDiagnosticContext.eagleExclusionKeys: Set<Int> get() = eagleSuppressedPixelKeys as Set<Int>
/**
 * The active play areas are read under this name, and dispatch requires card centres inside them
 * for coverage whenever the list is non-empty.
 */
@Suppress("UNCHECKED_CAST")
private val RouteFrameDiagnosticContext.ignoredRegions: List<NativeRelativeRect> get() = activePlayAreas as List<NativeRelativeRect>
private fun ModelEntry.describe(): Map<*, *> = attributes
private val WhiteboardPrediction.cards: List<CardRegion> get() = hits
private val SpecialCardScanStats.failureReason: String? get() = error

/**
 * Rebuilds the scan stats with every other field kept, replacing only the hit count and the error.
 */
private fun SpecialCardScanStats.copy(hitCount: Int, failureReason: String?) = SpecialCardScanStats(
    enabled, copyMs, maskMs, searchMs, roiCount, roiPixels, componentCount, suppressedComponentCount,
    candidateCount, windowCount, hitCount, failureReason, eagleBadgeSearch, bitmapDirectRead,
)

/** Scan stats of a stage that found nothing: zero counters, [enabled] and an optional failure reason. */
private object CardDetectionStats {
    operator fun invoke(enabled: Boolean = false, failureReason: String? = null) =
        SpecialCardScanStats(enabled, 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0L, 0, failureReason, null, null)
}

/** Whiteboard stats as this pipeline records them: the predict time is the stage's total time. */
private object WhiteboardOverlayDetectionStats {
    /**
     * The unavailable reason becomes skippedReason and the predict time becomes totalMs, while the
     * other fields take their WhiteboardStats defaults.
     */
    operator fun invoke(enabled: Boolean = false, unavailableReason: String? = null, predictMs: Double = 0.0) =
        WhiteboardStats(enabled = enabled, totalMs = predictMs, skippedReason = unavailableReason)

    /**
     * Used after a real prediction to replace the classifier's own total with the time of the
     * locked section.
     */
    fun withPredictMs(stats: WhiteboardStats, predictMs: Double) = stats.copy(totalMs = predictMs)
}
