/*
 * Collects per-inference timings into one-minute buckets and reports each finished bucket as an
 * "Inference_Perf_Aggregated" analytics event and as an AggregateSnapshot to registered listeners.
 * recordInference is the entry point: on its first call it launches MetricsLoopTask on the static
 * scope once, sends a one-time "Inference_FirstFrame" event gated by a shared preference, then,
 * holding lock, flushes buckets from earlier minutes and adds the sample to the bucket for the
 * current key. flushBucket turns a bucket's totals into event props using recordSample's counters
 * and percentile. aggregates, listeners and initialized are static state shared by all callers.
 */
package unnamed;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.ranges.RangesKt;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.velvitix.pokerrecorder.service.ModelCenterManager;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.coroutines.CoroutineContext;

public abstract class InferenceMetrics {

   /**
    * Names of the props that flushBucket computes itself; extra props with these names are dropped
    * there so they cannot overwrite the aggregated values.
    */
   public static final Set reservedKeys = ArraysKt.toSet(new String[]{
      "engine", "window_seconds", "inference_count", "avg_ms", "min_ms", "max_ms",
      "p20_ms", "p50_ms", "p90_ms", "zero_count", "nonzero_count", "detections_count",
      "window_start", "app_version", "version_code",
      "use_gpu", "threads", "precision", "forward", "delegate"
   });
   /**
    * The SupervisorJob keeps a failing child coroutine from cancelling the scope or other
    * children; work runs on the default dispatcher.
    */
   public static final CoroutineScope scope =
         CoroutineScopeKt.CoroutineScope(
               CoroutineContext.Element.DefaultImpls.plus(
                     SupervisorKt.SupervisorJob(null), Dispatchers.getDefault()));
   /**
    * Maps a bucket key string to its PerfBucket; recordInference reads, replaces and removes
    * entries only while holding lock.
    */
   public static final ConcurrentHashMap aggregates = new ConcurrentHashMap();
   /**
    * Function1 callbacks that flushBucket invokes with each AggregateSnapshot; copy-on-write lets
    * iteration run while callbacks are added or removed.
    */
   public static final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
   public static final Object lock = new Object();
   /**
    * Volatile so the unsynchronized first check in recordInference sees a write made by another
    * thread.
    */
   public static volatile boolean initialized;

   public static void recordInference(Context context, DetectorConfig detectorConfig, long elapsedTime, Map map) {
      // Double-checked locking: only the first caller to get past both checks launches the loop
      // task, and later calls skip the lock.
      if (!initialized) {
         synchronized (lock) {
            if (!initialized) {
               initialized = true;
               BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                     new MetricsLoopTask(2, null));
            }
         }
      }
      // Caller props are added after the current context props, so on a shared key the caller's
      // value wins.
      Map mutableMap = MapsKt.plus(ContextProps.getCurrentProps(), map);
      Context applicationContext = context.getApplicationContext();
      SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("inference_metrics_prefs", 0);
      // The flag is written after the event is tracked, so the first-frame event goes out once per
      // install while the preference is kept.
      if (!sharedPreferences.getBoolean("first_inference_reported", false)) {
         Map firstFrameProps = MapsKt.mutableMapOf(new Pair[]{
               new Pair("engine", detectorConfig.engine),
               new Pair("duration_ms", Long.valueOf(elapsedTime)),
               new Pair("app_version", "1.3.8"),
               new Pair("version_code", 13828)
         });
         Map deviceProps = DrawableLoader.deviceProperties();
         Pair fingerprint = new Pair("fingerprint", Build.FINGERPRINT != null ? Build.FINGERPRINT : "");
         Pair bootloader = new Pair("bootloader", Build.BOOTLOADER != null ? Build.BOOTLOADER : "");
         String radio = "";
         // getRadioVersion is wrapped because any Throwable from it must not stop recording; on
         // failure or null the radio prop stays empty.
         try {
            String radioVersion = Build.getRadioVersion();
            if (radioVersion != null) {
               radio = radioVersion;
            }
         } catch (Throwable ignored) {
         }
         // Each later putAll overwrites earlier keys: device props replace the base values, then
         // config, then the model summary, and the merged props win last.
         firstFrameProps.putAll(MapsKt.plus(deviceProps, MapsKt.mapOf(fingerprint, bootloader, new Pair("radio", radio))));
         firstFrameProps.putAll(MapsKt.mapOf(
               new Pair("use_gpu", detectorConfig.useGpu),
               new Pair("threads", detectorConfig.threads),
               new Pair("precision", detectorConfig.precision),
               new Pair("forward", detectorConfig.forward),
               new Pair("delegate", detectorConfig.delegate)));
         firstFrameProps.putAll(ModelCenterManager.Companion.getInstance(context).getCurrentSummary());
         firstFrameProps.putAll(mutableMap);
         Analytics.trackEvent("Inference_FirstFrame", firstFrameProps);
         sharedPreferences.edit().putBoolean("first_inference_reported", true).apply();
      }
      long currentTimeMillis = (System.currentTimeMillis() / 1000);
      // Floors the epoch seconds to the start of the minute, e.g. 1000000125 s gives 1000000080,
      // so all samples in that minute share a window.
      long windowStart = (currentTimeMillis / 60) * 60;
      // Each entry maps an output key to the accepted prop names it is read from
      String identityKey = CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new Pair[]{
            new Pair("route_key", CollectionsKt.listOf(new String[]{"route_key", "routeKey"})),
            new Pair("coordinate_space", CollectionsKt.listOf(new String[]{"coordinate_space", "coordinateSpace"})),
            new Pair("model_source", CollectionsKt.listOf(new String[]{"model_source", "modelSource"})),
            new Pair("package_id", CollectionsKt.listOf(new String[]{"package_id", "packageId"})),
            new Pair("package_version", CollectionsKt.listOf(new String[]{"package_version", "packageVersion"})),
            new Pair("package_digest", CollectionsKt.listOf(new String[]{"package_digest", "packageDigest"})),
            new Pair("route_package_digest", CollectionsKt.listOf(new String[]{"route_package_digest", "routePackageDigest"})),
            new Pair("runtime_id", CollectionsKt.listOf(new String[]{"runtime_id", "runtimeId"})),
            new Pair("framework", CollectionsKt.listOf("framework")),
            new Pair("backend", CollectionsKt.listOf("backend")),
            new Pair("processor_type", CollectionsKt.listOf(new String[]{"processor_type", "processorType"})),
            new Pair("architecture", CollectionsKt.listOf("architecture")),
            new Pair("input_width", CollectionsKt.listOf(new String[]{"input_width", "inputWidth"})),
            new Pair("input_height", CollectionsKt.listOf(new String[]{"input_height", "inputHeight"}))
      }), "|", "", "", -1, "...", new BranchingLambda(10, mutableMap));
      Object useGpu = detectorConfig.useGpu;
      String precision = detectorConfig.precision;
      String forward = detectorConfig.forward;
      String delegate = detectorConfig.delegate;
      // Null config fields become empty strings, so null and "" land in the same bucket; a key
      // looks like "engine=E|use_gpu=true|precision=|forward=|delegate=|" followed by identityKey,
      // so buckets also split by that identity text.
      String bucketKey = CollectionsKt.joinToString((Iterable) CollectionsKt.listOf(new String[]{
            "engine=".concat(detectorConfig.engine),
            "use_gpu=" + String.valueOf(useGpu == null ? "" : useGpu),
            "precision=".concat(precision == null ? "" : precision),
            "forward=".concat(forward == null ? "" : forward),
            "delegate=".concat(delegate != null ? delegate : ""),
            identityKey}), "|", "", "", -1, "...", null);
      // Takes the first of the two spellings that is present, even if its value is null; only when
      // the result is null does it fall back to "detections".
      Iterator it = ((Iterable) CollectionsKt.listOf(new String[]{"detections_count", "detectionsCount"})).iterator();
      Object detections;
      while (true) {
         if (!it.hasNext()) {
            detections = null;
            break;
         }
         String key = (String) it.next();
         if (mutableMap.containsKey(key)) {
            detections = mutableMap.get(key);
            break;
         }
      }
      if (detections == null) {
         detections = mutableMap.get("detections");
      }
      Integer detectionCount;
      // A negative count is clamped to 0, a collection or array counts its elements, and anything
      // else, including a missing value, gives null so the sample counts toward neither zero_count
      // nor nonzero_count.
      if (detections instanceof Number) {
         int count = ((Number) detections).intValue();
         detectionCount = count < 0 ? 0 : count;
      } else if (detections instanceof Collection) {
         detectionCount = ((Collection) detections).size();
      } else if (detections instanceof Object[]) {
         detectionCount = ((Object[]) detections).length;
      } else {
         detectionCount = null;
      }
      // Extras are computed at most once per call and only if a flush happens; NONE mode is enough
      // because the value is read only inside the synchronized block by this thread.
      Lazy extras = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContextTask(context, 5));
      synchronized (lock) {
         // Flush every bucket that belongs to an earlier window
         for (Map.Entry entry : (List<Map.Entry>) CollectionsKt.toList((Iterable) aggregates.entrySet())) {
            String key = (String) entry.getKey();
            PerfBucket bucket = (PerfBucket) entry.getValue();
            // The loop walks a copy of the entry set, so removing entries here is allowed; stale
            // buckets with count 0 are left in the map.
            if (bucket.windowStart != windowStart && bucket.count > 0) {
               flushBucket(context, bucket, (Map) extras.getValue());
               aggregates.remove(key);
            }
         }
         // After the loop any bucket from an earlier window with samples is gone, so a stale
         // bucket found here has count 0, flushBucket returns at once, and the bucket is just
         // replaced.
         PerfBucket computeIfAbsent = (PerfBucket) aggregates.get(bucketKey);
         if (computeIfAbsent == null) {
            computeIfAbsent = new PerfBucket(windowStart);
            recordSample(computeIfAbsent, elapsedTime, detectionCount);
            // Config and extra props are overwritten on every sample, so a flush reports those
            // from the last call in the window.
            computeIfAbsent.engineConfig = detectorConfig;
            computeIfAbsent.extraProps = mutableMap;
            aggregates.put(bucketKey, computeIfAbsent);
         } else if (computeIfAbsent.windowStart != windowStart) {
            flushBucket(context, computeIfAbsent, (Map) extras.getValue());
            computeIfAbsent = new PerfBucket(windowStart);
            recordSample(computeIfAbsent, elapsedTime, detectionCount);
            computeIfAbsent.engineConfig = detectorConfig;
            computeIfAbsent.extraProps = mutableMap;
            aggregates.put(bucketKey, computeIfAbsent);
         } else {
            recordSample(computeIfAbsent, elapsedTime, detectionCount);
            computeIfAbsent.engineConfig = detectorConfig;
            computeIfAbsent.extraProps = mutableMap;
         }
      }
   }

   /**
    * Returns at once for an empty bucket; otherwise builds the event props in order (metrics,
    * config, device, model summary, filtered extra props, then extras), calls every listener and
    * then tracks the event.
    */
   public static void flushBucket(Context context, PerfBucket bucket, Map extras) {
      if (bucket.count <= 0) {
         return;
      }
      double totalMs = bucket.totalMs;
      double avgMs = 0.0d;
      if (bucket.count > 0) {
         // The count check repeats the guard above, so avgMs is always totalMs divided by a
         // positive count here.
         avgMs = totalMs / bucket.count;
      }
      // Each percentile sorts its own copy of the samples; the bucket's sample list keeps
      // insertion order.
      Map props = MapsKt.mutableMapOf(new Pair[]{
            new Pair("engine", bucket.engineConfig != null ? bucket.engineConfig.engine : null),
            new Pair("window_seconds", 60),
            new Pair("inference_count", bucket.count),
            new Pair("avg_ms", Double.valueOf(avgMs)),
            new Pair("min_ms", bucket.minMs),
            new Pair("max_ms", bucket.maxMs),
            new Pair("p20_ms", percentile(20, CollectionsKt.sorted((Iterable) bucket.samples))),
            new Pair("p50_ms", percentile(50, CollectionsKt.sorted((Iterable) bucket.samples))),
            new Pair("p90_ms", percentile(90, CollectionsKt.sorted((Iterable) bucket.samples))),
            new Pair("zero_count", bucket.zeroCount),
            new Pair("nonzero_count", bucket.nonzeroCount),
            new Pair("detections_count", bucket.detectionsCount),
            new Pair("window_start", Long.valueOf(bucket.windowStart)),
            new Pair("app_version", "1.3.8"),
            new Pair("version_code", 13828)
      });
      // Without a config the engine prop is null and the five config props are left out.
      if (bucket.engineConfig != null) {
         props.putAll(MapsKt.mapOf(
               new Pair("use_gpu", bucket.engineConfig.useGpu),
               new Pair("threads", bucket.engineConfig.threads),
               new Pair("precision", bucket.engineConfig.precision),
               new Pair("forward", bucket.engineConfig.forward),
               new Pair("delegate", bucket.engineConfig.delegate)));
      }
      props.putAll(DrawableLoader.deviceProperties());
      props.putAll(ModelCenterManager.Companion.getInstance(context).getCurrentSummary());
      // Extra props must not overwrite the aggregated metrics
      LinkedHashMap filteredProps = new LinkedHashMap();
      for (Map.Entry entry : (Set<Map.Entry>) (Set) bucket.extraProps.entrySet()) {
         if (!reservedKeys.contains((String) entry.getKey())) {
            filteredProps.put(entry.getKey(), entry.getValue());
         }
      }
      props.putAll(filteredProps);
      // Extras are added after filtering and are not checked against reservedKeys, so they can
      // replace any prop.
      props.putAll(extras);
      // The snapshot carries p50 and p90 only; its average equals avgMs because the early return
      // keeps count above zero.
      AggregateSnapshot aggregateSnapshot = new AggregateSnapshot(
                      bucket.windowStart,
                      bucket.engineConfig != null ? bucket.engineConfig.engine : null,
                      firstValue(bucket.extraProps, CollectionsKt.listOf(new String[]{"route_key", "routeKey"})),
                      intValue(bucket.extraProps, CollectionsKt.listOf(new String[]{"input_width", "inputWidth"})),
                      intValue(bucket.extraProps, CollectionsKt.listOf(new String[]{"input_height", "inputHeight"})),
                      firstValue(bucket.extraProps, CollectionsKt.listOf(new String[]{"runtime_id", "runtimeId"})),
                      firstValue(bucket.extraProps, CollectionsKt.listOf("framework")),
                      firstValue(bucket.extraProps, CollectionsKt.listOf("backend")),
                      bucket.count,
                      totalMs / bucket.count,
                      bucket.minMs,
                      bucket.maxMs,
                      percentile(50, CollectionsKt.sorted((Iterable) bucket.samples)),
                      percentile(90, CollectionsKt.sorted((Iterable) bucket.samples)),
                      bucket.zeroCount,
                      bucket.nonzeroCount,
                      bucket.detectionsCount);
      // Listeners run on the caller's thread; a Throwable from one is caught and discarded so the
      // rest and the analytics event still run.
      for (Function1 callback : (CopyOnWriteArrayList<Function1>) listeners) {
         try {
            callback.invoke(aggregateSnapshot);
         } catch (Throwable th) {
            ResultKt.createFailure(th);
         }
      }
      Analytics.trackEvent("Inference_Perf_Aggregated", props);
   }

   /**
    * Adds one duration to the totals, min, max and sample list, so count always matches the number
    * of samples; with a null detection count the zero and nonzero counters are left unchanged.
    */
   public static void recordSample(PerfBucket bucket, long durationMs, Integer detections) {
      bucket.totalMs += durationMs;
      bucket.count++;
      bucket.minMs = Math.min(bucket.minMs, durationMs);
      bucket.maxMs = Math.max(bucket.maxMs, durationMs);
      bucket.samples.add(Long.valueOf(durationMs));
      if (detections != null) {
         int intValue = detections.intValue();
         bucket.detectionsCount += intValue;
         if (intValue == 0) {
            bucket.zeroCount++;
         } else {
            bucket.nonzeroCount++;
         }
      }
      bucket.lastUpdated = System.currentTimeMillis();
   }

   /**
    * Expects a sorted list and picks the element at floor(percent/100 × (size − 1)); e.g. five
    * samples at 90 give 0.9 × 4 = 3.6, index 3, the fourth smallest; an empty list gives 0.
    */
   public static long percentile(int percent, List list) {
      if (list.isEmpty()) {
         return 0L;
      }
      if (list.size() == 1) {
         return ((Number) list.get(0)).longValue();
      }
      return ((Number) list.get(RangesKt.coerceIn((int) ((percent / 100.0d) * (list.size() - 1)), 0, list.size() - 1))).longValue();
   }

   /**
    * Stops at the first listed key present in the map even when its value is null, returning null
    * in that case.
    */
   public static String firstValue(Map map, List list) {
      for (String str : (List<String>) list) {
         if (map.containsKey(str)) {
            Object obj = map.get(str);
            return obj != null ? obj.toString() : null;
         }
      }
      return null;
   }

   /**
    * Like firstValue, stops at the first present key; a Number is truncated with intValue, a
    * String is parsed so "640" gives 640 and "640.0" gives null, and other types give null.
    */
   public static Integer intValue(Map map, List list) {
      Object obj;
      Iterator it = ((Iterable) list).iterator();
      while (true) {
         if (!it.hasNext()) {
            obj = null;
            break;
         }
         String str = (String) it.next();
         if (map.containsKey(str)) {
            obj = map.get(str);
            break;
         }
      }
      if (obj != null) {
         if (obj instanceof Number) {
            return ((Number) obj).intValue();
         }
         if (obj instanceof String) {
            return StringsKt.toIntOrNull((String) obj);
         }
      }
      return null;
   }

   /**
    * The value of the first listed key that has a non-null value, as text; null when none has.
    */
   public static String findFirstString(Map map, List list) {
      for (Object key : list) {
         Object value = map.get(key);
         if (value != null) {
            return String.valueOf(value);
         }
      }
      return null;
   }
}
