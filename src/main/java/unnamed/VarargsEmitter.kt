package unnamed

class VarargsEmitter(
    private val collector: Collector2,
    private val arguments: Array<LocaleValue>,
) {

    suspend fun emit() {
        // Emit the first argument that differs from the default value, or the default itself.
        val source = DefaultSingleton.instance
        // The comparison uses equals, not identity. An empty array emits the default.
        val firstNonSource = arguments.firstOrNull { it != source }
        collector.emit(firstNonSource ?: source)
    }
}
