package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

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

/**
 * Same dispatch scheme as IndexedDispatchLambda. Each case casts obj to its own expected type.
 */
public final class ModelCenterDispatchLambda implements Function1 {
    public final int kind;

    public ModelCenterDispatchLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 3 to 6 only null-check the receiver and return this same default alignment.
        AlignmentValue alignment = AlignmentValue.DEFAULT;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                UiModifier modifier = (UiModifier) obj;
                Intrinsics.checkNotNullParameter(modifier, "<this>");
                return androidx.compose.animation.c.a(modifier);
            }
            case 1: {
                SemanticsReceiver semantics = (SemanticsReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                SemanticsSetters.heading(semantics);
                return unit;
            }
            case 2: {
                SemanticsReceiver semantics2 = (SemanticsReceiver) obj;
                Intrinsics.checkNotNullParameter(semantics2, "$this$semantics");
                PropertyRef[] properties = SemanticsSetters.properties;
                semantics2.set(SemanticsPropertyKeys.unitFlagKey, unit);
                return unit;
            }
            case 3:
                Intrinsics.checkNotNullParameter((AlignScope) obj, "<this>");
                return alignment;
            case 4:
                Intrinsics.checkNotNullParameter((AlignScope) obj, "<this>");
                return alignment;
            case 5:
                Intrinsics.checkNotNullParameter((AlignScope) obj, "<this>");
                return alignment;
            case 6:
                Intrinsics.checkNotNullParameter((AlignScope) obj, "<this>");
                return alignment;
            case 7: {
                LayoutScope canvas = (LayoutScope) obj;
                Intrinsics.checkNotNullParameter(canvas, "$this$Canvas");
                // Kinds 7 and 8 differ only by palette color. Both stroke a 2-unit rounded outline
                // with radius 4 on both axes.
                long color = ColorPalette.paletteColor22;
                float radius = canvas.toPx(4);
                // The same radius fills both packed halves, giving circular corners.
                LayoutScope.drawRoundRectDefault(canvas, color, 0L, 0L,
                        (long) Float.floatToRawIntBits(radius) << 32 | 0xffffffffL & Float.floatToRawIntBits(radius),
                        new StrokeStyle(canvas.toPx(2), 0.0F, 0, 0, 30), 230);
                return unit;
            }
            case 8: {
                LayoutScope canvas2 = (LayoutScope) obj;
                Intrinsics.checkNotNullParameter(canvas2, "$this$Canvas");
                long color = ColorPalette.paletteColor21;
                float radius = canvas2.toPx(4);
                LayoutScope.drawRoundRectDefault(canvas2, color, 0L, 0L,
                        (long) Float.floatToRawIntBits(radius) << 32 | 0xffffffffL & Float.floatToRawIntBits(radius),
                        new StrokeStyle(canvas2.toPx(2), 0.0F, 0, 0, 30), 230);
                return unit;
            }
            case 9:
                return ((MnnSessionRuntimeIdentity.Companion) null).formatRoute((MnnSessionRouteDigest) obj);
            case 10:
                return MnnSessionRuntimeIdentityKt.toHexByte((Byte) obj);
            case 11:
                return ModelArtifactCache.Companion.isNotSymlink((File) obj);
            case 12:
                return ModelArtifactCache.Companion.formatHexByte((Byte) obj);
            case 13:
                return ModelArtifactRetryPolicy.backoffDelayMs((Integer) obj);
            case 14:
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
                // Formats one byte as two lowercase hex digits. Byte 10 gives "0a", and a negative
                // byte such as -1 gives "ff".
                Object[] objArr = new Object[1];
                Byte value = (Byte) obj;
                objArr[0] = value;
                value.byteValue();
                return String.format("%02x", Arrays.copyOf(objArr, 1));
            }
            case 20:
                return ModelFreshnessForegroundController.ignoreResult((ModelFreshnessResult) obj);
            case 21:
                return ModelFreshnessNetworkRecoveryController.ignoreResult((ModelFreshnessResult) obj);
            case 22:
                return ModelRuntimeCacheNaming.formatHexByte((Byte) obj);
            case 23:
                return ModelRuntimeCacheNaming.formatHexByteFallback((Byte) obj);
            case 24:
                return ModelRuntimeCacheNaming.artifactSeed((ModelCenterArtifact) obj);
            case 25:
                return ModelRuntimeCacheNaming.runtimeSpecSeed((ModelCenterRuntimeSpec) obj);
            case 26:
                return ModelRuntimeCacheNaming.formatHexByteLegacy((Byte) obj);
            case 27: {
                ViewModelExtras initializer = (ViewModelExtras) obj;
                Intrinsics.checkNotNullParameter(initializer, "$this$initializer");
                // Builds the view model around the application taken from the creation extras.
                return new ApplicationViewModel(ViewModelKtHelper.extractApplication(initializer));
            }
            case 28: {
                ViewModelExtras initializer2 = (ViewModelExtras) obj;
                // Built the same way as kind 27, from the extras' application.
                return new ModelFreshnessViewModel(ViewModelKtHelper.extractApplication(initializer2));
            }
            default: {
                // Unwraps one ContextWrapper layer or returns null. Kinds 29 and above all land
                // here.
                Context it4 = (Context) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                if (it4 instanceof ContextWrapper) {
                    return ((ContextWrapper) it4).getBaseContext();
                }
                return null;
            }
        }
    }
}
