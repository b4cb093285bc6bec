/*
 * Returns whatever Coroutines2.resumeStep gives for a null argument.
 */
package unnamed

class StepContinuation {
   suspend fun step(): Any? {
      return Coroutines2.resumeStep(null)
   }
}
