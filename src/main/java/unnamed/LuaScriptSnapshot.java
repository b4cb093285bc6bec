/*
 * Value object that describes the active Lua script by key, version, checksum and whether a cached
 * copy exists. Equality, hashing and text output all use these four fields.
 */
package unnamed;

/**
 * 活跃 Lua 脚本快照
 */
public final class LuaScriptSnapshot {

    /**
     * Every instance holds the same constant key, so it never tells two snapshots apart in equals
     * or hashCode.
     */
    public final String scriptKey = "business";

    public final String version;
    public final String checksum;
    public final boolean hasCachedScript;

    public LuaScriptSnapshot(String version, String checksum, boolean hasCachedScript) {
        this.version = version;
        this.checksum = checksum;
        this.hasCachedScript = hasCachedScript;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof LuaScriptSnapshot)) {
            return false;
        }

        LuaScriptSnapshot otherSnapshot = (LuaScriptSnapshot) other;
        String otherScriptKey = otherSnapshot.scriptKey;
        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch.
        if (ValueChecks.areEqual(this.scriptKey, otherScriptKey)) {
            if (ValueChecks.areEqual(this.version, otherSnapshot.version)) {
                if (ValueChecks.areEqual(this.checksum, otherSnapshot.checksum)) {
                    return this.hasCachedScript == otherSnapshot.hasCachedScript;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields with the multiplier 31: ((keyHash*31 + versionHash)*31 +
        // checksumHash)*31 + booleanHash. A null version or checksum counts as 0.
        int result = this.scriptKey.hashCode() * 31;
        String versionHash = this.version;
        int versionValue = result + (versionHash == null ? 0 : versionHash.hashCode());
        int checksumMix = versionValue * 31;
        String checksumHash = this.checksum;
        return Boolean.hashCode(this.hasCachedScript)
                + (checksumMix + (checksumHash != null ? checksumHash.hashCode() : 0)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is ActiveLuaScriptSnapshot, not the class name.
        builder.append("ActiveLuaScriptSnapshot(scriptKey=");
        builder.append(this.scriptKey);
        builder.append(", version=");
        builder.append(this.version);
        builder.append(", checksum=");
        builder.append(this.checksum);
        builder.append(", hasCachedScript=");
        return StringHelper.appendBoolString(builder, this.hasCachedScript, ")");
    }
}
