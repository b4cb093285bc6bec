/*
 * Setters gather extras, a Uri and flags; build returns the BuildResult.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ExtrasBuilder {
    BuildResult build();

    void setExtras(Bundle bundle);

    void setUri(Uri uri);

    void setFlags(int i);
}
