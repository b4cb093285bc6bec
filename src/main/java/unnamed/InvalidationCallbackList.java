/*
 * Drops a client's registration from Room's MultiInstanceInvalidationService when the process
 * holding its remote callback dies.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {
    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object obj) {
        MultiInstanceInvalidationCallback callback = (MultiInstanceInvalidationCallback) iInterface;
        FR.r(callback, "callback");
        FR.r(obj, "cookie");
        // The cookie is cast to Integer and removed from the service's b field. A callback that
        // was not a MultiInstanceInvalidationCallback fails the cast above first.
        this.service.b.remove((Integer) obj);
    }
}
