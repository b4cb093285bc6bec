package unnamed

/**
 * 跳转订阅页时附带的提示：是否显示、提示文案、图标资源与显示时长（毫秒）。
 */
data class ActivityArgs(
    val showToast: Boolean,
    val toastMessage: String,
    val toastIconRes: Int?,
    val toastDuration: Long
)
