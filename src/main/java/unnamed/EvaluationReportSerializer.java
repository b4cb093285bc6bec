/*
 * Converts DiagnosticSessionSnapshot objects to and from any kotlinx.serialization format as one
 * structure of 67 named elements. A static descriptor fixes each element's name, its index and
 * whether it is optional. childSerializers gives the element serializers in that same order, and
 * deserialize and serialize address elements by the same indices, so these four places must change
 * together. deserialize loops over the indices the decoder reports, stores each value in a local
 * and records its presence in three bit masks, then builds the snapshot from the masks and values.
 * serialize always writes elements 1 to 5 and writes each other element only when it differs from
 * its default or the format asks for defaults.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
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
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Keeps no per-call state: apart from the static instance and descriptor, every call holds its
 * data in locals of deserialize or serialize.
 */
public final class EvaluationReportSerializer implements GeneratedSerializer {
   /**
    * Must be initialised before the static block runs, because the descriptor built there receives
    * this instance. Java runs static initialisers in text order, so moving this field below the
    * block would pass null.
    */
   public static final EvaluationReportSerializer instance = new EvaluationReportSerializer();
   /**
    * Assigned once in the static block after all 67 elements are added. getDescriptor returns it,
    * and every encode and decode call in this class uses it as the reference for element indices.
    */
   private static final SerialDescriptor descriptor;

   /**
    * Position i of the returned array serves element i of the descriptor, so the array must stay
    * 67 long and follow the order of the addElement calls. Elements 0 to 5 use non-null
    * serializers. Elements 58 and 61 use list serializers taken as they are from the shared lazy
    * array. The rest are wrapped with getNullable, which matches deserialize and serialize: they
    * use the nullable calls for those indices and the plain calls for 58 and 61.
    */
   @Override
   public final KSerializer[] childSerializers() {
      // Reading the array only fetches references. Calling getValue on entries 58 and 61 creates
      // those serializers on first use and returns the same cached one afterwards.
      Lazy[] lazySerializers = DiagnosticSessionSnapshot.childSerializers;
      // For example, position 2 is the Long serializer for startedAtMs, read with
      // decodeLongElement. Position 16 is a nullable Int serializer, because sdkInt is an Integer
      // that may be null.
      return new KSerializer[]{
         IntSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE,
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         (KSerializer) lazySerializers[58].getValue(),
         BuiltinSerializersKt.getNullable(RuntimeBenchmarkSerializer.instance),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
         (KSerializer) lazySerializers[61].getValue(),
         BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)
      };
   }

   /**
    * Each index the decoder reports overwrites its local and sets its bit, so the order of
    * elements in the input does not matter. An element missing from the input keeps its starting
    * value, and its bit stays clear.
    */
   @Override
   public final Object deserialize(Decoder decoder) {
      // The descriptor is fetched once; the same object has to go to beginStructure, every decode
      // call and endStructure.
      SerialDescriptor descriptor = getDescriptor();
      // All element reads go through inputData, the composite decoder for this one structure, not
      // through the outer decoder.
      CompositeDecoder inputData = decoder.beginStructure(descriptor);
      // Only entries 58 and 61 are read from this array here: they hold the list serializers for
      // routePackages and diagnosticTags.
      Lazy[] lazySerializers = DiagnosticSessionSnapshot.childSerializers;
      // The starting values are what the constructor receives for elements absent from the input:
      // 0 for the ints and the long, and null for every object field. For example, an input
      // without schemaVersion leaves it at 0 with bit value 1 of fieldMask0 clear. Since serialize
      // treats 1 as the default, only the mask shows that the element was missing.
      int schemaVersion = 0;
      Integer sdkInt = null;
      String osVersion = null;
      Integer batteryLevel = null;
      // Booleans are boxed so that an element can be absent, explicitly null, true or false.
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
      // Left null when the input lacks the element. Bits 26 and 29 of fieldMask1, for indices 58
      // and 61, then stay clear.
      List routePackages = null;
      // Stays null unless element 59 is present; its presence is bit 27 of fieldMask1, value
      // 134217728.
      RuntimeBenchmark runtimeBenchmark = null;
      String diagnosticSource = null;
      List diagnosticTags = null;
      String evaluationRunId = null;
      String evaluationPipelineMode = null;
      String evaluationVideoId = null;
      String evaluationNetworkEnv = null;
      String modelEvalReportName = null;
      // Bit flags of the elements that were read: elements 64-66, 0-31 and 32-63
      int fieldMask2 = 0;
      // Element n sets bit n of fieldMask0 for n below 32, bit n-32 of fieldMask1 for 32 to 63,
      // and bit n-64 of fieldMask2 for 64 to 66. For example, input holding elements 0, 1, 2 and
      // 40 ends with fieldMask0 = 1|2|4 = 7, fieldMask1 = 1<<8 = 256 and fieldMask2 = 0.
      int fieldMask0 = 0;
      int fieldMask1 = 0;
      String sessionId = null;
      // This is a primitive long, so its absence cannot show in the value; it shows only as bit
      // value 4 of fieldMask0.
      long startedAtMs = 0L;
      String appVersion = null;
      // Same as startedAtMs: an absent appVersionCode stays 0, and only bit value 16 of fieldMask0
      // tells it apart from a real 0.
      int appVersionCode = 0;
      String buildType = null;
      String userId = null;
      String userPhone = null;
      String deviceId = null;
      String manufacturer = null;
      String brand = null;
      String model = null;
      String marketingName = null;
      String romName = null;
      String romVersion = null;
      String display = null;
      // This turns false only when the decoder returns -1. Every other path through the switch
      // either stores one element or throws.
      boolean reading = true;

      // Holds the raw result of each nullable decode before it is cast to the local's type. Each
      // cast matches the serializer passed for that index, and a null result passes through any
      // cast.
      Object element;
      while (reading) {
         // This is the descriptor position of the next element present in the input. Absent
         // elements are never reported, which is why their locals keep their starting values.
         int index = inputData.decodeElementIndex(descriptor);
         switch (index) {
            // -1 is CompositeDecoder.DECODE_DONE, meaning no elements remain in this structure.
            case -1:
               reading = false;
               break;
            case 0:
               // Elements 0 to 5 use the primitive and string decode calls, matching their
               // non-null serializers in childSerializers, so none of these six locals is set to
               // null by the loop.
               schemaVersion = inputData.decodeIntElement(descriptor, 0);
               fieldMask0 |= 1;
               break;
            case 1:
               // sessionId is required in the descriptor. This loop records its presence only as
               // bit value 2 of fieldMask0, which goes to the constructor together with the
               // values.
               sessionId = inputData.decodeStringElement(descriptor, 1);
               fieldMask0 |= 2;
               break;
            case 2:
               startedAtMs = inputData.decodeLongElement(descriptor, 2);
               fieldMask0 |= 4;
               break;
            case 3:
               appVersion = inputData.decodeStringElement(descriptor, 3);
               fieldMask0 |= 8;
               break;
            case 4:
               appVersionCode = inputData.decodeIntElement(descriptor, 4);
               fieldMask0 |= 16;
               break;
            case 5:
               buildType = inputData.decodeStringElement(descriptor, 5);
               fieldMask0 |= 32;
               break;
            case 6:
               // The current userId is passed as the previous value the decode API accepts. The
               // result may be null when the input holds an explicit null. Bit 64 (1<<6) is set
               // either way, so the mask tells an explicit null apart from an absent element.
               element = inputData.decodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, userId);
               userId = (String) element;
               fieldMask0 |= 64;
               break;
            case 7:
               element = inputData.decodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, userPhone);
               userPhone = (String) element;
               fieldMask0 |= 128;
               break;
            case 8:
               element = inputData.decodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, deviceId);
               deviceId = (String) element;
               fieldMask0 |= 256;
               break;
            case 9:
               element = inputData.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, manufacturer);
               manufacturer = (String) element;
               fieldMask0 |= 512;
               break;
            case 10:
               element = inputData.decodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, brand);
               brand = (String) element;
               fieldMask0 |= 1024;
               break;
            case 11:
               element = inputData.decodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, model);
               model = (String) element;
               fieldMask0 |= 2048;
               break;
            case 12:
               element = inputData.decodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, marketingName);
               marketingName = (String) element;
               fieldMask0 |= 4096;
               break;
            case 13:
               element = inputData.decodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, romName);
               romName = (String) element;
               fieldMask0 |= 8192;
               break;
            case 14:
               element = inputData.decodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, romVersion);
               romVersion = (String) element;
               fieldMask0 |= 16384;
               break;
            case 15:
               element = inputData.decodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, display);
               display = (String) element;
               fieldMask0 |= 32768;
               break;
            case 16:
               // sdkInt is at index 16, so it sets 1<<16 = 65536. Because it is boxed, both an
               // absent element and an explicit null leave it null, and only the bit tells them
               // apart.
               element = inputData.decodeNullableSerializableElement(descriptor, 16, IntSerializer.INSTANCE, sdkInt);
               sdkInt = (Integer) element;
               fieldMask0 |= 65536;
               break;
            case 17:
               element = inputData.decodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, osVersion);
               osVersion = (String) element;
               fieldMask0 |= 131072;
               break;
            case 18:
               element = inputData.decodeNullableSerializableElement(descriptor, 18, IntSerializer.INSTANCE, batteryLevel);
               batteryLevel = (Integer) element;
               fieldMask0 |= 262144;
               break;
            case 19:
               element = inputData.decodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE, isCharging);
               isCharging = (Boolean) element;
               fieldMask0 |= 524288;
               break;
            case 20:
               element = inputData.decodeNullableSerializableElement(descriptor, 20, BooleanSerializer.INSTANCE, isPowerSaveMode);
               isPowerSaveMode = (Boolean) element;
               fieldMask0 |= 1048576;
               break;
            case 21:
               element = inputData.decodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, gameName);
               gameName = (String) element;
               fieldMask0 |= 2097152;
               break;
            case 22:
               element = inputData.decodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, gameMode);
               gameMode = (String) element;
               fieldMask0 |= 4194304;
               break;
            case 23:
               element = inputData.decodeNullableSerializableElement(descriptor, 23, IntSerializer.INSTANCE, playerCount);
               playerCount = (Integer) element;
               fieldMask0 |= 8388608;
               break;
            case 24:
               element = inputData.decodeNullableSerializableElement(descriptor, 24, IntSerializer.INSTANCE, deckCount);
               deckCount = (Integer) element;
               fieldMask0 |= 16777216;
               break;
            case 25:
               element = inputData.decodeNullableSerializableElement(descriptor, 25, BooleanSerializer.INSTANCE, useLuaEngine);
               useLuaEngine = (Boolean) element;
               fieldMask0 |= 33554432;
               break;
            case 26:
               element = inputData.decodeNullableSerializableElement(descriptor, 26, StringSerializer.INSTANCE, luaScriptSource);
               luaScriptSource = (String) element;
               fieldMask0 |= 67108864;
               break;
            case 27:
               element = inputData.decodeNullableSerializableElement(descriptor, 27, StringSerializer.INSTANCE, luaVersion);
               luaVersion = (String) element;
               fieldMask0 |= 134217728;
               break;
            case 28:
               element = inputData.decodeNullableSerializableElement(descriptor, 28, StringSerializer.INSTANCE, luaChecksum);
               luaChecksum = (String) element;
               fieldMask0 |= 268435456;
               break;
            case 29:
               element = inputData.decodeNullableSerializableElement(descriptor, 29, StringSerializer.INSTANCE, modelSelectionId);
               modelSelectionId = (String) element;
               fieldMask0 |= 536870912;
               break;
            case 30:
               element = inputData.decodeNullableSerializableElement(descriptor, 30, StringSerializer.INSTANCE, modelSelectionSource);
               modelSelectionSource = (String) element;
               fieldMask0 |= 1073741824;
               break;
            case 31:
               element = inputData.decodeNullableSerializableElement(descriptor, 31, StringSerializer.INSTANCE, modelPackageId);
               modelPackageId = (String) element;
               // Index 31 is the sign bit, so 1<<31 is written as -2147483648. The OR still sets
               // exactly that one bit, and a negative fieldMask0 is a normal result here.
               fieldMask0 |= -2147483648;
               break;
            case 32:
               element = inputData.decodeNullableSerializableElement(descriptor, 32, StringSerializer.INSTANCE, modelPackageVersion);
               modelPackageVersion = (String) element;
               // Index 32 starts the second mask: bit value 1 of fieldMask1 stands for element 32,
               // and element n from 32 to 63 uses 1<<(n-32).
               fieldMask1 |= 1;
               break;
            case 33:
               element = inputData.decodeNullableSerializableElement(descriptor, 33, StringSerializer.INSTANCE, modelPackageDigest);
               modelPackageDigest = (String) element;
               fieldMask1 |= 2;
               break;
            case 34:
               element = inputData.decodeNullableSerializableElement(descriptor, 34, StringSerializer.INSTANCE, modelType);
               modelType = (String) element;
               fieldMask1 |= 4;
               break;
            case 35:
               element = inputData.decodeNullableSerializableElement(descriptor, 35, StringSerializer.INSTANCE, modelFramework);
               modelFramework = (String) element;
               fieldMask1 |= 8;
               break;
            case 36:
               element = inputData.decodeNullableSerializableElement(descriptor, 36, StringSerializer.INSTANCE, modelBackend);
               modelBackend = (String) element;
               fieldMask1 |= 16;
               break;
            case 37:
               element = inputData.decodeNullableSerializableElement(descriptor, 37, StringSerializer.INSTANCE, processingPipeline);
               processingPipeline = (String) element;
               fieldMask1 |= 32;
               break;
            case 38:
               element = inputData.decodeNullableSerializableElement(descriptor, 38, StringSerializer.INSTANCE, strategyPackageId);
               strategyPackageId = (String) element;
               fieldMask1 |= 64;
               break;
            case 39:
               element = inputData.decodeNullableSerializableElement(descriptor, 39, StringSerializer.INSTANCE, strategyPackageVersion);
               strategyPackageVersion = (String) element;
               fieldMask1 |= 128;
               break;
            case 40:
               element = inputData.decodeNullableSerializableElement(descriptor, 40, StringSerializer.INSTANCE, strategyPackageKind);
               strategyPackageKind = (String) element;
               fieldMask1 |= 256;
               break;
            case 41:
               element = inputData.decodeNullableSerializableElement(descriptor, 41, StringSerializer.INSTANCE, strategyId);
               strategyId = (String) element;
               fieldMask1 |= 512;
               break;
            case 42:
               element = inputData.decodeNullableSerializableElement(descriptor, 42, StringSerializer.INSTANCE, strategyVersion);
               strategyVersion = (String) element;
               fieldMask1 |= 1024;
               break;
            case 43:
               element = inputData.decodeNullableSerializableElement(descriptor, 43, StringSerializer.INSTANCE, strategyContentDigest);
               strategyContentDigest = (String) element;
               fieldMask1 |= 2048;
               break;
            case 44:
               element = inputData.decodeNullableSerializableElement(descriptor, 44, IntSerializer.INSTANCE, preprocessFps);
               preprocessFps = (Integer) element;
               fieldMask1 |= 4096;
               break;
            case 45:
               element = inputData.decodeNullableSerializableElement(descriptor, 45, StringSerializer.INSTANCE, preprocessLuaId);
               preprocessLuaId = (String) element;
               fieldMask1 |= 8192;
               break;
            case 46:
               element = inputData.decodeNullableSerializableElement(descriptor, 46, StringSerializer.INSTANCE, preprocessLuaChecksum);
               preprocessLuaChecksum = (String) element;
               fieldMask1 |= 16384;
               break;
            case 47:
               element = inputData.decodeNullableSerializableElement(descriptor, 47, StringSerializer.INSTANCE, preprocessLuaArtifactId);
               preprocessLuaArtifactId = (String) element;
               fieldMask1 |= 32768;
               break;
            case 48:
               element = inputData.decodeNullableSerializableElement(descriptor, 48, StringSerializer.INSTANCE, preprocessLuaArtifactVersion);
               preprocessLuaArtifactVersion = (String) element;
               fieldMask1 |= 65536;
               break;
            case 49:
               element = inputData.decodeNullableSerializableElement(descriptor, 49, StringSerializer.INSTANCE, preprocessLuaArtifactChecksum);
               preprocessLuaArtifactChecksum = (String) element;
               fieldMask1 |= 131072;
               break;
            case 50:
               element = inputData.decodeNullableSerializableElement(descriptor, 50, BooleanSerializer.INSTANCE, preprocessLuaArtifactPresent);
               preprocessLuaArtifactPresent = (Boolean) element;
               fieldMask1 |= 262144;
               break;
            case 51:
               element = inputData.decodeNullableSerializableElement(descriptor, 51, StringSerializer.INSTANCE, labelSetId);
               labelSetId = (String) element;
               fieldMask1 |= 524288;
               break;
            case 52:
               element = inputData.decodeNullableSerializableElement(descriptor, 52, StringSerializer.INSTANCE, classOrderDigest);
               classOrderDigest = (String) element;
               fieldMask1 |= 1048576;
               break;
            case 53:
               element = inputData.decodeNullableSerializableElement(descriptor, 53, StringSerializer.INSTANCE, preprocessOutputContract);
               preprocessOutputContract = (String) element;
               fieldMask1 |= 2097152;
               break;
            case 54:
               element = inputData.decodeNullableSerializableElement(descriptor, 54, StringSerializer.INSTANCE, coordinateContract);
               coordinateContract = (String) element;
               fieldMask1 |= 4194304;
               break;
            case 55:
               element = inputData.decodeNullableSerializableElement(descriptor, 55, StringSerializer.INSTANCE, deploymentAssignmentId);
               deploymentAssignmentId = (String) element;
               fieldMask1 |= 8388608;
               break;
            case 56:
               element = inputData.decodeNullableSerializableElement(descriptor, 56, StringSerializer.INSTANCE, slotKey);
               slotKey = (String) element;
               fieldMask1 |= 16777216;
               break;
            case 57:
               element = inputData.decodeNullableSerializableElement(descriptor, 57, StringSerializer.INSTANCE, environment);
               environment = (String) element;
               fieldMask1 |= 33554432;
               break;
            case 58:
               // List elements use the non-nullable decodeSerializableElement with the lazily
               // created list serializer, passing the list decoded so far as the previous value.
               // Index 58 minus 32 gives bit 26, which is 67108864.
               routePackages = (List) inputData.decodeSerializableElement(descriptor, 58, (KSerializer) lazySerializers[58].getValue(), routePackages);
               fieldMask1 |= 67108864;
               break;
            case 59:
               // The nested benchmark is read by RuntimeBenchmarkSerializer.instance, which opens
               // its own structure inside this one. The cast relies on that serializer producing a
               // RuntimeBenchmark or null.
               element = inputData.decodeNullableSerializableElement(descriptor, 59, RuntimeBenchmarkSerializer.instance, runtimeBenchmark);
               runtimeBenchmark = (RuntimeBenchmark) element;
               fieldMask1 |= 134217728;
               break;
            case 60:
               element = inputData.decodeNullableSerializableElement(descriptor, 60, StringSerializer.INSTANCE, diagnosticSource);
               diagnosticSource = (String) element;
               fieldMask1 |= 268435456;
               break;
            case 61:
               // Same pattern as routePackages. Index 61 minus 32 gives bit 29, which is
               // 536870912.
               diagnosticTags = (List) inputData.decodeSerializableElement(descriptor, 61, (KSerializer) lazySerializers[61].getValue(), diagnosticTags);
               fieldMask1 |= 536870912;
               break;
            case 62:
               element = inputData.decodeNullableSerializableElement(descriptor, 62, StringSerializer.INSTANCE, evaluationRunId);
               evaluationRunId = (String) element;
               fieldMask1 |= 1073741824;
               break;
            case 63:
               element = inputData.decodeNullableSerializableElement(descriptor, 63, StringSerializer.INSTANCE, evaluationPipelineMode);
               evaluationPipelineMode = (String) element;
               // Element 63 sets the sign bit of fieldMask1, just as element 31 does in
               // fieldMask0.
               fieldMask1 |= -2147483648;
               break;
            case 64:
               element = inputData.decodeNullableSerializableElement(descriptor, 64, StringSerializer.INSTANCE, evaluationVideoId);
               evaluationVideoId = (String) element;
               // The third mask needs only three bits, 1, 2 and 4, for elements 64, 65 and 66.
               fieldMask2 |= 1;
               break;
            case 65:
               element = inputData.decodeNullableSerializableElement(descriptor, 65, StringSerializer.INSTANCE, evaluationNetworkEnv);
               evaluationNetworkEnv = (String) element;
               fieldMask2 |= 2;
               break;
            case 66:
               element = inputData.decodeNullableSerializableElement(descriptor, 66, StringSerializer.INSTANCE, modelEvalReportName);
               modelEvalReportName = (String) element;
               fieldMask2 |= 4;
               break;
            // Any index other than -1 and 0 to 66 means the input and the descriptor disagree. The
            // exception carries that index and ends decoding before endStructure is reached.
            default:
               throw new UnknownFieldException(index);
         }
      }

      // endStructure must come after the loop so the decoder can finish the structure before the
      // caller reads anything that follows it.
      inputData.endStructure(descriptor);
      // The three masks come first, then all 67 values in descriptor order. The masks tell the
      // constructor which elements the input held, which the locals alone cannot: an absent int
      // looks like 0, and an absent nullable looks like an explicit null.
      return new DiagnosticSessionSnapshot(fieldMask0, fieldMask1, fieldMask2, schemaVersion, sessionId, startedAtMs, appVersion, appVersionCode, buildType, userId, userPhone, deviceId, manufacturer, brand, model, marketingName, romName, romVersion, display, sdkInt, osVersion, batteryLevel, isCharging, isPowerSaveMode, gameName, gameMode, playerCount, deckCount, useLuaEngine, luaScriptSource, luaVersion, luaChecksum, modelSelectionId, modelSelectionSource, modelPackageId, modelPackageVersion, modelPackageDigest, modelType, modelFramework, modelBackend, processingPipeline, strategyPackageId, strategyPackageVersion, strategyPackageKind, strategyId, strategyVersion, strategyContentDigest, preprocessFps, preprocessLuaId, preprocessLuaChecksum, preprocessLuaArtifactId, preprocessLuaArtifactVersion, preprocessLuaArtifactChecksum, preprocessLuaArtifactPresent, labelSetId, classOrderDigest, preprocessOutputContract, coordinateContract, deploymentAssignmentId, slotKey, environment, routePackages, runtimeBenchmark, diagnosticSource, diagnosticTags, evaluationRunId, evaluationPipelineMode, evaluationVideoId, evaluationNetworkEnv, modelEvalReportName);
   }

   /**
    * Writes elements in ascending index order from 0 to 66. Elements 1 to 5 are written without
    * condition, and each other element passes its own default test first.
    */
   @Override
   public final void serialize(Encoder encoder, Object value) {
      // The comparison value for the two list defaults. Intrinsics.areEqual uses List.equals, so
      // any empty list matches it, not only this instance.
      List emptyList = CollectionsKt.emptyList();
      // The cast runs before the null check. A value of another type fails here with
      // ClassCastException, while null passes the cast and is rejected by the next line.
      DiagnosticSessionSnapshot snapshot = (DiagnosticSessionSnapshot) value;
      // Rejects a null value, naming the parameter "value", before beginStructure is called, so
      // nothing is written for it.
      Intrinsics.checkNotNullParameter(snapshot, "value");
      SerialDescriptor descriptor = getDescriptor();
      // Every element write below goes into this composite encoder until endStructure closes it.
      CompositeEncoder output = encoder.beginStructure(descriptor);
      SerializerHolder companion = DiagnosticSessionSnapshot.Companion;
      // Optional elements are written only when they differ from their defaults or the format asks for defaults
      boolean encode = output.shouldEncodeElementDefault(descriptor, 0) ? true : snapshot.schemaVersion != 1;
      // For example, with a format that skips defaults, schemaVersion 1 is not written and
      // schemaVersion 2 is. When the format asks for defaults, both are written.
      if (encode) {
         output.encodeIntElement(descriptor, 0, snapshot.schemaVersion);
      }
      // writer refers to the same encoder as output; the code below uses both names for it.
      CompositeEncoder writer = output;
      // Elements 1 to 5 are the required ones in the descriptor, and they are written without any
      // default test in index order.
      writer.encodeStringElement(descriptor, 1, snapshot.sessionId);
      writer.encodeLongElement(descriptor, 2, snapshot.startedAtMs);
      writer.encodeStringElement(descriptor, 3, snapshot.appVersion);
      writer.encodeIntElement(descriptor, 4, snapshot.appVersionCode);
      writer.encodeStringElement(descriptor, 5, snapshot.buildType);
      // Each nullable element from here on follows one rule: it is written if the format asks for
      // defaults or the value is non-null. For example, with defaults off and userId null, nothing
      // is written for index 6, and deserialize then leaves userId null with bit 64 clear.
      encode = output.shouldEncodeElementDefault(descriptor, 6);
      if (encode || snapshot.userId != null) {
         output.encodeNullableSerializableElement(descriptor, 6, StringSerializer.INSTANCE, snapshot.userId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 7);
      if (encode || snapshot.userPhone != null) {
         output.encodeNullableSerializableElement(descriptor, 7, StringSerializer.INSTANCE, snapshot.userPhone);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 8);
      if (encode || snapshot.deviceId != null) {
         output.encodeNullableSerializableElement(descriptor, 8, StringSerializer.INSTANCE, snapshot.deviceId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 9);
      if (encode || snapshot.manufacturer != null) {
         output.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, snapshot.manufacturer);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 10);
      if (encode || snapshot.brand != null) {
         output.encodeNullableSerializableElement(descriptor, 10, StringSerializer.INSTANCE, snapshot.brand);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 11);
      if (encode || snapshot.model != null) {
         output.encodeNullableSerializableElement(descriptor, 11, StringSerializer.INSTANCE, snapshot.model);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 12);
      if (encode || snapshot.marketingName != null) {
         output.encodeNullableSerializableElement(descriptor, 12, StringSerializer.INSTANCE, snapshot.marketingName);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 13);
      if (encode || snapshot.romName != null) {
         output.encodeNullableSerializableElement(descriptor, 13, StringSerializer.INSTANCE, snapshot.romName);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 14);
      if (encode || snapshot.romVersion != null) {
         output.encodeNullableSerializableElement(descriptor, 14, StringSerializer.INSTANCE, snapshot.romVersion);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 15);
      if (encode || snapshot.display != null) {
         output.encodeNullableSerializableElement(descriptor, 15, StringSerializer.INSTANCE, snapshot.display);
      }

      // Only null counts as the default. An sdkInt of 0 is written, and an sdkInt of null is
      // skipped unless defaults are requested.
      encode = output.shouldEncodeElementDefault(descriptor, 16);
      if (encode || snapshot.sdkInt != null) {
         output.encodeNullableSerializableElement(descriptor, 16, IntSerializer.INSTANCE, snapshot.sdkInt);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 17);
      if (encode || snapshot.osVersion != null) {
         output.encodeNullableSerializableElement(descriptor, 17, StringSerializer.INSTANCE, snapshot.osVersion);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 18);
      if (encode || snapshot.batteryLevel != null) {
         output.encodeNullableSerializableElement(descriptor, 18, IntSerializer.INSTANCE, snapshot.batteryLevel);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 19);
      if (encode || snapshot.isCharging != null) {
         output.encodeNullableSerializableElement(descriptor, 19, BooleanSerializer.INSTANCE, snapshot.isCharging);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 20);
      if (encode || snapshot.isPowerSaveMode != null) {
         output.encodeNullableSerializableElement(descriptor, 20, BooleanSerializer.INSTANCE, snapshot.isPowerSaveMode);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 21);
      if (encode || snapshot.gameName != null) {
         output.encodeNullableSerializableElement(descriptor, 21, StringSerializer.INSTANCE, snapshot.gameName);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 22);
      if (encode || snapshot.gameMode != null) {
         output.encodeNullableSerializableElement(descriptor, 22, StringSerializer.INSTANCE, snapshot.gameMode);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 23);
      if (encode || snapshot.playerCount != null) {
         output.encodeNullableSerializableElement(descriptor, 23, IntSerializer.INSTANCE, snapshot.playerCount);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 24);
      if (encode || snapshot.deckCount != null) {
         output.encodeNullableSerializableElement(descriptor, 24, IntSerializer.INSTANCE, snapshot.deckCount);
      }

      // A Boolean false is non-null, so it is written; only null is skipped.
      encode = output.shouldEncodeElementDefault(descriptor, 25);
      if (encode || snapshot.useLuaEngine != null) {
         output.encodeNullableSerializableElement(descriptor, 25, BooleanSerializer.INSTANCE, snapshot.useLuaEngine);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 26);
      if (encode || snapshot.luaScriptSource != null) {
         output.encodeNullableSerializableElement(descriptor, 26, StringSerializer.INSTANCE, snapshot.luaScriptSource);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 27);
      if (encode || snapshot.luaVersion != null) {
         output.encodeNullableSerializableElement(descriptor, 27, StringSerializer.INSTANCE, snapshot.luaVersion);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 28);
      if (encode || snapshot.luaChecksum != null) {
         output.encodeNullableSerializableElement(descriptor, 28, StringSerializer.INSTANCE, snapshot.luaChecksum);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 29);
      if (encode || snapshot.modelSelectionId != null) {
         output.encodeNullableSerializableElement(descriptor, 29, StringSerializer.INSTANCE, snapshot.modelSelectionId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 30);
      if (encode || snapshot.modelSelectionSource != null) {
         output.encodeNullableSerializableElement(descriptor, 30, StringSerializer.INSTANCE, snapshot.modelSelectionSource);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 31);
      if (encode || snapshot.modelPackageId != null) {
         output.encodeNullableSerializableElement(descriptor, 31, StringSerializer.INSTANCE, snapshot.modelPackageId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 32);
      if (encode || snapshot.modelPackageVersion != null) {
         output.encodeNullableSerializableElement(descriptor, 32, StringSerializer.INSTANCE, snapshot.modelPackageVersion);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 33);
      if (encode || snapshot.modelPackageDigest != null) {
         output.encodeNullableSerializableElement(descriptor, 33, StringSerializer.INSTANCE, snapshot.modelPackageDigest);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 34);
      if (encode || snapshot.modelType != null) {
         output.encodeNullableSerializableElement(descriptor, 34, StringSerializer.INSTANCE, snapshot.modelType);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 35);
      if (encode || snapshot.modelFramework != null) {
         output.encodeNullableSerializableElement(descriptor, 35, StringSerializer.INSTANCE, snapshot.modelFramework);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 36);
      if (encode || snapshot.modelBackend != null) {
         output.encodeNullableSerializableElement(descriptor, 36, StringSerializer.INSTANCE, snapshot.modelBackend);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 37);
      if (encode || snapshot.processingPipeline != null) {
         output.encodeNullableSerializableElement(descriptor, 37, StringSerializer.INSTANCE, snapshot.processingPipeline);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 38);
      if (encode || snapshot.strategyPackageId != null) {
         output.encodeNullableSerializableElement(descriptor, 38, StringSerializer.INSTANCE, snapshot.strategyPackageId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 39);
      if (encode || snapshot.strategyPackageVersion != null) {
         output.encodeNullableSerializableElement(descriptor, 39, StringSerializer.INSTANCE, snapshot.strategyPackageVersion);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 40);
      if (encode || snapshot.strategyPackageKind != null) {
         output.encodeNullableSerializableElement(descriptor, 40, StringSerializer.INSTANCE, snapshot.strategyPackageKind);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 41);
      if (encode || snapshot.strategyId != null) {
         output.encodeNullableSerializableElement(descriptor, 41, StringSerializer.INSTANCE, snapshot.strategyId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 42);
      if (encode || snapshot.strategyVersion != null) {
         output.encodeNullableSerializableElement(descriptor, 42, StringSerializer.INSTANCE, snapshot.strategyVersion);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 43);
      if (encode || snapshot.strategyContentDigest != null) {
         output.encodeNullableSerializableElement(descriptor, 43, StringSerializer.INSTANCE, snapshot.strategyContentDigest);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 44);
      if (encode || snapshot.preprocessFps != null) {
         output.encodeNullableSerializableElement(descriptor, 44, IntSerializer.INSTANCE, snapshot.preprocessFps);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 45);
      if (encode || snapshot.preprocessLuaId != null) {
         output.encodeNullableSerializableElement(descriptor, 45, StringSerializer.INSTANCE, snapshot.preprocessLuaId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 46);
      if (encode || snapshot.preprocessLuaChecksum != null) {
         output.encodeNullableSerializableElement(descriptor, 46, StringSerializer.INSTANCE, snapshot.preprocessLuaChecksum);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 47);
      if (encode || snapshot.preprocessLuaArtifactId != null) {
         output.encodeNullableSerializableElement(descriptor, 47, StringSerializer.INSTANCE, snapshot.preprocessLuaArtifactId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 48);
      if (encode || snapshot.preprocessLuaArtifactVersion != null) {
         output.encodeNullableSerializableElement(descriptor, 48, StringSerializer.INSTANCE, snapshot.preprocessLuaArtifactVersion);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 49);
      if (encode || snapshot.preprocessLuaArtifactChecksum != null) {
         output.encodeNullableSerializableElement(descriptor, 49, StringSerializer.INSTANCE, snapshot.preprocessLuaArtifactChecksum);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 50);
      if (encode || snapshot.preprocessLuaArtifactPresent != null) {
         output.encodeNullableSerializableElement(descriptor, 50, BooleanSerializer.INSTANCE, snapshot.preprocessLuaArtifactPresent);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 51);
      if (encode || snapshot.labelSetId != null) {
         output.encodeNullableSerializableElement(descriptor, 51, StringSerializer.INSTANCE, snapshot.labelSetId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 52);
      if (encode || snapshot.classOrderDigest != null) {
         output.encodeNullableSerializableElement(descriptor, 52, StringSerializer.INSTANCE, snapshot.classOrderDigest);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 53);
      if (encode || snapshot.preprocessOutputContract != null) {
         output.encodeNullableSerializableElement(descriptor, 53, StringSerializer.INSTANCE, snapshot.preprocessOutputContract);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 54);
      if (encode || snapshot.coordinateContract != null) {
         output.encodeNullableSerializableElement(descriptor, 54, StringSerializer.INSTANCE, snapshot.coordinateContract);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 55);
      if (encode || snapshot.deploymentAssignmentId != null) {
         output.encodeNullableSerializableElement(descriptor, 55, StringSerializer.INSTANCE, snapshot.deploymentAssignmentId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 56);
      if (encode || snapshot.slotKey != null) {
         output.encodeNullableSerializableElement(descriptor, 56, StringSerializer.INSTANCE, snapshot.slotKey);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 57);
      if (encode || snapshot.environment != null) {
         output.encodeNullableSerializableElement(descriptor, 57, StringSerializer.INSTANCE, snapshot.environment);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 58);
      // This lazy array gives the same serializers for indices 58 and 61 that childSerializers and
      // deserialize use, so all three agree on the list form.
      Lazy[] lazySerializers = DiagnosticSessionSnapshot.childSerializers;
      // A list counts as default when it equals an empty list. For example, a list with one entry
      // is written, and an empty one is skipped unless defaults are requested. The non-null
      // encodeSerializableElement matches the element's non-nullable list serializer.
      if (encode || !Intrinsics.areEqual(snapshot.routePackages, emptyList)) {
         writer.encodeSerializableElement(descriptor, 58, (KSerializer) lazySerializers[58].getValue(), snapshot.routePackages);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 59);
      // When present, the nested benchmark is written through its own serializer as a structure
      // inside this one.
      if (encode || snapshot.runtimeBenchmark != null) {
         output.encodeNullableSerializableElement(descriptor, 59, RuntimeBenchmarkSerializer.instance, snapshot.runtimeBenchmark);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 60);
      if (encode || snapshot.diagnosticSource != null) {
         output.encodeNullableSerializableElement(descriptor, 60, StringSerializer.INSTANCE, snapshot.diagnosticSource);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 61);
      // The same empty-list rule as routePackages, applied at index 61.
      if (encode || !Intrinsics.areEqual(snapshot.diagnosticTags, emptyList)) {
         writer.encodeSerializableElement(descriptor, 61, (KSerializer) lazySerializers[61].getValue(), snapshot.diagnosticTags);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 62);
      if (encode || snapshot.evaluationRunId != null) {
         output.encodeNullableSerializableElement(descriptor, 62, StringSerializer.INSTANCE, snapshot.evaluationRunId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 63);
      if (encode || snapshot.evaluationPipelineMode != null) {
         output.encodeNullableSerializableElement(descriptor, 63, StringSerializer.INSTANCE, snapshot.evaluationPipelineMode);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 64);
      if (encode || snapshot.evaluationVideoId != null) {
         output.encodeNullableSerializableElement(descriptor, 64, StringSerializer.INSTANCE, snapshot.evaluationVideoId);
      }

      encode = output.shouldEncodeElementDefault(descriptor, 65);
      if (encode || snapshot.evaluationNetworkEnv != null) {
         output.encodeNullableSerializableElement(descriptor, 65, StringSerializer.INSTANCE, snapshot.evaluationNetworkEnv);
      }

      // Index 66 is the last of the 67 elements the descriptor declares. Adding an element needs a
      // block after this one, a case in deserialize, a new bit in fieldMask2, a constructor
      // argument, a childSerializers entry and an addElement call, all at the same index.
      encode = output.shouldEncodeElementDefault(descriptor, 66);
      if (encode || snapshot.modelEvalReportName != null) {
         output.encodeNullableSerializableElement(descriptor, 66, StringSerializer.INSTANCE, snapshot.modelEvalReportName);
      }

      // Closes the structure opened by beginStructure; it must run after the last element write.
      output.endStructure(descriptor);
   }

   /**
    * Returns the same static descriptor on every call, so element indices stay fixed for the life
    * of the class.
    */
   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   /**
    * No type-argument serializers are needed, so the shared empty array from the library is
    * returned.
    */
   @Override
   public final KSerializer[] typeParametersSerializers() {
      return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
   }

   static {
      // The descriptor gets the serial name "Qy", this singleton and a count of 67 elements. It
      // keeps the singleton so it can build element descriptors from childSerializers. Formats can
      // use the serial name to identify the type, so changing it can change the encoded output.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("Qy", instance, 67);
      // The order of the addElement calls assigns the indices: this call makes schemaVersion index
      // 0. The second argument marks the element as optional.
      serialDescriptor.addElement("schemaVersion", true);
      // Elements 1 to 5 are the only ones added as not optional, which matches serialize writing
      // them without a default test.
      serialDescriptor.addElement("sessionId", false);
      serialDescriptor.addElement("startedAtMs", false);
      serialDescriptor.addElement("appVersion", false);
      serialDescriptor.addElement("appVersionCode", false);
      serialDescriptor.addElement("buildType", false);
      // Every element from index 6 to 66 is optional, which matches the default test serialize
      // applies to each of them.
      serialDescriptor.addElement("userId", true);
      serialDescriptor.addElement("userPhone", true);
      serialDescriptor.addElement("deviceId", true);
      serialDescriptor.addElement("manufacturer", true);
      serialDescriptor.addElement("brand", true);
      serialDescriptor.addElement("model", true);
      serialDescriptor.addElement("marketingName", true);
      serialDescriptor.addElement("romName", true);
      serialDescriptor.addElement("romVersion", true);
      serialDescriptor.addElement("display", true);
      serialDescriptor.addElement("sdkInt", true);
      serialDescriptor.addElement("osVersion", true);
      serialDescriptor.addElement("batteryLevel", true);
      serialDescriptor.addElement("isCharging", true);
      serialDescriptor.addElement("isPowerSaveMode", true);
      serialDescriptor.addElement("gameName", true);
      serialDescriptor.addElement("gameMode", true);
      serialDescriptor.addElement("playerCount", true);
      serialDescriptor.addElement("deckCount", true);
      serialDescriptor.addElement("useLuaEngine", true);
      serialDescriptor.addElement("luaScriptSource", true);
      serialDescriptor.addElement("luaVersion", true);
      serialDescriptor.addElement("luaChecksum", true);
      serialDescriptor.addElement("modelSelectionId", true);
      serialDescriptor.addElement("modelSelectionSource", true);
      serialDescriptor.addElement("modelPackageId", true);
      serialDescriptor.addElement("modelPackageVersion", true);
      serialDescriptor.addElement("modelPackageDigest", true);
      serialDescriptor.addElement("modelType", true);
      serialDescriptor.addElement("modelFramework", true);
      serialDescriptor.addElement("modelBackend", true);
      serialDescriptor.addElement("processingPipeline", true);
      serialDescriptor.addElement("strategyPackageId", true);
      serialDescriptor.addElement("strategyPackageVersion", true);
      serialDescriptor.addElement("strategyPackageKind", true);
      serialDescriptor.addElement("strategyId", true);
      serialDescriptor.addElement("strategyVersion", true);
      serialDescriptor.addElement("strategyContentDigest", true);
      serialDescriptor.addElement("preprocessFps", true);
      serialDescriptor.addElement("preprocessLuaId", true);
      serialDescriptor.addElement("preprocessLuaChecksum", true);
      serialDescriptor.addElement("preprocessLuaArtifactId", true);
      serialDescriptor.addElement("preprocessLuaArtifactVersion", true);
      serialDescriptor.addElement("preprocessLuaArtifactChecksum", true);
      serialDescriptor.addElement("preprocessLuaArtifactPresent", true);
      serialDescriptor.addElement("labelSetId", true);
      serialDescriptor.addElement("classOrderDigest", true);
      serialDescriptor.addElement("preprocessOutputContract", true);
      serialDescriptor.addElement("coordinateContract", true);
      serialDescriptor.addElement("deploymentAssignmentId", true);
      serialDescriptor.addElement("slotKey", true);
      serialDescriptor.addElement("environment", true);
      // routePackages, at index 58, and diagnosticTags, at index 61, are the two list elements
      // whose serializers come from the shared lazy array.
      serialDescriptor.addElement("routePackages", true);
      serialDescriptor.addElement("runtimeBenchmark", true);
      serialDescriptor.addElement("diagnosticSource", true);
      serialDescriptor.addElement("diagnosticTags", true);
      serialDescriptor.addElement("evaluationRunId", true);
      serialDescriptor.addElement("evaluationPipelineMode", true);
      serialDescriptor.addElement("evaluationVideoId", true);
      serialDescriptor.addElement("evaluationNetworkEnv", true);
      serialDescriptor.addElement("modelEvalReportName", true);
      // The descriptor is published only after all 67 addElement calls, so once class
      // initialisation finishes, getDescriptor always returns the complete descriptor.
      descriptor = serialDescriptor;
   }
}
