package unnamed

/** Key of a stored floating-window card order: the game mode string it belongs to. */
data class LayoutKey(@JvmField val gameMode: String)
