/*
 * Handles the two clickable areas of a popup dialog: mode 0 is the image and any other mode is the
 * close button. The close button, and an image click that has a deep link, copy the host's
 * analytics parameters, add the click area and view duration, send a modal_click event, record a
 * close reason, cancel both host timers, and dismiss and clear the dialog. The image path also
 * runs the host's optional image callback. When a deep link is configured, it opens the link in a
 * VIEW intent from the host activity.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.View;

import com.velvitix.pokerrecorder.service.AppIconManager;

import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class ModalClickListener implements View.OnClickListener {

    /**
     * Fixed at construction: 0 selects the image path and anything else selects the close path.
     */
    public final int mode;
    public final PopupDialog host;

    public ModalClickListener(PopupDialog host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Logger2 logger = AppLogger.instance;
                logger.info("用户点击了活动弹窗图片");
                PopupDialog host = this.host;
                String deepLinkUrl = host.config.getDeepLinkUrl();
                // The host's parameters are copied into a new mutable map, so the two click fields
                // are added without touching the host's own map.
                Map params = MapsKt.toMutableMap(host.buildAnalyticsParams());
                params.put("click_area", "image");
                params.put("view_duration_seconds", host.getViewDurationSeconds());
                Analytics.trackEvent("modal_click", params);
                // The callback runs before the link check, so it fires even when no deep link is
                // set.
                Function0 onImageClick = host.onImageClick;
                if (onImageClick != null) {
                    onImageClick.invoke();
                }
                // A null or empty link is only logged; the dialog stays open and no close reason
                // is recorded.
                if (deepLinkUrl != null && deepLinkUrl.length() != 0) {
                    logger.info("打开 DeepLink: ".concat(deepLinkUrl));
                    // Timers are cancelled and the dialog is dismissed before the link is opened,
                    // so the dialog is gone even if opening fails.
                    host.trackClose("image_navigate");
                    CountDownTimer countdownTimer = host.countdownTimer;
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    CountDownTimer durationTimer = host.forcedReadTimer;
                    if (durationTimer != null) {
                        durationTimer.cancel();
                    }
                    Dialog dialog = host.dialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String lowerScheme = null;
                    host.dialog = null;
                    Exception failure;
                    // A parse failure or a failing startActivity leaves this block and reaches the
                    // single error log that names the link. A successful start returns directly.
                    openLink: {
                        Uri uri;
                        boolean external;
                        try {
                            uri = Uri.parse(deepLinkUrl);
                            Iterable externalSchemes = (Iterable) CollectionsKt
                                    .listOf(new String[]{"http", "https", "weixin", "alipay"});
                            String scheme = uri.getScheme();
                            if (scheme != null) {
                                // Lowercasing with Locale.ROOT makes the scheme match
                                // case-insensitively, so "HTTPS" becomes "https" and counts as
                                // external. A link without a scheme leaves lowerScheme null and
                                // opens without the mark.
                                lowerScheme = scheme.toLowerCase(Locale.ROOT);
                            }
                            external = CollectionsKt.contains(externalSchemes, lowerScheme);
                        } catch (Exception e) {
                            failure = e;
                            break openLink;
                        }
                        Activity activity = host.activity;
                        // Leaving the app through one of these schemes is reported to the icon manager first
                        if (external) {
                            // If marking the external jump fails, the failure is only logged as a
                            // warning and navigation continues. Only an exception thrown by that
                            // warning itself reaches the error log.
                            try {
                                AppIconManager.Companion.getInstance(activity).markExternalNavigation();
                            } catch (Exception e) {
                                try {
                                    AppLogger.instance.warn(e, "标记外部跳转失败");
                                } catch (Exception logError) {
                                    failure = logError;
                                    break openLink;
                                }
                            }
                        }
                        try {
                            activity.startActivity(new Intent("android.intent.action.VIEW", uri));
                            AppLogger.instance.info("DeepLink 打开成功");
                            return;
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                    AppLogger.instance.error(failure, "DeepLink 打开失败: ".concat(deepLinkUrl));
                } else {
                    logger.info("没有配置 DeepLink，忽略点击");
                }
                return;
            }
            default: {
                AppLogger.instance.info("用户点击了关闭按钮");
                PopupDialog host = this.host;
                Map params = MapsKt.toMutableMap(host.buildAnalyticsParams());
                params.put("click_area", "close");
                params.put("view_duration_seconds", host.getViewDurationSeconds());
                Analytics.trackEvent("modal_click", params);
                // The same teardown as the image path, recorded with "close_button" as the reason.
                host.trackClose("close_button");
                CountDownTimer countdownTimer = host.countdownTimer;
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
                CountDownTimer durationTimer = host.forcedReadTimer;
                if (durationTimer != null) {
                    durationTimer.cancel();
                }
                Dialog dialog = host.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                host.dialog = null;
                return;
            }
        }
    }
}
