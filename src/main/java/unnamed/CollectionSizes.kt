@file:JvmName("CollectionUtils")
@file:JvmMultifileClass

package unnamed

/** The size of a collection, or the given default for any other iterable (a capacity hint for list building). */
fun sizeOrDefault(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
