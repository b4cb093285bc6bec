/*
 * Forwards a dialog cancel to host.onCancel, passing the host's al dialog rather than the
 * interface that was cancelled, and does nothing while al is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {

    public final uz host;

    public DialogCancelListener(uz host) {
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        final uz host = this.host;
        final Dialog dialog = host.al;
        if (dialog != null) {
            host.onCancel(dialog);
        }
    }
}
