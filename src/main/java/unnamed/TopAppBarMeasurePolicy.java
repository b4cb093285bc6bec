/*
 * Measures a bar from three children found by layout id: "navigationIcon", then "actionIcons",
 * then "title", throwing NoSuchElementException if any is missing. The title's width limit is what
 * remains of Hq.h(j) after both icon widths, and the bar takes width Hq.h(j) and height Hq.g(j)
 * plus an extra offset. Placement goes to an Ia built from the three placeables, both placement
 * objects, the scope and the title's baseline.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public final class TopAppBarMeasurePolicy implements O20 {
    public final Ea offsetSource;
    public final Bc titleVerticalPlacement;
    public final Cc titleHorizontalPlacement;

    public TopAppBarMeasurePolicy(Ea offsetSource, Bc titleVerticalPlacement, Cc titleHorizontalPlacement) {
        this.offsetSource = offsetSource;
        this.titleVerticalPlacement = titleVerticalPlacement;
        this.titleHorizontalPlacement = titleHorizontalPlacement;
    }

    @Override
    public final P20 g(Q20 scope, List list, long j) {
        int size = list.size();
        int defaultOffset = 0;
        // Each nested loop scans the whole list for the first child whose layout id equals the
        // wanted string, so later duplicates are ignored.
        for (int i = 0; i < size; i++) {
            J20 navigationIcon = (J20) list.get(i);
            if (FR.i(androidx.compose.ui.layout.a.a(navigationIcon), "navigationIcon")) {
                // Both icons are measured before the title, so their widths are known when the
                // title's room is worked out.
                df0 navigationPlaceable = navigationIcon.a(Hq.a(j, 0, 0, 0, 0, 14));
                int size2 = list.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    J20 actionIcons = (J20) list.get(i2);
                    if (FR.i(androidx.compose.ui.layout.a.a(actionIcons), "actionIcons")) {
                        df0 actionsPlaceable = actionIcons.a(Hq.a(j, 0, 0, 0, 0, 14));
                        int maxTitleWidth;
                        // An unbounded Hq.h(j) is passed through unchanged instead of being
                        // subtracted from Integer.MAX_VALUE; otherwise the remainder is clamped at
                        // 0. Example: 360 minus 48 and 96 gives 216, while 100 minus 48 and 96
                        // gives 0.
                        if (Hq.h(j) == Integer.MAX_VALUE) {
                            maxTitleWidth = Hq.h(j);
                        } else {
                            maxTitleWidth = Hq.h(j) - navigationPlaceable.a - actionsPlaceable.a;
                            if (maxTitleWidth < 0) {
                                maxTitleWidth = 0;
                            }
                        }
                        int size3 = list.size();
                        for (int i3 = 0; i3 < size3; i3++) {
                            J20 title = (J20) list.get(i3);
                            if (FR.i(androidx.compose.ui.layout.a.a(title), "title")) {
                                df0 titlePlaceable = title.a(Hq.a(j, 0, maxTitleWidth, 0, 0, 12));
                                xO baseline = m5.b;
                                // X returns Integer.MIN_VALUE when the title has no value for
                                // baseline m5.b, and that case maps to 0.
                                int baselineOffset = titlePlaceable.X(baseline) != Integer.MIN_VALUE ? titlePlaceable.X(baseline) : 0;
                                // the extra height offset is fixed at 0F here
                                int extraHeight = !Float.isNaN(0.0F) ? G20.G(0.0F) : defaultOffset;
                                // Adding extraHeight is skipped when Hq.g(j) is Integer.MAX_VALUE,
                                // which keeps the sum from overflowing.
                                int height = Hq.g(j) == Integer.MAX_VALUE ? Hq.g(j) : Hq.g(j) + extraHeight;
                                int width = Hq.h(j);
                                Cc horizontalPlacement = this.titleHorizontalPlacement;
                                Bc verticalPlacement = this.titleVerticalPlacement;
                                Ia placement = new Ia(navigationPlaceable, height, titlePlaceable, verticalPlacement, j, actionsPlaceable, scope, horizontalPlacement, baselineOffset);
                                return scope.u(width, height, dD.a, placement);
                            }
                        }
                        // Reached when no child has the id "title", after both icons have already
                        // been measured.
                        throw new NoSuchElementException("Collection contains no element matching the predicate.");
                    }
                }
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
