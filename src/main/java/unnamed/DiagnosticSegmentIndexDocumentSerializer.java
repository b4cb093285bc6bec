/*
 * Converts DiagnosticSegmentIndexDocument values to and from a kotlinx.serialization element
 * stream through one shared static descriptor that names 82 elements at fixed indices 0 to 81. The
 * static block, childSerializers, the decode switch and the encode calls all use the same index
 * order. An element's position in the descriptor must therefore match its slot in the serializer
 * array, its case number in deserialize and the index passed when it is written. deserialize
 * accepts elements in any order and records each one it reads as a bit in three int masks before
 * it builds the document. serialize writes required elements with no condition, and writes an
 * optional element only when composite.e(desc) is true or the value differs from the value it is
 * compared against.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Stateless singleton serializer. All of its per-call state lives in locals, so the one INSTANCE
 * can be shared by every encode and decode. It implements GeneratedSerializer so the library can
 * ask it for child serializers and type-parameter serializers as well as for the descriptor.
 */
public final class DiagnosticSegmentIndexDocumentSerializer implements GeneratedSerializer {
   /**
    * Assigned in the static block before the descriptor is built, because the descriptor
    * constructor is given this same object.
    */
   public static final DiagnosticSegmentIndexDocumentSerializer INSTANCE;
   /**
    * Built once in the static block and returned by getDescriptor. Both deserialize and serialize
    * pass it to every element call, so all element indices are positions in this descriptor.
    */
   private static final SerialDescriptor descriptor;

   static {
      // The instance is created first so it can be handed to the descriptor below, which keeps a
      // link back to its generating serializer.
      DiagnosticSegmentIndexDocumentSerializer serializer = new DiagnosticSegmentIndexDocumentSerializer();
      INSTANCE = serializer;
      // The third argument, 82, is the element count. It must equal the number of addElement calls
      // that follow and the length of the childSerializers array. The descriptor is registered
      // under the serial name given here.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("Dy", serializer, 82);
      // The boolean passed to addElement marks an element as optional. Index 0 is optional even
      // though it is an int, and serialize compares it with 1 before writing it.
      pluginDescriptor.addElement("schemaVersion", true);
      // Indices 1 to 4 are the first required elements. deserialize reads them with plain string
      // calls rather than nullable ones, and serialize writes them with no condition.
      pluginDescriptor.addElement("sessionId", false);
      pluginDescriptor.addElement("segmentId", false);
      pluginDescriptor.addElement("uid", false);
      pluginDescriptor.addElement("userId", false);
      // Optional and nullable. The decoder keeps null when the element is absent, and serialize
      // leaves it out when it is null, unless composite.e(desc) is true.
      pluginDescriptor.addElement("userPhone", true);
      pluginDescriptor.addElement("startedAtMs", true);
      // Required long at index 7. It sits between two optional nullable longs, 6 and 8, so the
      // optional elements are not one contiguous range of indices.
      pluginDescriptor.addElement("segmentCreatedAtMs", false);
      pluginDescriptor.addElement("segmentSealedAtMs", true);
      pluginDescriptor.addElement("segmentReason", true);
      pluginDescriptor.addElement("lastFrameAtMs", true);
      // Indices 11 to 13 are optional non-null ints. serialize leaves each one out when its value
      // is 0, unless composite.e(desc) is true.
      pluginDescriptor.addElement("eventCount", true);
      pluginDescriptor.addElement("sampledFrameCount", true);
      pluginDescriptor.addElement("uploadAttempts", true);
      // Indices 14 to 16 and 18 to 19 are the remaining required elements. Together with 1 to 4
      // and 7, ten elements in total are marked false.
      pluginDescriptor.addElement("bundleFileName", false);
      // Required long at index 15. It is written with no condition even when its value is 0.
      pluginDescriptor.addElement("bundleSizeBytes", false);
      pluginDescriptor.addElement("bundleObjectKey", false);
      // Optional nullable string at index 17. It falls between required elements 16 and 18.
      pluginDescriptor.addElement("bundleUrl", true);
      pluginDescriptor.addElement("metadataFileName", false);
      pluginDescriptor.addElement("metadataObjectKey", false);
      // From index 20 through 71, every element is optional and nullable. serialize gives each one
      // the same null check.
      pluginDescriptor.addElement("videoFileName", true);
      pluginDescriptor.addElement("appVersion", true);
      pluginDescriptor.addElement("appVersionCode", true);
      pluginDescriptor.addElement("buildType", true);
      pluginDescriptor.addElement("manufacturer", true);
      pluginDescriptor.addElement("brand", true);
      pluginDescriptor.addElement("model", true);
      pluginDescriptor.addElement("marketingName", true);
      pluginDescriptor.addElement("romName", true);
      pluginDescriptor.addElement("romVersion", true);
      // Index 31 is the last element whose arrival bit fits in seen0. From index 32 onward the
      // bits go into seen1.
      pluginDescriptor.addElement("sdkInt", true);
      pluginDescriptor.addElement("osVersion", true);
      pluginDescriptor.addElement("batteryLevel", true);
      pluginDescriptor.addElement("isCharging", true);
      pluginDescriptor.addElement("isPowerSaveMode", true);
      pluginDescriptor.addElement("gameName", true);
      pluginDescriptor.addElement("gameMode", true);
      pluginDescriptor.addElement("playerCount", true);
      pluginDescriptor.addElement("deckCount", true);
      pluginDescriptor.addElement("useLuaEngine", true);
      pluginDescriptor.addElement("luaScriptSource", true);
      pluginDescriptor.addElement("luaVersion", true);
      pluginDescriptor.addElement("luaChecksum", true);
      pluginDescriptor.addElement("modelSelectionId", true);
      pluginDescriptor.addElement("modelSelectionSource", true);
      pluginDescriptor.addElement("modelPackageId", true);
      pluginDescriptor.addElement("modelPackageVersion", true);
      pluginDescriptor.addElement("modelPackageDigest", true);
      pluginDescriptor.addElement("modelType", true);
      pluginDescriptor.addElement("modelFramework", true);
      pluginDescriptor.addElement("modelBackend", true);
      pluginDescriptor.addElement("processingPipeline", true);
      pluginDescriptor.addElement("strategyPackageId", true);
      pluginDescriptor.addElement("strategyPackageVersion", true);
      pluginDescriptor.addElement("strategyPackageKind", true);
      pluginDescriptor.addElement("strategyId", true);
      pluginDescriptor.addElement("strategyVersion", true);
      pluginDescriptor.addElement("strategyContentDigest", true);
      pluginDescriptor.addElement("preprocessFps", true);
      pluginDescriptor.addElement("preprocessLuaId", true);
      pluginDescriptor.addElement("preprocessLuaChecksum", true);
      pluginDescriptor.addElement("preprocessLuaArtifactId", true);
      pluginDescriptor.addElement("preprocessLuaArtifactVersion", true);
      pluginDescriptor.addElement("preprocessLuaArtifactChecksum", true);
      // Index 63 is the top bit of seen1. The next element, index 64, opens the third mask, seen2.
      pluginDescriptor.addElement("preprocessLuaArtifactPresent", true);
      pluginDescriptor.addElement("labelSetId", true);
      pluginDescriptor.addElement("classOrderDigest", true);
      pluginDescriptor.addElement("preprocessOutputContract", true);
      pluginDescriptor.addElement("coordinateContract", true);
      pluginDescriptor.addElement("deploymentAssignmentId", true);
      pluginDescriptor.addElement("slotKey", true);
      pluginDescriptor.addElement("environment", true);
      // Index 72 is the first of five elements that are collections rather than scalars; the
      // others are 74, 79, 80 and 81. Their serializers come from the document's lazy
      // childSerializers array instead of the built-in serializers.
      pluginDescriptor.addElement("routePackages", true);
      pluginDescriptor.addElement("source", true);
      // Index 74 is another list-typed element. It is compared with an empty list, not with null,
      // when encoding.
      pluginDescriptor.addElement("tags", true);
      pluginDescriptor.addElement("evaluationRunId", true);
      pluginDescriptor.addElement("pipelineMode", true);
      pluginDescriptor.addElement("videoId", true);
      pluginDescriptor.addElement("modelEvalReportName", true);
      // Indices 79 to 81 are maps. serialize skips each one when it equals an empty map and
      // composite.e(desc) is false.
      pluginDescriptor.addElement("routeCounts", true);
      pluginDescriptor.addElement("planCounts", true);
      pluginDescriptor.addElement("fallbackCounts", true);
      // Index 81 is the last element. It sets bit 17 of seen2, which is 131072, the highest bit
      // any case sets.
      descriptor = pluginDescriptor;
   }

   /**
    * Returns one serializer per descriptor element, in descriptor order. The library uses this
    * array to build child descriptors, so slot n has to serialize the same type that deserialize
    * and serialize use for index n.
    */
   @Override
   public final KSerializer[] childSerializers() {
      // This is the document class's own lazy array, indexed by the same element numbers. Only
      // slots 72, 74 and 79 to 81 are read from it here, and the same entries are read again in
      // deserialize and serialize.
      Lazy[] lazySerializers = DiagnosticSegmentIndexDocument.childSerializers;
      // Nullable entries wrap a base serializer with getNullable. They match the fields declared
      // as Long, Integer, Boolean or nullable String in deserialize. Plain IntSerializer,
      // LongSerializer and StringSerializer entries match the primitive or required fields:
      // indices 0, 1 to 4, 7, 11 to 16, 18 and 19.
      KSerializer[] serializers = new KSerializer[]{
         IntSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
         LongSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
         IntSerializer.INSTANCE,
         IntSerializer.INSTANCE,
         IntSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         LongSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         StringSerializer.INSTANCE,
         StringSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         (KSerializer)(lazySerializers[72].getValue()),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         (KSerializer)(lazySerializers[74].getValue()),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         (KSerializer)(lazySerializers[79].getValue()),
         (KSerializer)(lazySerializers[80].getValue()),
         (KSerializer)(lazySerializers[81].getValue())
      };
      // The array is built fresh on each call. Only the lazy entries are shared, resolved once
      // through Lazy.getValue.
      return serializers;
   }

   /**
    * Reads one document from the decoder into 82 locals and then calls the document's constructor
    * once with all of them plus three presence masks. Elements can arrive in any order. If an
    * index occurs twice, the later value replaces the earlier one, and the bit is simply set
    * again. An element that never arrives keeps the initial value assigned below.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      // Initial values match each field's type: 0 or 0L for the primitive ints and longs, and null
      // for every reference field. Whether an element was really read is tracked only by the seen
      // masks, not by these values.
      int schemaVersion = 0;
      String sessionId = null;
      String segmentId = null;
      String uid = null;
      String userId = null;
      String userPhone = null;
      Long startedAtMs = null;
      // segmentCreatedAtMs and bundleSizeBytes are primitive longs, so an absent element leaves 0L
      // here rather than null.
      long segmentCreatedAtMs = 0L;
      Long segmentSealedAtMs = null;
      String segmentReason = null;
      Long lastFrameAtMs = null;
      int eventCount = 0;
      int sampledFrameCount = 0;
      int uploadAttempts = 0;
      String bundleFileName = null;
      long bundleSizeBytes = 0L;
      String bundleObjectKey = null;
      String bundleUrl = null;
      String metadataFileName = null;
      String metadataObjectKey = null;
      String videoFileName = null;
      String appVersion = null;
      Integer appVersionCode = null;
      String buildType = null;
      String manufacturer = null;
      String brand = null;
      String model = null;
      String marketingName = null;
      String romName = null;
      String romVersion = null;
      Integer sdkInt = null;
      String osVersion = null;
      Integer batteryLevel = null;
      Boolean isCharging = null;
      Boolean isPowerSaveMode = null;
      String gameName = null;
      String gameMode = null;
      Integer playerCount = null;
      Integer deckCount = null;
      Boolean useLuaEngine = null;
      String luaScriptSource = null;
      String luaVersion = null;
      String luaChecksum = null;
      String modelSelectionId = null;
      String modelSelectionSource = null;
      String modelPackageId = null;
      String modelPackageVersion = null;
      String modelPackageDigest = null;
      String modelType = null;
      String modelFramework = null;
      String modelBackend = null;
      String processingPipeline = null;
      String strategyPackageId = null;
      String strategyPackageVersion = null;
      String strategyPackageKind = null;
      String strategyId = null;
      String strategyVersion = null;
      String strategyContentDigest = null;
      Integer preprocessFps = null;
      String preprocessLuaId = null;
      String preprocessLuaChecksum = null;
      String preprocessLuaArtifactId = null;
      String preprocessLuaArtifactVersion = null;
      String preprocessLuaArtifactChecksum = null;
      Boolean preprocessLuaArtifactPresent = null;
      String labelSetId = null;
      String classOrderDigest = null;
      String preprocessOutputContract = null;
      String coordinateContract = null;
      String deploymentAssignmentId = null;
      String slotKey = null;
      String environment = null;
      // The list and map locals start as null. They stay null only if their element never appears,
      // because a decoded collection replaces them.
      List routePackages = null;
      String source = null;
      List tags = null;
      String evaluationRunId = null;
      String pipelineMode = null;
      String videoId = null;
      String modelEvalReportName = null;
      Map routeCounts = null;
      Map planCounts = null;
      Map fallbackCounts = null;
      // Stays true until decodeElementIndex returns -1. The loop checks it at the top of each
      // pass, so the structure is closed exactly once, right before the return.
      boolean reading = true;
      // Three 32-bit masks cover the 82 elements. Element i sets bit i of seen0 when i is below
      // 32, bit i-32 of seen1 when i is 32 to 63, and bit i-64 of seen2 when i is 64 or more. For
      // example, index 40 sets 1 shifted left by 8, which is 256, in seen1.
      int seen0 = 0;
      int seen1 = 0;
      int seen2 = 0;
      // Every element read below goes through this composite decoder. It must be closed with
      // endStructure using the same descriptor before the result is returned.
      CompositeDecoder composite = decoder.beginStructure(descriptor);
      // Fetched once so the five collection cases can resolve their serializers from the same
      // array that childSerializers reads.
      Lazy[] lazySerializers = DiagnosticSegmentIndexDocument.childSerializers;

      // Runs until the decoder reports that no elements are left. Each pass handles exactly one
      // element index.
      while(true) {
         if(!reading) {
            // The structure is closed before the document is built, so the decoder has consumed
            // the whole object even when the constructor later rejects the values.
            composite.endStructure(descriptor);
            // The three masks come first, followed by the 82 values in descriptor order. Adding,
            // removing or reordering an element needs a matching change here, in the locals above
            // and in the constructor's parameter list.
            return new DiagnosticSegmentIndexDocument(seen0, seen1, seen2, schemaVersion, sessionId, segmentId, uid, userId, userPhone, startedAtMs, segmentCreatedAtMs, segmentSealedAtMs, segmentReason, lastFrameAtMs, eventCount, sampledFrameCount, uploadAttempts, bundleFileName, bundleSizeBytes, bundleObjectKey, bundleUrl, metadataFileName, metadataObjectKey, videoFileName, appVersion, appVersionCode, buildType, manufacturer, brand, model, marketingName, romName, romVersion, sdkInt, osVersion, batteryLevel, isCharging, isPowerSaveMode, gameName, gameMode, playerCount, deckCount, useLuaEngine, luaScriptSource, luaVersion, luaChecksum, modelSelectionId, modelSelectionSource, modelPackageId, modelPackageVersion, modelPackageDigest, modelType, modelFramework, modelBackend, processingPipeline, strategyPackageId, strategyPackageVersion, strategyPackageKind, strategyId, strategyVersion, strategyContentDigest, preprocessFps, preprocessLuaId, preprocessLuaChecksum, preprocessLuaArtifactId, preprocessLuaArtifactVersion, preprocessLuaArtifactChecksum, preprocessLuaArtifactPresent, labelSetId, classOrderDigest, preprocessOutputContract, coordinateContract, deploymentAssignmentId, slotKey, environment, routePackages, source, tags, evaluationRunId, pipelineMode, videoId, modelEvalReportName, routeCounts, planCounts, fallbackCounts);
         }

         // Returns the index of the next element that is present, or -1 when the structure is
         // finished. Formats that encode elements sequentially can return indices in order, while
         // keyed formats return them in the order they appear in the input.
         int index = composite.decodeElementIndex(descriptor);
         switch(index) {
         // -1 is the library's end-of-structure marker. It only clears the flag, so the check at
         // the top of the loop does the close and the return.
         case -1:
            reading = false;
            break;
         case 0:
            // schemaVersion is read as a plain int. A document that carries no element 0 leaves it
            // at 0 with bit 0 of seen0 clear.
            schemaVersion = composite.decodeIntElement(descriptor, 0);
            // The bit is set only after a successful read. If the decode throws, the element is
            // never marked as seen.
            seen0 |= 1;
            break;
         case 1:
            // Required strings use decodeStringElement, so a null value in the input is not
            // accepted by this call.
            sessionId = composite.decodeStringElement(descriptor, 1);
            seen0 |= 2;
            break;
         case 2:
            segmentId = composite.decodeStringElement(descriptor, 2);
            seen0 |= 4;
            break;
         case 3:
            uid = composite.decodeStringElement(descriptor, 3);
            seen0 |= 8;
            break;
         case 4:
            userId = composite.decodeStringElement(descriptor, 4);
            seen0 |= 16;
            break;
         case 5:
            // The current local is passed as the previous value, as the library's API allows for
            // merging. On a first read it is null.
            userPhone = (String)composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, userPhone);
            seen0 |= 32;
            break;
         case 6:
            // Nullable longs come back boxed, so the cast is to Long. A null in the input stays
            // null and still sets the bit, which means present-but-null is distinguished from
            // absent.
            startedAtMs = (Long)composite.decodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, startedAtMs);
            seen0 |= 64;
            break;
         case 7:
            // Required primitive long, read without boxing.
            segmentCreatedAtMs = composite.decodeLongElement(descriptor, 7);
            seen0 |= 128;
            break;
         case 8:
            segmentSealedAtMs = (Long)composite.decodeNullableSerializableElement(descriptor, 8, LongSerializer.INSTANCE, segmentSealedAtMs);
            seen0 |= 256;
            break;
         case 9:
            segmentReason = (String)composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, segmentReason);
            seen0 |= 512;
            break;
         case 10:
            lastFrameAtMs = (Long)composite.decodeNullableSerializableElement(descriptor, 10, LongSerializer.INSTANCE, lastFrameAtMs);
            seen0 |= 1024;
            break;
         case 11:
            eventCount = composite.decodeIntElement(descriptor, 11);
            seen0 |= 2048;
            break;
         case 12:
            sampledFrameCount = composite.decodeIntElement(descriptor, 12);
            seen0 |= 4096;
            break;
         case 13:
            uploadAttempts = composite.decodeIntElement(descriptor, 13);
            seen0 |= 8192;
            break;
         case 14:
            bundleFileName = composite.decodeStringElement(descriptor, 14);
            seen0 |= 16384;
            break;
         case 15:
            bundleSizeBytes = composite.decodeLongElement(descriptor, 15);
            seen0 |= 32768;
            break;
         case 16:
            bundleObjectKey = composite.decodeStringElement(descriptor, 16);
            seen0 |= 65536;
            break;
         case 17:
            bundleUrl = (String)composite.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, bundleUrl);
            seen0 |= 131072;
            break;
         case 18:
            metadataFileName = composite.decodeStringElement(descriptor, 18);
            seen0 |= 262144;
            break;
         case 19:
            metadataObjectKey = composite.decodeStringElement(descriptor, 19);
            seen0 |= 524288;
            break;
         case 20:
            videoFileName = (String)composite.decodeNullableSerializableElement(descriptor, 20, StringSerializer.INSTANCE, videoFileName);
            seen0 |= 1048576;
            break;
         case 21:
            appVersion = (String)composite.decodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, appVersion);
            seen0 |= 2097152;
            break;
         case 22:
            appVersionCode = (Integer)composite.decodeNullableSerializableElement(descriptor, 22, IntSerializer.INSTANCE, appVersionCode);
            seen0 |= 4194304;
            break;
         case 23:
            buildType = (String)composite.decodeNullableSerializableElement(descriptor, 23, StringSerializer.INSTANCE, buildType);
            seen0 |= 8388608;
            break;
         case 24:
            manufacturer = (String)composite.decodeNullableSerializableElement(descriptor, 24, StringSerializer.INSTANCE, manufacturer);
            seen0 |= 16777216;
            break;
         case 25:
            brand = (String)composite.decodeNullableSerializableElement(descriptor, 25, StringSerializer.INSTANCE, brand);
            seen0 |= 33554432;
            break;
         case 26:
            model = (String)composite.decodeNullableSerializableElement(descriptor, 26, StringSerializer.INSTANCE, model);
            seen0 |= 67108864;
            break;
         case 27:
            marketingName = (String)composite.decodeNullableSerializableElement(descriptor, 27, StringSerializer.INSTANCE, marketingName);
            seen0 |= 134217728;
            break;
         case 28:
            romName = (String)composite.decodeNullableSerializableElement(descriptor, 28, StringSerializer.INSTANCE, romName);
            seen0 |= 268435456;
            break;
         case 29:
            romVersion = (String)composite.decodeNullableSerializableElement(descriptor, 29, StringSerializer.INSTANCE, romVersion);
            seen0 |= 536870912;
            break;
         case 30:
            sdkInt = (Integer)composite.decodeNullableSerializableElement(descriptor, 30, IntSerializer.INSTANCE, sdkInt);
            seen0 |= 1073741824;
            break;
         case 31:
            osVersion = (String)composite.decodeNullableSerializableElement(descriptor, 31, StringSerializer.INSTANCE, osVersion);
            // Bit 31 is the sign bit, so its mask is written as -2147483648, which is 1 shifted
            // left by 31. seen0 becomes negative once osVersion has been read.
            seen0 |= -2147483648;
            break;
         case 32:
            batteryLevel = (Integer)composite.decodeNullableSerializableElement(descriptor, 32, IntSerializer.INSTANCE, batteryLevel);
            // The first element counted in seen1. Element 32 maps to bit 0, which is 1.
            seen1 |= 1;
            break;
         case 33:
            isCharging = (Boolean)composite.decodeNullableSerializableElement(descriptor, 33, BooleanSerializer.INSTANCE, isCharging);
            seen1 |= 2;
            break;
         case 34:
            isPowerSaveMode = (Boolean)composite.decodeNullableSerializableElement(descriptor, 34, BooleanSerializer.INSTANCE, isPowerSaveMode);
            seen1 |= 4;
            break;
         case 35:
            gameName = (String)composite.decodeNullableSerializableElement(descriptor, 35, StringSerializer.INSTANCE, gameName);
            seen1 |= 8;
            break;
         case 36:
            gameMode = (String)composite.decodeNullableSerializableElement(descriptor, 36, StringSerializer.INSTANCE, gameMode);
            seen1 |= 16;
            break;
         case 37:
            playerCount = (Integer)composite.decodeNullableSerializableElement(descriptor, 37, IntSerializer.INSTANCE, playerCount);
            seen1 |= 32;
            break;
         case 38:
            deckCount = (Integer)composite.decodeNullableSerializableElement(descriptor, 38, IntSerializer.INSTANCE, deckCount);
            seen1 |= 64;
            break;
         case 39:
            useLuaEngine = (Boolean)composite.decodeNullableSerializableElement(descriptor, 39, BooleanSerializer.INSTANCE, useLuaEngine);
            seen1 |= 128;
            break;
         case 40:
            luaScriptSource = (String)composite.decodeNullableSerializableElement(descriptor, 40, StringSerializer.INSTANCE, luaScriptSource);
            seen1 |= 256;
            break;
         case 41:
            luaVersion = (String)composite.decodeNullableSerializableElement(descriptor, 41, StringSerializer.INSTANCE, luaVersion);
            seen1 |= 512;
            break;
         case 42:
            luaChecksum = (String)composite.decodeNullableSerializableElement(descriptor, 42, StringSerializer.INSTANCE, luaChecksum);
            seen1 |= 1024;
            break;
         case 43:
            modelSelectionId = (String)composite.decodeNullableSerializableElement(descriptor, 43, StringSerializer.INSTANCE, modelSelectionId);
            seen1 |= 2048;
            break;
         case 44:
            modelSelectionSource = (String)composite.decodeNullableSerializableElement(descriptor, 44, StringSerializer.INSTANCE, modelSelectionSource);
            seen1 |= 4096;
            break;
         case 45:
            modelPackageId = (String)composite.decodeNullableSerializableElement(descriptor, 45, StringSerializer.INSTANCE, modelPackageId);
            seen1 |= 8192;
            break;
         case 46:
            modelPackageVersion = (String)composite.decodeNullableSerializableElement(descriptor, 46, StringSerializer.INSTANCE, modelPackageVersion);
            seen1 |= 16384;
            break;
         case 47:
            modelPackageDigest = (String)composite.decodeNullableSerializableElement(descriptor, 47, StringSerializer.INSTANCE, modelPackageDigest);
            seen1 |= 32768;
            break;
         case 48:
            modelType = (String)composite.decodeNullableSerializableElement(descriptor, 48, StringSerializer.INSTANCE, modelType);
            seen1 |= 65536;
            break;
         case 49:
            modelFramework = (String)composite.decodeNullableSerializableElement(descriptor, 49, StringSerializer.INSTANCE, modelFramework);
            seen1 |= 131072;
            break;
         case 50:
            modelBackend = (String)composite.decodeNullableSerializableElement(descriptor, 50, StringSerializer.INSTANCE, modelBackend);
            seen1 |= 262144;
            break;
         case 51:
            processingPipeline = (String)composite.decodeNullableSerializableElement(descriptor, 51, StringSerializer.INSTANCE, processingPipeline);
            seen1 |= 524288;
            break;
         case 52:
            strategyPackageId = (String)composite.decodeNullableSerializableElement(descriptor, 52, StringSerializer.INSTANCE, strategyPackageId);
            seen1 |= 1048576;
            break;
         case 53:
            strategyPackageVersion = (String)composite.decodeNullableSerializableElement(descriptor, 53, StringSerializer.INSTANCE, strategyPackageVersion);
            seen1 |= 2097152;
            break;
         case 54:
            strategyPackageKind = (String)composite.decodeNullableSerializableElement(descriptor, 54, StringSerializer.INSTANCE, strategyPackageKind);
            seen1 |= 4194304;
            break;
         case 55:
            strategyId = (String)composite.decodeNullableSerializableElement(descriptor, 55, StringSerializer.INSTANCE, strategyId);
            seen1 |= 8388608;
            break;
         case 56:
            strategyVersion = (String)composite.decodeNullableSerializableElement(descriptor, 56, StringSerializer.INSTANCE, strategyVersion);
            seen1 |= 16777216;
            break;
         case 57:
            strategyContentDigest = (String)composite.decodeNullableSerializableElement(descriptor, 57, StringSerializer.INSTANCE, strategyContentDigest);
            seen1 |= 33554432;
            break;
         case 58:
            preprocessFps = (Integer)composite.decodeNullableSerializableElement(descriptor, 58, IntSerializer.INSTANCE, preprocessFps);
            seen1 |= 67108864;
            break;
         case 59:
            preprocessLuaId = (String)composite.decodeNullableSerializableElement(descriptor, 59, StringSerializer.INSTANCE, preprocessLuaId);
            seen1 |= 134217728;
            break;
         case 60:
            preprocessLuaChecksum = (String)composite.decodeNullableSerializableElement(descriptor, 60, StringSerializer.INSTANCE, preprocessLuaChecksum);
            seen1 |= 268435456;
            break;
         case 61:
            preprocessLuaArtifactId = (String)composite.decodeNullableSerializableElement(descriptor, 61, StringSerializer.INSTANCE, preprocessLuaArtifactId);
            seen1 |= 536870912;
            break;
         case 62:
            preprocessLuaArtifactVersion = (String)composite.decodeNullableSerializableElement(descriptor, 62, StringSerializer.INSTANCE, preprocessLuaArtifactVersion);
            seen1 |= 1073741824;
            break;
         case 63:
            preprocessLuaArtifactChecksum = (String)composite.decodeNullableSerializableElement(descriptor, 63, StringSerializer.INSTANCE, preprocessLuaArtifactChecksum);
            // Element 63 takes the sign bit of seen1, just as element 31 does in seen0.
            seen1 |= -2147483648;
            break;
         case 64:
            preprocessLuaArtifactPresent = (Boolean)composite.decodeNullableSerializableElement(descriptor, 64, BooleanSerializer.INSTANCE, preprocessLuaArtifactPresent);
            // The first element counted in seen2. Element 64 maps to bit 0.
            seen2 |= 1;
            break;
         case 65:
            labelSetId = (String)composite.decodeNullableSerializableElement(descriptor, 65, StringSerializer.INSTANCE, labelSetId);
            seen2 |= 2;
            break;
         case 66:
            classOrderDigest = (String)composite.decodeNullableSerializableElement(descriptor, 66, StringSerializer.INSTANCE, classOrderDigest);
            seen2 |= 4;
            break;
         case 67:
            preprocessOutputContract = (String)composite.decodeNullableSerializableElement(descriptor, 67, StringSerializer.INSTANCE, preprocessOutputContract);
            seen2 |= 8;
            break;
         case 68:
            coordinateContract = (String)composite.decodeNullableSerializableElement(descriptor, 68, StringSerializer.INSTANCE, coordinateContract);
            seen2 |= 16;
            break;
         case 69:
            deploymentAssignmentId = (String)composite.decodeNullableSerializableElement(descriptor, 69, StringSerializer.INSTANCE, deploymentAssignmentId);
            seen2 |= 32;
            break;
         case 70:
            slotKey = (String)composite.decodeNullableSerializableElement(descriptor, 70, StringSerializer.INSTANCE, slotKey);
            seen2 |= 64;
            break;
         case 71:
            environment = (String)composite.decodeNullableSerializableElement(descriptor, 71, StringSerializer.INSTANCE, environment);
            seen2 |= 128;
            break;
         case 72:
            // Collection elements use the non-nullable decodeSerializableElement with the
            // serializer taken from the lazy array slot of the same index. The previous list is
            // passed along as the merge value.
            routePackages = (List)composite.decodeSerializableElement(descriptor, 72, (KSerializer)lazySerializers[72].getValue(), routePackages);
            seen2 |= 256;
            break;
         case 73:
            source = (String)composite.decodeNullableSerializableElement(descriptor, 73, StringSerializer.INSTANCE, source);
            seen2 |= 512;
            break;
         case 74:
            // tags follows the same path as routePackages at index 72, using slot 74.
            tags = (List)composite.decodeSerializableElement(descriptor, 74, (KSerializer)lazySerializers[74].getValue(), tags);
            seen2 |= 1024;
            break;
         case 75:
            evaluationRunId = (String)composite.decodeNullableSerializableElement(descriptor, 75, StringSerializer.INSTANCE, evaluationRunId);
            seen2 |= 2048;
            break;
         case 76:
            pipelineMode = (String)composite.decodeNullableSerializableElement(descriptor, 76, StringSerializer.INSTANCE, pipelineMode);
            seen2 |= 4096;
            break;
         case 77:
            videoId = (String)composite.decodeNullableSerializableElement(descriptor, 77, StringSerializer.INSTANCE, videoId);
            seen2 |= 8192;
            break;
         case 78:
            modelEvalReportName = (String)composite.decodeNullableSerializableElement(descriptor, 78, StringSerializer.INSTANCE, modelEvalReportName);
            seen2 |= 16384;
            break;
         case 79:
            // The map elements 79 to 81 each resolve their own lazy slot. The cast to Map matches
            // the local's type, and the emptyMap comparison in serialize relies on that type too.
            routeCounts = (Map)composite.decodeSerializableElement(descriptor, 79, (KSerializer)lazySerializers[79].getValue(), routeCounts);
            seen2 |= 32768;
            break;
         case 80:
            planCounts = (Map)composite.decodeSerializableElement(descriptor, 80, (KSerializer)lazySerializers[80].getValue(), planCounts);
            seen2 |= 65536;
            break;
         case 81:
            fallbackCounts = (Map)composite.decodeSerializableElement(descriptor, 81, (KSerializer)lazySerializers[81].getValue(), fallbackCounts);
            seen2 |= 131072;
            break;
         // Any index outside 0 to 81 that is not -1 is rejected. Nothing is built, and
         // endStructure is not reached.
         default:
            throw new UnknownFieldException(index);
         }
      }
   }

   /**
    * Returns the single descriptor built in the static block, so every caller sees the same
    * element names, indices and optional flags.
    */
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * Writes every required element, plus each optional element that passes its check, in ascending
    * index order. An element is kept when composite.e(desc) is true or when its value differs from
    * the value compared here: 1 for schemaVersion, 0 for the three counters, null for the nullable
    * fields, and an empty list or map for the collections.
    */
   @Override
   public final void serialize(Encoder encoder, Object o) {
      // Taken once so that the routePackages and tags checks compare against the same empty list.
      List emptyList = CollectionsKt.emptyList();
      // The cast fails with ClassCastException when o is not a DiagnosticSegmentIndexDocument.
      DiagnosticSegmentIndexDocument value = (DiagnosticSegmentIndexDocument)o;
      // Rejects a null value before beginStructure is called, so a null document leaves no partial
      // output.
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor desc = descriptor;
      // Every element is written through this composite encoder between beginStructure and the
      // endStructure at the end of the method, always with the same descriptor.
      CompositeEncoder composite = encoder.beginStructure(desc);
      DiagnosticSegmentIndexDocument.Companion companion = DiagnosticSegmentIndexDocument.Companion;
      // composite.e(desc) is checked again for each optional element, so every element's decision
      // is made separately. Take schemaVersion as an example. With e false, a value of 1 is
      // skipped and a value of 2 is written at index 0.
      if(composite.e(desc) || value.schemaVersion != 1) {
         ((lw0)composite).x(0, value.schemaVersion, desc);
      }

      // The same composite encoder is cast to lw0, and the lw0 calls below are made with element
      // indices that match the descriptor.
      lw0 elementEncoder = (lw0)composite;
      // Indices 1 to 4 are required and are handed to elementEncoder with no check, in index
      // order.
      elementEncoder.A(desc, 1, value.sessionId);
      elementEncoder.A(desc, 2, value.segmentId);
      elementEncoder.A(desc, 3, value.uid);
      elementEncoder.A(desc, 4, value.userId);
      // Nullable elements are skipped only when they are null. An empty string is not null, so it
      // is still written.
      if(composite.e(desc) || value.userPhone != null) {
         composite.encodeNullableSerializableElement(desc, 5, StringSerializer.INSTANCE, value.userPhone);
      }

      if(composite.e(desc) || value.startedAtMs != null) {
         composite.encodeNullableSerializableElement(desc, 6, LongSerializer.INSTANCE, value.startedAtMs);
      }

      // Required long at index 7, passed with no check even when it is 0.
      elementEncoder.y(desc, 7, value.segmentCreatedAtMs);
      if(composite.e(desc) || value.segmentSealedAtMs != null) {
         composite.encodeNullableSerializableElement(desc, 8, LongSerializer.INSTANCE, value.segmentSealedAtMs);
      }

      if(composite.e(desc) || value.segmentReason != null) {
         composite.encodeNullableSerializableElement(desc, 9, StringSerializer.INSTANCE, value.segmentReason);
      }

      if(composite.e(desc) || value.lastFrameAtMs != null) {
         composite.encodeNullableSerializableElement(desc, 10, LongSerializer.INSTANCE, value.lastFrameAtMs);
      }

      // The counters at 11 to 13 are compared with 0. Say eventCount is 5: it is passed on. Say it
      // is 0 and e is false: index 11 is left out, and a later decode leaves eventCount at its
      // initial 0 with bit 11 of seen0 clear.
      if(composite.e(desc) || value.eventCount != 0) {
         elementEncoder.x(11, value.eventCount, desc);
      }

      if(composite.e(desc) || value.sampledFrameCount != 0) {
         elementEncoder.x(12, value.sampledFrameCount, desc);
      }

      if(composite.e(desc) || value.uploadAttempts != 0) {
         elementEncoder.x(13, value.uploadAttempts, desc);
      }

      // Indices 14, 15 and 16 are required and are passed with no check. bundleSizeBytes at 15 is
      // included even when it is 0.
      elementEncoder.A(desc, 14, value.bundleFileName);
      elementEncoder.y(desc, 15, value.bundleSizeBytes);
      elementEncoder.A(desc, 16, value.bundleObjectKey);
      if(composite.e(desc) || value.bundleUrl != null) {
         composite.encodeNullableSerializableElement(desc, 17, StringSerializer.INSTANCE, value.bundleUrl);
      }

      // Indices 18 and 19 are required, so they are passed with no check, just like 14 to 16.
      elementEncoder.A(desc, 18, value.metadataFileName);
      elementEncoder.A(desc, 19, value.metadataObjectKey);
      if(composite.e(desc) || value.videoFileName != null) {
         composite.encodeNullableSerializableElement(desc, 20, StringSerializer.INSTANCE, value.videoFileName);
      }

      if(composite.e(desc) || value.appVersion != null) {
         composite.encodeNullableSerializableElement(desc, 21, StringSerializer.INSTANCE, value.appVersion);
      }

      // Boxed numeric fields such as appVersionCode are compared only with null, so an Integer
      // holding 0 is still written.
      if(composite.e(desc) || value.appVersionCode != null) {
         composite.encodeNullableSerializableElement(desc, 22, IntSerializer.INSTANCE, value.appVersionCode);
      }

      if(composite.e(desc) || value.buildType != null) {
         composite.encodeNullableSerializableElement(desc, 23, StringSerializer.INSTANCE, value.buildType);
      }

      if(composite.e(desc) || value.manufacturer != null) {
         composite.encodeNullableSerializableElement(desc, 24, StringSerializer.INSTANCE, value.manufacturer);
      }

      if(composite.e(desc) || value.brand != null) {
         composite.encodeNullableSerializableElement(desc, 25, StringSerializer.INSTANCE, value.brand);
      }

      if(composite.e(desc) || value.model != null) {
         composite.encodeNullableSerializableElement(desc, 26, StringSerializer.INSTANCE, value.model);
      }

      if(composite.e(desc) || value.marketingName != null) {
         composite.encodeNullableSerializableElement(desc, 27, StringSerializer.INSTANCE, value.marketingName);
      }

      if(composite.e(desc) || value.romName != null) {
         composite.encodeNullableSerializableElement(desc, 28, StringSerializer.INSTANCE, value.romName);
      }

      if(composite.e(desc) || value.romVersion != null) {
         composite.encodeNullableSerializableElement(desc, 29, StringSerializer.INSTANCE, value.romVersion);
      }

      if(composite.e(desc) || value.sdkInt != null) {
         composite.encodeNullableSerializableElement(desc, 30, IntSerializer.INSTANCE, value.sdkInt);
      }

      if(composite.e(desc) || value.osVersion != null) {
         composite.encodeNullableSerializableElement(desc, 31, StringSerializer.INSTANCE, value.osVersion);
      }

      if(composite.e(desc) || value.batteryLevel != null) {
         composite.encodeNullableSerializableElement(desc, 32, IntSerializer.INSTANCE, value.batteryLevel);
      }

      // Boolean fields are compared with null as well, so an explicit false is still written.
      if(composite.e(desc) || value.isCharging != null) {
         composite.encodeNullableSerializableElement(desc, 33, BooleanSerializer.INSTANCE, value.isCharging);
      }

      if(composite.e(desc) || value.isPowerSaveMode != null) {
         composite.encodeNullableSerializableElement(desc, 34, BooleanSerializer.INSTANCE, value.isPowerSaveMode);
      }

      if(composite.e(desc) || value.gameName != null) {
         composite.encodeNullableSerializableElement(desc, 35, StringSerializer.INSTANCE, value.gameName);
      }

      if(composite.e(desc) || value.gameMode != null) {
         composite.encodeNullableSerializableElement(desc, 36, StringSerializer.INSTANCE, value.gameMode);
      }

      if(composite.e(desc) || value.playerCount != null) {
         composite.encodeNullableSerializableElement(desc, 37, IntSerializer.INSTANCE, value.playerCount);
      }

      if(composite.e(desc) || value.deckCount != null) {
         composite.encodeNullableSerializableElement(desc, 38, IntSerializer.INSTANCE, value.deckCount);
      }

      if(composite.e(desc) || value.useLuaEngine != null) {
         composite.encodeNullableSerializableElement(desc, 39, BooleanSerializer.INSTANCE, value.useLuaEngine);
      }

      if(composite.e(desc) || value.luaScriptSource != null) {
         composite.encodeNullableSerializableElement(desc, 40, StringSerializer.INSTANCE, value.luaScriptSource);
      }

      if(composite.e(desc) || value.luaVersion != null) {
         composite.encodeNullableSerializableElement(desc, 41, StringSerializer.INSTANCE, value.luaVersion);
      }

      if(composite.e(desc) || value.luaChecksum != null) {
         composite.encodeNullableSerializableElement(desc, 42, StringSerializer.INSTANCE, value.luaChecksum);
      }

      if(composite.e(desc) || value.modelSelectionId != null) {
         composite.encodeNullableSerializableElement(desc, 43, StringSerializer.INSTANCE, value.modelSelectionId);
      }

      if(composite.e(desc) || value.modelSelectionSource != null) {
         composite.encodeNullableSerializableElement(desc, 44, StringSerializer.INSTANCE, value.modelSelectionSource);
      }

      if(composite.e(desc) || value.modelPackageId != null) {
         composite.encodeNullableSerializableElement(desc, 45, StringSerializer.INSTANCE, value.modelPackageId);
      }

      if(composite.e(desc) || value.modelPackageVersion != null) {
         composite.encodeNullableSerializableElement(desc, 46, StringSerializer.INSTANCE, value.modelPackageVersion);
      }

      if(composite.e(desc) || value.modelPackageDigest != null) {
         composite.encodeNullableSerializableElement(desc, 47, StringSerializer.INSTANCE, value.modelPackageDigest);
      }

      if(composite.e(desc) || value.modelType != null) {
         composite.encodeNullableSerializableElement(desc, 48, StringSerializer.INSTANCE, value.modelType);
      }

      if(composite.e(desc) || value.modelFramework != null) {
         composite.encodeNullableSerializableElement(desc, 49, StringSerializer.INSTANCE, value.modelFramework);
      }

      if(composite.e(desc) || value.modelBackend != null) {
         composite.encodeNullableSerializableElement(desc, 50, StringSerializer.INSTANCE, value.modelBackend);
      }

      if(composite.e(desc) || value.processingPipeline != null) {
         composite.encodeNullableSerializableElement(desc, 51, StringSerializer.INSTANCE, value.processingPipeline);
      }

      if(composite.e(desc) || value.strategyPackageId != null) {
         composite.encodeNullableSerializableElement(desc, 52, StringSerializer.INSTANCE, value.strategyPackageId);
      }

      if(composite.e(desc) || value.strategyPackageVersion != null) {
         composite.encodeNullableSerializableElement(desc, 53, StringSerializer.INSTANCE, value.strategyPackageVersion);
      }

      if(composite.e(desc) || value.strategyPackageKind != null) {
         composite.encodeNullableSerializableElement(desc, 54, StringSerializer.INSTANCE, value.strategyPackageKind);
      }

      if(composite.e(desc) || value.strategyId != null) {
         composite.encodeNullableSerializableElement(desc, 55, StringSerializer.INSTANCE, value.strategyId);
      }

      if(composite.e(desc) || value.strategyVersion != null) {
         composite.encodeNullableSerializableElement(desc, 56, StringSerializer.INSTANCE, value.strategyVersion);
      }

      if(composite.e(desc) || value.strategyContentDigest != null) {
         composite.encodeNullableSerializableElement(desc, 57, StringSerializer.INSTANCE, value.strategyContentDigest);
      }

      if(composite.e(desc) || value.preprocessFps != null) {
         composite.encodeNullableSerializableElement(desc, 58, IntSerializer.INSTANCE, value.preprocessFps);
      }

      if(composite.e(desc) || value.preprocessLuaId != null) {
         composite.encodeNullableSerializableElement(desc, 59, StringSerializer.INSTANCE, value.preprocessLuaId);
      }

      if(composite.e(desc) || value.preprocessLuaChecksum != null) {
         composite.encodeNullableSerializableElement(desc, 60, StringSerializer.INSTANCE, value.preprocessLuaChecksum);
      }

      if(composite.e(desc) || value.preprocessLuaArtifactId != null) {
         composite.encodeNullableSerializableElement(desc, 61, StringSerializer.INSTANCE, value.preprocessLuaArtifactId);
      }

      if(composite.e(desc) || value.preprocessLuaArtifactVersion != null) {
         composite.encodeNullableSerializableElement(desc, 62, StringSerializer.INSTANCE, value.preprocessLuaArtifactVersion);
      }

      if(composite.e(desc) || value.preprocessLuaArtifactChecksum != null) {
         composite.encodeNullableSerializableElement(desc, 63, StringSerializer.INSTANCE, value.preprocessLuaArtifactChecksum);
      }

      if(composite.e(desc) || value.preprocessLuaArtifactPresent != null) {
         composite.encodeNullableSerializableElement(desc, 64, BooleanSerializer.INSTANCE, value.preprocessLuaArtifactPresent);
      }

      if(composite.e(desc) || value.labelSetId != null) {
         composite.encodeNullableSerializableElement(desc, 65, StringSerializer.INSTANCE, value.labelSetId);
      }

      if(composite.e(desc) || value.classOrderDigest != null) {
         composite.encodeNullableSerializableElement(desc, 66, StringSerializer.INSTANCE, value.classOrderDigest);
      }

      if(composite.e(desc) || value.preprocessOutputContract != null) {
         composite.encodeNullableSerializableElement(desc, 67, StringSerializer.INSTANCE, value.preprocessOutputContract);
      }

      if(composite.e(desc) || value.coordinateContract != null) {
         composite.encodeNullableSerializableElement(desc, 68, StringSerializer.INSTANCE, value.coordinateContract);
      }

      if(composite.e(desc) || value.deploymentAssignmentId != null) {
         composite.encodeNullableSerializableElement(desc, 69, StringSerializer.INSTANCE, value.deploymentAssignmentId);
      }

      if(composite.e(desc) || value.slotKey != null) {
         composite.encodeNullableSerializableElement(desc, 70, StringSerializer.INSTANCE, value.slotKey);
      }

      if(composite.e(desc) || value.environment != null) {
         composite.encodeNullableSerializableElement(desc, 71, StringSerializer.INSTANCE, value.environment);
      }

      // areEqual uses equals, and List equality compares elements. Any empty list therefore counts
      // as equal to emptyList and is skipped when e is false, whatever its implementation class. A
      // list with one entry is written through slot 72's serializer.
      if(composite.e(desc) || !Intrinsics.areEqual(value.routePackages, emptyList)) {
         elementEncoder.z(desc, 72, (KSerializer)DiagnosticSegmentIndexDocument.childSerializers[72].getValue(), value.routePackages);
      }

      if(composite.e(desc) || value.source != null) {
         composite.encodeNullableSerializableElement(desc, 73, StringSerializer.INSTANCE, value.source);
      }

      // tags gets the same empty-list check, written through slot 74's serializer.
      if(composite.e(desc) || !Intrinsics.areEqual(value.tags, emptyList)) {
         elementEncoder.z(desc, 74, (KSerializer)DiagnosticSegmentIndexDocument.childSerializers[74].getValue(), value.tags);
      }

      if(composite.e(desc) || value.evaluationRunId != null) {
         composite.encodeNullableSerializableElement(desc, 75, StringSerializer.INSTANCE, value.evaluationRunId);
      }

      if(composite.e(desc) || value.pipelineMode != null) {
         composite.encodeNullableSerializableElement(desc, 76, StringSerializer.INSTANCE, value.pipelineMode);
      }

      if(composite.e(desc) || value.videoId != null) {
         composite.encodeNullableSerializableElement(desc, 77, StringSerializer.INSTANCE, value.videoId);
      }

      if(composite.e(desc) || value.modelEvalReportName != null) {
         composite.encodeNullableSerializableElement(desc, 78, StringSerializer.INSTANCE, value.modelEvalReportName);
      }

      // Taken once and shared by the three map checks below. Map equality compares entries, so any
      // empty map matches.
      Map emptyMap = MapsKt.emptyMap();
      // routeCounts is written when it has at least one entry or when e is true. Otherwise index
      // 79 is left out.
      if(composite.e(desc) || !Intrinsics.areEqual(value.routeCounts, emptyMap)) {
         elementEncoder.z(desc, 79, (KSerializer)DiagnosticSegmentIndexDocument.childSerializers[79].getValue(), value.routeCounts);
      }

      if(composite.e(desc) || !Intrinsics.areEqual(value.planCounts, emptyMap)) {
         elementEncoder.z(desc, 80, (KSerializer)DiagnosticSegmentIndexDocument.childSerializers[80].getValue(), value.planCounts);
      }

      // fallbackCounts is the last element, index 81. Its check runs last because encoding follows
      // ascending index order.
      if(composite.e(desc) || !Intrinsics.areEqual(value.fallbackCounts, emptyMap)) {
         elementEncoder.z(desc, 81, (KSerializer)DiagnosticSegmentIndexDocument.childSerializers[81].getValue(), value.fallbackCounts);
      }

      // Closes the structure opened at the start of the method, with the same descriptor. Every
      // element, whether written or skipped, has been decided before this point.
      composite.endStructure(desc);
   }

   /**
    * The document type has no type parameters, so there are no parameter serializers to supply.
    */
   @Override
   public final KSerializer[] typeParametersSerializers() {
      // Returns the shared empty array rather than allocating a new one on each call.
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }
}
