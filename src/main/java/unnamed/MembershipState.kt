package unnamed

/** The membership shown on the profile: active VIP, SVIP or both, or which one expired. */
enum class MembershipState {
    VIP_ONLY,
    SVIP_ONLY,
    BOTH,
    EXPIRED_VIP,
    EXPIRED_SVIP;

    /** Either tier has run out (the greyed-out look). */
    fun isExpired() = this == EXPIRED_VIP || this == EXPIRED_SVIP

    /** An SVIP membership is active (alone or with VIP): the panel's gold look. */
    fun isSvip() = this == SVIP_ONLY || this == BOTH
}
