package unnamed

/** A remembered click handler that runs the caller's onClick; kind only tells call sites apart. */
class ClickAction(private val onClick: () -> Unit, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
