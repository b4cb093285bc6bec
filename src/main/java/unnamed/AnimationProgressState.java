/*
 * Holds the progress of one animation run as public fields that callers read and write directly.
 * toString renders every field as one readable line for debugging.
 */
package unnamed;

public final class AnimationProgressState {
    public long animationSpecDuration;
    public DG0 animationSpec;
    public boolean isComplete;
    public float value;
    public U9 initialVelocity;
    public long durationNanos;
    /**
     * start is built from new U9(0.0F) and, being final, keeps that same reference for the life of
     * the object.
     */
    public final U9 start = new U9(0.0F);
    public long progressNanos;

    /**
     * Copies each field to a local and then appends them in a fixed order, progress nanos first
     * and animationSpecDuration last, as comma-separated label and value pairs.
     */
    @Override
    public final String toString() {
        long progress = this.progressNanos;
        DG0 spec = this.animationSpec;
        boolean complete = this.isComplete;
        float current = this.value;
        U9 startValue = this.start;
        U9 velocity = this.initialVelocity;
        long duration = this.durationNanos;
        long specDuration = this.animationSpecDuration;
        StringBuilder sb = new StringBuilder();
        sb.append("progress nanos: ");
        sb.append(progress);
        sb.append(", animationSpec: ");
        sb.append(spec);
        sb.append(", isComplete: ");
        sb.append(complete);
        sb.append(", value: ");
        sb.append(current);
        sb.append(", start: ");
        sb.append(startValue);
        sb.append(", initialVelocity: ");
        sb.append(velocity);
        sb.append(", durationNanos: ");
        sb.append(duration);
        sb.append(", animationSpecDuration: ");
        sb.append(specDuration);
        return sb.toString();
    }
}
