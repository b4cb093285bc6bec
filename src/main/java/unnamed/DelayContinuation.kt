/*
 * Calls ActivityIntents.delayFor with zero and null, and returns its result.
 */
package unnamed

class DelayContinuation {
    suspend operator fun invoke(): Any {
        val result = ActivityIntents.delayFor(0L, null);
        return result;
    }
}
