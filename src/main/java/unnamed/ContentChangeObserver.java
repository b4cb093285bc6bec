/*
 * Forwards every content-change notification, whatever its URI or self-change flag, to a callback
 * as one shared unit value, delivered on the given handler.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ContentChangeObserver extends ContentObserver {

    public final ChangeCallback callback;

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        UnitValue changeVoid = UnitValue.instance;
        this.callback.emit(changeVoid);
    }

    public ContentChangeObserver(ChangeCallback callback, Handler handler) {
        super(handler);
        this.callback = callback;
    }
}
