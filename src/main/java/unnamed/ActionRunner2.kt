package unnamed

/** The click lambdas `{ onClick() }` of several screens, merged into one class; id names the lambda. */
class ActionRunner2(@JvmField val captured: Any?, @JvmField val id: Int) : Function0<Unit> {
    override fun invoke() {
        (captured as Function0<*>).invoke()
    }
}
