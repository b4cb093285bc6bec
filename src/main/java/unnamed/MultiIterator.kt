/*
 * Provides one mutable iterator for four kinds of source. The constructor picks the kind and
 * records it in kind. item holds either the underlying iterator or the last produced value, and
 * index holds that kind's position state. Kind 0 gets its first value from a callback, then gets
 * each later value by passing the previous one to owner, and stops at null. Kinds 1 and 2 delegate
 * to coroutine-built iterators and can remove elements. Kind 3 walks a sequence between startIndex
 * and endIndex.
 */
package unnamed

public class MultiIterator : MutableIterator<Any?> {
    var index: Int
    var item: Any?
    val source: Any
    val kind: Int

    constructor(source: SequenceSource) {
        this.source = source
        this.kind = 3
        this.index = 0
        this.item = source.sequence.iterator()
    }

    constructor(source: ScatterSetAdapter) {
        this.source = source
        this.kind = 1
        // index starts at -1, which remove() treats as having nothing to remove.
        this.index = -1
        this.item = CoroutineUtils.buildIterator(SetIteratorBody(source, this, null))
    }

    constructor(source: FlowIteratorSource) {
        this.source = source
        this.kind = 2
        this.index = -1
        this.item = CoroutineUtils.buildIterator(SourceIteratorBody(source, this, null))
    }

    constructor(source: KindIterable) {
        this.source = source
        this.kind = 0
        // For kind 0, -2 means no value has been produced yet, so advance() calls payload; -1
        // means the last value was consumed; 0 means the chain ended; 1 means item holds an
        // unconsumed value.
        this.index = -2
        this.item = null
    }

    fun advance() {
        val it = source as KindIterable
        val r = if (index == -2) {
            (it.payload as Callback).invoke()
        } else {
            // item is non-null here, because index becomes -1 only after next() returns a value
            // that advance() found to be non-null.
            it.owner.invoke(item!!)
        }
        this.item = r
        this.index = if (r == null) 0 else 1
    }

    public override operator fun hasNext(): Boolean = when (kind) {
        0 -> {
            if (index < 0) advance()
            index == 1
        }
        1, 2 -> (item as NativeIterator).hasNext()
        else -> {
            val source = source as SequenceSource
            val iterator = item as Iterator<*>
            // Elements before startIndex are skipped lazily on the first call; for example,
            // startIndex 2 discards two elements, and endIndex 5 then allows three more.
            while (index < source.startIndex && iterator.hasNext()) {
                iterator.next()
                index++
            }
            index < source.endIndex && iterator.hasNext()
        }
    }

    public override operator fun next(): Any? = when (kind) {
        0 -> {
            if (index < 0) advance()
            // Once the chain returns null, index stays 0, so every later call to next() throws.
            if (index == 0) throw NoSuchElementException()
            val t = item
            index = -1
            t
        }
        1, 2 -> (item as NativeIterator).next()
        else -> {
            val source = source as SequenceSource
            val iterator = item as Iterator<*>
            while (index < source.startIndex && iterator.hasNext()) {
                iterator.next()
                index++
            }
            if (index >= source.endIndex) throw NoSuchElementException()
            index++
            iterator.next()
        }
    }

    /**
     * Kinds 0 and 3 fall through to the else branch and throw.
     */
    public override fun remove() {
        when (kind) {
            1 -> {
                if (index != -1) {
                    val source = source as ScatterSetAdapter
                    source.target.removeAt(index)
                    index = -1
                }
            }
            2 -> {
                if (index != -1) {
                    val source = source as FlowIteratorSource
                    source.target.removeElementAt(index)
                    index = -1
                }
            }
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
