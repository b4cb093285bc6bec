/*
 * One Function1 whose kind, fixed at construction, selects one of many unrelated one-argument
 * behaviors. These include formatting a map entry as a quoted-key pair, drawing an arrow and
 * rounded outlines on a DrawScope, unwrapping a Context, configuring navigation options, deriving
 * benchmark cache keys and returning updated SegmentManifest copies. Each branch casts the
 * argument to the type it expects, so a mismatched argument throws ClassCastException. Several
 * kinds build a fresh instance of kind 13 or 14 and delegate to it, so the navigation setup lives
 * in one place. Any kind without its own case goes to the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;
import com.velvitix.pokerrecorder.runtime.benchmark.DefaultRuntimeBenchmarkCacheKeyProvider;
import com.velvitix.pokerrecorder.runtime.benchmark.RuntimeBenchmarkRouteRuntime;
import com.velvitix.pokerrecorder.service.DeepLinkManager;

import java.util.Map;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonBuilder;

public final class IndexedDispatchLambda implements Function1 {
    public final int kind;

    public IndexedDispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 0 and 7, which nothing constructs, stand in IndexedDispatchLambda.orphans.lib.java.
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "entry");
                Object key = entry.getKey();
                Object value = entry.getValue();
                // The key is quoted but the value is not, so a key a with a value 1 yields "a":1,
                // and a string value appears without quotes.
                return "\"" + key + "\":" + value;
            }
            case 2: {
                // Downward arrow: a vertical shaft and two diagonal heads meeting at the tip.
                DrawScope canvas = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                float strokeWidth = DrawScopes.toPx(canvas, 3);
                // The Compose size packs width as float bits in the high 32 bits, so shifting down
                // and converting gives the width; halving it centers the shaft.
                float centerX = Float.intBitsToFloat((int) (DrawScopes.size(canvas) >> 32)) / 2.0F;
                // The shaft runs from y 6 to the tip at y 22, and the wings start at y 14, inset 8
                // from each side; each value goes through DrawScopes.toPx.
                float shaftTop = DrawScopes.toPx(canvas, 6);
                float tipY = DrawScopes.toPx(canvas, 22);
                float wingY = DrawScopes.toPx(canvas, 14);
                float inset = 8;
                float leftX = DrawScopes.toPx(canvas, inset);
                float rightX = Float.intBitsToFloat((int) (DrawScopes.size(canvas) >> 32)) - DrawScopes.toPx(canvas, inset);
                long centerXBits = Float.floatToRawIntBits(centerX);
                // The mask on y keeps only its low 32 bits: the int from floatToRawIntBits
                // sign-extends when widened, and without the mask a negative y would overwrite the
                // x half with ones.
                long shaftStart = Float.floatToRawIntBits(shaftTop) & 0xffffffffL | centerXBits << 32;
                long tip = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL;
                long color = TutorialOverlay.highlightColor;
                DrawScopes.drawLineDefault(canvas, color, shaftStart, tip, strokeWidth, 480);
                long leftXBits = Float.floatToRawIntBits(leftX);
                // Left wing from (leftX, wingY) down to the tip; the tip is re-packed the same way
                // as for the shaft.
                DrawScopes.drawLineDefault(canvas, color, Float.floatToRawIntBits(wingY) & 0xffffffffL | leftXBits << 32,
                        (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL, strokeWidth, 480);
                // Right wing from (rightX, wingY) to the same tip, mirroring the left wing about
                // centerX.
                DrawScopes.drawLineDefault(canvas, color, (long) Float.floatToRawIntBits(rightX) << 32 | Float.floatToRawIntBits(wingY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(tipY) & 0xffffffffL, strokeWidth, 480);
                return unit;
            }
            case 3: {
                DrawScope drawBehind = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawBehind, "$this$drawBehind");
                // Outline of the highlight color with alpha 0.4, corner radius 16 on both axes
                // packed into one long, and stroke width 1.
                long color = Colors.withAlpha(0.4F, TutorialOverlay.highlightColor);
                float radius = 16;
                float radiusX = DrawScopes.toPx(drawBehind, radius);
                float radiusY = DrawScopes.toPx(drawBehind, radius);
                DrawScopes.drawRoundRectDefault(drawBehind, color, 0L, 0L,
                        (long) Float.floatToRawIntBits(radiusX) << 32 | 0xffffffffL & Float.floatToRawIntBits(radiusY),
                        DrawScopes.stroke(DrawScopes.toPx(drawBehind, 1)), 230);
                return unit;
            }
            case 4: {
                DrawScope drawBehind2 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawBehind2, "$this$drawBehind");
                // Same outline shape as kind 3, but white with alpha 0.2 and a corner radius of
                // 24.
                long color = Colors.withAlpha(0.2F, Colors.WHITE);
                float radius = 24;
                float radiusX = DrawScopes.toPx(drawBehind2, radius);
                float radiusY = DrawScopes.toPx(drawBehind2, radius);
                DrawScopes.drawRoundRectDefault(drawBehind2, color, 0L, 0L,
                        (long) Float.floatToRawIntBits(radiusX) << 32 | Float.floatToRawIntBits(radiusY) & 0xffffffffL,
                        DrawScopes.stroke(DrawScopes.toPx(drawBehind2, 1)), 230);
                return unit;
            }
            case 5: {
                Context it = (Context) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Unwraps exactly one layer; a Context that is not a ContextWrapper yields null
                // rather than itself.
                if (it instanceof ContextWrapper) {
                    return ((ContextWrapper) it).getBaseContext();
                }
                return null;
            }
            case 6: {
                ActivitySKU it2 = (ActivitySKU) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return it2.getId();
            }
            case 8:
                // Only checks the string for null and returns Unit, so a null argument throws and
                // any other value is ignored.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return unit;
            case 9: {
                LazyListScope lazyColumn = (LazyListScope) obj;
                Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
                // Adds a single item with a null key and a null content type, drawn by the shared
                // item content.
                lazyColumn.item(null, null, AppsComposables.itemContent);
                return unit;
            }
            case 10:
                // Returns false for every non-null url; null throws from the check.
                Intrinsics.checkNotNullParameter((String) obj, "url");
                return Boolean.FALSE;
            case 11: {
                SemanticsPropertyReceiver semantics2 = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                // Sets a fixed state description string on the node.
                SemanticsPropertiesKt.setStateDescription(semantics2, "\u4efb\u4f55\u95ee\u9898\uff0c\u8054\u7cfb\u5ba2\u670d\uff0c\u7acb\u5373\u8054\u7cfb");
                return unit;
            }
            case 12: {
                CoroutineContext.Element it3 = (CoroutineContext.Element) obj;
                // Keeps only a CoroutineDispatcher and maps any other element to null. There is no
                // null check, so null also gives null.
                if (it3 instanceof CoroutineDispatcher) {
                    return (CoroutineDispatcher) it3;
                }
                return null;
            }
            case 13: {
                NavOptionsBuilder navigate = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(navigate, "$this$navigate");
                // Pops the back stack up to the "ai_record" route, inclusively through kind 14,
                // then asks for single-top launch and state restore.
                navigate.popUpTo("ai_record", new IndexedDispatchLambda(14));
                navigate.setLaunchSingleTop(true);
                navigate.setRestoreState(true);
                return unit;
            }
            case 14: {
                PopUpToBuilder popUpTo = (PopUpToBuilder) obj;
                Intrinsics.checkNotNullParameter(popUpTo, "$this$popUpTo");
                popUpTo.setInclusive(true);
                return unit;
            }
            case 15:
                // Kinds 15 and 17 both repeat kind 14 through a fresh instance.
                return new IndexedDispatchLambda(14).invoke((PopUpToBuilder) obj);
            case 16:
                ((NavOptionsBuilder) obj).setLaunchSingleTop(true); return unit;
            case 17:
                return new IndexedDispatchLambda(14).invoke((PopUpToBuilder) obj);
            case 18:
                // Kinds 18 and 19 both repeat kind 13's navigation setup.
                return new IndexedDispatchLambda(13).invoke((NavOptionsBuilder) obj);
            case 19:
                return new IndexedDispatchLambda(13).invoke((NavOptionsBuilder) obj);
            case 20:
                // Kinds 20 to 24 each delegate one cache-key part of a route runtime to the key
                // provider.
                return DefaultRuntimeBenchmarkCacheKeyProvider.frameworkKey((RuntimeBenchmarkRouteRuntime) obj);
            case 21:
                return DefaultRuntimeBenchmarkCacheKeyProvider.backendKey((RuntimeBenchmarkRouteRuntime) obj);
            case 22:
                return DefaultRuntimeBenchmarkCacheKeyProvider.precisionKey((RuntimeBenchmarkRouteRuntime) obj);
            case 23:
                return DefaultRuntimeBenchmarkCacheKeyProvider.runtimeIdKey((RuntimeBenchmarkRouteRuntime) obj);
            case 24:
                return DefaultRuntimeBenchmarkCacheKeyProvider.routeText((RuntimeBenchmarkRouteRuntime) obj);
            case 25: {
                SegmentManifest it4 = (SegmentManifest) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                SegmentState state = SegmentState.UPLOADED;
                // Sets state UPLOADED and stamps the current time (updatedAtMs); every other
                // field is copied unchanged.
                return it4.copy(it4.sessionId, it4.segmentId, it4.createdAtMs, System.currentTimeMillis(), it4.videoPath, it4.coordinationId, state, it4.sequence, it4.attempts, it4.failures, it4.lastError, it4.lastUpdated);
            }
            case 26: {
                SegmentManifest it5 = (SegmentManifest) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                SegmentState state = SegmentState.UPLOADING;
                // Marks UPLOADING, refreshes the fourth copy argument with the current time and
                // counts one more attempt, so attempts 2 becomes 3.
                return it5.copy(it5.sessionId, it5.segmentId, it5.createdAtMs, System.currentTimeMillis(), it5.videoPath, it5.coordinationId, state, it5.sequence, it5.attempts + 1, it5.failures, it5.lastError, it5.lastUpdated);
            }
            case 27: {
                SegmentManifest it6 = (SegmentManifest) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                // Only refreshes the timestamp; state, attempts and failures are kept as they are.
                return it6.copy(it6.sessionId, it6.segmentId, it6.createdAtMs, System.currentTimeMillis(), it6.videoPath, it6.coordinationId, it6.state, it6.sequence, it6.attempts, it6.failures, it6.lastError, it6.lastUpdated);
            }
            case 28: {
                JsonBuilder json = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(json, "$this$Json");
                // Configures the Json builder to pretty-print and to skip unknown keys instead of
                // failing on them.
                json.setPrettyPrint(true);
                json.setIgnoreUnknownKeys(true);
                return unit;
            }
            default: {
                SegmentManifest it7 = (SegmentManifest) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                // Refreshes the timestamp and counts one more failure, so failures 0 becomes 1;
                // the state is kept.
                return it7.copy(it7.sessionId, it7.segmentId, it7.createdAtMs, System.currentTimeMillis(), it7.videoPath, it7.coordinationId, it7.state, it7.sequence, it7.attempts, it7.failures + 1, it7.lastError, it7.lastUpdated);
            }
        }
    }
}
