// App code moved verbatim out of DispatchFunction3.java (not compiled): kind 1, which nothing in the
// tree constructs (no DispatchFunction3 is built anywhere), and whose types exist nowhere in the tree
// (StyledTextBuilder, TypedLayoutItem, AnnotatorConfig, HighlightStyle, FontWeights.emphasis,
// CoroutineLauncher.highlightNodeType).
package unnamed;

final class DispatchFunction3Orphans {
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 1: {
                StyledTextBuilder builder = (StyledTextBuilder) first;
                String content = (String) second;
                TypedLayoutItem node = (TypedLayoutItem) third;
                Intrinsics.checkNotNullParameter(builder, "$this$markdownAnnotator");
                Intrinsics.checkNotNullParameter(content, "content");
                Intrinsics.checkNotNullParameter(node, "node");
                BroadcastHelper broadcastHelper = ((AnnotatorConfig) target).broadcastHelper;
                // Returns TRUE only for highlight nodes when a broadcast helper is set. Otherwise
                // it returns FALSE and leaves the builder untouched.
                if (Intrinsics.areEqual(node.type, CoroutineLauncher.highlightNodeType) && broadcastHelper != null) {
                    builder.pushStyle(new HighlightStyle(AppColors.highlight, 0L, FontWeights.emphasis, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530));
                    CoroutineLauncher.appendHighlighted(builder, content, node, broadcastHelper);
                    // Popping right after appending limits the highlight style to this content.
                    builder.pop();
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            }
        }
    }
}
