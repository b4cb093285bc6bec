/*
 * Builds and shows a full-screen image popup in a Dialog, driven by a popup config. The popup can
 * show a countdown to an end time above the image. The image itself loads through Coil. An
 * optional close button is laid out invisible in forced-read mode, which starts a timer instead.
 * show() creates every view and stores the dialog, countdown cells, buttons and timers in fields.
 * It also hands this object to click, cancel, dismiss, image-target, pre-draw and timer helpers.
 * Analytics events share one parameter map built from the config, modal id, name, source and
 * priority. trackClose adds the close method and the time visible, counted from shownAtMillis.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velvitix.pokerrecorder.network.model.activity.PopupActivityConfig;

import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import coil3.ImageLoader;
import coil3.SingletonImageLoader;
import coil3.request.Disposable;
import coil3.request.ImageRequest;

public final class PopupDialog {
    public final Activity activity;
    public final PopupActivityConfig config;
    public final Date endTime;
    public final Function0<?> callbacks;
    public String source;
    /**
     * Raw pixels, unlike the other sizes here, which are scaled by density.
     */
    public final int contentTopMargin;
    /**
     * Optional. When set, it is added to analytics as "priority".
     */
    public Integer priority;
    /**
     * The four countdown cells stay null unless show() builds a countdown, and updateCountdown
     * skips any null cell.
     */
    public TextView dayView;
    public TextView hourView;
    public TextView minuteView;
    public TextView secondView;
    public CountDownTimer countdownTimer;
    public CountDownTimer forcedReadTimer;
    public ImageView closeButton;
    /**
     * Set only in forced-read mode, to the same view as closeButton.
     */
    public ImageView hiddenCloseButton;
    public Dialog dialog;
    public Disposable pendingRequest;
    public final ImageLoader imageLoader;
    /**
     * The config size in dp converted to pixels by show(). The touch area adds 20 dp on top of it.
     */
    public int closeButtonSize;
    /**
     * Empty until assigned, and sent as-is in analytics.
     */
    public String modalId = "";
    public String modalName = "";
    /**
     * Zero until the dialog is shown. getViewDurationSeconds treats zero as never shown.
     */
    public long shownAtMillis;
    /** Run when the image is tapped, before any deep link opens. */
    public Function0<?> onImageClick;

    /**
     * Only activity is null-checked. The config is dereferenced throughout show(), while a null
     * end time just means no countdown.
     */
    public PopupDialog(Activity activity, PopupActivityConfig popupActivityConfig, Date date, Function0<?> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.config = popupActivityConfig;
        this.endTime = date;
        this.callbacks = callback;
        this.imageLoader = SingletonImageLoader.get(activity);
        this.source = "activity";
        this.contentTopMargin = 10;
    }

    /**
     * Uses an insertion-ordered map, so keys keep a fixed order. Null URLs become empty strings,
     * and has_deep_link is true only for a non-empty deep link.
     */
    public final LinkedHashMap buildAnalyticsParams() {
        String modalId = this.modalId;
        Pair modalIdPair = new Pair("modal_id", modalId);
        String modalName = this.modalName;
        String imageUrl = this.config.getImageUrl();
        String deepLinkUrl = this.config.getDeepLinkUrl();
        LinkedHashMap params = MapsKt.linkedMapOf(
                modalIdPair,
                new Pair("modal_name", modalName),
                new Pair("source", this.source),
                new Pair("popup_type", "simple_image"),
                new Pair("image_url", imageUrl == null ? "" : imageUrl),
                new Pair("deep_link_url", deepLinkUrl != null ? deepLinkUrl : ""),
                new Pair("has_deep_link", Boolean.valueOf(!(this.config.getDeepLinkUrl() == null || this.config.getDeepLinkUrl().length() == 0))),
                new Pair("show_countdown", this.config.getShouldShowCountdown()),
                new Pair("show_close_button", this.config.getShouldShowCloseButton()),
                new Pair("forced_read_seconds", this.config.getEffectiveForcedReadSeconds()),
                new Pair("allow_background_dismiss", this.config.getShouldAllowBackgroundDismiss())
        );
        // Priority is appended last, and only when set.
        Number number = this.priority;
        if (number != null) {
            params.put("priority", Integer.valueOf(number.intValue()));
        }
        return params;
    }

    /**
     * One digit cell is 24 by 22 dp with a 3 dp start margin. At density 2.0 that is 48 by 44 px
     * with a 6 px margin, and casts truncate fractions.
     */
    public final TextView createCountdownBox(float density) {
        TextView textView = new TextView(this.activity);
        textView.setText("00");
        textView.setTextSize(16.0f);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Typeface.create(Typeface.MONOSPACE, 1));
        textView.setGravity(17);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#C80A05"));
        gradientDrawable.setCornerRadius(4 * density);
        textView.setBackground(gradientDrawable);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (24 * density), (int) (density * 22));
        layoutParams.setMarginStart((int) (3 * density));
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * marginStart must already be in pixels; show() passes 3 dp converted.
     */
    public final TextView createCountdownLabel(int marginStart, String text) {
        TextView textView = new TextView(this.activity);
        textView.setText(text);
        textView.setTextSize(14.0f);
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        textView.setGravity(17);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
        layoutParams.setMarginStart(marginStart);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Returns null without building anything when the image URL is null or empty. Otherwise it
     * returns the shown dialog.
     */
    public final Dialog show() {
        PopupActivityConfig popupActivityConfig = this.config;
        if (popupActivityConfig.getImageUrl() == null || popupActivityConfig.getImageUrl().length() == 0) {
            AppLogger.logger.warn("活动弹窗图片 URL 为空");
            return null;
        }
        Context context = this.activity;
        float density = context.getResources().getDisplayMetrics().density;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        double widthRatio = 0.84d;
        // The image takes 84% of the screen width. A 1080 px screen gives 907.2, truncated to 907
        // px.
        int imageWidth = (int) (((double) screenWidth) * widthRatio);
        Number imageHeight = popupActivityConfig.getImageHeight();
        // Config height is in dp. Null leaves the height unset, and the image then falls back to
        // being square.
        Integer imageHeightPx = imageHeight != null ? Integer.valueOf((int) (imageHeight.floatValue() * density)) : null;
        popupActivityConfig.getEffectiveCloseButtonGap();
        this.closeButtonSize = (int) (popupActivityConfig.getEffectiveCloseButtonSize() * density);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(1);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.8f);
            window.setLayout(-1, -1);
        }
        // Back and outside taps cancel only when background dismiss is allowed and forced read is
        // off. Forced read always makes the dialog non-cancelable.
        boolean dismissible = false;
        if (popupActivityConfig.getShouldAllowBackgroundDismiss()) {
            if (!popupActivityConfig.getHasForcedRead()) {
                dismissible = true;
            }
        }
        dialog.setCancelable(dismissible);
        dialog.setCanceledOnTouchOutside(dismissible);
        // Stored before the views are built, so the helpers that receive this object can reach the
        // dialog.
        this.dialog = dialog;
        FloatingWindowContainer2 container = new FloatingWindowContainer2(this, context, 0);
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        container.setClipChildren(false);
        container.setClipToPadding(false);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(1);
        contentLayout.setGravity(1);
        contentLayout.setClipChildren(false);
        contentLayout.setClipToPadding(false);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(-2, -2);
        contentParams.gravity = 49;
        contentParams.topMargin = this.contentTopMargin;
        contentLayout.setLayoutParams(contentParams);
        boolean shouldShowCountdown = popupActivityConfig.getShouldShowCountdown();
        String rawShowCountdown = String.valueOf(popupActivityConfig.getShowCountdown());
        Date date = this.endTime;
        Logger2 logger = AppLogger.logger;
        logger.debug("[DEBUG] setupUI - shouldShowCountdown=" + shouldShowCountdown + ", showCountdown原始=" + rawShowCountdown + ", endTime=" + date);
        // Shown only when the config asks for it and an end time exists. Otherwise the cells stay
        // null.
        if (popupActivityConfig.getShouldShowCountdown() && date != null) {
            LinearLayout countdownLayout = new LinearLayout(context);
            countdownLayout.setOrientation(1);
            countdownLayout.setGravity(1);
            countdownLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            TextView titleView = new TextView(context);
            titleView.setText("活动结束还有");
            titleView.setTextSize(14.0f);
            titleView.setTextColor(Color.WHITE);
            titleView.setGravity(17);
            titleView.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
            countdownLayout.addView(titleView);
            LinearLayout digitsLayout = new LinearLayout(context);
            digitsLayout.setOrientation(0);
            digitsLayout.setGravity(16);
            LinearLayout.LayoutParams digitsParams = new LinearLayout.LayoutParams(-2, -2);
            digitsParams.topMargin = (int) (1 * density);
            digitsLayout.setLayoutParams(digitsParams);
            int labelMargin = (int) (density * 3);
            this.dayView = createCountdownBox(density);
            ViewGroup.LayoutParams dayParams = this.dayView.getLayoutParams();
            // The first cell drops its start margin, so the digit row starts flush.
            LinearLayout.LayoutParams dayLinearParams = dayParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) dayParams : null;
            if (dayLinearParams != null) {
                dayLinearParams.setMarginStart(0);
            }
            digitsLayout.addView(this.dayView);
            digitsLayout.addView(createCountdownLabel(labelMargin, "天"));
            this.hourView = createCountdownBox(density);
            digitsLayout.addView(this.hourView);
            digitsLayout.addView(createCountdownLabel(labelMargin, "时"));
            this.minuteView = createCountdownBox(density);
            digitsLayout.addView(this.minuteView);
            digitsLayout.addView(createCountdownLabel(labelMargin, "分"));
            this.secondView = createCountdownBox(density);
            digitsLayout.addView(this.secondView);
            digitsLayout.addView(createCountdownLabel(labelMargin, "秒"));
            countdownLayout.addView(digitsLayout);
            // Fills the digits at once, before any timer tick.
            updateCountdown();
            // The params set when the layout was created are LinearLayout ones, so this cast
            // succeeds. The 44 dp bottom margin separates the countdown from the image.
            ViewGroup.LayoutParams countdownParams = countdownLayout.getLayoutParams();
            LinearLayout.LayoutParams countdownLinearParams = countdownParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) countdownParams : null;
            if (countdownLinearParams != null) {
                countdownLinearParams.bottomMargin = (int) (density * 44);
            }
            contentLayout.addView(countdownLayout);
            // If the end time has already passed, the cells read 00 and no timer starts. Otherwise
            // the timer is given exactly the remaining time.
            long remainingMillis = date.getTime() - System.currentTimeMillis();
            if (remainingMillis <= 0) {
                updateCountdown();
            } else {
                this.countdownTimer = new ResendCountdownTimer(remainingMillis, this).start();
            }
        }
        FrameLayout imageFrame = new FrameLayout(context);
        imageFrame.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, -2));
        imageFrame.setClipChildren(false);
        imageFrame.setClipToPadding(false);
        ImageView imageView = new ImageView(context);
        // Without a config height the image is square, width by width.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(imageWidth, imageHeightPx != null ? imageHeightPx.intValue() : imageWidth));
        ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
        imageView.setScaleType(scaleType);
        imageView.setOnClickListener(new ModalClickListener(this, 0));

        String imageUrl = popupActivityConfig.getImageUrl();
        // Cannot be null here, because the early return at the top already rejected null.
        Intrinsics.checkNotNull(imageUrl);
        ImageRequest requestState = new ImageRequest.Builder(context)
                .data(imageUrl)
                .target(new PopupImageTarget(this, imageView, imageHeightPx, imageWidth))
                .build();
        ImageLoader imageFetcher = this.imageLoader;
        // Loads asynchronously. The target receives the configured pixel height (possibly null)
        // and the width to size the view once the image arrives.
        imageFetcher.enqueue(requestState);
        imageFrame.addView(imageView);
        if (popupActivityConfig.getShouldShowCloseButton()) {
            // The touch area is the configured size plus 20 dp, and the padding centres a 24 dp
            // icon inside it, clamped at zero. At density 2 with a 48 px size, the button is 88 px
            // and the padding is (88 - 48) / 2 = 20 px.
            int buttonSize = this.closeButtonSize + ((int) (density * 20));
            int buttonPadding = (buttonSize - ((int) (24 * density))) / 2;
            if (buttonPadding < 0) {
                buttonPadding = 0;
            }
            final ImageView closeView = new ImageView(context);
            FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(buttonSize, buttonSize);
            closeParams.gravity = 8388661;
            // A negative top margin equal to the button size lifts the button fully above the
            // image. Clipping is off on the frame, the content layout and the container, so the
            // button stays visible.
            closeParams.topMargin = -buttonSize;
            closeView.setLayoutParams(closeParams);
            closeView.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
            closeView.setScaleType(scaleType);
            // Without a custom image, the platform close icon is used with a colour filter.
            // Otherwise the custom image loads into a square target of the button size.
            if (popupActivityConfig.getCloseButtonImageUrl() == null || popupActivityConfig.getCloseButtonImageUrl().length() == 0) {
                closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
                closeView.setColorFilter(-1);
            } else {
                String closeButtonImageUrl = popupActivityConfig.getCloseButtonImageUrl();
                Intrinsics.checkNotNull(closeButtonImageUrl);

                imageFetcher.enqueue(new ImageRequest.Builder(context)
                        .data(closeButtonImageUrl)
                        .target(new PopupImageTarget(this, closeView, buttonSize, buttonSize))
                        .build());
            }
            closeView.setOnClickListener(new ModalClickListener(this, 1));
            imageFrame.addView(closeView);
            this.closeButton = closeView;
            // In forced read the button is laid out but invisible and fully transparent, and it is
            // remembered in hiddenCloseButton.
            if (popupActivityConfig.getHasForcedRead()) {
                closeView.setVisibility(4);
                closeView.setAlpha(0.0f);
                this.hiddenCloseButton = closeView;
            }
        }
        contentLayout.addView(imageFrame);
        container.addView(contentLayout);
        // Each step reads back the stored dialog before using it.
        Dialog contentDialog = this.dialog;
        if (contentDialog != null) {
            contentDialog.setContentView(container);
        }
        Dialog cancelDialog = this.dialog;
        if (cancelDialog != null) {
            // The cancel listener covers back and outside taps. The dismiss listener fires on
            // every close.
            cancelDialog.setOnCancelListener(new BackgroundCancelListener(this));
        }
        Dialog dismissDialog = this.dialog;
        if (dismissDialog != null) {
            dismissDialog.setOnDismissListener(new DialogDismissListener(this));
        }
        Dialog shownDialog = this.dialog;
        if (shownDialog != null) {
            shownDialog.show();
        }

        // Taken right after show(), so view duration counts from display.
        this.shownAtMillis = System.currentTimeMillis();
        container.getViewTreeObserver().addOnPreDrawListener(new PopupPreDrawListener(container, this, contentLayout));
        logger.debug(StringHelper.concatTwoNew("活动图片弹窗已显示: ", popupActivityConfig.getImageUrl()));
        if (popupActivityConfig.getHasForcedRead()) {
            int effectiveForcedReadSeconds = popupActivityConfig.getEffectiveForcedReadSeconds();
            logger.debug("强制阅读模式启动，" + effectiveForcedReadSeconds + " 秒后显示关闭按钮");
            // Seconds are multiplied by 1000L in long arithmetic, so 5 gives 5000 ms with no int
            // overflow.
            this.forcedReadTimer = new ResendCountdownTimer(this, effectiveForcedReadSeconds * 1000L).start();
        }
        // One impression is tracked per successful show().
        Analytics.trackEvent("modal_impression", buildAnalyticsParams());
        return this.dialog;
    }

    public final void trackClose(String closeMethod) {
        // Copies the shared params into a mutable map, then adds the close details. close_type is
        // always "manual" here.
        Map map = MapsKt.toMutableMap(buildAnalyticsParams());
        map.put("close_type", "manual");
        map.put("close_method", closeMethod);
        map.put("view_duration_seconds", Integer.valueOf(getViewDurationSeconds()));
        Analytics.trackEvent("modal_close", map);
    }

    /**
     * Splits the remaining time into days, hours, minutes and seconds, with two-digit padding.
     * 90061 s gives 1 day, 1 h, 1 min, 1 s, shown as 01 01 01 01. More than 99 days prints three
     * digits, because %02d only pads.
     */
    public final void updateCountdown() {
        Date date = this.endTime;
        if (date == null) {
            return;
        }

        long remainingMillis = date.getTime() - System.currentTimeMillis();
        // At or after the end time, every existing cell shows 00.
        if (remainingMillis <= 0) {
            TextView day = this.dayView;
            if (day != null) {
                day.setText("00");
            }

            TextView hour = this.hourView;
            if (hour != null) {
                hour.setText("00");
            }

            TextView minute = this.minuteView;
            if (minute != null) {
                minute.setText("00");
            }

            TextView second = this.secondView;
            if (second != null) {
                second.setText("00");
            }
            return;
        }

        int totalSeconds = (int) (remainingMillis / 1000);
        int days = totalSeconds / 86400;
        int hours = (totalSeconds % 86400) / 3600;
        int minutes = (totalSeconds % 3600) / 60;
        int seconds = totalSeconds % 60;

        TextView day = this.dayView;
        if (day != null) {
            day.setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(days)}, 1)));
        }

        TextView hour = this.hourView;
        if (hour != null) {
            hour.setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours)}, 1)));
        }

        TextView minute = this.minuteView;
        if (minute != null) {
            minute.setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes)}, 1)));
        }

        TextView second = this.secondView;
        if (second != null) {
            second.setText(String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(seconds)}, 1)));
        }
    }

    /**
     * Whole seconds, truncated, so 2999 ms gives 2.
     */
    public final int getViewDurationSeconds() {
        long shownAt = this.shownAtMillis;
        if (shownAt == 0) {
            return 0;
        }
        return (int) ((System.currentTimeMillis() - shownAt) / 1000);
    }
}
