package unnamed

/** The click lambda `{ onItemClick() }` remembered by the screens; id names the lambda R8 merged. */
class ItemClickLambda(@JvmField val captured: Any?, @JvmField val id: Int) : Function0<Unit> {
    override fun invoke() {
        (captured as Function0<*>).invoke()
    }
}
