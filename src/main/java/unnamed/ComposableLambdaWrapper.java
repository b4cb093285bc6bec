/*
 * A composable lambda that, when invoked with a Composer, renders one of three contents and passes
 * each the stored tag, enabled flag, content lambda and onClick callback. The kind field is fixed
 * at construction and picks which content invoke renders.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposableLambdaWrapper implements Function2 {
    public final int kind;
    public final String tag;
    public final boolean enabled;
    public final Function0 content;
    public final Function0 onClick;

    /**
     * kind decides the branch in invoke: 0 renders OptionButton, 1 renders SmallOptionButton, and
     * any other value renders FontScalingContent.
     */
    public ComposableLambdaWrapper(String tag, boolean enabled, Function0 content, Function0 onClick,
                                   int numParams, int kind) {
        this.kind = kind;
        this.tag = tag;
        this.enabled = enabled;
        this.content = content;
        this.onClick = onClick;
    }

    /**
     * This constructor fixes kind at 2, so invoke always takes the default branch and renders
     * FontScalingContent.
     */
    public ComposableLambdaWrapper(boolean enabled, String tag, Function0 content, Function0 onClick,
                                   int numParams) {
        this.kind = 2;
        this.enabled = enabled;
        this.tag = tag;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // All three branches pass the same five stored values. They differ only in the target they
        // call and in the number handed to IdGenerator.nextId: 1 for the two buttons and 3073 for
        // the default.
        switch (kind) {
            case 0 -> {
                final Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                int flags = IdGenerator.nextId(1);
                AiRecordScreenKt.OptionButton(flags, composer, this.content, this.onClick, this.tag, this.enabled);
                return UnitValue.INSTANCE;
            }
            case 1 -> {
                final Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                int flags = IdGenerator.nextId(1);
                AiRecordScreenKt.SmallOptionButton(flags, composer, this.content, this.onClick, this.tag, this.enabled);
                return UnitValue.INSTANCE;
            }
            default -> {
                final Composer composer = (Composer) composerArg;
                ((Integer) changed).getClass();
                int flags = IdGenerator.nextId(3073);
                FontScalingContent.render(flags, composer, this.content, this.onClick, this.tag, this.enabled);
                return UnitValue.INSTANCE;
            }
        }
    }
}
