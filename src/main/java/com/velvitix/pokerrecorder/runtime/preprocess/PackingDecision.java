package com.velvitix.pokerrecorder.runtime.preprocess;

import unnamed.QD;
import unnamed.f00;

public enum PackingDecision {
   PACKED,
   UPGRADE_TO_640,
   FULL_FRAME_FALLBACK;

   private static final QD entries;

   static {
      PackingDecision[] decisions = values();
      // Built once at class load from values(); getEntries returns this same instance on every
      // call.
      entries = f00.u(decisions);
   }

   public static QD getEntries() {
      return entries;
   }
}
