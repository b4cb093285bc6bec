// Java interop bridge: StringUtils is R8's name for kotlin string helpers; concat2 is the two-string
// concatenation the compiler emits for a + b.
package unnamed

object StringUtils {
    @JvmStatic
    fun concat2(first: String?, second: String?): String = first + second

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun trim(text: String): CharSequence = text.trim()

    /** kotlin.text.isBlank(CharSequence). */
    @JvmStatic
    fun bb(text: CharSequence): Boolean = text.isBlank()

    /** kotlin.text.contains(CharSequence, CharSequence, ignoreCase). */
    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    /** The composite-key-hash update of an emitted layout node (see StringHelper.writeIntAndPair). */
    @JvmStatic
    fun writeIntAndPair(value: Int, composer: androidx.compose.runtime.Composer, tag: Int, updater: Function2<*, *, *>) =
        StringHelper.writeIntAndPair(value, composer, tag, updater)
}
