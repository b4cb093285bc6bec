/*
 * Carries out the atomic node and owner operations through five reflection-based field updaters
 * given by the caller, one for each field it touches. Thread and next links are written with
 * lazySet, and the waiter, value and node fields change only by compare-and-set. Each
 * compare-and-set method retries for as long as the field still holds the expected value, so a
 * compareAndSet that fails while the value still matches is retried rather than reported. It
 * returns false only once some other value is seen in the field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicNodeUpdater extends AtomicNodeBase {

    public final AtomicReferenceFieldUpdater threadUpdater;

    public final AtomicReferenceFieldUpdater nextUpdater;

    public final AtomicReferenceFieldUpdater nodesUpdater;

    public final AtomicReferenceFieldUpdater waitersUpdater;

    public final AtomicReferenceFieldUpdater valueUpdater;

    public AtomicNodeUpdater(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater nodesUpdater, AtomicReferenceFieldUpdater waitersUpdater,
            AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.nodesUpdater = nodesUpdater;
        this.waitersUpdater = waitersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void setNext(Node node, Node next) {
        // lazySet is an ordered write that other threads may not see at once, which is cheaper
        // than a volatile set.
        this.nextUpdater.lazySet(node, next);
    }

    @Override
    public final void setThread(Node node, Thread thread) {
        this.threadUpdater.lazySet(node, thread);
    }

    @Override
    public final boolean casWaiter(Owner2 owner2, Waiter old, Waiter waiter) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.waitersUpdater;
            // The updater is read again on each pass, but it is a final field, so the same updater
            // is used every time.
            if (updater.compareAndSet(owner2, old, waiter)) {
                return true;
            }
        } while (updater.get(owner2) == old);
        return false;
    }

    @Override
    public final boolean casOwner(Owner2 owner2, Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.valueUpdater;
            if (updater.compareAndSet(owner2, expect, update)) {
                return true;
            }
        } while (updater.get(owner2) == expect);
        // Reaching false means another thread put a different value into the field first.
        return false;
    }

    @Override
    public final boolean casNode(Owner2 owner2, Node expect, Node update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = this.nodesUpdater;
            if (updater.compareAndSet(owner2, expect, update)) {
                return true;
            }
        } while (updater.get(owner2) == expect);
        return false;
    }
}
