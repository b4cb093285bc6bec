/*
 * Joins two zero-argument callbacks into one.
 */
package unnamed

/**
 * 菜单按钮点击：先执行按钮动作，再关闭菜单（kind 仅区分创建位置：次按钮、并排主按钮、单个主按钮）。
 */
class ThenDismissAction(
    private val action: () -> Unit,
    private val dismiss: () -> Unit,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        action()
        // Not reached if action throws.
        dismiss()
    }
}
