/*
 * Wraps one native MNN session group that holds several detection routes behind a single handle.
 * The constructor creates the native group on the dispatcher from the identity's backend family
 * name, precision and route set digest. `load` must succeed before `detect` can use a route: it
 * reads every encrypted model into a direct buffer, passes per-route parallel arrays to the native
 * loader, wipes the buffers, and records the loaded route keys in `readyRoutes`. `warmup`,
 * `detect` and `getLastErrorMessage` all run through the same dispatcher against `nativeHandle`.
 * `close` or `closeAsync` zero that handle so later calls throw, then release the native group and
 * close the dispatcher.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCancellationToken;

import java.io.Closeable;
import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.RoutedDetector;

public final class MnnSessionRuntimeGroup implements Closeable, RoutedDetector, AutoCloseable {
   public static final int $stable;
   public static final MnnSessionRuntimeGroup.Companion Companion;
   private final Context appContext;
   private final MnnSessionRuntimeIdentity identity;
   private final MnnSessionRuntimeDispatcher dispatcher;
   private final Context keepContextReference;
   private final AtomicBoolean closed;
   /**
    * Zero means the group is released, or that creation returned no handle. `detect`, `warmup` and
    * `load` check it first and throw `IllegalStateException` when it is zero.
    */
   private long nativeHandle;
   /**
    * Holds the route keys from the most recent successful `load`, in route order. `isRouteReady`
    * reads it, and `close` and `closeAsync` empty it.
    */
   private final LinkedHashSet<String> readyRoutes;

   static {
      Companion = new MnnSessionRuntimeGroup.Companion(null);
      $stable = 8;
      // Runs once when the class is initialised, so the native methods declared below are bound
      // before any instance can call them.
      System.loadLibrary("mnnyolodetector");
   }

   public MnnSessionRuntimeGroup(Context context, MnnSessionRuntimeIdentity identity, MnnSessionRuntimeDispatcher dispatcher) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(identity, "identity");
      Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
      this.identity = identity;
      this.dispatcher = dispatcher;
      // Keeps the application context rather than the caller's context, and the later assignment
      // holds that same object.
      this.appContext = context.getApplicationContext();
      this.closed = new AtomicBoolean(false);
      this.readyRoutes = new LinkedHashSet<>();
      // Native group creation runs on the dispatcher instead of the calling thread. Its result
      // becomes the handle that every later native call receives.
      this.nativeHandle = ((Number)dispatcher.call("mnn_session_group_create", () -> access$nativeHandle$lambda$0(this))).longValue();
      Intrinsics.checkNotNullExpressionValue(this.appContext, "appContext");
      this.keepContextReference = this.appContext;
   }

   public MnnSessionRuntimeGroup(Context context, MnnSessionRuntimeIdentity identity, MnnSessionRuntimeDispatcher dispatcher, int defaultsMask, DefaultConstructorMarker marker) {
      // Bridge used for a Kotlin default argument. When bit value 4 (the third parameter) is set
      // in the mask, the passed dispatcher is ignored and a new default one is built. For example,
      // mask 4 builds a new dispatcher, and mask 0 keeps the argument.
      this(context, identity, (defaultsMask & 4) != 0 ? new MnnSessionRuntimeDispatcher(null, 1, null) : dispatcher);
   }

   private static void getKeepContextReference$annotations() {
   }

   private final native long nativeCreateGroup(String backendFamily, String precision, String routeSetDigest);

   private final native void nativeReleaseGroup(long handle);

   /**
    * Apart from the handle and the three scalar options, each argument is an array indexed by
    * route position, so index i in every array describes the same route. `load$lambda$15` builds
    * them all from one iteration order of `config.getRoutes()`.
    */
   private final native boolean nativeLoadGroup(long handle, boolean useGpu, int threads, int precision, String[] routeKeys, String[] modelPaths, ByteBuffer[] encryptedModelBuffers, String[] cachePaths, int[] modelArchs, int[] inputWidths, int[] inputHeights);

   private final native boolean nativeWarmup(long handle, String routeKey, boolean encryptedPrepared);

   private final native MNNYoloDetector.DetectionResult[] nativeDetect(long handle, String routeKey, Bitmap bitmap, float scoreThreshold, float iouThreshold);

   private final native String nativeGetLastError(long handle);

   /**
    * The `access$` methods below are static bridges that forward to the private lambda bodies,
    * which the dispatcher tasks call.
    */
   public static long access$nativeHandle$lambda$0(MnnSessionRuntimeGroup this$0) {
      return nativeHandle$lambda$0(this$0);
   }

   public static Unit access$closeAsync$lambda$25(long handle, MnnSessionRuntimeGroup this$0) {
      return closeAsync$lambda$25(handle, this$0);
   }

   public static Unit access$close$lambda$24(long handle, MnnSessionRuntimeGroup this$0) {
      return close$lambda$24(handle, this$0);
   }

   public static boolean access$warmup$lambda$21(MnnSessionRuntimeGroup this$0, String $routeKey, boolean $encryptedPrepared) {
      return warmup$lambda$21(this$0, $routeKey, $encryptedPrepared);
   }

   public static boolean access$warmup$lambda$23(MnnSessionRuntimeGroup this$0, String $routeKey, boolean $encryptedPrepared) {
      return warmup$lambda$23(this$0, $routeKey, $encryptedPrepared);
   }

   public static boolean access$load$lambda$15(MnnSessionGroupLoadConfig $config, MnnSessionRuntimeGroup this$0) {
      return load$lambda$15($config, this$0);
   }

   private static final long nativeHandle$lambda$0(MnnSessionRuntimeGroup this$0) {
      return this$0.nativeCreateGroup(this$0.identity.getBackendFamily().name(), this$0.identity.getPrecision(), this$0.identity.getRouteSetDigest());
   }

   private static final Unit closeAsync$lambda$25(long handle, MnnSessionRuntimeGroup this$0) {
      // A zero handle is skipped, so a group whose native creation returned 0 never calls native
      // release.
      if (handle != 0L) {
         this$0.nativeReleaseGroup(handle);
      }

      return Unit.INSTANCE;
   }

   private static final Unit close$lambda$24(long handle, MnnSessionRuntimeGroup this$0) {
      if (handle != 0L) {
         this$0.nativeReleaseGroup(handle);
      }

      return Unit.INSTANCE;
   }

   private static final boolean warmup$lambda$21(MnnSessionRuntimeGroup this$0, String $routeKey, boolean $encryptedPrepared) {
      // Reads `nativeHandle` when the dispatcher runs the task, not when `warmup` queued it.
      return this$0.nativeWarmup(this$0.nativeHandle, $routeKey, $encryptedPrepared);
   }

   private static final boolean warmup$lambda$23(MnnSessionRuntimeGroup this$0, String $routeKey, boolean $encryptedPrepared) {
      return this$0.nativeWarmup(this$0.nativeHandle, $routeKey, $encryptedPrepared);
   }

   @Override
   public final List<DetectionResult> detect(String routeKey, Bitmap bitmap, float scoreThreshold, float iouThreshold, RuntimeBenchmarkCancellationToken cancellationToken) {
      Intrinsics.checkNotNullParameter(routeKey, "routeKey");
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      Intrinsics.checkNotNullParameter(cancellationToken, "cancellationToken");
      // Cancellation is checked here before queueing and again inside the task
      // (`detect$lambda$19`). A token cancelled while the task waits on the dispatcher therefore
      // still stops it before native detection.
      cancellationToken.throwIfCancelled();
      if (this.nativeHandle == 0L) {
         throw new IllegalStateException("MNN session runtime group is released");
      } else {
         // The dispatcher label carries the route key, for example
         // "mnn_session_group_detect:cards" for the route "cards".
         return (List)this.dispatcher.call("mnn_session_group_detect:" + routeKey, () -> detect$lambda$19(cancellationToken, this, routeKey, bitmap, scoreThreshold, iouThreshold));
      }
   }

   public final boolean warmup(String routeKey, boolean encryptedPrepared) {
      Intrinsics.checkNotNullParameter(routeKey, "routeKey");
      if (this.nativeHandle == 0L) {
         throw new IllegalStateException("MNN session runtime group is released");
      } else {
         return ((Boolean)this.dispatcher.call("mnn_session_group_warmup:" + routeKey, () -> access$warmup$lambda$21(this, routeKey, encryptedPrepared))).booleanValue();
      }
   }

   /**
    * Same as the two-argument `warmup`, but the dispatcher call is bounded by `timeoutMillis`. The
    * declared `InterruptedException`, `ExecutionException` and `TimeoutException` come from that
    * call.
    */
   public final boolean warmup(String routeKey, boolean encryptedPrepared, long timeoutMillis) throws InterruptedException, ExecutionException, TimeoutException {
      Intrinsics.checkNotNullParameter(routeKey, "routeKey");
      if (this.nativeHandle == 0L) {
         throw new IllegalStateException("MNN session runtime group is released");
      } else {
         return ((Boolean)this.dispatcher.call("mnn_session_group_warmup:" + routeKey, timeoutMillis, () -> access$warmup$lambda$23(this, routeKey, encryptedPrepared))).booleanValue();
      }
   }

   private static final List detect$lambda$19(RuntimeBenchmarkCancellationToken $cancellationToken, MnnSessionRuntimeGroup this$0, String $routeKey, Bitmap $bitmap, float $scoreThreshold, float $iouThreshold) {
      $cancellationToken.throwIfCancelled();
      MNNYoloDetector.DetectionResult[] results = this$0.nativeDetect(this$0.nativeHandle, $routeKey, $bitmap, $scoreThreshold, $iouThreshold);
      // Native results are copied into a list of the same size, one `DetectionResult` per native
      // result, in native order.
      ArrayList detections = new ArrayList<>(results.length);

      for(MNNYoloDetector.DetectionResult result : results) {
         // The class id is narrowed to `int`, and that value is used both as the id and in the
         // label. For example, an id of 3 yields label "object_3".
         detections.add(new DetectionResult(result.getX(), result.getY(), result.getWidth(), result.getHeight(), result.getConfidence(), (int)result.getClassId(), "object_" + (int)result.getClassId()));
      }

      return detections;
   }

   public final List<DetectionResult> detect(String routeKey, Bitmap bitmap, float scoreThreshold, float iouThreshold) {
      Intrinsics.checkNotNullParameter(routeKey, "routeKey");
      Intrinsics.checkNotNullParameter(bitmap, "bitmap");
      // Without a caller token, detection runs with the shared NONE token, so only the released
      // check can stop it early.
      return this.detect(routeKey, bitmap, scoreThreshold, iouThreshold, RuntimeBenchmarkCancellationToken.Companion.getNONE());
   }

   @Override
   public void close() {
      try {
         // Only the first call that flips the flag from false to true releases anything. Every
         // later `close`, `closeAsync` or `release` does nothing.
         if (this.closed.compareAndSet(false, true)) {
            long handle = this.nativeHandle;
            // The handle is zeroed before release is queued, so later `detect`, `warmup` and
            // `load` calls fail the released check. The local copy is what the release task frees.
            this.nativeHandle = 0L;
            this.readyRoutes.clear();
            try {
               // `get()` makes `close` wait for native release to finish. The `finally` closes the
               // dispatcher even when release fails.
               this.dispatcher.execute("mnn_session_group_release", () -> access$close$lambda$24(handle, this)).get();
            } finally {
               this.dispatcher.close();
            }
         }
      } catch (Throwable t) {
         // Lets the checked exceptions from `get()` leave `close()` unwrapped, since
         // `Closeable.close` here declares none.
         throw rethrowUnchecked(t);
      }
   }

   /**
    * Follows the same once-only steps as `close`, but does not wait for the queued release. The
    * dispatcher is closed right after the release task is submitted.
    */
   public final void closeAsync() {
      AtomicBoolean closedFlag = closed;
      if (closedFlag.compareAndSet(false, true)) {
         long handle = nativeHandle;
         nativeHandle = 0L;
         readyRoutes.clear();
         dispatcher.execute("mnn_session_group_release", () -> access$closeAsync$lambda$25(handle, this));
         dispatcher.close();
      }
   }

   public final MnnSessionRuntimeIdentity getIdentity() {
      return identity;
   }

   public final String getLastErrorMessage() {
      Number handle = (Number)nativeHandle;
      long value = handle.longValue();
      String message;
      // A released group reports no error and does not touch the dispatcher.
      if (value == 0L) {
         message = null;
      } else {
         message = (String)dispatcher.call("mnn_session_group_last_error", () -> {
            long current = nativeHandle;
            // Rechecks the handle inside the task, because `close` may zero it between the outer
            // check and the task running.
            return current == 0L ? null : nativeGetLastError(current);
         });
      }

      return message;
   }

   @Override
   public boolean isRouteReady(String routeKey) {
      Intrinsics.checkNotNullParameter(routeKey, "routeKey");
      // True only for keys recorded by the last successful `load`. Warmup does not change this
      // set.
      return readyRoutes.contains(routeKey);
   }

   public final boolean load(MnnSessionGroupLoadConfig config) {
      Intrinsics.checkNotNullParameter(config, "config");
      // Empty route lists are rejected before the released check, so an empty config throws even
      // on a released group.
      if (config.getRoutes().isEmpty()) {
         throw new IllegalStateException("MNN session group requires at least one route");
      } else if (this.nativeHandle == 0L) {
         throw new IllegalStateException("MNN session runtime group is released");
      } else {
         Iterable<MnnSessionRouteLoadSpec> routes = (Iterable)config.getRoutes();
         if (!(routes instanceof Collection) || !((Collection)routes).isEmpty()) {
            for(MnnSessionRouteLoadSpec route : routes) {
               // Every route path must end with ".mnn.enc", ignoring case. A single path such as
               // "board.mnn" rejects the whole load before any file is read or native call made.
               if (!StringsKt.endsWith(route.getModelPath(), ".mnn.enc", true)) {
                  throw new IllegalArgumentException("Unencrypted MNN models are not supported in release");
               }
            }
         }

         boolean loaded = ((Boolean)this.dispatcher.call("mnn_session_group_load", () -> access$load$lambda$15(config, this))).booleanValue();
         if (loaded) {
            // The ready set is replaced, not merged: loading [a, b] and then [c] leaves only {c}.
            // When `loaded` is false, the previous ready set stays as it was.
            this.readyRoutes.clear();
            LinkedHashSet<String> ready = this.readyRoutes;
            Iterable<MnnSessionRouteLoadSpec> loadedRoutes = (Iterable)config.getRoutes();
            ArrayList routeKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(loadedRoutes, 10));

            for(MnnSessionRouteLoadSpec route : loadedRoutes) {
               routeKeys.add(route.getRouteKey());
            }

            CollectionsKt.addAll(ready, routeKeys);
         }

         return loaded;
      }
   }

   @Override
   public void release() {
      this.close();
   }

   private static final boolean load$lambda$15(MnnSessionGroupLoadConfig $config, MnnSessionRuntimeGroup this$0) {
      int routeCount = $config.getRoutes().size();
      // One slot per route. Slots for paths without the ".mnn.enc" suffix stay null and are passed
      // to native as null.
      ByteBuffer[] encryptedModelBuffers = new ByteBuffer[routeCount];
      boolean loaded;

      try {
         Iterator iterator = ((Iterable)$config.getRoutes()).iterator();
         int index = 0;

         while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Guards the running index against `int` overflow before it is used as an array
            // position.
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            MnnSessionRouteLoadSpec route = (MnnSessionRouteLoadSpec)item;
            if (StringsKt.endsWith(route.getModelPath(), ".mnn.enc", true)) {
               // Reads the whole model file into memory and copies it into a direct buffer at the
               // route's position.
               encryptedModelBuffers[index] = directBufferFrom(FilesKt.readBytes(new File(route.getModelPath())));
            }

            index = nextIndex;
         }

         Iterable<MnnSessionRouteLoadSpec> routes = (Iterable)$config.getRoutes();
         ArrayList routeKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routes, 10));
         for(MnnSessionRouteLoadSpec route : routes) {
            routeKeys.add(route.getRouteKey());
         }

         ArrayList modelPaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routes, 10));
         for(MnnSessionRouteLoadSpec route : routes) {
            modelPaths.add(route.getModelPath());
         }

         ArrayList cachePaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routes, 10));
         for(MnnSessionRouteLoadSpec route : routes) {
            cachePaths.add(route.getCachePath());
         }

         ArrayList modelArchs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routes, 10));
         for(MnnSessionRouteLoadSpec route : routes) {
            modelArchs.add(Integer.valueOf(route.getModelArchNativeValue()));
         }

         ArrayList inputWidths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routes, 10));
         for(MnnSessionRouteLoadSpec route : routes) {
            inputWidths.add(Integer.valueOf(route.getInputWidth()));
         }

         ArrayList inputHeights = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(routes, 10));
         for(MnnSessionRouteLoadSpec route : routes) {
            inputHeights.add(Integer.valueOf(route.getInputHeight()));
         }

         // All arrays are built from `config.getRoutes()` in iteration order and passed together,
         // so each index pairs one route's key, path, buffer, cache path, architecture and input
         // size.
         loaded = this$0.nativeLoadGroup(this$0.nativeHandle, $config.getUseGpu(), $config.getThreads(), $config.getPrecision(), (String[])routeKeys.toArray(new String[0]), (String[])modelPaths.toArray(new String[0]), encryptedModelBuffers, (String[])cachePaths.toArray(new String[0]), CollectionsKt.toIntArray(modelArchs), CollectionsKt.toIntArray(inputWidths), CollectionsKt.toIntArray(inputHeights));
      } catch (Throwable e) {
         // If reading or loading throws, every buffer filled so far is wiped before the error
         // propagates. Null slots are skipped inside `wipeBuffer`.
         for(int i = 0; i < routeCount; ++i) {
            wipeBuffer(encryptedModelBuffers[i]);
         }

         throw e;
      }

      // Overwrite the model bytes so they do not outlive the load.
      for(int i = 0; i < routeCount; ++i) {
         wipeBuffer(encryptedModelBuffers[i]);
      }

      return loaded;
   }

   // Copies the model bytes into a direct buffer for the native loader.
   private static ByteBuffer directBufferFrom(byte[] bytes) {
      // Direct memory is used for the native loader. After `flip`, position is 0 and limit is the
      // byte count, so the full model is readable from the start.
      ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
      buffer.put(bytes);
      ((Buffer)buffer).flip();
      return buffer;
   }

   /**
    * Overwrites the whole capacity with zeros whatever the current position. `clear` first rewinds
    * to 0 and sets limit to capacity, then 8-byte writes run, then single bytes. A 20-byte buffer
    * gets two `putLong` calls (16 bytes) and four single zero bytes, then a final `clear`.
    */
   private static void wipeBuffer(ByteBuffer buffer) {
      if (buffer != null) {
         ((Buffer)buffer).clear();

         while(buffer.remaining() >= 8) {
            buffer.putLong(0L);
         }

         while(buffer.hasRemaining()) {
            buffer.put((byte)0);
         }

         ((Buffer)buffer).clear();
      }
   }

   // Throws checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to `T` is unchecked, so the throwable is thrown as-is. The `RuntimeException`
      // return type lets callers write `throw rethrowUnchecked(t)` to satisfy flow analysis.
      throw (T)thrown;
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }
   }
}
