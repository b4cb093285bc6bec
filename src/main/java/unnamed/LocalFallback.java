/*
 * Image source made of a URL and a fallback name, with value equality over both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LocalFallback implements ImageSource {
    public final String url;
    public final String fallbackName;

    public LocalFallback(String url, String fallbackName) {
        this.url = url;
        this.fallbackName = fallbackName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LocalFallback)) {
            return false;
        }
        LocalFallback localFallback = (LocalFallback) obj;
        // Both fields are compared null-safely here.
        return Intrinsics.areEqual(this.url, localFallback.url) && Intrinsics.areEqual(this.fallbackName, localFallback.fallbackName);
    }

    @Override
    public final int hashCode() {
        // Computes url*31 plus the fallback name's hash; both fields are dereferenced, so hashing
        // needs them non-null even though equals accepts nulls.
        return this.fallbackName.hashCode() + (this.url.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LocalFallback(url=");
        sb.append(this.url);
        sb.append(", fallbackName=");
        return StringHelper.appendTwo(sb, this.fallbackName, ")");
    }
}
