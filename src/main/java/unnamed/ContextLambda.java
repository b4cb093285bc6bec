/*
 * Function1 whose flag selects one of four behaviours tied to a captured Context. Flag 0 is a
 * DisposableEffect body that makes the host activity's window edge-to-edge, sets fixed system bar
 * colors and icon appearance, and returns a SystemBarColorizer. Flag 1 handles an update-check
 * failure by logging the Throwable and showing a toast. Flag 2 builds a capture engine for a
 * display geometry snapshot. Any other flag is a DisposableEffect body that returns a
 * DispatchingRunnable with code 12 over the context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.Toast;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.velvitix.pokerrecorder.service.DeepLinkManager;
import com.velvitix.pokerrecorder.service.DiagnosticEngineCaptureStrategy;
import com.velvitix.pokerrecorder.service.DisplayGeometrySnapshot;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ContextLambda implements Function1 {
    public final int $$flag;

    public final Context context;

    public ContextLambda(Context context, int i) {
        this.$$flag = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$$flag) {
            case 0:
                DisposableEffectScope observerSource = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(observerSource, "$this$DisposableEffect");
                Context context = this.context;
                // A non-Activity context leaves window null, which skips the whole styling block,
                // but a SystemBarColorizer wrapping a null window is still returned.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                Window window = activity != null ? activity.getWindow() : null;
                WindowInsetsControllerCompat controller = null;
                if (window != null) {
                    // A non-null window implies the context is an Activity, so this second cast
                    // cannot fail.
                    controller = ViewCompat.getWindowInsetsController(((Activity) context).getWindow().getDecorView());
                }
                if (window != null) {
                    UiUtils.setDecorFitsSystemWindows(window, false);
                    // The status bar and navigation bar get the same color value.
                    window.setStatusBarColor(-14737633);
                    window.setNavigationBarColor(-14737633);
                    if (controller != null) {
                        // Passing false to both appearance setters asks for light-coloured icons
                        // on the status and navigation bars; a null controller skips both calls.
                        controller.setAppearanceLightStatusBars(false);
                    }
                    if (controller != null) {
                        controller.setAppearanceLightNavigationBars(false);
                    }
                }
                return new SystemBarColorizer(window, 0);
            case 1:
                // Receives the failure Throwable, logs it with a fixed message, shows a short
                // toast and returns Unit.
                AppLogger.INSTANCE.errorWithCause((Throwable) obj, "检查更新失败");
                Toast.makeText(this.context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            case 2:
                return DiagnosticEngineCaptureStrategy.createEngine(this.context, (DisplayGeometrySnapshot) obj);
            default:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                return new DispatchingRunnable(12, this.context);
        }
    }
}
