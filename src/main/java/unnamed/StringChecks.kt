// Java interop bridge: StringChecks is R8's merge of kotlin.jvm.internal.Intrinsics and kotlin.text.StringsKt statics;
// members forward to the real functions.
package unnamed

object StringChecks {
    @JvmStatic fun isBlank(value: CharSequence): Boolean = value.isBlank()
    @JvmStatic fun isBlankString(value: CharSequence): Boolean = value.isBlank()
}
