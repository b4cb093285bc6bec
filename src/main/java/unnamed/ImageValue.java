/*
 * Pairs a renderable image with a map of extra values, as an immutable value whose equality and
 * hash both cover the two parts.
 */
package unnamed;

import java.util.Map;

public final class ImageValue {

    public final Renderable image;

    public final Map<String, Object> extras;

    public ImageValue(Renderable image, Map<String, ? extends Object> extras) {
        this.image = image;
        // Extras go through the serializer helper rather than being stored as passed in.
        this.extras = BuiltinSerializers.toMap(extras);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ImageValue) {
            ImageValue imageValue = (ImageValue) obj;
            return Intrinsics.areEqual(this.image, imageValue.image) && Intrinsics.areEqual(this.extras, imageValue.extras);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as image times 31 plus extras, so values equal under equals hash
        // alike.
        return this.extras.hashCode() + (this.image.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Value(image=" + this.image + ", extras=" + this.extras + ")";
    }
}
