// Stand-in for the Alibaba phone-number one-click login SDK (com.mobile.auth.gatewayauth), which no
// registry serves. Only the members the app calls. The auth page is never shown, so the UI settings
// are accepted and not kept.
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Each builder setter ignores its argument and returns the same builder, and create gives an empty
 * config, so nothing the app sets reaches a page. In the Alibaba SDK these values style the
 * one-click login page and its privacy dialog.
 */
public class AuthUIConfig {
    public static class Builder {
        public Builder setAppPrivacyColor(int p0, int p1) {
            return this;
        }

        public Builder setAppPrivacyOne(String p0, String p1) {
            return this;
        }

        public Builder setAppPrivacyTwo(String p0, String p1) {
            return this;
        }

        public Builder setAuthPageActIn(String p0, String p1) {
            return this;
        }

        public Builder setAuthPageActOut(String p0, String p1) {
            return this;
        }

        public Builder setCheckboxHidden(boolean p0) {
            return this;
        }

        public Builder setLogBtnBackgroundPath(String p0) {
            return this;
        }

        public Builder setLogBtnHeight(int p0) {
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int p0) {
            return this;
        }

        public Builder setLogBtnOffsetY(int p0) {
            return this;
        }

        public Builder setLogBtnText(String p0) {
            return this;
        }

        public Builder setLogBtnTextColor(int p0) {
            return this;
        }

        public Builder setLogBtnTextSizeDp(int p0) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean p0) {
            return this;
        }

        public Builder setLogBtnTypeface(Typeface p0) {
            return this;
        }

        public Builder setLogBtnWidth(int p0) {
            return this;
        }

        public Builder setLogoHeight(int p0) {
            return this;
        }

        public Builder setLogoImgPath(String p0) {
            return this;
        }

        public Builder setLogoOffsetY(int p0) {
            return this;
        }

        public Builder setLogoWidth(int p0) {
            return this;
        }

        public Builder setNavColor(int p0) {
            return this;
        }

        public Builder setNavHidden(boolean p0) {
            return this;
        }

        public Builder setNavReturnHidden(boolean p0) {
            return this;
        }

        public Builder setNavReturnImgHeight(int p0) {
            return this;
        }

        public Builder setNavReturnImgPath(String p0) {
            return this;
        }

        public Builder setNavReturnImgWidth(int p0) {
            return this;
        }

        public Builder setNavReturnScaleType(ImageView.ScaleType p0) {
            return this;
        }

        public Builder setNavText(String p0) {
            return this;
        }

        public Builder setNavTextColor(int p0) {
            return this;
        }

        public Builder setNavTextSizeDp(int p0) {
            return this;
        }

        public Builder setNumFieldOffsetY(int p0) {
            return this;
        }

        public Builder setNumberColor(int p0) {
            return this;
        }

        public Builder setNumberSizeDp(int p0) {
            return this;
        }

        public Builder setPackageName(String p0) {
            return this;
        }

        public Builder setPageBackgroundPath(String p0) {
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnContent(String p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextSize(int p0) {
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int p0) {
            return this;
        }

        public Builder setPrivacyAlertCloseBtnShow(boolean p0) {
            return this;
        }

        public Builder setPrivacyAlertCloseImagDrawable(Drawable p0) {
            return this;
        }

        public Builder setPrivacyAlertContentAlignment(int p0) {
            return this;
        }

        public Builder setPrivacyAlertContentBackgroundColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertContentColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int p0) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] p0) {
            return this;
        }

        public Builder setPrivacyAlertHeight(int p0) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean p0) {
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean p0) {
            return this;
        }

        public Builder setPrivacyAlertMaskAlpha(float p0) {
            return this;
        }

        public Builder setPrivacyAlertMaskColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertMaskIsNeedShow(boolean p0) {
            return this;
        }

        public Builder setPrivacyAlertOneColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertOperatorColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleAlignment(int p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleBackgroundColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleContent(String p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int p0) {
            return this;
        }

        public Builder setPrivacyAlertTitleTypeface(Typeface p0) {
            return this;
        }

        public Builder setPrivacyAlertTwoColor(int p0) {
            return this;
        }

        public Builder setPrivacyAlertWidth(int p0) {
            return this;
        }

        public Builder setPrivacyConectTexts(String[] p0) {
            return this;
        }

        public Builder setPrivacyOffsetY(int p0) {
            return this;
        }

        public Builder setPrivacyOperatorIndex(int p0) {
            return this;
        }

        public Builder setPrivacyState(boolean p0) {
            return this;
        }

        public Builder setPrivacyTextSizeDp(int p0) {
            return this;
        }

        public Builder setScreenOrientation(int p0) {
            return this;
        }

        public Builder setSloganOffsetY(int p0) {
            return this;
        }

        public Builder setSloganText(String p0) {
            return this;
        }

        public Builder setSloganTextColor(int p0) {
            return this;
        }

        public Builder setSloganTextSizeDp(int p0) {
            return this;
        }

        public Builder setStatusBarColor(int p0) {
            return this;
        }

        public Builder setStatusBarHidden(boolean p0) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean p0) {
            return this;
        }

        public Builder setSwitchAccText(String p0) {
            return this;
        }

        public Builder setSwitchAccTextColor(int p0) {
            return this;
        }

        public Builder setSwitchAccTextSizeDp(int p0) {
            return this;
        }

        public Builder setSwitchOffsetY(int p0) {
            return this;
        }

        public Builder setSwitchTypeface(Typeface p0) {
            return this;
        }

        public Builder setTapPrivacyAlertMaskCloseAlert(boolean p0) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String p0) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String p0) {
            return this;
        }

        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
