package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Floating-window card order of one game mode: the card labels in the order the user arranged them.
 * Stored per LayoutKey by UserPreferencesManager and serialized by OrderedLabelsSerializer.
 */
data class Holder(@JvmField val orderedLabels: List<String>) {

    /** Used by OrderedLabelsSerializer: bit 0 of [seen] is set when the required list was read. */
    @OptIn(ExperimentalSerializationApi::class)
    constructor(seen: Int, orderedLabels: List<String>?) :
        this(if (seen and 1 == 0 || orderedLabels == null) throw MissingFieldException("orderedLabels", "NH") else orderedLabels)

    /** A copy that lists each label once, as stored orders must. */
    fun a(): Holder = Holder(orderedLabels.distinct())

    companion object {
        @JvmField
        val serializers: Array<Lazy<KSerializer<*>>> = arrayOf(lazy { ListSerializer(String.serializer()) })
    }
}
