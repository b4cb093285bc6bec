/*
 * Returns the processor's animate result for the arguments null, 0.0f and null.
 */
package unnamed

class ContinuationRelay(private val processor: FloatAnimator) {
   suspend fun relay(): Any? {
      return processor.animate(null, 0.0f, null)
   }
}
