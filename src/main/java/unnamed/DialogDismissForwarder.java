/*
 * Relays a dialog dismissal to the owning DialogOwner. It passes the owner's own dialog field
 * rather than the DialogInterface it receives, and does nothing while that field is null.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

public final class DialogDismissForwarder implements DialogInterface.OnDismissListener {

    public final DialogOwner owner;

    public DialogDismissForwarder(DialogOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        DialogOwner owner = this.owner;
        Dialog dialog = owner.dialog;
        if (dialog != null) {
            owner.onDismiss(dialog);
        }
    }
}
