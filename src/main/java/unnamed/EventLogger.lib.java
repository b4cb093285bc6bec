package unnamed;

import android.os.Build;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.CoroutineContext;

// Library copy (androidx.datastore release callback) that R8 merged into EventLogger as kind 1;
// moved here verbatim, not compiled.
final class EventLoggerLib {
    public final Object context;
    public final Object extra;

    public EventLoggerLib(Object obj, Object obj2) {
        this.context = obj;
        this.extra = obj2;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (1) {
            default:
            case 1: {
                Throwable th = (Throwable) obj;
                Unit value = (Unit) obj2;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                AtomicReferenceFieldUpdater updater = DataStoreScope.updater;
                ((DataStoreHolder) this.extra).getClass();
                DataStoreScope dataStoreScope = (DataStoreScope) this.context;
                // The stored reference is cleared first, then the scope is released with no cause.
                updater.set(dataStoreScope, null);
                dataStoreScope.release(null);
                return Unit.INSTANCE;
            }
        }
    }
}
