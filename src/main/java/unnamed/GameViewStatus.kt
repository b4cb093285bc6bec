package unnamed

/** State of the game overlay windows held by GameViewManager.viewState. */
enum class GameViewStatus { IDLE }
