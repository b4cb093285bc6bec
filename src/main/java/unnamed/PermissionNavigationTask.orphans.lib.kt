// Types 1 and 2 of PermissionNavigationTask (cannot compile): nothing constructs them, and they need DialogController,
// ValueCallback, ValueState, TaskSlot and TaskManager.handleTask, which exist nowhere in the tree.
class PermissionNavigationTask {
    @JvmField val type: Int
    @JvmField val target: Any?
    @JvmField val host: Any?
    @JvmField val flag: Boolean
    @JvmField val extra: Any?

    constructor(shouldShow: Boolean, dialog: DialogController, callback: ValueCallback, state: ValueState) {
        type = 1
        this.flag = shouldShow
        this.target = dialog
        this.extra = callback
        this.host = state
    }

    constructor(slot: TaskSlot, manager: TaskManager, info: TaskInfo, accepting: Boolean) {
        type = 2
        this.target = slot
        this.host = manager
        this.extra = info
        this.flag = accepting
    }

    fun invoke(): Any? {
        when (type) {
            1 -> {
                // Nothing happens unless flag is set; then the dialog is dismissed before the
                // callback receives the state's value, which must be a String or the cast throws.
                if (flag) {
                    DialogController.dismiss(target as DialogController)
                    val selected = (host as ValueState).value as String
                    (extra as ValueCallback).invoke(selected)
                }
                return Unit
            }
            else -> {
                // The result of handleTask is returned as it is.
                return TaskManager.handleTask(target as TaskSlot, host as TaskManager, extra as TaskInfo, flag)
            }
        }
    }
}
