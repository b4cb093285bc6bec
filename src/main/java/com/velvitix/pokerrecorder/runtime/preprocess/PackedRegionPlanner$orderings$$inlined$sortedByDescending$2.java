/*
 * Sorts ScaledTile values with the largest maximum side first by swapping the arguments passed to
 * compareValues. Tiles with equal sides compare as 0.
 */
package com.velvitix.pokerrecorder.runtime.preprocess;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;


public final class PackedRegionPlanner$orderings$$inlined$sortedByDescending$2<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      return ComparisonsKt.compareValues(((PackedRegionPlanner.ScaledTile)second).getMaxSide(), ((PackedRegionPlanner.ScaledTile)first).getMaxSide());
   }
}
