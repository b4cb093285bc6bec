package unnamed

import kotlinx.serialization.KSerializer

/** The serializer of [RuntimeBenchmark], as the diagnostic session snapshot's serializer reaches it. */
object RuntimeBenchmarkSerializer {
    @JvmField
    val instance: KSerializer<RuntimeBenchmark> = RuntimeBenchmark.serializer()
}
