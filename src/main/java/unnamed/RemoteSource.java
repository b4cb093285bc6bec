/*
 * Image source identified by one URL string. Equality, hash and text form are all taken from that
 * string alone, so two instances with equal URLs are interchangeable as keys.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSource implements ImageSource {
    public final String url;

    public RemoteSource(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoteSource)) {
            return false;
        }
        RemoteSource that = (RemoteSource) other;
        return Intrinsics.areEqual(this.url, that.url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        String value = this.url;
        // Example: a url of img.png gives Remote(url=img.png).
        return "Remote(url=" + value + ")";
    }
}
