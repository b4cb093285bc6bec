/*
 * Orders LayoutAttempt values by ascending compact score through compareValues, which ranks a null
 * score before any value.
 */
package com.velvitix.pokerrecorder.runtime.preprocess;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;


public final class PackedRegionPlanner$layoutAtRatio$$inlined$compareBy$1<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((PackedRegionPlanner.LayoutAttempt)first).getCompactScore(), ((PackedRegionPlanner.LayoutAttempt)second).getCompactScore());
   }
}
