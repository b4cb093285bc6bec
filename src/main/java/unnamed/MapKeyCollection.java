/*
 * Presents the keys of a KeyStorage as a live Collection view. Reads, removals and clear go
 * straight to the storage, while add and addAll throw UnsupportedOperationException. Keys are read
 * by slot index through keyAt and found through indexOf, so the order of the elements follows the
 * storage's slot order.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeyCollection implements Collection {
  public final KeyStorage map;

  @Override
  public final Object[] toArray() {
    KeyStorageBase storage = this.map;
    int size = storage.size;
    Object[] result = new Object[size];
    for (int index = 0; index < size; index++) result[index] = storage.keyAt(index);
    return result;
  }

  @Override
  public final Object[] toArray(Object[] array) {
    KeyStorageBase storage = this.map;
    int size = storage.size;
    // A too-small array is replaced by a new one of the same component type. For example, a
    // two-slot String[] with three keys yields a new String[3].
    if (array.length < size)
      array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
    for (int index = 0; index < size; index++) array[index] = storage.keyAt(index);
    // As the Collection contract requires, the slot just past the last key is nulled when the
    // array is larger.
    if (array.length > size) array[size] = null;
    return array;
  }

  public MapKeyCollection(KeyStorage map) {
    this.map = map;
  }

  @Override
  public final boolean add(Object e) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean addAll(Collection elements) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final void clear() {
    this.map.clear();
  }

  @Override
  public final boolean contains(Object element) {
    return this.map.indexOf(element) >= 0;
  }

  @Override
  public final boolean containsAll(Collection elements) {
    for (Object element : elements) {
      if (!contains(element))
        return false;
    }
    return true;
  }

  @Override
  public final boolean isEmpty() {
    return this.map.isEmpty();
  }

  @Override
  public final Iterator iterator() {
    // Iteration is handed to a WeakIterator over the same storage.
    return new WeakIterator(this.map, 1);
  }

  @Override
  public final boolean remove(Object element) {
    KeyStorageBase storage = this.map;
    int index = storage.indexOf(element);
    if (index >= 0) storage.removeAt(index);
    // Only the slot that indexOf finds is removed, and the return value reports whether there was
    // one.
    return index >= 0;
  }

  @Override
  public final boolean removeAll(Collection elements) {
    boolean modified;
    KeyStorageBase storage = this.map;
    modified = false;
    int i = 0;
    // N shrinks with each removal, so the loop stops at the new end. Trace with keys [a,b,c] and
    // elements {a,b}: at i=0, a is removed, leaving [b,c] with N=2. i returns to 0 and b is
    // removed, leaving [c] with N=1. c is kept, then i=1 ends the loop.
    int N = storage.size;
    while (i < N) {
      if (elements.contains(storage.keyAt(i))) {
        storage.removeAt(i);
        // Step back so the entry shifted into slot i is checked too.
        i--;
        N--;
        modified = true;
      }
      i++;
    }
    return modified;
  }

  @Override
  public final boolean retainAll(Collection elements) {
    boolean modified;
    KeyStorageBase storage = this.map;
    modified = false;
    int i = 0;
    int N = storage.size;
    while (i < N) {
      if (!elements.contains(storage.keyAt(i))) {
        storage.removeAt(i);
        // Step back so the entry shifted into slot i is checked too.
        i--;
        N--;
        modified = true;
      }
      i++;
    }
    return modified;
  }

  @Override
  public final int size() {
    return this.map.size;
  }
}
