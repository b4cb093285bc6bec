/*
 * Action that resets an int state to 0 and saves the bitmap held in shared state to the gallery.
 * The done state is set to true only when the save succeeds. Kind 0 and any other kind differ only
 * in the title string passed to the save.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class QrCodeLoader implements Function0 {
    public final int kind;
    public final MutableIntState launcher;
    public final Context context;
    public final MutableState bitmapState;
    public final MutableState doneState;

    public QrCodeLoader(MutableIntState launcher, Context context, MutableState bitmapState, MutableState doneState, int kind) {
        this.kind = kind;
        this.launcher = launcher;
        this.context = context;
        this.bitmapState = bitmapState;
        this.doneState = doneState;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            // The launcher is reset before saving, so it is cleared even when the save fails.
            this.launcher.setIntValue(0);
            Bitmap bitmap = (Bitmap)this.bitmapState.getValue();
            boolean bl = RecordingTelemetry.saveBitmapToGallery(this.context, bitmap, "\u5ba2\u670d\u4e8c\u7ef4\u7801", 56);
            // A failed save leaves doneState unchanged rather than setting it to false.
            if (bl) {
                this.doneState.setValue(Boolean.TRUE);
            }
        } else {
            this.launcher.setIntValue(0);
            Bitmap bitmap = (Bitmap)this.bitmapState.getValue();
            boolean bl = RecordingTelemetry.saveBitmapToGallery(this.context, bitmap, "\u4ee3\u7406\u5408\u4f5c\u4e8c\u7ef4\u7801", 56);
            if (bl) {
                this.doneState.setValue(Boolean.TRUE);
            }
        }
        return UnitValue.INSTANCE;
    }
}
