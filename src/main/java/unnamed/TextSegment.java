package unnamed;

import java.util.ArrayList;

/** One entry of a list signal: a name and its parts (SpannedTextJoiner writes the name, then each part). */
public final class TextSegment {
    public final String text;
    public final ArrayList parts;

    public TextSegment(String text, ArrayList parts) {
        this.text = text;
        this.parts = parts;
    }
}
