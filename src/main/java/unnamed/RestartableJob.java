/*
 * Runs a suspend block in its own scope and ties it to lifecycle callbacks. Each start launches a
 * fresh job. Stop and destroy end the current job and clear the reference. currentJob holds a
 * single job reference at a time.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public final class RestartableJob implements LifecycleHooks {
    public final SuspendBlock block;
    public LaunchedJob currentJob;
    public final ViewModelScope scope;

    public RestartableJob(CoroutineContext coroutineContext, SuspendBlock block) {
        this.block = block;
        this.scope = CoroutineScopeUtils.createScope(coroutineContext);
    }

    @Override
    public final void onStart() {
        // A job still held when onStart runs is cancelled with a message before the new one is
        // launched, so the old job is not left running without a reference.
        TaskHandle launchedJob = this.currentJob;
        if (launchedJob != null) {
            CancellationException cancellation = new CancellationException("Old job was still running!");
            cancellation.initCause(null);
            launchedJob.cancel(cancellation);
        }
        this.currentJob = CoroutineLauncher.launch(this.scope, null, null, this.block, 3);
    }

    @Override
    public final void onStop() {
        TaskHandle launchedJob = this.currentJob;
        if (launchedJob != null) {
            launchedJob.stop(new StopReason(1));
        }
        // Clearing the field lets a later onStart launch without cancelling anything.
        this.currentJob = null;
    }

    @Override
    public final void onDestroy() {
        TaskHandle launchedJob = this.currentJob;
        if (launchedJob != null) {
            launchedJob.stop(new StopReason(1));
        }
        this.currentJob = null;
    }
}
