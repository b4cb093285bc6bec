/*
 * Immutable result of a successful image load. It holds the image, its request, the data source,
 * the memory and disk cache keys, and two flags. equals, hashCode and toString cover all seven
 * fields, so two results are equal only when every field matches.
 */
package unnamed;

public final class SuccessImageResult implements ImageLoadResult {
    public final Renderable image;
    public final ProcessState request;
    public final ImageDataSource dataSource;
    public final MemoryCacheKey memoryCacheKey;
    public final String diskCacheKey;
    public final boolean isSampled;
    public final boolean isPlaceholderCached;

    public SuccessImageResult(Renderable renderable, ProcessState imageRequest, ImageDataSource dataSource, MemoryCacheKey memoryCacheKey, String diskCacheKey, boolean z, boolean z2) {
        this.image = renderable;
        this.request = imageRequest;
        this.dataSource = dataSource;
        this.memoryCacheKey = memoryCacheKey;
        this.diskCacheKey = diskCacheKey;
        this.isSampled = z;
        this.isPlaceholderCached = z2;
    }

    @Override
    public final Renderable getImage() {
        return this.image;
    }

    @Override
    public final ProcessState getRequest() {
        return this.request;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessImageResult)) {
            return false;
        }
        SuccessImageResult other = (SuccessImageResult) obj;
        // dataSource is compared by identity, and the other object fields are compared with
        // CheckUtils.areEqual.
        if (!CheckUtils.areEqual(this.image, other.image) || !CheckUtils.areEqual(this.request, other.request) || this.dataSource != other.dataSource || !CheckUtils.areEqual(this.memoryCacheKey, other.memoryCacheKey) || !CheckUtils.areEqual(this.diskCacheKey, other.diskCacheKey) || this.isSampled != other.isSampled || this.isPlaceholderCached != other.isPlaceholderCached) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the usual 31-multiplier chain: ((image·31 + request)·31 +
        // dataSource)·31. Here image, request and dataSource must be non-null or hashCode throws,
        // while a null cache key adds 0.
        int hashCode = (this.dataSource.hashCode() + ((this.request.hashCode() + (this.image.hashCode() * 31)) * 31)) * 31;
        MemoryCacheKey memoryCacheKey2 = this.memoryCacheKey;
        int i = 0;
        int hashCode2 = (hashCode + (memoryCacheKey2 == null ? 0 : memoryCacheKey2.hashCode())) * 31;
        String str = this.diskCacheKey;
        if (str != null) {
            i = str.hashCode();
        }
        // The flags are folded in last: isSampled through HashCodes.mixBoolean, and
        // isPlaceholderCached by adding Boolean.hashCode, which is 1231 for true and 1237 for
        // false.
        return Boolean.hashCode(this.isPlaceholderCached) + HashCodes.mixBoolean((hashCode2 + i) * 31, 31, this.isSampled);
    }

    @Override
    public final String toString() {
        // The text form is labelled "SuccessResult", not with this class's name.
        return "SuccessResult(image=" + this.image + ", request=" + this.request + ", dataSource=" + this.dataSource + ", memoryCacheKey=" + this.memoryCacheKey + ", diskCacheKey=" + this.diskCacheKey + ", isSampled=" + this.isSampled + ", isPlaceholderCached=" + this.isPlaceholderCached + ")";
    }
}
