/*
 * Runs action in a new scope while holding the lock, and unlocks even when it throws.
 */
package unnamed

private suspend fun SuspendingLock.lockedBlock(
    action: LockedAction
){
        lock()
        try {
            CoroutineScopeUtils.runInScope {
                action.execute()
            }
        } finally {
            unlock(null)
        }
}
