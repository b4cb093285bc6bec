// Java interop bridge: UnmatchedBranchException is kotlin.NoWhenBranchMatchedException as the call sites construct it
// (R8 passes a constructor tag int, which carries no data).
package unnamed;

public final class UnmatchedBranchException extends kotlin.NoWhenBranchMatchedException {
    public UnmatchedBranchException(int tag) {
        super();
    }
}
