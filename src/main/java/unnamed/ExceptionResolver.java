/*
 * Picks a Renderable for a failed process state and returns it in a UD together with the state and
 * the throwable. For an f90 throwable it tries p, then v.j, then o, then v.i; for any other
 * throwable it tries only o, then v.i. The first non-null result wins, and the result can still be
 * null.
 */
package unnamed;

public abstract class ExceptionResolver {
    public static final UD resolveResult(pP processState, Throwable th) {
        Renderable threatFlow;
        if (th instanceof f90) {
            threatFlow = (Renderable) processState.p.invoke(processState);
            mP defaults = processState.v;
            if (threatFlow == null) {
                threatFlow = (Renderable) defaults.j.invoke(processState);
            }
            if (threatFlow == null) {
                threatFlow = (Renderable) processState.o.invoke(processState);
                if (threatFlow == null) {
                    threatFlow = (Renderable) defaults.i.invoke(processState);
                }
            }
        } else {
            threatFlow = (Renderable) processState.o.invoke(processState);
            if (threatFlow == null) {
                threatFlow = (Renderable) processState.v.i.invoke(processState);
            }
        }
        return new UD(threatFlow, processState, th);
    }
}
