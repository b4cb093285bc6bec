package unnamed

/** kotlin.collections.toMutableList under the name the decompiled setters call it by. */
object ListTools {
    @JvmStatic fun toMutableList(list: Collection<Any?>): ArrayList<Any?> = ArrayList(list)
}
