/*
 * Focus node that runs a scoped block for given coordinates and a state action. perform hands a
 * ScopedCollector and a ScopeBlockCoroutine to CoroutineScopeUtils.runInScope and returns the
 * suspension marker or Unit; resolveIfReady gives bounds only once attached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ScopeBlockExecutor : FocusNode(), SuspendAction, DataHolderListener {

    var holder: ConfigState? = null
    var attached: Boolean = false

    public override fun isSkippable(): Boolean = false

    override fun onEvent(event: PackedPosition) {
        // Set on the first event and never cleared here; resolveIfReady returns null until then.
        attached = true
    }

    public override fun perform(m: NodeCoordinates?, v: StateAction, impl: ContinuationImpl?): Any? {
        val pg: ScopeBlockExecutor = this
        val block = ScopedCollector(pg, m, v, 0)
        val result = CoroutineScopeUtils.runInScope(ScopeBlockCoroutine(pg, m, v, block, null), impl)
        return if (result === COROUTINE_SUSPENDED) result else Unit
    }

    companion object {
        @JvmStatic
        fun resolveIfReady(pg: ScopeBlockExecutor, m: NodeCoordinates, v: StateAction): Bounds? {
            if (!pg.isAttached || !pg.attached) return null
            val m1: NodeCoordinates = AtomicNodeBase.next(pg)
            val mru: NodeCoordinates? = if (m.ownerNode().isAttached) m else null
            // The bounds from v are shifted by the top-left of m's bounds in m1; a detached m
            // gives null.
            return if (mru == null) null else (v.invoke() as Bounds?)?.translate(m1.boundsOf(mru, false).topLeft())
        }
    }
}
