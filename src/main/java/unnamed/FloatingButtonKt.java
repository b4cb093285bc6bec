/*
 * Shows a movable image button whose size, image and starting height come from a remote
 * FloatingButtonConfig. FloatingButtonWithPrefs looks up the current activity's config through
 * ActivityConfigManager and emits FloatingButton only when the button is visible and has an image
 * URL; both paths size the button with resolveButtonSize. FloatingButton turns the screen size and
 * configured offsets into pixel bounds, restores the last vertical position from the
 * floating_button_prefs SharedPreferences, and keeps the position in two remembered Animatables.
 * It passes bounds, config, context, click callback and both Animatables to a pointer-input
 * handler on a Coil image.
 */
package unnamed;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.ui.Alignment;
import coil3.request.ImageRequest;
import androidx.compose.foundation.layout.OffsetKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.layout.ContentScale;
import kotlin.text.StringsKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.FloatingButtonConfig;
import com.velvitix.pokerrecorder.network.model.activity.PageStyleConfig;

public abstract class FloatingButtonKt {

    /**
     * Each parameter has a bit slot in flags: config 6, modifier 48, function0 384. When the
     * caller left a slot at zero, the composer is asked whether that argument changed. A changed
     * argument sets the slot's higher bit (4, 32, 256) and an unchanged one sets the lower bit (2,
     * 16, 128).
     */
    public static final void FloatingButton(final FloatingButtonConfig floatingButtonConfig, final Modifier modifier, final Function0 function0, Composer composer, final int changedFlags) {
        composer.startRestartGroup(-406239694);
        int flags = changedFlags;
        if ((changedFlags & 6) == 0) {
            flags |= composer.changed(floatingButtonConfig) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            flags |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            flags |= composer.changedInstance(function0) ? 256 : 128;
        }
        // 147 masks bit 1 plus the three unchanged bits. The body is skipped only when the result
        // is exactly 146, meaning every argument is unchanged and bit 1 is clear, and the composer
        // currently allows skipping.
        if ((flags & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object emptyBrushFactory = Composer.Companion.getEmpty();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Configuration configuration = (Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // Width and height are in dp (72 by default). They feed both the pixel bounds below
            // and the size modifier on the image.
            ImageInfo imageInfo = resolveButtonSize(floatingButtonConfig);
            float buttonImageWidth = (float) imageInfo.width;
            float buttonHeight = (float) imageInfo.height;
            // The start position is measured upward from the lowest position. It defaults to 120
            // dp unless the config gives initialYOffset.
            double initialYOffset = 120.0d;
            Double doubleOrNull = floatingButtonConfig.getInitialYOffset();
            if (doubleOrNull != null) {
                initialYOffset = doubleOrNull.doubleValue();
            }
            double verticalOffset = initialYOffset;
            float sidePadding = (float) 8;
            // Despite its name, this value is in dp: screen width minus button width, which is the
            // x at which the button touches the right edge. The next line scales it to pixels.
            float rightEdgePx = (float) configuration.screenWidthDp - buttonImageWidth;
            float rightEdgePx2 = density.getDensity() * (rightEdgePx);
            float bottomLimit = ((float) configuration.screenHeightDp) - buttonHeight;
            // Vertical drag range of the button, in pixels
            float bottomEdgePx = density.getDensity() * (bottomLimit - 80);
            float topEdgePx = density.getDensity() * (100);
            float leftEdgePx = density.getDensity() * (sidePadding);
            float topEdgePx2 = density.getDensity() * (bottomLimit - ((float) verticalOffset));
            // Start x sits 8 dp in from the right edge. Example for a 360x800 dp screen, a 72x72
            // dp button and density 2: rightEdgePx2 = 576, bottomEdgePx = 2*(728-80) = 1296,
            // topEdgePx = 200, leftEdgePx = 16, start y topEdgePx2 = 2*(728-120) = 1216, start x =
            // 2*(288-8) = 560.
            float rightEdgePx3 = density.getDensity() * (rightEdgePx - sidePadding);
            composer.startReplaceGroup(1849434622);
            // The preferences handle is remembered, so getSharedPreferences runs only on first
            // composition. Mode 0 is MODE_PRIVATE.
            Object prefsState = composer.rememberedValue();
            if (prefsState == emptyBrushFactory) {
                prefsState = context.getSharedPreferences("floating_button_prefs", 0);
                composer.updateRememberedValue(prefsState);
            }
            SharedPreferences sp = (SharedPreferences) prefsState;
            // The next remembered slot in the same group holds the saved offset. It is read once
            // and not re-read later, and -1 is the default for a missing key.
            Object offsetYState = RememberHelper.nextGroupValue(1849434622, composer, false);
            if (offsetYState == emptyBrushFactory) {
                offsetYState = Float.valueOf(sp.getFloat("offset_y", -1.0f));
                composer.updateRememberedValue(offsetYState);
            }
            float savedOffsetY = ((Number) offsetYState).floatValue();
            composer.endReplaceGroup();
            // Fall back to the configured offset when the saved one is missing or out of range
            if (!(savedOffsetY >= 0.0f) || !(savedOffsetY >= topEdgePx) || !(savedOffsetY <= bottomEdgePx)) {
                // Using the numbers above, a missing value (-1) or a saved 150 (below topEdgePx
                // 200) both fall back to 1216, while a saved 900 is kept. The negated comparisons
                // also send NaN to the fallback.
                savedOffsetY = topEdgePx2;
            }
            // Both Animatables are remembered without keys, so later changes to the bounds or to
            // savedOffsetY do not move the button. 0.01 is their visibility threshold.
            composer.startReplaceGroup(1849434622);
            Object defaultXPx = composer.rememberedValue();
            if (defaultXPx == emptyBrushFactory) {
                defaultXPx = AnimatableKt.Animatable(rightEdgePx3, 0.01f);
                composer.updateRememberedValue(defaultXPx);
            }
            Animatable offsetX = (Animatable) defaultXPx;
            Object offsetYAnimatable = RememberHelper.nextGroupValue(1849434622, composer, false);
            if (offsetYAnimatable == emptyBrushFactory) {
                offsetYAnimatable = AnimatableKt.Animatable(savedOffsetY, 0.01f);
                composer.updateRememberedValue(offsetYAnimatable);
            }
            Animatable offsetY3 = (Animatable) offsetYAnimatable;
            composer.endReplaceGroup();
            float px2 = density.getDensity() * (10);
            Modifier buttonModifier = modifier.then(Sizes.FillWholeMaxWidth);
            MeasurePolicy buttonMeasurePolicy = BoxMeasurePolicies.of(Alignment.Companion.getTopStart(), false);
            int boxCompositeKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxCurrentCompositeLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier2 = ModifierMaterializer.materialize(composer, buttonModifier);
            ComposeUiNode.Companion.getClass();
            Function0 emptyContext = ComposeNodeTypes.Constructor;
            // Emits the Box layout node by hand: the node is created when inserting and reused
            // otherwise. Measure policy, composition locals, key hash and modifier are set before
            // the image child is composed inside it, and endNode closes it.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(emptyContext);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, ComposeNodeTypes.SetMeasurePolicy, buttonMeasurePolicy);
            ResultUtils.set(composer, ComposeNodeTypes.SetLocalMap, boxCurrentCompositeLocalMap);
            Function2 nodeUpdater = ComposeNodeTypes.Update;
            // The compound key hash is applied only when inserting or when the remembered hash
            // differs from the current one.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxCompositeKeyHash))) {
                SharedUtils.applyCompositeKeyHash(boxCompositeKeyHash, composer, boxCompositeKeyHash, nodeUpdater);
            }
            ResultUtils.set(composer, ComposeNodeTypes.SetModifier, modifier2);
            // The Coil request is rebuilt on each recomposition from imageInfo.url.
            // ImageRequests.prepare runs on the builder before build.
            ImageRequest.Builder builder = new ImageRequest.Builder(context);
            builder.data(imageInfo.url);
            ImageRequests.prepare(builder);
            ImageRequest request = builder.build();
            Modifier.Companion buttonModifier2 = Modifier.Companion;
            composer.startReplaceGroup(-1633490746);
            Object handler2 = composer.rememberedValue();
            if (handler2 == emptyBrushFactory) {
                // The offset block given to OffsetKt.offset is remembered without keys and built
                // from the two Animatables, which also stay fixed for the composition.
                handler2 = new DispatchLambda(5, offsetX, offsetY3);
                composer.updateRememberedValue(handler2);
            }
            Function1 offsetBlock = (Function1) handler2;
            composer.endReplaceGroup();
            Modifier composed = Sizes.size(OffsetKt.offset(buttonModifier2, offsetBlock), buttonImageWidth, buttonHeight);
            Unit asset = Unit.INSTANCE;
            composer.startReplaceGroup(-1224400529);
            // The handler is rebuilt when function0 (256) or the config (4) is reported changed,
            // or when the 10 dp step px2, any bound, imageInfo, the context or the preferences
            // instance changes. Non-short-circuit | makes every changed() call run on each pass,
            // so each key slot is visited.
            boolean keyChanged = (flags & 896) == 256
                    | (composer.changed(px2) | (flags & 14) == 4 | composer.changed(imageInfo) | composer.changedInstance(context))
                    | composer.changed(rightEdgePx2) | composer.changed(leftEdgePx) | composer.changedInstance(sp)
                    | composer.changed(topEdgePx) | composer.changed(bottomEdgePx);
            Object dragHandler = composer.rememberedValue();
            if (keyChanged || dragHandler == emptyBrushFactory) {
                dragHandler = new FloatingButtonClickLambda(px2, rightEdgePx2, leftEdgePx, topEdgePx, bottomEdgePx, floatingButtonConfig, imageInfo, context, function0, offsetX, offsetY3, sp);
                composer.updateRememberedValue(dragHandler);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) dragHandler;
            composer.endReplaceGroup();
            // pointerInput is keyed on Unit, so the bounds and config reach it only through the
            // remembered handler instance. ContentScale.Fit keeps the image inside the sized box.
            AsyncImages.asyncImage(request, "活动悬浮按钮", SuspendingPointerInputFilterKt.pointerInput(composed, asset, handler), ContentScale.Companion.getFit(), composer, 0);
            composer.endNode();
        }
        // Registers a ComposeRetryAction holding the same arguments and the original changedFlags,
        // used when this scope recomposes on its own.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposeRetryAction(floatingButtonConfig, modifier, function0, changedFlags, 1));
        }
    }

    /**
     * Emits FloatingButton only when the feature is enabled, the current activity has a page style
     * with a floating button config, isVisible is exactly TRUE (null hides it), and the resolved
     * URL is non-empty.
     */
    public static final void FloatingButtonWithPrefs(Modifier composed, final Function0 function0, Composer composer, final int changedFlags) {
        composer.startRestartGroup(283845882);
        // OR-ing 6 marks the first slot as set. The skip test (19 masks bits 1, 2 and 16)
        // therefore reduces to bit 1 clear and bit 16 set, meaning function0 is reported
        // unchanged.
        if (((changedFlags | 6) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (composed == null) {
                composed = Modifier.Companion;
            }
            Object EMPTY = Composer.Companion.getEmpty();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(1849434622);
            Object manager = composer.rememberedValue();
            String buttonImageUrl = null;
            // The lookup result is remembered even when it is null. If ApiClient.instance is null,
            // or getInstance throws and the error is logged, no retry happens while this slot
            // lives.
            if (manager == EMPTY) {
                try {
                    ApiClient instance = ApiClient.instance;
                    manager = instance != null ? ActivityConfigManager.Companion.getInstance(context, instance.getActivityRepository()) : null;
                } catch (Exception e) {
                    AppLogger.INSTANCE.error(e, "获取 ActivityConfigManager 失败");
                    manager = null;
                }
                composer.updateRememberedValue(manager);
            }
            ActivityConfigManager activityConfigManager = (ActivityConfigManager) manager;
            composer.endReplaceGroup();
            ActivityConfig currentConfig;
            PageStyleConfig pageStyleConfig;
            FloatingButtonConfig buttonConfig;
            if (activityConfigManager != null && activityConfigManager.isFeatureEnabled() && activityConfigManager.getCurrentActivity() != null
                    && (currentConfig = activityConfigManager.getCurrentActivity()) != null
                    && (pageStyleConfig = currentConfig.getPageStyleConfig()) != null) {
                buttonConfig = pageStyleConfig.getFloatingButtonConfig();
            } else {
                buttonConfig = null;
            }
            ImageInfo buttonSize;
            if (buttonConfig != null) {
                buttonSize = resolveButtonSize(buttonConfig);
            } else {
                buttonSize = null;
            }
            if (buttonConfig != null && Intrinsics.areEqual(buttonConfig.isVisible(), Boolean.TRUE)) {
                if (buttonSize != null) {
                    buttonImageUrl = buttonSize.url;
                }
                // A customer_service link always resolves to the bundled asset path, so such a
                // button shows even when the config has no imageURL.
                if (buttonImageUrl != null && buttonImageUrl.length() != 0) {
                    // 432 sets both bits of the modifier slot and of the function0 slot, so
                    // FloatingButton skips its own changed() checks for those two and compares
                    // only the config.
                    FloatingButton(buttonConfig, composed, function0, composer, 432);
                }
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DispatchLambda2(changedFlags, 11, composed, function0));
        }
    }

    /**
     * Width defaults to 72. When linkURL equals customer_service ignoring case, the image is a
     * bundled asset and the height is derived as width*92/170, ignoring the configured height.
     * Otherwise the height is the configured value or 72.
     */
    public static final ImageInfo resolveButtonSize(FloatingButtonConfig floatingButtonConfig) {
        Double width = floatingButtonConfig.getWidth();
        double imageWidth = width != null ? width.doubleValue() : 72.0d;
        String linkUrl = floatingButtonConfig.getLinkURL();
        boolean isCustomer = linkUrl != null && StringsKt.equals(linkUrl, "customer_service", true);
        String imageUrl = isCustomer ? "file:///android_asset/kefu-logo.png" : floatingButtonConfig.getImageURL();
        double imageHeight = 72.0d;
        if (isCustomer) {
            // Example: width 170 gives height 92, and the default width 72 gives 6624/170 ≈ 38.96.
            imageHeight = (92.0d * imageWidth) / 170.0d;
        } else {
            Double height = floatingButtonConfig.getHeight();
            if (height != null) {
                imageHeight = height.doubleValue();
            }
        }
        return new ImageInfo(imageUrl, imageWidth, imageHeight);
    }
}
