/*
 * Implements a two-argument Kotlin function whose branch is fixed at construction by kind, with
 * the stored Context shared by every branch. Each branch casts the two arguments to the types it
 * expects, so callers must pass matching types for the kind they built.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkCoordinator;
import com.velvitix.pokerrecorder.service.DisplayGeometrySnapshot;
import com.velvitix.pokerrecorder.service.ModelRuntimeTraceStore;
import com.velvitix.pokerrecorder.service.NormalCaptureStrategy;
import com.velvitix.pokerrecorder.ui.auth.WebViewActivity;

import java.util.Map;

/**
 * Two-argument function chosen by kind: 0 opens a web page, 1 builds a capture helper, 2 and above
 * record benchmark trace events.
 */
public final class ActionDispatcher2 implements Function2 {
    /**
     * Selects the branch in invoke. Values above 2 fall into the default branch, which behaves
     * like 2.
     */
    public final int kind;
    public final Context context;

    public ActionDispatcher2(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0, 1 or 2 records the trace event like kind 2.
        switch (this.kind) {
            case 0:
                Context context = this.context;
                // A non-String argument fails this cast. A null url or title then fails the
                // Intrinsics check before any Intent is built.
                String url = (String) obj;
                String title = (String) obj2;
                Intrinsics.checkNotNullParameter(url, "url");
                Intrinsics.checkNotNullParameter(title, "title");
                // A failed activity start is logged and swallowed, so case 0 still returns Unit.INSTANCE.
                try {
                    Intent intent = new Intent(context, (Class<?>) WebViewActivity.class);
                    // The URL and title travel to WebViewActivity as the extras extra_url and
                    // extra_title.
                    intent.putExtra("extra_url", url);
                    intent.putExtra("extra_title", title);
                    context.startActivity(intent);
                } catch (Exception exc) {
                    AppLogger.instance.d(exc, "无法启动 WebViewActivity: ".concat(url));
                }
                return Unit.INSTANCE;
            case 1:
                // Unlike the other kinds, this returns the helper created from the MediaProjection
                // and DisplayGeometrySnapshot instead of Unit.
                return NormalCaptureStrategy.createScreenCaptureHelper(this.context, (MediaProjection) obj, (DisplayGeometrySnapshot) obj2);
            case 2:
                // The trace store is looked up from the Context on each call; the first argument
                // is the event name and the second its attribute map.
                ModelRuntimeTraceStore.Companion.fromContext(this.context).record((String) obj, (Map) obj2);
                return Unit.INSTANCE;
            default:
                ModelRuntimeTraceStore.Companion.fromContext(this.context).record((String) obj, (Map) obj2);
                return Unit.INSTANCE;
        }
    }
}
