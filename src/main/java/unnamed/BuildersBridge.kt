@file:JvmName("BuildersBridge")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

// Java-callable runBlocking: the real BuildersKt.runBlocking declares InterruptedException,
// which decompiled Java callers never caught.
fun <T> runBlocking(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
    kotlinx.coroutines.runBlocking(context, block)
