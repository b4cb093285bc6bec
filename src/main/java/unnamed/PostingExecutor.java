/*
 * Adapts Handler posting to the Executor interface. kind 0 posts to the target Handler itself, and
 * any other kind posts to the handler of a DispatchConfig target.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class PostingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public PostingExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                runnable.getClass();
                Handler handler = (Handler) this.target;
                boolean post = handler.post(runnable);
                // Handler.post returns false when its looper is exiting, so the task is rejected
                // with an exception instead of vanishing.
                if (!post) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                return;
            default:
                ((DispatchConfig) this.target).handler.post(runnable);
                return;
        }
    }
}
