package unnamed

import timber.log.Timber

/** The app-wide logger. The fields are the names under which the code reaches this one logger. */
object AppLogger : Logger2() {
    @JvmField val logger: Logger2 = this
    @JvmField val instance: Logger2 = this
    @JvmField val log: Logger2 = this
    @JvmField val tree: Logger2 = this
    @JvmField val a: Logger2 = this
    @JvmField val shared: Logger2 = this

    /** The trees planted in Timber. */
    val trees: List<Timber.Tree>
        get() = Timber.forest()

    fun plant(tree: Timber.Tree) = Timber.plant(tree)
}
