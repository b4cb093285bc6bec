/*
 * Holds one immutable record describing a diagnostic segment: identifiers, timing, counters, where
 * its upload bundle and metadata live, app and device details, game settings, model, strategy and
 * preprocessing descriptors, and three count maps. Callers build it through the public
 * constructor, which fixes schemaVersion at 1 and metadataFileName at "segment_index.json". The
 * serializer builds it through the bit-mask constructor instead, which fills absent properties
 * with defaults and stops on input missing any of ten required properties. The seen bits and the
 * static childSerializers array both follow the 82-property order of that second constructor's
 * parameters, and equals, hashCode and toString walk the fields in that same order.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import kotlin.Lazy;

public final class DiagnosticSegmentIndexDocument {
    /**
     * Single shared companion instance, created once when the class is initialised and exposed so
     * callers reach class-level helpers without an instance.
     */
    public static final DiagnosticSegmentIndexDocumentCompanion Companion = new DiagnosticSegmentIndexDocumentCompanion();
    // Lazily created serializers for the list- and map-typed properties, indexed by property position.
    public static final Lazy[] childSerializers;
    /**
     * Field declarations here are not in property order. routePackages is property 72 in the
     * second constructor's parameter list, which is seen2 bit 8 and childSerializers index 72. Any
     * index arithmetic for the masks or the serializer array must count parameters in that
     * constructor, not lines in this list.
     */
    public final List routePackages;
    public final List tags;
    /**
     * Nullable; the deserializing constructor sets it to null when seen0 bit 8 (value 256) is
     * clear.
     */
    public final Long segmentSealedAtMs;
    public final String segmentReason;
    public final Long lastFrameAtMs;
    /**
     * routeCounts, planCounts and fallbackCounts are properties 79, 80 and 81. The public
     * constructor hands each to FR.r before storing it. The deserializing constructor substitutes
     * dD.a when the matching seen2 bit is clear. hashCode calls hashCode on all three directly, so
     * they must never be null.
     */
    public final Map routeCounts;
    public final Map planCounts;
    public final Map fallbackCounts;
    public final String sessionId;
    public final String segmentId;
    public final String uid;
    public final Long startedAtMs;
    /**
     * Primitive long, so it can never be null. It is required in deserialized input: property 7,
     * seen0 bit value 128, which is part of the 901278 mask.
     */
    public final long segmentCreatedAtMs;
    public final String deploymentAssignmentId;
    /**
     * eventCount, sampledFrameCount and uploadAttempts default to 0 when seen0 bits 11, 12 and 13
     * (2048, 4096, 8192) are clear. After construction an absent counter cannot be told apart from
     * an explicit 0.
     */
    public final int eventCount;
    public final int sampledFrameCount;
    public final int uploadAttempts;
    public final String videoId;
    public final String modelEvalReportName;
    public final Integer appVersionCode;
    public final Boolean isCharging;
    public final Boolean isPowerSaveMode;
    public final String evaluationRunId;
    public final String pipelineMode;
    public final String userId;
    public final String userPhone;
    public final String bundleFileName;
    /**
     * Required when deserializing: property 15, bit value 32768 in the mask. It is compared with
     * != in equals and folded through Long.hashCode.
     */
    public final long bundleSizeBytes;
    public final String bundleObjectKey;
    public final String bundleUrl;
    /**
     * The public constructor always stores the constant file name here. The deserializing
     * constructor stores whatever the input held, which is required at property 18 (bit 262144),
     * so a deserialized document can carry a different name.
     */
    public final String metadataFileName;
    /**
     * Holds 1 whenever a document comes from the public constructor, and 1 again when deserialized
     * input omits property 0. equals checks it before every other field.
     */
    public final int schemaVersion;
    public final String metadataObjectKey;
    public final String videoFileName;
    public final String appVersion;
    public final String buildType;
    public final String manufacturer;
    public final String brand;
    public final String model;
    public final String marketingName;
    public final String romName;
    public final String romVersion;
    /**
     * Boxed so that null (absent) stays distinct from 0. equals and hashCode treat null separately
     * from any number.
     */
    public final Integer sdkInt;
    public final String osVersion;
    public final Integer batteryLevel;
    public final String gameName;
    public final String gameMode;
    public final Integer playerCount;
    public final Integer deckCount;
    public final Boolean useLuaEngine;
    public final String luaScriptSource;
    public final String luaVersion;
    public final String luaChecksum;
    public final String modelSelectionId;
    public final String modelSelectionSource;
    public final String modelPackageId;
    public final String modelPackageVersion;
    public final String modelPackageDigest;
    public final String modelType;
    public final String modelFramework;
    public final String modelBackend;
    public final String processingPipeline;
    public final String strategyPackageId;
    public final String strategyPackageVersion;
    public final String strategyPackageKind;
    public final String strategyId;
    public final String strategyVersion;
    public final String strategyContentDigest;
    public final Integer preprocessFps;
    public final String preprocessLuaId;
    public final String preprocessLuaChecksum;
    public final String preprocessLuaArtifactId;
    public final String preprocessLuaArtifactVersion;
    public final String preprocessLuaArtifactChecksum;
    public final Boolean preprocessLuaArtifactPresent;
    public final String labelSetId;
    public final String classOrderDigest;
    public final String preprocessOutputContract;
    public final String coordinateContract;
    public final String slotKey;
    public final String environment;
    /**
     * Last declared field but property 73, between routePackages and tags; its childSerializers
     * slot at index 73 is null.
     */
    public final String source;

    static {
        // One mode value is shared by all five cS.T calls below, so every non-null slot is built
        // the same way.
        KW mode = KW.PUBLICATION;
        // The array has one slot per property, 82 in all, matching the second constructor's
        // parameter order. Only indexes 72, 74, 79, 80 and 81 are filled, which are routePackages,
        // tags, routeCounts, planCounts and fallbackCounts: the List and Map typed properties.
        // Inserting or removing a property before any of them shifts these positions, and the
        // nulls on each side must be recounted.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, cS.T(mode, new ChildSerializerFactory(26)), null, cS.T(mode, new ChildSerializerFactory(27)), null, null, null, null,
                cS.T(mode, new ChildSerializerFactory(28)), cS.T(mode, new ChildSerializerFactory(29)), cS.T(mode, new DocumentChildSerializerFactory(0))};
    }

    /**
     * Takes every property except schemaVersion and metadataFileName, 80 arguments in all, and
     * stores each one directly with no defaulting. Unlike the deserializing constructor, absent
     * lists or maps are not replaced here; whatever the caller passes, including null where no
     * check applies, ends up in the field.
     */
    public DiagnosticSegmentIndexDocument(
                              String sessionId, String segmentId, String uid, String userId, String userPhone, Long startedAtMs, long segmentCreatedAtMs, Long segmentSealedAtMs, String segmentReason, Long lastFrameAtMs, int eventCount, int sampledFrameCount, int uploadAttempts, String bundleFileName, long bundleSizeBytes, String bundleObjectKey, String bundleUrl, String metadataObjectKey, String videoFileName, String appVersion, Integer appVersionCode, String buildType, String manufacturer, String brand, String model, String marketingName, String romName, String romVersion, Integer sdkInt, String osVersion, Integer batteryLevel, Boolean isCharging, Boolean isPowerSaveMode, String gameName, String gameMode, Integer playerCount, Integer deckCount, Boolean useLuaEngine, String luaScriptSource, String luaVersion, String luaChecksum, String modelSelectionId, String modelSelectionSource, String modelPackageId, String modelPackageVersion, String modelPackageDigest, String modelType, String modelFramework, String modelBackend, String processingPipeline, String strategyPackageId, String strategyPackageVersion, String strategyPackageKind, String strategyId, String strategyVersion, String strategyContentDigest, Integer preprocessFps, String preprocessLuaId, String preprocessLuaChecksum, String preprocessLuaArtifactId, String preprocessLuaArtifactVersion, String preprocessLuaArtifactChecksum, Boolean preprocessLuaArtifactPresent, String labelSetId, String classOrderDigest, String preprocessOutputContract, String coordinateContract, String deploymentAssignmentId, String slotKey, String environment, List routePackages, String source, List tags, String evaluationRunId, String pipelineMode, String videoId, String modelEvalReportName, Map routeCounts, Map planCounts, Map fallbackCounts) {
        // Seven arguments go to FR.r together with their property names before any field is
        // assigned: sessionId, segmentId, bundleObjectKey, metadataObjectKey and the three count
        // maps. uid, userId, bundleFileName, routePackages and tags are not among them, yet
        // hashCode dereferences all five, so callers must pass non-null values there for hashCode
        // to work.
        FR.r(sessionId, "sessionId");
        FR.r(segmentId, "segmentId");
        FR.r(bundleObjectKey, "bundleObjectKey");
        FR.r(metadataObjectKey, "metadataObjectKey");
        FR.r(routeCounts, "routeCounts");
        FR.r(planCounts, "planCounts");
        FR.r(fallbackCounts, "fallbackCounts");
        // Fixed rather than taken from an argument, so every document built in code starts at
        // schema version 1. Only deserialized input can carry another value.
        this.schemaVersion = 1;
        this.sessionId = sessionId;
        this.segmentId = segmentId;
        this.uid = uid;
        this.userId = userId;
        this.userPhone = userPhone;
        this.startedAtMs = startedAtMs;
        this.segmentCreatedAtMs = segmentCreatedAtMs;
        this.segmentSealedAtMs = segmentSealedAtMs;
        this.segmentReason = segmentReason;
        this.lastFrameAtMs = lastFrameAtMs;
        this.eventCount = eventCount;
        this.sampledFrameCount = sampledFrameCount;
        this.uploadAttempts = uploadAttempts;
        this.bundleFileName = bundleFileName;
        this.bundleSizeBytes = bundleSizeBytes;
        this.bundleObjectKey = bundleObjectKey;
        this.bundleUrl = bundleUrl;
        // Constant name written into every document built through this constructor. equals
        // compares it, so a deserialized document with a different name never equals one built
        // here.
        this.metadataFileName = "segment_index.json";
        this.metadataObjectKey = metadataObjectKey;
        this.videoFileName = videoFileName;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.buildType = buildType;
        this.manufacturer = manufacturer;
        this.brand = brand;
        this.model = model;
        this.marketingName = marketingName;
        this.romName = romName;
        this.romVersion = romVersion;
        this.sdkInt = sdkInt;
        this.osVersion = osVersion;
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
        this.isPowerSaveMode = isPowerSaveMode;
        this.gameName = gameName;
        this.gameMode = gameMode;
        this.playerCount = playerCount;
        this.deckCount = deckCount;
        this.useLuaEngine = useLuaEngine;
        this.luaScriptSource = luaScriptSource;
        this.luaVersion = luaVersion;
        this.luaChecksum = luaChecksum;
        this.modelSelectionId = modelSelectionId;
        this.modelSelectionSource = modelSelectionSource;
        this.modelPackageId = modelPackageId;
        this.modelPackageVersion = modelPackageVersion;
        this.modelPackageDigest = modelPackageDigest;
        this.modelType = modelType;
        this.modelFramework = modelFramework;
        this.modelBackend = modelBackend;
        this.processingPipeline = processingPipeline;
        this.strategyPackageId = strategyPackageId;
        this.strategyPackageVersion = strategyPackageVersion;
        this.strategyPackageKind = strategyPackageKind;
        this.strategyId = strategyId;
        this.strategyVersion = strategyVersion;
        this.strategyContentDigest = strategyContentDigest;
        this.preprocessFps = preprocessFps;
        this.preprocessLuaId = preprocessLuaId;
        this.preprocessLuaChecksum = preprocessLuaChecksum;
        this.preprocessLuaArtifactId = preprocessLuaArtifactId;
        this.preprocessLuaArtifactVersion = preprocessLuaArtifactVersion;
        this.preprocessLuaArtifactChecksum = preprocessLuaArtifactChecksum;
        this.preprocessLuaArtifactPresent = preprocessLuaArtifactPresent;
        this.labelSetId = labelSetId;
        this.classOrderDigest = classOrderDigest;
        this.preprocessOutputContract = preprocessOutputContract;
        this.coordinateContract = coordinateContract;
        this.deploymentAssignmentId = deploymentAssignmentId;
        this.slotKey = slotKey;
        this.environment = environment;
        // Stored as given. The cD.a default that the deserializing constructor uses for a missing
        // list does not apply on this path.
        this.routePackages = routePackages;
        this.source = source;
        this.tags = tags;
        this.evaluationRunId = evaluationRunId;
        this.pipelineMode = pipelineMode;
        this.videoId = videoId;
        this.modelEvalReportName = modelEvalReportName;
        this.routeCounts = routeCounts;
        this.planCounts = planCounts;
        this.fallbackCounts = fallbackCounts;
    }

    // Used by the generated serializer; the seen bit masks tell which properties were present in the input.
    public DiagnosticSegmentIndexDocument(int seen0, int seen1, int seen2, int schemaVersion, String sessionId, String segmentId, String uid, String userId, String userPhone, Long startedAtMs, long segmentCreatedAtMs, Long segmentSealedAtMs, String segmentReason, Long lastFrameAtMs, int eventCount, int sampledFrameCount, int uploadAttempts, String bundleFileName, long bundleSizeBytes, String bundleObjectKey, String bundleUrl, String metadataFileName, String metadataObjectKey, String videoFileName, String appVersion, Integer appVersionCode, String buildType, String manufacturer, String brand, String model, String marketingName, String romName, String romVersion, Integer sdkInt, String osVersion, Integer batteryLevel, Boolean isCharging, Boolean isPowerSaveMode, String gameName, String gameMode, Integer playerCount, Integer deckCount, Boolean useLuaEngine, String luaScriptSource, String luaVersion, String luaChecksum, String modelSelectionId, String modelSelectionSource, String modelPackageId, String modelPackageVersion, String modelPackageDigest, String modelType, String modelFramework, String modelBackend, String processingPipeline, String strategyPackageId, String strategyPackageVersion, String strategyPackageKind, String strategyId, String strategyVersion, String strategyContentDigest, Integer preprocessFps, String preprocessLuaId, String preprocessLuaChecksum, String preprocessLuaArtifactId, String preprocessLuaArtifactVersion, String preprocessLuaArtifactChecksum, Boolean preprocessLuaArtifactPresent, String labelSetId, String classOrderDigest, String preprocessOutputContract, String coordinateContract, String deploymentAssignmentId, String slotKey, String environment, List routePackages, String source, List tags, String evaluationRunId, String pipelineMode, String videoId, String modelEvalReportName, Map routeCounts, Map planCounts, Map fallbackCounts) {
        // 901278 is the sum of the bit values of the ten properties that must be present: 2+4+8+16
        // (sessionId, segmentId, uid, userId) +128 (segmentCreatedAtMs) +16384+32768+65536
        // (bundleFileName, bundleSizeBytes, bundleObjectKey) +262144+524288 (metadataFileName,
        // metadataObjectKey). Masking seen0 and comparing with the full mask is true only when all
        // ten bits are set. Only seen0 is tested because every required property sits at positions
        // 1 to 19, which is why the expected array is {901278, 0, 0}.
        if ((901278 != (seen0 & 901278)) != false) {
            JS.W(new int[] {seen0, seen1, seen2}, new int[] {901278, 0, 0}, DiagnosticSegmentIndexDocumentSerializer.INSTANCE.getDescriptor());
            // If JS.W returns normally, `throw null` raises a NullPointerException. Either way
            // construction stops before any field is assigned when a required property is missing.
            throw null;
        }
        // Bit 0 is schemaVersion. When the input omits it, the same value 1 that the public
        // constructor uses is stored, so both paths agree on the default.
        if ((seen0 & 1) == 0) {
            this.schemaVersion = 1;
        } else {
            this.schemaVersion = schemaVersion;
        }
        // The ten required properties are assigned without a bit test, because the mask check
        // above has already proved they were seen.
        this.sessionId = sessionId;
        this.segmentId = segmentId;
        this.uid = uid;
        this.userId = userId;
        // Each optional property n in 0 to 31 is tested with seen0 bit 1 << n. userPhone is
        // property 5, so its bit is 32; when that bit is clear the argument is ignored and null is
        // stored, whatever value was passed.
        if ((seen0 & 32) == 0) {
            this.userPhone = null;
        } else {
            this.userPhone = userPhone;
        }
        if ((seen0 & 64) == 0) {
            this.startedAtMs = null;
        } else {
            this.startedAtMs = startedAtMs;
        }
        this.segmentCreatedAtMs = segmentCreatedAtMs;
        if ((seen0 & 256) == 0) {
            this.segmentSealedAtMs = null;
        } else {
            this.segmentSealedAtMs = segmentSealedAtMs;
        }
        if ((seen0 & 512) == 0) {
            this.segmentReason = null;
        } else {
            this.segmentReason = segmentReason;
        }
        if ((seen0 & 1024) == 0) {
            this.lastFrameAtMs = null;
        } else {
            this.lastFrameAtMs = lastFrameAtMs;
        }
        // Primitive counters fall back to 0 rather than null, since int fields cannot hold null.
        if ((seen0 & 2048) == 0) {
            this.eventCount = 0;
        } else {
            this.eventCount = eventCount;
        }
        if ((seen0 & 4096) == 0) {
            this.sampledFrameCount = 0;
        } else {
            this.sampledFrameCount = sampledFrameCount;
        }
        if ((seen0 & 8192) == 0) {
            this.uploadAttempts = 0;
        } else {
            this.uploadAttempts = uploadAttempts;
        }
        // bundleFileName, bundleSizeBytes and bundleObjectKey, properties 14 to 16, are all inside
        // the required mask and are copied as is.
        this.bundleFileName = bundleFileName;
        this.bundleSizeBytes = bundleSizeBytes;
        this.bundleObjectKey = bundleObjectKey;
        // bundleUrl is property 17 (1 << 17 = 131072). It is the one optional property sitting
        // between the required bundle fields and the required metadata fields.
        if ((seen0 & 131072) == 0) {
            this.bundleUrl = null;
        } else {
            this.bundleUrl = bundleUrl;
        }
        // Taken from the input rather than forced to the constant the public constructor uses.
        // Property 18 is required, so this argument is always one that was actually seen.
        this.metadataFileName = metadataFileName;
        this.metadataObjectKey = metadataObjectKey;
        if ((seen0 & 1048576) == 0) {
            this.videoFileName = null;
        } else {
            this.videoFileName = videoFileName;
        }
        if ((seen0 & 2097152) == 0) {
            this.appVersion = null;
        } else {
            this.appVersion = appVersion;
        }
        if ((seen0 & 4194304) == 0) {
            this.appVersionCode = null;
        } else {
            this.appVersionCode = appVersionCode;
        }
        if ((seen0 & 8388608) == 0) {
            this.buildType = null;
        } else {
            this.buildType = buildType;
        }
        if ((seen0 & 16777216) == 0) {
            this.manufacturer = null;
        } else {
            this.manufacturer = manufacturer;
        }
        if ((seen0 & 33554432) == 0) {
            this.brand = null;
        } else {
            this.brand = brand;
        }
        if ((seen0 & 67108864) == 0) {
            this.model = null;
        } else {
            this.model = model;
        }
        if ((seen0 & 134217728) == 0) {
            this.marketingName = null;
        } else {
            this.marketingName = marketingName;
        }
        if ((seen0 & 268435456) == 0) {
            this.romName = null;
        } else {
            this.romName = romName;
        }
        if ((seen0 & 536870912) == 0) {
            this.romVersion = null;
        } else {
            this.romVersion = romVersion;
        }
        if ((seen0 & 1073741824) == 0) {
            this.sdkInt = null;
        } else {
            this.sdkInt = sdkInt;
        }
        // Integer.MIN_VALUE is 1 << 31, the sign bit, used for property 31 (osVersion). This is
        // the last property that seen0 covers.
        if ((seen0 & Integer.MIN_VALUE) == 0) {
            this.osVersion = null;
        } else {
            this.osVersion = osVersion;
        }
        // seen1 takes over at property 32. Bit k of seen1 stands for property 32 + k, so
        // batteryLevel, property 32, uses bit value 1.
        if ((seen1 & 1) == 0) {
            this.batteryLevel = null;
        } else {
            this.batteryLevel = batteryLevel;
        }
        if ((seen1 & 2) == 0) {
            this.isCharging = null;
        } else {
            this.isCharging = isCharging;
        }
        if ((seen1 & 4) == 0) {
            this.isPowerSaveMode = null;
        } else {
            this.isPowerSaveMode = isPowerSaveMode;
        }
        if ((seen1 & 8) == 0) {
            this.gameName = null;
        } else {
            this.gameName = gameName;
        }
        if ((seen1 & 16) == 0) {
            this.gameMode = null;
        } else {
            this.gameMode = gameMode;
        }
        if ((seen1 & 32) == 0) {
            this.playerCount = null;
        } else {
            this.playerCount = playerCount;
        }
        if ((seen1 & 64) == 0) {
            this.deckCount = null;
        } else {
            this.deckCount = deckCount;
        }
        if ((seen1 & 128) == 0) {
            this.useLuaEngine = null;
        } else {
            this.useLuaEngine = useLuaEngine;
        }
        if ((seen1 & 256) == 0) {
            this.luaScriptSource = null;
        } else {
            this.luaScriptSource = luaScriptSource;
        }
        if ((seen1 & 512) == 0) {
            this.luaVersion = null;
        } else {
            this.luaVersion = luaVersion;
        }
        if ((seen1 & 1024) == 0) {
            this.luaChecksum = null;
        } else {
            this.luaChecksum = luaChecksum;
        }
        if ((seen1 & 2048) == 0) {
            this.modelSelectionId = null;
        } else {
            this.modelSelectionId = modelSelectionId;
        }
        if ((seen1 & 4096) == 0) {
            this.modelSelectionSource = null;
        } else {
            this.modelSelectionSource = modelSelectionSource;
        }
        if ((seen1 & 8192) == 0) {
            this.modelPackageId = null;
        } else {
            this.modelPackageId = modelPackageId;
        }
        if ((seen1 & 16384) == 0) {
            this.modelPackageVersion = null;
        } else {
            this.modelPackageVersion = modelPackageVersion;
        }
        if ((seen1 & 32768) == 0) {
            this.modelPackageDigest = null;
        } else {
            this.modelPackageDigest = modelPackageDigest;
        }
        if ((seen1 & 65536) == 0) {
            this.modelType = null;
        } else {
            this.modelType = modelType;
        }
        if ((seen1 & 131072) == 0) {
            this.modelFramework = null;
        } else {
            this.modelFramework = modelFramework;
        }
        if ((seen1 & 262144) == 0) {
            this.modelBackend = null;
        } else {
            this.modelBackend = modelBackend;
        }
        if ((seen1 & 524288) == 0) {
            this.processingPipeline = null;
        } else {
            this.processingPipeline = processingPipeline;
        }
        if ((seen1 & 1048576) == 0) {
            this.strategyPackageId = null;
        } else {
            this.strategyPackageId = strategyPackageId;
        }
        if ((seen1 & 2097152) == 0) {
            this.strategyPackageVersion = null;
        } else {
            this.strategyPackageVersion = strategyPackageVersion;
        }
        if ((seen1 & 4194304) == 0) {
            this.strategyPackageKind = null;
        } else {
            this.strategyPackageKind = strategyPackageKind;
        }
        if ((seen1 & 8388608) == 0) {
            this.strategyId = null;
        } else {
            this.strategyId = strategyId;
        }
        if ((seen1 & 16777216) == 0) {
            this.strategyVersion = null;
        } else {
            this.strategyVersion = strategyVersion;
        }
        if ((seen1 & 33554432) == 0) {
            this.strategyContentDigest = null;
        } else {
            this.strategyContentDigest = strategyContentDigest;
        }
        // preprocessFps is property 58, which is seen1 bit 26, and 1 << 26 is 67108864.
        if ((seen1 & 67108864) == 0) {
            this.preprocessFps = null;
        } else {
            this.preprocessFps = preprocessFps;
        }
        if ((seen1 & 134217728) == 0) {
            this.preprocessLuaId = null;
        } else {
            this.preprocessLuaId = preprocessLuaId;
        }
        if ((seen1 & 268435456) == 0) {
            this.preprocessLuaChecksum = null;
        } else {
            this.preprocessLuaChecksum = preprocessLuaChecksum;
        }
        if ((seen1 & 536870912) == 0) {
            this.preprocessLuaArtifactId = null;
        } else {
            this.preprocessLuaArtifactId = preprocessLuaArtifactId;
        }
        if ((seen1 & 1073741824) == 0) {
            this.preprocessLuaArtifactVersion = null;
        } else {
            this.preprocessLuaArtifactVersion = preprocessLuaArtifactVersion;
        }
        // preprocessLuaArtifactChecksum is property 63, the sign bit of seen1 and the last
        // property that word covers.
        if ((seen1 & Integer.MIN_VALUE) == 0) {
            this.preprocessLuaArtifactChecksum = null;
        } else {
            this.preprocessLuaArtifactChecksum = preprocessLuaArtifactChecksum;
        }
        // seen2 covers properties 64 to 81, where bit k stands for property 64 + k. Only bits 0 to
        // 17 are read, and any higher bits are ignored.
        if ((seen2 & 1) == 0) {
            this.preprocessLuaArtifactPresent = null;
        } else {
            this.preprocessLuaArtifactPresent = preprocessLuaArtifactPresent;
        }
        if ((seen2 & 2) == 0) {
            this.labelSetId = null;
        } else {
            this.labelSetId = labelSetId;
        }
        if ((seen2 & 4) == 0) {
            this.classOrderDigest = null;
        } else {
            this.classOrderDigest = classOrderDigest;
        }
        if ((seen2 & 8) == 0) {
            this.preprocessOutputContract = null;
        } else {
            this.preprocessOutputContract = preprocessOutputContract;
        }
        if ((seen2 & 16) == 0) {
            this.coordinateContract = null;
        } else {
            this.coordinateContract = coordinateContract;
        }
        if ((seen2 & 32) == 0) {
            this.deploymentAssignmentId = null;
        } else {
            this.deploymentAssignmentId = deploymentAssignmentId;
        }
        if ((seen2 & 64) == 0) {
            this.slotKey = null;
        } else {
            this.slotKey = slotKey;
        }
        if ((seen2 & 128) == 0) {
            this.environment = null;
        } else {
            this.environment = environment;
        }
        // A missing routePackages becomes cD.a instead of null. hashCode calls
        // routePackages.hashCode() with no null test, so this substitution keeps deserialized
        // documents hashable.
        if ((seen2 & 256) == 0) {
            this.routePackages = cD.a;
        } else {
            this.routePackages = routePackages;
        }
        if ((seen2 & 512) == 0) {
            this.source = null;
        } else {
            this.source = source;
        }
        // Same default as routePackages. tags is property 74, seen2 bit 10 (1024), and hashCode
        // dereferences it directly too.
        if ((seen2 & 1024) == 0) {
            this.tags = cD.a;
        } else {
            this.tags = tags;
        }
        if ((seen2 & 2048) == 0) {
            this.evaluationRunId = null;
        } else {
            this.evaluationRunId = evaluationRunId;
        }
        if ((seen2 & 4096) == 0) {
            this.pipelineMode = null;
        } else {
            this.pipelineMode = pipelineMode;
        }
        if ((seen2 & 8192) == 0) {
            this.videoId = null;
        } else {
            this.videoId = videoId;
        }
        if ((seen2 & 16384) == 0) {
            this.modelEvalReportName = null;
        } else {
            this.modelEvalReportName = modelEvalReportName;
        }
        // The operands are written in reverse order, but the test is the same as the others:
        // routeCounts is property 79 = 64 + 15 and 1 << 15 is 32768. An absent map becomes dD.a.
        if ((32768 & seen2) == 0) {
            this.routeCounts = dD.a;
        } else {
            this.routeCounts = routeCounts;
        }
        if ((seen2 & 65536) == 0) {
            this.planCounts = dD.a;
        } else {
            this.planCounts = planCounts;
        }
        // fallbackCounts is property 81 = 64 + 17, with 1 << 17 = 131072. It is the highest bit
        // this constructor reads from any mask.
        if ((seen2 & 131072) == 0) {
            this.fallbackCounts = dD.a;
        } else {
            this.fallbackCounts = fallbackCounts;
        }
    }

    /**
     * Compares field by field in property order and returns false at the first difference.
     * Primitive fields use != and reference fields go through FR.i, so two documents are equal
     * only if every one of the 82 properties passes its check.
     */
    @Override  // java.lang.Object
    public boolean equals(Object other) {
        // An identity match returns true at once, skipping all 82 comparisons.
        if(this == other) {
            return true;
        }
        // A null argument fails instanceof and returns false here, so the casts below are never
        // applied to null or to another type.
        if(!(other instanceof DiagnosticSegmentIndexDocument)) {
            return false;
        }
        // schemaVersion is checked first. Documents written under different schema versions differ
        // right away, even if every other field agrees.
        if(this.schemaVersion != ((DiagnosticSegmentIndexDocument)other).schemaVersion) {
            return false;
        }
        if(!FR.i(this.sessionId, ((DiagnosticSegmentIndexDocument)other).sessionId)) {
            return false;
        }
        if(!FR.i(this.segmentId, ((DiagnosticSegmentIndexDocument)other).segmentId)) {
            return false;
        }
        if(!FR.i(this.uid, ((DiagnosticSegmentIndexDocument)other).uid)) {
            return false;
        }
        if(!FR.i(this.userId, ((DiagnosticSegmentIndexDocument)other).userId)) {
            return false;
        }
        if(!FR.i(this.userPhone, ((DiagnosticSegmentIndexDocument)other).userPhone)) {
            return false;
        }
        if(!FR.i(this.startedAtMs, ((DiagnosticSegmentIndexDocument)other).startedAtMs)) {
            return false;
        }
        // segmentCreatedAtMs is a primitive long, so it is compared by value with != rather than
        // through FR.i.
        if(this.segmentCreatedAtMs != ((DiagnosticSegmentIndexDocument)other).segmentCreatedAtMs) {
            return false;
        }
        if(!FR.i(this.segmentSealedAtMs, ((DiagnosticSegmentIndexDocument)other).segmentSealedAtMs)) {
            return false;
        }
        if(!FR.i(this.segmentReason, ((DiagnosticSegmentIndexDocument)other).segmentReason)) {
            return false;
        }
        if(!FR.i(this.lastFrameAtMs, ((DiagnosticSegmentIndexDocument)other).lastFrameAtMs)) {
            return false;
        }
        if(this.eventCount != ((DiagnosticSegmentIndexDocument)other).eventCount) {
            return false;
        }
        if(this.sampledFrameCount != ((DiagnosticSegmentIndexDocument)other).sampledFrameCount) {
            return false;
        }
        if(this.uploadAttempts != ((DiagnosticSegmentIndexDocument)other).uploadAttempts) {
            return false;
        }
        if(!FR.i(this.bundleFileName, ((DiagnosticSegmentIndexDocument)other).bundleFileName)) {
            return false;
        }
        if(this.bundleSizeBytes != ((DiagnosticSegmentIndexDocument)other).bundleSizeBytes) {
            return false;
        }
        if(!FR.i(this.bundleObjectKey, ((DiagnosticSegmentIndexDocument)other).bundleObjectKey)) {
            return false;
        }
        if(!FR.i(this.bundleUrl, ((DiagnosticSegmentIndexDocument)other).bundleUrl)) {
            return false;
        }
        if(!FR.i(this.metadataFileName, ((DiagnosticSegmentIndexDocument)other).metadataFileName)) {
            return false;
        }
        if(!FR.i(this.metadataObjectKey, ((DiagnosticSegmentIndexDocument)other).metadataObjectKey)) {
            return false;
        }
        if(!FR.i(this.videoFileName, ((DiagnosticSegmentIndexDocument)other).videoFileName)) {
            return false;
        }
        if(!FR.i(this.appVersion, ((DiagnosticSegmentIndexDocument)other).appVersion)) {
            return false;
        }
        if(!FR.i(this.appVersionCode, ((DiagnosticSegmentIndexDocument)other).appVersionCode)) {
            return false;
        }
        if(!FR.i(this.buildType, ((DiagnosticSegmentIndexDocument)other).buildType)) {
            return false;
        }
        if(!FR.i(this.manufacturer, ((DiagnosticSegmentIndexDocument)other).manufacturer)) {
            return false;
        }
        if(!FR.i(this.brand, ((DiagnosticSegmentIndexDocument)other).brand)) {
            return false;
        }
        if(!FR.i(this.model, ((DiagnosticSegmentIndexDocument)other).model)) {
            return false;
        }
        if(!FR.i(this.marketingName, ((DiagnosticSegmentIndexDocument)other).marketingName)) {
            return false;
        }
        if(!FR.i(this.romName, ((DiagnosticSegmentIndexDocument)other).romName)) {
            return false;
        }
        if(!FR.i(this.romVersion, ((DiagnosticSegmentIndexDocument)other).romVersion)) {
            return false;
        }
        if(!FR.i(this.sdkInt, ((DiagnosticSegmentIndexDocument)other).sdkInt)) {
            return false;
        }
        if(!FR.i(this.osVersion, ((DiagnosticSegmentIndexDocument)other).osVersion)) {
            return false;
        }
        if(!FR.i(this.batteryLevel, ((DiagnosticSegmentIndexDocument)other).batteryLevel)) {
            return false;
        }
        if(!FR.i(this.isCharging, ((DiagnosticSegmentIndexDocument)other).isCharging)) {
            return false;
        }
        if(!FR.i(this.isPowerSaveMode, ((DiagnosticSegmentIndexDocument)other).isPowerSaveMode)) {
            return false;
        }
        if(!FR.i(this.gameName, ((DiagnosticSegmentIndexDocument)other).gameName)) {
            return false;
        }
        if(!FR.i(this.gameMode, ((DiagnosticSegmentIndexDocument)other).gameMode)) {
            return false;
        }
        if(!FR.i(this.playerCount, ((DiagnosticSegmentIndexDocument)other).playerCount)) {
            return false;
        }
        if(!FR.i(this.deckCount, ((DiagnosticSegmentIndexDocument)other).deckCount)) {
            return false;
        }
        if(!FR.i(this.useLuaEngine, ((DiagnosticSegmentIndexDocument)other).useLuaEngine)) {
            return false;
        }
        if(!FR.i(this.luaScriptSource, ((DiagnosticSegmentIndexDocument)other).luaScriptSource)) {
            return false;
        }
        if(!FR.i(this.luaVersion, ((DiagnosticSegmentIndexDocument)other).luaVersion)) {
            return false;
        }
        if(!FR.i(this.luaChecksum, ((DiagnosticSegmentIndexDocument)other).luaChecksum)) {
            return false;
        }
        if(!FR.i(this.modelSelectionId, ((DiagnosticSegmentIndexDocument)other).modelSelectionId)) {
            return false;
        }
        if(!FR.i(this.modelSelectionSource, ((DiagnosticSegmentIndexDocument)other).modelSelectionSource)) {
            return false;
        }
        if(!FR.i(this.modelPackageId, ((DiagnosticSegmentIndexDocument)other).modelPackageId)) {
            return false;
        }
        if(!FR.i(this.modelPackageVersion, ((DiagnosticSegmentIndexDocument)other).modelPackageVersion)) {
            return false;
        }
        if(!FR.i(this.modelPackageDigest, ((DiagnosticSegmentIndexDocument)other).modelPackageDigest)) {
            return false;
        }
        if(!FR.i(this.modelType, ((DiagnosticSegmentIndexDocument)other).modelType)) {
            return false;
        }
        if(!FR.i(this.modelFramework, ((DiagnosticSegmentIndexDocument)other).modelFramework)) {
            return false;
        }
        if(!FR.i(this.modelBackend, ((DiagnosticSegmentIndexDocument)other).modelBackend)) {
            return false;
        }
        if(!FR.i(this.processingPipeline, ((DiagnosticSegmentIndexDocument)other).processingPipeline)) {
            return false;
        }
        if(!FR.i(this.strategyPackageId, ((DiagnosticSegmentIndexDocument)other).strategyPackageId)) {
            return false;
        }
        if(!FR.i(this.strategyPackageVersion, ((DiagnosticSegmentIndexDocument)other).strategyPackageVersion)) {
            return false;
        }
        if(!FR.i(this.strategyPackageKind, ((DiagnosticSegmentIndexDocument)other).strategyPackageKind)) {
            return false;
        }
        if(!FR.i(this.strategyId, ((DiagnosticSegmentIndexDocument)other).strategyId)) {
            return false;
        }
        if(!FR.i(this.strategyVersion, ((DiagnosticSegmentIndexDocument)other).strategyVersion)) {
            return false;
        }
        if(!FR.i(this.strategyContentDigest, ((DiagnosticSegmentIndexDocument)other).strategyContentDigest)) {
            return false;
        }
        if(!FR.i(this.preprocessFps, ((DiagnosticSegmentIndexDocument)other).preprocessFps)) {
            return false;
        }
        if(!FR.i(this.preprocessLuaId, ((DiagnosticSegmentIndexDocument)other).preprocessLuaId)) {
            return false;
        }
        if(!FR.i(this.preprocessLuaChecksum, ((DiagnosticSegmentIndexDocument)other).preprocessLuaChecksum)) {
            return false;
        }
        if(!FR.i(this.preprocessLuaArtifactId, ((DiagnosticSegmentIndexDocument)other).preprocessLuaArtifactId)) {
            return false;
        }
        if(!FR.i(this.preprocessLuaArtifactVersion, ((DiagnosticSegmentIndexDocument)other).preprocessLuaArtifactVersion)) {
            return false;
        }
        if(!FR.i(this.preprocessLuaArtifactChecksum, ((DiagnosticSegmentIndexDocument)other).preprocessLuaArtifactChecksum)) {
            return false;
        }
        if(!FR.i(this.preprocessLuaArtifactPresent, ((DiagnosticSegmentIndexDocument)other).preprocessLuaArtifactPresent)) {
            return false;
        }
        if(!FR.i(this.labelSetId, ((DiagnosticSegmentIndexDocument)other).labelSetId)) {
            return false;
        }
        if(!FR.i(this.classOrderDigest, ((DiagnosticSegmentIndexDocument)other).classOrderDigest)) {
            return false;
        }
        if(!FR.i(this.preprocessOutputContract, ((DiagnosticSegmentIndexDocument)other).preprocessOutputContract)) {
            return false;
        }
        if(!FR.i(this.coordinateContract, ((DiagnosticSegmentIndexDocument)other).coordinateContract)) {
            return false;
        }
        if(!FR.i(this.deploymentAssignmentId, ((DiagnosticSegmentIndexDocument)other).deploymentAssignmentId)) {
            return false;
        }
        if(!FR.i(this.slotKey, ((DiagnosticSegmentIndexDocument)other).slotKey)) {
            return false;
        }
        if(!FR.i(this.environment, ((DiagnosticSegmentIndexDocument)other).environment)) {
            return false;
        }
        // Lists and maps go through FR.i like the other reference fields. Their equality therefore
        // depends on FR.i and on the element types.
        if(!FR.i(this.routePackages, ((DiagnosticSegmentIndexDocument)other).routePackages)) {
            return false;
        }
        if(!FR.i(this.source, ((DiagnosticSegmentIndexDocument)other).source)) {
            return false;
        }
        if(!FR.i(this.tags, ((DiagnosticSegmentIndexDocument)other).tags)) {
            return false;
        }
        if(!FR.i(this.evaluationRunId, ((DiagnosticSegmentIndexDocument)other).evaluationRunId)) {
            return false;
        }
        if(!FR.i(this.pipelineMode, ((DiagnosticSegmentIndexDocument)other).pipelineMode)) {
            return false;
        }
        if(!FR.i(this.videoId, ((DiagnosticSegmentIndexDocument)other).videoId)) {
            return false;
        }
        if(!FR.i(this.modelEvalReportName, ((DiagnosticSegmentIndexDocument)other).modelEvalReportName)) {
            return false;
        }
        if(!FR.i(this.routeCounts, ((DiagnosticSegmentIndexDocument)other).routeCounts)) {
            return false;
        }
        if(!FR.i(this.planCounts, ((DiagnosticSegmentIndexDocument)other).planCounts)) {
            return false;
        }
        if(!FR.i(this.fallbackCounts, ((DiagnosticSegmentIndexDocument)other).fallbackCounts)) {
            return false;
        }
        // Reached only after all 82 properties have passed, so a field added to the class must
        // also get a check above or equal documents may differ in that field.
        return true;
    }

    @Override  // java.lang.Object
    public int hashCode() {
        // Folds every property into one int as hash * 31 + fieldHash, in the same order equals
        // uses. With schemaVersion 1, Integer.hashCode gives 1. A sessionId of "a" (String hash
        // 97) then gives 1 * 31 + 97 = 128, and the multiplication continues through all 82
        // fields, wrapping silently on int overflow.
        int hash = Integer.hashCode(this.schemaVersion);
        // sessionId, segmentId, uid, userId, bundleFileName, bundleObjectKey, metadataFileName,
        // metadataObjectKey, both lists and the three maps are dereferenced without a null test.
        // Any of them being null makes hashCode throw a NullPointerException.
        hash = hash * 31 + this.sessionId.hashCode();
        hash = hash * 31 + this.segmentId.hashCode();
        hash = hash * 31 + this.uid.hashCode();
        hash = hash * 31 + this.userId.hashCode();
        // Each nullable field contributes 0 when null. For a field such as batteryLevel, null and
        // Integer 0 (whose hashCode is 0) therefore add the same amount. equals still separates
        // them.
        hash = hash * 31 + (this.userPhone == null ? 0 : this.userPhone.hashCode());
        hash = hash * 31 + (this.startedAtMs == null ? 0 : this.startedAtMs.hashCode());
        // Long.hashCode folds the two 32-bit halves with XOR. For 5,000,000,000 ms the high half
        // is 1 and the low half is 705,032,704, so the contribution is 705,032,705.
        hash = hash * 31 + Long.hashCode(this.segmentCreatedAtMs);
        hash = hash * 31 + (this.segmentSealedAtMs == null ? 0 : this.segmentSealedAtMs.hashCode());
        hash = hash * 31 + (this.segmentReason == null ? 0 : this.segmentReason.hashCode());
        hash = hash * 31 + (this.lastFrameAtMs == null ? 0 : this.lastFrameAtMs.hashCode());
        hash = hash * 31 + Integer.hashCode(this.eventCount);
        hash = hash * 31 + Integer.hashCode(this.sampledFrameCount);
        hash = hash * 31 + Integer.hashCode(this.uploadAttempts);
        hash = hash * 31 + this.bundleFileName.hashCode();
        // bundleSizeBytes uses the same Long.hashCode folding as segmentCreatedAtMs. Values that
        // differ only in ways that cancel under XOR of the two halves can collide, which equals
        // then resolves.
        hash = hash * 31 + Long.hashCode(this.bundleSizeBytes);
        hash = hash * 31 + this.bundleObjectKey.hashCode();
        hash = hash * 31 + (this.bundleUrl == null ? 0 : this.bundleUrl.hashCode());
        hash = hash * 31 + this.metadataFileName.hashCode();
        hash = hash * 31 + this.metadataObjectKey.hashCode();
        hash = hash * 31 + (this.videoFileName == null ? 0 : this.videoFileName.hashCode());
        hash = hash * 31 + (this.appVersion == null ? 0 : this.appVersion.hashCode());
        hash = hash * 31 + (this.appVersionCode == null ? 0 : this.appVersionCode.hashCode());
        hash = hash * 31 + (this.buildType == null ? 0 : this.buildType.hashCode());
        hash = hash * 31 + (this.manufacturer == null ? 0 : this.manufacturer.hashCode());
        hash = hash * 31 + (this.brand == null ? 0 : this.brand.hashCode());
        hash = hash * 31 + (this.model == null ? 0 : this.model.hashCode());
        hash = hash * 31 + (this.marketingName == null ? 0 : this.marketingName.hashCode());
        hash = hash * 31 + (this.romName == null ? 0 : this.romName.hashCode());
        hash = hash * 31 + (this.romVersion == null ? 0 : this.romVersion.hashCode());
        hash = hash * 31 + (this.sdkInt == null ? 0 : this.sdkInt.hashCode());
        hash = hash * 31 + (this.osVersion == null ? 0 : this.osVersion.hashCode());
        hash = hash * 31 + (this.batteryLevel == null ? 0 : this.batteryLevel.hashCode());
        hash = hash * 31 + (this.isCharging == null ? 0 : this.isCharging.hashCode());
        hash = hash * 31 + (this.isPowerSaveMode == null ? 0 : this.isPowerSaveMode.hashCode());
        hash = hash * 31 + (this.gameName == null ? 0 : this.gameName.hashCode());
        hash = hash * 31 + (this.gameMode == null ? 0 : this.gameMode.hashCode());
        hash = hash * 31 + (this.playerCount == null ? 0 : this.playerCount.hashCode());
        hash = hash * 31 + (this.deckCount == null ? 0 : this.deckCount.hashCode());
        hash = hash * 31 + (this.useLuaEngine == null ? 0 : this.useLuaEngine.hashCode());
        hash = hash * 31 + (this.luaScriptSource == null ? 0 : this.luaScriptSource.hashCode());
        hash = hash * 31 + (this.luaVersion == null ? 0 : this.luaVersion.hashCode());
        hash = hash * 31 + (this.luaChecksum == null ? 0 : this.luaChecksum.hashCode());
        hash = hash * 31 + (this.modelSelectionId == null ? 0 : this.modelSelectionId.hashCode());
        hash = hash * 31 + (this.modelSelectionSource == null ? 0 : this.modelSelectionSource.hashCode());
        hash = hash * 31 + (this.modelPackageId == null ? 0 : this.modelPackageId.hashCode());
        hash = hash * 31 + (this.modelPackageVersion == null ? 0 : this.modelPackageVersion.hashCode());
        hash = hash * 31 + (this.modelPackageDigest == null ? 0 : this.modelPackageDigest.hashCode());
        hash = hash * 31 + (this.modelType == null ? 0 : this.modelType.hashCode());
        hash = hash * 31 + (this.modelFramework == null ? 0 : this.modelFramework.hashCode());
        hash = hash * 31 + (this.modelBackend == null ? 0 : this.modelBackend.hashCode());
        hash = hash * 31 + (this.processingPipeline == null ? 0 : this.processingPipeline.hashCode());
        hash = hash * 31 + (this.strategyPackageId == null ? 0 : this.strategyPackageId.hashCode());
        hash = hash * 31 + (this.strategyPackageVersion == null ? 0 : this.strategyPackageVersion.hashCode());
        hash = hash * 31 + (this.strategyPackageKind == null ? 0 : this.strategyPackageKind.hashCode());
        hash = hash * 31 + (this.strategyId == null ? 0 : this.strategyId.hashCode());
        hash = hash * 31 + (this.strategyVersion == null ? 0 : this.strategyVersion.hashCode());
        hash = hash * 31 + (this.strategyContentDigest == null ? 0 : this.strategyContentDigest.hashCode());
        hash = hash * 31 + (this.preprocessFps == null ? 0 : this.preprocessFps.hashCode());
        hash = hash * 31 + (this.preprocessLuaId == null ? 0 : this.preprocessLuaId.hashCode());
        hash = hash * 31 + (this.preprocessLuaChecksum == null ? 0 : this.preprocessLuaChecksum.hashCode());
        hash = hash * 31 + (this.preprocessLuaArtifactId == null ? 0 : this.preprocessLuaArtifactId.hashCode());
        hash = hash * 31 + (this.preprocessLuaArtifactVersion == null ? 0 : this.preprocessLuaArtifactVersion.hashCode());
        hash = hash * 31 + (this.preprocessLuaArtifactChecksum == null ? 0 : this.preprocessLuaArtifactChecksum.hashCode());
        hash = hash * 31 + (this.preprocessLuaArtifactPresent == null ? 0 : this.preprocessLuaArtifactPresent.hashCode());
        hash = hash * 31 + (this.labelSetId == null ? 0 : this.labelSetId.hashCode());
        hash = hash * 31 + (this.classOrderDigest == null ? 0 : this.classOrderDigest.hashCode());
        hash = hash * 31 + (this.preprocessOutputContract == null ? 0 : this.preprocessOutputContract.hashCode());
        hash = hash * 31 + (this.coordinateContract == null ? 0 : this.coordinateContract.hashCode());
        hash = hash * 31 + (this.deploymentAssignmentId == null ? 0 : this.deploymentAssignmentId.hashCode());
        hash = hash * 31 + (this.slotKey == null ? 0 : this.slotKey.hashCode());
        hash = hash * 31 + (this.environment == null ? 0 : this.environment.hashCode());
        // routePackages and tags are hashed directly. Deserialized documents get cD.a when these
        // are absent, but documents built through the public constructor rely on the caller
        // passing non-null lists.
        hash = hash * 31 + this.routePackages.hashCode();
        hash = hash * 31 + (this.source == null ? 0 : this.source.hashCode());
        hash = hash * 31 + this.tags.hashCode();
        hash = hash * 31 + (this.evaluationRunId == null ? 0 : this.evaluationRunId.hashCode());
        hash = hash * 31 + (this.pipelineMode == null ? 0 : this.pipelineMode.hashCode());
        hash = hash * 31 + (this.videoId == null ? 0 : this.videoId.hashCode());
        hash = hash * 31 + (this.modelEvalReportName == null ? 0 : this.modelEvalReportName.hashCode());
        hash = hash * 31 + this.routeCounts.hashCode();
        hash = hash * 31 + this.planCounts.hashCode();
        // The last multiply-and-add returns directly. Any field added to equals also needs a step
        // here, or equal documents could still hash the same while unequal ones collide more
        // often.
        return hash * 31 + this.fallbackCounts.hashCode();
    }

    @Override  // java.lang.Object
    public String toString() {
        // Prints the class name followed by name=value pairs for all 82 fields, in the same order
        // as equals, including userId, userPhone and the bundle URL and keys as they are stored.
        // Null fields print as "null" through string concatenation, and the lists and maps print
        // through their own toString.
        return "DiagnosticSegmentIndexDocument(schemaVersion=" + this.schemaVersion + ", sessionId=" + this.sessionId + ", segmentId=" + this.segmentId + ", uid=" + this.uid + ", userId=" + this.userId + ", userPhone=" + this.userPhone + ", startedAtMs=" + this.startedAtMs + ", segmentCreatedAtMs=" + this.segmentCreatedAtMs + ", segmentSealedAtMs=" + this.segmentSealedAtMs + ", segmentReason=" + this.segmentReason + ", lastFrameAtMs=" + this.lastFrameAtMs + ", eventCount=" + this.eventCount + ", sampledFrameCount=" + this.sampledFrameCount + ", uploadAttempts=" + this.uploadAttempts + ", bundleFileName=" + this.bundleFileName + ", bundleSizeBytes=" + this.bundleSizeBytes + ", bundleObjectKey=" + this.bundleObjectKey + ", bundleUrl=" + this.bundleUrl + ", metadataFileName=" + this.metadataFileName + ", metadataObjectKey=" + this.metadataObjectKey + ", videoFileName=" + this.videoFileName + ", appVersion=" + this.appVersion + ", appVersionCode=" + this.appVersionCode + ", buildType=" + this.buildType + ", manufacturer=" + this.manufacturer + ", brand=" + this.brand + ", model=" + this.model + ", marketingName=" + this.marketingName + ", romName=" + this.romName + ", romVersion=" + this.romVersion + ", sdkInt=" + this.sdkInt + ", osVersion=" + this.osVersion + ", batteryLevel=" + this.batteryLevel + ", isCharging=" + this.isCharging + ", isPowerSaveMode=" + this.isPowerSaveMode + ", gameName=" + this.gameName + ", gameMode=" + this.gameMode + ", playerCount=" + this.playerCount + ", deckCount=" + this.deckCount + ", useLuaEngine=" + this.useLuaEngine + ", luaScriptSource=" + this.luaScriptSource + ", luaVersion=" + this.luaVersion + ", luaChecksum=" + this.luaChecksum + ", modelSelectionId=" + this.modelSelectionId + ", modelSelectionSource=" + this.modelSelectionSource + ", modelPackageId=" + this.modelPackageId + ", modelPackageVersion=" + this.modelPackageVersion + ", modelPackageDigest=" + this.modelPackageDigest + ", modelType=" + this.modelType + ", modelFramework=" + this.modelFramework + ", modelBackend=" + this.modelBackend + ", processingPipeline=" + this.processingPipeline + ", strategyPackageId=" + this.strategyPackageId + ", strategyPackageVersion=" + this.strategyPackageVersion + ", strategyPackageKind=" + this.strategyPackageKind + ", strategyId=" + this.strategyId + ", strategyVersion=" + this.strategyVersion + ", strategyContentDigest=" + this.strategyContentDigest + ", preprocessFps=" + this.preprocessFps + ", preprocessLuaId=" + this.preprocessLuaId + ", preprocessLuaChecksum=" + this.preprocessLuaChecksum + ", preprocessLuaArtifactId=" + this.preprocessLuaArtifactId + ", preprocessLuaArtifactVersion=" + this.preprocessLuaArtifactVersion + ", preprocessLuaArtifactChecksum=" + this.preprocessLuaArtifactChecksum + ", preprocessLuaArtifactPresent=" + this.preprocessLuaArtifactPresent + ", labelSetId=" + this.labelSetId + ", classOrderDigest=" + this.classOrderDigest + ", preprocessOutputContract=" + this.preprocessOutputContract + ", coordinateContract=" + this.coordinateContract + ", deploymentAssignmentId=" + this.deploymentAssignmentId + ", slotKey=" + this.slotKey + ", environment=" + this.environment + ", routePackages=" + this.routePackages + ", source=" + this.source + ", tags=" + this.tags + ", evaluationRunId=" + this.evaluationRunId + ", pipelineMode=" + this.pipelineMode + ", videoId=" + this.videoId + ", modelEvalReportName=" + this.modelEvalReportName + ", routeCounts=" + this.routeCounts + ", planCounts=" + this.planCounts + ", fallbackCounts=" + this.fallbackCounts + ")";
    }
}
