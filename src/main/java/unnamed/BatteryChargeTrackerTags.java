/*
 * Loading the class builds a tag from "BatteryChrgTracker", checks it is non-null, then discards
 * it.
 */
package unnamed;

public abstract class BatteryChargeTrackerTags {
    public static final int VERSION = 0;

    static {
        Intrinsics.checkNotNullExpressionValue(RecordingTelemetry.toWorkerTag("BatteryChrgTracker"), "tagWithPrefix(\"BatteryChrgTracker\")");
    }
}
