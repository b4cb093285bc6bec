/*
 * Adapts three kinds of handle to a single cancellation callback, chosen by the integer mode. Mode
 * 0 cancels a scheduled future, mode 1 passes the cancellation cause to a user function, and any
 * other mode disposes a handle. onCancel and toString switch on the same mode, so the handle's
 * type must match the mode given at construction.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerWrapper implements CancellationCallback
{
    public final int mode;
    public final Object handle;

    public CancelHandlerWrapper(final int mode, final Object handle) {
        this.mode = mode;
        this.handle = handle;
    }

    @Override
    public final void onCancel(final Throwable t) {
        switch (this.mode) {
            default: {
                ((DisposeHandle)this.handle).dispose();
                return;
            }
            case 1: {
                ((OneArgFunction)this.handle).invoke(t);
                return;
            }
            case 0: {
                ((ScheduledFuture)this.handle).cancel(false);
                return;
            }
        }
    }

    @Override
    public final String toString() {
        return switch (this.mode) {
            default -> "DisposeOnCancel[" + this.handle + "]";
            case 1 -> "CancelHandler.UserSupplied[" + ((OneArgFunction)this.handle).getClass().getSimpleName() + '@' + BatteryHelper.hexAddress(this) + ']';
            case 0 -> "CancelFutureOnCancel[" + this.handle + ']';
        };
    }
}
