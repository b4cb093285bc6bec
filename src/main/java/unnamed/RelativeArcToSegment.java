/*
 * Immutable path segment holding two ellipse radii, a theta angle, two arc flags and a start
 * offset pair. It has value equality over all seven fields and a toString labelled RelativeArcTo.
 */
package unnamed;

public final class RelativeArcToSegment extends PathSegment {
    public final float horizontalEllipseRadius;
    public final float verticalEllipseRadius;
    public final float theta;
    public final boolean isMoreThanHalf;
    public final boolean isPositiveArc;
    public final float arcStartDx;
    public final float arcStartDy;

    public RelativeArcToSegment(float horizontalEllipseRadius, float verticalEllipseRadius, float theta, boolean isMoreThanHalf, boolean isPositiveArc, float arcStartDx, float arcStartDy) {
        super(3);
        this.horizontalEllipseRadius = horizontalEllipseRadius;
        this.verticalEllipseRadius = verticalEllipseRadius;
        this.theta = theta;
        this.isMoreThanHalf = isMoreThanHalf;
        this.isPositiveArc = isPositiveArc;
        this.arcStartDx = arcStartDx;
        this.arcStartDy = arcStartDy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeArcToSegment)) {
         return false;
      } else {
         RelativeArcToSegment that = (RelativeArcToSegment) other;
         // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0,
         // consistent with Float.hashCode in hashCode.
         if (Float.compare(this.horizontalEllipseRadius, that.horizontalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.verticalEllipseRadius, that.verticalEllipseRadius) != 0) {
            return false;
         } else if (Float.compare(this.theta, that.theta) != 0) {
            return false;
         } else if (this.isMoreThanHalf != that.isMoreThanHalf) {
            return false;
         } else if (this.isPositiveArc != that.isPositiveArc) {
            return false;
         } else if (Float.compare(this.arcStartDx, that.arcStartDx) != 0) {
            return false;
         } else {
            return Float.compare(this.arcStartDy, that.arcStartDy) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starting from 0 makes the first step just the hash of horizontalEllipseRadius; each later
      // field folds in as result * 31 + hash.
      int result = 0;
      result = result * 31 + java.lang.Float.hashCode(this.horizontalEllipseRadius);
      result = result * 31 + java.lang.Float.hashCode(this.verticalEllipseRadius);
      result = result * 31 + java.lang.Float.hashCode(this.theta);
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
      result = result * 31 + (isMoreThanHalf ? 1231 : 1237);
      result = result * 31 + (isPositiveArc ? 1231 : 1237);
      result = result * 31 + java.lang.Float.hashCode(this.arcStartDx);
      result = result * 31 + java.lang.Float.hashCode(this.arcStartDy);
      return result;
   }

   @Override
   public final String toString() {
      // The label is RelativeArcTo rather than the class name, so log output will not match a
      // search for RelativeArcToSegment.
      return "RelativeArcTo(horizontalEllipseRadius=" + this.horizontalEllipseRadius + ", verticalEllipseRadius=" + this.verticalEllipseRadius + ", theta=" + this.theta + ", isMoreThanHalf=" + this.isMoreThanHalf + ", isPositiveArc=" + this.isPositiveArc + ", arcStartDx=" + this.arcStartDx + ", arcStartDy=" + this.arcStartDy + ")";
   }
}
