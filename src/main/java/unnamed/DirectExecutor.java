/*
 * Executor that runs each command synchronously on the calling thread inside execute; a null
 * command fails the not-null check before it runs.
 */
package unnamed;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        Intrinsics.checkNotNullParameter(command, "command");
        command.run();
    }

    @Override
    public String toString() {
        return "DirectExecutor";
    }
}
