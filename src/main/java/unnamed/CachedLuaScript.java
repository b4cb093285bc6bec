/*
 * Value object holding three strings, version, checksum and source, with equals, hashCode and
 * toString each built from all three fields. Construction passes only the checksum to a null
 * check; version and source are stored as given.
 */
package unnamed;

public final class CachedLuaScript {
    public final String checksum;
    public final String source;
    public final String version;

    /**
     * Parameter order is version, checksum, source, which differs from the order the fields are
     * declared in.
     */
    public CachedLuaScript(String version, String checksum, String source) {
        NullChecks.checkNotNullParam(checksum, "checksum");
        this.version = version;
        this.checksum = checksum;
        this.source = source;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CachedLuaScript)) {
            return false;
        }
        CachedLuaScript cachedLuaScript = (CachedLuaScript) obj;
        // Two instances are equal only when version, checksum and source all match pairwise
        // through NullChecks.areEqual.
        return NullChecks.areEqual(this.version, cachedLuaScript.version) && NullChecks.areEqual(this.checksum, cachedLuaScript.checksum) && NullChecks.areEqual(this.source, cachedLuaScript.source);
    }

    @Override
    public final int hashCode() {
        // A null version or source contributes 0 to the hash, so both may be null when this object
        // is hashed.
        return (this.source == null ? 0 : this.source.hashCode()) + HttpStatusFormatter.mixHash((this.version == null ? 0 : this.version.hashCode()) * 31, 31, this.checksum);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CachedLuaScript(version=");
        sb.append(this.version);
        sb.append(", checksum=");
        sb.append(this.checksum);
        sb.append(", source=");
        // StringHelper.appendTwo adds the source and the closing parenthesis; its result is the
        // text returned.
        return StringHelper.appendTwo(sb, this.source, ")");
    }
}
