/*
 * Static logging and analytics helpers around recording. The logging methods write to Android Log
 * and, when the shared sink is present, also enqueue an ErrorReport, Event or Noise record on its
 * queue. Methods taking an int mask follow the Kotlin default-argument convention, where a set bit
 * replaces a parameter with its default before the real work runs. A session id is kept beside the
 * sink and endSession clears it under sessionLock. The class also holds numbered constant
 * instances, a lazily created shared instance, a gallery bitmap saver, a worker tag builder and
 * tutorial analytics that require the attribution manager to be initialized.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;


import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public class RecordingTelemetry {

    public static final RecordingTelemetry instanceKind3 = new RecordingTelemetry(3);

    // Selects which of the shared behaviours this instance provides.
    public final int kind;

    public RecordingTelemetry(int kind) {
        this.kind = kind;
    }

    /**
     * The sink is told the session ended before the id is cleared, both while sessionLock is held.
     */
    public static void endSession(String sessionName) {
        synchronized (sessionLock) {
            SlsTree aliTelemetrySink = sink;
            if (aliTelemetrySink != null) {
                aliTelemetrySink.onSessionEnd(sessionName);
            }
            sessionId = null;
        }
    }

    // Bit 2 of the mask selects the default category.
    public static void reportErrorDefault(String message, int mask, String category, Throwable error) {
        if ((mask & 2) != 0) {
            category = "ClientLog";
        }
        // Error reports sent through this path always carry an empty attribute map.
        reportError(message, category, error, kotlin.collections.MapsKt.emptyMap());
    }

    /**
     * Logs at priority 6 (Log.ERROR) with any stack trace, then enqueues an ErrorReport when the
     * sink is present; a null message or category throws before anything is logged.
     */
    public static void reportError(String message, String category, Throwable error, Map attributes) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(category, "category");
        logMessage(message, 6, category, error);
        SlsTree aliTelemetrySink = sink;
        if (aliTelemetrySink != null) {
            aliTelemetrySink.queue.enqueue(new ErrorReport(category, message, error, attributes));
        }
    }

    // Bit 4 of the mask selects the default priority.
    public static void logMessageDefault(int priority, String message, String category, int mask) {
        // Example: mask 4 logs at priority 4 (Log.INFO) whatever priority is passed; mask 0 keeps
        // the given priority.
        logMessage(message, (mask & 4) != 0 ? 4 : priority, category, null);
    }

    // Bits 8 and 16 of the mask select the default reason and attributes.
    public static void logLifecycle(int mask, String eventKey, String eventResult, String reason, Map attributes) {
        if ((mask & 8) != 0) {
            reason = null;
        }
        if ((mask & 16) != 0) {
            attributes = kotlin.collections.MapsKt.emptyMap();
        }
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // Lifecycle events always use the tag RecordingLifecycle; attributes may be null only when
        // bit 16 is set, since the default is applied before the null check.
        logRecordingEvent("RecordingLifecycle", eventKey, eventResult, reason, attributes);
    }

    /**
     * Builds a line like event_key=K, event_result=R, then recording_session_id when one is known
     * and reason when it is non-blank. Example: key start, result failed, no session and a reason
     * of spaces give event_key=start, event_result=failed at priority 5. The enqueued Event still
     * carries the raw reason.
     */
    public static void logRecordingEvent(String tag, String eventKey, String eventResult, String reason, Map attributes) {
        String currentSessionId;
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        StringBuilder sb = new StringBuilder();
        sb.append("event_key=");
        sb.append(eventKey);
        sb.append(", event_result=");
        sb.append(eventResult);
        SlsTree aliTelemetrySink = sink;
        if (aliTelemetrySink != null) {
            currentSessionId = aliTelemetrySink.queue.getSessionId();
        } else {
            currentSessionId = null;
        }
        // The sink queue's session id wins; the static sessionId is only the fallback.
        if (currentSessionId == null) {
            currentSessionId = sessionId;
        }
        if (currentSessionId != null) {
            sb.append(", recording_session_id=");
            sb.append(currentSessionId);
        }
        // isBlank treats empty and whitespace-only reasons alike, so neither is appended.
        if (reason != null && (!kotlin.text.StringsKt.isBlank(reason) ? reason : null) != null) {
            sb.append(", reason=");
            sb.append(reason);
        }
        String string = sb.toString();
        // Failed, blocked and re-auth results are logged as warnings, everything else as info.
        Log.println(switch (eventResult) {
            case "failed" -> 5;
            case "blocked" -> 5;
            case "reauth_needed" -> 5;
            default -> 4;
        }, tag, string);
        SlsTree aliTelemetrySink2 = sink;
        if (aliTelemetrySink2 != null) {
            aliTelemetrySink2.queue.enqueue(new Event(tag, eventKey, eventResult, reason, attributes));
        }
    }

    /**
     * With an error, the stack trace follows the message after a newline in a single Log entry.
     */
    public static void logMessage(String message, int priority, String category, Throwable error) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(category, "category");
        if (error != null) {
            Log.println(priority, category, message + "\n" + Log.getStackTraceString(error));
            return;
        }
        Log.println(priority, category, message);
    }

    /**
     * Takes instanceLock on every call, so concurrent first calls create a single kind-19 instance
     * and share it.
     */
    public static RecordingTelemetry getInstance() {
        RecordingTelemetry aliTelemetry2;
        synchronized (instanceLock) {
            RecordingTelemetry aliTelemetry = instance;
            if (aliTelemetry == null) {
                aliTelemetry = new RecordingTelemetry(19);
                instance = aliTelemetry;
            }
            aliTelemetry2 = aliTelemetry;
        }
        return aliTelemetry2;
    }

    // Bits 8, 16 and 32 of the mask select the default priority, count and attributes.
    public static void logSignal$default(LogEvent invention, String message, String tag, int priority, int count, Map attributes, int mask) {
        if ((mask & 8) != 0) {
            priority = 4;
        }
        if ((mask & 16) != 0) {
            count = 1;
        }
        if ((mask & 32) != 0) {
            attributes = kotlin.collections.MapsKt.emptyMap();
        }
        Intrinsics.checkNotNullParameter(invention, "signal");
        Intrinsics.checkNotNullParameter(message, "message");
        Log.println(priority, tag, message);
        SlsTree aliTelemetrySink = sink;
        if (aliTelemetrySink != null) {
            aliTelemetrySink.queue.enqueue(new Noise(tag, invention, message, count, attributes));
        }
    }

    public static void logSignal(LogEvent signal, String message, String tag) {
        logSignal$default(signal, message, tag, 0, 0, null, 56);
    }

    public static void logSignal(LogEvent signal, String message, String tag, int priority) {
        logSignal$default(signal, message, tag, priority, 0, null, 48);
    }

    public static void logEvent(LogEvent signal, String message, String tag) {
        logSignal(signal, message, tag);
    }

    public static void logMessage(String message, String category) {
        logMessage(message, 4, category, null);
    }

    public static void logMessage(String message, String category, int priority) {
        logMessage(message, priority, category, null);
    }

    public static void logSignal(LogEvent signal, String message, String tag, int priority, int count, Map attributes) {
        logSignal$default(signal, message, tag, priority, count, attributes, 0);
    }

    // A priority below Log.VERBOSE (2) means the default, Log.INFO.
    public static void log(int priority, String message, String category) {
        logMessage(message, priority < 2 ? 4 : priority, category, null);
    }

    // The call form with the defaults mask of the shrunk build; every caller passes all three values.
    public static void log(int priority, String message, String category, int mask) {
        log(priority, message, category);
    }

    // Bit 64 of the mask turns on the result toasts.
    public static boolean saveBitmapToGallery(Context appContext, Bitmap bitmap, String fileNamePrefix, int mask) {
        boolean nativePlaceMediaFile = true;
        boolean showToast = (mask & 64) != 0;
        Intrinsics.checkNotNullParameter(appContext, "context");
        if (bitmap == null) {
            if (showToast) {
                Toast.makeText(appContext, "\u4e8c\u7ef4\u7801\u56fe\u7247\u52a0\u8f7d\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5", 0).show();
            }
            return false;
        }
        try {
            String displayName = fileNamePrefix + "_" + System.currentTimeMillis() + ".jpg";
            // Before API 29 the legacy insertImage call is used and a null result means failure;
            // from API 29 a MediaStore row is inserted under a subfolder of Pictures and the
            // bitmap is written into it as JPEG at quality 95.
            if (Build.VERSION.SDK_INT < 29) {
                if (MediaStore.Images.Media.insertImage(appContext.getContentResolver(), bitmap, displayName, "PokerRecorder") == null) {
                    nativePlaceMediaFile = false;
                }
                if (showToast) {
                    Toast.makeText(appContext, nativePlaceMediaFile ? "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c" : "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", 0).show();
                    return nativePlaceMediaFile;
                }
                return nativePlaceMediaFile;
            }
            ContentResolver contentResolver = appContext.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", displayName);
            contentValues.put("mime_type", "image/jpeg");
            contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/PokerRecorder");
            Uri uriInsert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // A null URI from insert means failure; once a URI exists the method returns true.
            if (uriInsert != null) {
                OutputStream outputStreamOpenOutputStream = contentResolver.openOutputStream(uriInsert);
                if (outputStreamOpenOutputStream != null) {
                    // On a compress failure the stream is closed with the failure attached and the
                    // failure is rethrown; an Exception there reaches the outer catch.
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStreamOpenOutputStream);
                    } catch (Throwable failure) {
                        kotlin.io.CloseableKt.closeFinally(outputStreamOpenOutputStream, failure);
                        throw failure;
                    }
                    outputStreamOpenOutputStream.close();
                }
                if (showToast) {
                    Toast.makeText(appContext, "\u5df2\u4fdd\u5b58\u5230\u76f8\u518c", 0).show();
                }
                return true;
            }
            if (showToast) {
                Toast.makeText(appContext, "\u4fdd\u5b58\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5", 0).show();
                return false;
            }
            return false;
        } catch (Exception e) {
            if (showToast) {
                Toast.makeText(appContext, "\u4fdd\u5b58\u5931\u8d25: " + e.getMessage(), 0).show();
                return false;
            }
            return false;
        }
    }

    /**
     * Prefixes WM- and keeps at most 20 characters of the name, so the result never exceeds 23
     * characters, the builder's capacity. Example: abc gives WM-abc, while a 26-character name
     * keeps only its first 20.
     */
    public static String toWorkerTag(String name) {
        int length = name.length();
        StringBuilder sb = new StringBuilder(23);
        sb.append("WM-");
        if (length >= 20) {
            String strSubstring = name.substring(0, 20);
            sb.append(strSubstring);
        } else {
            sb.append(name);
        }
        return sb.toString();
    }

    /**
     * Throws IllegalArgumentException unless AIRecordTutorialAttributionManager.tracker is set;
     * the check runs again before sending, so clearing it in between also throws.
     */
    public static void trackTutorialAction(String action, int shownCount, int maxShowCount, int successfulRecordingCount) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AIRecordTutorialAttributionManager manager = AIRecordTutorialAttributionManager.tracker;
        if (manager == null) {
            throw new IllegalArgumentException("AIRecordTutorialAttributionManager must be initialized with context first");
        }
        String trimmedAction = kotlin.text.StringsKt.trim(action).toString();
        // A blank action is stored as none, while the event's action attribute keeps the untrimmed
        // value.
        String lastAction = trimmedAction.length() == 0 ? "none" : trimmedAction;
        TutorialPrefs store = manager.store;
        store.saveAttribution(AIRecordTutorialAttributionState.copy$default(store.getAttribution(), 0L, lastAction, jCurrentTimeMillis, 0, 51));
        LinkedHashMap map = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair[]{
                new kotlin.Pair("action", action),
                new kotlin.Pair("source", "tutorial_overlay"),
                new kotlin.Pair("tutorial_shown_count_current", Integer.valueOf(shownCount)),
                new kotlin.Pair("max_show_count", Integer.valueOf(maxShowCount)),
                new kotlin.Pair("successful_recording_count", Integer.valueOf(successfulRecordingCount))});
        AIRecordTutorialAttributionManager aIRecordTutorialAttributionManager = AIRecordTutorialAttributionManager.tracker;
        if (aIRecordTutorialAttributionManager != null) {
            // Attribution attributes are built from the state just saved, with the same timestamp,
            // and plus lets them override any event key of the same name.
            Analytics.trackEvent("AIRecordTutorial_Action", kotlin.collections.MapsKt.plus(map, AIRecordTutorialAttributionManager.buildAttributes(aIRecordTutorialAttributionManager.store.getAttribution(), jCurrentTimeMillis)));
            return;
        }
        throw new IllegalArgumentException("AIRecordTutorialAttributionManager must be initialized with context first");
    }

    /**
     * Sends the click with its source plus the current attribution attributes; throws
     * IllegalArgumentException if the attribution manager is not initialized.
     */
    public static void trackVideoEntryClick(String source) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        LinkedHashMap map = kotlin.collections.MapsKt.linkedMapOf(new kotlin.Pair("source", source));
        AIRecordTutorialAttributionManager aIRecordTutorialAttributionManager = AIRecordTutorialAttributionManager.tracker;
        if (aIRecordTutorialAttributionManager != null) {
            Analytics.trackEvent("AIRecordTutorial_VideoEntry_Click", kotlin.collections.MapsKt.plus(map, AIRecordTutorialAttributionManager.buildAttributes(aIRecordTutorialAttributionManager.store.getAttribution(), jCurrentTimeMillis)));
            return;
        }
        throw new IllegalArgumentException("AIRecordTutorialAttributionManager must be initialized with context first");
    }

    /**
     * Numbered constant instances differ only in kind; getInstance makes its own kind-19 instance
     * instead of using one of these.
     */
    public static final RecordingTelemetry instanceKind5 = new RecordingTelemetry(5);

    public static final Object sessionLock = new Object();

    public static volatile SlsTree sink;

    public static volatile String sessionId;
    public static volatile GameRecordViewModel sharedRecorder;
    public static volatile RecordingTelemetry instance;
    public static volatile AIRecordTutorialAttributionManager attribution;


    public static final RecordingTelemetry instanceKind9 = new RecordingTelemetry(9);

    public static final RecordingTelemetry instanceKind10 = new RecordingTelemetry(10);

    public static final RecordingTelemetry instanceKind11 = new RecordingTelemetry(11);

    public static final RecordingTelemetry instanceKind12 = new RecordingTelemetry(12);

    public static final RecordingTelemetry instanceKind13 = new RecordingTelemetry(13);

    public static final RecordingTelemetry instanceKind14 = new RecordingTelemetry(14);


    public static final RecordingTelemetry instanceKind15 = new RecordingTelemetry(15);

    public static final RecordingTelemetry instanceKind16 = new RecordingTelemetry(16);

    public static final RecordingTelemetry instanceKind18 = new RecordingTelemetry(18);

    public static final Object instanceLock = new Object();

    public static final RecordingTelemetry instanceKind20 = new RecordingTelemetry(20);


    public static final RecordingTelemetry instanceKind21 = new RecordingTelemetry(21);



    public static final RecordingTelemetry instanceKind22 = new RecordingTelemetry(22);

    public static final RecordingTelemetry instanceKind23 = new RecordingTelemetry(23);


    public static final RecordingTelemetry instanceKind24 = new RecordingTelemetry(24);

    public static final RecordingTelemetry instanceKind25 = new RecordingTelemetry(25);


    public static final RecordingTelemetry instanceKind28 = new RecordingTelemetry(28);

    public static final RecordingTelemetry instanceKind29 = new RecordingTelemetry(29);






    public static final RecordingTelemetry instanceKind27 = new RecordingTelemetry(27);



}
