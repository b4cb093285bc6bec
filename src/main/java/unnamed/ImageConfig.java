/*
 * Immutable value holding an image URL, a fallback image name and a visibility flag. Equality,
 * hashing and string form are based on all three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ImageConfig {
    public final String defaultImageName;
    public final String imageURL;
    public final boolean isVisible;

    public ImageConfig(String imageURL, String defaultImageName, boolean isVisible) {
        this.imageURL = imageURL;
        this.defaultImageName = defaultImageName;
        this.isVisible = isVisible;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageConfig)) {
            return false;
        }
        ImageConfig imageConfig = (ImageConfig) obj;
        // Both strings may be null, and areEqual treats two nulls as equal, so configs with no
        // URL, the same name and the same flag compare equal.
        return Intrinsics.areEqual(this.imageURL, imageConfig.imageURL) && Intrinsics.areEqual(this.defaultImageName, imageConfig.defaultImageName) && this.isVisible == imageConfig.isVisible;
    }

    @Override
    public final int hashCode() {
        String url = this.imageURL;
        int i = 0;
        // A null URL or name contributes 0, which keeps hashCode consistent with equals when
        // fields are null.
        int hash = (url == null ? 0 : url.hashCode()) * 31;
        String name = this.defaultImageName;
        if (name != null) {
            i = name.hashCode();
        }
        return ((hash + i) * 31) + Boolean.hashCode(this.isVisible);
    }

    @Override
    public final String toString() {
        return "ImageConfig(imageURL=" + this.imageURL + ", defaultImageName=" + this.defaultImageName + ", isVisible=" + this.isVisible + ")";
    }
}
