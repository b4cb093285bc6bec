/*
 * Path segment for a horizontal move by an x offset, with equality and hashing based only on that
 * float.
 */
package unnamed;

public final class HorizontalToOffset extends PathSegment {
   public final float offsetX;

   public HorizontalToOffset(float offsetX) {
      super(3);
      this.offsetX = offsetX;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else {
         // Float.compare treats NaN as equal to NaN and treats 0.0 and -0.0 as different, which
         // keeps equals consistent with Float.hashCode.
         return !(obj instanceof HorizontalToOffset) ? false : Float.compare(this.offsetX, ((HorizontalToOffset) obj).offsetX) == 0;
      }
   }

   @Override
   public int hashCode() {
      return Float.hashCode(this.offsetX);
   }

   @Override
   public String toString() {
      return StringHelper.appendFloatChar(new StringBuilder("HorizontalTo(x="), this.offsetX, ')');
   }
}
