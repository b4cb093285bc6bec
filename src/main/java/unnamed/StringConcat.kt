// Java interop bridge: StringConcat is the build's string-concatenation helper (prefix + value, as javac's
// StringConcatFactory would join them).
package unnamed

object StringConcat {
    @JvmStatic fun concat(prefix: String?, value: Any?): String = prefix + value
}
