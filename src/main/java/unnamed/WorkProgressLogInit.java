/*
 * Loading this class calls RecordingTelemetry.s with "WorkProgressUpdater" once.
 */
package unnamed;

public final class WorkProgressLogInit {
    static {
        RecordingTelemetry.s("WorkProgressUpdater");
    }
}
