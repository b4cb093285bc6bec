/*
 * Immutable log event implementing LogEvent2, holding a category, key, result, optional reason and
 * an attribute map. equals compares all five fields with null-safe checks, hashCode mixes them in
 * the same order with factor 31, and toString lists them in that order.
 */
package unnamed;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class Event implements LogEvent2 {
    public final String category;
    public final String eventKey;
    public final String eventResult;
    public final String reason;
    public final Map attributes;

    public Event(String category, String eventKey, String eventResult, String reason, Map attributes) {
        // attributes is the only argument checked here, but hashCode later dereferences category,
        // eventKey and eventResult as well.
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        this.category = category;
        this.eventKey = eventKey;
        this.eventResult = eventResult;
        this.reason = reason;
        this.attributes = attributes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Event)) {
            return false;
        } else {
            Event event = (Event) other;
            if (!Intrinsics.areEqual(this.category, event.category)) {
                return false;
            } else if (!Intrinsics.areEqual(this.eventKey, event.eventKey)) {
                return false;
            } else {
                // A differing result or reason falls through to false; only when both match does
                // the attribute map decide.
                detailsMatch: {
                    if (Intrinsics.areEqual(this.eventResult, event.eventResult) && Intrinsics.areEqual(this.reason, event.reason)) {
                        break detailsMatch;
                    }

                    return false;
                }

                return Intrinsics.areEqual(this.attributes, event.attributes);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Category, key and result are hashed directly, so a null in any of them throws here.
        int hash = ((this.category.hashCode() * 31 + this.eventKey.hashCode()) * 31 + this.eventResult.hashCode()) * 31;
        String reason = this.reason;
        int reasonHash;
        // reason alone is treated as nullable and adds 0 when absent, which matches equals, where
        // two null reasons are equal.
        if (reason == null) {
            reasonHash = 0;
        } else {
            reasonHash = reason.hashCode();
        }

        return (hash + reasonHash) * 31 + this.attributes.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Event(category=");
        builder.append(this.category);
        builder.append(", eventKey=");
        builder.append(this.eventKey);
        builder.append(", eventResult=");
        builder.append(this.eventResult);
        builder.append(", reason=");
        builder.append(this.reason);
        builder.append(", attributes=");
        builder.append(this.attributes);
        builder.append(')');
        return builder.toString();
    }
}
