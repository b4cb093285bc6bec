package unnamed;

/**
 * Membership tier of the signed-in user, worked out from the subscription the server reports
 * (SubscriptionStatusMapper). The EXPIRED_* tiers keep the family of the plan that ran out.
 */
public enum SubscriptionTier {
    NONE,
    VIP,
    SVIP,
    EXPIRED_VIP,
    EXPIRED_SVIP
}
