package unnamed;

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
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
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

/**
 * Keeps diagnostic segments on disk as <spool>/<sessionId>/<segmentId>/ and keeps the whole spool
 * near MAX_SPOOL_BYTES by deleting older closed segments. Each instance starts its own pair of
 * daemon writer threads.
 */
public final class DiagnosticSpoolStore {
    /**
     * 2 GiB = 2,147,483,648 bytes. The 2L keeps the product in long; in int arithmetic it would
     * overflow to a negative value.
     */
    private static final long MAX_SPOOL_BYTES = 2L * 1024 * 1024 * 1024;
    /**
     * When the event queue is full, enqueueEvent drops the event instead of blocking and counts it
     * in droppedEventCount.
     */
    private static final int EVENT_QUEUE_CAPACITY = 512;
    private static final int LUA_LOG_QUEUE_CAPACITY = 1024;
    /**
     * Used as the semaphore's permit count and also reported as "queueCapacity" in the model-input
     * drop event.
     */
    private static final int MODEL_INPUT_CONCURRENCY = 8;
    private static final String LUA_LOG_FILE_NAME = "lua_logs.ndjson";
    private static final String LUA_LOG_GZ_FILE_NAME = "lua_logs.ndjson.gz";

    public static volatile DiagnosticSpoolStore instance;
    public static final ConfigLock configLock = new ConfigLock(28);

    public final ContextTask context;
    public final IS json = JS.a(new IndexedDispatchLambda(28));
    public final Gson gson = new Gson();
    public final ly0 spoolDir;
    public final Object manifestLock = new Object();
    public final Object eventsLock = new Object();
    public final Object luaLogLock = new Object();
    public final ArrayBlockingQueue<Object> eventQueue = new ArrayBlockingQueue<>(EVENT_QUEUE_CAPACITY);
    public final ArrayBlockingQueue<Object> luaLogQueue = new ArrayBlockingQueue<>(LUA_LOG_QUEUE_CAPACITY);
    /**
     * These counters are read with getAndSet(0) in flushPending, so each drop is reported at most
     * once.
     */
    public final AtomicLong droppedEventCount = new AtomicLong(0);
    public final AtomicLong droppedLuaLogs = new AtomicLong(0);
    public final AtomicLong droppedModelInputs = new AtomicLong(0);

    public final Object eventWriterLock = new Object();
    public final Object luaLogWriterLock = new Object();
    public final Object pendingLock = new Object();
    public final ArrayList<Future<?>> pendingFutures = new ArrayList<>();
    public final Semaphore modelInputSemaphore = new Semaphore(MODEL_INPUT_CONCURRENCY);
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(1));

    public final Object storageLock = new Object();
    /**
     * Absolute segment paths that eviction must skip, alongside the per-call protected list. They
     * are read and removed under storageLock.
     */
    public final LinkedHashSet<String> protectedDirs = new LinkedHashSet<>();

    /**
     * A value of 0 means the first isStorageAvailable call always measures the spool instead of
     * using the cached flag.
     */
    public final AtomicLong lastCheckTime = new AtomicLong(0);
    public final AtomicBoolean storageAvailable = new AtomicBoolean(true);
    /**
     * These are volatile so flushPending can read them without the writer locks. It only posts a
     * barrier when a writer thread exists; otherwise its latch would never be released.
     */
    public volatile boolean eventWriterStarted;
    public volatile boolean luaLogWriterStarted;

    public DiagnosticSpoolStore(ContextTask context) {
        this.context = context;
        spoolDir = cS.U(new CapturingLambda(9, this));

        synchronized (eventWriterLock) {
            if (!eventWriterStarted) {
                eventWriterStarted = true;
                // Daemon threads do not keep the process alive, so anything still queued at exit
                // may be lost.
                Thread thread = new Thread(new WriterTask(this, 0), "diagnostic-event-writer");
                thread.setDaemon(true);
                thread.start();
            }
        }
        synchronized (luaLogWriterLock) {
            if (!luaLogWriterStarted) {
                luaLogWriterStarted = true;
                Thread thread = new Thread(new WriterTask(this, 1), "diagnostic-lua-log-writer");
                thread.setDaemon(true);
                thread.start();
            }
        }
    }

    /**
     * Recursively adds the files under currentDir, naming each entry by its path relative to
     * sourceDirFile with '/' separators. Directories get no entry of their own, so empty
     * directories do not appear in the zip. A null listing (not a directory, or an I/O error) adds
     * nothing.
     */
    public static void zipDirectory(File sourceDirFile, File currentDir, ZipOutputStream zipOutputStream) throws IOException {
        Object[] files = currentDir.listFiles();
        if (files == null) {
            return;
        }
        SortKey sortKey = new SortKey(18);
        if (files.length != 0) {
            files = Arrays.copyOf(files, files.length);
            if (files.length > 1) {
                Arrays.sort(files, sortKey);
            }
        }
        for (File targetFile : (List<File>) Vc.U(files)) {
            // This is buildBundle's output file, which is open for writing while the zip is built;
            // including it would zip the archive into itself.
            if ("segment_bundle.zip".equals(targetFile.getName())) {
                continue;
            }
            vF targetParts = OF.Y(f00.S(targetFile));
            vF baseParts = OF.Y(f00.S(sourceDirFile));
            // Path of targetFile relative to sourceDirFile; stays null when the roots differ
            String basePath = null;
            relative:
            {
                if (targetParts.a.equals(baseParts.a)) {
                    List baseSegments = (List) baseParts.b;
                    int baseCount = baseSegments.size();
                    List targetSegments = (List) targetParts.b;
                    int targetCount = targetSegments.size();
                    int min = Math.min(targetCount, baseCount);
                    int sameCount;
                    // Counts the leading path segments the two paths share.
                    for (sameCount = 0; sameCount < min
                            && Objects.equals(targetSegments.get(sameCount), baseSegments.get(sameCount)); sameCount++) {
                    }
                    StringBuilder act = new StringBuilder();
                    // Adds one ".." for each base segment past the shared prefix. A base path that
                    // itself contains ".." cannot be made relative, so basePath stays null. Every
                    // recursive call passes the root, so the base is an ancestor of the target and
                    // no ".." is normally added.
                    int index = baseCount - 1;
                    if (sameCount <= index) {
                        while (true) {
                            if ("..".equals(((File) baseSegments.get(index)).getName())) {
                                break relative;
                            }
                            act.append("..");
                            if (index != sameCount) {
                                act.append(File.separatorChar);
                            }
                            if (index == sameCount) {
                                break;
                            }
                            index--;
                        }
                    }
                    // Adds the rest of the target's segments. A separator is needed first only
                    // when ".." parts were written, because the last ".." has no trailing
                    // separator. For example, root .../seg and target .../seg/video/segment.mp4
                    // give "video/segment.mp4".
                    if (sameCount < targetCount) {
                        if (sameCount < baseCount) {
                            act.append(File.separatorChar);
                        }
                        Iterable rest = (Iterable) Yl.bz((Iterable) targetSegments, sameCount);
                        Yl.j0(rest, act, File.separator, null, 124);
                    }
                    basePath = act.toString();
                }
            }
            if (basePath == null) {
                throw new IllegalArgumentException("this and base files have different roots: " + targetFile + " and " + sourceDirFile + ".");
            }
            File other = new File(basePath);
            char separator = File.separatorChar;
            String entryPath = other.getPath();
            // Zip entry names use '/' whatever the platform's separator is.
            if (separator != '/') {
                entryPath = yw0.ak(entryPath, separator, '/');
            }
            // The "frames" directory and anything under the "frames/" prefix are left out of the
            // bundle.
            if (!entryPath.equals("frames") && !yw0.an(entryPath, "frames/", false)) {
                if (targetFile.isDirectory()) {
                    // The same root is passed down so that nested entry names stay relative to the
                    // segment directory.
                    zipDirectory(sourceDirFile, targetFile, zipOutputStream);
                    continue;
                }
                zipOutputStream.putNextEntry(new ZipEntry(entryPath));
                try (FileInputStream fis = new FileInputStream(targetFile)) {
                    f00.r(fis, zipOutputStream);
                }
                zipOutputStream.closeEntry();
            }
        }
    }

    /**
     * Outside the "full_fallback" route, returns an immutable copy of the bitmap in its own
     * config. HARDWARE and null configs are replaced by ARGB_8888 so the copy is a software
     * bitmap. The fallback route letterboxes the bitmap instead.
     */
    public static Bitmap toModelInputBitmap(Bitmap bitmap, ModelInputSample sample) {
        boolean fullFallback = yw0.af(sample.routeKey, "full_fallback", true);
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
        Gson sharedGson = JsonLines.gson;
        float targetWidth = 1280;
        float sourceWidth = width;
        float targetHeight = 640;
        float sourceHeight = height;
        // The scale fits the whole source inside the target and may enlarge small sources. For a
        // 1920x1080 source: min(0.667, 0.593) = 0.593, giving a 1137.8x640 image at left 71.1, top
        // 0.
        float scale = Math.min(targetWidth / sourceWidth, targetHeight / sourceHeight);
        float scaledWidth = sourceWidth * scale;
        float scaledHeight = sourceHeight * scale;
        float left = (targetWidth - scaledWidth) / 2.0F;
        float top = (targetHeight - scaledHeight) / 2.0F;
        float[] bounds = {left, top, scaledWidth + left, scaledHeight + top};
        Canvas canvas = new Canvas(target);
        // -16777216 is 0xFF000000, which is opaque black.
        canvas.drawColor(-16777216);
        // Paint flag 2 is Paint.FILTER_BITMAP_FLAG, which filters the bitmap as it is scaled.
        canvas.drawBitmap(bitmap, null, new RectF(bounds[0], bounds[1], bounds[2], bounds[3]), new Paint(2));
        return target;
    }

    /**
     * Rebuilds segment paths using the same layout as createSegment, with the directory name as
     * segmentId and the directory's lastModified in place of the creation time. Nothing is created
     * or checked on disk.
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
     * A missing path counts as 0 bytes. A directory that cannot be listed also counts as 0, so
     * totals can understate real usage.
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
        // 536870912 bytes is 512 MiB. It is passed as incomingSize, so by default eviction aims
        // for 2 GiB - 512 MiB = 1.5 GiB.
        long reserve = (mask & 1) != 0 ? 0L : 536870912L;
        return diagnosticSpoolStore.enforceStorageLimit((mask & 2) != 0 ? cD.a : collection, reserve);
    }

    /**
     * Creates the parent directory as a side effect; a failed mkdirs is not reported.
     */
    public static File videoFileFor(Segment2 segment) {
        File file = new File(segment.videoFilePath);
        File parentFile = file.getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
        }
        return file;
    }

    /**
     * Does nothing if the log is missing or empty, or if a .gz already exists. In that last case,
     * lines appended after an earlier compression stay in the plain file. Callers pass luaLogLock
     * so appendLuaLog cannot write during compression. The plain file is deleted only after the
     * gzip stream is closed.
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
                        f00.r(fis, gos);
                    }
                }
                file.delete();
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Overwrites any existing file with the same name. If compress fails, the file stays on disk
     * and the manifest is not updated. JPEG uses quality 85; PNG ignores the quality value.
     */
    public final void writeModelInput(Segment2 segment, Bitmap bitmap, ModelInputSample sample) throws IOException {
        if (!this.isStorageAvailable()) {
            this.droppedModelInputs.incrementAndGet();
            return;
        }
        File dir = new File(segment.dirPath, "model_inputs");
        dir.mkdirs();
        String mimeType = sample.mimeType;
        String fileName = sample.fileName;
        File file = new File(dir, fileName);
        boolean compressed;
        try (FileOutputStream stream = new FileOutputStream(file)) {
            boolean jpeg = "image/jpeg".equals(mimeType);
            compressed = bitmap.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, jpeg ? 85 : 100, stream);
        }
        if (!compressed) {
            return;
        }
        this.updateManifest(segment, new IndexedDispatchLambda(29));
        long length = file.length();
        new ModelInputSample(fileName, sample.relativePath, mimeType, sample.width, sample.height, length,
                sample.timestampMs, sample.routeKey);
    }

    /**
     * Writes synchronously and returns without counting a drop when storage is unavailable. The
     * manifest is updated after eventsLock is released, so the two locks are never held together
     * here.
     */
    public final void appendEvent(Segment2 segment, String type, Map<String, ? extends Object> payloadJson) {
        try {
            if (!this.isStorageAvailable()) return;
            File eventsFile = new File(segment.eventsPath);
            synchronized (this.eventsLock) {
                // If compressEvents has already turned the file into .gz, a new plain file is
                // started. readEvents then prefers that file and does not read the older .gz
                // content.
                if (!eventsFile.exists()) {
                    File parent = eventsFile.getParentFile();
                    if (parent != null) parent.mkdirs();
                    eventsFile.createNewFile();
                }

                LinkedHashMap map = w10.R(new Kc0[]{
                        new Kc0("schemaVersion", 1),
                        new Kc0("sessionId", segment.sessionId),
                        new Kc0("segmentId", segment.segmentId),
                        new Kc0("eventId", UUID.randomUUID().toString()),
                        new Kc0("type", type),
                        new Kc0("timestampMs", System.currentTimeMillis()),
                        new Kc0("payload", payloadJson)
                });
                try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(eventsFile, true),
                        StandardCharsets.UTF_8)) {
                    writer.append(this.gson.toJson(map));
                    writer.append('\n');
                }
            }
            this.updateManifest(segment, new BranchingLambda(3, payloadJson));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The storage check and the write both happen under luaLogLock, so they are serialized with
     * compressLuaLogs for the same lock.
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

            LinkedHashMap entry = w10.R(new Kc0[]{
                    new Kc0("ts", timestampMs),
                    new Kc0("level", level),
                    new Kc0("source", source),
                    new Kc0("msg", message)
            });
            try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, true),
                    StandardCharsets.UTF_8)) {
                writer.append(this.gson.toJson(entry));
                writer.append('\n');
            }
        }
    }

    /**
     * For a null file, filePath is null, exists is false and sizeBytes is 0. A missing file also
     * reports length 0.
     */
    public final void recordVideoStopped(Segment2 segment, File videoFile, String reason) {
        this.appendEvent(segment, "video_segment_stopped", w10.U(new Kc0[]{
                new Kc0("reason", reason),
                new Kc0("filePath", videoFile != null ? videoFile.getAbsolutePath() : null),
                new Kc0("exists", videoFile != null && videoFile.exists()),
                new Kc0("sizeBytes", videoFile != null ? videoFile.length() : 0L)}));
    }

    /**
     * The order matters: queued writes are flushed first, then events and logs are compressed so
     * the zip holds the .gz forms, then space is reserved, and then the zip is built. The manifest
     * is updated only when the bundle stays within the limit.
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
        // This is always 1,048,576 bytes (1 MiB). A 300 MiB segment therefore reserves 301 MiB,
        // and eviction of other segments aims for 2048 - 301 = 1747 MiB.
        long headroom = Math.min(1048576L, 21474836L);
        long segmentSize = sizeOf(new File(dirPath)) + headroom;
        // This segment is passed as protected, so it cannot be evicted to make room for its own
        // bundle.
        StorageReport report = this.enforceStorageLimit((Collection) gL0.ap(segmentPaths), segmentSize);
        if (report.isOverLimit()) {
            throw new IllegalStateException(("diagnostic storage limit reached before bundle build: used=" + report.used + ", required=" + segmentSize + ", limit=" + MAX_SPOOL_BYTES).toString());
        }
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(bundleFile))) {
            zipDirectory(new File(dirPath), new File(dirPath), zos);
        }
        long actualSize = sizeOf(this.getSpoolDir());
        // This measures the whole spool after zipping. If it is over the limit, the bundle is
        // removed and eviction runs again with no reserve before throwing.
        if (actualSize > MAX_SPOOL_BYTES) {
            bundleFile.delete();
            enforceStorageLimit$default(this, (Collection) gL0.ap(segmentPaths), 1);
            throw new IllegalStateException(("diagnostic storage limit exceeded after bundle build: used=" + actualSize + ", limit=" + MAX_SPOOL_BYTES).toString());
        }
        this.updateManifest(segmentPaths, new IndexedDispatchLambda(27));
        return bundleFile;
    }

    /**
     * Eviction runs before manifestLock is taken. enforceStorageLimit takes storageLock and then
     * manifestLock, so calling it while holding manifestLock would take the locks in the opposite
     * order.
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
                // An existing session.json or events file is kept, but the manifest is always
                // rewritten, so calling this again for the same segment resets it.
                if (!sessionFile.exists()) {
                    OF.ab(sessionFile, this.json.b((xT) DiagnosticSessionSnapshot.Companion.serializer(), snapshot));
                }
                if (!eventsFile.exists()) {
                    eventsFile.createNewFile();
                }
                long createdAt = System.currentTimeMillis();
                long updatedAt = System.currentTimeMillis();
                String videoPath = initialVideo ? "video/segment.mp4" : null;
                this.writeManifest(manifestFile, new SegmentManifest(snapshot.sessionId, segmentId, createdAt, updatedAt, videoPath, coordinationId, SegmentState.OPEN, 0, 0, 0, null, null));
                String absolutePath = segmentDir.getAbsolutePath();
                String absolutePath2 = manifestFile.getAbsolutePath();
                String absolutePath3 = sessionFile.getAbsolutePath();
                String absolutePath4 = eventsFile.getAbsolutePath();
                String absolutePath5 = framesDir.getAbsolutePath();
                String absolutePath6 = videoDir.getAbsolutePath();
                String absolutePath7 = new File(videoDir, "segment.mp4").getAbsolutePath();
                // createdAt fills Segment2's lastModified field. The video paths are filled in
                // even when the video directory was not created.
                segment = new Segment2(snapshot.sessionId, segmentId, absolutePath, absolutePath2, absolutePath3, absolutePath4, absolutePath5, absolutePath6, absolutePath7, createdAt);
            }
            return segment;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Evicts candidates in the order returned by collectEvictionCandidates until the estimated
     * size is at most MAX_SPOOL_BYTES - reserve. Segments given here, those in protectedDirs, and
     * OPEN or UPLOADING segments are never candidates. storageAvailable compares against the full
     * limit and ignores the reserve.
     */
    public final StorageReport enforceStorageLimit(Collection<Segment2> protectedSegments, long incomingSize) {
        StorageReport report;
        synchronized (this.storageLock) {
            long incomingSizeCoerced = NR.y(incomingSize, 0L, MAX_SPOOL_BYTES);
            // With reserve = MAX_SPOOL_BYTES the threshold is 0, so every candidate is evicted.
            long threshold = MAX_SPOOL_BYTES - incomingSizeCoerced;
            Iterable iterable = (Iterable) protectedSegments;
            ArrayList protectedPaths = new ArrayList<>(Zl.bm(iterable, 10));
            for (Segment2 segment : (Iterable<Segment2>) iterable) {
                protectedPaths.add(new File(segment.dirPath).getAbsolutePath());
            }
            LinkedHashSet protectedDirsSnapshot = Dr0.P(Yl.I0(protectedPaths), this.protectedDirs);
            long beforeSize = sizeOf(getSpoolDir());
            ArrayList deleted = new ArrayList<>();

            if (beforeSize > threshold) {
                Iterator iterator = ((Iterable) collectEvictionCandidates(protectedDirsSnapshot)).iterator();
                long afterSize = beforeSize;
                while (iterator.hasNext()) {
                    EvictionCandidate candidate = (EvictionCandidate) iterator.next();
                    // After the target is reached, the remaining candidates are still iterated but
                    // left untouched.
                    if (afterSize > threshold) {
                        // A candidate counts as freed only if its directory is gone afterwards.
                        if (OF.W(candidate.segmentDir) && !candidate.segmentDir.exists()) {
                            afterSize -= candidate.sizeBytes;
                            // The running total is an estimate from earlier measurements, so it is
                            // kept from going negative.
                            if (afterSize < 0) {
                                afterSize = 0;
                            }
                            deleted.add(candidate.segmentId);

                            // Remove the session directory once its last segment is gone
                            File[] files = candidate.sessionDir.listFiles();
                            // A null listing also reaches delete(), which fails if the directory
                            // is not empty.
                            if (files != null && files.length != 0) {
                                continue;
                            }
                            candidate.sessionDir.delete();
                            continue;
                        }
                        LB0 log = NB0.a;
                        log.m("DiagnosticSpoolStore");
                        log.j("诊断 storage 汰换失败: " + candidate.segmentDir.getAbsolutePath());
                        // A failed deletion may have freed some space, so the spool is measured
                        // again instead of trusting the estimate.
                        afterSize = sizeOf(getSpoolDir());
                    }
                }
            }
            // The spool is always measured again, so the report and availability flag do not rely
            // on the estimate.
            long afterSizeCoerced = sizeOf(getSpoolDir());
            report = new StorageReport(beforeSize, afterSizeCoerced, deleted, incomingSizeCoerced);
            this.storageAvailable.set(afterSizeCoerced < MAX_SPOOL_BYTES);
            // Any call, not only isStorageAvailable, restarts its 30-second window.
            this.lastCheckTime.set(System.currentTimeMillis());
            if (!deleted.isEmpty() || report.isOverLimit()) {
                LB0 log = NB0.a;
                log.m("DiagnosticSpoolStore");
                boolean overLimit = report.isOverLimit();
                log.j("诊断 storage 汰换: before=" + beforeSize + ", after=" + afterSizeCoerced + ", limit=" + MAX_SPOOL_BYTES + ", reserve=" + incomingSizeCoerced + ", deleted=" + deleted + ", overLimit=" + overLimit);
            }
        }
        return report;
    }

    /**
     * Only looks two levels down (session/segment), and loose files at either level are ignored.
     * Each manifest is read under manifestLock so a half-written one is not parsed. A missing or
     * unreadable manifest has no state, so that segment is evictable under its directory name and
     * lastModified time.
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
        return Yl.y0(candidates, new SortKey(16));
    }

    public final void flushPending(Segment2 lastSegment, boolean forClose) {
        try {
            if (this.eventWriterStarted) {
                CountDownLatch latch = new CountDownLatch(1);
                // put blocks while the queue is full. Because the queue is FIFO, the barrier is
                // taken only after everything queued before it, and await blocks until its latch
                // is counted down.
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
                // The futures are copied and cleared under the lock but awaited outside it, so new
                // submissions are not blocked. A failed sample is only logged.
                synchronized (this.pendingLock) {
                    futures = Yl.E0(this.pendingFutures);
                    this.pendingFutures.clear();
                }
                for (Future<?> future : (List<Future<?>>) futures) {
                    try {
                        future.get();
                    } catch (Exception e) {
                        LB0 log = NB0.a;
                        log.m("DiagnosticSpoolStore");
                        log.k(e, "等待模型输入样本写入失败");
                    }
                }
            }
            // Counters are reset even when lastSegment is null; in that case those drop counts are
            // never reported.
            long droppedEvents = this.droppedEventCount.getAndSet(0L);
            if (droppedEvents > 0 && lastSegment != null) {
                this.appendEvent(lastSegment, "diagnostic_events_dropped", w10.U(new Kc0[]{
                        new Kc0("reason", "queue_full"),
                        new Kc0("count", droppedEvents),
                        new Kc0("queueCapacity", EVENT_QUEUE_CAPACITY),
                        new Kc0("stream", "events")}));
            }
            long droppedLuaLogsLocal = droppedLuaLogs.getAndSet(0L);
            if (droppedLuaLogsLocal > 0 && lastSegment != null) {
                this.appendEvent(lastSegment, "diagnostic_lua_logs_dropped", w10.U(new Kc0[]{
                        new Kc0("reason", "queue_full"),
                        new Kc0("count", droppedLuaLogsLocal),
                        new Kc0("queueCapacity", LUA_LOG_QUEUE_CAPACITY),
                        new Kc0("stream", "lua_logs")}));
            }
            long droppedModelInputsLocal = droppedModelInputs.getAndSet(0L);
            if (droppedModelInputsLocal > 0 && lastSegment != null) {
                this.appendEvent(
                        lastSegment,
                        "diagnostic_model_inputs_dropped",
                        w10.U(new Kc0[]{
                                new Kc0("reason", "queue_full"),
                                new Kc0("count", droppedModelInputsLocal),
                                new Kc0("queueCapacity", MODEL_INPUT_CONCURRENCY),
                                new Kc0("stream", "model_inputs")}));
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final File getSpoolDir() {
        return (File) this.spoolDir.getValue();
    }

    public final void compressEvents(Segment2 segment) throws FileNotFoundException {
        try {
            synchronized (this.eventsLock) {
                File eventsFile = new File(segment.eventsPath);
                File gzFile = new File(new File(segment.dirPath), "events.ndjson.gz");
                if (eventsFile.exists() && eventsFile.length() != 0 && !gzFile.exists()) {
                    try (GZIPOutputStream gos = new GZIPOutputStream(new FileOutputStream(gzFile))) {
                        try (FileInputStream fis = new FileInputStream(eventsFile)) {
                            f00.r(fis, gos);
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
     * compareAndSet lets only one caller per 30-second window measure the spool, and others get
     * the cached flag. Measuring can evict segments; it uses no reserve and an empty protected
     * list.
     */
    public final boolean isStorageAvailable() {
        long now = System.currentTimeMillis();
        AtomicLong lastCheckTime = this.lastCheckTime;
        long lastCheck = lastCheckTime.get();
        // Re-measure the spool at most every 30 seconds
        if (now - lastCheck >= 30000L && lastCheckTime.compareAndSet(lastCheck, now)) {
            return !enforceStorageLimit$default(this, null, 3).getIsOverLimit();
        }
        return this.storageAvailable.get();
    }

    public final void updateStatus(Segment2 segment, String status) {
        this.updateManifest(segment, new StatusUpdate(status, 0));
    }

    /**
     * Flushes the queues without waiting for model-input writes. Returns null when neither the
     * plain nor the gzipped events file exists.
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
                    events = JsonLines.readEvents(QR.y(bufferedReader), filterType);
                }
            } else if (file2.exists()) {
                GZIPInputStream gzipInputStream = new GZIPInputStream(new FileInputStream(file2));
                InputStreamReader reader = new InputStreamReader(gzipInputStream, StandardCharsets.UTF_8);
                try (BufferedReader bufferedReader = new BufferedReader(reader, 8192)) {
                    events = JsonLines.readEvents(QR.y(bufferedReader), filterType);
                }
            } else {
                events = null;
            }
        }
        return events;
    }

    /**
     * Returns null both for a missing file and for one that fails to parse. updateManifest treats
     * null as a fresh manifest, and eviction treats it as evictable.
     */
    public final SegmentManifest readManifest(File file) {
        if (!file.exists()) return null;
        try {
            return (SegmentManifest) this.json.a((xT) SegmentManifest.Companion.serializer(), OF.aa(file));
        } catch (Exception e) {
            LB0 log = NB0.a;
            log.m("DiagnosticSpoolStore");
            log.k(e, "读取 manifest 失败: " + file.getAbsolutePath());
            return null;
        }
    }

    public final DiagnosticSessionSnapshot readSessionSnapshot(Segment2 segment) {
        File file = new File(segment.sessionPath);
        if (!file.exists()) return null;
        try {
            return (DiagnosticSessionSnapshot) this.json.a((xT) DiagnosticSessionSnapshot.Companion.serializer(), OF.aa(file));
        } catch (Exception e) {
            LB0 log = NB0.a;
            log.m("DiagnosticSpoolStore");
            log.k(e, "读取 session snapshot 失败");
            return null;
        }
    }

    public final void removeProtected(Segment2 segment) {
        synchronized (this.storageLock) {
            this.protectedDirs.remove(new File(segment.dirPath).getAbsolutePath());
        }
    }

    /**
     * Queued writes are flushed before the status update and compression, so they end up in the
     * compressed files. Pending model-input writes are not awaited.
     */
    public final void finalizeSegment(Segment2 segment, String reason) throws FileNotFoundException {
        this.flushPending(segment, false);
        this.updateManifest(segment, new StatusUpdate(reason, 1));
        this.compressEvents(segment);
        compressLuaLogs(new File(segment.dirPath), this.luaLogLock);
    }

    public final void enqueueEvent(Segment2 segmentPaths, String eventType, Map<String, ? extends Object> payload) {
        // offer never blocks the caller; a full queue only increments the drop counter.
        boolean offered = this.eventQueue.offer(new EventRecord(segmentPaths, eventType, payload));
        if (!offered) {
            this.droppedEventCount.incrementAndGet();
        }
    }

    /**
     * The read-modify-write happens entirely under manifestLock so concurrent updates do not
     * overwrite each other. A missing or unreadable manifest is rebuilt from the paths, using
     * lastModified as its creation time.
     */
    public final SegmentManifest updateManifest(Segment2 paths, HL update) {
        SegmentManifest updated;
        synchronized (this.manifestLock) {
            File manifestFile = new File(paths.manifestPath);
            SegmentManifest current = this.readManifest(manifestFile);
            if (current == null) {
                current = new SegmentManifest(paths.sessionId, paths.segmentId, paths.lastModified, System.currentTimeMillis(), null, null, SegmentState.OPEN, 0, 0, 0, null, null);
            }
            updated = (SegmentManifest) update.invoke(current);
            this.writeManifest(manifestFile, updated);
        }
        return updated;
    }

    public final void writeManifest(File file, SegmentManifest manifest) {
        xT serializer = (xT) SegmentManifest.Companion.serializer();
        OF.ab(file, this.json.b(serializer, manifest));
    }

    /**
     * Rethrows checked exceptions without declaring them. The RuntimeException return type only
     * lets callers write "throw sneakyThrow(t)"; it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
