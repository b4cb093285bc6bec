/*
 * Contract of two methods: a List of dependencies and a create call taking a Context.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface StartupInitializer {
    List dependencies();

    Object create(Context context);
}
