package com.velvitix.pokerrecorder.service;

import unnamed.QD;
import unnamed.f00;

/**
 * Where a model artifact comes from: fetched remotely or bundled.
 */
public enum ModelArtifactSourceKind {
   REMOTE,
   BUNDLED;

   private static final QD $ENTRIES = f00.u(values());

   public static QD getEntries() {
      return $ENTRIES;
   }
}
