/*
 * Animates the tracker's registry value to 0f using the given spec.
 */
package unnamed

private suspend fun GestureTracker.animateFloat(
    spec: RequestKey
){
    registry.animateTo(0f, spec)
}
