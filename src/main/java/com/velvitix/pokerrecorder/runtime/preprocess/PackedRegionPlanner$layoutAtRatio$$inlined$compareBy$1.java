package com.velvitix.pokerrecorder.runtime.preprocess;

import java.util.Comparator;

import unnamed.FR;

public final class PackedRegionPlanner$layoutAtRatio$$inlined$compareBy$1<T> implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      // Looks only at compact score, so attempts with equal scores compare as equal here.
      return FR.y(((PackedRegionPlanner.LayoutAttempt)first).getCompactScore(), ((PackedRegionPlanner.LayoutAttempt)second).getCompactScore());
   }
}
