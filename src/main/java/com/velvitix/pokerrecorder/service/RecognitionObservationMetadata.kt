/*
 * Records which screen areas a recognition call observed and flattens that into a map for Lua;
 * companion factories build the legacy, all-areas, listed-areas and no-areas cases.
 */
package com.velvitix.pokerrecorder.service

/**
 * 描述本次识别调用观测了哪些区域。
 */
data class RecognitionObservationMetadata(
    val observedAreaTypes: Set<String>? = null,
    val observedAllAreas: Boolean = false,
    val source: String? = null,
    val dynamicShowCardGeneration: Long? = null
) {
    /**
     * Keys keep insertion order; legacy metadata, with no flag, set or source, yields an empty
     * map.
     */
    fun toLuaObservationMap(): Map<String, Any> {
        val result = linkedMapOf<String, Any>()
        if (observedAllAreas) {
            result["observed_areas_all"] = true
        }
        // A non-null set overrides the all flag, so observed_areas_all ends false if both are set;
        // e.g. {"board"} gives observed_area_types [board] and observed_areas {board=true}.
        observedAreaTypes?.let { types ->
            val keys = types.toList()
            result["observed_areas_all"] = false
            result["observed_area_types"] = keys
            result["observed_areas"] = keys.associateWith { true }
        }
        // A blank source is left out.
        if (!source.isNullOrBlank()) {
            result["observation_source"] = source
        }
        return result
    }

    companion object {
        fun legacy(): RecognitionObservationMetadata = RecognitionObservationMetadata()

        fun allAreas(source: String): RecognitionObservationMetadata {
            return RecognitionObservationMetadata(
                observedAllAreas = true,
                source = source
            )
        }

        fun areas(areaTypes: Set<String>, source: String): RecognitionObservationMetadata {
            return RecognitionObservationMetadata(
                observedAreaTypes = areaTypes,
                source = source
            )
        }

        /**
         * Unlike legacy's null set, an empty set still writes observed_areas_all=false with an
         * empty list and map.
         */
        fun noAreas(source: String): RecognitionObservationMetadata {
            return RecognitionObservationMetadata(
                observedAreaTypes = emptySet(),
                source = source
            )
        }
    }
}
