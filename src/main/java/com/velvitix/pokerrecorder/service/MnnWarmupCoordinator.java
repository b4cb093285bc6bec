/*
 * Process-wide gate that lets only one MNN warmup run at a time and remembers which cache keys
 * already finished. `tryStart` answers already completed for a recorded key, claims the single
 * running slot when it is free, and otherwise reports already running. A caller that got STARTED
 * must call `finish` with the same key to free the slot, and with `completed` true the key is
 * recorded. Null and blank keys share one keyless slot and are never recorded as completed. All
 * fields are read and written only while holding `lock`.
 */
package com.velvitix.pokerrecorder.service;

import kotlin.text.StringsKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashSet;
import java.util.Set;


public final class MnnWarmupCoordinator {
   public static final int $stable;
   public static final MnnWarmupCoordinator INSTANCE;
   private static final Object lock;
   private static final Set<String> completedWarmupKeys;
   private static String runningWarmupKey;
   private static boolean runningWithoutCacheKey;

   static {
      MnnWarmupCoordinator instance = new MnnWarmupCoordinator();
      INSTANCE = instance;
      lock = new Object();
      completedWarmupKeys = new LinkedHashSet<>();
      $stable = 8;
   }

   private MnnWarmupCoordinator() {
   }

   public final StartDecision tryStart(String warmupCacheKey) {
      String key = this.normalize(warmupCacheKey);
      StartDecision decision;
      synchronized(lock) {
         // The completed check comes first, so a finished key gets `ALREADY_COMPLETED` even while
         // another warmup holds the slot.
         if (key != null && completedWarmupKeys.contains(key)) {
            decision = StartDecision.ALREADY_COMPLETED;
         } else if (!runningWithoutCacheKey && runningWarmupKey == null) {
            if (key == null) {
               runningWithoutCacheKey = true;
            } else {
               runningWarmupKey = key;
            }

            decision = StartDecision.STARTED;
         } else {
            decision = StartDecision.ALREADY_RUNNING;
         }
      }

      return decision;
   }

   public final void finish(String warmupCacheKey, boolean completed) {
      String key = this.normalize(warmupCacheKey);
      synchronized(lock) {
         // A keyless finish clears the keyless flag. A keyed finish clears the slot only when its
         // key is the one running, so finishing "b" while "a" runs leaves "a" in place.
         if (key == null) {
            runningWithoutCacheKey = false;
         } else if (Intrinsics.areEqual(runningWarmupKey, key)) {
            runningWarmupKey = null;
         }

         // The key is recorded as completed even if it was not the one holding the slot.
         if (completed && key != null) {
            completedWarmupKeys.add(key);
         }
      }
   }

   /**
    * Records a key as completed without touching the running slot, so later `tryStart` calls for
    * it return `ALREADY_COMPLETED`.
    */
   public final void markCompleted(String warmupCacheKey) {
      String key = this.normalize(warmupCacheKey);
      if (key != null) {
         synchronized(lock) {
            completedWarmupKeys.add(key);
         }
      }
   }

   /**
    * After removal, `tryStart` for this key can return `STARTED` again once the slot is free.
    */
   public final void forgetCompleted(String warmupCacheKey) {
      String key = this.normalize(warmupCacheKey);
      if (key != null) {
         synchronized(lock) {
            completedWarmupKeys.remove(key);
         }
      }
   }

   public final void clearForTests() {
      synchronized(lock) {
         completedWarmupKeys.clear();
         runningWarmupKey = null;
         runningWithoutCacheKey = false;
      }
   }

   /**
    * Null keys, and keys for which isBlank is true, become null.
    */
   private final String normalize(String warmupCacheKey) {
      String normalized;
      // For example, "   " is treated like null, so it uses the keyless slot and is never stored.
      if (warmupCacheKey != null && !StringsKt.isBlank(warmupCacheKey)) {
         normalized = warmupCacheKey;
      } else {
         normalized = null;
      }

      return normalized;
   }

   public static enum StartDecision {
      STARTED,
      ALREADY_RUNNING,
      ALREADY_COMPLETED;

      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

      public static EnumEntries getEntries() {
         return $ENTRIES;
      }
   }
}
