package unnamed;

import kotlin.jvm.functions.Function0;

import com.velvitix.pokerrecorder.service.MnnSessionRuntimeDispatcher;

public final class InvokeRunnable implements Runnable {
    public final int kind;
    public final Function0 target;

    public InvokeRunnable(Function0 block, int kindValue) {
        this.kind = kindValue;
        this.target = block;
    }

    @Override
    public final void run() {
        // Kind 1 hands the block to MnnSessionRuntimeDispatcher.runExecuteBlock. Kind 0 and any other
        // value invoke it directly on the current thread.
        switch (this.kind) {
            case 0:
                this.target.invoke();
                return;
            case 1:
                MnnSessionRuntimeDispatcher.runExecuteBlock(this.target);
                return;
            default:
                this.target.invoke();
                return;
        }
    }
}
