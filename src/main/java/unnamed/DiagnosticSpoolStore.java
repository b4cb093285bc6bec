/*
 * Keeps a disk spool of diagnostic segments under the app's files directory, one directory per
 * session holding one directory per segment with manifest.json, session.json, events.ndjson,
 * lua_logs.ndjson, frames, model_inputs and video. Events reach disk through a bounded queue
 * drained by a daemon writer thread, and flushPending waits on latch barriers until everything
 * queued before it is written. Manifest changes are read-modify-write steps under one lock.
 * enforceStorageLimit keeps the spool under 2 GiB by deleting the oldest closed segments, and
 * isStorageAvailable caches its verdict for 30 seconds. buildBundle flushes, gzips the logs,
 * reserves space and zips one segment; open hands out a single shared store.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.FilesKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.sequences.Sequence;
import kotlin.text.Charsets;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;

public final class DiagnosticSpoolStore {
    /**
     * The hard cap, 2,147,483,648 bytes; eviction aims below it minus a reserve, while
     * storageAvailable compares against the cap itself.
     */
    private static final long MAX_SPOOL_BYTES = 2L * 1024 * 1024 * 1024;
    /**
     * enqueueEvent drops events once 512 are waiting and counts them in droppedEventCount;
     * flushPending later records the count as an event.
     */
    private static final int EVENT_QUEUE_CAPACITY = 512;
    private static final int LUA_LOG_QUEUE_CAPACITY = 1024;
    /**
     * Permit count of modelInputSemaphore, also reported as the queueCapacity of a model-input
     * drop event.
     */
    private static final int MODEL_INPUT_CONCURRENCY = 8;
    private static final String LUA_LOG_FILE_NAME = "lua_logs.ndjson";
    private static final String LUA_LOG_GZ_FILE_NAME = "lua_logs.ndjson.gz";

    /**
     * Volatile so the unlocked read in open sees a fully built store.
     */
    public static volatile DiagnosticSpoolStore instance;
    public static final Object configLock = new Object();

    public final Context context;
    /**
     * Used for manifest.json and session.json (pretty printed, unknown keys ignored); the event
     * and Lua log lines go through gson instead.
     */
    public final Json json = JsonKt.Json(Json.Default, DiagnosticSpoolStore::configureJson);
    public final Gson gson = new Gson();
    /**
     * Resolves to files/diagnostic_spool, created on the first getSpoolDir call rather than in the
     * constructor.
     */
    public final Lazy spoolDir;
    /**
     * Guards each read-modify-write of a manifest and the directory set-up in createSegment, so
     * two updates cannot lose each other's changes.
     */
    public final Object manifestLock = new Object();
    /**
     * Guards appending to, gzipping and reading events.ndjson, so compression never races a
     * half-written line.
     */
    public final Object eventsLock = new Object();
    /**
     * Held while appending a Lua log line and passed to compressLuaLogs, so no line lands between
     * the gzip copy and the delete.
     */
    public final Object luaLogLock = new Object();
    /**
     * Holds EventRecord items and Barrier2 latches; one consumer, so order is first in, first out.
     */
    public final ArrayBlockingQueue<Object> eventQueue = new ArrayBlockingQueue<>(EVENT_QUEUE_CAPACITY);
    public final ArrayBlockingQueue<Object> luaLogQueue = new ArrayBlockingQueue<>(LUA_LOG_QUEUE_CAPACITY);
    /**
     * Drop counters; flushPending reads and zeroes each with getAndSet, so each drop is reported
     * once.
     */
    public final AtomicLong droppedEventCount = new AtomicLong(0);
    public final AtomicLong droppedLuaLogs = new AtomicLong(0);
    public final AtomicLong droppedModelInputs = new AtomicLong(0);

    public final Object eventWriterLock = new Object();
    public final Object luaLogWriterLock = new Object();
    public final Object pendingLock = new Object();
    /**
     * Futures whose completion flushPending(forClose = true) waits for; pendingLock guards the
     * list.
     */
    public final ArrayList<Future<?>> pendingFutures = new ArrayList<>();
    public final Semaphore modelInputSemaphore = new Semaphore(MODEL_INPUT_CONCURRENCY);
    /**
     * One daemon thread, so queued work does not keep the process alive at exit.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "diagnostic-model-input-writer");
        thread.setDaemon(true);
        return thread;
    });

    public final Object storageLock = new Object();
    /**
     * Absolute segment paths that eviction always spares, merged into each call's protected set;
     * read and changed only under storageLock.
     */
    public final LinkedHashSet<String> protectedDirs = new LinkedHashSet<>();

    /**
     * Starts at 0, so the first isStorageAvailable call always measures the spool.
     */
    public final AtomicLong lastCheckTime = new AtomicLong(0);
    /**
     * Cached verdict of the last measurement: true while the spool is under the 2 GiB cap.
     */
    public final AtomicBoolean storageAvailable = new AtomicBoolean(true);
    public volatile boolean eventWriterStarted;
    public volatile boolean luaLogWriterStarted;

    /**
     * Keeps the given context, leaves the spool directory to be made lazily, and starts the event
     * writer and the Lua log writer threads.
     */
    public DiagnosticSpoolStore(Context context) {
        this.context = context;
        spoolDir = LazyKt.lazy(() -> {
            File dir = new File(context.getFilesDir(), "diagnostic_spool");
            dir.mkdirs();
            return dir;
        });

        // The started flags belong to this instance, so each constructed store starts its own pair
        // of writer threads; open keeps that to one store.
        synchronized (eventWriterLock) {
            if (!eventWriterStarted) {
                eventWriterStarted = true;
                Thread thread = new Thread(this::runEventWriter, "diagnostic-event-writer");
                thread.setDaemon(true);
                thread.start();
            }
        }
        synchronized (luaLogWriterLock) {
            if (!luaLogWriterStarted) {
                luaLogWriterStarted = true;
                Thread thread = new Thread(this::runLuaLogWriter, "diagnostic-lua-log-writer");
                thread.setDaemon(true);
                thread.start();
            }
        }
    }

    /**
     * Writes every file under currentDir into the zip, named relative to sourceDirFile with '/'
     * separators, e.g. root/video/segment.mp4 becomes "video/segment.mp4". Children are visited in
     * name order for a stable entry order. Directories get no entry of their own, so empty ones
     * vanish from the archive.
     */
    public static void zipDirectory(File sourceDirFile, File currentDir, ZipOutputStream zipOutputStream) throws IOException {
        Object[] files = currentDir.listFiles();
        // listFiles gives null for a non-directory or an I/O error; that branch then contributes
        // nothing.
        if (files == null) {
            return;
        }
        Comparator<Object> sortKey = Comparator.comparing(file -> ((File) file).getName());
        if (files.length != 0) {
            // Sorts a copy so the array from listFiles is left as returned.
            files = Arrays.copyOf(files, files.length);
            if (files.length > 1) {
                Arrays.sort(files, sortKey);
            }
        }
        for (File targetFile : (List<File>) (List) Arrays.asList(files)) {
            // buildBundle writes segment_bundle.zip inside the very directory being zipped, so the
            // name is skipped at every level to keep the archive from containing itself.
            if ("segment_bundle.zip".equals(targetFile.getName())) {
                continue;
            }
            // Path of targetFile relative to sourceDirFile; stays null when the roots differ
            File relative = FilesKt.relativeToOrNull(targetFile, sourceDirFile);
            String basePath = relative != null ? relative.getPath() : null;
            if (basePath == null) {
                throw new IllegalArgumentException("this and base files have different roots: " + targetFile + " and " + sourceDirFile + ".");
            }
            File other = new File(basePath);
            char separator = File.separatorChar;
            String entryPath = other.getPath();
            if (separator != '/') {
                entryPath = entryPath.replace(separator, '/');
            }
            // Only the top-level "frames" directory and everything below it are excluded; a nested
            // path such as "video/frames" is still zipped.
            if (!entryPath.equals("frames") && !entryPath.startsWith("frames/")) {
                if (targetFile.isDirectory()) {
                    zipDirectory(sourceDirFile, targetFile, zipOutputStream);
                    continue;
                }
                // The entry header must be put before the bytes are copied, and closeEntry ends it
                // before the next one starts.
                zipOutputStream.putNextEntry(new ZipEntry(entryPath));
                try (FileInputStream fis = new FileInputStream(targetFile)) {
                    ByteStreamsKt.copyTo(fis, zipOutputStream, 8192);
                }
                zipOutputStream.closeEntry();
            }
        }
    }

    /**
     * Outside the full_fallback route (compared ignoring case) the result is an immutable copy in
     * the source config, with HARDWARE or a missing config turned into ARGB_8888. For
     * full_fallback the whole image is fitted, aspect ratio kept, into a black 1280x640 canvas.
     */
    public static Bitmap toModelInputBitmap(Bitmap bitmap, ModelInputSampleFile sample) {
        boolean fullFallback = "full_fallback".equalsIgnoreCase(sample.routeKey);
        Bitmap.Config config = null;
        if (!fullFallback) {
            Bitmap.Config sourceConfig = bitmap.getConfig();
            if (sourceConfig != null) {
                if (sourceConfig != Bitmap.Config.HARDWARE) {
                    config = sourceConfig;
                }
                if (config == null) {
                    config = Bitmap.Config.ARGB_8888;
                }
            } else {
                config = Bitmap.Config.ARGB_8888;
            }
            return bitmap.copy(config, false);
        }
        // Letterbox the source into a black 1280x640 canvas
        Bitmap target = Bitmap.createBitmap(1280, 640, Bitmap.Config.ARGB_8888);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float targetWidth = 1280;
        float sourceWidth = width;
        float targetHeight = 640;
        float sourceHeight = height;
        // Fit scale: a 1920x1080 source gives min(0.667, 0.593) = 0.593, drawn 1137.8x640 at left
        // 71.1, top 0, leaving side bars.
        float scale = Math.min(targetWidth / sourceWidth, targetHeight / sourceHeight);
        float scaledWidth = sourceWidth * scale;
        float scaledHeight = sourceHeight * scale;
        float left = (targetWidth - scaledWidth) / 2.0F;
        float top = (targetHeight - scaledHeight) / 2.0F;
        float[] bounds = {left, top, scaledWidth + left, scaledHeight + top};
        Canvas canvas = new Canvas(target);
        canvas.drawColor(-16777216);
        canvas.drawBitmap(bitmap, null, new RectF(bounds[0], bounds[1], bounds[2], bounds[3]), new Paint(2));
        return target;
    }

    /**
     * Rebuilds a Segment2 for an existing segment directory with the same layout createSegment
     * uses; the segment id is the directory name and lastModified is the directory's modification
     * time, not a creation time. Nothing is created on disk.
     */
    public static Segment2 segmentFromDirectory(File dir, String sessionId) {
        File manifestFile = new File(dir, "manifest.json");
        File sessionFile = new File(dir, "session.json");
        File eventsFile = new File(dir, "events.ndjson");
        File framesDir = new File(dir, "frames");
        File videoDir = new File(dir, "video");
        File videoFile = new File(videoDir, "segment.mp4");
        String name = dir.getName();
        String absolutePath = dir.getAbsolutePath();
        String absolutePath2 = manifestFile.getAbsolutePath();
        String absolutePath3 = sessionFile.getAbsolutePath();
        String absolutePath4 = eventsFile.getAbsolutePath();
        String absolutePath5 = framesDir.getAbsolutePath();
        String absolutePath6 = videoDir.getAbsolutePath();
        String absolutePath7 = videoFile.getAbsolutePath();
        long lastModified = dir.lastModified();
        return new Segment2(sessionId, name, absolutePath, absolutePath2, absolutePath3, absolutePath4, absolutePath5,
                absolutePath6, absolutePath7, lastModified);
    }

    /**
     * Total bytes of regular files below file: 0 when it does not exist, its length for a file,
     * and the sum over children for a directory, where an unlistable directory adds 0.
     */
    public static long sizeOf(File file) {
        long total = 0L;
        if (!file.exists()) {
            return 0L;
        }
        if (file.isFile()) {
            return file.length();
        }
        File[] files = file.listFiles();
        if (files == null) {
            files = new File[0];
        }
        for (File child : files) {
            total += sizeOf(child);
        }
        return total;
    }

    // Bit 1 drops the 512 MiB reserve, bit 2 replaces the collection with an empty list
    public static StorageReport enforceStorageLimit$default(DiagnosticSpoolStore diagnosticSpoolStore, Collection collection, int mask) {
        // Mask 2 (createSegment) keeps the 512 MiB reserve with no caller segments protected; mask
        // 3 (isStorageAvailable) uses neither; mask 1 (buildBundle recovery) keeps the caller's
        // list with no reserve.
        long reserve = (mask & 1) != 0 ? 0L : 536870912L;
        return diagnosticSpoolStore.enforceStorageLimit((mask & 2) != 0 ? CollectionsKt.emptyList() : collection, reserve);
    }

    /**
     * Creates the parent video directory as a side effect so callers can write the file directly;
     * the file itself is not created.
     */
    public static File videoFileFor(Segment2 segment) {
        File file = new File(segment.videoFilePath);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        return file;
    }

    /** The segment's video file, as the capture strategies name it. */
    public static File segmentFile(Segment2 segment) {
        return videoFileFor(segment);
    }

    public static File segmentPaths(Segment2 segment) {
        return videoFileFor(segment);
    }

    /**
     * Gzips lua_logs.ndjson into lua_logs.ndjson.gz and deletes the plain file. It does nothing
     * when the plain file is missing or empty, or when the gz already exists, so a repeated call
     * leaves both files as they are.
     */
    public static void compressLuaLogs(File segmentDir, Object lock) throws FileNotFoundException {
        try {
            synchronized (lock) {
                File file = new File(segmentDir, LUA_LOG_FILE_NAME);
                File targetGz = new File(segmentDir, LUA_LOG_GZ_FILE_NAME);
                if (!file.exists() || file.length() == 0 || targetGz.exists()) {
                    return;
                }
                try (GZIPOutputStream gos = new GZIPOutputStream(new FileOutputStream(targetGz))) {
                    try (FileInputStream fis = new FileInputStream(file)) {
                        ByteStreamsKt.copyTo(fis, gos, 8192);
                    }
                }
                // Runs only after both streams have closed, so the gz trailer is complete before
                // the source is removed.
                file.delete();
            }
        } catch (Throwable t) {
            // sneakyThrow itself throws; the throw keyword only satisfies flow analysis. Checked
            // I/O errors surface unwrapped.
            throw sneakyThrow(t);
        }
    }

    /**
     * Saves the bitmap under model_inputs as JPEG at quality 85 when the mime type is image/jpeg
     * and as PNG otherwise, then touches the manifest. Returns null when storage is unavailable
     * (counted as a drop) or when compress reports failure (not counted); on success returns the
     * sample with its byte size filled in.
     */
    public final ModelInputSampleFile writeModelInput(Segment2 segment, Bitmap bitmap, ModelInputSampleFile sample) throws IOException {
        if (!this.isStorageAvailable()) {
            this.droppedModelInputs.incrementAndGet();
            return null;
        }
        File dir = new File(segment.dirPath, "model_inputs");
        dir.mkdirs();
        String mimeType = sample.mimeType;
        String fileName = sample.fileName;
        File file = new File(dir, fileName);
        boolean compressed;
        // An existing file of the same name is overwritten, since FileOutputStream opens without
        // append.
        try (FileOutputStream stream = new FileOutputStream(file)) {
            boolean jpeg = "image/jpeg".equals(mimeType);
            compressed = bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, jpeg ? 85 : 100, stream);
        }
        if (!compressed) {
            return null;
        }
        this.updateManifest(segment, DiagnosticSpoolStore::touchManifest);
        long length = file.length();
        return new ModelInputSampleFile(fileName, sample.relativePath, mimeType, sample.imageWidth, sample.imageHeight, length,
                sample.frameIndex, sample.routeKey);
    }

    /**
     * Appends one JSON line wrapping the payload with schema version, ids, a fresh random eventId,
     * the type and the current time, creating the file if needed, then bumps the manifest sequence
     * through nextEvent. When storage is unavailable the event is discarded silently.
     */
    public final void appendEvent(Segment2 segment, String type, Map<String, ? extends Object> payloadJson) {
        try {
            if (!this.isStorageAvailable()) return;
            File eventsFile = new File(segment.eventsPath);
            synchronized (this.eventsLock) {
                if (!eventsFile.exists()) {
                    File parent = eventsFile.getParentFile();
                    if (parent != null) parent.mkdirs();
                    eventsFile.createNewFile();
                }

                // linkedMapOf keeps insertion order, so every line lists its keys in this order.
                LinkedHashMap map = MapsKt.linkedMapOf(new Pair[]{
                        new Pair("schemaVersion", 1),
                        new Pair("sessionId", segment.sessionId),
                        new Pair("segmentId", segment.segmentId),
                        new Pair("eventId", UUID.randomUUID().toString()),
                        new Pair("type", type),
                        new Pair("timestampMs", System.currentTimeMillis()),
                        new Pair("payload", payloadJson)
                });
                // Opened in append mode per event and closed at once, so each line is on disk
                // before eventsLock is released.
                try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(eventsFile, true),
                        StandardCharsets.UTF_8)) {
                    writer.append(this.gson.toJson(map));
                    writer.append('\n');
                }
            }
            // Runs after eventsLock is released, so eventsLock and manifestLock are never held
            // together here.
            this.updateManifest(segment, manifest -> nextEvent(manifest, payloadJson));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Appends one JSON line with short keys ts, level, source and msg to lua_logs.ndjson on the
     * caller's thread; unlike appendEvent it leaves the manifest untouched. The storage check also
     * runs under luaLogLock.
     */
    public final void appendLuaLog(Segment2 segment, long timestampMs, String level, String source, String message) throws IOException {
        synchronized (this.luaLogLock) {
            boolean available = this.isStorageAvailable();
            if (!available) return;

            File file = new File(segment.dirPath, LUA_LOG_FILE_NAME);
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                file.createNewFile();
            }

            LinkedHashMap entry = MapsKt.linkedMapOf(new Pair[]{
                    new Pair("ts", timestampMs),
                    new Pair("level", level),
                    new Pair("source", source),
                    new Pair("msg", message)
            });
            try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, true),
                    StandardCharsets.UTF_8)) {
                writer.append(this.gson.toJson(entry));
                writer.append('\n');
            }
        }
    }

    /**
     * With no file the payload reads filePath null, exists false and sizeBytes 0; for a path that
     * does not exist File.length gives 0 as well.
     */
    public final void recordVideoStopped(Segment2 segment, File videoFile, String reason) {
        this.appendEvent(segment, "video_segment_stopped", MapsKt.mapOf(new Pair[]{
                new Pair("reason", reason),
                new Pair("filePath", videoFile != null ? videoFile.getAbsolutePath() : null),
                new Pair("exists", videoFile != null && videoFile.exists()),
                new Pair("sizeBytes", videoFile != null ? videoFile.length() : 0L)}));
    }

    /**
     * The order matters: the flush waits for queued events and model-input writes, both logs are
     * gzipped so the archive holds the .gz files, any old bundle is removed, space is reserved for
     * a copy of the segment, the zip is written, and the spool size is checked again.
     */
    public final File buildBundle(Segment2 segmentPaths) throws IOException {
        this.flushPending(segmentPaths, true);
        this.compressEvents(segmentPaths);
        String dirPath = segmentPaths.dirPath;
        compressLuaLogs(new File(dirPath), this.luaLogLock);
        File bundleFile = new File(dirPath, "segment_bundle.zip");
        if (bundleFile.exists() && !bundleFile.delete()) {
            throw new IllegalStateException(("cannot replace existing diagnostic bundle: " + bundleFile.getAbsolutePath()).toString());
        }
        // Evaluates to 1,048,576 bytes; a 40 MiB segment thus reserves 41 MiB, and older segments
        // are evicted until the spool is at most 2007 MiB, never this one.
        long headroom = Math.min(1048576L, 21474836L);
        long segmentSize = sizeOf(new File(dirPath)) + headroom;
        StorageReport report = this.enforceStorageLimit((Collection) CollectionsKt.listOf(segmentPaths), segmentSize);
        // Throws before any bundle bytes are written when eviction could not make room.
        if (report.isOverLimit()) {
            throw new IllegalStateException(("diagnostic storage limit reached before bundle build: used=" + report.used + ", required=" + segmentSize + ", limit=" + MAX_SPOOL_BYTES).toString());
        }
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(bundleFile))) {
            zipDirectory(new File(dirPath), new File(dirPath), zos);
        }
        // A real measurement after zipping; if the spool passed 2 GiB the new bundle is deleted
        // and eviction runs again with no reserve, still sparing this segment, before failing.
        long actualSize = sizeOf(this.getSpoolDir());
        if (actualSize > MAX_SPOOL_BYTES) {
            bundleFile.delete();
            enforceStorageLimit$default(this, (Collection) CollectionsKt.listOf(segmentPaths), 1);
            throw new IllegalStateException(("diagnostic storage limit exceeded after bundle build: used=" + actualSize + ", limit=" + MAX_SPOOL_BYTES).toString());
        }
        this.updateManifest(segmentPaths, DiagnosticSpoolStore::touchManifest);
        return bundleFile;
    }

    /**
     * Evicts first with a 512 MiB reserve, then under manifestLock lays out the segment
     * directories. session.json and events.ndjson are written only when absent, but the manifest
     * is always rewritten as OPEN with zero counters, so reusing an existing segmentId resets its
     * manifest. The returned segment's lastModified is its creation time.
     */
    public final Segment2 createSegment(DiagnosticSessionSnapshot snapshot, String segmentId, String coordinationId, boolean initialVideo) {
        try {
            enforceStorageLimit$default(this, null, 2);
            Segment2 segment;
            synchronized (this.manifestLock) {
                File rootDir = getSpoolDir();
                File sessionDir = new File(rootDir, snapshot.sessionId);
                sessionDir.mkdirs();
                File segmentDir = new File(sessionDir, segmentId);
                segmentDir.mkdirs();
                File framesDir = new File(segmentDir, "frames");
                framesDir.mkdirs();
                new File(segmentDir, "model_inputs").mkdirs();
                File videoDir = new File(segmentDir, "video");
                if (initialVideo) {
                    videoDir.mkdirs();
                }
                File sessionFile = new File(segmentDir, "session.json");
                File manifestFile = new File(segmentDir, "manifest.json");
                File eventsFile = new File(segmentDir, "events.ndjson");
                if (!sessionFile.exists()) {
                    FilesKt.writeText(sessionFile, this.json.encodeToString((KSerializer) DiagnosticSessionSnapshot.Companion.serializer(), snapshot), Charsets.UTF_8);
                }
                if (!eventsFile.exists()) {
                    eventsFile.createNewFile();
                }
                long createdAt = System.currentTimeMillis();
                long updatedAt = System.currentTimeMillis();
                // The manifest names a video only when the video directory was made, though the
                // returned segment always carries a video path.
                String videoPath = initialVideo ? "video/segment.mp4" : null;
                this.writeManifest(manifestFile, new SegmentManifest(snapshot.sessionId, segmentId, createdAt, updatedAt, videoPath, coordinationId, SegmentState.OPEN, 0, 0, 0, null, null));
                String absolutePath = segmentDir.getAbsolutePath();
                String absolutePath2 = manifestFile.getAbsolutePath();
                String absolutePath3 = sessionFile.getAbsolutePath();
                String absolutePath4 = eventsFile.getAbsolutePath();
                String absolutePath5 = framesDir.getAbsolutePath();
                String absolutePath6 = videoDir.getAbsolutePath();
                String absolutePath7 = new File(videoDir, "segment.mp4").getAbsolutePath();
                segment = new Segment2(snapshot.sessionId, segmentId, absolutePath, absolutePath2, absolutePath3, absolutePath4, absolutePath5, absolutePath6, absolutePath7, createdAt);
            }
            return segment;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Evicts the oldest closed, unprotected segments until the spool fits under 2 GiB minus the
     * reserve. The reserve is clamped to 0..2 GiB: 512 MiB gives a 1.5 GiB target, and anything at
     * or above 2 GiB gives a target of 0, evicting every candidate. The report holds the sizes
     * before and after, the deleted segment ids and the clamped reserve.
     */
    public final StorageReport enforceStorageLimit(Collection<Segment2> protectedSegments, long incomingSize) {
        StorageReport report;
        synchronized (this.storageLock) {
            long incomingSizeCoerced = RangesKt.coerceIn(incomingSize, 0L, MAX_SPOOL_BYTES);
            long threshold = MAX_SPOOL_BYTES - incomingSizeCoerced;
            Iterable iterable = (Iterable) protectedSegments;
            ArrayList protectedPaths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Segment2 segment : (Iterable<Segment2>) iterable) {
                protectedPaths.add(new File(segment.dirPath).getAbsolutePath());
            }
            // The caller's segments plus the long-lived protectedDirs, all as absolute paths to
            // match collectEvictionCandidates.
            LinkedHashSet protectedDirsSnapshot = (LinkedHashSet) SetsKt.plus(CollectionsKt.toSet(protectedPaths), (Iterable) this.protectedDirs);
            long beforeSize = sizeOf(getSpoolDir());
            ArrayList deleted = new ArrayList<>();

            if (beforeSize > threshold) {
                Iterator iterator = ((Iterable) collectEvictionCandidates(protectedDirsSnapshot)).iterator();
                // A running estimate lowered by each deleted candidate's measured size, to avoid
                // rescanning the spool after every delete.
                long afterSize = beforeSize;
                while (iterator.hasNext()) {
                    EvictionCandidate candidate = (EvictionCandidate) iterator.next();
                    // Once the estimate reaches the target the loop only drains the iterator
                    // without deleting.
                    if (afterSize > threshold) {
                        // A candidate counts as deleted only when the recursive delete succeeded
                        // and the directory is really gone.
                        if (FilesKt.deleteRecursively(candidate.segmentDir) && !candidate.segmentDir.exists()) {
                            afterSize -= candidate.sizeBytes;
                            // Clamped at zero in case files shrank since the candidates were
                            // measured.
                            if (afterSize < 0) {
                                afterSize = 0;
                            }
                            deleted.add(candidate.segmentId);

                            // Remove the session directory once its last segment is gone
                            File[] files = candidate.sessionDir.listFiles();
                            // A session directory that is empty or cannot be listed is itself
                            // removed.
                            if (files != null && files.length != 0) {
                                continue;
                            }
                            candidate.sessionDir.delete();
                            continue;
                        }
                        Logger2 log = AppLogger.tree;
                        log.m("DiagnosticSpoolStore");
                        log.j("诊断 storage 汰换失败: " + candidate.segmentDir.getAbsolutePath());
                        // After a failed or partial delete the estimate is replaced by a fresh
                        // measurement so remaining space is not overstated.
                        afterSize = sizeOf(getSpoolDir());
                    }
                }
            }
            // The report and the availability flag use a real measurement, not the running
            // estimate.
            long afterSizeCoerced = sizeOf(getSpoolDir());
            report = new StorageReport(beforeSize, afterSizeCoerced, deleted, incomingSizeCoerced);
            // Compared with the cap, not the target, so a reserve affects only eviction, never
            // availability.
            this.storageAvailable.set(afterSizeCoerced < MAX_SPOOL_BYTES);
            this.lastCheckTime.set(System.currentTimeMillis());
            if (!deleted.isEmpty() || report.isOverLimit()) {
                Logger2 log = AppLogger.tree;
                log.m("DiagnosticSpoolStore");
                boolean overLimit = report.isOverLimit();
                log.j("诊断 storage 汰换: before=" + beforeSize + ", after=" + afterSizeCoerced + ", limit=" + MAX_SPOOL_BYTES + ", reserve=" + incomingSizeCoerced + ", deleted=" + deleted + ", overLimit=" + overLimit);
            }
        }
        return report;
    }

    /**
     * Walks spool/session/segment, ignoring loose files at both levels, and returns unprotected
     * segments whose manifest state is neither OPEN nor UPLOADING, oldest first.
     */
    public final List collectEvictionCandidates(LinkedHashSet protectedDirs) {
        ArrayList candidates = new ArrayList<>();
        File[] sessionArray = getSpoolDir().listFiles();
        if (sessionArray == null) {
            sessionArray = new File[0];
        }
        ArrayList<File> sessionDirs = new ArrayList<>();
        for (File file : sessionArray) {
            if (file.isDirectory()) {
                sessionDirs.add(file);
            }
        }
        for (File sessionDir : sessionDirs) {
            File[] segmentArray = sessionDir.listFiles();
            if (segmentArray == null) {
                segmentArray = new File[0];
            }
            ArrayList<File> segmentDirs = new ArrayList<>();
            for (File file : segmentArray) {
                if (file.isDirectory()) {
                    segmentDirs.add(file);
                }
            }
            for (File segmentDir : segmentDirs) {
                if (!protectedDirs.contains(segmentDir.getAbsolutePath())) {
                    SegmentManifest manifest;
                    synchronized (this.manifestLock) {
                        manifest = this.readManifest(new File(segmentDir, "manifest.json"));
                    }
                    // A missing or unreadable manifest gives a null state, so such a segment is
                    // evictable, with its directory name as id and its modification time as age.
                    if (!(((manifest != null ? manifest.state : null) == SegmentState.OPEN) || ((manifest != null ? manifest.state : null) == SegmentState.UPLOADING))) {
                        String str = manifest != null ? manifest.segmentId : null;
                        if (str == null) {
                            str = segmentDir.getName();
                        }
                        long createdAt = manifest != null ? manifest.createdAtMs : segmentDir.lastModified();
                        long size = sizeOf(segmentDir);
                        candidates.add(new EvictionCandidate(sessionDir, segmentDir, str, createdAt, size));
                    }
                }
            }
        }
        // Oldest segments first.
        return CollectionsKt.sortedWith(candidates, Comparator.comparingLong(candidate -> ((EvictionCandidate) candidate).createdAtMs));
    }

    /**
     * Waits until both writer threads have handled everything queued before this call; with
     * forClose it also waits for the pending model-input futures. Then it records each nonzero
     * drop count as an event on lastSegment. It must not run on the event writer thread, which
     * would then wait on its own barrier.
     */
    public final void flushPending(Segment2 lastSegment, boolean forClose) {
        try {
            if (this.eventWriterStarted) {
                CountDownLatch latch = new CountDownLatch(1);
                // put blocks while the queue is full, so the barrier always enters the queue
                // behind the earlier items.
                this.eventQueue.put(new Barrier2(latch));
                latch.await();
            }
            if (this.luaLogWriterStarted) {
                CountDownLatch latch = new CountDownLatch(1);
                this.luaLogQueue.put(new FlushLuaLogsRequest(latch));
                latch.await();
            }
            if (forClose) {
                List futures;
                synchronized (this.pendingLock) {
                    // Copied and cleared under the lock, then awaited outside it, so new
                    // submissions are not blocked while waiting.
                    futures = CollectionsKt.toList(this.pendingFutures);
                    this.pendingFutures.clear();
                }
                for (Future<?> future : (List<Future<?>>) futures) {
                    try {
                        // A failed write is logged and the other futures are still awaited.
                        future.get();
                    } catch (Exception e) {
                        Logger2 log = AppLogger.tree;
                        log.m("DiagnosticSpoolStore");
                        log.k(e, "等待模型输入样本写入失败");
                    }
                }
            }
            long droppedEvents = this.droppedEventCount.getAndSet(0L);
            // With a null lastSegment the count is still zeroed and goes unrecorded.
            if (droppedEvents > 0 && lastSegment != null) {
                this.appendEvent(lastSegment, "diagnostic_events_dropped", MapsKt.mapOf(new Pair[]{
                        new Pair("reason", "queue_full"),
                        new Pair("count", droppedEvents),
                        new Pair("queueCapacity", EVENT_QUEUE_CAPACITY),
                        new Pair("stream", "events")}));
            }
            long droppedLuaLogsLocal = droppedLuaLogs.getAndSet(0L);
            if (droppedLuaLogsLocal > 0 && lastSegment != null) {
                this.appendEvent(lastSegment, "diagnostic_lua_logs_dropped", MapsKt.mapOf(new Pair[]{
                        new Pair("reason", "queue_full"),
                        new Pair("count", droppedLuaLogsLocal),
                        new Pair("queueCapacity", LUA_LOG_QUEUE_CAPACITY),
                        new Pair("stream", "lua_logs")}));
            }
            long droppedModelInputsLocal = droppedModelInputs.getAndSet(0L);
            if (droppedModelInputsLocal > 0 && lastSegment != null) {
                this.appendEvent(
                        lastSegment,
                        "diagnostic_model_inputs_dropped",
                        MapsKt.mapOf(new Pair[]{
                                new Pair("reason", "queue_full"),
                                new Pair("count", droppedModelInputsLocal),
                                new Pair("queueCapacity", MODEL_INPUT_CONCURRENCY),
                                new Pair("stream", "model_inputs")}));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final File getSpoolDir() {
        return (File) this.spoolDir.getValue();
    }

    /**
     * Gzips events.ndjson into events.ndjson.gz and deletes the plain file, under eventsLock;
     * skipped when the plain file is missing or empty or the gz already exists.
     */
    public final void compressEvents(Segment2 segment) throws FileNotFoundException {
        try {
            synchronized (this.eventsLock) {
                File eventsFile = new File(segment.eventsPath);
                File gzFile = new File(new File(segment.dirPath), "events.ndjson.gz");
                if (eventsFile.exists() && eventsFile.length() != 0 && !gzFile.exists()) {
                    try (GZIPOutputStream gos = new GZIPOutputStream(new FileOutputStream(gzFile))) {
                        try (FileInputStream fis = new FileInputStream(eventsFile)) {
                            ByteStreamsKt.copyTo(fis, gos, 8192);
                        }
                    }
                    eventsFile.delete();
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * At most one caller per 30 seconds wins the compareAndSet and runs a full eviction pass with
     * no reserve and no extra protected segments; everyone else gets the cached flag. With the
     * last check at 100000 ms, a call at 129999 reads the cache and one at 130000 measures. The
     * measuring call may delete segments.
     */
    public final boolean isStorageAvailable() {
        long now = System.currentTimeMillis();
        AtomicLong lastCheckTime = this.lastCheckTime;
        long lastCheck = lastCheckTime.get();
        // Re-measure the spool at most every 30 seconds
        if (now - lastCheck >= 30000L && lastCheckTime.compareAndSet(lastCheck, now)) {
            return !enforceStorageLimit$default(this, null, 3).isOverLimit();
        }
        return this.storageAvailable.get();
    }

    /**
     * The status is upper-cased in the root locale and matched to a SegmentState by name, so an
     * unknown name throws IllegalArgumentException; lastError is kept.
     */
    public final void updateStatus(Segment2 segment, String status) {
        this.updateManifest(segment, manifest -> withState(manifest, SegmentState.valueOf(status.toUpperCase(Locale.ROOT)), manifest.lastError));
    }

    /**
     * Flushes the queues first (not the model-input writes) so queued events are visible, then
     * reads the plain file if present, else the gz, else returns null.
     */
    public final LinkedHashMap readEvents(Segment2 segment, String filterType) throws IOException {
        this.flushPending(segment, false);
        LinkedHashMap events;
        synchronized (this.eventsLock) {
            File file = new File(segment.eventsPath);
            File file2 = new File(segment.dirPath, "events.ndjson.gz");
            if (file.exists()) {
                InputStreamReader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8);
                try (BufferedReader bufferedReader = new BufferedReader(reader, 8192)) {
                    events = readEventLines(TextStreamsKt.lineSequence(bufferedReader), filterType);
                }
            } else if (file2.exists()) {
                GZIPInputStream gzipInputStream = new GZIPInputStream(new FileInputStream(file2));
                InputStreamReader reader = new InputStreamReader(gzipInputStream, StandardCharsets.UTF_8);
                try (BufferedReader bufferedReader = new BufferedReader(reader, 8192)) {
                    events = readEventLines(TextStreamsKt.lineSequence(bufferedReader), filterType);
                }
            } else {
                events = null;
            }
        }
        return events;
    }

    /**
     * Returns null both for a missing file and for one that fails to parse, the latter after
     * logging; updateManifest then starts a fresh manifest and eviction treats the segment as
     * closed.
     */
    public final SegmentManifest readManifest(File file) {
        if (!file.exists()) return null;
        try {
            return (SegmentManifest) this.json.decodeFromString(SegmentManifest.Companion.serializer(), FilesKt.readText(file, Charsets.UTF_8));
        } catch (Exception e) {
            Logger2 log = AppLogger.tree;
            log.m("DiagnosticSpoolStore");
            log.k(e, "读取 manifest 失败: " + file.getAbsolutePath());
            return null;
        }
    }

    /**
     * Same pattern for session.json: null when missing or unreadable, with the error logged.
     */
    public final DiagnosticSessionSnapshot readSessionSnapshot(Segment2 segment) {
        File file = new File(segment.sessionPath);
        if (!file.exists()) return null;
        try {
            return (DiagnosticSessionSnapshot) this.json.decodeFromString((KSerializer) DiagnosticSessionSnapshot.Companion.serializer(), FilesKt.readText(file, Charsets.UTF_8));
        } catch (Exception e) {
            Logger2 log = AppLogger.tree;
            log.m("DiagnosticSpoolStore");
            log.k(e, "读取 session snapshot 失败");
            return null;
        }
    }

    /**
     * Under storageLock, matching the lock eviction holds while it reads the set.
     */
    public final void removeProtected(Segment2 segment) {
        synchronized (this.storageLock) {
            this.protectedDirs.remove(new File(segment.dirPath).getAbsolutePath());
        }
    }

    /**
     * Waits for the queues (not the model-input writes), stores reason as lastError while keeping
     * the state, and gzips both logs.
     */
    public final void finalizeSegment(Segment2 segment, String reason) throws FileNotFoundException {
        this.flushPending(segment, false);
        this.updateManifest(segment, manifest -> withState(manifest, manifest.state, reason));
        this.compressEvents(segment);
        compressLuaLogs(new File(segment.dirPath), this.luaLogLock);
    }

    public final void enqueueEvent(Segment2 segmentPaths, String eventType, Map<String, ? extends Object> payload) {
        // offer never blocks; when the queue is full the event is dropped and counted.
        boolean offered = this.eventQueue.offer(new EventRecord(segmentPaths, eventType, payload));
        if (!offered) {
            this.droppedEventCount.incrementAndGet();
        }
    }

    /**
     * Reads, transforms and rewrites the manifest in one manifestLock section and returns the
     * written value. A missing or unreadable manifest is replaced by a fresh OPEN one that takes
     * the segment's lastModified as its creation time.
     */
    public final SegmentManifest updateManifest(Segment2 paths, Function1<SegmentManifest, SegmentManifest> update) {
        SegmentManifest updated;
        synchronized (this.manifestLock) {
            File manifestFile = new File(paths.manifestPath);
            SegmentManifest current = this.readManifest(manifestFile);
            if (current == null) {
                current = new SegmentManifest(paths.sessionId, paths.segmentId, paths.lastModified, System.currentTimeMillis(), null, null, SegmentState.OPEN, 0, 0, 0, null, null);
            }
            // The update runs while the lock is held; Java locks are reentrant, so it may call
            // back into this class on the same thread.
            updated = update.invoke(current);
            this.writeManifest(manifestFile, updated);
        }
        return updated;
    }

    public final void writeManifest(File file, SegmentManifest manifest) {
        KSerializer serializer = SegmentManifest.Companion.serializer();
        // Overwrites the whole file; readers within this class take manifestLock, so they never
        // see it half written.
        FilesKt.writeText(file, this.json.encodeToString(serializer, manifest), Charsets.UTF_8);
    }

    /** The one spool store of the process, made on first use. */
    public static DiagnosticSpoolStore open(Context context) {
        // Double-checked locking: the unlocked read serves the common case and the locked check
        // stops two threads from building two stores.
        DiagnosticSpoolStore current = instance;
        if (current != null) {
            return current;
        }
        synchronized (configLock) {
            if (instance == null) {
                // The application context is kept, not the one passed in.
                instance = new DiagnosticSpoolStore(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** Manifests and session files are written readable, and read back tolerating unknown keys. */
    public static Unit configureJson(JsonBuilder builder) {
        builder.setPrettyPrint(true);
        builder.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    /** The manifest with a fresh update time. */
    public static SegmentManifest touchManifest(SegmentManifest m) {
        return new SegmentManifest(m.sessionId, m.segmentId, m.createdAtMs, System.currentTimeMillis(), m.videoPath,
                m.coordinationId, m.state, m.sequence, m.attempts, m.failures, m.lastError, m.lastUpdated);
    }

    /**
     * One more event: the sequence advances by one and lastUpdated takes the payload's
     * timestampMs when that is a number (12.9 gives 12); otherwise the old value stays.
     */
    public static SegmentManifest nextEvent(SegmentManifest m, Map<String, ? extends Object> payload) {
        Object timestamp = payload != null ? payload.get("timestampMs") : null;
        Long lastUpdated = timestamp instanceof Number ? Long.valueOf(((Number) timestamp).longValue()) : m.lastUpdated;
        return new SegmentManifest(m.sessionId, m.segmentId, m.createdAtMs, System.currentTimeMillis(), m.videoPath,
                m.coordinationId, m.state, m.sequence + 1, m.attempts, m.failures, m.lastError, lastUpdated);
    }

    /**
     * Sets state and lastError, refreshes the update time and keeps every other field.
     */
    public static SegmentManifest withState(SegmentManifest m, SegmentState state, String lastError) {
        return new SegmentManifest(m.sessionId, m.segmentId, m.createdAtMs, System.currentTimeMillis(), m.videoPath,
                m.coordinationId, state, m.sequence, m.attempts, m.failures, lastError, m.lastUpdated);
    }

    /**
     * Events of an events.ndjson stream by eventId, in file order; with filterType only those of
     * that type. Lines that do not parse are skipped.
     */
    public final LinkedHashMap readEventLines(Sequence<String> lines, String filterType) {
        LinkedHashMap events = new LinkedHashMap();
        Iterator<String> iterator = lines.iterator();
        while (iterator.hasNext()) {
            String line = iterator.next();
            if (line.trim().isEmpty()) {
                continue;
            }
            Map event;
            try {
                // Gson reads JSON numbers into a Map as Double, so numeric fields such as
                // timestampMs come back as doubles.
                event = this.gson.fromJson(line, Map.class);
            } catch (Exception e) {
                continue;
            }
            if (event == null || (filterType != null && !filterType.equals(event.get("type")))) {
                continue;
            }
            Object eventId = event.get("eventId");
            // An event without eventId is keyed by the map's current size, e.g. "2" for the third
            // kept event; a repeated eventId replaces the earlier value but keeps its position.
            events.put(eventId != null ? eventId.toString() : String.valueOf(events.size()), event);
        }
        return events;
    }

    /** Writes queued events in order; a barrier is released once everything before it is written. */
    private void runEventWriter() {
        while (true) {
            Object item;
            try {
                item = this.eventQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            if (item instanceof Barrier2) {
                ((Barrier2) item).latch.countDown();
            } else if (item instanceof EventRecord) {
                EventRecord record = (EventRecord) item;
                try {
                    appendEvent(record.segment, record.type, record.payload);
                } catch (Throwable t) {
                    Logger2 log = AppLogger.tree;
                    log.m("DiagnosticSpoolStore");
                    log.k(t, "写入诊断事件失败");
                }
            }
        }
    }

    /** Lua log lines are written directly; this thread answers the flush requests in queue order. */
    private void runLuaLogWriter() {
        while (true) {
            Object item;
            try {
                item = this.luaLogQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            if (item instanceof FlushLuaLogsRequest) {
                ((FlushLuaLogsRequest) item).latch.countDown();
            }
        }
    }

    /**
     * The type parameter is erased, so the cast is not checked and any Throwable, checked or not,
     * is rethrown unwrapped; the RuntimeException return type lets callers write throw
     * sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
