/*
 * Abstract base that serves three separate jobs through the same four fields: iterating an
 * EventPropertiesMap with modification checks and removal, reading shorts from a ByteBuffer within
 * a length bound, and storing a typed value as a view tag. Subclasses choose the job through what
 * they put in collection (a map, a ByteBuffer or a Class) and provide the tag getter, setter and
 * comparison. The constructor without arguments also creates SharedRegistry.instance with size 16
 * when it is still null.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

// Fields are shared between the iterator, buffer and view-tag uses of this class.
public abstract class TagIterator {
    public Object collection;
    public int index;
    public int expectedModCount;
    public int lastReturned;

    public TagIterator() {
        if(SharedRegistry.instance == null) {
            SharedRegistry.instance = new SharedRegistry(16);
        }
    }

    /**
     * When reading the buffer, expectedModCount is the readable length and lastReturned is the
     * base position, and any offset at or past the length reads as 0. For example, base 8 and
     * offset 4 read the short at index 12.
     */
    public int readShort(int offset) {
        if(offset < this.expectedModCount) {
            return ((ByteBuffer)this.collection).getShort(this.lastReturned + offset);
        }
        return 0;
    }

    public void checkForComodification() {
        if(((EventPropertiesMap)this.collection).modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public abstract Object getTagValue(View view);

    public abstract void setTagValue(View view, Object value);

    /**
     * Moves index past slots whose presence value is negative, stopping at the map length.
     */
    public void skipRemovedEntries() {
        int i;
        while((i = this.index) < ((EventPropertiesMap)this.collection).length && ((EventPropertiesMap)this.collection).presenceArray[i] < 0) {
            this.index = i + 1;
        }
    }

    /**
     * For view tags, lastReturned is the minimum SDK level, index is the tag key, collection is
     * the expected class and expectedModCount is the value passed to notifyContentChanged. On that
     * SDK level or newer, setTagValue handles the whole write.
     */
    public void setAccessibilityValue(View view, Object value) {
        if(Build.VERSION.SDK_INT >= this.lastReturned) {
            this.setTagValue(view, value);
            return;
        }

        Object current;
        if(Build.VERSION.SDK_INT >= this.lastReturned) {
            current = this.getTagValue(view);
        }
        else {
            current = view.getTag(this.index);
            if(!((Class)this.collection).isInstance(current)) {
                current = null;
            }
        }

        if(this.isSameValue(current, value)) {
            View.AccessibilityDelegate delegate = WindowTagCache.getAccessibilityDelegate(view);
            AccessibilityDelegateCompat compat = delegate == null ? null : (delegate instanceof DelegateWrapper ? ((DelegateWrapper)delegate).compat : new AccessibilityDelegateCompat(delegate));
            if(compat == null) {
                compat = new AccessibilityDelegateCompat();
            }

            WindowTagCache.setAccessibilityDelegate(view, compat);
            view.setTag(this.index, value);
            WindowTagCache.notifyContentChanged(view, this.expectedModCount);
        }
    }

    public abstract boolean isSameValue(Object first, Object second);

    public boolean hasNext() {
        return this.index < ((EventPropertiesMap)this.collection).length;
    }

    /**
     * Resets lastReturned to -1 so that a second remove without next throws, then adopts the map's
     * new modCount so this iterator's own removal does not fail checkForComodification.
     */
    public void remove() {
        this.checkForComodification();
        if(this.lastReturned == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }

        EventPropertiesMap map = (EventPropertiesMap)this.collection;
        map.ensureMutable();
        map.removeEntryAt(this.lastReturned);
        this.lastReturned = -1;
        this.expectedModCount = map.modCount;
    }

    public TagIterator(int i) {
    }
}
