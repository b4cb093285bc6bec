package unnamed

/**
 * 人数超出当前会员权限时弹出的升级提示：所选人数，以及缺少的是 VIP（false 表示需要 SVIP）。
 */
data class UpgradePromptRequest(val playerCount: Int, val needVip: Boolean)
