package unnamed;

import java.util.List;

/**
 * One class serves two screens. Kind 0 renders DetailSection, and any other kind renders
 * TutorialImageGrid with the same three captured values.
 */
public final class ListActionLambda implements JL {
    public final int kind;
    public final List action;
    public final String selectedOptions;
    public final HL context;

    public ListActionLambda(List components, String viewState, HL createNote, int flags, int kind) {
        this.kind = kind;
        this.action = components;

        this.selectedOptions = viewState;
        this.context = createNote;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        ep composer = (ep) composerArg;
        // changedArg must be an Integer, or the cast throws.
        int flags = ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int updatedFlags = cS.ai(1);
                AiRecordScreenKt.DetailSection(this.action, this.selectedOptions, this.context, composer, updatedFlags);
                return cF0.a;
            }
            default: {
                int updatedFlags = cS.ai(385);
                PermissionComposables.TutorialImageGrid(this.action, this.selectedOptions, this.context, composer, updatedFlags);
                return cF0.a;
            }
        }
    }
}
