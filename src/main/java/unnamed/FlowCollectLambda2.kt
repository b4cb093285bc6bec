/*
 * Collects the source into the emitter through an EmitterCollector built with 1.
 */
package unnamed

internal suspend fun collectToEmitter(source: SourceFlow, emitter: Emitter) {
    source.collect(EmitterCollector(emitter, 1))
}
