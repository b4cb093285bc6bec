/*
 * Draws a progress indicator from stored slots, colors and timings when invoked with a Composer
 * and an integer change mask. On each call that is not skipped, it wraps icon and label into one
 * content slot and resolves a theme color from the composer. It then passes these, with topContent
 * and bottomContent, to ProgressIndicators.draw.
 */
package unnamed;

public final class ComposableLambda2 extends ArityLambda implements Function2 {
    public final long delay;
    public final EventDispatcher icon;
    public final EventDispatcher bottomContent;
    public final EventDispatcher label;
    public final ShapeSpec colors;
    public final long durationMillis;
    public final long startOffset;
    public final float progress;
    public final long endOffset;
    public final EventDispatcher topContent;

    /**
     * The arguments are not in field order: the first two go to topContent and bottomContent, and
     * the last two go to icon and label.
     */
    public ComposableLambda2(EventDispatcher eventDispatcher, EventDispatcher eventDispatcher2, ShapeSpec shapeSpec, long j, float f, long j2, long j3, long j4, EventDispatcher eventDispatcher3, EventDispatcher eventDispatcher4) {
        super(2);
        this.topContent = eventDispatcher;
        this.bottomContent = eventDispatcher2;
        this.colors = shapeSpec;
        this.durationMillis = j;
        this.progress = f;
        this.startOffset = j2;
        this.endOffset = j3;
        this.delay = j4;
        this.icon = eventDispatcher3;
        this.label = eventDispatcher4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the mask's low two bits equal 2 and the composer reports skipping, the whole group
        // is skipped and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            EventDispatcher icon = this.icon;
            EventDispatcher label = this.label;
            EventDispatcher topContent = this.topContent;
            EventDispatcher content = EnumEntriesFactory.create(1163543932, new ComposableSlotPair(icon, label, 1), composer);
            int i = StableRef.$stable;
            ProgressIndicators.draw(content, null, topContent, this.bottomContent, this.colors, this.durationMillis, this.progress, ThemeStateKey.resolveColor(26, composer), this.startOffset, this.endOffset, this.delay, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
