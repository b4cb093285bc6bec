/*
 * Immutable record of one recognized card: its raw label, confidence, bounds and class id, plus
 * optional source track, region, suit and area type strings. equals and hashCode cover all eight
 * fields and treat the four optional strings null-safely. toString lists the fields in declaration
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.service.PokerImageProcessor;
public final class RecognizedCardModel {
   public final String rawLabel;
   public final float confidence;
   public final PokerImageProcessor.Bounds bounds;
   public final int classId;
   public final String sourceTrackId;
   public final String sourceRegionId;
   public final String suit;
   public final String sourceAreaType;

    public RecognizedCardModel(String rawLabel, float confidence, PokerImageProcessor.Bounds bounds, int classId, String sourceTrackId, String sourceRegionId, String suit, String sourceAreaType) {
      // rawLabel and bounds are the only required fields; the four strings after classId may be
      // null.
      Intrinsics.checkNotNullParameter(rawLabel, "rawLabel");
      Intrinsics.checkNotNullParameter(bounds, "bounds");
      this.rawLabel = rawLabel;
      this.confidence = confidence;
      this.bounds = bounds;
      this.classId = classId;
      this.sourceTrackId = sourceTrackId;
      this.sourceRegionId = sourceRegionId;
      this.suit = suit;
      this.sourceAreaType = sourceAreaType;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RecognizedCardModel)) {
         return false;
      } else {
         RecognizedCardModel that = (RecognizedCardModel) other;
         if (!Intrinsics.areEqual(this.rawLabel, that.rawLabel)) {
            return false;
         } else if (Float.compare(this.confidence, that.confidence) != 0) {
            return false;
         } else if (!Intrinsics.areEqual(this.bounds, that.bounds)) {
            return false;
         } else if (this.classId != that.classId) {
            return false;
         } else if (!Intrinsics.areEqual(this.sourceTrackId, that.sourceTrackId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.sourceRegionId, that.sourceRegionId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suit, that.suit)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.sourceAreaType, that.sourceAreaType);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each step is result * 31 + field hash, taken in the same order as equals.
      int result = this.rawLabel.hashCode();
      // Float.hashCode pairs with the Float.compare check in equals, so NaN equals NaN and 0.0
      // differs from -0.0.
      result = result * 31 + java.lang.Float.hashCode(this.confidence);
      // Hashing and equality of bounds are whatever PokerImageProcessor.Bounds defines.
      result = result * 31 + this.bounds.hashCode();
      result = result * 31 + java.lang.Integer.hashCode(this.classId);
      String trackId = this.sourceTrackId;
      // A null optional string contributes 0, matching equals, which treats two nulls as equal.
      result = result * 31 + (trackId == null ? 0 : trackId.hashCode());
      String regionId = this.sourceRegionId;
      result = result * 31 + (regionId == null ? 0 : regionId.hashCode());
      String suit = this.suit;
      result = result * 31 + (suit == null ? 0 : suit.hashCode());
      String areaType = this.sourceAreaType;
      result = result * 31 + (areaType == null ? 0 : areaType.hashCode());
      return result;
   }

   @Override
   public final String toString() {
      return "RecognizedCardModel(rawLabel=" + this.rawLabel + ", confidence=" + this.confidence + ", bounds=" + this.bounds + ", classId=" + this.classId + ", sourceTrackId=" + this.sourceTrackId + ", sourceRegionId=" + this.sourceRegionId + ", suit=" + this.suit + ", sourceAreaType=" + this.sourceAreaType + ")";
   }
}
