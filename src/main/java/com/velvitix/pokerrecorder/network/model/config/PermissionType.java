/*
 * Enumerates the four permission kinds, each pairing a snake_case id with a Chinese display label.
 * DefaultPermissionConfig reads both when it builds its items. The Companion turns an id back into
 * its constant, giving null rather than a fallback when nothing matches.
 */
package com.velvitix.pokerrecorder.network.model.config;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

public enum PermissionType {
   OVERLAY_PERMISSION("overlay_permission", "显示在其他应用上层"),
   BATTERY_OPTIMIZATION("battery_optimization", "关闭电池优化"),
   APP_START_MANAGEMENT("app_start_management", "自启动管理"),
   BACKGROUND_APP_LOCK("background_app_lock", "锁定后台应用");

   private final String id;
   private final String displayName;
   private static final EnumEntries<PermissionType> ENTRIES;
   public static final PermissionType.Companion Companion;

   private PermissionType(String id, String displayName) {
      this.id = id;
      this.displayName = displayName;
   }

   public final String getId() {
      return this.id;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public static EnumEntries<PermissionType> getEntries() {
      return ENTRIES;
   }

   static {
      // Runs after all four constants are constructed, so ENTRIES and Companion see the complete
      // set.
      PermissionType[] types = values();
      ENTRIES = EnumEntriesKt.enumEntries(types);
      Companion = new PermissionType.Companion((DefaultConstructorMarker)null);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      // Returns null when no type has the given id.
      public final PermissionType fromId(String id) {
         // A linear scan with exact string equality; a null id matches nothing because every
         // constant has a non-null id.
         for (PermissionType type : PermissionType.values()) {
            if (Intrinsics.areEqual(type.getId(), id)) {
               return type;
            }
         }

         return null;
      }
   }
}
