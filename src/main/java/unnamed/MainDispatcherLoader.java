/*
 * Builds the shared main-thread coroutine context once, when the class is initialized. It reads
 * the kotlinx fast-service-loader property, takes the first element of a one-element g7 list, and
 * wraps HandlerFactory.a applied to the main Looper in a CoroutineContextHolder. A missing element
 * or a missing main Looper throws IllegalStateException from the static initializer, which the JVM
 * reports as ExceptionInInitializerError when the class is first used.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final CoroutineContextHolder mainDispatcher;

    static {
        int i = BuildConstants.a;
        Object obj = null;
        String str = null;
        try {
            // A SecurityException leaves str null, and loading carries on.
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException unused) {
        }
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator factories;
        try {
            factories = Arrays.asList(new g7[]{new g7()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        Iterator it = ((Iterable) IterableUtils.ai(IterableUtils.ae(factories))).iterator();
        if (it.hasNext()) {
            obj = it.next();
            // When there is more than one element, only the first is kept; the others are only
            // touched with getClass.
            if (it.hasNext()) {
                ((g7) obj).getClass();
                do {
                    ((g7) it.next()).getClass();
                } while (it.hasNext());
            }
        }
        g7 mainDispatcherFactory = (g7) obj;
        if (mainDispatcherFactory == null) {
            throw new IllegalStateException("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        mainDispatcher = new CoroutineContextHolder(HandlerFactory.a(mainLooper));
    }
}
