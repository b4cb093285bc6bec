/*
 * Adds a tie-breaker to another comparator, so its result is used unless it returns 0. Ties are
 * then ordered by ascending layout-bounds area.
 */
package com.velvitix.pokerrecorder.runtime.preprocess;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;


public final class PackedRegionPlanner$layoutAtRatio$$inlined$thenBy$1<T> implements Comparator {
   final Comparator $this_thenBy;

   /**
    * The wrapped comparator is the primary key; area is consulted only when it reports equality.
    */
   public PackedRegionPlanner$layoutAtRatio$$inlined$thenBy$1(Comparator comparator) {
      this.$this_thenBy = comparator;
   }

   @Override
   public final int compare(Object first, Object second) {
      int result = this.$this_thenBy.compare(first, second);
      if (result != 0) {
         return result;
      } else {
         // Attempts without bounds sort last
         IntBox layoutBounds = ((PackedRegionPlanner.LayoutAttempt)first).getLayoutBounds();
         Integer secondArea;
         int area;
         if (layoutBounds != null) {
            area = layoutBounds.getArea();
         } else {
            // Missing bounds stand in as Integer.MAX_VALUE, so area 400 against null compares 400
            // with MAX_VALUE and puts the bounded attempt first. Two attempts without bounds
            // compare equal, as does a null against a real area of MAX_VALUE.
            area = Integer.MAX_VALUE;
         }

         Integer firstArea = area;
         layoutBounds = ((PackedRegionPlanner.LayoutAttempt)second).getLayoutBounds();
         if (layoutBounds != null) {
            secondArea = layoutBounds.getArea();
         } else {
            secondArea = Integer.MAX_VALUE;
         }

         return ComparisonsKt.compareValues(firstArea, secondArea);
      }
   }
}
