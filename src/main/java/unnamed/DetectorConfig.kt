package unnamed

/** Engine settings of one detector, recorded with each inference metrics sample. */
data class DetectorConfig(
    @JvmField val engine: String,
    @JvmField val useGpu: Boolean?,
    @JvmField val threads: Int?,
    @JvmField val precision: String?,
    @JvmField val forward: String?,
    @JvmField val delegate: String?
)
