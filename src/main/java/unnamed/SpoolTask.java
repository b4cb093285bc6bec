package unnamed;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * A spool-store job run on its writer thread. Kind 2 (the one built) writes a model-input sample's bitmap copy
 * into its segment; the copy is then recycled and the write permit returned, whether or not the write
 * succeeded. A failure reaches whoever waits on the future (DiagnosticSpoolStore.flushPending logs it).
 */
public final class SpoolTask implements Callable<ModelInputSampleFile> {
    public final DiagnosticSpoolStore store;
    public final PendingSampleWrite write;
    public final Bitmap copy;
    public final int kind;

    public SpoolTask(DiagnosticSpoolStore store, PendingSampleWrite write, Bitmap copy, int kind) {
        this.store = store;
        this.write = write;
        this.copy = copy;
        this.kind = kind;
    }

    @Override
    public ModelInputSampleFile call() throws Exception {
        try {
            return store.writeModelInput(write.segment, copy, write.file);
        } finally {
            if (!copy.isRecycled()) {
                copy.recycle();
            }
            store.modelInputSemaphore.release();
        }
    }
}
