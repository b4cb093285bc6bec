/*
 * Syncs a player state manager and its timeline to a value and applies the speed. It may launch
 * slider syncing, then runs the animation and finishes the sync.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ValueSyncCoroutine(
   private val initialValue: Any?,
   private val newValue: Any?,
   private val stateManager: PlayerStateManager,
   private val timeline: TimelineController,
   private val speed: Float
) {
   suspend fun run(scope: CoroutineScope) {
      // When the values are equal and the current state already holds that value, the method
      // returns early and finishSync is not called.
      if (initialValue != newValue) {
         stateManager.endCurrentAnimation()
      } else {
         stateManager.pendingValue = null
         if (stateManager.currentState.value == initialValue) {
            return
         }
      }

      // The timeline restarts at time 0 with initialValue as its target only when the two values
      // differ.
      if (initialValue != newValue) {
         timeline.setTarget(initialValue)
         timeline.setTime(0L)
         stateManager.valueFlow.value = initialValue
         timeline.setSpeed(speed)
      }

      stateManager.applySpeed(speed)
      if (stateManager.playback.isReady()) {
         Coroutines2.launch(scope, null, null, SliderSyncBlock(stateManager, null), 3)
      } else {
         stateManager.lastTime = Long.MIN_VALUE
      }

      stateManager.runAnimation()
      stateManager.finishSync()
   }
}
