/*
 * Holds a singleton that builds the built-in PermissionConfig. It is a fixed list of four
 * permission items, each keyed by a PermissionType id and titled with that type's display name.
 * getDefaultConfig constructs fresh objects on each call rather than caching them. Each item also
 * carries a status label, a style token, an optional ActionButton and an optional Tutorial whose
 * body is markdown text.
 */
package com.velvitix.pokerrecorder.network.model.config;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.EmptyList;

public final class DefaultPermissionConfig {
   public static final int $stable = 0;
   public static final DefaultPermissionConfig INSTANCE;

   private DefaultPermissionConfig() {
   }

   static {
      // Created in the static initializer, so INSTANCE is set as soon as the class loads.
      DefaultPermissionConfig instance = new DefaultPermissionConfig();
      INSTANCE = instance;
   }

   public final PermissionConfig getDefaultConfig() {
      // Item order is overlay, battery optimization, app start management, then background app
      // lock. The battery item passes a null Tutorial, and the background lock item passes a null
      // ActionButton, so it offers only a tutorial. The two steps-style tutorials end with
      // "vertical" and the start-management one with "horizontal". Each tutorial passes
      // EmptyList.INSTANCE as its list argument. The overlay tutorial also cross-references the
      // start-management and battery cards further down this same list.
      List permissionItems = CollectionsKt.listOf((new PermissionItem[]{new PermissionItem(PermissionType.OVERLAY_PERMISSION.getId(), true, PermissionType.OVERLAY_PERMISSION.getDisplayName(), "未授权", "dark5", (String)null, new ActionButton("立即授权", true), new Tutorial(true, "如何开启悬浮窗（显示在其他应用上层）", "## 开启悬浮窗权限\n\n- 在 Android 11+：系统会跳转到【在其他应用上层显示】的应用列表，请在列表中找到“AI扑克记牌器”并开启。\n- 在 Android 13+ 且为侧载安装（非应用商店）：如遇到“受限设置”，请先在【应用信息 > 右上角⋮ > 允许受限设置】放开，再返回开启悬浮窗权限。\n\n### 快速步骤\n1. 点击“立即授权”\n2. 若看到应用列表：找到“AI扑克记牌器”并开启“在其他应用上层显示”\n3. 若弹出或提示“受限设置”：回到“应用信息”页面，点击右上角⋮，选择“允许受限设置”，再回到上一步开启\n4. 返回应用，悬浮窗功能即可使用\n\n### 品牌指引（路径可能因系统版本略有差异）\n- 华为/荣耀（EMUI/HarmonyOS）：设置 > 应用 > 特殊应用权限 > 在其他应用上层显示\n- 小米（MIUI/Redmi/POCO）：设置 > 应用设置/隐私保护 > 特殊应用权限 > 在其他应用上层显示\n- OPPO/realme（ColorOS）：设置 > 应用 > 特殊应用权限 > 在其他应用上层显示\n- vivo（Funtouch/OriginOS）：设置 > 应用与通知（或应用）> 特殊应用权限 > 在其他应用上层显示/显示在顶部\n\n### 提示\n- 若希望悬浮窗在后台更稳定：建议同时开启“自启动”和“关闭电池优化”。可在下方其他卡片中查看设置指引。", EmptyList.INSTANCE, "vertical")), new PermissionItem(PermissionType.BATTERY_OPTIMIZATION.getId(), true, PermissionType.BATTERY_OPTIMIZATION.getDisplayName(), "未关闭", "dark5", (String)null, new ActionButton("去设置", true), (Tutorial)null), new PermissionItem(PermissionType.APP_START_MANAGEMENT.getId(), true, PermissionType.APP_START_MANAGEMENT.getDisplayName(), "防闪退", "primary6", (String)null, new ActionButton("去设置", true), new Tutorial(true, "如何设置应用启动管理", "应用启动管理设置\n\n**⚠️ 无法自动检测，需要手动设置。不同品牌路径略有差异。**\n\n快速步骤 \\n\n1. 点击“去设置”尝试直达品牌自启动管理页；若失败会回到【应用信息】\n2. 在目标页面中：\n   - 开启“自启动/允许自启动/允许开机自启”\n   - 允许“后台活动/允许后台运行/不限制后台耗电”\n   - 允许“关联启动”（如有）\n3. 返回应用，重要功能将更稳定\n\n常见品牌指引（示例）\n- 小米（MIUI）：安全中心 > 权限管理 > 自启动；以及设置 > 电池与性能 > 管理应用耗电 > 本应用设为“无限制”\n- 华为/荣耀（EMUI/HarmonyOS）：设置 > 应用 > 启动管理（或 电池 > 后台耗电管理）> 允许自启动/后台活动\n- OPPO/realme（ColorOS）：设置 > 应用管理 > 选择应用 > 电池使用情况 > 允许后台活动\n- vivo（Funtouch/OriginOS）：设置 > 更多设置 > 权限管理 > 自启动；或 i 管家 > 应用管理 > 自启动管理\n- 魅族（Flyme）：安全中心 > 权限管理 > 自启动应用（可能需要加速白名单/待机管理）\n\nAndroid 13+（侧载应用）\n- 如遇“受限设置”，请先在【应用信息 > 右上角⋮ > 允许受限设置】放开，再返回进行上述设置", EmptyList.INSTANCE, "horizontal")), new PermissionItem(PermissionType.BACKGROUND_APP_LOCK.getId(), true, PermissionType.BACKGROUND_APP_LOCK.getDisplayName(), "请查看教程", "primary6", (String)null, (ActionButton)null, new Tutorial(true, "如何锁定后台应用", "锁定后台应用步骤\n\n**⚠️ 注意：锁定状态无法自动检测，需要手动操作**\n\n- 小米手机\n1. 进入最近任务界面\n2. 找到本应用\n3. 下拉应用卡片，点击锁定图标\n\n- 华为手机\n1. 进入最近任务界面\n2. 找到本应用\n3. 长按应用卡片，点击锁定\n\n- OPPO/VIVO手机\n1. 进入最近任务界面\n2. 找到本应用\n3. 点击应用上方的锁定按钮\n\n**重要：** 锁定后台可防止系统自动清理应用，确保记牌功能正常运行", EmptyList.INSTANCE, "vertical"))}));
      // The list is wrapped as is, so its order is the order the config carries.
      return new PermissionConfig(permissionItems);
   }
}
