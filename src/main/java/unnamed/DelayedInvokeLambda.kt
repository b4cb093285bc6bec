/*
 * Waits delayMillis, then runs action, and does nothing when enabled is false.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun delayedInvoke(
    enabled: Boolean,
    delayMillis: Long,
    action: () -> Unit
){
    if(enabled){
        delay(delayMillis)
        action()
    }
    
}
