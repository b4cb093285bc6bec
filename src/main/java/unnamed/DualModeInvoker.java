package unnamed;

public final class DualModeInvoker implements JL {
    public final int kind;
    public final String label;
    public final String value;
    public final FL action;

    /**
     * The fourth int argument is discarded; only kind is kept.
     */
    public DualModeInvoker(String str, String str2, FL action, int i, int kind) {
        this.kind = kind;
        this.label = str;
        this.value = str2;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        String str = this.label;
        FL action = this.action;
        String str2 = this.value;
        // Kind 0 delegates to Jj0.a and any other kind to LuaTables.LabeledAction. Both branches
        // return cF0.a.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).intValue();
                intValue = ArgUtils.ai(1);
                Jj0.a(str, str2, action, (ep) obj, intValue);
                return cF0.a;
            default:
                ((Integer) obj2).intValue();
                intValue = ArgUtils.ai(1);
                LuaTables.LabeledAction(str, str2, action, (ep) obj, intValue);
                return cF0.a;
        }
    }
}
