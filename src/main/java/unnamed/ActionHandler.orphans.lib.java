// App code moved verbatim out of ActionHandler.java (not compiled): kinds 8, 9 and 11, which nothing in the
// tree constructs. Kind 8's refresh/add tile (GridContent) and grid-interval classes (SharedLambdas, SpanProvider,
// GridItemContent, ComposeAction3) exist nowhere; kind 9 is the help list that RecorderUiParts.helpList repeats
// (ActionHandler kind 9 now calls it; ItemRenderer and ListDividers exist nowhere); kind 11 repeats the bitmap
// callback lambda of ScreenCaptureService.takeSingleScreenshot (ScreenCaptureService.kt), which has no static
// onSingleScreenshotTaken.
package unnamed;

final class ActionHandlerOrphans {
    public final Object invoke(Object obj) {
        switch (this.$kind) {
            case 8: {
                GridScope LazyVerticalGrid = (GridScope) obj;
                Intrinsics.checkNotNullParameter(LazyVerticalGrid, "$this$LazyVerticalGrid");
                List recommendations = (List) this.capturedContext;
                GridScope.items(LazyVerticalGrid, recommendations.size(), new ComposableLambdaImpl(new ComposableLambda(3, recommendations, (Function1) this.capturedViewModel), true, 608169258));
                // With fewer than 6 recommendations a refresh tile is added; e.g. 4
                // recommendations give 4 cards followed by the tile.
                if (recommendations.size() < 6) {
                    Function0 onRefresh = (Function0) this.capturedPopupState;
                    ComposableLambdaImpl refreshContent = new ComposableLambdaImpl(new GridContent(onRefresh, 3), true, -485650442);
                    SharedLambdas gridItemLambda = SharedLambdas.GRID_ITEM_LAMBDA;
                    SpanProvider spanProvider = new SpanProvider(1, 19);
                    GridItemContent gridItemContent = new GridItemContent(2, refreshContent);
                    ComposableLambdaImpl composableLambda4 = new ComposableLambdaImpl(gridItemContent, true, -34608120);
                    ComposeAction3 composeAction3 = new ComposeAction3(null, gridItemLambda, spanProvider, composableLambda4);
                    // Inserted at interval index 1, after the first interval, rather than appended
                    // at the end.
                    LazyVerticalGrid.intervals.add(1, composeAction3);
                }
                return Unit.INSTANCE;
            }

            case 9: {
                ListScope LazyColumn = (ListScope) obj;
                Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
                // Order is fixed: top divider, header, one row per list entry, bottom divider.
                ListScope.item(LazyColumn, ListDividers.TOP);
                ScreenContentLambda headerContent = new ScreenContentLambda(4, (String) this.capturedContext, (Function0) this.capturedViewModel);
                ListScope.item(LazyColumn, new ComposableLambdaImpl(headerContent, true, -852323506));
                ReadableValue mutableValue = (MutableState) this.capturedPopupState;
                // The list is read once so the item count and both providers use the same
                // snapshot.
                List list = (List) mutableValue.getValue();
                LazyColumn.items(list.size(), null, new ItemProvider(list, 7), new ComposableLambdaImpl(new ItemRenderer(1, list, mutableValue), true, -1091073711));
                ListScope.item(LazyColumn, ListDividers.BOTTOM);
                return Unit.INSTANCE;
            }

            case 11: {
                Bitmap bitmap = (Bitmap) obj;
                return ScreenCaptureService.onSingleScreenshotTaken((ScreenCaptureService) this.capturedContext, (ScreenCaptureHelper) this.capturedViewModel, (MediaProjectionHolder) this.capturedPopupState, bitmap);
            }
        }
    }
}
