/*
 * Content lambda that renders two labeled slider rows inside a BoardSection: one for the
 * HandRule's total width, shown as a percent, and one for the ratio, shown as left:right. Each
 * row's change callback is a SliderChangeHandler, kind 0 for width and 1 for ratio. It is cached
 * in the composer's remembered slot and rebuilt only when onChange or handRule changed or the slot
 * is empty.
 */
package unnamed;

public final class FloatingWindowSliderContent implements MetricSink {
    public final HandRule handRule;
    public final ActionCallback onChange;
    public final float ratio;

    public FloatingWindowSliderContent(HandRule handRule, ActionCallback actionCallback, float ratio) {
        this.handRule = handRule;
        this.onChange = actionCallback;
        this.ratio = ratio;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        BoardSectionScope boardSectionScope = (BoardSectionScope) obj;
        ComposeContext composer = (ComposeContext) obj2;
        int intValue = ((Number) obj3).intValue();
        StringChecks.checkNotNullParameter(boardSectionScope, "$this$BoardSection");
        // When bit 0 of the flags is clear, bit 16 is set and the composer reports skipping, the
        // whole body is skipped.
        if ((intValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            HandRule handRule = this.handRule;
            float totalWidth = handRule.value;
            String totalWidthText = FloatingWindowEditorKt.formatPercent(totalWidth);
            TintColor idleTint = ColorUtils.idleTint;
            composer.startReplaceableGroup(-1633490746);
            ActionCallback onChange = this.onChange;
            // The non-short-circuit | makes both changed calls run on every pass, so the composer
            // sees the same sequence of checks each time.
            boolean widthChanged = composer.changed(onChange) | composer.changed(handRule);
            Object widthHandler = composer.rememberedValue();
            BrushFactory empty = ComposerSlots.EMPTY;
            if (widthChanged || widthHandler == empty) {
                widthHandler = new SliderChangeHandler(0, handRule, onChange);
                composer.updateRememberedValue(widthHandler);
            }
            ActionCallback widthCallback = (ActionCallback) widthHandler;
            composer.endReplaceableGroup(false);
            FloatingWindowEditorKt.labeledSliderRow("总宽度", "floating_window_adjust_slider_total_width", totalWidth, totalWidthText, idleTint, widthCallback, composer, 24630);
            float ratio = this.ratio;
            // Truncates toward zero and puts the remainder on the right, e.g. ratio 0.25 gives 25
            // and the text "25:75".
            int leftPercent = (int) (100 * ratio);
            String ratioText = leftPercent + ":" + (100 - leftPercent);
            TintColor activeTint = ColorUtils.activeTint;
            composer.startReplaceableGroup(-1633490746);
            boolean ratioChanged = composer.changed(onChange) | composer.changed(handRule);
            Object ratioHandler = composer.rememberedValue();
            if (ratioChanged || ratioHandler == empty) {
                ratioHandler = new SliderChangeHandler(1, handRule, onChange);
                composer.updateRememberedValue(ratioHandler);
            }
            ActionCallback ratioCallback = (ActionCallback) ratioHandler;
            composer.endReplaceableGroup(false);
            FloatingWindowEditorKt.labeledSliderRow("左右比例", "floating_window_adjust_slider_grid_ratio", ratio, ratioText, activeTint, ratioCallback, composer, 24630);
        }
        return UnitValue.INSTANCE;
    }
}
