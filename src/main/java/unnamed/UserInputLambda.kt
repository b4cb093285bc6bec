/*
 * Dispatches target on the channel with the UserInput dispatcher type.
 */
package unnamed

class UserInputLambda(
    private val flow: InputChannel,
    private val target: InputTarget
) {

    suspend operator fun invoke() {
        flow.dispatch(DispatcherType.UserInput, target)
    }
}
