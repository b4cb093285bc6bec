/*
 * Abstract ContextWrapper built with a null base context; its static checkResources does work only
 * when a context's resources are not ThemedResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {
    public static final Object placeholder = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof ThemedResources)) {
            context.getResources();
            int flags = ResourceFlags.value;
        }
    }

    protected ThemedContextWrapper() {
        super((Context) null);
    }
}
