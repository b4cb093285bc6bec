/*
 * A no-argument function that returns the result of the invitation-dialog dismissal handler.
 */
package com.velvitix.pokerrecorder.service;

import unnamed.Function0;

public final class InvitationDialogTask implements Function0 {
    @Override
    public final Object invoke() {
        return PromotionService$showInvitationSuccessDialog$1.onInvitationDialogDismissed();
    }
}
