/*
 * Auth flow signal carrying a message, which is also passed to the AuthFlowSignal constructor;
 * equality, hashing and text form depend only on msg.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnknownErrorState extends AuthFlowSignal {
    public final String msg;

    public UnknownErrorState(String str) {
        super(str);
        this.msg = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownErrorState)) {
            return false;
        }
        UnknownErrorState unknownErrorState = (UnknownErrorState) obj;
        return Intrinsics.areEqual(this.msg, unknownErrorState.msg);
    }

    @Override
    public final int hashCode() {
        // msg must be non-null here, while equals accepts null through Intrinsics.areEqual.
        return this.msg.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("UnknownError(msg=");
        // StringHelper.appendTwo receives the builder holding the UnknownError label, plus the
        // message and closing bracket.
        return StringHelper.appendTwo(sb, this.msg, ")");
    }
}
