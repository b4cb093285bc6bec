/*
 * Lists three packing outcomes; entries is built once from values() at class initialization and
 * returned by getEntries in declaration order.
 */
package com.velvitix.pokerrecorder.runtime.preprocess;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;


public enum PackingDecision {
   PACKED,
   UPGRADE_TO_640,
   FULL_FRAME_FALLBACK;

   private static final EnumEntries entries;

   static {
      PackingDecision[] decisions = values();
      entries = EnumEntriesKt.enumEntries(decisions);
   }

   public static EnumEntries getEntries() {
      return entries;
   }
}
