package unnamed

/** One help-centre question: its title, its answer and whether the answer is shown. */
data class HelpItem(val title: String, val content: String, @JvmField val expanded: Boolean)
