package unnamed

/**
 * 记牌权限检查结果。声明顺序即各处按 ordinal 分支的顺序（0 需 VIP，1 需 SVIP，2 需登录，3 通过）。
 */
enum class AccessCheck {
    NEED_VIP,
    NEED_SVIP,
    NEED_LOGIN,
    PASS
}
