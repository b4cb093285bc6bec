/*
 * Immutable log event carrying a category, a LogEvent signal, a message, an integer increment and
 * an attributes map, with equality, hashing and text built from all five fields. The constructor
 * rejects a null signal or message.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class Noise implements LogEvent2 {
    public final String category;
    public final LogEvent signal;
    public final String message;
    public final int increment;
    public final Map attributes;

    public Noise(String category, LogEvent signal, String message, int increment, Map attributes) {
        Intrinsics.checkNotNullParameter(signal, "signal");
        Intrinsics.checkNotNullParameter(message, "message");
        this.category = category;
        this.signal = signal;
        this.message = message;
        this.increment = increment;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Noise)) {
            return false;
        }
        Noise that = (Noise)other;
        if (!Intrinsics.areEqual(this.category, that.category)) {
            return false;
        }
        // The signal is compared by reference, not with equals.
        if (this.signal != that.signal) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (this.increment != that.increment) {
            return false;
        }
        return Intrinsics.areEqual(this.attributes, that.attributes);
    }
    
    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 as ((((category*31 + signal)*31 + message)*31 +
        // increment)*31 + attributes), using each field's hashCode; Integer.hashCode returns the
        // value itself, so an increment of 3 adds 3 before the last multiply.
        int result = this.category.hashCode() * 31;
        result = ((this.signal.hashCode() + result) * 31 + this.message.hashCode()) * 31;
        result = (result + Integer.hashCode(this.increment)) * 31;
        return this.attributes.hashCode() + result;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Noise(category=");
        sb.append(this.category);
        sb.append(", signal=");
        sb.append(this.signal);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", increment=");
        sb.append(this.increment);
        sb.append(", attributes=");
        sb.append(this.attributes);
        sb.append(")");
        return sb.toString();
    }
}
