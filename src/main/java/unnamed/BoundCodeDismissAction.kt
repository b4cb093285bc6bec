package unnamed

import com.velvitix.pokerrecorder.service.PromotionService

/** Closes the "invite code already bound" dialog. kind only tells call sites apart. */
class BoundCodeDismissAction(private val promotionService: PromotionService, private val kind: Int) : () -> Unit {
    override fun invoke() {
        promotionService.dismissBoundCodeDialog()
    }
}
