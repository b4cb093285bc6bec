/*
 * Wraps block and scope in a ScopedBlockRunner and runs it in coroutineScope, returning once its
 * children finish.
 */
package unnamed

import kotlinx.coroutines.coroutineScope

class RunWithBlockCoroutine(
    private val block: TaskBlock,
    private val scope: TaskScope
) {
    suspend operator fun invoke() {
        coroutineScope(ScopedBlockRunner(block, scope))
    }
}
