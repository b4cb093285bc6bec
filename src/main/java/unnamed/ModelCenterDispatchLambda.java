/*
 * One Function1 whose kind selects a model-center helper. The kinds mark semantics headings, draw
 * stroked rounded rectangles, join route digests, hex-format bytes, filter out symbolic links,
 * compute a capped backoff and delegate to capability and cache-naming functions. Kinds 12, 23 and
 * 26 build a kind 19 instance and reuse its byte formatting. Each argument is cast to the type its
 * branch expects. Any kind without a case unwraps a Context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import android.content.Context;
import android.content.ContextWrapper;

import com.velvitix.pokerrecorder.network.model.config.ModelCenterArtifact;
import com.velvitix.pokerrecorder.network.model.config.ModelCenterRuntimeSpec;
import com.velvitix.pokerrecorder.service.MnnSessionRouteDigest;
import com.velvitix.pokerrecorder.service.MnnSessionRuntimeIdentity;
import com.velvitix.pokerrecorder.service.MnnSessionRuntimeIdentityKt;
import com.velvitix.pokerrecorder.service.ModelArtifactCache;
import com.velvitix.pokerrecorder.service.ModelArtifactRetryPolicy;
import com.velvitix.pokerrecorder.service.ModelCenterManager;
import com.velvitix.pokerrecorder.service.ModelCenterManagerKt;
import com.velvitix.pokerrecorder.service.ModelFreshnessForegroundController;
import com.velvitix.pokerrecorder.service.ModelFreshnessNetworkRecoveryController;
import com.velvitix.pokerrecorder.service.ModelFreshnessResult;
import com.velvitix.pokerrecorder.service.ModelRuntimeCacheNaming;
import com.velvitix.pokerrecorder.service.PackedRuntimeCapabilitySummary;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

public final class ModelCenterDispatchLambda implements Function1 {
    public final int kind;

    public ModelCenterDispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // Kinds 2, 27 and 28, which nothing constructs, stand in ModelCenterDispatchLambda.orphans.lib.java.
            case 1: {
                SemanticsPropertyReceiver semantics = (SemanticsPropertyReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                // Marks the node as a heading for accessibility services.
                SemanticsPropertiesKt.heading(semantics);
                return unit;
            }
            case 7: {
                DrawScope canvas = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                // Rounded outline with corner radius 4 on both axes and stroke 2; kind 8 draws the
                // same shape in another color.
                long color = ComposeUtils3.color(4284045657L); // ColorPalette.paletteColor22
                float radius = DrawScopes.toPx(canvas, 4);
                DrawScopes.drawRoundRectDefault(canvas, color, 0L, 0L,
                        (long) Float.floatToRawIntBits(radius) << 32 | 0xffffffffL & Float.floatToRawIntBits(radius),
                        DrawScopes.stroke(DrawScopes.toPx(canvas, 2)), 230);
                return unit;
            }
            case 8: {
                DrawScope canvas2 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(canvas2, "$this$Canvas");
                long color = ComposeUtils3.color(4282598211L); // ColorPalette.paletteColor21
                float radius = DrawScopes.toPx(canvas2, 4);
                DrawScopes.drawRoundRectDefault(canvas2, color, 0L, 0L,
                        (long) Float.floatToRawIntBits(radius) << 32 | 0xffffffffL & Float.floatToRawIntBits(radius),
                        DrawScopes.stroke(DrawScopes.toPx(canvas2, 2)), 230);
                return unit;
            }
            case 9:
                { MnnSessionRouteDigest d = (MnnSessionRouteDigest) obj; return String.join(":", d.getRouteKey(), d.getModelDigest(), String.valueOf(d.getInputWidth()), String.valueOf(d.getInputHeight()), d.getArchitecture()); }
            case 10:
                // Delegates one byte to the helper used by the identity's SHA-256 formatting.
                return MnnSessionRuntimeIdentityKt.access$sha256$lambda$0((Byte) obj);
            case 11:
                // Returns a boxed true for anything that is not a symbolic link, so used as a
                // filter it drops links.
                return !java.nio.file.Files.isSymbolicLink(((File) obj).toPath());
            case 12:
                return new ModelCenterDispatchLambda(19).invoke(obj);
            case 13:
                // Doubles 150 per step and caps the exponent at 3: 0 gives 150, 1 gives 300, 2
                // gives 600, and 3 or more gives 1200.
                return (1 << Math.min((Integer) obj, 3)) * 150L;
            case 14:
                // Kinds 14 to 18 hand capability summaries, route map entries and runtime specs to
                // manager helpers.
                return ModelCenterManager.describeCapability((PackedRuntimeCapabilitySummary) obj);
            case 15:
                return ModelCenterManager.summarizeCapability((PackedRuntimeCapabilitySummary) obj);
            case 16:
                return ModelCenterManagerKt.routeRuntimeChainEntry((Map.Entry) obj);
            case 17:
                return ModelCenterManagerKt.runtimeSpecSummary((ModelCenterRuntimeSpec) obj);
            case 18:
                return ModelCenterManagerKt.routePackageVersionEntry((Map.Entry) obj);
            case 19: {
                Object[] objArr = new Object[1];
                Byte value = (Byte) obj;
                objArr[0] = value;
                // The unboxing makes a null byte throw NullPointerException before formatting.
                value.byteValue();
                // Two lower-case hex digits per byte: 10 gives "0a", and -1 gives "ff" because
                // Formatter prints a negative byte as unsigned.
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            }
            case 20:
                // Kinds 20 and 21 ignore the argument and return Unit.
                return unit;
            case 21:
                return unit;
            case 22:
                return ModelRuntimeCacheNaming.formatHexByte((Byte) obj);
            case 23:
                return new ModelCenterDispatchLambda(19).invoke(obj);
            case 24:
                // Kinds 24 and 25 build cache-name seeds from an artifact or a runtime spec.
                return ModelRuntimeCacheNaming.artifactSeed((ModelCenterArtifact) obj);
            case 25:
                return ModelRuntimeCacheNaming.runtimeSpecSeed((ModelCenterRuntimeSpec) obj);
            case 26:
                return new ModelCenterDispatchLambda(19).invoke(obj);
            default: {
                Context it4 = (Context) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // Unwraps one ContextWrapper layer; any other Context yields null.
                if (it4 instanceof ContextWrapper) {
                    return ((ContextWrapper) it4).getBaseContext();
                }
                return null;
            }
        }
    }
}
