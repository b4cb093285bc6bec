// Case of ComposeActionLambda.invoke moved verbatim out of ComposeActionLambda.java (not compiled): kind 0, the restart
// lambda of UiUtils.HtmlRichText, which only HtmlRichText itself constructs; HtmlRichText has no other caller and stands
// in UiUtils.orphans.lib.java.
package unnamed;

final class ComposeActionLambdaOrphans {
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // Kind 0 passes RecomposeScopeImplKt.updateChangedFlags(1) and this.flags separately. The other kinds pass only
                // RecomposeScopeImplKt.updateChangedFlags(this.flags | 1).
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UiUtils.HtmlRichText((String) this.label, (ASTNode) this.model, (TextStyle) this.options, (IElementType) this.config, composer, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
