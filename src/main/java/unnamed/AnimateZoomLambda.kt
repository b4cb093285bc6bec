/*
 * Moves a zoom level held in a pending queue to a target value, either by writing it at once or by
 * running an animation. The animation's entry strategy depends on which configured level the zoom
 * starts from. Nothing happens when the current value already equals the target.
 */
package unnamed

class AnimateZoomLambda(
    private val `$currentState`: PendingQueue,
    private val `$finalState`: Float,
    private val `$animated`: Boolean,
    private val `$config`: ZoomConfig,
    private val `$outStrategy`: ZoomStrategy
) : suspend TaskScope.() -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        // The queue's value state must be an observable state holding a FloatFormat, or these
        // casts throw.
        val currentZoomState = (this.`$currentState`.valueState as ObservableState<*>).value as FloatFormat
        if (!FloatFormat.isEqual(currentZoomState.value, this.`$finalState`)) {
            if (!this.`$animated`) {
                this.`$currentState`.updateValue(FloatFormat(this.`$finalState`))
            } else {
                val currentValue = ((this.`$currentState`.valueState as ObservableState<*>).value as FloatFormat).value
                // The entry strategy depends on the level the zoom currently rests on
                val inStrategy: ZoomStrategy? = when {
                    FloatFormat.isEqual(currentValue, this.`$config`.primaryValue) -> IdleAction(0L)
                    FloatFormat.isEqual(currentValue, this.`$config`.tertiaryValue) -> GoForwardAction()
                    FloatFormat.isEqual(currentValue, this.`$config`.secondaryValue) -> GoBackAction()
                    else -> null
                }
                ZoomAnimator.animate(
                    this.`$currentState`,
                    this.`$finalState`,
                    inStrategy,
                    this.`$outStrategy`
                )
            }
        }
    }
}
