/*
 * Process-wide switch for the MNN session group runtime. `getEnabled` returns true unless a test
 * override is set, in which case the override decides. The override field is volatile, so a value
 * set or reset on one thread is seen by readers on other threads.
 */
package com.velvitix.pokerrecorder.service;

public final class MnnSessionRuntimeGroupPolicy {
   public static final int $stable;
   public static final MnnSessionRuntimeGroupPolicy INSTANCE;
   private static volatile Boolean enabledOverrideForTests;

   static {
      MnnSessionRuntimeGroupPolicy instance = new MnnSessionRuntimeGroupPolicy();
      INSTANCE = instance;
      $stable = 8;
   }

   private MnnSessionRuntimeGroupPolicy() {
   }

   public final boolean getEnabled() {
      Boolean override = enabledOverrideForTests;
      boolean enabled;
      if (override != null) {
         enabled = override;
      } else {
         enabled = true;
      }

      return enabled;
   }

   public final void resetForTests() {
      enabledOverrideForTests = null;
   }

   public final void setEnabledForTests(boolean value) {
      enabledOverrideForTests = value;
   }
}
