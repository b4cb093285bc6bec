package unnamed

/** The membership shown on the profile: active VIP, SVIP or both, or which one expired. */
enum class MembershipState {
    VIP_ONLY,
    SVIP_ONLY,
    BOTH,
    EXPIRED_VIP,
    EXPIRED_SVIP
}
