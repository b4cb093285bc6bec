/*
 * Holds the settings for an activity product card that cannot change after construction: an
 * optional countdown (end time, title, icon, background and text colours), an original price and
 * discount image, and an optional per-day price line with its text and colour. The single
 * constructor takes every value plus a bit mask, and each set bit replaces the matching argument
 * with its default. equals, hashCode and toString cover every stored field, and toString also
 * prints a constant promotionLabel entry.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class ActivityProductCardConfig {
    public final String countdownTitle;
    public final String countdownTextColor;
    public final boolean showCountdown;
    public final String countdownBackgroundColor;
    public final String countdownIconUrl;
    public final Long originalPrice;
    public final boolean showPerDayPrice;
    public final String perDayPriceColor;
    public final String discountImageUrl;
    public final Date countdownEndTime;
    public final String perDayPriceText;

    /**
     * Mask bits follow argument order: 1 showCountdown, 2 end time, 4 title, 8 icon, 16
     * background, 32 text colour, 128 original price, 256 discount image, 512 showPerDayPrice,
     * 1024 per-day text and 2048 per-day colour, with no argument on bit 64. For example, mask 6
     * stores a null end time and the default title, whatever was passed for them.
     */
    public ActivityProductCardConfig(boolean showCountdown, Date countdownEndTime, String countdownTitle, String countdownIconUrl, String countdownBackgroundColor, String countdownTextColor, Long originalPrice, String discountImageUrl, boolean showPerDayPrice, String perDayPriceText, String perDayPriceColor, int mask) {
        this.showCountdown = (mask & 1) != 0 ? false : showCountdown;
        this.countdownEndTime = (mask & 2) != 0 ? null : countdownEndTime;
        // The default title is a fixed non-null literal, and equals and hashCode call
        // countdownTitle methods directly, so a caller that clears bit 4 must pass a non-null
        // title.
        this.countdownTitle = (mask & 4) != 0 ? "限时活动" : countdownTitle;
        this.countdownIconUrl = (mask & 8) != 0 ? null : countdownIconUrl;
        this.countdownBackgroundColor = (mask & 16) != 0 ? null : countdownBackgroundColor;
        this.countdownTextColor = (mask & 32) != 0 ? null : countdownTextColor;
        this.originalPrice = (mask & 128) != 0 ? null : originalPrice;
        this.discountImageUrl = (mask & 256) != 0 ? null : discountImageUrl;
        this.showPerDayPrice = (mask & 512) != 0 ? false : showPerDayPrice;
        this.perDayPriceText = (mask & 1024) != 0 ? null : perDayPriceText;
        this.perDayPriceColor = (mask & 2048) != 0 ? null : perDayPriceColor;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof ActivityProductCardConfig)) {
            return false;
        }

        ActivityProductCardConfig other = (ActivityProductCardConfig)o;
        // Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal, while
        // the booleans and the title compare directly. Two end times match only when Date.equals
        // holds, that is, when they are the same millisecond.
        return this.showCountdown == other.showCountdown && Intrinsics.areEqual(this.countdownEndTime, other.countdownEndTime) && this.countdownTitle.equals(other.countdownTitle) && Intrinsics.areEqual(this.countdownIconUrl, other.countdownIconUrl) && Intrinsics.areEqual(this.countdownBackgroundColor, other.countdownBackgroundColor) && Intrinsics.areEqual(this.countdownTextColor, other.countdownTextColor) && Intrinsics.areEqual(this.originalPrice, other.originalPrice) && Intrinsics.areEqual(this.discountImageUrl, other.discountImageUrl) && this.showPerDayPrice == other.showPerDayPrice && Intrinsics.areEqual(this.perDayPriceText, other.perDayPriceText) && Intrinsics.areEqual(this.perDayPriceColor, other.perDayPriceColor);
    }

    @Override
    public final int hashCode() {
        // Hash values are accumulated in field order with multiplier 31, and a null adds 0.
        // Boolean.hashCode gives 1231 for true and 1237 for false, so showCountdown alone starts
        // the sum at 38161 or 38347.
        int result = Boolean.hashCode(this.showCountdown) * 31;
        result = ((result + (this.countdownEndTime == null ? 0 : this.countdownEndTime.hashCode())) * 31 + this.countdownTitle.hashCode()) * 31;
        result = (result + (this.countdownIconUrl == null ? 0 : this.countdownIconUrl.hashCode())) * 31;
        result = (result + (this.countdownBackgroundColor == null ? 0 : this.countdownBackgroundColor.hashCode())) * 31;
        // 961 also steps over the always-null promotion label
        result = (result + (this.countdownTextColor == null ? 0 : this.countdownTextColor.hashCode())) * 961;
        result = (result + (this.originalPrice == null ? 0 : this.originalPrice.hashCode())) * 31;
        result = ((result + (this.discountImageUrl == null ? 0 : this.discountImageUrl.hashCode())) * 31 + Boolean.hashCode(this.showPerDayPrice)) * 31;
        result = (result + (this.perDayPriceText == null ? 0 : this.perDayPriceText.hashCode())) * 31;
        return result + (this.perDayPriceColor == null ? 0 : this.perDayPriceColor.hashCode());
    }

    @Override
    public final String toString() {
        // Fields print in constructor order in data-class style, and promotionLabel=null is
        // literal text rather than a field value.
        return new StringBuilder("ActivityProductCardConfig(showCountdown=").append(this.showCountdown)
                .append(", countdownEndTime=").append(this.countdownEndTime).append(", countdownTitle=").append(this.countdownTitle)
                .append(", countdownIconUrl=").append(this.countdownIconUrl).append(", countdownBackgroundColor=").append(this.countdownBackgroundColor)
                .append(", countdownTextColor=").append(this.countdownTextColor).append(", promotionLabel=null, originalPrice=").append(this.originalPrice)
                .append(", discountImageUrl=").append(this.discountImageUrl).append(", showPerDayPrice=").append(this.showPerDayPrice)
                .append(", perDayPriceText=").append(this.perDayPriceText).append(", perDayPriceColor=").append(this.perDayPriceColor).append(")").toString();
    }
}
