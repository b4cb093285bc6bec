package unnamed;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

/** Kind 17 (the one built): loads the holder's signal sources once, as a ResultBox of LoadedSources or of the failure. */
public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final SourceHolder holder;

    public SwitchSupplier(int kind, SourceHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        Object loaded;
        try {
            loaded = this.holder.loader.load();
        } catch (Throwable e) {
            loaded = ResultKt.createFailure(e);
        }
        return new ResultBox(loaded);
    }
}
