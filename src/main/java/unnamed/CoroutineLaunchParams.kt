package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * 将挂起代码块与其所需的对象及调用方上下文聚合到一个不可变对象中。
 *
 * @property block 要执行的挂起代码块
 * @property callerContext 调用方协程上下文
 */
class CoroutineLaunchParams(
    val block: BinaryAction,
    val owner: AuthStateHolder,
    val handler: StateEvent,
    val callerContext: CoroutineContext,
)
