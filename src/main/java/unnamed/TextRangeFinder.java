/*
 * Steps through text one layout line at a time: following and preceding turn an offset into the
 * start and exclusive end of the next or previous line, and layoutResult must be assigned before
 * either is called. findLineBoundary returns the line start when the requested direction differs
 * from the direction at that start, and the line's last character otherwise.
 */
package unnamed;

public final class TextRangeFinder extends SegmentIterator {
    public static TextRangeFinder instance;
    public static final TextRunDirection rtlDirection;
    public static final TextRunDirection ltrDirection;
    public Selection2 layoutResult;

    static {
        rtlDirection = TextRunDirection.Rtl;
        ltrDirection = TextRunDirection.Ltr;
    }

    @Override
    public final int[] following(int offset) {
        if(getText().length() <= 0) {
            return null;
        }
        if(offset >= getText().length()) {
            return null;
        }
        int line;
        if(offset < 0) {
            if(this.layoutResult == null) {
                Intrinsics.aa("layoutResult");
                throw null;
            }
            line = this.layoutResult.paragraphs.getLineForOffset(0);
        }
        else {
            if(this.layoutResult == null) {
                Intrinsics.aa("layoutResult");
                throw null;
            }
            line = this.layoutResult.paragraphs.getLineForOffset(offset);
            if(this.findLineBoundary(line, rtlDirection) != offset) {
                ++line;
            }
        }
        if(this.layoutResult == null) {
            Intrinsics.aa("layoutResult");
            throw null;
        }
        // Returns null once the line index passes the last line, which ends forward stepping.
        if(line >= this.layoutResult.paragraphs.lineCount) {
            return null;
        }
        return this.getRange(this.findLineBoundary(line, rtlDirection), this.findLineBoundary(line, ltrDirection) + 1);
    }

    /**
     * Offsets past the text use the line of the text's length, and a line whose exclusive end is
     * not exactly the offset steps back by one. The result is null once the line index drops below
     * 0.
     */
    @Override
    public final int[] preceding(int offset) {
        if(getText().length() <= 0) {
            return null;
        }
        if(offset <= 0) {
            return null;
        }
        int length = getText().length();
        int line;
        if(offset > length) {
            if(this.layoutResult == null) {
                Intrinsics.aa("layoutResult");
                throw null;
            }
            int textLength = getText().length();
            line = this.layoutResult.paragraphs.getLineForOffset(textLength);
        }
        else {
            if(this.layoutResult == null) {
                Intrinsics.aa("layoutResult");
                throw null;
            }
            line = this.layoutResult.paragraphs.getLineForOffset(offset);
            if(this.findLineBoundary(line, ltrDirection) + 1 != offset) {
                --line;
            }
        }
        if(line < 0) {
            return null;
        }
        return this.getRange(this.findLineBoundary(line, rtlDirection), this.findLineBoundary(line, ltrDirection) + 1);
    }

    /**
     * For an LTR line spanning 10..19, asking with Ltr returns 19 (line end 20 minus one), and
     * asking with Rtl returns 10.
     */
    public final int findLineBoundary(int line, TextRunDirection direction) {
        if(this.layoutResult == null) {
            Intrinsics.aa("layoutResult");
            throw null;
        }
        int lineStart = this.layoutResult.getLineStart(line);
        if(this.layoutResult == null) {
            Intrinsics.aa("layoutResult");
            throw null;
        }
        if(direction != this.layoutResult.getDirectionAt(lineStart)) {
            if(this.layoutResult == null) {
                Intrinsics.aa("layoutResult");
                throw null;
            }
            return this.layoutResult.getLineStart(line);
        }

        if(this.layoutResult == null) {
            Intrinsics.aa("layoutResult");
            throw null;
        }
        return this.layoutResult.paragraphs.getLineEnd(line, false) - 1;
    }
}
