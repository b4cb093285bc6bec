package unnamed;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.compose.LifecycleEffectKt;
import kotlin.jvm.functions.Function1;

/**
 * Java interop bridge for androidx.lifecycle.compose.LifecycleResumeEffect(key, effects) with the
 * lifecycle owner left at its default (LocalLifecycleOwner); changed is its own $changed.
 */
public final class ResumeEffects {
    public static void onResume(Object key, Function1 effects, Composer composer, int changed) {
        LifecycleEffectKt.LifecycleResumeEffect(key, null, effects, composer, changed, 2);
    }
}
