/*
 * Measure result for a paged layout. It forwards size, placement, rulers and alignment lines to a
 * wrapped delegate and carries page data for in-place scrolling. scrollBy returns a new layout
 * shifted by deltaX, or null when the shift cannot be applied in place: several children, no
 * pages, a missing anchor, or an offset or fraction that would leave its allowed range. A
 * successful scroll passes every page, head item and tail item to applyScrollDelta, then builds
 * the new layout around the same lists and delegate.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class CarouselPageLayout implements StatefulSource {
   /**
    * Declared as Object but always holding a List: both constructors pass a List, and scrollBy
    * casts it back.
    */
   public final Object items;
   public final int itemCount;
   public final int visibleCount;
   public final int startIndex;
   public final ScrollOrientation orientation;
   public final int leadingSpace;
   public final int trailingSpace;
   public final MeasuredPage leadingAnchor;
   public final MeasuredPage trailingAnchor;
   public final float offsetFraction;
   public final int scrollOffset;
   public final boolean isDecelerating;
   public final StatePolicy measureResult;
   public final StatefulSource delegate;
   public final boolean hasMultipleChildren;
   public final List headItems;
   public final List tailItems;
   public final CoroutineScope arrangement;

   public CarouselPageLayout(List items, int pageCount, int visibleCount, int startIndex, ScrollOrientation orientation, int leadingSpace, int trailingSpace, MeasuredPage leadingAnchor, MeasuredPage trailingAnchor, float offsetFraction, int scrollOffset, boolean isDecelerating, StatePolicy measureResult, StatefulSource delegate, boolean hasMultipleChildren, List headItems, List tailItems, CoroutineScope arrangement) {
      super();
      this.items = items;
      this.itemCount = pageCount;
      this.visibleCount = visibleCount;
      this.startIndex = startIndex;
      this.orientation = orientation;
      this.leadingSpace = leadingSpace;
      this.trailingSpace = trailingSpace;
      this.leadingAnchor = leadingAnchor;
      this.trailingAnchor = trailingAnchor;
      this.offsetFraction = offsetFraction;
      this.scrollOffset = scrollOffset;
      this.isDecelerating = isDecelerating;
      this.measureResult = measureResult;
      this.delegate = delegate;
      this.hasMultipleChildren = hasMultipleChildren;
      this.headItems = headItems;
      this.tailItems = tailItems;
      this.arrangement = arrangement;
   }

   public CarouselPageLayout(int pageCount, int visibleCount, int startIndex, int leadingSpace, int trailingSpace, StatePolicy measureResult, StatefulSource delegate, CoroutineScope arrangement) {
      // This constructor uses empty page lists and no anchors, so scrollBy on a layout built this
      // way always returns null.
      this(CollectionsKt.EMPTY, pageCount, visibleCount, startIndex, ScrollOrientation.Horizontal, leadingSpace, trailingSpace, null, null, 0.0F, 0, false, measureResult, delegate, false, CollectionsKt.EMPTY, CollectionsKt.EMPTY, arrangement);
   }

   @Override
   public final int getHeight() {
      return this.delegate.getHeight();
   }

   @Override
   public final int getWidth() {
      return this.delegate.getWidth();
   }

   @Override
   public final void placeChildren() {
      this.delegate.placeChildren();
   }

   @Override
   public final Function1 getRulers() {
      return this.delegate.getRulers();
   }

   @Override
   public final Map getAlignmentLines() {
      return this.delegate.getAlignmentLines();
   }

   public final CarouselPageLayout scrollBy(int deltaX) {
      // Sum of itemCount and visibleCount. It bounds the new scroll offset and scales deltaX into
      // a fraction.
      int pageSpan = this.itemCount + this.visibleCount;
      if (this.hasMultipleChildren) {
         return null;
      } else {
         List pages = (List) this.items;
         if (pages.isEmpty()) {
            return null;
         } else if (this.leadingAnchor == null) {
            return null;
         } else {
            // Scrolling by deltaX moves the offset in the opposite direction, and the result must
            // stay in [0, pageSpan).
            int newScrollOffset = this.scrollOffset - deltaX;
            if (newScrollOffset >= 0 && newScrollOffset < pageSpan) {
               float deltaFraction;
               if (pageSpan != 0) {
                  // Example: itemCount 3 and visibleCount 2 give pageSpan 5, so deltaX 1 is a 0.2
                  // shift. An offsetFraction of 0.1 becomes -0.1, still inside the open range
                  // (-0.5, 0.5) that is checked next.
                  deltaFraction = (float) deltaX / (float) pageSpan;
               } else {
                  deltaFraction = 0.0F;
               }

               float newOffsetFraction = this.offsetFraction - deltaFraction;
               // The fraction must stay strictly between -0.5 and 0.5. Reaching either bound
               // returns null, and so does a missing trailingAnchor.
               if (this.trailingAnchor != null && !(newOffsetFraction >= 0.5F) && !(newOffsetFraction <= -0.5F)) {
                  MeasuredPage firstPage = (MeasuredPage) CollectionUtils2.first(pages);
                  MeasuredPage lastPage = (MeasuredPage) CollectionUtils2.last(pages);
                  // The scroll must stay within the space left before the first or after the last page
                  if (deltaX < 0) {
                     if (Math.min(firstPage.offset + pageSpan - this.leadingSpace, lastPage.offset + pageSpan - this.trailingSpace) <= -deltaX) {
                        return null;
                     }
                  } else if (Math.min(this.leadingSpace - firstPage.offset, this.trailingSpace - lastPage.offset) <= deltaX) {
                     // A deltaX of 0 also lands in this branch and is rejected whenever
                     // leadingSpace - first.offset or trailingSpace - last.offset is 0 or less.
                     return null;
                  }

                  // Every check happens before this point, so a null result leaves all pages
                  // untouched.
                  int pageTotal = pages.size();

                  for (int index = 0; index < pageTotal; ++index) {
                     ((MeasuredPage) pages.get(index)).applyScrollDelta(deltaX);
                  }

                  List head = this.headItems;
                  int count = head.size();

                  int index;
                  for (index = 0; index < count; ++index) {
                     ((MeasuredPage) head.get(index)).applyScrollDelta(deltaX);
                  }

                  List tail = this.tailItems;
                  count = tail.size();

                  for (index = 0; index < count; ++index) {
                     ((MeasuredPage) tail.get(index)).applyScrollDelta(deltaX);
                  }

                  boolean movedForward = false;
                  if (deltaX > 0) {
                     movedForward = true;
                  }

                  boolean decelerating;
                  // The new layout is marked decelerating if this one already was, or if the
                  // scroll moved forward (deltaX > 0).
                  if (!this.isDecelerating && !movedForward) {
                     decelerating = false;
                  } else {
                     decelerating = true;
                  }

                  // The same lists and page objects are reused, so whatever applyScrollDelta
                  // changed is seen through both this layout and the returned one.
                  return new CarouselPageLayout(pages, this.itemCount, this.visibleCount, this.startIndex, this.orientation, this.leadingSpace, this.trailingSpace, this.leadingAnchor, this.trailingAnchor, newOffsetFraction, newScrollOffset, decelerating, this.measureResult, this.delegate, this.hasMultipleChildren, this.headItems, this.tailItems, this.arrangement);
               } else {
                  return null;
               }
            } else {
               return null;
            }
         }
      }
   }

   // Width in the high 32 bits, height in the low 32 bits
   public final long getSize() {
      StatefulSource delegate = this.delegate;
      // Height is masked to 32 bits so that a negative value cannot overwrite the width bits.
      return (long) delegate.getWidth() << 32 | delegate.getHeight() & 0xffffffffL;
   }
}
