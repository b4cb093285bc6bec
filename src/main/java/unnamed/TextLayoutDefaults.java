/*
 * Provides ALIGN_NORMAL as a shared static default for Android text Layout alignment, available
 * without creating an instance.
 */
package unnamed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;

public abstract class TextLayoutDefaults {
   public static final Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

   static {
      TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
   }
}
