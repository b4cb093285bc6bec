/*
 * A RouteHostBase subclass that adds nothing beyond passing the Context to its parent.
 */
package unnamed;

import android.content.Context;

public final class ToolbarCard extends RouteHostBase {
    public ToolbarCard(Context context) {
        super(context);
    }
}
