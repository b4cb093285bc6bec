/*
 * Adapts an HL or an FL to the runtime base class e, and the constructor used fixes the payload
 * type that b and a rely on.
 */
package unnamed;

public final class CompositionHolder extends androidx.compose.runtime.e {
    public final Object payload;
    // 0: built from an HL, 1: built from an FL.
    public final int mode;

    public CompositionHolder(FL fl) {
        super(fl);
        this.mode = 1;
        this.payload = StatePolicy.structuralEquality;
    }

    @Override // androidx.compose.runtime.e
    public dG0 b() {
        switch (this.mode) {
            case 0:
                // The cast holds because mode 0 is only ever set alongside a FunctionStateRecord
                // payload.
                return (FunctionStateRecord) this.payload;
            default:
                return super.b();
        }
    }

    public CompositionHolder(HL hl) {
        super(EmptyContext.EMPTY);
        this.mode = 0;
        this.payload = new FunctionStateRecord(hl);
    }

    @Override // androidx.compose.runtime.e
    public final CompositionRecord a(Object obj) {
        switch (this.mode) {
            case 0:
                return new CompositionRecord(this, obj, obj == null, null, true);
            default:
                // In mode 1 the payload is structuralEquality, passed as the record's policy,
                // while mode 0 passes null instead.
                return new CompositionRecord(this, obj, obj == null, (SnapshotPolicy) this.payload, true);
        }
    }
}
