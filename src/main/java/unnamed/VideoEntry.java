/*
 * Immutable entry pairing a title with a url, with value equality over both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VideoEntry implements TopEntry {
    public final String title;
    public final String url;

    public VideoEntry(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoEntry entry)) {
            return false;
        }
        // The title is compared first, and the url decides only when the titles match; both
        // comparisons accept nulls.
        if (!Intrinsics.areEqual(this.title, entry.title)) {
            return false;
        }
        return Intrinsics.areEqual(this.url, entry.url);
    }

    @Override
    public final int hashCode() {
        // Combines the title hash times 31 plus the url hash, so swapping title and url generally
        // changes the hash.
        return this.url.hashCode() + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return StringHelper.appendAndBuild(new StringBuilder("VideoEntry(title=").append(this.title).append(", url="), this.url, ")");
    }
}
