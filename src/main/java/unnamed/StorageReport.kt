package unnamed

/** Outcome of one diagnostic spool clean-up: sizes before and after, the segments removed, the room asked for. */
data class StorageReport(
    @JvmField val before: Long,
    @JvmField val used: Long,
    @JvmField val deleted: List<String>,
    @JvmField val reserve: Long
) {
    /** True when the spool plus the room asked for is beyond the 2 GiB spool limit. */
    val isOverLimit: Boolean
        get() = used + reserve > LIMIT_BYTES

    private companion object {
        const val LIMIT_BYTES = 2L * 1024 * 1024 * 1024
    }
}
