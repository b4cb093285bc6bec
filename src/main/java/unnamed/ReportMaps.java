/*
 * Turns preprocessing, packing-plan and card-recognition results into nested, insertion-ordered
 * maps that serve as diagnostic reports. Small converters (boxes, canonical frames, recognized
 * cards, preprocess metrics) turn single objects into flat maps, and the four report builders
 * assemble those into larger reports. buildDropReport and buildRouteTimingReport begin from the
 * context's own diagnostic map and add keys to it, while buildInferenceReport and
 * buildPackingPlanReport build fresh maps. firstPresent and sectionTotalMs read values out of
 * loosely typed maps whose keys or value types may be missing. Card lists in the reports hold at
 * most 80 entries and manifest tiles at most 32, while the count fields report full sizes.
 */
package unnamed;

import com.velvitix.pokerrecorder.runtime.preprocess.CanonicalPackingFrame;
import com.velvitix.pokerrecorder.runtime.preprocess.IntBox;
import com.velvitix.pokerrecorder.runtime.preprocess.PackedTile;
import com.velvitix.pokerrecorder.runtime.preprocess.PackingCandidateSummary;
import com.velvitix.pokerrecorder.runtime.preprocess.PackingDecision;
import com.velvitix.pokerrecorder.runtime.preprocess.PackingManifest;
import com.velvitix.pokerrecorder.runtime.preprocess.PackingPlanResult;
import com.velvitix.pokerrecorder.runtime.preprocess.PreprocessMetrics;
import com.velvitix.pokerrecorder.runtime.preprocess.SpecialAreaObservationAck;
import com.velvitix.pokerrecorder.service.PokerImageProcessor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

/**
 * A holder of static helpers only, with no fields, so every call works only on its arguments and
 * the maps it builds.
 */
public final class ReportMaps {

    /**
     * Copies the six box values in a fixed key order; width and height come from the box's own
     * getters rather than being worked out here from the edges.
     */
    public static LinkedHashMap boxToMap(IntBox box) {
        return MapsKt.linkedMapOf(new Pair[]{
                new Pair("left", box.getLeft()),
                new Pair("top", box.getTop()),
                new Pair("right", box.getRight()),
                new Pair("bottom", box.getBottom()),
                new Pair("width", box.getWidth()),
                new Pair("height", box.getHeight())
        });
    }

    /**
     * Copies the canonical frame's class, side limits, both scales and clamped flag, so that
     * frames read the same wherever they are embedded in a report.
     */
    public static LinkedHashMap frameToMap(CanonicalPackingFrame frame) {
        return MapsKt.linkedMapOf(new Pair[]{
                new Pair("frameClass", frame.getFrameClass()),
                new Pair("longSideLimit", frame.getLongSideLimit()),
                new Pair("shortSideLimit", frame.getShortSideLimit()),
                new Pair("fitScale", frame.getFitScale()),
                new Pair("scale", frame.getScale()),
                new Pair("clamped", frame.getClamped())
        });
    }

    /**
     * Flattens a recognized card into its labels, confidence, class id, suit and wild-joker flag,
     * with its bounds nested as an x, y, width and height map; every card entry in the inference
     * and route-timing reports goes through this method.
     */
    public static LinkedHashMap cardToMap(PokerImageProcessor.RecognizedCard card) {
        return MapsKt.linkedMapOf(new Pair[]{
                new Pair("label", card.getLabel()),
                new Pair("originalLabel", card.getOriginalLabel()),
                new Pair("confidence", card.getConfidence()),
                new Pair("classId", card.getClassId()),
                new Pair("suit", card.getSuit()),
                new Pair("wildJoker", card.isWildJoker()),
                new Pair("bounds", MapsKt.linkedMapOf(new Pair[]{
                        new Pair("x", card.getBounds().getX()),
                        new Pair("y", card.getBounds().getY()),
                        new Pair("width", card.getBounds().getWidth()),
                        new Pair("height", card.getBounds().getHeight())
                }))
        });
    }

    /**
     * Builds the report for a frame whose recognition was dropped, by adding cadence, reason,
     * message, stage, optional samples and elapsed time on top of the context's diagnostic map.
     * Only bits 0x20, 0x80 and 0x100 of mask are read. For example, mask 0xA0 sets dropStage to
     * "after_preprocess" and discards modelInputSample, while runtimeState and the other arguments
     * are used as passed.
     */
    public static LinkedHashMap buildDropReport(
            RouteFrameDiagnosticContext context,
            RecognitionDropReason reason,
            String message,
            boolean inferenceBusy,
            String dropStage,
            Map modelInputSample,
            Map runtimeState,
            int mask
    ) {
        // Each set bit of mask replaces the matching argument with its default.
        if ((mask & 0x20) != 0) {
            // Bit 0x20 does not null the stage; it supplies the fixed stage name, so a masked call
            // still records a stage.
            dropStage = "after_preprocess";
        }
        if ((mask & 0x80) != 0) {
            modelInputSample = null;
        }
        if ((mask & 0x100) != 0) {
            runtimeState = null;
        }
        // The map returned by the context is filled in place and returned, so context keys come
        // first in iteration order, and any context key named like one written below is
        // overwritten.
        LinkedHashMap report = context.toDiagnosticMap();
        report.put("cadence",
                MapsKt.mapOf(new Pair[]{
                        new Pair("sampled", true),
                        new Pair("inferenceBusy", inferenceBusy)
                }));
        // The enum constant's name is stored rather than the constant itself, so the report holds
        // only strings and plain values.
        report.put("dropReason", reason.name());
        // A null message becomes an empty string, so the dropMessage key is present in every drop
        // report.
        report.put("dropMessage", message != null ? message : "");
        report.put("dropStage", dropStage);
        // Every report built here sets this flag to true, whatever the arguments are.
        report.put("preprocessUpdated", true);
        // A missing sample leaves the key out instead of storing null, so readers can test for the
        // key itself.
        if (modelInputSample != null) {
            report.put("modelInputSample", modelInputSample);
        }
        if (runtimeState != null) {
            report.put("runtimeState", runtimeState);
        }
        // Elapsed wall-clock time since the context's pipeline start: a start of 1000 and a
        // current time of 1250 give 250. The value is not clamped.
        report.put("durationMs", System.currentTimeMillis() - context.pipelineStartedAtMs);
        return report;
    }

    /**
     * Builds the per-frame inference report: route model fields read under camelCase or snake_case
     * names, context identity and frame size, timings, and capped card lists. Any entry whose
     * value ends up null is removed before returning.
     */
    public static LinkedHashMap buildInferenceReport(
            RouteFrameDiagnosticContext context,
            ArrayList rawCards,
            List finalCards,
            Map routeModel,
            long totalTimeMs,
            String coordinateSpace,
            Map timings
    ) {
        // A timing that is missing or not a Number becomes null, and the null filter at the end
        // then leaves that key out of the report.
        Object preprocessValue = timings.get("preprocessMs");
        Number preprocessMs = preprocessValue instanceof Number ? (Number) preprocessValue : null;
        Object postprocessValue = timings.get("postprocessMs");
        Number postprocessMs = postprocessValue instanceof Number ? (Number) postprocessValue : null;
        Object detectorInferenceValue = timings.get("detectorInferenceMs");
        Number detectorInferenceMs = detectorInferenceValue instanceof Number ? (Number) detectorInferenceValue : null;
        // Only the first 80 raw cards are described; with 100 raw cards this yields 80 detection
        // maps while detectionCount still reports 100.
        Iterable cardList = (Iterable) CollectionsKt.take(rawCards, 80);
        ArrayList detectionMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardList, 10));
        // The cast is unchecked, so an element that is not a RecognizedCard fails with
        // ClassCastException here rather than earlier.
        for (PokerImageProcessor.RecognizedCard card : (Iterable<PokerImageProcessor.RecognizedCard>) cardList) {
            // Detection entries put the bounds at the top level, and className and originalLabel
            // both take the card's original label.
            detectionMaps.add(MapsKt.linkedMapOf(new Pair[]{
                    new Pair("x", card.getBounds().getX()),
                    new Pair("y", card.getBounds().getY()),
                    new Pair("width", card.getBounds().getWidth()),
                    new Pair("height", card.getBounds().getHeight()),
                    new Pair("confidence", card.getConfidence()),
                    new Pair("classId", card.getClassId()),
                    new Pair("className", card.getOriginalLabel()),
                    new Pair("label", card.getLabel()),
                    new Pair("originalLabel", card.getOriginalLabel())
            }));
        }
        RouteKey routeKey = context.routeKey;
        // When the context has no route key, its plan type is used as the routeKey text instead.
        String routeKeyText = routeKey != null ? routeKey.value : context.planType;

        // The same first 80 raw cards are walked a second time, this time in cardToMap form with
        // nested bounds, for the recognizedCards key.
        Iterable rawCardList = (Iterable) CollectionsKt.take(rawCards, 80);
        ArrayList recognizedCardMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawCardList, 10));
        for (PokerImageProcessor.RecognizedCard card : (Iterable<PokerImageProcessor.RecognizedCard>) rawCardList) {
            recognizedCardMaps.add(ReportMaps.cardToMap(card));
        }
        Iterable finalCardList = (Iterable) CollectionsKt.take((Iterable) finalCards, 80);
        ArrayList finalCardMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(finalCardList, 10));
        for (PokerImageProcessor.RecognizedCard card : (Iterable<PokerImageProcessor.RecognizedCard>) finalCardList) {
            finalCardMaps.add(ReportMaps.cardToMap(card));
        }

        // Each route-prefixed key reads the same routeModel source keys as its unprefixed twin, so
        // both always carry equal values. The model input size falls back from modelInputWidth to
        // inputWidth to input_width. The confidence and NMS thresholds are fixed constants, not
        // read from routeModel. inferenceTimeMs falls back to totalTimeMs when no detector timing
        // is given. The three count keys use the full list sizes, not the capped ones.
        LinkedHashMap reportPairs = MapsKt.linkedMapOf(new Pair[]{
                new Pair("pipelineMode", "route_packed_v1"),
                new Pair("routeKey", routeKeyText),
                new Pair("coordinateSpace", coordinateSpace),
                new Pair("routePackageId", firstPresent(routeModel, "packageId", "package_id")),
                new Pair("routePackageVersion", firstPresent(routeModel, "packageVersion", "package_version")),
                new Pair("routePackageDigest", firstPresent(routeModel, "packageDigest", "package_digest")),
                new Pair("routePackageKind", firstPresent(routeModel, "packageKind", "package_kind")),
                new Pair("routeActivationMode", firstPresent(routeModel, "activationMode", "activation_mode")),
                new Pair("routeInputWidth", firstPresent(routeModel, "inputWidth", "input_width")),
                new Pair("routeInputHeight", firstPresent(routeModel, "inputHeight", "input_height")),
                new Pair("routeArchitecture", firstPresent(routeModel, "architecture")),
                new Pair("routeInputMode", firstPresent(routeModel, "inputMode", "input_mode")),
                new Pair("routeLabelSetId", firstPresent(routeModel, "labelSetId", "label_set_id")),
                new Pair("routeClassOrderDigest", firstPresent(routeModel, "classOrderDigest", "class_order_digest")),
                new Pair("packageId", firstPresent(routeModel, "packageId", "package_id")),
                new Pair("packageVersion", firstPresent(routeModel, "packageVersion", "package_version")),
                new Pair("packageDigest", firstPresent(routeModel, "packageDigest", "package_digest")),
                new Pair("activationMode", firstPresent(routeModel, "activationMode", "activation_mode")),
                new Pair("inputWidth", firstPresent(routeModel, "inputWidth", "input_width")),
                new Pair("inputHeight", firstPresent(routeModel, "inputHeight", "input_height")),
                new Pair("architecture", firstPresent(routeModel, "architecture")),
                new Pair("inputMode", firstPresent(routeModel, "inputMode", "input_mode")),
                new Pair("labelSetId", firstPresent(routeModel, "labelSetId", "label_set_id")),
                new Pair("classOrderDigest", firstPresent(routeModel, "classOrderDigest", "class_order_digest")),
                new Pair("selectionId", firstPresent(routeModel, "selectionId", "selection_id")),
                new Pair("selectionSource", firstPresent(routeModel, "selectionSource", "selection_source")),
                new Pair("selectionReason", firstPresent(routeModel, "selectionReason", "selection_reason")),
                new Pair("strategyId", context.strategyId),
                new Pair("strategyVersion", context.strategyVersion),
                new Pair("strategyPackageId", firstPresent(routeModel, "strategyPackageId", "strategy_package_id")),
                new Pair("slotKey", firstPresent(routeModel, "slotKey", "slot_key")),
                new Pair("environment", firstPresent(routeModel, "environment")),
                new Pair("framework", firstPresent(routeModel, "framework")),
                new Pair("backend", firstPresent(routeModel, "backend")),
                new Pair("runtimeId", firstPresent(routeModel, "runtimeId", "runtime_id")),
                new Pair("precision", firstPresent(routeModel, "precision")),
                new Pair("processorType", firstPresent(routeModel, "processorType", "processor_type")),
                new Pair("modelInputWidth", firstPresent(routeModel, "modelInputWidth", "inputWidth", "input_width")),
                new Pair("modelInputHeight", firstPresent(routeModel, "modelInputHeight", "inputHeight", "input_height")),
                new Pair("imageWidth", context.frameWidth),
                new Pair("imageHeight", context.frameHeight),
                new Pair("confidenceThreshold", Float.valueOf(0.5f)),
                new Pair("nmsThreshold", Float.valueOf(0.1f)),
                new Pair("preprocessTimeMs", preprocessMs),
                new Pair("inferenceTimeMs", detectorInferenceMs != null ? detectorInferenceMs : Long.valueOf(totalTimeMs)),
                new Pair("postprocessTimeMs", postprocessMs),
                new Pair("totalTimeMs", totalTimeMs),
                new Pair("jokerColor", timings.get("jokerColor")),
                new Pair("recognizedCards", recognizedCardMaps),
                new Pair("finalRecognizedCards", finalCardMaps),
                new Pair("detections", detectionMaps),
                new Pair("detectionCount", rawCards.size()),
                new Pair("rawRecognizedCount", rawCards.size()),
                new Pair("finalRecognizedCount", finalCards.size())
        });
        // Entries are copied across in insertion order, and only the non-null ones are kept, so a
        // routeModel without, say, "backend" simply has no backend key in the report.
        LinkedHashMap report = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) reportPairs.entrySet()) {
            if (entry.getValue() != null) {
                report.put(entry.getKey(), entry.getValue());
            }
        }
        return report;
    }

    /**
     * Tries the keys in the order given and returns the first non-null value. A key that is
     * present but mapped to null counts the same as a missing one. For example, with
     * {input_width=640} and the keys modelInputWidth, inputWidth and input_width, the result is
     * 640. With no keys, or no hits, the result is null.
     */
    public static Object firstPresent(Map map, String... keys) {
        for (String key : keys) {
            Object value = map.get(key);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Copies every preprocess timing, the native memory estimate and the region, point, sample and
     * density-split counters into one flat map in a fixed order; the packing-plan report embeds
     * this map as composeMetrics.
     */
    public static LinkedHashMap metricsToMap(PreprocessMetrics metrics) {
        return MapsKt.linkedMapOf(new Pair[]{
                new Pair("sampleMs", metrics.getSampleMs()),
                new Pair("whiteMaskMs", metrics.getWhiteMaskMs()),
                new Pair("pointStateMs", metrics.getPointStateMs()),
                new Pair("pixelStateScanMs", metrics.getPixelStateScanMs()),
                new Pair("prefixRebuildMs", metrics.getPrefixRebuildMs()),
                new Pair("suppressionPropagationMs", metrics.getSuppressionPropagationMs()),
                new Pair("connectedRegionsMs", metrics.getConnectedRegionsMs()),
                new Pair("trackMs", metrics.getTrackMs()),
                new Pair("packMs", metrics.getPackMs()),
                new Pair("clearMs", metrics.getClearMs()),
                new Pair("totalMs", metrics.getTotalMs()),
                new Pair("densitySplitMs", metrics.getDensitySplitMs()),
                new Pair("nativeMemoryEstimateBytes", metrics.getNativeMemoryEstimateBytes()),
                new Pair("trackCount", metrics.getTrackCount()),
                new Pair("rawRegionCount", metrics.getRawRegionCount()),
                new Pair("stableRegionCount", metrics.getStableRegionCount()),
                new Pair("suppressedPointCount", metrics.getSuppressedPointCount()),
                new Pair("excludedPointCount", metrics.getExcludedPointCount()),
                new Pair("sampleCols", metrics.getSampleCols()),
                new Pair("sampleRows", metrics.getSampleRows()),
                new Pair("samplePointCount", metrics.getSamplePointCount()),
                new Pair("densitySplitParentCount", metrics.getDensitySplitParentCount()),
                new Pair("densitySplitChildCount", metrics.getDensitySplitChildCount()),
                new Pair("densitySplitRejectedChildCount", metrics.getDensitySplitRejectedChildCount()),
                new Pair("evidenceRejectedRegionCount", metrics.getEvidenceRejectedRegionCount()),
                new Pair("evidencePointCountTotal", metrics.getEvidencePointCountTotal()),
                new Pair("evidenceMaxPointCount", metrics.getEvidenceMaxPointCount())
        });
    }

    /**
     * Reads sections[key]["totalMs"] and returns 0 whenever the section is missing or not a Map,
     * or its totalMs is missing or not a Number. Callers therefore always get a non-null Number.
     * For example, {"metrics": {"totalMs": 12.5}} gives 12.5, and {"metrics": "x"} gives 0.
     */
    public static Number sectionTotalMs(String key, Map sections) {
        Object object = sections.get(key);
        Map section = object instanceof Map ? (Map) object : null;
        if (section == null) {
            // The integer 0 is returned here, so callers must read the result through Number
            // methods rather than assume one boxed type.
            return 0;
        }
        Object object2 = section.get("totalMs");
        Number overrideTotalMs = object2 instanceof Number ? (Number) object2 : null;
        if (overrideTotalMs == null) {
            return 0;
        }
        return overrideTotalMs;
    }

    /**
     * Builds the packing-plan report from an optional plan result: the decision name, canvas,
     * scale and frame data, tile and split-tile counts, a manifest map and per-candidate
     * summaries. Mask bits 0x2 through 0x40 null out requestedSize through composeMetrics, one bit
     * each; planType is never masked. For example, mask 0x0C nulls result and routeKey, which
     * gives a null decision and manifest, tileCount 0 and an empty candidateSummaries list.
     */
    public static LinkedHashMap buildPackingPlanReport(
            String planType,
            Integer requestedSize,
            PackingPlanResult result,
            RouteKey routeKey,
            String fallbackReason,
            Long packingPlanDurationMs,
            PreprocessMetrics composeMetrics,
            int mask
    ) {
        // Each set bit of mask replaces the matching argument with null.
        if ((mask & 2) != 0) {
            requestedSize = null;
        }
        if ((mask & 4) != 0) {
            result = null;
        }
        if ((mask & 8) != 0) {
            routeKey = null;
        }
        if ((mask & 0x10) != 0) {
            fallbackReason = null;
        }
        if ((mask & 0x20) != 0) {
            packingPlanDurationMs = null;
        }
        if ((mask & 0x40) != 0) {
            composeMetrics = null;
        }
        // Everything derived from the result is null-guarded, so a null result leaves the
        // manifest, decision, frame and tiles null.
        PackingManifest manifest;
        if (result != null) {
            manifest = result.getManifest();
        } else {
            manifest = null;
        }
        PackingDecision packingDecision = result != null ? result.getDecision() : null;
        String decision = packingDecision != null ? packingDecision.name() : null;
        CanonicalPackingFrame canonicalFrame = manifest != null ? manifest.getCanonicalFrame() : null;
        List<PackedTile> tiles = manifest != null ? manifest.getTiles() : null;
        // With no manifest the tile count is 0 rather than null.
        int tileCount = tiles != null ? tiles.size() : 0;
        int splitTileCount = 0;
        if (tiles != null) {
            for (PackedTile tile : tiles) {
                // Only tiles with a non-null split group id are counted. If the counter ever wraps
                // past Integer.MAX_VALUE, throwCountOverflow raises an error instead of letting a
                // negative count through.
                if (tile.getSplitGroupId() != null && ++splitTileCount < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }

        // Stays null when there is no manifest, and the top-level manifest key then holds null.
        LinkedHashMap manifestMap = null;
        if (manifest != null) {
            CanonicalPackingFrame manifestFrame = manifest.getCanonicalFrame();
            IntBox layoutBounds = manifest.getLayoutBounds();
            // At most 32 tiles are described in detail; with 40 tiles there are 32 tile maps while
            // tileCount still reports 40.
            Iterable tileList = (Iterable) CollectionsKt.take((Iterable) manifest.getTiles(), 32);
            ArrayList tileMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tileList, 10));
            for (PackedTile tile : (Iterable<PackedTile>) tileList) {
                // Source and packed boxes both go through boxToMap, so each tile entry carries
                // both rectangles with their derived width and height.
                tileMaps.add(MapsKt.linkedMapOf(new Pair[]{
                        new Pair("tileId", tile.getTileId()),
                        new Pair("sourceRegionId", tile.getSourceRegionId()),
                        new Pair("sourceBBox", ReportMaps.boxToMap(tile.getSourceBBox())),
                        new Pair("packedBBox", ReportMaps.boxToMap(tile.getPackedBBox())),
                        new Pair("scale", tile.getScale()),
                        new Pair("splitGroupId", tile.getSplitGroupId()),
                        new Pair("splitPart", tile.getSplitPart()),
                        new Pair("trackId", tile.getTrackId()),
                        new Pair("recordState", tile.getRecordState()),
                        new Pair("regionSource", tile.getRegionSource()),
                        new Pair("areaType", tile.getAreaType()),
                        new Pair("observationId", tile.getObservationId()),
                        new Pair("overlayGroupId", tile.getOverlayGroupId()),
                        new Pair("overlayIndex", tile.getOverlayIndex()),
                        new Pair("overlayCount", tile.getOverlayCount()),
                        new Pair("overlayOverlapPx", tile.getOverlayOverlapPx())
                }));
            }
            // The frame and layout bounds are null-guarded because a manifest may lack them; the
            // other manifest getters are read as they are.
            manifestMap = MapsKt.linkedMapOf(new Pair[]{
                    new Pair("canvasSize", manifest.getCanvasSize()),
                    new Pair("scaleMode", manifest.getScaleMode()),
                    new Pair("globalScale", manifest.getGlobalScale()),
                    new Pair("canonicalFrame", manifestFrame != null ? ReportMaps.frameToMap(manifestFrame) : null),
                    new Pair("layoutBounds", layoutBounds != null ? ReportMaps.boxToMap(layoutBounds) : null),
                    new Pair("canvasUtilization", manifest.getCanvasUtilization()),
                    new Pair("tiles", tileMaps),
                    new Pair("tileCount", manifest.getTiles().size())
            });
        }

        // The default is an empty list rather than null, so candidateSummaries is always a list,
        // even when there is no result.
        List<PackingCandidateSummary> candidateSummaries = result != null ? result.getCandidateSummaries() : null;
        Object summaryValue = CollectionsKt.emptyList();
        if (candidateSummaries != null) {
            ArrayList summaryMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) candidateSummaries, 10));
            for (PackingCandidateSummary summary : candidateSummaries) {
                // Layout bounds are optional per candidate, and a candidate without them gets a
                // null layoutBounds entry.
                IntBox layoutBounds = summary.getLayoutBounds();
                summaryMaps.add(MapsKt.linkedMapOf(new Pair[]{
                        new Pair("canvasSize", summary.getCanvasSize()),
                        new Pair("accepted", summary.getAccepted()),
                        new Pair("rejectReason", summary.getRejectReason()),
                        new Pair("minTileScale", summary.getMinTileScale()),
                        new Pair("maxTileScale", summary.getMaxTileScale()),
                        new Pair("tileCount", summary.getTileCount()),
                        new Pair("layoutBounds", layoutBounds != null ? ReportMaps.boxToMap(layoutBounds) : null),
                        new Pair("canvasUtilization", summary.getCanvasUtilization())
                }));
            }
            summaryValue = summaryMaps;
        }

        // Canvas size, scale mode, global scale and canonical frame are repeated at the top level
        // beside the nested manifest. Unlike the inference report, null values are kept here, so
        // every key is present.
        return MapsKt.linkedMapOf(new Pair[]{
                new Pair("planType", planType),
                new Pair("requestedSize", requestedSize),
                new Pair("decision", decision),
                new Pair("routeKey", routeKey != null ? routeKey.value : null),
                new Pair("canvasSize", manifest != null ? Integer.valueOf(manifest.getCanvasSize()) : null),
                new Pair("scaleMode", manifest != null ? manifest.getScaleMode() : null),
                new Pair("globalScale", manifest != null ? Double.valueOf(manifest.getGlobalScale()) : null),
                new Pair("canonicalFrame", canonicalFrame != null ? ReportMaps.frameToMap(canonicalFrame) : null),
                new Pair("tileCount", tileCount),
                new Pair("splitTileCount", splitTileCount),
                new Pair("fallbackReason", fallbackReason),
                new Pair("packingPlanDurationMs", packingPlanDurationMs),
                new Pair("composeMetrics", composeMetrics != null ? metricsToMap(composeMetrics) : null),
                new Pair("manifest", manifestMap),
                new Pair("candidateSummaries", summaryValue)
        });
    }

    /**
     * Builds the route timing report. It sums every measured stage duration, works out the
     * unattributed remainder of the wall-clock time, and attaches route model data,
     * acknowledgements, capped card lists and scan diagnostics to the context's diagnostic map.
     */
    public static LinkedHashMap buildRouteTimingReport(
            RouteFrameDiagnosticContext context,
            List rawCards,
            List finalCards,
            Map routeModel,
            long modelMs,
            long coordinateMapMs,
            String coordinateSpace,
            Map modelInputSample,
            Long executorBeforeModelMs,
            Long modelInputSampleMs,
            Long dispatchMs,
            List specialAreaAcked,
            List specialAreaAckDetails,
            List colorBootstrapAck,
            Map routeProcessorTiming,
            Map postprocessTiming
    ) {
        // Wall-clock time since the pipeline began, taken once at the start and reused for both
        // durations.totalMs and durationMs.
        long totalMs = System.currentTimeMillis() - context.pipelineStartedAtMs;
        // Postprocess timings that are missing or not Numbers become null, and both the sum and
        // the durations map treat them as not measured.
        Object cardSuitValue = postprocessTiming.get("cardSuitMs");
        Number cardSuitNumber = cardSuitValue instanceof Number ? (Number) cardSuitValue : null;
        Double cardSuitMs = cardSuitNumber != null ? Double.valueOf(cardSuitNumber.doubleValue()) : null;
        Object eagleValue = postprocessTiming.get("eagleMs");
        Number eagleNumber = eagleValue instanceof Number ? (Number) eagleValue : null;
        Double eagleMs = eagleNumber != null ? Double.valueOf(eagleNumber.doubleValue()) : null;

        // The whiteboard duration sits inside a nested diagnostic map rather than at the top
        // level, and that map is kept for the whiteboardScan key at the end.
        Object whiteboardObject = postprocessTiming.get("whiteboard");
        Map whiteboardDiagnostic = whiteboardObject instanceof Map ? (Map) whiteboardObject : null;
        Object whiteboardValue = whiteboardDiagnostic != null ? whiteboardDiagnostic.get("totalMs") : null;
        Number whiteboardNumber = whiteboardValue instanceof Number ? (Number) whiteboardValue : null;
        Double whiteboardMs = whiteboardNumber != null ? Double.valueOf(whiteboardNumber.doubleValue()) : null;
        Object whiteboardSourceRetainValue = postprocessTiming.get("whiteboardSourceRetainMs");
        Number whiteboardSourceRetainNumber = whiteboardSourceRetainValue instanceof Number ? (Number) whiteboardSourceRetainValue : null;
        Double whiteboardSourceRetainMs = whiteboardSourceRetainNumber != null ? Double.valueOf(whiteboardSourceRetainNumber.doubleValue()) : null;
        Object dragonCopyValue = postprocessTiming.get("dragonCopyMs");
        Number dragonCopyNumber = dragonCopyValue instanceof Number ? (Number) dragonCopyValue : null;
        Double dragonCopyMs = dragonCopyNumber != null ? Double.valueOf(dragonCopyNumber.doubleValue()) : null;
        Object dragonMaskValue = postprocessTiming.get("dragonMaskMs");
        Number dragonMaskNumber = dragonMaskValue instanceof Number ? (Number) dragonMaskValue : null;
        Double dragonMaskMs = dragonMaskNumber != null ? Double.valueOf(dragonMaskNumber.doubleValue()) : null;
        Object dragonSearchValue = postprocessTiming.get("dragonSearchMs");
        Number dragonSearchNumber = dragonSearchValue instanceof Number ? (Number) dragonSearchValue : null;
        Double dragonSearchMs = dragonSearchNumber != null ? Double.valueOf(dragonSearchNumber.doubleValue()) : null;
        // The queue wait needs both timestamps and is clamped at zero: queued at 1000 and started
        // at 990 gives 0, not -10.
        Long queuedAtMs = context.executorQueuedAtMs;
        Long executorQueueMs = null;
        if (queuedAtMs != null) {
            Long startedAtMs = context.executorStartedAtMs;
            if (startedAtMs != null) {
                long value = startedAtMs - queuedAtMs;
                executorQueueMs = value < 0L ? 0L : value;
            }
        }
        // Falls back to 0 when context.preprocess has no usable metrics.totalMs, so this stage
        // always counts toward the sum.
        Number preprocessMs = ReportMaps.sectionTotalMs("metrics", context.preprocess);
        Map luaDecision = context.luaDecision;
        Object luaDurationValue = luaDecision != null ? luaDecision.get("durationMs") : null;
        Number luaDurationNumber = luaDurationValue instanceof Number ? (Number) luaDurationValue : null;
        // The Lua duration is truncated to a long and defaults to 0 when there is no decision or
        // it has no durationMs.
        long luaMs = luaDurationNumber != null ? luaDurationNumber.longValue() : 0L;
        // context.plan is read without a null check, so a context without a plan map fails here.
        Map plan = context.plan;
        Object packingPlanValue = plan.get("packingPlanDurationMs");
        Number packingPlanNumber = packingPlanValue instanceof Number ? (Number) packingPlanValue : null;
        long packingPlanMs = packingPlanNumber != null ? packingPlanNumber.longValue() : 0L;
        // The compose total is read from the plan's composeMetrics section, with the same fallback
        // to 0 as for preprocess.
        Number composeMs = ReportMaps.sectionTotalMs("composeMetrics", plan);

        // Sum of every stage duration that was actually measured.
        double attributedMs = CollectionsKt.sumOfDouble(ArraysKt.filterNotNull(
                new Double[]{
                        preprocessMs.doubleValue(),
                        (double) luaMs,
                        (double) packingPlanMs,
                        composeMs.doubleValue(),
                        (double) modelMs,
                        (double) coordinateMapMs,
                        executorQueueMs != null ? Double.valueOf(executorQueueMs.longValue()) : null,
                        executorBeforeModelMs != null ? Double.valueOf(executorBeforeModelMs.longValue()) : null,
                        modelInputSampleMs != null ? Double.valueOf(modelInputSampleMs.longValue()) : null,
                        dispatchMs != null ? Double.valueOf(dispatchMs.longValue()) : null,
                        cardSuitMs,
                        eagleMs,
                        dragonCopyMs,
                        dragonMaskMs,
                        dragonSearchMs,
                        whiteboardMs,
                        whiteboardSourceRetainMs
                }
        ));
        // Copies the processor timings except processorInstanceId and jokerColor, which are placed
        // at the top level of the report instead of among the durations.
        Map routeTiming = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) routeProcessorTiming.entrySet()) {
            String key = (String) entry.getKey();
            if (Objects.equals(key, "processorInstanceId") || Objects.equals(key, "jokerColor")) {
                continue;
            }
            routeTiming.put(entry.getKey(), entry.getValue());
        }

        // Like the drop report, this fills the context's diagnostic map in place and returns that
        // same map.
        LinkedHashMap timingReport = context.toDiagnosticMap();
        // inferenceBusy is always false here, while the drop report takes it from its argument.
        timingReport.put("cadence",
                MapsKt.mapOf(new Pair[]{
                        new Pair("sampled", Boolean.TRUE),
                        new Pair("inferenceBusy", Boolean.FALSE)
                }));
        // The route model map is stored as a whole, and is not filtered for nulls as in the
        // inference report.
        timingReport.put("routeModel", routeModel);
        Object processorInstanceId = routeProcessorTiming.get("processorInstanceId");
        if (processorInstanceId != null) {
            timingReport.put("processorInstanceId", processorInstanceId);
        }
        Object jokerColor = routeProcessorTiming.get("jokerColor");
        if (jokerColor != null) {
            timingReport.put("jokerColor", jokerColor);
        }

        timingReport.put("coordinateSpace", coordinateSpace);
        if (modelInputSample != null) {
            timingReport.put("modelInputSample", modelInputSample);
        }
        timingReport.put("specialAreaAcked", specialAreaAcked);
        // Each acknowledgement must be a SpecialAreaObservationAck, and its area box is optional
        // and becomes null when absent.
        ArrayList ackDetailMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault((Iterable) specialAreaAckDetails, 10));
        for (SpecialAreaObservationAck ack : (Iterable<SpecialAreaObservationAck>) specialAreaAckDetails) {
            IntBox areaBox = ack.getAreaBox();
            ackDetailMaps.add(MapsKt.linkedMapOf(new Pair[]{
                    new Pair("areaType", ack.getAreaType()),
                    new Pair("timestampMs", ack.getTimestampMs()),
                    new Pair("recognizedCount", ack.getRecognizedCount()),
                    new Pair("supportCount", ack.getSupportCount()),
                    new Pair("gateReason", ack.getGateReason()),
                    new Pair("areaBox", areaBox != null ? ReportMaps.boxToMap(areaBox) : null)
            }));
        }
        timingReport.put("specialAreaAckDetails", ackDetailMaps);
        timingReport.put("colorBootstrapAck", colorBootstrapAck);
        // Raw and final cards are each capped at 80 entries, while the two count keys below report
        // the full list sizes.
        Iterable rawCardList = (Iterable) CollectionsKt.take((Iterable) rawCards, 80);
        ArrayList rawCardMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawCardList, 10));
        for (PokerImageProcessor.RecognizedCard card : (Iterable<PokerImageProcessor.RecognizedCard>) rawCardList) {
            rawCardMaps.add(ReportMaps.cardToMap(card));
        }
        timingReport.put("rawRecognizedCards", rawCardMaps);
        Iterable finalCardList = (Iterable) CollectionsKt.take((Iterable) finalCards, 80);
        ArrayList mappedCardMaps = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(finalCardList, 10));
        for (PokerImageProcessor.RecognizedCard card : (Iterable<PokerImageProcessor.RecognizedCard>) finalCardList) {
            mappedCardMaps.add(ReportMaps.cardToMap(card));
        }
        timingReport.put("mappedRecognizedCards", mappedCardMaps);
        timingReport.put("rawRecognizedCount", rawCards.size());
        timingReport.put("mappedRecognizedCount", finalCards.size());
        // Time of the pipeline not covered by any measured stage, never below zero.
        double unattributedMs = totalMs - attributedMs;
        // Processor timings are merged after the computed durations, so a processor entry with the
        // same name, such as modelMs, replaces the computed value. Stages that were not measured
        // stay as null values. For example, a total of 70 against 55 attributed gives an
        // unattributedMs of 15, while a total of 50 gives 0.
        timingReport.put("durations", MapsKt.plus(
                MapsKt.mapOf(new Pair[]{
                        new Pair("preprocessMs", preprocessMs),
                        new Pair("luaMs", luaMs),
                        new Pair("packingPlanMs", packingPlanMs),
                        new Pair("composeMs", composeMs),
                        new Pair("executorQueueMs", executorQueueMs),
                        new Pair("executorBeforeModelMs", executorBeforeModelMs),
                        new Pair("modelMs", modelMs),
                        new Pair("coordinateMapMs", coordinateMapMs),
                        new Pair("modelInputSampleMs", modelInputSampleMs),
                        new Pair("dispatchMs", dispatchMs),
                        new Pair("cardSuitMs", cardSuitMs),
                        new Pair("eagleMs", eagleMs),
                        new Pair("dragonCopyMs", dragonCopyMs),
                        new Pair("dragonMaskMs", dragonMaskMs),
                        new Pair("dragonSearchMs", dragonSearchMs),
                        new Pair("whiteboardMs", whiteboardMs),
                        new Pair("whiteboardSourceRetainMs", whiteboardSourceRetainMs),
                        new Pair("unattributedMs", unattributedMs < 0.0 ? 0.0 : unattributedMs),
                        new Pair("totalMs", totalMs)
                }),
                routeTiming));
        // The eagle and dragon diagnostics are attached only when they are Maps, and any other
        // value is ignored.
        Object eagle = postprocessTiming.get("eagle");
        if (eagle instanceof Map) {
            timingReport.put("eagleScan", eagle);
        }

        Object dragon = postprocessTiming.get("dragon");
        if (dragon instanceof Map) {
            timingReport.put("dragonScan", dragon);
        }
        if (whiteboardDiagnostic != null) {
            timingReport.put("whiteboardScan", whiteboardDiagnostic);
        }
        // Repeats the same totalMs that was computed at the start, so durationMs and
        // durations.totalMs are always equal.
        timingReport.put("durationMs", totalMs);
        return timingReport;
    }
}
