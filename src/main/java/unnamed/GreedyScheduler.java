/*
 * Starts work specs directly, defers them through a Handler until their run time, or hands them to
 * constraint tracking, whose onConstraintChanged callbacks start or stop them. Starts and stops
 * flow through the WorkProcessor and the DataStore, while workTracker records which generation ids
 * are currently held. cancel and schedule first check device support lazily and register this
 * object as an execution listener once. After that, onExecuted can release tracking jobs and
 * backoff records. The trackedTimes and pendingWork maps are touched only while holding lock.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class GreedyScheduler implements Scheduler, FilterCallback, ExecutionListener {

    public final Context context;
    public final WorkManagerConfig config;
    public final DelayedWorkTracker delayScheduler;
    /**
     * Null until the first cancel or schedule. It then caches the DeviceCapabilities.checkSupport
     * result, so the check runs once per instance.
     */
    public Boolean isAllowed;
    public final FilterRegistry workConstraints;
    /**
     * Set once the listener is registered with scheduleHandler, so registration happens only once.
     */
    public boolean registered;
    public final CallbackAdapter workTracker;
    public final WorkProcessor processor;
    public final DataStore scheduler;
    public final DispatchConfig executor;
    public final Object lock;
    /**
     * Maps each generation id to its BackoffRecord, which supplies the baseline time used to delay
     * later generations. Guarded by lock.
     */
    public final HashMap trackedTimes;
    /**
     * Maps each generation id to the constraint tracking job started for it. Guarded by lock and
     * emptied per id in onExecuted.
     */
    public final HashMap pendingWork;
    public final ExecutionRegistry scheduleHandler;

    public GreedyScheduler(Context context, WorkManagerConfig configuration, ConstraintConfig configuration2, ExecutionRegistry processorFacade, DataStore scheduler, DispatchConfig executor) {
        this.pendingWork = new HashMap();
        this.lock = new Object();
        this.workTracker = new CallbackAdapter(new BoundedCache(5));
        this.trackedTimes = new HashMap();
        this.context = context;
        PixelSource pixelSource = configuration.pixelSource;
        this.delayScheduler = new DelayedWorkTracker(this, pixelSource, configuration.clock);
        this.processor = new WorkProcessor(pixelSource, scheduler);
        this.executor = executor;
        this.workConstraints = new FilterRegistry(configuration2);
        this.config = configuration;
        this.scheduleHandler = processorFacade;
        this.scheduler = scheduler;
    }

    @Override
    public final void cancel(String workSpecId) {
        if (this.isAllowed == null) {
            this.isAllowed = DeviceCapabilities.checkSupport(this.context, this.config);
        }
        // On an unsupported device the method returns before registration or any cancellation.
        if (!this.isAllowed) {
            Alignments.getInstance().getClass();
            return;
        }
        if (!this.registered) {
            this.scheduleHandler.register(this);
            this.registered = true;
        }
        Alignments.getInstance().getClass();
        // Removes any delayed start that schedule posted for this id and takes its runnable off
        // the Handler, so it will not fire for cancelled work.
        DelayedWorkTracker tracker = this.delayScheduler;
        if (tracker != null) {
            Runnable runnable = (Runnable) tracker.pendingTasks.remove(workSpecId);
            if (runnable != null) {
                ((Handler) tracker.clock.target).removeCallbacks(runnable);
            }
        }

        // Each IdHolder the tracker returns for the id is stopped and passed to the store with
        // -512, in the slot where onConstraintChanged passes the state's reason.
        Iterable workIds = this.workTracker.getWorkSpecs(workSpecId);
        for (Object item : workIds) {
            IdHolder workId = (IdHolder) item;
            this.processor.cancelWork(workId);
            DataStore store = this.scheduler;
            store.getClass();
            store.enqueueWork(workId, -512);
        }
    }

    @Override
    public final void onConstraintChanged(FilterSpec workSpec, LocaleValue state) {
        WorkGenerationId generationalId = LayoutCombiner.generationalId(workSpec);
        // A DefaultSingleton state means the spec may start. Any other state is cast to
        // StopReason, so callers must pass only these two kinds.
        boolean constraintsMet = state instanceof DefaultSingleton;
        DataStore store = this.scheduler;
        WorkProcessor workProcessor = this.processor;
        CallbackAdapter tracker = this.workTracker;
        if (constraintsMet) {
            // Ids that are already tracked are ignored, so repeated met-constraint callbacks start
            // the work only once.
            if (tracker.contains(generationalId)) {
                return;
            }
            Alignments logger = Alignments.getInstance();
            generationalId.toString();
            logger.getClass();
            // The processor records the start, then a LatchTask is handed to the dispatcher behind
            // the store's target.
            IdHolder workId = tracker.getWorkSpecSafe(generationalId);
            workProcessor.startWork(workId);
            store.getClass();
            LatchTask task = new LatchTask((Object) store, (Object) workId, (Object) null, 7);
            ((DispatchConfig) store.target).dispatch(task);
        } else {
            Alignments logger = Alignments.getInstance();
            generationalId.toString();
            logger.getClass();
            IdHolder workId = tracker.getWorkSpec(generationalId);
            // No tracked id means nothing was started, so there is nothing to stop.
            if (workId == null) {
                return;
            }
            workProcessor.cancelWork(workId);
            int reason = ((StopReason) state).reason;
            store.getClass();
            store.enqueueWork(workId, reason);
        }
    }

    @Override
    public final void schedule(FilterSpec... workSpecs) {

        if (this.isAllowed == null) {
            this.isAllowed = DeviceCapabilities.checkSupport(this.context, this.config);
        }
        if (!this.isAllowed) {
            Alignments.getInstance().getClass();
            return;
        }
        if (!this.registered) {
            this.scheduleHandler.register(this);
            this.registered = true;
        }
        HashSet<FilterSpec> readyWork = new HashSet<FilterSpec>();
        HashSet<String> readyITds = new HashSet<String>();
        int workSpecsLength = workSpecs.length;
        for (int i = 0; i < workSpecsLength; i++) {

            FilterSpec work = workSpecs[i];
            WorkGenerationId generationalId = LayoutCombiner.generationalId(work);
            // Generations already held by the tracker are skipped entirely.
            if (this.workTracker.contains(generationalId)) {
                continue;
            }

            long generationalBaseline;
            // The first time a generation id is seen, its record is created with the current time
            // as its base.
            synchronized (this.lock) {
                WorkGenerationId wsId = LayoutCombiner.generationalId(work);
                BackoffRecord record = (BackoffRecord) this.trackedTimes.get(wsId);
                if (record == null) {
                    int generation = work.generation;
                    this.config.clock.getClass();
                    record = new BackoffRecord(generation, System.currentTimeMillis());
                    this.trackedTimes.put(wsId, record);
                }
                // Adds 30 seconds for each generation beyond attemptCount + 5. For example,
                // generation 8 with attemptCount 1 gives max(2, 0) * 30000 = 60000 ms after
                // baseTime. Generations within that margin get baseTime itself.
                generationalBaseline = Math.max(work.generation - record.attemptCount - 5, 0) * 30000L + record.baseTime;
            }

            // The spec runs no earlier than both its own next run time and that baseline.
            long runAt = Math.max(work.nextRunTime(), generationalBaseline);
            this.config.clock.getClass();
            long now = System.currentTimeMillis();
            // Only specs whose state is 1 are acted on; any other state passes through with no
            // effect.
            if (work.state == 1) {
                // Too early: any previously posted delayed task for this id is replaced by a new
                // one timed for runAt, so at most one pending start exists per id.
                if (now < runAt) {
                    DelayedWorkTracker tracker = this.delayScheduler;
                    if (tracker == null) {
                        continue;
                    }
                    HashMap pendingTasks = tracker.pendingTasks;
                    Runnable previous = (Runnable) pendingTasks.remove(work.id);
                    PixelSource handlerSource = tracker.clock;
                    if (previous != null) {
                        ((Handler) handlerSource.target).removeCallbacks(previous);
                    }
                    LuaLoadTask delayedTask = new LuaLoadTask(2, tracker, work);
                    pendingTasks.put(work.id, delayedTask);
                    tracker.logger.getClass();
                    long delay = runAt - (System.currentTimeMillis());
                    ((Handler) handlerSource.target).postDelayed(delayedTask, delay);
                    continue;
                } else if (work.isRunnable()) {
                    ConstraintSet constraints = work.constraints;
                    if (constraints.isBlocked) {
                        Alignments logger = Alignments.getInstance();
                        work.toString();
                        logger.getClass();
                    } else if (constraints.hasUnmetConstraints()) {
                        Alignments logger = Alignments.getInstance();
                        work.toString();
                        logger.getClass();
                    } else {
                        readyWork.add(work);
                        readyITds.add(work.id);
                    }
                } else if (!this.workTracker.contains(LayoutCombiner.generationalId(work))) {
                    Alignments.getInstance().getClass();
                    CallbackAdapter tracker = this.workTracker;
                    tracker.getClass();
                    IdHolder workId = tracker.getWorkSpecSafe(LayoutCombiner.generationalId(work));
                    this.processor.startWork(workId);
                    DataStore store = this.scheduler;
                    store.getClass();
                    LatchTask task = new LatchTask((Object) store, (Object) workId, (Object) null, 7);
                    ((DispatchConfig) store.target).dispatch(task);
                }
            }
        }
        Object lock = this.lock;
        synchronized (lock) {
            // Tracking starts at most once per generation id. This object is passed as the
            // callback, so constraint results arrive in onConstraintChanged.
            if (!readyWork.isEmpty()) {
                TextUtils.join(",", readyITds);
                Alignments.getInstance().getClass();
                for (FilterSpec workSpec : readyWork) {
                    WorkGenerationId wsId = LayoutCombiner.generationalId(workSpec);
                    if (!this.pendingWork.containsKey(wsId)) {
                        TrackingJob job = WorkConstraintsTrackerKt.startConstraintsTracking(this.workConstraints, workSpec, this.executor.dispatcher, this);
                        this.pendingWork.put(wsId, job);
                    }
                }
                return;
            }
            return;
        }
    }

    @Override
    public final void onExecuted(WorkGenerationId wsId, boolean needsReschedule) {
        // Stops the processor's work for any tracked id first. The tracking job is removed under
        // lock but cancelled outside it.
        IdHolder workId = this.workTracker.getWorkSpec(wsId);
        if (workId != null) {
            this.processor.cancelWork(workId);
        }
        Object lock = this.lock;
        JobElement job;
        synchronized (lock) {
            job = (JobElement) this.pendingWork.remove(wsId);
        }
        if (job != null) {
            Alignments logger = Alignments.getInstance();
            Objects.toString(wsId);
            logger.getClass();
            job.cancel(null);
        }
        // Backoff records are kept for work that needs rescheduling, so a later generation keeps
        // its original baseTime. Otherwise the record is dropped and the next schedule creates a
        // fresh one.
        if (!needsReschedule) {
            synchronized (lock) {
                this.trackedTimes.remove(wsId);
                return;
            }
        }
    }

    @Override
    public final boolean needsReschedule() {
        return false;
    }

    static {
        Alignments.toWorkerTag("GreedyScheduler");
    }
}
