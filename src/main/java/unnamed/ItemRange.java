/*
 * Immutable value tying an item to start and end offsets and a tag; the constructor rejects a
 * start greater than end through Requirements.fail. equals compares all four fields, and hashCode
 * combines the same four, so the two agree.
 */
package unnamed;

public final class ItemRange {
   public final Object item;
   public final int start;
   public final int end;
   public final String tag;

   /**
    * The tag defaults to the empty string.
    */
   public ItemRange(int start, int end, Object item) {
      this("", start, end, item);
   }

   public ItemRange(String tag, int start, int end, Object item) {
      this.item = item;
      this.start = start;
      this.end = end;
      this.tag = tag;
      if (!(start <= end)) {
         Requirements.fail("Reversed range is not supported");
      }
   }

   /**
    * Builds a copy keeping start and tag: mask bit 1 keeps the old item, otherwise style becomes
    * the item, and bit 4 keeps the old end, otherwise the given end is used; e.g. mask 5 copies
    * both, and mask 0 takes style and end. The range check still runs on the result.
    */
   public static ItemRange copyWith(ItemRange itemRange, RangeStyle style, int end, int mask) {
      Object item = (mask & 1) != 0 ? itemRange.item : style;
      int start = itemRange.start;
      if ((mask & 4) != 0) {
         end = itemRange.end;
      }

      String tag = itemRange.tag;
      return new ItemRange(tag, start, end, item);
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (!(obj instanceof ItemRange)) {
         return false;
      }
      ItemRange itemRange = (ItemRange) obj;
      if (!Checks.areEqual(this.item, itemRange.item)) {
         return false;
      }
      if (this.start != itemRange.start) {
         return false;
      }
      if (this.end != itemRange.end) {
         return false;
      }
      if (!Checks.areEqual(this.tag, itemRange.tag)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      Object obj = this.item;
      return this.tag.hashCode() + HashUtils.hashStep(this.end, HashUtils.hashStep(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("Range(item=");
      sb.append(this.item);
      sb.append(", start=");
      sb.append(this.start);
      sb.append(", end=");
      sb.append(this.end);
      sb.append(", tag=");
      return HashUtils.appendClosing(sb, this.tag, ')');
   }
}
