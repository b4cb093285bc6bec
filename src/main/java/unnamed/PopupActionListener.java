/*
 * Handles a popup's confirm, cancel and background-tap actions, choosing one by the action code
 * given at construction. Each branch reads the holder's PopupModel and logs an analytics event
 * with the popup title and both button titles, using empty strings where a title is missing. It
 * may then dismiss the Dialog. Confirm and cancel also run the holder's matching callback if one
 * is set. A force-update popup is never dismissed by any of these actions.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.app.Dialog;

public final class PopupActionListener implements Function0 {
    public final int action;
    public final PopupHolder holder;
    public final Dialog popup;

    public PopupActionListener(PopupHolder intervalTracker, Dialog dialog, int i) {
        this.action = i;
        this.holder = intervalTracker;
        this.popup = dialog;
    }

    @Override
    public final Object invoke() {
        // Action 0 is confirm, 1 is cancel, and any other value is a background tap.
        switch (this.action) {
            case 0: {
                PopupHolder intervalTracker = this.holder;
                PopupModel popupModel = (PopupModel) intervalTracker.model;
                String title = popupModel.header.title;
                // A null title becomes "" so the analytics map never holds a null value.
                Pair pair = new Pair("popup_title", title == null ? "" : title);
                PopupButton primaryButton = popupModel.primaryButton;
                String primaryTitle;
                // Covers both an absent button and a button with no title.
                if (primaryButton == null || (primaryTitle = primaryButton.title) == null) {
                    primaryTitle = "";
                }
                Pair pair2 = new Pair("primary_button_title", primaryTitle);
                PopupButton secondaryButton = popupModel.secondaryButton;
                String secondaryTitle;
                if (secondaryButton == null || (secondaryTitle = secondaryButton.title) == null) {
                    secondaryTitle = "";
                }
                Analytics.trackEvent("Popup_Confirm_Click", MapUtils.mapOf(pair, pair2, new Pair("secondary_button_title", secondaryTitle)));
                // When the layout marks a force update, the dialog stays open, but the confirm
                // callback below still runs.
                if (!((PopupModel) intervalTracker.model).layout.forceUpdate) {
                    this.popup.dismiss();
                }
                // The callback is optional. When it is null, the click is only logged, and the
                // dialog is dismissed if that is allowed.
                Function0 function0 = (Function0) intervalTracker.onConfirm;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PopupHolder intervalTracker2 = this.holder;
                PopupModel popupModel2 = (PopupModel) intervalTracker2.model;
                String title2 = popupModel2.header.title;
                Pair pair4 = new Pair("popup_title", title2 == null ? "" : title2);
                PopupButton primaryButton2 = popupModel2.primaryButton;
                String primaryTitle2;
                if (primaryButton2 == null || (primaryTitle2 = primaryButton2.title) == null) {
                    primaryTitle2 = "";
                }
                Pair pair5 = new Pair("primary_button_title", primaryTitle2);
                PopupButton secondaryButton2 = popupModel2.secondaryButton;
                String secondaryTitle2;
                if (secondaryButton2 == null || (secondaryTitle2 = secondaryButton2.title) == null) {
                    secondaryTitle2 = "";
                }
                Analytics.trackEvent("Popup_Cancel_Click", MapUtils.mapOf(pair4, pair5, new Pair("secondary_button_title", secondaryTitle2)));
                // Same force-update rule as confirm: the dialog stays open, but the cancel
                // callback still runs.
                if (!((PopupModel) intervalTracker2.model).layout.forceUpdate) {
                    this.popup.dismiss();
                }
                Function0 function02 = (Function0) intervalTracker2.onCancel;
                if (function02 != null) {
                    function02.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                PopupModel popupModel3 = (PopupModel) this.holder.model;
                // A background tap does nothing at all, neither logging nor dismissing, unless the
                // popup is not force-update and allows dismissing on background tap.
                if (!popupModel3.layout.forceUpdate && popupModel3.layout.canDismissOnBackgroundTap) {
                    String title3 = popupModel3.header.title;
                    Pair pair7 = new Pair("popup_title", title3 == null ? "" : title3);
                    PopupButton primaryButton3 = popupModel3.primaryButton;
                    String primaryTitle3;
                    if (primaryButton3 == null || (primaryTitle3 = primaryButton3.title) == null) {
                        primaryTitle3 = "";
                    }
                    Pair pair8 = new Pair("primary_button_title", primaryTitle3);
                    PopupButton secondaryButton3 = popupModel3.secondaryButton;
                    String secondaryTitle3;
                    if (secondaryButton3 == null || (secondaryTitle3 = secondaryButton3.title) == null) {
                        secondaryTitle3 = "";
                    }
                    // This is logged as a close rather than a cancel, and no callback runs for
                    // this action.
                    Analytics.trackEvent("Popup_Close_Click", MapUtils.mapOf(pair7, pair8, new Pair("secondary_button_title", secondaryTitle3)));
                    this.popup.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
