/*
 * Reads work specs from the work database, stamps them as scheduled and hands them to a list of
 * WorkSchedulers. scheduleEligibleWork does all reads and stamping between workDatabase.c() and
 * workDatabase.k(); o() is reached only if none of them throws, and k() runs even on failure.
 * Afterwards, schedulers whose canSchedule is true get the combined eligible and already-scheduled
 * specs. Schedulers whose canSchedule is false get the deferred specs.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WorkSchedulers {
    public static final int SCHEDULER_LIMIT;

    static {
        SCHEDULER_LIMIT = 0;
        RecordingTelemetry.toWorkerTag("Schedulers");
    }

    public static void markWorkSpecsScheduled(
            WorkSpecStore workSpecDao,
            WorkClock clock,
            ArrayList workSpecs
    ) {
        if (workSpecs.size() > 0) {
            clock.getClass();
            // One timestamp from System.currentTimeMillis is shared by every spec in the batch.
            // clock only has to be non-null, because the time does not come from it.
            long l = System.currentTimeMillis();
            Iterator iterator = workSpecs.iterator();
            while (iterator.hasNext()) {
                workSpecDao.markScheduled(l, ((AppConfig) iterator.next()).workSpecId);
            }
        }
    }

    public static void scheduleEligibleWork(
            final WorkManagerConfig workManagerConfig,
            final WorkDatabase workDatabase,
            final List<WorkScheduler> list
    ) {
        // A null or empty scheduler list returns before the database is touched, so no spec is
        // stamped.
        if (list == null || list.size() == 0) {
            return;
        }

        final WorkSpecStore workSpecDao = workDatabase.t();

        ArrayList eligibleWork;
        ArrayList list2;

        workDatabase.c();
        try {
            final ArrayList runningSpecs = workSpecDao.getScheduledWork();
            markWorkSpecsScheduled(workSpecDao, workManagerConfig.clock, runningSpecs);
            eligibleWork = workSpecDao.getWorkSpecsWithLimit(workManagerConfig.limit);
            markWorkSpecsScheduled(workSpecDao, workManagerConfig.clock, eligibleWork);

            // The already-scheduled specs are appended after the newly eligible ones, so both
            // groups go to the same schedulers.
            eligibleWork.addAll(runningSpecs);
            list2 = workSpecDao.getWorkSpecsDeferred();
            workDatabase.o();
        } finally {
            workDatabase.k();
        }

        if (eligibleWork.size() > 0) {
            // The array is built once and the same instance is passed to every scheduler that can
            // schedule.
            final AppConfig[] array2 = (AppConfig[]) eligibleWork.toArray(new AppConfig[eligibleWork.size()]);
            for (final WorkScheduler next : list) {
                if (next.canSchedule()) {
                    next.schedule(array2);
                }
            }
        }

        // Deferred specs are only read and never stamped, and they go to the schedulers that
        // returned false from canSchedule.
        if (list2.size() > 0) {
            final AppConfig[] array = (AppConfig[]) list2.toArray(new AppConfig[list2.size()]);
            for (final WorkScheduler next2 : list) {
                if (!next2.canSchedule()) {
                    next2.schedule(array);
                }
            }
        }
    }
}
