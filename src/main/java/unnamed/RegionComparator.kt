package unnamed

/** Orders card regions by descending confidence, so overlap removal keeps the stronger hit. */
class RegionComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int =
        (b as CardRegion).confidence.compareTo((a as CardRegion).confidence)
}
