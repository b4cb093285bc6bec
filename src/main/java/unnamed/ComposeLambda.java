/*
 * Implements two composable text lambdas in one class. The constructor's third argument picks
 * whether invoke renders a section title or passes the text to DrawableLoader. Each branch uses
 * its own fixed changed-flags value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class ComposeLambda implements SuspendFunction2 {
    public final int $$flag;

    public final String text;

    /**
     * The second int is not stored. Only i2 selects the branch: 0 renders a section title, and
     * anything else goes to DrawableLoader.
     */
    public ComposeLambda(String str, int i, int i2) {
        this.$$flag = i2;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.$$flag) {
            case 0:
                int flags = IdGenerator.changedFlags(7);
                AiRecordScreenKt.SectionTitle(this.text, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = IdGenerator.changedFlags(1);
                DrawableLoader.render(this.text, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
