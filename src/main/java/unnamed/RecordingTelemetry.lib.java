// Library code that R8 merged into RecordingTelemetry.java (not compiled): the blocks removed from the app file,
// verbatim, with their original line numbers. The app code stays in RecordingTelemetry.java.
// --- original lines 12-13
import android.view.View;
import android.widget.Magnifier;
// --- original lines 16-16
import androidx.work.WorkerParameters;
// --- original lines 19-19
import java.lang.reflect.InvocationTargetException;
// --- original lines 27-27
public class RecordingTelemetry implements Kr0, vu0, OP, Qw0, lf0 {
// --- original lines 53-53
    public static void reportError$default(String message, int mask, String category, Throwable error) {
// --- original lines 58-58
        reportError(message, category, error, EmptyMap.INSTANCE);
// --- original lines 71-71
            aliTelemetrySink.queue.enqueue(new ErrorEvent(category, message, error, attributes));
// --- original lines 76-76
    public static void logMessage$default(int priority, String message, String category, int mask) {
// --- original lines 83-83
    public static void logRecordingEvent$default(int mask, String eventKey, String eventResult, String reason, Map attributes) {
// --- original lines 88-88
            attributes = EmptyMap.INSTANCE;
// --- original lines 125-125
        if (reason != null && (!StringsKt.isBlank(reason) ? reason : null) != null) {
// --- original lines 140-140
            aliTelemetrySink2.queue.enqueue(new ResultEvent(tag, eventKey, eventResult, reason, attributes));
// --- original lines 176-176
    public static void logSignal$default(Noise invention, String message, String tag, int priority, int count, Map attributes, int mask) {
// --- original lines 184-184
            attributes = EmptyMap.INSTANCE;
// --- original lines 193-193
            aliTelemetrySink.queue.enqueue(new SignalEvent(tag, invention, message, count, attributes));
// --- original lines 198-198
    public static boolean saveBitmapToGallery$default(Context appContext, Bitmap bitmap, String fileNamePrefix, int mask) {
// --- original lines 236-236
                        cE0.q(outputStreamOpenOutputStream, failure);
// --- original lines 287-287
        String trimmedAction = StringsKt.trim(action).toString();
// --- original lines 293-298
        LinkedHashMap map = MapsKt.R(new Pair[]{
                new Pair("action", action),
                new Pair("source", "tutorial_overlay"),
                new Pair("tutorial_shown_count_current", Integer.valueOf(shownCount)),
                new Pair("max_show_count", Integer.valueOf(maxShowCount)),
                new Pair("successful_recording_count", Integer.valueOf(successfulRecordingCount))});
// --- original lines 303-303
            AnalyticsTracker.trackEvent("AIRecordTutorial_Action", MapsKt.W(map, AIRecordTutorialAttributionManager.buildAttributes(((AttributionStore) aIRecordTutorialAttributionManager.store).load(), jCurrentTimeMillis)));
// --- original lines 314-314
        LinkedHashMap map = MapsKt.R(new Pair("source", source));
// --- original lines 317-317
            AnalyticsTracker.trackEvent("AIRecordTutorial_VideoEntry_Click", MapsKt.W(map, AIRecordTutorialAttributionManager.buildAttributes(((AttributionStore) aIRecordTutorialAttributionManager.store).load(), jCurrentTimeMillis)));
// --- original lines 321-418
    }

    @Override
    public boolean a() {
        switch (this.kind) {
            case 28:
                return false;
            default:
                return true;
        }
    }

    @Override
    public void b(xU result) {
        result.a();
    }

    @Override
    public boolean c(Object first, Object second) {
        return false;
    }

    @Override
    public void d(Pw0 variety) {
        variety.clear();
    }

    @Override
    public SC e(View view, hx density) {
        switch (this.kind) {
            case 28:
                return new SC(new Magnifier(view));
            default:
                return new mf0(new Magnifier(view));
        }
    }

    // The packed size holds the width in its high 32 bits and the height in its low 32 bits.
    @Override
    public bT f(long size, hU layoutDirection, hx density) {
        // With d = density.O(Al.a), the rectangle is (0, -d, width, height + d). Example: size
        // 100×50 with d = 8 gives (0, -8, 100, 58).
        return new cb0(new Lk0(0.0f, -density.O(Al.a), Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (size & 4294967295L)) + density.O(Al.a)));
    }

    @Override
    public boolean g(Object first, Object second) {
        return false;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 22:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * The named class must be a subclass of IY and have a (Context, WorkerParameters) constructor.
     * Lookup and construction failures are rethrown unchanged after getInstance() runs.
     */
    public IY createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters)
            throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException,
            InvocationTargetException {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(workerClassName, "workerClassName");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParameters");
        Class<? extends IY> workerClass;
        try {
            workerClass = Class.forName(workerClassName).asSubclass(IY.class);
            Intrinsics.checkNotNullExpressionValue(workerClass, "{\n                Class.\u2026class.java)\n            }");
        } catch (Throwable e) {
            getInstance();
            int level = zK0.a;
            throw e;
        }
        IY worker;
        try {
            Object created = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, workerParameters);
            Intrinsics.checkNotNullExpressionValue(created, "{\n                val co\u2026Parameters)\n            }");
            worker = (IY) created;
        } catch (Throwable e) {
            getInstance();
            int level = zK0.a;
            throw e;
        }
        // An instance whose d flag is already set is rejected with IllegalStateException rather
        // than returned.
        if (worker.d) {
            throw new IllegalStateException("WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker ("
                    + workerClassName
                    + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.");
        }
        return worker;
// --- original lines 434-434
    public static final AutofillTypeValue autofillTypeValue = new AutofillTypeValue();
// --- original lines 445-445
    public static final Kf topLeft = new Kf(-1.0f, -1.0f);
// --- original lines 459-459
    public static final Kf bottomRight = new Kf(1.0f, 1.0f);
// --- original lines 462-462
    public static final Jf verticalCenter = new Jf(0.0f);
// --- original lines 465-465
    public static final If horizontalCenter = new If(0.0f);
// --- original lines 470-470
    public static final Kf centerLeft = new Kf(-1.0f, 0.0f);
// --- original lines 474-474
    public static final Jf verticalTop = new Jf(-1.0f);
// --- original lines 478-478
    public static final If horizontalStart = new If(-1.0f);
// --- original lines 480-480
    public static final Jf verticalBottom = new Jf(1.0f);
// --- original lines 486-486
    public static final Kf center = new Kf(0.0f, 0.0f);
// --- original lines 488-488
    public static final If horizontalEnd = new If(1.0f);
// --- original lines 491-491
    public static final BinaryMarker binaryMarker1 = new BinaryMarker(1);
// --- original lines 493-493
    public static final IndexedMarker indexedMarker1 = new IndexedMarker(1);
// --- original lines 495-496
    public static final BinaryMarker binaryMarker0 = new BinaryMarker(0);
    public static final IndexedMarker indexedMarker0 = new IndexedMarker(0);
// --- original lines 498-498
    public static final IndexedMarker indexedMarker5 = new IndexedMarker(5);
// --- original lines 501-502
    public static final IndexedMarker indexedMarker3 = new IndexedMarker(3);
    public static final IndexedMarker indexedMarker4 = new IndexedMarker(4);
// --- original lines 505-505
    public static final Kf topCenter = new Kf(0.0f, -1.0f);
// --- original lines 507-507
    public static final IndexedMarker indexedMarker2 = new IndexedMarker(2);
// --- original lines 509-509
    public static final SingleMarker singleMarker = new SingleMarker();
// --- original lines 511-511
    public static final Kf bottomLeft = new Kf(-1.0f, 1.0f);
// --- original lines 513-513
    public static final Kf centerRight = new Kf(1.0f, 0.0f);
// --- original lines 517-517
    public static final Kf bottomCenter = new Kf(0.0f, 1.0f);
// --- original lines 519-519
    public static final Kf topRight = new Kf(1.0f, -1.0f);
