package unnamed;

import java.util.concurrent.CountDownLatch;

/** Asks the Lua log writer to release the latch once the requests queued before it are done. */
public final class FlushLuaLogsRequest extends QueueCommand {
    public final CountDownLatch latch;

    public FlushLuaLogsRequest(CountDownLatch latch) {
        this.latch = latch;
    }
}
