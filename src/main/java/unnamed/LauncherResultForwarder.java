/*
 * Forwards each accepted result to the host's launcher. The launcher must be assigned before the
 * first call, or accept throws IllegalStateException.
 */
package unnamed;

public final class LauncherResultForwarder extends Callback {
    public final LauncherHolder host;

    public LauncherResultForwarder(LauncherHolder host) {
        this.host = host;
    }

    @Override
    public final void accept(Object result) {
        ResultLauncher resultLauncher = this.host.launcher;
        if (resultLauncher != null) {
            resultLauncher.launch(result);
            return;
        }
        throw new IllegalStateException("Launcher has not been initialized");
    }
}
