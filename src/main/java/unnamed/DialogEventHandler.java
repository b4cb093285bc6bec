/*
 * An Android Handler with two roles chosen by the constructor. In kind 0 it routes dialog
 * messages: a button code calls the OnClickListener carried in the message, passing the dialog
 * held weakly in host, and code 1 dismisses the dialog carried in the message. In kind 1 it runs
 * on the given Looper, and on message 1 it drains the BroadcastHelper's pending records under that
 * helper's lock, then delivers each one to its receivers.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public final class DialogEventHandler extends Handler {
    public Object host;
    public final int kind;

    public DialogEventHandler(BroadcastHelper broadcastHelper, Looper looper) {
        super(looper);
        this.kind = 1;
        this.host = broadcastHelper;
    }

    /**
     * Leaves host null. It must be set to a WeakReference to the dialog before a button message
     * arrives, or the get call throws.
     */
    public DialogEventHandler() {
        this.kind = 0;
    }

    @Override
    public final void handleMessage(Message message) {
        int i = this.kind;
        switch (i) {
            case 0:
                int i2 = message.what;
                // -3, -2 and -1 are DialogInterface BUTTON_NEUTRAL, BUTTON_NEGATIVE and
                // BUTTON_POSITIVE, and the listener receives the same code as its button id. Codes
                // other than these and 1 are ignored.
                if (i2 != -3 && i2 != -2 && i2 != -1) {
                    if (i2 == 1) {
                        ((DialogInterface) message.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.host).get(), message.what);
                }
                return;
            default:
                if (message.what == 1) {
                    BroadcastHelper broadcastHelper = (BroadcastHelper) this.host;
                    // Repeats until a pass finds the queue empty, so records that receivers queue
                    // during delivery are handled within the same message. That exit returns
                    // directly and skips super.handleMessage.
                    while (true) {
                        int size;
                        BroadcastRecord[] records;
                        // take a snapshot of the pending queue under the lock, deliver outside it
                        synchronized ((HashMap) broadcastHelper.lock) {
                            size = ((ArrayList) broadcastHelper.pendingRecords).size();
                            if (size <= 0) {
                                return;
                            }
                            records = new BroadcastRecord[size];
                            ((ArrayList) broadcastHelper.pendingRecords).toArray(records);
                            ((ArrayList) broadcastHelper.pendingRecords).clear();
                        }
                        for (int k = 0; k < size; k++) {
                            BroadcastRecord r = records[k];
                            int N = ((ArrayList) r.receivers).size();
                            for (int i3 = 0; i3 < N; i3++) {
                                ReceiverEntry entry = (ReceiverEntry) ((ArrayList) r.receivers).get(i3);
                                // Receivers flagged unregistered after the snapshot was taken are
                                // skipped rather than called.
                                if (!entry.unregistered) {
                                    entry.receiver.onReceive((Context) broadcastHelper.context, (Intent) r.intent);
                                }
                            }
                        }
                    }
                }
                // Only messages other than 1 reach the base Handler here.
                super.handleMessage(message);
                return;
        }
    }
}
