/*
 * Stores a new enabled flag on owner and then runs owner's callback if one is set. When switching
 * to disabled, owner's resource is cleared, but only if owner is active and not pending.
 */
package unnamed

class ChangeNotifyLambda(
    private val owner: ChangeOwner,
    private val enabled: Boolean
) {

    suspend operator fun invoke() {
        if (!enabled && !owner.pending && owner.active) {
            val resource = owner.resource
            if (resource != null) {
                resource.clear()
            }
        }
        owner.active = enabled
        val callback = owner.callback
        if (callback != null) {
            (callback as Callback).invoke()
        }
    }
}
