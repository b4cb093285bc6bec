package unnamed;

import androidx.compose.runtime.Composer;

/** Closes the open replaceable group, opens the next one under key and returns its remembered value. */
public final class GroupHelpers {
    private GroupHelpers() {
    }

    public static Object switchGroup(int key, Composer composer, boolean unused) {
        composer.endReplaceGroup();
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
