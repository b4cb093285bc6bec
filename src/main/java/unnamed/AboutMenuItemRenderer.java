package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AboutMenuItemRenderer implements Function2 {
    public final AboutMenuItem item;
    public final boolean isFirst;
    public final boolean isLast;
    public final boolean showDivider;

    public AboutMenuItemRenderer(AboutMenuItem item, boolean isFirst, boolean isLast, boolean showDivider, int defaults) {
        this.item = item;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.showDivider = showDivider;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        DrawableLoader.aboutMenuItemRow(this.item, this.isFirst, this.isLast, this.showDivider, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
