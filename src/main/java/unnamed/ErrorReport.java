/*
 * Immutable value that holds an error's category and message, an optional throwable and an
 * optional attribute map. equals, hashCode and toString all use all four fields, and category and
 * message are required.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorReport implements LogEvent2 {
   public final String category;
   public final String message;
   public final Map attributes;
   public final Throwable throwable;

    /**
     * The parameters put throwable before attributes, which is not the field order. throwable and
     * attributes may be null, while a null category or message is rejected.
     */
    public ErrorReport(String category, String message, Throwable throwable, Map attributes) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(message, "message");
        this.category = category;
        this.message = message;
        this.throwable = throwable;
        this.attributes = attributes;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorReport)) {
            return false;
        }
        ErrorReport errorVar = (ErrorReport) obj;
        if (!Intrinsics.areEqual(this.category, errorVar.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, errorVar.message)) {
            return false;
        }
        // Throwable keeps Object's identity equality, so two reports holding different exception
        // objects are unequal even when their messages match.
        if (!Intrinsics.areEqual(this.throwable, errorVar.throwable)) {
            return false;
        }
        return Intrinsics.areEqual(this.attributes, errorVar.attributes);
    }

    public int hashCode() {
        // Combines the fields with factor 31 in field order. A null attributes
        // hashes as 0.
        int iHashCode = HashCodes.combine(this.category.hashCode() * 31, 31, this.message);
        Throwable th = this.throwable;
        return (this.attributes == null ? 0 : this.attributes.hashCode()) + (iHashCode + (th == null ? 0 : th.hashCode())) * 31;
    }

    public String toString() {
        // The printed label is "Error", not the class name, and null fields print as null.
        return "Error(category=" + this.category + ", message=" + this.message + ", throwable=" + this.throwable + ", attributes=" + this.attributes + ')';
    }
}
