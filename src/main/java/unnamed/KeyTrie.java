/*
 * Trie of nodes keyed by ints taken from a KeySequence. insert walks or creates one child for each
 * position from index to end, then stores the sequence as handler on the last node reached. For
 * example, insert(seq, 0, 2) follows keys a(0), a(1) and a(2) and sets handler three levels down.
 */
package unnamed;

import android.util.SparseArray;

public final class KeyTrie {

    public final SparseArray children;

    public KeySequence handler;

    public KeyTrie(int i) {
        this.children = new SparseArray(i);
    }

    public final void insert(final KeySequence sequence, final int index, final int end) {
        final SparseArray children = this.children;
        int key = sequence.a(index);

        KeyTrie child;
        if (children == null) {
            child = null;
        }
        else {
            child = (KeyTrie) children.get(key);
        }

        if (child == null) {
            child = new KeyTrie(1);
            children.put(sequence.a(index), child);
        }

        if (end > index) {
            child.insert(sequence, index + 1, end);
        } else {
            child.handler = sequence;
        }
    }
}
