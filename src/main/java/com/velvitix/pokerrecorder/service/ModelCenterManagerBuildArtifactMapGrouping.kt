package com.velvitix.pokerrecorder.service

/**
 * Groups artifact names by the names themselves.
 */
class ModelCenterManagerBuildArtifactMapGrouping(
    private val groupingSource: Iterable<String>
) : Grouping<String, String> {

    /**
     * Identity key, so each distinct name forms its own group. eachCount() then gives the number
     * of occurrences.
     */
    override fun keyOf(_x: String): String = _x

    override fun sourceIterator(): Iterator<String> = groupingSource.iterator()
}
