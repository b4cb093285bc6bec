package unnamed;

import java.util.List;

/**
 * This is the serializer for DiagnosticSessionSnapshot, an element-indexed structure of 67
 * elements, 0 to 66. deserialize, serialize, childSerializers and the static descriptor all depend
 * on the same index-to-field mapping and must change together.
 */
public final class EvaluationReportSerializer implements WM {
   /**
    * The static initializer runs in source order, so instance is already set when the static block
    * passes it to zf0. Moving that block above this field would hand zf0 a null.
    */
   public static final EvaluationReportSerializer instance = new EvaluationReportSerializer();
   /**
    * This is assigned once, at the end of the static block, after all 67 elements are registered.
    */
   private static final kr0 descriptor;

   @Override
   public final xT[] childSerializers() {
      // Only slots 58 and 61 of this array are read here, for the two list elements.
      MU[] lazySerializers = DiagnosticSessionSnapshot.childSerializers;
      // There is one entry per element index, 0 to 66, and position i must hold the serializer
      // that deserialize and serialize use for index i. Entries 0 to 5, the required elements, are
      // passed as they are. Entries 58 and 61 come from the lazy array, and the other 59 entries
      // go through J6.z.
      return new xT[]{
         lR.a, qw0.a, FZ.a, qw0.a, lR.a, qw0.a,
         J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a),
         J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a),
         J6.z(lR.a), J6.z(qw0.a), J6.z(lR.a), J6.z(kg.a), J6.z(kg.a),
         J6.z(qw0.a), J6.z(qw0.a), J6.z(lR.a), J6.z(lR.a), J6.z(kg.a),
         J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a),
         J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a),
         J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a),
         J6.z(lR.a),
         J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a),
         J6.z(kg.a),
         J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a),
         (xT) lazySerializers[58].getValue(),
         J6.z(RuntimeBenchmarkSerializer.instance),
         J6.z(qw0.a),
         (xT) lazySerializers[61].getValue(),
         J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a), J6.z(qw0.a)
      };
   }

   @Override
   public final Object deserialize(ov decoder) {
      // The snapshot is built from whatever subset of elements arrives. Absent optional values
      // stay null, and the masks record which indices were actually read.
      kr0 descriptor = getDescriptor();
      jp inputData = decoder.c(descriptor);
      MU[] lazySerializers = DiagnosticSessionSnapshot.childSerializers;
      // This is a placeholder until element 0 is read. It starts at 0, while serialize treats 1 as
      // the value it may omit. Whether schemaVersion arrived is recorded only by bit 0 of
      // fieldMask0.
      int schemaVersion = 0;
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
      List routePackages = null;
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
      // Element i sets bit (i mod 32) of mask number i / 32. For example, element 40 sets 1 << 8 =
      // 256 in fieldMask1, and element 66 sets 1 << 2 = 4 in fieldMask2. Sixty-seven elements need
      // three ints because two ints hold only 64 bits. A bit is set only when its element was
      // actually read.
      int fieldMask0 = 0;
      int fieldMask1 = 0;
      String sessionId = null;
      // startedAtMs and appVersionCode also start as placeholder zeros. Only their mask bits, 4
      // and 16 in fieldMask0, show whether they were read.
      long startedAtMs = 0L;
      String appVersion = null;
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
      // This is cleared only by index -1.
      boolean reading = true;

      Object element;
      // The loop stops only when index -1 arrives. The switch accepts indices in any order and any
      // subset, so each case records its own mask bit and nothing assumes an earlier element was
      // seen.
      while (reading) {
         int index = inputData.l(descriptor);
         switch (index) {
            case -1:
               reading = false;
               break;
            case 0:
               // The six required elements, indices 0 to 5, are read without a previous value, so
               // a repeated index simply overwrites.
               schemaVersion = inputData.y(descriptor, 0);
               fieldMask0 |= 1;
               break;
            case 1:
               sessionId = inputData.q(descriptor, 1);
               fieldMask0 |= 2;
               break;
            case 2:
               startedAtMs = inputData.C(descriptor, 2);
               fieldMask0 |= 4;
               break;
            case 3:
               appVersion = inputData.q(descriptor, 3);
               fieldMask0 |= 8;
               break;
            case 4:
               appVersionCode = inputData.y(descriptor, 4);
               fieldMask0 |= 16;
               break;
            case 5:
               buildType = inputData.q(descriptor, 5);
               fieldMask0 |= 32;
               break;
            case 6:
               // The current value is passed back in, so if an index repeats, the later read
               // receives the earlier result. Whatever the read returns replaces the stored value.
               element = inputData.k(descriptor, 6, qw0.a, userId);
               userId = (String) element;
               fieldMask0 |= 64;
               break;
            case 7:
               element = inputData.k(descriptor, 7, qw0.a, userPhone);
               userPhone = (String) element;
               fieldMask0 |= 128;
               break;
            case 8:
               element = inputData.k(descriptor, 8, qw0.a, deviceId);
               deviceId = (String) element;
               fieldMask0 |= 256;
               break;
            case 9:
               element = inputData.k(descriptor, 9, qw0.a, manufacturer);
               manufacturer = (String) element;
               fieldMask0 |= 512;
               break;
            case 10:
               element = inputData.k(descriptor, 10, qw0.a, brand);
               brand = (String) element;
               fieldMask0 |= 1024;
               break;
            case 11:
               element = inputData.k(descriptor, 11, qw0.a, model);
               model = (String) element;
               fieldMask0 |= 2048;
               break;
            case 12:
               element = inputData.k(descriptor, 12, qw0.a, marketingName);
               marketingName = (String) element;
               fieldMask0 |= 4096;
               break;
            case 13:
               element = inputData.k(descriptor, 13, qw0.a, romName);
               romName = (String) element;
               fieldMask0 |= 8192;
               break;
            case 14:
               element = inputData.k(descriptor, 14, qw0.a, romVersion);
               romVersion = (String) element;
               fieldMask0 |= 16384;
               break;
            case 15:
               element = inputData.k(descriptor, 15, qw0.a, display);
               display = (String) element;
               fieldMask0 |= 32768;
               break;
            case 16:
               element = inputData.k(descriptor, 16, lR.a, sdkInt);
               sdkInt = (Integer) element;
               fieldMask0 |= 65536;
               break;
            case 17:
               element = inputData.k(descriptor, 17, qw0.a, osVersion);
               osVersion = (String) element;
               fieldMask0 |= 131072;
               break;
            case 18:
               element = inputData.k(descriptor, 18, lR.a, batteryLevel);
               batteryLevel = (Integer) element;
               fieldMask0 |= 262144;
               break;
            case 19:
               element = inputData.k(descriptor, 19, kg.a, isCharging);
               isCharging = (Boolean) element;
               fieldMask0 |= 524288;
               break;
            case 20:
               element = inputData.k(descriptor, 20, kg.a, isPowerSaveMode);
               isPowerSaveMode = (Boolean) element;
               fieldMask0 |= 1048576;
               break;
            case 21:
               element = inputData.k(descriptor, 21, qw0.a, gameName);
               gameName = (String) element;
               fieldMask0 |= 2097152;
               break;
            case 22:
               element = inputData.k(descriptor, 22, qw0.a, gameMode);
               gameMode = (String) element;
               fieldMask0 |= 4194304;
               break;
            case 23:
               element = inputData.k(descriptor, 23, lR.a, playerCount);
               playerCount = (Integer) element;
               fieldMask0 |= 8388608;
               break;
            case 24:
               element = inputData.k(descriptor, 24, lR.a, deckCount);
               deckCount = (Integer) element;
               fieldMask0 |= 16777216;
               break;
            case 25:
               element = inputData.k(descriptor, 25, kg.a, useLuaEngine);
               useLuaEngine = (Boolean) element;
               fieldMask0 |= 33554432;
               break;
            case 26:
               element = inputData.k(descriptor, 26, qw0.a, luaScriptSource);
               luaScriptSource = (String) element;
               fieldMask0 |= 67108864;
               break;
            case 27:
               element = inputData.k(descriptor, 27, qw0.a, luaVersion);
               luaVersion = (String) element;
               fieldMask0 |= 134217728;
               break;
            case 28:
               element = inputData.k(descriptor, 28, qw0.a, luaChecksum);
               luaChecksum = (String) element;
               fieldMask0 |= 268435456;
               break;
            case 29:
               element = inputData.k(descriptor, 29, qw0.a, modelSelectionId);
               modelSelectionId = (String) element;
               fieldMask0 |= 536870912;
               break;
            case 30:
               element = inputData.k(descriptor, 30, qw0.a, modelSelectionSource);
               modelSelectionSource = (String) element;
               fieldMask0 |= 1073741824;
               break;
            case 31:
               element = inputData.k(descriptor, 31, qw0.a, modelPackageId);
               modelPackageId = (String) element;
               // Bit 31 is the int sign bit, so element 31 ORs in -2147483648, which is 1 << 31. A
               // check on this mask such as > 0 would misread this flag.
               fieldMask0 |= -2147483648;
               break;
            case 32:
               element = inputData.k(descriptor, 32, qw0.a, modelPackageVersion);
               modelPackageVersion = (String) element;
               fieldMask1 |= 1;
               break;
            case 33:
               element = inputData.k(descriptor, 33, qw0.a, modelPackageDigest);
               modelPackageDigest = (String) element;
               fieldMask1 |= 2;
               break;
            case 34:
               element = inputData.k(descriptor, 34, qw0.a, modelType);
               modelType = (String) element;
               fieldMask1 |= 4;
               break;
            case 35:
               element = inputData.k(descriptor, 35, qw0.a, modelFramework);
               modelFramework = (String) element;
               fieldMask1 |= 8;
               break;
            case 36:
               element = inputData.k(descriptor, 36, qw0.a, modelBackend);
               modelBackend = (String) element;
               fieldMask1 |= 16;
               break;
            case 37:
               element = inputData.k(descriptor, 37, qw0.a, processingPipeline);
               processingPipeline = (String) element;
               fieldMask1 |= 32;
               break;
            case 38:
               element = inputData.k(descriptor, 38, qw0.a, strategyPackageId);
               strategyPackageId = (String) element;
               fieldMask1 |= 64;
               break;
            case 39:
               element = inputData.k(descriptor, 39, qw0.a, strategyPackageVersion);
               strategyPackageVersion = (String) element;
               fieldMask1 |= 128;
               break;
            case 40:
               element = inputData.k(descriptor, 40, qw0.a, strategyPackageKind);
               strategyPackageKind = (String) element;
               fieldMask1 |= 256;
               break;
            case 41:
               element = inputData.k(descriptor, 41, qw0.a, strategyId);
               strategyId = (String) element;
               fieldMask1 |= 512;
               break;
            case 42:
               element = inputData.k(descriptor, 42, qw0.a, strategyVersion);
               strategyVersion = (String) element;
               fieldMask1 |= 1024;
               break;
            case 43:
               element = inputData.k(descriptor, 43, qw0.a, strategyContentDigest);
               strategyContentDigest = (String) element;
               fieldMask1 |= 2048;
               break;
            case 44:
               element = inputData.k(descriptor, 44, lR.a, preprocessFps);
               preprocessFps = (Integer) element;
               fieldMask1 |= 4096;
               break;
            case 45:
               element = inputData.k(descriptor, 45, qw0.a, preprocessLuaId);
               preprocessLuaId = (String) element;
               fieldMask1 |= 8192;
               break;
            case 46:
               element = inputData.k(descriptor, 46, qw0.a, preprocessLuaChecksum);
               preprocessLuaChecksum = (String) element;
               fieldMask1 |= 16384;
               break;
            case 47:
               element = inputData.k(descriptor, 47, qw0.a, preprocessLuaArtifactId);
               preprocessLuaArtifactId = (String) element;
               fieldMask1 |= 32768;
               break;
            case 48:
               element = inputData.k(descriptor, 48, qw0.a, preprocessLuaArtifactVersion);
               preprocessLuaArtifactVersion = (String) element;
               fieldMask1 |= 65536;
               break;
            case 49:
               element = inputData.k(descriptor, 49, qw0.a, preprocessLuaArtifactChecksum);
               preprocessLuaArtifactChecksum = (String) element;
               fieldMask1 |= 131072;
               break;
            case 50:
               element = inputData.k(descriptor, 50, kg.a, preprocessLuaArtifactPresent);
               preprocessLuaArtifactPresent = (Boolean) element;
               fieldMask1 |= 262144;
               break;
            case 51:
               element = inputData.k(descriptor, 51, qw0.a, labelSetId);
               labelSetId = (String) element;
               fieldMask1 |= 524288;
               break;
            case 52:
               element = inputData.k(descriptor, 52, qw0.a, classOrderDigest);
               classOrderDigest = (String) element;
               fieldMask1 |= 1048576;
               break;
            case 53:
               element = inputData.k(descriptor, 53, qw0.a, preprocessOutputContract);
               preprocessOutputContract = (String) element;
               fieldMask1 |= 2097152;
               break;
            case 54:
               element = inputData.k(descriptor, 54, qw0.a, coordinateContract);
               coordinateContract = (String) element;
               fieldMask1 |= 4194304;
               break;
            case 55:
               element = inputData.k(descriptor, 55, qw0.a, deploymentAssignmentId);
               deploymentAssignmentId = (String) element;
               fieldMask1 |= 8388608;
               break;
            case 56:
               element = inputData.k(descriptor, 56, qw0.a, slotKey);
               slotKey = (String) element;
               fieldMask1 |= 16777216;
               break;
            case 57:
               element = inputData.k(descriptor, 57, qw0.a, environment);
               environment = (String) element;
               fieldMask1 |= 33554432;
               break;
            case 58:
               // Indices 58 and 61 take their serializers from
               // DiagnosticSessionSnapshot.childSerializers through getValue. childSerializers and
               // serialize use the same array slots, so the three places must keep using the same
               // index for each list.
               routePackages = (List) inputData.x(descriptor, 58, (xT) lazySerializers[58].getValue(), routePackages);
               fieldMask1 |= 67108864;
               break;
            case 59:
               element = inputData.k(descriptor, 59, RuntimeBenchmarkSerializer.instance, runtimeBenchmark);
               runtimeBenchmark = (RuntimeBenchmark) element;
               fieldMask1 |= 134217728;
               break;
            case 60:
               element = inputData.k(descriptor, 60, qw0.a, diagnosticSource);
               diagnosticSource = (String) element;
               fieldMask1 |= 268435456;
               break;
            case 61:
               diagnosticTags = (List) inputData.x(descriptor, 61, (xT) lazySerializers[61].getValue(), diagnosticTags);
               fieldMask1 |= 536870912;
               break;
            case 62:
               element = inputData.k(descriptor, 62, qw0.a, evaluationRunId);
               evaluationRunId = (String) element;
               fieldMask1 |= 1073741824;
               break;
            case 63:
               element = inputData.k(descriptor, 63, qw0.a, evaluationPipelineMode);
               evaluationPipelineMode = (String) element;
               // Same sign-bit case as element 31, here for bit 31 of fieldMask1, which is element
               // 63.
               fieldMask1 |= -2147483648;
               break;
            case 64:
               element = inputData.k(descriptor, 64, qw0.a, evaluationVideoId);
               evaluationVideoId = (String) element;
               // Indices 64 to 66 use the low three bits of fieldMask2 (1, 2 and 4), so a 68th
               // element would set bit 8 here.
               fieldMask2 |= 1;
               break;
            case 65:
               element = inputData.k(descriptor, 65, qw0.a, evaluationNetworkEnv);
               evaluationNetworkEnv = (String) element;
               fieldMask2 |= 2;
               break;
            case 66:
               element = inputData.k(descriptor, 66, qw0.a, modelEvalReportName);
               modelEvalReportName = (String) element;
               fieldMask2 |= 4;
               break;
            default:
               // Any index other than -1 and 0 to 66 throws HS with that index. An element added
               // to the descriptor needs its own case here, or input that contains it fails to
               // decode.
               throw new HS(index);
         }
      }

      // This runs only after the loop ends on -1. A throw from the switch skips it and the
      // snapshot is never built.
      inputData.a(descriptor);
      // The three masks come first, then the values in element index order 0 to 66. Many
      // neighbouring arguments are Strings, so swapping two of them still compiles and silently
      // files a value under the wrong element.
      return new DiagnosticSessionSnapshot(fieldMask0, fieldMask1, fieldMask2, schemaVersion, sessionId, startedAtMs, appVersion, appVersionCode, buildType, userId, userPhone, deviceId, manufacturer, brand, model, marketingName, romName, romVersion, display, sdkInt, osVersion, batteryLevel, isCharging, isPowerSaveMode, gameName, gameMode, playerCount, deckCount, useLuaEngine, luaScriptSource, luaVersion, luaChecksum, modelSelectionId, modelSelectionSource, modelPackageId, modelPackageVersion, modelPackageDigest, modelType, modelFramework, modelBackend, processingPipeline, strategyPackageId, strategyPackageVersion, strategyPackageKind, strategyId, strategyVersion, strategyContentDigest, preprocessFps, preprocessLuaId, preprocessLuaChecksum, preprocessLuaArtifactId, preprocessLuaArtifactVersion, preprocessLuaArtifactChecksum, preprocessLuaArtifactPresent, labelSetId, classOrderDigest, preprocessOutputContract, coordinateContract, deploymentAssignmentId, slotKey, environment, routePackages, runtimeBenchmark, diagnosticSource, diagnosticTags, evaluationRunId, evaluationPipelineMode, evaluationVideoId, evaluationNetworkEnv, modelEvalReportName);
   }

   @Override
   public final void serialize(jD encoder, Object value) {
      // cD.a is the comparison value for the two list elements, 58 and 61. These are omitted when
      // FR.i matches them against it, not when they are null as with the other optional elements.
      cD emptyList = cD.a;
      DiagnosticSessionSnapshot snapshot = (DiagnosticSessionSnapshot) value;
      FR.r(snapshot, "value");
      kr0 descriptor = getDescriptor();
      kp output = encoder.c(descriptor);
      SerializerHolder companion = DiagnosticSessionSnapshot.Companion;
      // Optional elements are written only when they differ from their defaults or the format asks for defaults
      boolean encode = output.e(descriptor) ? true : snapshot.schemaVersion != 1;
      // Worked case with defaults not requested: schemaVersion 1 is left out and 2 is written. Any
      // format setting that asks for defaults writes index 0 whatever its value.
      if (encode) {
         ((lw0) output).x(0, snapshot.schemaVersion, descriptor);
      }
      // Required elements and the two lists are written through lw0, while the other optional
      // elements go through n on output. If output is not an lw0, this cast throws
      // ClassCastException.
      lw0 writer = (lw0) output;
      // Indices 1 to 5 are the elements marked non-optional in the descriptor. They are always
      // written, with no default or null check.
      writer.A(descriptor, 1, snapshot.sessionId);
      writer.y(descriptor, 2, snapshot.startedAtMs);
      writer.A(descriptor, 3, snapshot.appVersion);
      // x takes the index before the value and the descriptor last, whereas y and A take the
      // descriptor first. Keep this argument order when adding another int element.
      writer.x(4, snapshot.appVersionCode, descriptor);
      writer.A(descriptor, 5, snapshot.buildType);
      // The check is repeated before each optional element, so every element decides on its own
      // whether to be written. A null value is written only when defaults are requested.
      encode = output.e(descriptor);
      // Elements are written in ascending index order, 0 to 66, the same order as the descriptor.
      // A new element belongs at its index position here too.
      if (encode || snapshot.userId != null) {
         output.n(descriptor, 6, qw0.a, snapshot.userId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.userPhone != null) {
         output.n(descriptor, 7, qw0.a, snapshot.userPhone);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.deviceId != null) {
         output.n(descriptor, 8, qw0.a, snapshot.deviceId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.manufacturer != null) {
         output.n(descriptor, 9, qw0.a, snapshot.manufacturer);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.brand != null) {
         output.n(descriptor, 10, qw0.a, snapshot.brand);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.model != null) {
         output.n(descriptor, 11, qw0.a, snapshot.model);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.marketingName != null) {
         output.n(descriptor, 12, qw0.a, snapshot.marketingName);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.romName != null) {
         output.n(descriptor, 13, qw0.a, snapshot.romName);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.romVersion != null) {
         output.n(descriptor, 14, qw0.a, snapshot.romVersion);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.display != null) {
         output.n(descriptor, 15, qw0.a, snapshot.display);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.sdkInt != null) {
         output.n(descriptor, 16, lR.a, snapshot.sdkInt);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.osVersion != null) {
         output.n(descriptor, 17, qw0.a, snapshot.osVersion);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.batteryLevel != null) {
         output.n(descriptor, 18, lR.a, snapshot.batteryLevel);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.isCharging != null) {
         output.n(descriptor, 19, kg.a, snapshot.isCharging);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.isPowerSaveMode != null) {
         output.n(descriptor, 20, kg.a, snapshot.isPowerSaveMode);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.gameName != null) {
         output.n(descriptor, 21, qw0.a, snapshot.gameName);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.gameMode != null) {
         output.n(descriptor, 22, qw0.a, snapshot.gameMode);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.playerCount != null) {
         output.n(descriptor, 23, lR.a, snapshot.playerCount);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.deckCount != null) {
         output.n(descriptor, 24, lR.a, snapshot.deckCount);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.useLuaEngine != null) {
         output.n(descriptor, 25, kg.a, snapshot.useLuaEngine);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.luaScriptSource != null) {
         output.n(descriptor, 26, qw0.a, snapshot.luaScriptSource);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.luaVersion != null) {
         output.n(descriptor, 27, qw0.a, snapshot.luaVersion);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.luaChecksum != null) {
         output.n(descriptor, 28, qw0.a, snapshot.luaChecksum);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.modelSelectionId != null) {
         output.n(descriptor, 29, qw0.a, snapshot.modelSelectionId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.modelSelectionSource != null) {
         output.n(descriptor, 30, qw0.a, snapshot.modelSelectionSource);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.modelPackageId != null) {
         output.n(descriptor, 31, qw0.a, snapshot.modelPackageId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.modelPackageVersion != null) {
         output.n(descriptor, 32, qw0.a, snapshot.modelPackageVersion);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.modelPackageDigest != null) {
         output.n(descriptor, 33, qw0.a, snapshot.modelPackageDigest);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.modelType != null) {
         output.n(descriptor, 34, qw0.a, snapshot.modelType);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.modelFramework != null) {
         output.n(descriptor, 35, qw0.a, snapshot.modelFramework);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.modelBackend != null) {
         output.n(descriptor, 36, qw0.a, snapshot.modelBackend);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.processingPipeline != null) {
         output.n(descriptor, 37, qw0.a, snapshot.processingPipeline);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.strategyPackageId != null) {
         output.n(descriptor, 38, qw0.a, snapshot.strategyPackageId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.strategyPackageVersion != null) {
         output.n(descriptor, 39, qw0.a, snapshot.strategyPackageVersion);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.strategyPackageKind != null) {
         output.n(descriptor, 40, qw0.a, snapshot.strategyPackageKind);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.strategyId != null) {
         output.n(descriptor, 41, qw0.a, snapshot.strategyId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.strategyVersion != null) {
         output.n(descriptor, 42, qw0.a, snapshot.strategyVersion);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.strategyContentDigest != null) {
         output.n(descriptor, 43, qw0.a, snapshot.strategyContentDigest);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.preprocessFps != null) {
         output.n(descriptor, 44, lR.a, snapshot.preprocessFps);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.preprocessLuaId != null) {
         output.n(descriptor, 45, qw0.a, snapshot.preprocessLuaId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.preprocessLuaChecksum != null) {
         output.n(descriptor, 46, qw0.a, snapshot.preprocessLuaChecksum);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.preprocessLuaArtifactId != null) {
         output.n(descriptor, 47, qw0.a, snapshot.preprocessLuaArtifactId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.preprocessLuaArtifactVersion != null) {
         output.n(descriptor, 48, qw0.a, snapshot.preprocessLuaArtifactVersion);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.preprocessLuaArtifactChecksum != null) {
         output.n(descriptor, 49, qw0.a, snapshot.preprocessLuaArtifactChecksum);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.preprocessLuaArtifactPresent != null) {
         output.n(descriptor, 50, kg.a, snapshot.preprocessLuaArtifactPresent);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.labelSetId != null) {
         output.n(descriptor, 51, qw0.a, snapshot.labelSetId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.classOrderDigest != null) {
         output.n(descriptor, 52, qw0.a, snapshot.classOrderDigest);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.preprocessOutputContract != null) {
         output.n(descriptor, 53, qw0.a, snapshot.preprocessOutputContract);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.coordinateContract != null) {
         output.n(descriptor, 54, qw0.a, snapshot.coordinateContract);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.deploymentAssignmentId != null) {
         output.n(descriptor, 55, qw0.a, snapshot.deploymentAssignmentId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.slotKey != null) {
         output.n(descriptor, 56, qw0.a, snapshot.slotKey);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.environment != null) {
         output.n(descriptor, 57, qw0.a, snapshot.environment);
      }

      encode = output.e(descriptor);
      MU[] lazySerializers = DiagnosticSessionSnapshot.childSerializers;
      // An example for routePackages: with defaults not requested, a list that FR.i finds equal to
      // emptyList is left out and any other list is written.
      if (encode || !FR.i(snapshot.routePackages, emptyList)) {
         writer.z(descriptor, 58, (xT) lazySerializers[58].getValue(), snapshot.routePackages);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.runtimeBenchmark != null) {
         output.n(descriptor, 59, RuntimeBenchmarkSerializer.instance, snapshot.runtimeBenchmark);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.diagnosticSource != null) {
         output.n(descriptor, 60, qw0.a, snapshot.diagnosticSource);
      }

      encode = output.e(descriptor);
      if (encode || !FR.i(snapshot.diagnosticTags, emptyList)) {
         writer.z(descriptor, 61, (xT) lazySerializers[61].getValue(), snapshot.diagnosticTags);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.evaluationRunId != null) {
         output.n(descriptor, 62, qw0.a, snapshot.evaluationRunId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.evaluationPipelineMode != null) {
         output.n(descriptor, 63, qw0.a, snapshot.evaluationPipelineMode);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.evaluationVideoId != null) {
         output.n(descriptor, 64, qw0.a, snapshot.evaluationVideoId);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.evaluationNetworkEnv != null) {
         output.n(descriptor, 65, qw0.a, snapshot.evaluationNetworkEnv);
      }

      encode = output.e(descriptor);
      if (encode || snapshot.modelEvalReportName != null) {
         output.n(descriptor, 66, qw0.a, snapshot.modelEvalReportName);
      }

      // This closes the structure after index 66, the last element written.
      output.a(descriptor);
   }

   @Override
   public final kr0 getDescriptor() {
      return descriptor;
   }

   @Override
   public final xT[] typeParametersSerializers() {
      return Jj0.d_2;
   }

   static {
      // 67 is the element count. It has to stay equal to the number of j calls below, the length
      // of the childSerializers array and the highest decoded index 66 plus one. "Qy" is the
      // serial name as it stands.
      zf0 serialDescriptor = new zf0("Qy", instance, 67);
      // The second argument marks an element optional. It is true for schemaVersion and for
      // indices 6 to 66, and false only for indices 1 to 5, which serialize always writes.
      serialDescriptor.j("schemaVersion", true);
      // The order of these calls matches the indices used in deserialize and serialize. For
      // example, sessionId here is index 1, matching case 1 and writer.A(descriptor, 1, ...).
      serialDescriptor.j("sessionId", false);
      serialDescriptor.j("startedAtMs", false);
      serialDescriptor.j("appVersion", false);
      serialDescriptor.j("appVersionCode", false);
      serialDescriptor.j("buildType", false);
      serialDescriptor.j("userId", true);
      serialDescriptor.j("userPhone", true);
      serialDescriptor.j("deviceId", true);
      serialDescriptor.j("manufacturer", true);
      serialDescriptor.j("brand", true);
      serialDescriptor.j("model", true);
      serialDescriptor.j("marketingName", true);
      serialDescriptor.j("romName", true);
      serialDescriptor.j("romVersion", true);
      serialDescriptor.j("display", true);
      serialDescriptor.j("sdkInt", true);
      serialDescriptor.j("osVersion", true);
      serialDescriptor.j("batteryLevel", true);
      serialDescriptor.j("isCharging", true);
      serialDescriptor.j("isPowerSaveMode", true);
      serialDescriptor.j("gameName", true);
      serialDescriptor.j("gameMode", true);
      serialDescriptor.j("playerCount", true);
      serialDescriptor.j("deckCount", true);
      serialDescriptor.j("useLuaEngine", true);
      serialDescriptor.j("luaScriptSource", true);
      serialDescriptor.j("luaVersion", true);
      serialDescriptor.j("luaChecksum", true);
      serialDescriptor.j("modelSelectionId", true);
      serialDescriptor.j("modelSelectionSource", true);
      serialDescriptor.j("modelPackageId", true);
      serialDescriptor.j("modelPackageVersion", true);
      serialDescriptor.j("modelPackageDigest", true);
      serialDescriptor.j("modelType", true);
      serialDescriptor.j("modelFramework", true);
      serialDescriptor.j("modelBackend", true);
      serialDescriptor.j("processingPipeline", true);
      serialDescriptor.j("strategyPackageId", true);
      serialDescriptor.j("strategyPackageVersion", true);
      serialDescriptor.j("strategyPackageKind", true);
      serialDescriptor.j("strategyId", true);
      serialDescriptor.j("strategyVersion", true);
      serialDescriptor.j("strategyContentDigest", true);
      serialDescriptor.j("preprocessFps", true);
      serialDescriptor.j("preprocessLuaId", true);
      serialDescriptor.j("preprocessLuaChecksum", true);
      serialDescriptor.j("preprocessLuaArtifactId", true);
      serialDescriptor.j("preprocessLuaArtifactVersion", true);
      serialDescriptor.j("preprocessLuaArtifactChecksum", true);
      serialDescriptor.j("preprocessLuaArtifactPresent", true);
      serialDescriptor.j("labelSetId", true);
      serialDescriptor.j("classOrderDigest", true);
      serialDescriptor.j("preprocessOutputContract", true);
      serialDescriptor.j("coordinateContract", true);
      serialDescriptor.j("deploymentAssignmentId", true);
      serialDescriptor.j("slotKey", true);
      serialDescriptor.j("environment", true);
      serialDescriptor.j("routePackages", true);
      serialDescriptor.j("runtimeBenchmark", true);
      serialDescriptor.j("diagnosticSource", true);
      serialDescriptor.j("diagnosticTags", true);
      serialDescriptor.j("evaluationRunId", true);
      serialDescriptor.j("evaluationPipelineMode", true);
      serialDescriptor.j("evaluationVideoId", true);
      serialDescriptor.j("evaluationNetworkEnv", true);
      serialDescriptor.j("modelEvalReportName", true);
      descriptor = serialDescriptor;
   }
}
