/*
 * Implements a composition parent around the ComposerCore `g`, handing most work to
 * `g.parentContext` and answering the remaining queries from its constructor arguments and its own
 * state. The composition locals come from the snapshot state `f`. Observed scope sets are
 * collected in `d` through `k`, and pending composers in `e` through `l`. `o` removes one pending
 * composer's scope from every observed set and drops it from `e`, and `q` does the same for all
 * pending composers at once. `n` and `b` raise and lower `g.activeCount` as a pair.
 */
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import unnamed.ChildComposition
import unnamed.ComposableLambda4
import unnamed.ComposerCore
import unnamed.CompositionLocals
import unnamed.CompositionParent
import unnamed.ConfigLock
import unnamed.ContentReference
import unnamed.ContentState
import unnamed.DefaultLocals
import unnamed.StatePolicy

class a(
    @JvmField val g: ComposerCore,
    @JvmField val a: Int,
    @JvmField val b: Boolean,
    @JvmField val c: Boolean,
    configLock: ConfigLock,
) : CompositionParent() {

    /**
     * Returns the constructor flag `b`, as `e()` returns `c` and `g()` returns `a`; none of them
     * changes after construction.
     */
    override fun d(): Boolean = this.b

    override fun e(): Boolean = this.c

    /**
     * Reads through a Compose snapshot state, so a read inside a snapshot observer is recorded;
     * under referential equality, only a write of a different instance counts as a change.
     */
    override fun f(): CompositionLocals = f.value

    override fun g(): Int = this.a

    override fun a(
        parent: ChildComposition,
        event: ComposableLambda4,
    ) = this.g.parentContext.a(parent, event)

    override fun h(): CoroutineContext = this.g.parentContext.h()

    /**
     * Hands over `g`'s own `composerRef` first and the given `parent` second, as two separate
     * calls.
     */
    override fun i(parent: ChildComposition) {
        val c = g
        c.parentContext.i(c.composerRef)
        c.parentContext.i(parent)
    }

    override fun j(fc: ContentReference): ContentState {
        return this.g.parentContext.j(fc)
    }

    /**
     * Creates `d` on the first call; being a HashSet of sets, it keeps only one entry for sets
     * whose contents are equal.
     */
    override fun k(scopes: MutableSet<Any?>) {
        (this.d ?: HashSet<MutableSet<Any?>>().also { this.d = it }).add(scopes)
    }

    /**
     * A LinkedHashSet keeps pending composers in insertion order and ignores a repeated add.
     */
    override fun l(pending: ComposerCore) {
        this.e.add(pending)
    }

    @JvmField
    val f = ParcelableSnapshotMutableState(
        DefaultLocals.instance,
        StatePolicy.referentialEquality
    )
    /**
     * Stays null until the first `k` call, so `o` and `q` must handle its absence.
     */
    @JvmField
    var d: HashSet<MutableSet<Any?>>? = null
    @JvmField
    val e = LinkedHashSet<ComposerCore>()

    /**
     * Undoes one `n` call.
     */
    override fun b() {
        g.activeCount--
    }

    override fun m(parent: ChildComposition) = this.g.parentContext.m(parent)

    override fun c(): Boolean = g.parentContext.c()

    override fun n() {
        g.activeCount++
    }

    /**
     * When `d` is null, only the removal from `e` takes effect.
     */
    override fun o(pending: ComposerCore) {
        val scopes = this.d
        if (scopes != null) {
            val iter: Iterator<MutableSet<Any?>> = scopes.iterator()
            while (iter.hasNext()) {
                iter.next().remove(pending.scope)
            }
        }
        this.e.remove(pending)
    }

    override fun p(parent: ChildComposition) = this.g.parentContext.p(parent)

    // Removes the scope of every pending composer from all observed sets, then forgets the pending composers
    fun q() {
        val pendings = this.e
        // With no pending composers, nothing is touched.
        if (pendings.isNotEmpty()) {
            val scopes = this.d
            // Even when `d` is null, `e` is still cleared below. For example, with pending scopes
            // s1 and s2 and observed sets {s1, x} and {s2}, the sets become {x} and {}, and `e`
            // ends empty.
            if (scopes != null) {
                val composerIter: Iterator<ComposerCore> = pendings.iterator()
                while (composerIter.hasNext()) {
                    val composer: ComposerCore = composerIter.next()
                    val composerScope = composer.scope
                    val iter: Iterator<MutableSet<Any?>> = scopes.iterator()
                    while (iter.hasNext()) {
                        iter.next().remove(composerScope)
                    }
                }
            }
            pendings.clear()
        }
    }
}
