/*
 * Schedules and cancels exact alarms that start SystemAlarmService with an ACTION_DELAY_MET intent
 * carrying a work id. Each work id is tied to a stored system id that serves as the PendingIntent
 * request code, so setAlarm and cancelAlarm address the same pending intent for that work.
 * setAlarm reuses a stored id, cancelling the earlier alarm first, or allocates and stores a new
 * one before scheduling. Loading the class passes the "Alarms" tag to RecordingTelemetry once.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class AlarmScheduler {

    public static final int defaultRequestCode = 0;

    static {
        RecordingTelemetry.toWorkerTag("Alarms");
    }

    /**
     * Rebuilds an intent with the same component and action that setAlarm uses and looks up the
     * pending intent for requestCode. The cancel happens only when that lookup returns non-null
     * and an AlarmManager exists; otherwise the call does nothing.
     */
    public static void cancelAlarm(Context context, WorkIdentity workId, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        int flag = DelayMetCommands.flag;
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction("ACTION_DELAY_MET");
        DelayMetCommands.writeWorkId(intent, workId);
        PendingIntent service = PendingIntent.getService(context, requestCode, intent, 603979776);
        if (service != null && alarmManager != null) {
            RecordingTelemetry.getInstance().getClass();
            workId.toString();
            alarmManager.cancel(service);
        }
    }

    public static void setAlarm(Context context, WorkDatabase workDatabase, WorkIdentity workId, long triggerAt) {
        SystemIdInfoDao systemIdInfoDao = workDatabase.p();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workId);
        if (systemIdInfo != null) {
            int systemId = systemIdInfo.systemId;
            // Clearing any alarm already set under the stored id first means a reschedule replaces
            // the old trigger time instead of leaving it in place.
            cancelAlarm(context, workId, systemId);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            int flag = DelayMetCommands.flag;
            Intent intent = new Intent(context, SystemAlarmService.class);
            intent.setAction("ACTION_DELAY_MET");
            DelayMetCommands.writeWorkId(intent, workId);
            PendingIntent service = PendingIntent.getService(context, systemId, intent, 201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAt, service);
            }
        } else {
            NextAlarmIdQuery nextIdQuery = new NextAlarmIdQuery(workDatabase, 0);
            // No id is stored yet, so a fresh one comes from NextAlarmIdQuery, wrapped in a
            // TransactionCallable and handed to the database. The result must be a non-null
            // Number, or the check or the cast throws.
            Object result = workDatabase.n(new TransactionCallable(0, nextIdQuery));
            Intrinsics.checkNotNullExpressionValue(result, "workDatabase.runInTransa\u2026NAGER_ID_KEY) }\n        )");
            int newSystemId = ((Number) result).intValue();
            // Storing the new id means the next setAlarm for this work id takes the branch above
            // and reuses newSystemId.
            systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workId.workSpecId, workId.generation, newSystemId));
            AlarmManager alarmManager2 = (AlarmManager) context.getSystemService("alarm");
            int flag2 = DelayMetCommands.flag;
            Intent intent2 = new Intent(context, SystemAlarmService.class);
            intent2.setAction("ACTION_DELAY_MET");
            DelayMetCommands.writeWorkId(intent2, workId);
            PendingIntent service2 = PendingIntent.getService(context, newSystemId, intent2, 201326592);
            if (alarmManager2 != null) {
                alarmManager2.setExact(0, triggerAt, service2);
            }
        }
    }
}
