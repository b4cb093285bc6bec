/*
 * Describes the outcome of a fetch: the image source, an optional MIME type and the data source
 * that produced it, with value-based equality, hashing and printing.
 */
package unnamed;

public final class SourceFetchResult implements FetchResult {
    public final ImageSourceRef source;
    public final String mimeType;
    public final DataSource dataSource;

    public SourceFetchResult(ImageSourceRef source, String mimeType, DataSource dataSource) {
        this.source = source;
        this.mimeType = mimeType;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceFetchResult)) {
            return false;
        }
        SourceFetchResult sourceFetchResult = (SourceFetchResult) obj;
        // The data source is compared by identity, so only the same instance counts as equal.
        return RuntimeHelpers.areEqual(this.source, sourceFetchResult.source) && RuntimeHelpers.areEqual(this.mimeType, sourceFetchResult.mimeType) && this.dataSource == sourceFetchResult.dataSource;
    }

    @Override
    public final int hashCode() {
        // The source is dereferenced, so it must not be null; a null MIME type adds 0. For
        // example, with a null MIME type the result is dataSource's hash plus source's hash times
        // 961.
        int hash = this.source.hashCode() * 31;
        String mimeType = this.mimeType;
        return this.dataSource.hashCode() + ((hash + (mimeType == null ? 0 : mimeType.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return "SourceFetchResult(source=" + this.source + ", mimeType=" + this.mimeType + ", dataSource=" + this.dataSource + ')';
    }
}
