/*
 * One Function1 class whose kind field selects among several placement and state-tracking
 * callbacks. Each constructor stores its inputs in first, second, third and extent, and invoke
 * casts them back according to kind. Kind 0 places rows of a flow layout, kind 3 places a row's
 * children with cross-axis alignment, and kind 1 records state reads during a derived-state
 * calculation. Kind 2 and any unlisted kind update a text field's scroller and place its content
 * shifted horizontally or vertically. Each cast in invoke depends on the constructor having put
 * the matching type in that slot for its kind.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class LayoutBlock extends ArityLambda implements Function1 {
    /**
     * Selects the branch in invoke. Three constructors fix it; the five-argument one takes it from
     * the caller.
     */
    public final int kind;
    public final Object third;
    public final Object first;
    public final Object second;
    /**
     * Its meaning depends on kind: the main-axis size for 0, the counter value at the start of the
     * calculation for 1, and the cross-axis size for 3. For the scroll kinds it is the size passed
     * to ScrollerPosition.update.
     */
    public final int extent;

    /**
     * Flow-row variant (kind 0). rows is a list of lists of Placeable, rowPositions holds one
     * vertical offset per row, and mainAxisSize is the width that each row is arranged in.
     */
    public LayoutBlock(ArrayList rows, LayoutFactory layoutFactory, int mainAxisSize, ArrayList rowPositions) {
        super(1);
        this.kind = 0;
        float spacing = FlowDefaults.minSpacing;
        this.first = rows;
        this.third = layoutFactory;
        this.extent = mainAxisSize;
        this.second = rowPositions;
    }

    /**
     * Scroll variant. Kind 2 gives horizontal scrolling, and any kind other than 0, 1, 2 and 3
     * gives vertical scrolling.
     */
    public LayoutBlock(LayoutFactory layoutFactory, LayoutMeasurePolicy layoutMeasurePolicy, Placeable placeable, int size, int kind) {
        super(1);
        this.kind = kind;
        this.third = layoutFactory;
        this.first = layoutMeasurePolicy;
        this.second = placeable;
        this.extent = size;
    }

    /**
     * Derived-state read observer (kind 1). level is the RecomputeCounter value captured when the
     * calculation began.
     */
    public LayoutBlock(DerivedStateImpl derivedStateImpl, RecomputeCounter recomputeCounter, ObjectIntMap objectIntMap, int level) {
        super(1);
        this.kind = 1;
        this.first = derivedStateImpl;
        this.second = recomputeCounter;
        this.third = objectIntMap;
        this.extent = level;
    }

    /**
     * Row placement variant (kind 3). positions holds each child's main-axis offset, indexed in
     * parallel with placeableArr.
     */
    public LayoutBlock(Placeable[] placeableArr, RowPolicy rowPolicy, int crossAxisSize, int[] positions) {
        super(1);
        this.kind = 3;
        this.first = placeableArr;
        this.second = rowPolicy;
        this.extent = crossAxisSize;
        this.third = positions;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PlacementScope layout = (PlacementScope) obj;
                ArrayList rows = (ArrayList) this.first;
                int rowCount = rows.size();
                for (int row = 0; row < rowCount; row++) {
                    List list = (List) rows.get(row);
                    int itemCount = list.size();
                    int[] widths = new int[itemCount];
                    int item = 0;
                    LayoutFactory layoutFactory;
                    while (true) {
                        // third is read before the bound check, so layoutFactory is still assigned
                        // for an empty row, where the loop breaks at once and the arrangement code
                        // below still uses it.
                        layoutFactory = (LayoutFactory) this.third;
                        if (item >= itemCount) {
                            break;
                        }
                        // An item whose index is below CoroutineLauncher.lastIndex(list) gets its
                        // width plus itemSpacing rounded to pixels; any other item gets its bare
                        // width. For example, with lastIndex 1, widths 40 and 60 and a 4 px gap
                        // give slots of 44 and 60.
                        widths[item] = ((Placeable) list.get(item)).width + (item < CoroutineLauncher.lastIndex(list) ? layoutFactory.roundToPx(FlowDefaults.itemSpacing) : 0);
                        item++;
                    }
                    Arrangement arrangement = Arrangements.StartHorizontal;
                    int[] positions = new int[itemCount];
                    for (int index = 0; index < itemCount; index++) {
                        positions[index] = 0;
                    }
                    Timeout layoutDirection = layoutFactory.getLayoutDirection();
                    // The StartHorizontal arrangement fills positions with each slot's offset
                    // inside extent, taking the layout direction into account.
                    arrangement.arrange(layoutFactory, this.extent, widths, layoutDirection, positions);
                    int placeCount = list.size();
                    for (int index = 0; index < placeCount; index++) {
                        // Every item in a row shares that row's vertical offset from second, so
                        // rows and rowPositions must line up index for index.
                        PlacementScope.place(layout, (Placeable) list.get(index), positions[index], ((Number) ((ArrayList) this.second).get(row)).intValue());
                    }
                }
                return Unit.INSTANCE;
            case 1:
                // A calculation that reads its own derived state is rejected.
                if (obj == ((DerivedStateImpl) this.first)) {
                    throw new IllegalStateException("A derived state calculation cannot read itself");
                }
                // Only StateRecordHolder reads are recorded; any other object is ignored.
                if (obj instanceof StateRecordHolder) {
                    // level is how far the shared counter has moved since the calculation started
                    // (count minus extent). The map keeps the smallest level seen for each object.
                    // For example, a state read at level 2 and then at level 0 ends at 0, and a
                    // later read at level 3 leaves it at 0. An absent key counts as
                    // Integer.MAX_VALUE, so the first read always stores its level.
                    int level = ((RecomputeCounter) this.second).count - this.extent;
                    ObjectIntMap objectIntMap = (ObjectIntMap) this.third;
                    int keyIndex = objectIntMap.findKeyIndex(obj);
                    objectIntMap.put(Math.min(level, keyIndex >= 0 ? objectIntMap.values[keyIndex] : Integer.MAX_VALUE), obj);
                }
                return Unit.INSTANCE;
            case 2:
                PlacementScope layout2 = (PlacementScope) obj;
                LayoutSpec layoutSpec = (LayoutSpec) this.first;
                SelectionRegistrar selectionRegistrar = (SelectionRegistrar) layoutSpec.textLayoutResultProvider.invoke();
                // With no registrar the selection is null, and cursorRect is computed without it.
                Selection2 selection = selectionRegistrar != null ? selectionRegistrar.value : null;
                IntrinsicScope scope = (LayoutFactory) this.third;
                boolean rtl = scope.getLayoutDirection() == Timeout.Rtl;
                Placeable placeable = (Placeable) this.second;
                int width = placeable.width;
                TransformedText transformedText = layoutSpec.transformedText;
                Placement cursorRect = RectUtils.cursorRect(scope, layoutSpec.cursorOffset, transformedText, selection, rtl, width);
                Orientation horizontal = Orientation.Horizontal;
                int placeableWidth = placeable.width;
                ScrollerPosition scrollerPosition = layoutSpec.scrollerPosition;
                // The scroller is updated with the cursor rectangle, extent and content width
                // before placement, so getOffset on the next line reflects this pass's cursor.
                scrollerPosition.update(horizontal, cursorRect, this.extent, placeableWidth);
                // Content moves left by the rounded offset; for example, an offset of 12.6 places
                // it at x = -13.
                PlacementScope.placeRelative(layout2, placeable, Math.round(-scrollerPosition.getOffset()), 0);
                return Unit.INSTANCE;
            case 3:
                PlacementScope layout3 = (PlacementScope) obj;
                Placeable[] placeableArr = (Placeable[]) this.first;
                int length = placeableArr.length;
                int next = 0;
                int index = 0;
                // index advances in step with next and selects the child's main-axis offset from
                // third.
                while (next < length) {
                    Placeable placeable2 = placeableArr[next];
                    int following = index + 1;
                    // A null entry in placeableArr fails here before any parent data is read.
                    Intrinsics.checkNotNull(placeable2);
                    Object parentData = placeable2.getParentData();
                    RowData rowData = parentData instanceof RowData ? (RowData) parentData : null;
                    RowPolicy rowPolicy = (RowPolicy) this.second;
                    rowPolicy.getClass();
                    TextSpanInfo horizontalAlignment = rowData != null ? rowData.crossAxisAlignment : null;
                    int crossAxisSize = this.extent;
                    // A child's own RowData alignment wins and is applied as Ltr; otherwise the
                    // policy's alignment is used. Both receive the free space, crossAxisSize minus
                    // the child's height. For example, a cross size of 48 and a height of 20 leave
                    // 28 to distribute.
                    int offset = horizontalAlignment != null ? horizontalAlignment.align(crossAxisSize - placeable2.height, Timeout.Ltr) : rowPolicy.alignment.align(0, crossAxisSize - placeable2.height);
                    PlacementScope.place(layout3, placeable2, ((int[]) this.third)[index], offset);
                    next++;
                    index = following;
                }
                return Unit.INSTANCE;
            default:
                PlacementScope layout4 = (PlacementScope) obj;
                ColumnLayoutSpec columnLayoutSpec = (ColumnLayoutSpec) this.first;
                int cursorOffset = columnLayoutSpec.cursorOffset;
                SelectionRegistrar columnRegistrar = (SelectionRegistrar) columnLayoutSpec.textLayoutResultProvider.invoke();
                Selection2 columnSelection = columnRegistrar != null ? columnRegistrar.value : null;
                Placeable placeable3 = (Placeable) this.second;
                int columnWidth = placeable3.width;
                // The vertical variant passes false for rtl regardless of the layout direction.
                Placement columnCursorRect = RectUtils.cursorRect((LayoutFactory) this.third, cursorOffset, columnLayoutSpec.transformedText, columnSelection, false, columnWidth);
                Orientation vertical = Orientation.Vertical;
                int height = placeable3.height;
                ScrollerPosition columnScrollerPosition = columnLayoutSpec.scrollerPosition;
                columnScrollerPosition.update(vertical, columnCursorRect, this.extent, height);
                // Content moves up by the rounded offset, and its x stays at 0.
                PlacementScope.placeRelative(layout4, placeable3, 0, Math.round(-columnScrollerPosition.getOffset()));
                return Unit.INSTANCE;
        }
    }
}
