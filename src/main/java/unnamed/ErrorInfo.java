/*
 * Value pair of an error code and a message, with equality, hashing and text form built from both
 * fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorInfo {
    public final String code;
    public final String message;

    public ErrorInfo(String str, String str2) {
        this.code = str;
        this.message = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo errorInfo = (ErrorInfo) obj;
        return Intrinsics.areEqual(this.code, errorInfo.code) && Intrinsics.areEqual(this.message, errorInfo.message);
    }

    @Override
    public final int hashCode() {
        // Hash is code*31 + message; both fields must be non-null here, while equals accepts nulls
        // through Intrinsics.areEqual.
        return this.message.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorInfo(code=");
        sb.append(this.code);
        sb.append(", message=");
        // StringHelper.appendTwo receives the builder already holding the label and code, plus the
        // message and closing bracket.
        return StringHelper.appendTwo(sb, this.message, ")");
    }
}
