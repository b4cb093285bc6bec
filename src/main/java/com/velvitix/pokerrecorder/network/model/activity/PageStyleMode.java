/*
 * Maps the strings "normal" and "activity" to a page style and back. getValue returns a constant's
 * string. The static fromValue delegates to the Companion, which walks values() in declaration
 * order and compares strings with an exact, case-sensitive match.
 */
package com.velvitix.pokerrecorder.network.model.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum PageStyleMode {
   NORMAL("normal"),
   ACTIVITY("activity");

   /**
    * Built once from values(), so getEntries hands every caller the same list in declaration
    * order.
    */
   private static final EnumEntries<PageStyleMode> ENTRIES = EnumEntriesKt.enumEntries(values());
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final String value;

   private PageStyleMode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }

   public static EnumEntries<PageStyleMode> getEntries() {
      return ENTRIES;
   }

   // Unknown or missing values fall back to NORMAL (see Companion.fromValue).
   public static PageStyleMode fromValue(String value) {
      return Companion.fromValue(value);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // Unknown or missing values fall back to NORMAL.
      public final PageStyleMode fromValue(String value) {
         // Intrinsics.areEqual accepts null, so a null input matches no constant, and "Normal" or
         // "ACTIVITY" also miss because case differs.
         for (PageStyleMode mode : PageStyleMode.values()) {
            if (Intrinsics.areEqual(mode.getValue(), value)) {
               return mode;
            }
         }

         return PageStyleMode.NORMAL;
      }
   }
}
