/*
 * Immutable bundle of one native preprocessing result with its config, preprocessed areas, scans
 * and color bootstrap data. It is compared and hashed over all six fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.runtime.preprocess.NativePreprocessConfig;
import com.velvitix.pokerrecorder.runtime.preprocess.NativePreprocessResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class PreprocessUpdate {
    public final NativePreprocessResult preprocessResult;
    public final NativePreprocessConfig config;
    public final Map areas;
    public final Map handScan;
    public final ArrayList specialAreaScan;
    public final LinkedHashMap colorBootstrap;

    public PreprocessUpdate(NativePreprocessResult result, NativePreprocessConfig config, Map preprocessedAreas, Map areaScan, ArrayList specialAreaScan, LinkedHashMap colorBootstrap) {
      // Only the result is null-checked. equals and hashCode dereference config and the four
      // collections directly, so those must be non-null too.
      Intrinsics.checkNotNullParameter(result, "result");
      this.preprocessResult = result;
      this.config = config;
      this.areas = preprocessedAreas;
      this.handScan = areaScan;
      this.specialAreaScan = specialAreaScan;
      this.colorBootstrap = colorBootstrap;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PreprocessUpdate)) {
         return false;
      } else {
         PreprocessUpdate that = (PreprocessUpdate) other;
         if (!Intrinsics.areEqual(this.preprocessResult, that.preprocessResult)) {
            return false;
         } else if (!this.config.equals(that.config)) {
            return false;
         } else if (!this.areas.equals(that.areas)) {
            return false;
         } else if (!this.handScan.equals(that.handScan)) {
            return false;
         } else if (!this.specialAreaScan.equals(that.specialAreaScan)) {
            return false;
         } else {
            // Maps, colorBootstrap included, compare by entries regardless of insertion order,
            // while specialAreaScan above was compared element by element in order.
            return this.colorBootstrap.equals(that.colorBootstrap);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each field folds in as result * 31 + hash, in the same order that equals compares them.
      int result = this.preprocessResult.hashCode();
      result = result * 31 + this.config.hashCode();
      result = result * 31 + this.areas.hashCode();
      result = result * 31 + this.handScan.hashCode();
      result = result * 31 + this.specialAreaScan.hashCode();
      result = result * 31 + this.colorBootstrap.hashCode();
      return result;
   }

   @Override
   public final String toString() {
      // The preprocessResult field is printed under the label result, which matches the
      // constructor parameter rather than the field name.
      return "PreprocessUpdate(result=" + this.preprocessResult + ", config=" + this.config + ", areas=" + this.areas + ", handScan=" + this.handScan + ", specialAreaScan=" + this.specialAreaScan + ", colorBootstrap=" + this.colorBootstrap + ")";
   }
}
