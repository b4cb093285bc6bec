// Java interop bridge: kotlin.Unit.INSTANCE under the name the call sites give it (R8 named the
// merged holder UnitValue).
package unnamed;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
