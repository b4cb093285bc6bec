// Orphan R8 lambda (Function0 showing or hiding a PanelController, a class no file declares);
// nothing creates it, and other files use the name ActionCallback for kotlin Function1. Kept verbatim, not compiled.
package unnamed;

public final class ActionCallback extends ArityLambda implements NoArgFunction {
    public final int kind;
    public final PanelController target;

    public ActionCallback(PanelController target, int kind) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Only kind 1 shows; kind 0 and every other kind hide.
        switch (this.kind) {
            default: {
                this.target.hide();
                return UnitValue.INSTANCE;
            }
            case 1: {
                this.target.show();
                return UnitValue.INSTANCE;
            }
            case 0: 
        }
        this.target.hide();
        return UnitValue.INSTANCE;
    }
}
