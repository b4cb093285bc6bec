// Library code that the R8 build merged into DispatchLambda2: branch 4 is kotlin.coroutines
// CombinedContext's writeReplace fold step (elements copied into an array), moved here verbatim;
// not compiled: the real library is built instead.
package unnamed;

final class DispatchLambda2Lib {
    /**
     * Always branch 4, the coroutine-context fold step.
     */
    public DispatchLambda2(CoroutineContext[] receiver, IndexRef argument) {
        this.branch = 4;
        this.receiver = receiver;
        this.argument = argument;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.branch) {
            case 4:
                // This is the only branch that reads p2 and returns the callee's result instead of
                // Unit.a.
                return CombinedContext.d((CoroutineContext[]) this.receiver, (IndexRef) this.argument, (Unit) p1, (CoroutineContext.Element) p2);
        }
    }
}
