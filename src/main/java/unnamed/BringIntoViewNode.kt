/*
 * A focus node that adds itself to its requester's node collection when attached and removes
 * itself when detached; it always reports bring-into-view as disabled.
 */
package unnamed

class BringIntoViewNode : FocusNode() {

    // 存储对协调器的引用
    var requester: RequesterImpl? = null

    override fun isBringIntoViewEnabled(): Boolean {
        return false
    }

    override fun onAttach() {
        val current = requester
        if (current != null) {
            current.nodes.remove(this) // 先移除，避免重复登记
        }
        if (current != null) {
            current.nodes.add(this) // 再登记到协调器
        }

        requester = current
    }

    override fun onDetach() {
        // 从协调器中移除自身
        requester?.let { it.nodes.remove(this) }
    }

}
