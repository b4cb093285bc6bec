package unnamed

/** Whether captured frames should currently have the app's floating window masked out. */
object FloatingMaskState {
    @Volatile
    var current: Boolean = false
}
