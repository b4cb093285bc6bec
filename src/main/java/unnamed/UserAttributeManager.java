/*
 * Maintains user, device and subscription attributes in an AttributeCollector and mirrors the
 * logged-in user id into an ObservabilityContextStore. bindUserAfterLogin sets currentUserId,
 * updateSubscription requires it and clearUserAttributes resets it, so a login must come before
 * subscription updates take effect. Each method catches Exception and logs it instead of letting
 * it reach the caller.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UserAttributeManager {
    public final Context context;
    public final AttributeCollector attributeUploader;
    public final ObservabilityContextStore sessionStore;
    /**
     * The id last bound by bindUserAfterLogin. It is null before login and after
     * clearUserAttributes.
     */
    public String currentUserId;

    /**
     * Keys removed on logout. The device keys written by uploadDeviceAttributes are not in this
     * set, so they remain after clearUserAttributes.
     */
    public static final Set userAttributeKeys = SetsKt.setOf(new String[]{
            "user_id", "user_phone", "is_new_user", "login_type",
            "session_id", "subscription_status", "subscription_type",
            "subscription_expire_time"
    });

    public UserAttributeManager(Context context, AttributeCollector attributeUploader, ObservabilityContextStore sessionStore, SlsTree slsTree) {
        this.context = context;
        this.attributeUploader = attributeUploader;
        this.sessionStore = sessionStore;
    }

    public static void bindUserAfterLogin(UserAttributeManager manager, UserInfo userInfo, String loginType, boolean isNewUser) {
        String userId = userInfo.userId;
        try {
            // Binding the same id again only logs, so repeated login calls do not upload again.
            if (!Intrinsics.areEqual(manager.currentUserId, userId)) {
                // The LinkedHashMap keeps user_id ahead of login_type in insertion order.
                Map map = new LinkedHashMap();
                map.put("user_id", userId);
                map.put("login_type", loginType);
                ObservabilityContextStore session = manager.sessionStore;
                // The session id is written under the store's own lock before the upload. If
                // addAttributes then throws, currentUserId stays unchanged, and a later call with
                // the same id binds again.
                synchronized (session.lock) {
                    session.userId = userId;
                }
                manager.attributeUploader.addAttributes(map);
                manager.currentUserId = userId;
                Logger2 logger = AppLogger.logger;
                logger.setTag("UserAttributeManager");
                logger.info("\u2705 \u7528\u6237\u5c5e\u6027\u5df2\u7ed1\u5b9a\u5230SLS - \u7528\u6237ID: " + userId + ", \u767b\u5f55\u7c7b\u578b: " + loginType + ", \u65b0\u7528\u6237: " + isNewUser);
                logger.setTag("UserAuth");
                logger.info("\u7528\u6237\u5c5e\u6027\u7ed1\u5b9a\u6210\u529f");
            } else {
                Logger2 logger = AppLogger.logger;
                logger.setTag("UserAttributeManager");
                logger.info("\u7528\u6237 " + userId + " \u5df2\u7ed1\u5b9a\uff0c\u8df3\u8fc7\u91cd\u590d\u7ed1\u5b9a");
            }
        } catch (Exception e) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("UserAttributeManager");
            logger.error(e, "\u274c \u7ed1\u5b9a\u7528\u6237\u5c5e\u6027\u5931\u8d25: " + e.getMessage());
        }
    }

    public final void clearUserAttributes() {
        try {
            // The store lock is taken once per key, so other threads may run between keys.
            Iterable<String> iterable = userAttributeKeys;
            for (String key : iterable) {
                AttributeCollector store = this.attributeUploader;
                synchronized (store.lock) {
                    store.attributes.remove(key);
                }
            }
            ObservabilityContextStore session = this.sessionStore;
            // Runs only after every key removal succeeds. An exception partway through leaves both
            // the session id and currentUserId in place.
            synchronized (session.lock) {
                session.userId = null;
            }
            // The previous id is captured before clearing, and is used only in the log line.
            String oldUserId = this.currentUserId;
            this.currentUserId = null;
            Logger2 logger = AppLogger.logger;
            logger.setTag("UserAttributeManager");
            logger.debug("\u2705 \u5df2\u6e05\u9664\u7528\u6237\u5c5e\u6027\u7ed1\u5b9a - \u4e0a\u4e00\u7528\u6237ID: " + oldUserId);
            logger.setTag("UserAuth");
            logger.debug("\u7528\u6237\u5c5e\u6027\u5df2\u6e05\u9664\uff0c\u7528\u6237\u5df2\u767b\u51fa");
        } catch (Exception e) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("UserAttributeManager");
            logger.error(e, "\u274c \u6e05\u9664\u7528\u6237\u5c5e\u6027\u5931\u8d25: " + e.getMessage());
        }
    }

    public final void uploadDeviceAttributes() {
        try {
            Pair[] analyticsParamArr = new Pair[8];
            DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();

            String deviceModel = Build.MODEL;
            analyticsParamArr[0] = new Pair("device_model", deviceModel);
            String deviceBrand = Build.BRAND;
            analyticsParamArr[1] = new Pair("device_brand", deviceBrand);
            String androidVersion = Build.VERSION.RELEASE;
            analyticsParamArr[2] = new Pair("android_version", androidVersion);
            String screenDensity = String.valueOf(displayMetrics.density);
            analyticsParamArr[3] = new Pair("screen_density", screenDensity);
            // Width and height in pixels joined by x, for example 1080x2400.
            String screenSize = displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
            analyticsParamArr[4] = new Pair("screen_size", screenSize);
            analyticsParamArr[5] = new Pair("app_version", "1.3.8");
            analyticsParamArr[6] = new Pair("build_type", "release");
            String platform = "android";
            analyticsParamArr[7] = new Pair("platform", platform);
            // Eight pairs in total. The app version, build type and platform values are fixed
            // literals rather than read from the device.
            Map map = MapsKt.mapOf(analyticsParamArr);
            this.attributeUploader.addAttributes(map);
            Logger2 logger = AppLogger.logger;
            logger.setTag("UserAttributeManager");
            // Logs the keys joined by a comma and space; a limit of -1 means the list is not
            // truncated.
            logger.info("\u2705 设备属性已绑定到SLS: " + CollectionsKt.joinToString((Iterable) map.keySet(), ", ", "", "", -1, "...", null));
        } catch (Exception e) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("UserAttributeManager");
            logger.error(e, "\u274c 初始化设备属性失败");
        }
    }

    public final void updateSubscription(String subscriptionStatus, String subscriptionType, Long expireTime) {
        try {
            // Without a bound user the whole update is skipped.
            if (this.currentUserId == null) {
                Logger2 logger = AppLogger.logger;
                logger.setTag("UserAttributeManager");
                logger.notice("\u7528\u6237\u672a\u767b\u5f55\uff0c\u8df3\u8fc7\u4f1a\u5458\u5c5e\u6027\u66f4\u65b0");
                return;
            }
            Map map = new LinkedHashMap();
            // subscription_status is always put, even when null, while subscription_type is added
            // only when it is non-null. expireTime appears only in the log text.
            map.put("subscription_status", subscriptionStatus);
            if (subscriptionType != null) {
                map.put("subscription_type", subscriptionType);
            }
            this.attributeUploader.addAttributes(map);
            Logger2 logger = AppLogger.logger;
            logger.setTag("UserAttributeManager");
            logger.debug("\u2705 会员属性已更新 - 状态: " + subscriptionStatus + ", 类型: " + subscriptionType + ", 过期时间: " + expireTime);
            logger.setTag("Subscription");
            logger.debug("会员属性更新: status=" + subscriptionStatus + ", type=" + subscriptionType);
        } catch (Exception e) {
            Logger2 logger = AppLogger.logger;
            logger.setTag("UserAttributeManager");
            logger.error(e, "\u274c 更新会员属性失败: " + e.getMessage());
        }
    }
}
