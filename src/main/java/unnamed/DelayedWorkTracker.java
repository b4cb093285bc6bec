/*
 * Stores a scheduler, two collaborators and a fresh HashMap of pending tasks per instance, and
 * does nothing else with them. Loading the class also passes its name to
 * RecordingTelemetry.toWorkerTag and discards the result.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    public static final int $stable;

    public final GreedyScheduler scheduler;
    public final ObjectWrapper clock;
    public final Clock logger;
    public final HashMap pendingTasks;

    static {
        $stable = 0;
        RecordingTelemetry.toWorkerTag("DelayedWorkTracker");
    }

    public DelayedWorkTracker(GreedyScheduler greedyScheduler, ObjectWrapper objectWrapper, Clock clock) {
        this.scheduler = greedyScheduler;
        this.clock = objectWrapper;
        this.logger = clock;
        this.pendingTasks = new HashMap();
    }
}
