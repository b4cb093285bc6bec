package unnamed

/** Cards after a special-card classifier pass, with the scan statistics. */
data class ClassifyResult(@JvmField val cards: List<*>, @JvmField val stats: SpecialCardScanStats)
