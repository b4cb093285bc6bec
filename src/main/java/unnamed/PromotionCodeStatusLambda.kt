/*
 * A suspend block that returns the promotion code status from owner's api.
 */
package unnamed

class PromotionCodeStatusLambda(
    private val owner: PromotionRepository
) {

    suspend operator fun invoke(): Any? {
        return owner.api.checkPromotionCodeStatus()
    }
}
