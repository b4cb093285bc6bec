/*
 * Keeps a per-thread map of props. getCurrentProps returns that map, or an empty map when none is
 * set. withProps layers new entries over the current ones while block runs, then restores what the
 * thread had before, so nested calls see merged maps.
 */
package unnamed;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public abstract class ContextProps {
    public static final ThreadLocal currentProps = new ThreadLocal();

    public static final Map getCurrentProps() {
        Map map = (Map) currentProps.get();
        return map == null ? MapsKt.emptyMap() : map;
    }

    public static final Object withProps(Map map, Function0 block) {
        Intrinsics.checkNotNullParameter(map, "props");
        ThreadLocal threadLocal = currentProps;
        Map previous = (Map) threadLocal.get();
        Map base = previous == null ? MapsKt.emptyMap() : previous;
        // MapsKt.plus builds a new map where the new entries win on duplicate keys; e.g. base
        // {a=1} plus {a=2, b=3} gives {a=2, b=3}.
        threadLocal.set(MapsKt.plus(base, map));
        try {
            Object result = block.invoke();
            if (previous == null) {
                // Removing rather than storing an empty map leaves a thread that started with no
                // props with none.
                threadLocal.remove();
            } else {
                threadLocal.set(previous);
            }
            return result;
        } catch (Throwable th) {
            // Restores the previous state on failure as well, then rethrows the throwable
            // unchanged.
            if (previous == null) {
                threadLocal.remove();
            } else {
                threadLocal.set(previous);
            }
            throw th;
        }
    }
}
