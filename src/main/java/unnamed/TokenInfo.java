/*
 * Immutable value record of a token's type, tokenStart and tokenEnd positions, rawIndex and
 * normIndex, with equality, hashing and a readable form over all five fields.
 */
package unnamed;

public final class TokenInfo {
    public final RootNode type;

    public final int tokenStart;

    public final int tokenEnd;

    public final int rawIndex;

    public final int normIndex;

    public TokenInfo(RootNode rawType, int tokenStart, int tokenEnd, int rawIndex, int normIndex) {
        this.type = rawType;
        this.tokenStart = tokenStart;
        this.tokenEnd = tokenEnd;
        this.rawIndex = rawIndex;
        this.normIndex = normIndex;
    }

    /**
     * Two instances are equal only when all five fields match; type is compared with areEqual, so
     * two null types count as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TokenInfo)) {
            return false;
        }
        TokenInfo tokenInfo = (TokenInfo) other;
        if (!Intrinsics.areEqual(this.type, tokenInfo.type)) {
            return false;
        }
        if (this.tokenStart != tokenInfo.tokenStart) {
            return false;
        }
        if (this.tokenEnd != tokenInfo.tokenEnd) {
            return false;
        }
        if (this.rawIndex != tokenInfo.rawIndex) {
            return false;
        }
        return this.normIndex == tokenInfo.normIndex;
    }

    /**
     * Starts from the type's hash times 31 (0 for a null type), folds in tokenStart, tokenEnd and
     * rawIndex through HashUtils.combine, then adds normIndex's hash; it reads the same fields
     * equals compares.
     */
    public final int hashCode() {
        RootNode type = this.type;
        return Integer.hashCode(this.normIndex) + HashUtils.combine(this.rawIndex, HashUtils.combine(this.tokenEnd, HashUtils.combine(this.tokenStart, (type == null ? 0 : type.hashCode()) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TokenInfo(type=");
        sb.append(this.type);
        sb.append(", tokenStart=");
        sb.append(this.tokenStart);
        sb.append(", tokenEnd=");
        sb.append(this.tokenEnd);
        sb.append(", rawIndex=");
        sb.append(this.rawIndex);
        sb.append(", normIndex=");
        return StringHelper.appendAndBuild(sb, this.normIndex, ')');
    }
}
