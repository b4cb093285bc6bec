/*
 * Caches text measurement for one string and style so that repeated queries avoid relayout.
 * setInput records the measure scope with its density and font scale packed into a long, and
 * clears cached results when that value changes or the input becomes null. getParagraph rebuilds
 * the intrinsics when needed, and getLineCount memoizes its result for a single width. A non-null
 * input must be set before getParagraph or the minLines path runs, or their null checks throw.
 */
package unnamed;

public final class ParagraphLayoutCache {
    public MeasureScope input;
    public MeasuredParagraph paragraph;
    public boolean dirty;
    public MinLinesLayout cachedLayout;
    public Timeout density;
    public long inlineDensity;
    public long lastSize;
    public String text;
    public TextStyleSpec textStyle;
    public FontResolver fontFamilyResolver;
    public int overflow;
    public boolean softWrap;
    public int maxLines;
    public int minLines;
    public ScaleSource paragraphIntrinsics;
    public long constraints;
    public int cachedMaxWidth;
    public int cachedLineCount;

    public ParagraphLayoutCache(String str, TextStyleSpec textStyleSpec, FontResolver fontResolver, int i, boolean z, int i2, int i3) {
        this.text = str;
        this.textStyle = textStyleSpec;
        this.fontFamilyResolver = fontResolver;
        this.overflow = i;
        this.softWrap = z;
        this.maxLines = i2;
        this.minLines = i3;
        this.inlineDensity = InlineDensityCodec.UNSPECIFIED;
        // width and height of zero packed into one long
        long size = 0;
        this.lastSize = size & 0xffffffffL | size << 32;
        this.constraints = ConstraintsFactory.encode(0, 0, 0, 0);
        // -1 marks the width memo as empty, because getLineCount trusts cachedMaxWidth only when
        // it is not -1.
        this.cachedMaxWidth = -1;
        this.cachedLineCount = -1;
    }

    /**
     * Leaves input, inlineDensity and cachedLayout in place, so the next getParagraph or
     * getLineCount rebuilds from the current input.
     */
    public final void reset() {
        this.paragraph = null;
        this.paragraphIntrinsics = null;
        this.density = null;
        this.cachedMaxWidth = -1;
        this.cachedLineCount = -1;
        this.constraints = ConstraintsFactory.encode(0, 0, 0, 0);
        long size = 0;
        this.lastSize = size & 0xffffffffL | size << 32;
        this.dirty = false;
    }

    public final void setInput(MeasureScope input2) {
        long j;
        MeasureScope input3 = this.input;
        if (input2 != null) {
            int ax = InlineDensityCodec.STABILITY;
            j = InlineDensityCodec.pack(input2.getDensity(), input2.getFontScale());
        } else {
            j = InlineDensityCodec.UNSPECIFIED;
        }
        // A first input is stored without a reset, since there is no earlier value to compare
        // against.
        if (input3 == null) {
            this.input = input2;
            this.inlineDensity = j;
        } else if (input2 == null || this.inlineDensity != j) {
            this.input = input2;
            this.inlineDensity = j;
            reset();
        }
    }

    public final ScaleSource getParagraph(Timeout density2) {
        ScaleSource paragraphIntrinsics2 = this.paragraphIntrinsics;
        // Rebuilds when no intrinsics exist yet, when density2 is a different reference from the
        // last one, or when the cached intrinsics report isEnabled; otherwise the cached object is
        // reused.
        if (paragraphIntrinsics2 == null || density2 != this.density || paragraphIntrinsics2.isEnabled()) {
            this.density = density2;
            TextStyleSpec style = IdGenerator.resolveStyle(this.textStyle, density2);
            MeasureScope input2 = this.input;
            Intrinsics.checkNotNull(input2);
            paragraphIntrinsics2 = new ParagraphIntrinsicsData(this.text, style, EmptyList.INSTANCE, EmptyList.INSTANCE, this.fontFamilyResolver, input2);
        }
        this.paragraphIntrinsics = paragraphIntrinsics2;
        return paragraphIntrinsics2;
    }

    public final int getLineCount(int maxWidth, Timeout density2) {
        int i = maxWidth;
        int i2 = this.cachedMaxWidth;
        int i3 = this.cachedLineCount;
        // Only one width is remembered, so alternating between two widths recomputes on every
        // call.
        if (i == i2 && i2 != -1) {
            return i3;
        }
        int i4 = 1;
        // Width may range from 0 to maxWidth and height is unbounded.
        long a = ConstraintsFactory.create(0, i, 0, Integer.MAX_VALUE);
        // When minLines is above 1, cachedLayout may raise the constraints' minimum before
        // measuring.
        if (this.minLines > 1) {
            a = layoutMultiParagraph(this, a, density2);
        }
        ScaleSource paragraphIntrinsics2 = getParagraph(density2);
        long s = LuaTables.adjustConstraints(a, this.softWrap, this.overflow, paragraphIntrinsics2.getOffset());
        boolean z = this.softWrap;
        int i5 = this.overflow;
        // maxLines is used only when it is at least 1 and either softWrap is on or overflow is not
        // 2, 4 or 5; otherwise one line is measured. E.g. softWrap false, overflow 2, maxLines 3
        // gives 1.
        if ((z || (i5 != 2 && i5 != 4 && i5 != 5)) && this.maxLines >= 1) {
            i4 = this.maxLines;
        }
        // Measured height is rounded up to an int and then raised to the constraints' minimum
        // height; this height, not a count of lines, is cached and returned.
        int q = IdGenerator.ceilToInt(new MeasuredParagraph((ParagraphIntrinsicsData) paragraphIntrinsics2, i4, i5, s).getHeight());
        int h = ConstraintsInfo.minHeight(a);
        if (q >= h) {
            h = q;
        }
        this.cachedMaxWidth = i;
        this.cachedLineCount = h;
        return h;
    }

    /**
     * Rebuilds cachedLayout from the previous one, the density, style, input and font resolver,
     * then lets it adjust the constraints for minLines; it throws if input was never set.
     */
    public static long layoutMultiParagraph(ParagraphLayoutCache $this, long constraints3, Timeout density2) {
        TextStyleSpec textStyle2 = $this.textStyle;
        MinLinesLayout old = $this.cachedLayout;
        MeasureScope input2 = $this.input;
        Intrinsics.checkNotNull(input2);
        $this.cachedLayout = FontScaling.resolve(old, density2, textStyle2, input2, $this.fontFamilyResolver);
        return $this.cachedLayout.constrain($this.minLines, constraints3);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("ParagraphLayoutCache(paragraph=").append(this.paragraph != null ? "<paragraph>" : "null").append(", lastDensity=");
        long j = this.inlineDensity;
        int ax = InlineDensityCodec.STABILITY;
        // Decodes the packed long as density from the upper 32 bits and font scale from the lower
        // 32, both as float bits.
        return append.append((Object) ("InlineDensity(density=" + Float.intBitsToFloat((int) (j >> 32)) + ", fontScale=" + Float.intBitsToFloat((int) (j & 0xffffffffL)) + ')')).append(')').toString();
    }
}
