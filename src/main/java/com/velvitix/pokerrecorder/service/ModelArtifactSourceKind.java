/*
 * The two places a model artifact can come from, remote or bundled. `getEntries` returns the
 * constants in declaration order as a Kotlin `EnumEntries` list.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;


public enum ModelArtifactSourceKind {
   REMOTE,
   BUNDLED;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
