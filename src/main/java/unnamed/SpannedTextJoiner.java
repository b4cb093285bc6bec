/*
 * Joins a list of text segments into one string. Each segment's text is followed by its parts in
 * order, with no separators.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SpannedTextJoiner extends EnumValue {
    public final List segments;

    public SpannedTextJoiner(List list) {
        this.segments = list;
    }

    @Override
    public final String getValue() {
        StringBuilder sb = new StringBuilder();
        // The cast is unchecked, so each element must be a TextSegment or iteration throws
        // ClassCastException.
        for (TextSegment segment : (List<TextSegment>) this.segments) {
            sb.append(segment.text);
            ArrayList parts = segment.parts;
            int size = parts.size();
            // For example, segments ("a", ["b","c"]) and ("d", []) produce "abcd", and an empty
            // list gives "".
            for (int i = 0; i < size; i++) {
                sb.append((String) parts.get(i));
            }
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
