/*
 * Ignores the resumed result and calls ActivityStateMachine.process on its target with null.
 */
package unnamed

class BContinuationWrapper(private val target: ActivityStateMachine) {
    suspend operator fun invoke(result: Any?): Any? {
        return ActivityStateMachine.process(target, null);
    }
}
