/*
 * Bidirectional list iterator over a trie of nested arrays in which each leaf holds 32 items,
 * addressed by the low 5 bits of index. path keeps one array per level, with the root at 0 and the
 * current leaf at height - 1. next and previous read from that leaf and refill only the levels
 * whose boundary the step crossed.
 */
package unnamed

import java.util.NoSuchElementException

/** Walks the leaves of a trie of nested arrays, keeping the path from the root to the current leaf. */
class ImmutableListIterator(root: Array<Any?>, index: Int, size: Int, @JvmField var height: Int) :
    IndexedListIterator(index, size) {
    @JvmField var path: Array<Any?> = arrayOfNulls(height)
    /**
     * True when index equals size; path then points at the leaf of index - 1, so previous can read
     * it without refilling.
     */
    @JvmField var finishedAtEdge: Boolean = index == size

    init {
        this.path[0] = root
        fillPath(index - (if (this.finishedAtEdge) 1 else 0), 1)
    }

    fun current(): Any? {
        val leafIndex = index and 0x1f
        return (this.path[this.height - 1] as Array<Any?>)[leafIndex]
    }

    fun fillPath(position: Int, startLevel: Int) {
        var shift = (this.height - startLevel) * 5
        for (level in startLevel until this.height) {
            this.path[level] = (this.path[level - 1] as Array<Any?>)[TrieIndex.segmentAt(position, shift)]
            shift -= 5
        }
    }

    fun updatePath(segment: Int) {
        var shift = 0
        // Each segment equal to segment at successive 5-bit shifts marks one level whose boundary
        // was just crossed: 0 after a forward step, 31 after a backward one.
        while (TrieIndex.segmentAt(index, shift) == segment) {
            shift += 5
        }
        if (shift > 0) {
            val level = this.height - 1 - shift / 5
            this.fillPath(index, level + 1)
        }
    }

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val value = this.current()
        index++
        if (index == size) {
            finishedAtEdge = true
        } else {
            updatePath(0)
        }
        return value
    }

    override fun previous(): Any? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (finishedAtEdge) {
            finishedAtEdge = false
            return current()
        }
        updatePath(31)
        return current()
    }
}
