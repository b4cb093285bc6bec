/*
 * Adds nothing to RecorderUiUtils and only gives it a final concrete type.
 */
package unnamed;

public final class DefaultLayerState extends RecorderUiUtils {
}
