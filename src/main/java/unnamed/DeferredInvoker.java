package unnamed;

import com.velvitix.pokerrecorder.network.model.config.PermissionItem;

public final class DeferredInvoker implements JL {
    public final int kind;
    public final Object item;
    public final boolean flag;
    public final Object callback;
    public final Object argument;
    public final boolean flag2;
    public final int count;

    public DeferredInvoker(PermissionItem item, boolean flag, HL callback, FL argument, boolean flag2, int count) {
        this.kind = 1;
        this.item = item;
        this.flag = flag;
        this.callback = callback;
        this.argument = argument;
        this.flag2 = flag2;
        this.count = count;
    }

    public DeferredInvoker(String item, Pi callback, boolean flag, boolean flag2, J40 argument, int count) {
        this.kind = 0;
        this.item = item;
        this.callback = callback;
        this.flag = flag;
        this.flag2 = flag2;
        this.argument = argument;
        this.count = count;
    }

    @Override // unnamed.JL
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ep composer = (ep) obj;
                ((Integer) obj2).intValue();
                int flags = cS.ai(this.count | 1);
                FloatingWindowEditorKt.cardOrderChip((String) this.item, (Pi) this.callback, this.flag, this.flag2, (J40) this.argument, composer, flags);
                return cF0.a;
            default:
                ep composer2 = (ep) obj;
                ((Integer) obj2).intValue();
                int flags2 = cS.ai(this.count | 1);
                PermissionComposables.PermissionItemRow((PermissionItem) this.item, this.flag, (HL) this.callback, (FL) this.argument, this.flag2, composer2, flags2);
                return cF0.a;
        }
    }
}
