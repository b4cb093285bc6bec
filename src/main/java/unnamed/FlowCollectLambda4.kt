/*
 * Builds a flow from state through StateReader, FlowBuilder and FlowWrapper, then collects it into
 * a ScopedFlowCollector; the finally releases scopeHandle whether collection ends normally, throws
 * or is cancelled.
 */
package unnamed

class FlowCollectLambda4(
    val scopeHandle: ScopeHandle,
    val state: ObservableState,
    val authContext: AuthContext,
    val serviceOwner: ServiceOwner,
    val options: CollectorOptions
) {
    suspend fun run() {
        try {
            val flow1 = StateReader(1, state)
            val cu = FlowBuilder(flow1, null);
            val wrapper = FlowWrapper(cu);
            val rj = ScopedFlowCollector(scopeHandle, authContext, serviceOwner, options, 1);
            wrapper.collect(rj);
        } finally {
            ScopeCleanup.release(scopeHandle);
        }
    }
}
