/*
 * Holds one immutable record of a diagnostic session: app build constants, user and device
 * identifiers, battery state, game settings, Lua, model and strategy package details,
 * preprocessing contracts, deployment routing, benchmark data and evaluation labels, 67 fields in
 * all. Two constructors fill it. One serves code that builds a snapshot in-process: it fixes the
 * schema and app-version values, reads the OS release from Build.VERSION and leaves the source and
 * evaluation fields null. The other serves a kotlinx.serialization decoder: it reads three
 * presence bitmasks and defaults every field that did not arrive. The childSerializers table uses
 * the same field order as those bit positions. equals, hashCode and toString each walk every field
 * in declaration order, so adding or moving a field means updating both constructors, the masks,
 * the table and all three methods together.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class DiagnosticSessionSnapshot {
    /**
     * Static holder exposed as Companion; the snapshot class itself never reads it, so its
     * behaviour lives entirely in SerializerHolder.
     */
    public static final SerializerHolder Companion = new SerializerHolder();
    /**
     * Indexed by field position, from 0 for schemaVersion to 66 for modelEvalReportName. This is
     * the same order used by the presence bits in the deserializing constructor, so routePackages
     * sits at index 58 and diagnosticTags at index 61. Inserting a field anywhere shifts every
     * later index and must be mirrored here.
     */
    public static final Lazy[] childSerializers;
    /**
     * Always 1 when built in-process; when decoded it is 1 unless the payload carried its own
     * value (presence bit 0 of seen1).
     */
    public final int schemaVersion;
    /**
     * Non-null in both paths: the in-process constructor checks it, and the decoder rejects
     * payloads that lack it.
     */
    public final String sessionId;
    public final long startedAtMs;
    /**
     * appVersion, appVersionCode and buildType are literal constants in the in-process
     * constructor, so a snapshot built locally always reports this build; decoded snapshots take
     * whatever the payload sent, and all three are required there.
     */
    public final String appVersion;
    public final int appVersionCode;
    public final String buildType;
    public final String userId;
    public final String userPhone;
    public final String deviceId;
    public final String manufacturer;
    public final String brand;
    public final String model;
    public final String marketingName;
    public final String romName;
    public final String romVersion;
    public final String display;
    public final Integer sdkInt;
    /**
     * Not a constructor argument in-process: it is read from Build.VERSION.RELEASE at construction
     * time, so it reflects the OS the snapshot was created on.
     */
    public final String osVersion;
    /**
     * Boxed types let an absent reading stay null instead of collapsing to 0 or false; the decoder
     * stores null whenever the field's presence bit is clear.
     */
    public final Integer batteryLevel;
    public final Boolean isCharging;
    public final Boolean isPowerSaveMode;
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
    public final String deploymentAssignmentId;
    public final String slotKey;
    public final String environment;
    /**
     * Raw List with no element type, serialized through the lazy entry at index 58 of
     * childSerializers. The decoder substitutes an empty list when the field is missing, but the
     * in-process constructor stores whatever it is handed, including null.
     */
    public final List routePackages;
    /**
     * Nullable nested object; it contributes through its own equals, hashCode and toString in the
     * methods below.
     */
    public final RuntimeBenchmark runtimeBenchmark;
    /**
     * Only the deserializing constructor can set this; the in-process constructor always leaves it
     * null.
     */
    public final String diagnosticSource;
    /**
     * Same handling as routePackages: lazy serializer at index 61, empty-list default when decoded
     * without it, and stored as given by the in-process constructor.
     */
    public final List diagnosticTags;
    /**
     * evaluationRunId through modelEvalReportName are the last five fields, presence bits 30 and
     * 31 of seen2 and bits 0 to 2 of seen3. Like diagnosticSource, they stay null unless a decoded
     * payload supplies them.
     */
    public final String evaluationRunId;
    public final String evaluationPipelineMode;
    public final String evaluationVideoId;
    public final String evaluationNetworkEnv;
    public final String modelEvalReportName;

    static {
        // With PUBLICATION, several threads may run a lazy initializer at the same time, but only
        // the first completed value is stored and returned to everyone, so no lock is held while a
        // serializer is built.
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // One entry per field; only routePackages and diagnosticTags need a lazily created serializer
        childSerializers = new Lazy[]{
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null,
                LazyKt.lazy(mode, new ServiceFactory(2)), null, null, LazyKt.lazy(mode, new ServiceFactory(3)),
                null, null, null, null, null};
    }

    /**
     * In-process constructor. It takes 56 arguments, which are the 67 fields minus schemaVersion,
     * the three app-version constants, osVersion, diagnosticSource and the five evaluation fields,
     * all of which it fills itself. Apart from sessionId, no argument is checked, so every
     * nullable field, including both lists, may be null here.
     */
    public DiagnosticSessionSnapshot(String sessionId2, long startedAtMs2, String userId2, String userPhone2, String deviceId2, String manufacturer2, String brand2, String model2, String marketingName2, String romName2, String romVersion2, String display2, Integer sdkInt2, Integer batteryLevel2, Boolean isCharging2, Boolean isPowerSaveMode2, String gameName2, String gameMode2, Integer playerCount2, Integer deckCount2, Boolean useLuaEngine2, String luaScriptSource2, String luaVersion2, String luaChecksum2, String modelSelectionId2, String modelSelectionSource2, String modelPackageId2, String modelPackageVersion2, String modelPackageDigest2, String modelType2, String modelFramework2, String modelBackend2, String processingPipeline2, String strategyPackageId2, String strategyPackageVersion2, String strategyPackageKind2, String strategyId2, String strategyVersion2, String strategyContentDigest2, Integer preprocessFps2, String preprocessLuaId2, String preprocessLuaChecksum2, String preprocessLuaArtifactId2, String preprocessLuaArtifactVersion2, String preprocessLuaArtifactChecksum2, Boolean preprocessLuaArtifactPresent2, String labelSetId2, String classOrderDigest2, String preprocessOutputContract2, String coordinateContract2, String deploymentAssignmentId2, String slotKey2, String environment2, ArrayList routePackages2, RuntimeBenchmark runtimeBenchmark2, List diagnosticTags2) {
        String str = sessionId2;
        // Throws immediately if sessionId is null, before any field is written, so no partly built
        // snapshot escapes.
        Intrinsics.checkNotNullParameter(str, "sessionId");
        // Fixed at 1 rather than passed in, so every snapshot built this way carries the same
        // schema marker that the decoder also uses as its default.
        this.schemaVersion = 1;
        this.sessionId = str;
        this.startedAtMs = startedAtMs2;
        // These three values are compiled into the constructor, so bumping the app build means
        // editing them here; the decoder has no defaults for them.
        this.appVersion = "1.3.8";
        this.appVersionCode = 13828;
        this.buildType = "release";
        this.userId = userId2;
        this.userPhone = userPhone2;
        this.deviceId = deviceId2;
        this.manufacturer = manufacturer2;
        this.brand = brand2;
        this.model = model2;
        this.marketingName = marketingName2;
        this.romName = romName2;
        this.romVersion = romVersion2;
        this.display = display2;
        this.sdkInt = sdkInt2;
        // Reads the platform release string now rather than at serialization time, so a snapshot
        // keeps the value from its creation.
        this.osVersion = Build.VERSION.RELEASE;
        this.batteryLevel = batteryLevel2;
        this.isCharging = isCharging2;
        this.isPowerSaveMode = isPowerSaveMode2;
        this.gameName = gameName2;
        this.gameMode = gameMode2;
        this.playerCount = playerCount2;
        this.deckCount = deckCount2;
        this.useLuaEngine = useLuaEngine2;
        this.luaScriptSource = luaScriptSource2;
        this.luaVersion = luaVersion2;
        this.luaChecksum = luaChecksum2;
        this.modelSelectionId = modelSelectionId2;
        this.modelSelectionSource = modelSelectionSource2;
        this.modelPackageId = modelPackageId2;
        this.modelPackageVersion = modelPackageVersion2;
        this.modelPackageDigest = modelPackageDigest2;
        this.modelType = modelType2;
        this.modelFramework = modelFramework2;
        this.modelBackend = modelBackend2;
        this.processingPipeline = processingPipeline2;
        this.strategyPackageId = strategyPackageId2;
        this.strategyPackageVersion = strategyPackageVersion2;
        this.strategyPackageKind = strategyPackageKind2;
        this.strategyId = strategyId2;
        this.strategyVersion = strategyVersion2;
        this.strategyContentDigest = strategyContentDigest2;
        this.preprocessFps = preprocessFps2;
        this.preprocessLuaId = preprocessLuaId2;
        this.preprocessLuaChecksum = preprocessLuaChecksum2;
        this.preprocessLuaArtifactId = preprocessLuaArtifactId2;
        this.preprocessLuaArtifactVersion = preprocessLuaArtifactVersion2;
        this.preprocessLuaArtifactChecksum = preprocessLuaArtifactChecksum2;
        this.preprocessLuaArtifactPresent = preprocessLuaArtifactPresent2;
        this.labelSetId = labelSetId2;
        this.classOrderDigest = classOrderDigest2;
        this.preprocessOutputContract = preprocessOutputContract2;
        this.coordinateContract = coordinateContract2;
        this.deploymentAssignmentId = deploymentAssignmentId2;
        this.slotKey = slotKey2;
        this.environment = environment2;
        // The list reference is stored without copying, so later changes made by the caller to
        // that ArrayList show up in this snapshot and in its equals and hashCode results.
        this.routePackages = routePackages2;
        this.runtimeBenchmark = runtimeBenchmark2;
        // Together with the five null assignments below, this guarantees that a locally built
        // snapshot never carries source or evaluation data; only a decoded one can.
        this.diagnosticSource = null;
        this.diagnosticTags = diagnosticTags2;
        this.evaluationRunId = null;
        this.evaluationPipelineMode = null;
        this.evaluationVideoId = null;
        this.evaluationNetworkEnv = null;
        this.modelEvalReportName = null;
    }

    /**
     * Deserializing constructor. seen1 holds presence bits for fields 0 to 31, seen2 for fields 32
     * to 63, and seen3 for fields 64 to 66. Field k is present when bit (k mod 32) of the matching
     * mask is set; for example, modelPackageVersion is field 32, so it is bit 0 of seen2. Every
     * absent field gets a default instead of the passed argument, which may be garbage for absent
     * slots.
     */
    public DiagnosticSessionSnapshot(int seen1, int seen2, int seen3, int schemaVersion2, String sessionId2, long startedAtMs2, String appVersion2, int appVersionCode2, String buildType2, String userId2, String userPhone2, String deviceId2, String manufacturer2, String brand2, String model2, String marketingName2, String romName2, String romVersion2, String display2, Integer sdkInt2, String osVersion2, Integer batteryLevel2, Boolean isCharging2, Boolean isPowerSaveMode2, String gameName2, String gameMode2, Integer playerCount2, Integer deckCount2, Boolean useLuaEngine2, String luaScriptSource2, String luaVersion2, String luaChecksum2, String modelSelectionId2, String modelSelectionSource2, String modelPackageId2, String modelPackageVersion2, String modelPackageDigest2, String modelType2, String modelFramework2, String modelBackend2, String processingPipeline2, String strategyPackageId2, String strategyPackageVersion2, String strategyPackageKind2, String strategyId2, String strategyVersion2, String strategyContentDigest2, Integer preprocessFps2, String preprocessLuaId2, String preprocessLuaChecksum2, String preprocessLuaArtifactId2, String preprocessLuaArtifactVersion2, String preprocessLuaArtifactChecksum2, Boolean preprocessLuaArtifactPresent2, String labelSetId2, String classOrderDigest2, String preprocessOutputContract2, String coordinateContract2, String deploymentAssignmentId2, String slotKey2, String environment2, List routePackages2, RuntimeBenchmark runtimeBenchmark2, String diagnosticSource2, List diagnosticTags2, String evaluationRunId2, String evaluationPipelineMode2, String evaluationVideoId2, String evaluationNetworkEnv2, String modelEvalReportName2) {
        // 62 is binary 111110, covering fields 1 to 5: sessionId, startedAtMs, appVersion,
        // appVersionCode and buildType. These five are required. For example, a payload without
        // appVersion (bit 3, value 8) gives seen1 & 62 = 54, which is not 62, so decoding fails.
        // Bit 0, schemaVersion, is deliberately outside the mask.
        if ((((seen1 & 62) == 62) ? 1 : 0) == 0) {
            // Passes the actual masks and the required masks {62, 0, 0} to the kotlinx helper,
            // which throws a missing-field exception naming the absent fields.
            PluginExceptionsKt.throwArrayMissingFieldException(new int[]{seen1, seen2, seen3}, new int[]{62, 0, 0}, EvaluationReportSerializer.instance.getDescriptor());
            // Unreachable because the helper always throws; it tells the Java compiler this branch
            // cannot fall through, which keeps the final fields definitely assigned on every path.
            throw null;
        }
        // schemaVersion is the only primitive field with a default, 1, matching the in-process
        // constructor.
        if ((seen1 & 1) == 0) {
            this.schemaVersion = 1;
        } else {
            this.schemaVersion = schemaVersion2;
        }
        // The five required fields are assigned without checking their bits because the guard
        // above already proved they are present.
        this.sessionId = sessionId2;
        this.startedAtMs = startedAtMs2;
        this.appVersion = appVersion2;
        this.appVersionCode = appVersionCode2;
        this.buildType = buildType2;
        // Bit 6 (value 64) is the first optional nullable field. Every field from here on follows
        // the same pattern: the bit value doubles at each step, and a clear bit means null.
        if ((seen1 & 64) == 0) {
            this.userId = null;
        } else {
            this.userId = userId2;
        }
        if ((seen1 & 128) == 0) {
            this.userPhone = null;
        } else {
            this.userPhone = userPhone2;
        }
        if ((seen1 & 256) == 0) {
            this.deviceId = null;
        } else {
            this.deviceId = deviceId2;
        }
        if ((seen1 & 512) == 0) {
            this.manufacturer = null;
        } else {
            this.manufacturer = manufacturer2;
        }
        if ((seen1 & 1024) == 0) {
            this.brand = null;
        } else {
            this.brand = brand2;
        }
        if ((seen1 & 2048) == 0) {
            this.model = null;
        } else {
            this.model = model2;
        }
        if ((seen1 & 4096) == 0) {
            this.marketingName = null;
        } else {
            this.marketingName = marketingName2;
        }
        if ((seen1 & 8192) == 0) {
            this.romName = null;
        } else {
            this.romName = romName2;
        }
        if ((seen1 & 16384) == 0) {
            this.romVersion = null;
        } else {
            this.romVersion = romVersion2;
        }
        if ((seen1 & 32768) == 0) {
            this.display = null;
        } else {
            this.display = display2;
        }
        if ((65536 & seen1) == 0) {
            this.sdkInt = null;
        } else {
            this.sdkInt = sdkInt2;
        }
        if ((131072 & seen1) == 0) {
            this.osVersion = null;
        } else {
            this.osVersion = osVersion2;
        }
        if ((262144 & seen1) == 0) {
            this.batteryLevel = null;
        } else {
            this.batteryLevel = batteryLevel2;
        }
        if ((524288 & seen1) == 0) {
            this.isCharging = null;
        } else {
            this.isCharging = isCharging2;
        }
        if ((1048576 & seen1) == 0) {
            this.isPowerSaveMode = null;
        } else {
            this.isPowerSaveMode = isPowerSaveMode2;
        }
        if ((2097152 & seen1) == 0) {
            this.gameName = null;
        } else {
            this.gameName = gameName2;
        }
        if ((4194304 & seen1) == 0) {
            this.gameMode = null;
        } else {
            this.gameMode = gameMode2;
        }
        if ((8388608 & seen1) == 0) {
            this.playerCount = null;
        } else {
            this.playerCount = playerCount2;
        }
        if ((16777216 & seen1) == 0) {
            this.deckCount = null;
        } else {
            this.deckCount = deckCount2;
        }
        if ((33554432 & seen1) == 0) {
            this.useLuaEngine = null;
        } else {
            this.useLuaEngine = useLuaEngine2;
        }
        if ((67108864 & seen1) == 0) {
            this.luaScriptSource = null;
        } else {
            this.luaScriptSource = luaScriptSource2;
        }
        if ((134217728 & seen1) == 0) {
            this.luaVersion = null;
        } else {
            this.luaVersion = luaVersion2;
        }
        if ((268435456 & seen1) == 0) {
            this.luaChecksum = null;
        } else {
            this.luaChecksum = luaChecksum2;
        }
        if ((536870912 & seen1) == 0) {
            this.modelSelectionId = null;
        } else {
            this.modelSelectionId = modelSelectionId2;
        }
        if ((1073741824 & seen1) == 0) {
            this.modelSelectionSource = null;
        } else {
            this.modelSelectionSource = modelSelectionSource2;
        }
        // Integer.MIN_VALUE is bit 31, the sign bit, so field 31 still fits in seen1; testing it
        // with == 0 works even though the mask is negative.
        if ((Integer.MIN_VALUE & seen1) == 0) {
            this.modelPackageId = null;
        } else {
            this.modelPackageId = modelPackageId2;
        }
        // Field positions restart at bit 0 of seen2 for field 32. Shifting any field above this
        // point moves every later bit.
        if ((seen2 & 1) == 0) {
            this.modelPackageVersion = null;
        } else {
            this.modelPackageVersion = modelPackageVersion2;
        }
        if ((seen2 & 2) == 0) {
            this.modelPackageDigest = null;
        } else {
            this.modelPackageDigest = modelPackageDigest2;
        }
        if ((seen2 & 4) == 0) {
            this.modelType = null;
        } else {
            this.modelType = modelType2;
        }
        if ((seen2 & 8) == 0) {
            this.modelFramework = null;
        } else {
            this.modelFramework = modelFramework2;
        }
        if ((seen2 & 16) == 0) {
            this.modelBackend = null;
        } else {
            this.modelBackend = modelBackend2;
        }
        if ((seen2 & 32) == 0) {
            this.processingPipeline = null;
        } else {
            this.processingPipeline = processingPipeline2;
        }
        if ((seen2 & 64) == 0) {
            this.strategyPackageId = null;
        } else {
            this.strategyPackageId = strategyPackageId2;
        }
        if ((seen2 & 128) == 0) {
            this.strategyPackageVersion = null;
        } else {
            this.strategyPackageVersion = strategyPackageVersion2;
        }
        if ((seen2 & 256) == 0) {
            this.strategyPackageKind = null;
        } else {
            this.strategyPackageKind = strategyPackageKind2;
        }
        if ((seen2 & 512) == 0) {
            this.strategyId = null;
        } else {
            this.strategyId = strategyId2;
        }
        if ((seen2 & 1024) == 0) {
            this.strategyVersion = null;
        } else {
            this.strategyVersion = strategyVersion2;
        }
        if ((seen2 & 2048) == 0) {
            this.strategyContentDigest = null;
        } else {
            this.strategyContentDigest = strategyContentDigest2;
        }
        if ((seen2 & 4096) == 0) {
            this.preprocessFps = null;
        } else {
            this.preprocessFps = preprocessFps2;
        }
        if ((seen2 & 8192) == 0) {
            this.preprocessLuaId = null;
        } else {
            this.preprocessLuaId = preprocessLuaId2;
        }
        if ((seen2 & 16384) == 0) {
            this.preprocessLuaChecksum = null;
        } else {
            this.preprocessLuaChecksum = preprocessLuaChecksum2;
        }
        if ((32768 & seen2) == 0) {
            this.preprocessLuaArtifactId = null;
        } else {
            this.preprocessLuaArtifactId = preprocessLuaArtifactId2;
        }
        if ((65536 & seen2) == 0) {
            this.preprocessLuaArtifactVersion = null;
        } else {
            this.preprocessLuaArtifactVersion = preprocessLuaArtifactVersion2;
        }
        if ((131072 & seen2) == 0) {
            this.preprocessLuaArtifactChecksum = null;
        } else {
            this.preprocessLuaArtifactChecksum = preprocessLuaArtifactChecksum2;
        }
        if ((262144 & seen2) == 0) {
            this.preprocessLuaArtifactPresent = null;
        } else {
            this.preprocessLuaArtifactPresent = preprocessLuaArtifactPresent2;
        }
        if ((524288 & seen2) == 0) {
            this.labelSetId = null;
        } else {
            this.labelSetId = labelSetId2;
        }
        if ((1048576 & seen2) == 0) {
            this.classOrderDigest = null;
        } else {
            this.classOrderDigest = classOrderDigest2;
        }
        if ((2097152 & seen2) == 0) {
            this.preprocessOutputContract = null;
        } else {
            this.preprocessOutputContract = preprocessOutputContract2;
        }
        if ((4194304 & seen2) == 0) {
            this.coordinateContract = null;
        } else {
            this.coordinateContract = coordinateContract2;
        }
        if ((8388608 & seen2) == 0) {
            this.deploymentAssignmentId = null;
        } else {
            this.deploymentAssignmentId = deploymentAssignmentId2;
        }
        if ((16777216 & seen2) == 0) {
            this.slotKey = null;
        } else {
            this.slotKey = slotKey2;
        }
        if ((33554432 & seen2) == 0) {
            this.environment = null;
        } else {
            this.environment = environment2;
        }
        // When absent, this defaults to an empty list rather than null, so decoded snapshots
        // always have a non-null routePackages.
        if ((67108864 & seen2) == 0) {
            this.routePackages = CollectionsKt.emptyList();
        } else {
            this.routePackages = routePackages2;
        }
        if ((134217728 & seen2) == 0) {
            this.runtimeBenchmark = null;
        } else {
            this.runtimeBenchmark = runtimeBenchmark2;
        }
        if ((268435456 & seen2) == 0) {
            this.diagnosticSource = null;
        } else {
            this.diagnosticSource = diagnosticSource2;
        }
        // Same empty-list default as routePackages, here for bit 29 of seen2 (field 61).
        if ((536870912 & seen2) == 0) {
            this.diagnosticTags = CollectionsKt.emptyList();
        } else {
            this.diagnosticTags = diagnosticTags2;
        }
        if ((1073741824 & seen2) == 0) {
            this.evaluationRunId = null;
        } else {
            this.evaluationRunId = evaluationRunId2;
        }
        if ((Integer.MIN_VALUE & seen2) == 0) {
            this.evaluationPipelineMode = null;
        } else {
            this.evaluationPipelineMode = evaluationPipelineMode2;
        }
        // seen3 only uses bits 0 to 2, for the last three fields; higher bits are never examined.
        if ((seen3 & 1) == 0) {
            this.evaluationVideoId = null;
        } else {
            this.evaluationVideoId = evaluationVideoId2;
        }
        if ((seen3 & 2) == 0) {
            this.evaluationNetworkEnv = null;
        } else {
            this.evaluationNetworkEnv = evaluationNetworkEnv2;
        }
        if ((seen3 & 4) == 0) {
            this.modelEvalReportName = null;
        } else {
            this.modelEvalReportName = modelEvalReportName2;
        }
    }

    /**
     * Field-by-field equality across all 67 fields in declaration order, returning false at the
     * first difference. Intrinsics.areEqual treats two nulls as equal and otherwise delegates to
     * equals, so nullable fields compare without throwing.
     */
    @Override
    public final boolean equals(Object other) {
        // Identity shortcut; it also makes a snapshot equal to itself without walking the fields.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of throwing on
        // the cast.
        if (!(other instanceof DiagnosticSessionSnapshot)) {
            return false;
        }
        DiagnosticSessionSnapshot diagnosticSessionSnapshot = (DiagnosticSessionSnapshot) other;
        // Primitive fields (schemaVersion, startedAtMs, appVersionCode) are compared with !=
        // directly; all other fields go through areEqual.
        if (this.schemaVersion != diagnosticSessionSnapshot.schemaVersion) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionId, diagnosticSessionSnapshot.sessionId)) {
            return false;
        }
        if (this.startedAtMs != diagnosticSessionSnapshot.startedAtMs) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, diagnosticSessionSnapshot.appVersion)) {
            return false;
        }
        if (this.appVersionCode != diagnosticSessionSnapshot.appVersionCode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.buildType, diagnosticSessionSnapshot.buildType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userId, diagnosticSessionSnapshot.userId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userPhone, diagnosticSessionSnapshot.userPhone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceId, diagnosticSessionSnapshot.deviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manufacturer, diagnosticSessionSnapshot.manufacturer)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.brand, diagnosticSessionSnapshot.brand)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.model, diagnosticSessionSnapshot.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.marketingName, diagnosticSessionSnapshot.marketingName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.romName, diagnosticSessionSnapshot.romName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.romVersion, diagnosticSessionSnapshot.romVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.display, diagnosticSessionSnapshot.display)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sdkInt, diagnosticSessionSnapshot.sdkInt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.osVersion, diagnosticSessionSnapshot.osVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batteryLevel, diagnosticSessionSnapshot.batteryLevel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isCharging, diagnosticSessionSnapshot.isCharging)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPowerSaveMode, diagnosticSessionSnapshot.isPowerSaveMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameName, diagnosticSessionSnapshot.gameName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gameMode, diagnosticSessionSnapshot.gameMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.playerCount, diagnosticSessionSnapshot.playerCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deckCount, diagnosticSessionSnapshot.deckCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.useLuaEngine, diagnosticSessionSnapshot.useLuaEngine)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luaScriptSource, diagnosticSessionSnapshot.luaScriptSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luaVersion, diagnosticSessionSnapshot.luaVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.luaChecksum, diagnosticSessionSnapshot.luaChecksum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelSelectionId, diagnosticSessionSnapshot.modelSelectionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelSelectionSource, diagnosticSessionSnapshot.modelSelectionSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelPackageId, diagnosticSessionSnapshot.modelPackageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelPackageVersion, diagnosticSessionSnapshot.modelPackageVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelPackageDigest, diagnosticSessionSnapshot.modelPackageDigest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelType, diagnosticSessionSnapshot.modelType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelFramework, diagnosticSessionSnapshot.modelFramework)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelBackend, diagnosticSessionSnapshot.modelBackend)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.processingPipeline, diagnosticSessionSnapshot.processingPipeline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strategyPackageId, diagnosticSessionSnapshot.strategyPackageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strategyPackageVersion, diagnosticSessionSnapshot.strategyPackageVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strategyPackageKind, diagnosticSessionSnapshot.strategyPackageKind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strategyId, diagnosticSessionSnapshot.strategyId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strategyVersion, diagnosticSessionSnapshot.strategyVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.strategyContentDigest, diagnosticSessionSnapshot.strategyContentDigest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessFps, diagnosticSessionSnapshot.preprocessFps)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessLuaId, diagnosticSessionSnapshot.preprocessLuaId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessLuaChecksum, diagnosticSessionSnapshot.preprocessLuaChecksum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessLuaArtifactId, diagnosticSessionSnapshot.preprocessLuaArtifactId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessLuaArtifactVersion, diagnosticSessionSnapshot.preprocessLuaArtifactVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessLuaArtifactChecksum, diagnosticSessionSnapshot.preprocessLuaArtifactChecksum)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessLuaArtifactPresent, diagnosticSessionSnapshot.preprocessLuaArtifactPresent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labelSetId, diagnosticSessionSnapshot.labelSetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.classOrderDigest, diagnosticSessionSnapshot.classOrderDigest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.preprocessOutputContract, diagnosticSessionSnapshot.preprocessOutputContract)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.coordinateContract, diagnosticSessionSnapshot.coordinateContract)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deploymentAssignmentId, diagnosticSessionSnapshot.deploymentAssignmentId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.slotKey, diagnosticSessionSnapshot.slotKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.environment, diagnosticSessionSnapshot.environment)) {
            return false;
        }
        // The lists compare through List.equals, element by element and in order, so the same
        // packages in a different order are not equal.
        if (!Intrinsics.areEqual(this.routePackages, diagnosticSessionSnapshot.routePackages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.runtimeBenchmark, diagnosticSessionSnapshot.runtimeBenchmark)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnosticSource, diagnosticSessionSnapshot.diagnosticSource)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnosticTags, diagnosticSessionSnapshot.diagnosticTags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evaluationRunId, diagnosticSessionSnapshot.evaluationRunId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evaluationPipelineMode, diagnosticSessionSnapshot.evaluationPipelineMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evaluationVideoId, diagnosticSessionSnapshot.evaluationVideoId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.evaluationNetworkEnv, diagnosticSessionSnapshot.evaluationNetworkEnv)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.modelEvalReportName, diagnosticSessionSnapshot.modelEvalReportName)) {
            return false;
        }
        // Reached only when all 67 fields match.
        return true;
    }

    /**
     * Combines the fields in the same order equals compares them, so two snapshots that are equal
     * produce the same hash. Any field added to equals must also be folded in here.
     */
    @Override
    public final int hashCode() {
        // The first six fields, from schemaVersion through buildType, are folded with the
        // HttpStatusFormatter and HashMixer helpers, each given multiplier 31. The result is the
        // running value i used by the uniform steps below.
        int hashCodeMixString = HttpStatusFormatter.mixString(HashMixer.mixLong(HttpStatusFormatter.mixString(Integer.hashCode(this.schemaVersion) * 31, 31, this.sessionId), this.startedAtMs, 31), 31, this.appVersion);
        int i = HttpStatusFormatter.mixString(HashMixer.mixInt(this.appVersionCode, hashCodeMixString, 31), 31, this.buildType);
        String str = this.userId;
        // i2 stays 0 unless modelEvalReportName is non-null; it is the final field's contribution.
        int i2 = 0;
        // Each nullable field uses h = (h + fieldHash) * 31, with null counting as 0. For example,
        // with running value 5 and a userId whose hash is 97, the next value is (5 + 97) * 31 =
        // 3162. Overflow simply wraps, as usual for int hashes.
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.userPhone;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.deviceId;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.manufacturer;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.brand;
        int hashCode5 = (hashCode4 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.model;
        int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.marketingName;
        int hashCode7 = (hashCode6 + (str7 == null ? 0 : str7.hashCode())) * 31;
        String str8 = this.romName;
        int hashCode8 = (hashCode7 + (str8 == null ? 0 : str8.hashCode())) * 31;
        String str9 = this.romVersion;
        int hashCode9 = (hashCode8 + (str9 == null ? 0 : str9.hashCode())) * 31;
        String str10 = this.display;
        int hashCode10 = (hashCode9 + (str10 == null ? 0 : str10.hashCode())) * 31;
        Integer num = this.sdkInt;
        int hashCode11 = (hashCode10 + (num == null ? 0 : num.hashCode())) * 31;
        String str11 = this.osVersion;
        int hashCode12 = (hashCode11 + (str11 == null ? 0 : str11.hashCode())) * 31;
        Integer num2 = this.batteryLevel;
        int hashCode13 = (hashCode12 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool = this.isCharging;
        int hashCode14 = (hashCode13 + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.isPowerSaveMode;
        int hashCode15 = (hashCode14 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str12 = this.gameName;
        int hashCode16 = (hashCode15 + (str12 == null ? 0 : str12.hashCode())) * 31;
        String str13 = this.gameMode;
        int hashCode17 = (hashCode16 + (str13 == null ? 0 : str13.hashCode())) * 31;
        Integer num3 = this.playerCount;
        int hashCode18 = (hashCode17 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Integer num4 = this.deckCount;
        int hashCode19 = (hashCode18 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Boolean bool3 = this.useLuaEngine;
        int hashCode20 = (hashCode19 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        String str14 = this.luaScriptSource;
        int hashCode21 = (hashCode20 + (str14 == null ? 0 : str14.hashCode())) * 31;
        String str15 = this.luaVersion;
        int hashCode22 = (hashCode21 + (str15 == null ? 0 : str15.hashCode())) * 31;
        String str16 = this.luaChecksum;
        int hashCode23 = (hashCode22 + (str16 == null ? 0 : str16.hashCode())) * 31;
        String str17 = this.modelSelectionId;
        int hashCode24 = (hashCode23 + (str17 == null ? 0 : str17.hashCode())) * 31;
        String str18 = this.modelSelectionSource;
        int hashCode25 = (hashCode24 + (str18 == null ? 0 : str18.hashCode())) * 31;
        String str19 = this.modelPackageId;
        int hashCode26 = (hashCode25 + (str19 == null ? 0 : str19.hashCode())) * 31;
        String str20 = this.modelPackageVersion;
        int hashCode27 = (hashCode26 + (str20 == null ? 0 : str20.hashCode())) * 31;
        String str21 = this.modelPackageDigest;
        int hashCode28 = (hashCode27 + (str21 == null ? 0 : str21.hashCode())) * 31;
        String str22 = this.modelType;
        int hashCode29 = (hashCode28 + (str22 == null ? 0 : str22.hashCode())) * 31;
        String str23 = this.modelFramework;
        int hashCode30 = (hashCode29 + (str23 == null ? 0 : str23.hashCode())) * 31;
        String str24 = this.modelBackend;
        int hashCode31 = (hashCode30 + (str24 == null ? 0 : str24.hashCode())) * 31;
        String str25 = this.processingPipeline;
        int hashCode32 = (hashCode31 + (str25 == null ? 0 : str25.hashCode())) * 31;
        String str26 = this.strategyPackageId;
        int hashCode33 = (hashCode32 + (str26 == null ? 0 : str26.hashCode())) * 31;
        String str27 = this.strategyPackageVersion;
        int hashCode34 = (hashCode33 + (str27 == null ? 0 : str27.hashCode())) * 31;
        String str28 = this.strategyPackageKind;
        int hashCode35 = (hashCode34 + (str28 == null ? 0 : str28.hashCode())) * 31;
        String str29 = this.strategyId;
        int hashCode36 = (hashCode35 + (str29 == null ? 0 : str29.hashCode())) * 31;
        String str30 = this.strategyVersion;
        int hashCode37 = (hashCode36 + (str30 == null ? 0 : str30.hashCode())) * 31;
        String str31 = this.strategyContentDigest;
        int hashCode38 = (hashCode37 + (str31 == null ? 0 : str31.hashCode())) * 31;
        Integer num5 = this.preprocessFps;
        int hashCode39 = (hashCode38 + (num5 == null ? 0 : num5.hashCode())) * 31;
        String str32 = this.preprocessLuaId;
        int hashCode40 = (hashCode39 + (str32 == null ? 0 : str32.hashCode())) * 31;
        String str33 = this.preprocessLuaChecksum;
        int hashCode41 = (hashCode40 + (str33 == null ? 0 : str33.hashCode())) * 31;
        String str34 = this.preprocessLuaArtifactId;
        int hashCode42 = (hashCode41 + (str34 == null ? 0 : str34.hashCode())) * 31;
        String str35 = this.preprocessLuaArtifactVersion;
        int hashCode43 = (hashCode42 + (str35 == null ? 0 : str35.hashCode())) * 31;
        String str36 = this.preprocessLuaArtifactChecksum;
        int hashCode44 = (hashCode43 + (str36 == null ? 0 : str36.hashCode())) * 31;
        Boolean bool4 = this.preprocessLuaArtifactPresent;
        int hashCode45 = (hashCode44 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        String str37 = this.labelSetId;
        int hashCode46 = (hashCode45 + (str37 == null ? 0 : str37.hashCode())) * 31;
        String str38 = this.classOrderDigest;
        int hashCode47 = (hashCode46 + (str38 == null ? 0 : str38.hashCode())) * 31;
        String str39 = this.preprocessOutputContract;
        int hashCode48 = (hashCode47 + (str39 == null ? 0 : str39.hashCode())) * 31;
        String str40 = this.coordinateContract;
        int hashCode49 = (hashCode48 + (str40 == null ? 0 : str40.hashCode())) * 31;
        String str41 = this.deploymentAssignmentId;
        int hashCode50 = (hashCode49 + (str41 == null ? 0 : str41.hashCode())) * 31;
        String str42 = this.slotKey;
        int hashCode51 = (hashCode50 + (str42 == null ? 0 : str42.hashCode())) * 31;
        String str43 = this.environment;
        int hashCode52 = (hashCode51 + (str43 == null ? 0 : str43.hashCode())) * 31;
        // The list fields go through HttpStatusFormatter.hashList with the running value and 31
        // instead of the inline pattern; diagnosticTags does the same at its position.
        int hashCode53 = HttpStatusFormatter.hashList(this.routePackages, hashCode52, 31);
        RuntimeBenchmark runtimeBenchmark2 = this.runtimeBenchmark;
        int hashCode54 = (hashCode53 + (runtimeBenchmark2 == null ? 0 : runtimeBenchmark2.hashCode())) * 31;
        String str44 = this.diagnosticSource;
        int hashCode55 = (hashCode54 + (str44 == null ? 0 : str44.hashCode())) * 31;
        int hashCode56 = HttpStatusFormatter.hashList(this.diagnosticTags, hashCode55, 31);
        String str45 = this.evaluationRunId;
        int hashCode57 = (hashCode56 + (str45 == null ? 0 : str45.hashCode())) * 31;
        String str46 = this.evaluationPipelineMode;
        int hashCode58 = (hashCode57 + (str46 == null ? 0 : str46.hashCode())) * 31;
        String str47 = this.evaluationVideoId;
        int hashCode59 = (hashCode58 + (str47 == null ? 0 : str47.hashCode())) * 31;
        String str48 = this.evaluationNetworkEnv;
        int hashCode60 = (hashCode59 + (str48 == null ? 0 : str48.hashCode())) * 31;
        String str49 = this.modelEvalReportName;
        // The last field is added without a trailing * 31, so the result ends on its hash (or 0
        // when null).
        if (str49 != null) {
            i2 = str49.hashCode();
        }
        return hashCode60 + i2;
    }

    /**
     * Produces DiagnosticSessionSnapshot(name=value, ...) covering every field in declaration
     * order. StringBuilder prints null fields as the text null, and lists and runtimeBenchmark as
     * their own toString.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The class name and the first field label share one literal; every later field is
        // preceded by a comma and a space.
        sb.append("DiagnosticSessionSnapshot(schemaVersion=");
        sb.append(this.schemaVersion);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", startedAtMs=");
        sb.append(this.startedAtMs);
        sb.append(", appVersion=");
        sb.append(this.appVersion);
        sb.append(", appVersionCode=");
        sb.append(this.appVersionCode);
        sb.append(", buildType=");
        sb.append(this.buildType);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", userPhone=");
        sb.append(this.userPhone);
        sb.append(", deviceId=");
        sb.append(this.deviceId);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", brand=");
        sb.append(this.brand);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", marketingName=");
        sb.append(this.marketingName);
        sb.append(", romName=");
        sb.append(this.romName);
        sb.append(", romVersion=");
        sb.append(this.romVersion);
        sb.append(", display=");
        sb.append(this.display);
        sb.append(", sdkInt=");
        sb.append(this.sdkInt);
        sb.append(", osVersion=");
        sb.append(this.osVersion);
        sb.append(", batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", isCharging=");
        sb.append(this.isCharging);
        sb.append(", isPowerSaveMode=");
        sb.append(this.isPowerSaveMode);
        sb.append(", gameName=");
        sb.append(this.gameName);
        sb.append(", gameMode=");
        sb.append(this.gameMode);
        sb.append(", playerCount=");
        sb.append(this.playerCount);
        sb.append(", deckCount=");
        sb.append(this.deckCount);
        sb.append(", useLuaEngine=");
        sb.append(this.useLuaEngine);
        sb.append(", luaScriptSource=");
        sb.append(this.luaScriptSource);
        sb.append(", luaVersion=");
        sb.append(this.luaVersion);
        sb.append(", luaChecksum=");
        sb.append(this.luaChecksum);
        sb.append(", modelSelectionId=");
        sb.append(this.modelSelectionId);
        sb.append(", modelSelectionSource=");
        sb.append(this.modelSelectionSource);
        sb.append(", modelPackageId=");
        sb.append(this.modelPackageId);
        sb.append(", modelPackageVersion=");
        sb.append(this.modelPackageVersion);
        sb.append(", modelPackageDigest=");
        sb.append(this.modelPackageDigest);
        sb.append(", modelType=");
        sb.append(this.modelType);
        sb.append(", modelFramework=");
        sb.append(this.modelFramework);
        sb.append(", modelBackend=");
        sb.append(this.modelBackend);
        sb.append(", processingPipeline=");
        sb.append(this.processingPipeline);
        sb.append(", strategyPackageId=");
        sb.append(this.strategyPackageId);
        sb.append(", strategyPackageVersion=");
        sb.append(this.strategyPackageVersion);
        sb.append(", strategyPackageKind=");
        sb.append(this.strategyPackageKind);
        sb.append(", strategyId=");
        sb.append(this.strategyId);
        sb.append(", strategyVersion=");
        sb.append(this.strategyVersion);
        sb.append(", strategyContentDigest=");
        sb.append(this.strategyContentDigest);
        sb.append(", preprocessFps=");
        sb.append(this.preprocessFps);
        sb.append(", preprocessLuaId=");
        sb.append(this.preprocessLuaId);
        sb.append(", preprocessLuaChecksum=");
        sb.append(this.preprocessLuaChecksum);
        sb.append(", preprocessLuaArtifactId=");
        sb.append(this.preprocessLuaArtifactId);
        sb.append(", preprocessLuaArtifactVersion=");
        sb.append(this.preprocessLuaArtifactVersion);
        sb.append(", preprocessLuaArtifactChecksum=");
        sb.append(this.preprocessLuaArtifactChecksum);
        sb.append(", preprocessLuaArtifactPresent=");
        sb.append(this.preprocessLuaArtifactPresent);
        sb.append(", labelSetId=");
        sb.append(this.labelSetId);
        sb.append(", classOrderDigest=");
        sb.append(this.classOrderDigest);
        sb.append(", preprocessOutputContract=");
        sb.append(this.preprocessOutputContract);
        sb.append(", coordinateContract=");
        sb.append(this.coordinateContract);
        sb.append(", deploymentAssignmentId=");
        sb.append(this.deploymentAssignmentId);
        sb.append(", slotKey=");
        sb.append(this.slotKey);
        sb.append(", environment=");
        sb.append(this.environment);
        sb.append(", routePackages=");
        sb.append(this.routePackages);
        sb.append(", runtimeBenchmark=");
        sb.append(this.runtimeBenchmark);
        sb.append(", diagnosticSource=");
        sb.append(this.diagnosticSource);
        sb.append(", diagnosticTags=");
        sb.append(this.diagnosticTags);
        sb.append(", evaluationRunId=");
        sb.append(this.evaluationRunId);
        sb.append(", evaluationPipelineMode=");
        sb.append(this.evaluationPipelineMode);
        sb.append(", evaluationVideoId=");
        sb.append(this.evaluationVideoId);
        sb.append(", evaluationNetworkEnv=");
        sb.append(this.evaluationNetworkEnv);
        sb.append(", modelEvalReportName=");
        sb.append(this.modelEvalReportName);
        // Closing parenthesis matches the one opened with the class name at the start.
        sb.append(")");
        return sb.toString();
    }
}
