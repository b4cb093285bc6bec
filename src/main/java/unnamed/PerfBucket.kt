/*
 * Groups one reporting window's inference counters and timings into mutable JVM fields, keyed by
 * windowStart.
 */
package unnamed

/** Inference timings of one engine configuration within one reporting window. */
class PerfBucket(@JvmField val windowStart: Long) {
    @JvmField var engineConfig: DetectorConfig? = null
    @JvmField var extraProps: Map<*, *> = emptyMap<Any?, Any?>()
    @JvmField var count = 0
    @JvmField var totalMs = 0L
    /**
     * minMs starts at Long.MAX_VALUE and maxMs at 0, so a min or max comparison against the first
     * sample takes that sample.
     */
    @JvmField var minMs = Long.MAX_VALUE
    @JvmField var maxMs = 0L
    @JvmField val samples = ArrayList<Long>()
    @JvmField var zeroCount = 0
    @JvmField var nonzeroCount = 0
    @JvmField var detectionsCount = 0
    @JvmField var lastUpdated = 0L
}
