/*
 * Binds a promotion service and a selector into a no-argument function. It runs one of two service
 * steps: triggering the invitation dialog, or showing the next promotion dialog from the queue.
 */
package com.velvitix.pokerrecorder.service;

import unnamed.Function0;

public final class PromotionServiceTask implements Function0 {
    public final int selector;
    public final PromotionService service;

    public PromotionServiceTask(PromotionService promotionService, int i) {
        this.selector = i;
        this.service = promotionService;
    }

    @Override
    public final Object invoke() {
        // Any selector other than 0 takes the queue path.
        switch (this.selector) {
            case 0:
                return PromotionService$bindPromotionCode$1.triggerInvitationDialog(this.service);
            default:
                return PromotionService$checkPromotionCodeStatus$1.showPromotionDialogFromQueue(this.service);
        }
    }
}
