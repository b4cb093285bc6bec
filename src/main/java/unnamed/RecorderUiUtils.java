/*
 * Builds Jetpack Compose screens for a help center and a customer-service QR panel, plus two
 * helpers: one scales a text style and one builds the default help entries. HelpCenterSection
 * reads the common config through a Hilt entry point and falls back to buildHelpItems when the
 * config has no usable items. HelpItemArrow and CrashArrowButton draw expandable cards with an
 * animated arrow. CustomerServiceQrSection resolves a QR image URL from activity config, loads it
 * with Coil, and offers a save button that can raise a loading overlay. Each composable keeps its
 * remembered slots in a fixed order across recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.CardColors;
import androidx.compose.material3.CardKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import coil3.Extras;
import coil3.request.ImageRequest;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.view.DragEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil3.compose.internal.ContentPainterElement;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.ImageAssetsConfig;
import com.velvitix.pokerrecorder.network.model.config.CommonConfigData;
import com.velvitix.pokerrecorder.network.model.config.HelpCenterItemConfig;

import dagger.hilt.android.EntryPointAccessors;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Holds only static members. Nothing in it reads or writes instance state.
 */
public abstract class RecorderUiUtils {

    /**
     * Draws a full-width card whose expanded flag lives inside this composable rather than with
     * the caller. The card body gets the flag, the animated rotation, the text and the click
     * callback, so the body alone decides what to show when expanded.
     */
    public static final void CrashArrowButton(String content, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1067212098);
        // The body is skipped only when the composer allows skipping and neither content nor
        // onClick is reported as changed, either by the composer or by the caller's flags.
        if ((((composer.changed(content) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The replace group keeps this remembered slot apart from others. The state starts as
            // TRUE, so the card opens expanded on first composition and keeps whatever the body
            // sets it to on later recompositions.
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            MutableState expandedState = (MutableState) remembered;
            composer.endReplaceGroup();
            // The arrow rotates to 90 degrees while expanded and back to 0 when collapsed, over a
            // 300 ms fast-out-slow-in tween. Values within 0.01 of the target count as finished.
            State rotation = AnimateAsStateKt.animateFloatAsState(((Boolean) expandedState.getValue()).booleanValue() ? 90.0F : 0.0F, AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()),
                    0.01F, "arrow_rotation_crash", null, composer, 3120, 20);
            // animateContentSize smooths the height change when the body adds or removes its
            // expanded content.
            Modifier cardModifier = AnimationModifiers.animateContentSize(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
            CardColors selected = CardBridge.cardColors(ColorSchemes.surface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0);
            // The card has 12-unit rounded corners and the theme's surface color. The same
            // MutableState object passed here is the one read above, so toggling it in the body
            // recomposes the rotation.
            CardKt.Card(cardModifier, Colors.roundedCorner(12), selected, null, null, (Function3) RecorderUiParts.crashCard(expandedState, rotation, content, onClick), composer, 196608, 24);
        }

        // On invalidation the restart scope calls this function again with the same content,
        // onClick and flags.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(RecorderUiParts.restartCrashArrowButton(content, onClick, changed));
        }
    }

    /**
     * Lays out a centered column: spacer, 210-unit QR image box, title, an icon-and-hint row, then
     * a save button. A scrim card with a saving indicator is added after the column while
     * isLoading is true. Image load errors go into errorText, and the save action reads and writes
     * both errorText and isLoading.
     */
    public static final void CustomerServiceQrSection(int changed, androidx.compose.runtime.Composer composer) {
        composer.startRestartGroup(686067866);
        // A zero flag set from the caller means nothing is forced to recompose, so the body is
        // skipped when the composer permits.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            HapticFeedback scope = (HapticFeedback) composer.consume(CompositionLocalsKt.getLocalHapticFeedback());
            // The coroutine scope is created once, is tied to this composition and is kept in the
            // first remembered slot.
            Object rememberedValue = composer.rememberedValue();
            Object companion = Composer.Companion.getEmpty();
            if (rememberedValue == companion) {
                rememberedValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
            // The config manager lookup runs once. Because the result is stored even when it is
            // null, later recompositions read the stored null and do not retry.
            composer.startReplaceGroup(1849434622);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion) {
                // If ApiClient.instance is null, no manager is used. If getInstance throws, a
                // warning is logged that the manager is not initialized and the default QR code is
                // used, and the result is again null.
                try {
                    ApiClient instance = ApiClient.instance;
                    if (instance != null) {
                        rememberedValue3 = ActivityConfigManager.Companion.getInstance(context, instance.getActivityRepository());
                    } else {
                        rememberedValue3 = null;
                    }
                } catch (Exception e) {
                    AppLogger.INSTANCE.warn(e, "ActivityConfigManager 未初始化，使用默认客服二维码");
                    rememberedValue3 = null;
                }
                composer.updateRememberedValue(rememberedValue3);
            }
            ActivityConfigManager configManager = (ActivityConfigManager) rememberedValue3;
            composer.endReplaceGroup();
            // Resolution order: an image asset URL for the customer_service_qr key, else this
            // default. Without a config manager the default is kept unchanged.
            String defaultUrl = "https://static.example/images/custom-qr.png";
            if (configManager != null) {
                String imageURL;
                // Trace: with a current activity whose image assets exist, imageURL is what
                // getImageURL returns for the key, with the default passed as its own fallback.
                // With an activity but no image assets, imageURL is null.
                if (configManager.getCurrentActivity() != null) {
                    ActivityConfig config = configManager.getCurrentActivity();
                    if (config != null) {
                        ImageAssetsConfig imageAssets = config.getImageAssets();
                        if (imageAssets != null) {
                            imageURL = imageAssets.getImageURL("customer_service_qr",
                                    "https://static.example/images/custom-qr.png");
                        } else {
                            imageURL = null;
                        }
                    } else {
                        imageURL = null;
                    }
                } else {
                    // With a manager but no current activity, the default is chosen explicitly,
                    // which gives the same URL as the null path below.
                    imageURL = "https://static.example/images/custom-qr.png";
                }
                // A null result never overwrites the default, so the request below always has a
                // non-null data value.
                if (imageURL != null) {
                    defaultUrl = imageURL;
                }
            }

            // isLoading starts false and drives the overlay at the end. The save action receives
            // this same state object.
            composer.startReplaceGroup(1849434622);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == companion) {
                rememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue4);
            }
            MutableState isLoading = (MutableState) rememberedValue4;
            Object rememberedValue5 = px.e(1849434622, composer, false);
            if (rememberedValue5 == companion) {
                // errorText starts null. The image listener and the save action both get this
                // state object.
                rememberedValue5 = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState errorText = (MutableState) rememberedValue5;
            composer.endReplaceGroup();
            Modifier.Companion companion2 = Modifier.Companion;
            Modifier fillMaxSize = Sizes.FillWholeMaxWidth;
            Modifier containerModifier = Paddings.padding(Modifiers2.background(fillMaxSize, AppColors.background, RectangleShapeKt.getRectangleShape()), 0, 0.0F,
                    2);
            Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
            // The column centers its children horizontally and stacks them from the top.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, containerModifier);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Emits the layout node. A new node is created only while inserting; otherwise the
            // existing one is reused. Its measure policy, composition locals and modifier are then
            // written to it.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.set(composer, setLocals, columnLocals);
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is written only on insertion or when the stored value differs
            // from the current key, which avoids redundant writes on recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                nm.u(columnKey, composer, columnKey, setCompositeKey);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.set(composer, setModifier, columnModifier);
            float spacing16 = 16;
            SpacerKt.Spacer(Sizes.height(companion2, spacing16), composer, 0);
            // A fixed 210 by 210 box centers the QR image. The image itself is clipped with 8-unit
            // rounded corners and scaled with Fit, so it stays inside the box without cropping.
            Modifier qrSizeModifier = Sizes.size(companion2, 210);
            Alignment center = Alignment.Companion.getCenter();
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
            int boxKey = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, qrSizeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
            ResultUtils.set(composer, setLocals, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(boxKey))) {
                nm.u(boxKey, composer, boxKey, setCompositeKey);
            }
            ResultUtils.set(composer, setModifier, boxModifier);
            // The request is built fresh on each recomposition from defaultUrl, with bitmap
            // conversion allowed. The listener reports load errors into errorText.
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
            requestBuilder.data(defaultUrl);
            Extras defaultExtras = Extras.EMPTY;
            Extras.Builder parameters = requestBuilder.getExtras();
            Boolean enabled = Boolean.TRUE;
            RecorderUiParts.allowConversionToBitmap(requestBuilder, enabled);
            requestBuilder.listener(RecorderUiParts.errorListener(errorText));
            ImageRequests.prepare(requestBuilder);
            ImageRequest request = requestBuilder.build();
            float radius8 = 8;
            Modifier imageModifier = ClipKt.clip(fillMaxSize, Colors.roundedCorner(radius8));
            ContentScale imageAlignment = ContentScale.Companion.getFit();
            // The same gray drawable is loaded twice, once as the placeholder and once as the
            // error painter, so a failed load looks the same as one still in progress.
            Painter placeholder = PainterResources_androidKt.painterResource(R.drawable.gray, composer, 0);
            AsyncImages.asyncImageWithFallback(request, "客服微信二维码", imageModifier, placeholder, PainterResources_androidKt.painterResource(R.drawable.gray, composer, 0), imageAlignment, composer,
                    48);
            // Closes the image box, so the following spacer and title are column children again.
            composer.endNode();
            float spacing20 = 20;
            SpacerKt.Spacer(Sizes.height(companion2, spacing20), composer, 0);
            long fontSize = TextUnitKt.getSp(18);
            FontWeight fontWeight = FontWeight.Companion.getBold();
            long primary = AppColors.primary;
            // Bold 18 sp title in the primary color. The same primary color is reused for the
            // button background below.
            TextFactory.text("客服微信二维码", null, primary, fontSize, fontWeight, null, 0L, TextFactory.align(3), 0L, 0, false, 0,
                    0, null, composer, 200070, 0, 130514);
            SpacerKt.Spacer(Sizes.height(companion2, spacing16), composer, 0);
            // A 25-unit-high row vertically centers a 22-unit icon, a 6-unit gap and an 18 sp hint
            // in the secondary text color. The hint tells the user to save or screenshot the code
            // and scan it in a chat app.
            Modifier rowSizeModifier = Sizes.height(companion2, 25);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowSizeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
            ResultUtils.set(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                nm.u(rowKey, composer, rowKey, setCompositeKey);
            }
            ResultUtils.set(composer, setModifier, rowModifier);
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.wechat, composer, 0), "微信图标",
                    Sizes.size(companion2, 22), null, null, 0.0F, null, composer, 432, 120);
            SpacerKt.Spacer(Sizes.width(companion2, 6), composer, 0);
            long fontSize2 = TextUnitKt.getSp(18);
            TextFactory.text("保存/截图后，在微信中扫码联系", null, AppColors.secondaryText,
                    fontSize2, null, null, 0L, TextFactory.align(5), 0L, 0, false, 0, 0, null, composer, 3462, 0, 130546);
            // Closes the row. The spacer and button that follow belong to the column.
            composer.endNode();
            SpacerKt.Spacer(Sizes.height(companion2, 40), composer, 0);
            // The button fills the width, with 20 units of horizontal padding and a height of 44.
            Modifier buttonModifier = Sizes.height(Paddings.padding(SizeKt.fillMaxWidth(companion2,
                    1.0F), spacing20, 0.0F, 2), 44);
            ButtonColors buttonColors = ButtonBridge.buttonColors(primary, 0L, 0L, 0L, composer, 0, 14);
            RoundedCornerShape buttonShape = Colors.roundedCorner(radius8);
            composer.startReplaceGroup(1849434622);
            Object rememberedValue7 = composer.rememberedValue();
            // The interaction source is remembered in its own group, so the same instance survives
            // recomposition.
            MutableInteractionSource interactionSource = (MutableInteractionSource) (rememberedValue7 == companion ? nm.e(composer) : rememberedValue7);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1224400529);
            // The save callback is rebuilt only when the haptic feedback or context instance
            // changes. The two state objects it captures are stable remembered instances, so they
            // need no check.
            boolean invalid = composer.changedInstance(scope) | composer.changedInstance(context);
            Object rememberedValue8 = composer.rememberedValue();
            if (invalid || rememberedValue8 == companion) {
                Function0 onSave = RecorderUiParts.saveAction(scope, context, errorText, isLoading);
                composer.updateRememberedValue(onSave);
                rememberedValue8 = onSave;
            }
            Function0 onClick = (Function0) rememberedValue8;
            composer.endReplaceGroup();
            ButtonKt.Button(onClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, interactionSource, RecorderUiParts.saveButtonText, composer, 905969712, 228);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weighted spacer with fill set to true takes the remaining height in the column,
            // pushing the button toward the top portion.
            SpacerKt.Spacer(new LayoutWeightElement(1.0F, true), composer, 0);
            // Closes the column. The overlay below is therefore emitted after the column, not
            // inside it.
            composer.endNode();
            // The overlay and its effect exist only while isLoading is true. The replace group
            // keeps their remembered slot from shifting the slots of other branches.
            if ((Boolean) isLoading.getValue()) {
                Boolean value = (Boolean) isLoading.getValue();
                composer.startReplaceGroup(5004770);
                Object rememberedValue9 = composer.rememberedValue();
                if (rememberedValue9 == companion) {
                    rememberedValue9 = RecorderUiParts.loadingEffect(isLoading);
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function2 loadingEffect = (Function2) rememberedValue9;
                composer.endReplaceGroup();
                // The effect is keyed on the current loading value, so it starts when loading
                // turns true. It is cancelled when the branch leaves composition after loading
                // turns false.
                EffectsKt.LaunchedEffect(value, loadingEffect, composer, 0);
                MeasurePolicy overlayPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
                int overlayKey = composer.getCompoundKeyHash();
                CompositionLocalMap overlayLocals = composer.getCurrentCompositionLocalMap();
                // The overlay box fills the available size and centers a card with 8-unit corners,
                // the scrim color and the saving indicator as its content.
                Modifier overlayModifier = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.set(composer, setMeasurePolicy, overlayPolicy);
                ResultUtils.set(composer, setLocals, overlayLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(overlayKey))) {
                    nm.u(overlayKey, composer, overlayKey, setCompositeKey);
                }
                ResultUtils.set(composer, setModifier, overlayModifier);
                CardColors overlayColors = CardBridge.cardColors(AppColors.scrim, composer, 6);
                CardKt.Card(null, Colors.roundedCorner(radius8), overlayColors, null, null, RecorderUiParts.savingIndicator, composer, 196608, 25);
                composer.endNode();
            }
        }

        // The restart lambda captures only the flags, because this composable has no other
        // parameters.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(RecorderUiParts.restartQrSection(changed));
        }
    }

    /**
     * Like CrashArrowButton, but the expanded flag comes from item instead of local state. The
     * arrow only turns when onToggle leads the caller to pass an item whose expanded value has
     * changed.
     */
    public static final void HelpItemArrow(HelpItem item, Function0 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(536412784);
        if ((((composer.changed(item) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The arrow targets 90 degrees when item.expanded is true and 0 otherwise, over a 300
            // ms tween with a 0.01 threshold. The label differs from the crash card's.
            State rotation = AnimateAsStateKt.animateFloatAsState(item.expanded ? 90.0F : 0.0F, AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing()), 0.01F, "arrow_rotation", null, composer, 3120, 20);
            Modifier cardModifier = AnimationModifiers.animateContentSize(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
            CardColors selected = CardBridge.cardColors(ColorSchemes.surface(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), composer, 0);
            // The card body gets onToggle, item and the rotation state, so clicks and the arrow
            // angle are both handled inside the body.
            CardKt.Card(cardModifier, Colors.roundedCorner(12), selected, null, null, (Function3) RecorderUiParts.helpCard(onToggle, item, rotation), composer, 0, 24);
        }

        // On invalidation the restart scope calls this function again with the same item, callback
        // and flags.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(RecorderUiParts.restartHelpItemArrow(item, onToggle, changed));
        }
    }

    /**
     * Shows the help center as a lazy list. Its content comes from the common config, with
     * hard-coded fallbacks for the permission text, the black-screen markdown and the items. The
     * list also receives onStartRecording and the remembered help-item state, so the list body can
     * act on both.
     */
    public static final void HelpCenterSection(kotlin.jvm.functions.Function0 onStartRecording, androidx.compose.runtime.Composer composer, int changed) {
        composer.startRestartGroup(-241591998);
        // dirty merges the caller's flags with whether onStartRecording changed. Its low bits are
        // reused at the list-content check below.
        int dirty = (composer.changedInstance(onStartRecording) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object composeEmptyMarker = Composer.Companion.getEmpty();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The common config manager is fetched once, through a Hilt entry point on the
            // application context. Using the application context avoids holding onto the context
            // that LocalContext provides.
            composer.startReplaceGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == composeEmptyMarker) {
                Context applicationContext = context.getApplicationContext();
                rememberedValue = EntryPointAccessors.fromApplication(applicationContext, CommonConfigEntryPoint.class)
                        .commonConfigManager();
                composer.updateRememberedValue(rememberedValue);
            }
            ConfigRepository2 configManager = (ConfigRepository2) rememberedValue;
            composer.endReplaceGroup();
            // configState recomposes this function whenever the config flow emits. Each read below
            // uses the latest CommonConfigData.
            State configState = SnapshotStateKt.collectAsState(configManager.getCommonConfig(), EmptyCoroutineContext.INSTANCE, composer, 0, 1);
            String permissionText = ((CommonConfigData) configState.getValue()).getHelpCenterPermissionText();
            // A missing permission text falls back to a fixed two-step instruction about allowing
            // background running and locking the app in the background.
            if (permissionText == null) {
                permissionText = "1.允许后台运行\n2.锁定后台应用。";
            }
            String blackScreenMarkdown = ((CommonConfigData) configState.getValue()).getHelpCenterWeileBlackScreenMarkdown();
            // A missing markdown value falls back to a built-in troubleshooting text. That text
            // becomes the content of the first default help item.
            if (blackScreenMarkdown == null) {
                blackScreenMarkdown = "### 微乐黑屏常见原因与处理\n\n1. 请在系统设置中授予「录屏」「悬浮窗」「后台运行」权限。\n2. 关闭省电模式、性能模式或任何限制后台活动的设置。\n3. 若仍黑屏，返回 APP 点击「开始记牌」并重新切回微乐游戏。\n4. 使用系统自带浏览器打开 FAQ，按步骤排查。\n\n如仍未解决，请联系客服协助处理。";
            }
            List<HelpCenterItemConfig> configItems = ((CommonConfigData) configState.getValue()).getHelpCenterItems();
            List initialItems;
            // Only config entries with both a non-null title and a non-null content are kept, each
            // as a HelpItem with true as its third argument. Example: three entries with one
            // missing its content give a two-item list.
            if (configItems != null) {
                List result = new ArrayList();
                Iterator it = configItems.iterator();
                while (it.hasNext()) {
                    HelpCenterItemConfig item = (HelpCenterItemConfig) it.next();
                    String title = item.getTitle();
                    if (title != null) {
                        String content = item.getContent();
                        if (content != null) result.add(new HelpItem(title, content, true));
                    }
                }
                // If every entry was dropped, or the config list was empty, the default items are
                // used instead, so the list is never empty.
                initialItems = (List) (result.isEmpty() ? buildHelpItems(blackScreenMarkdown) : result);
            } else {
                initialItems = buildHelpItems(blackScreenMarkdown);
            }
            composer.startReplaceGroup(5004770);
            // When the composer reports initialItems as changed, a new MutableState replaces the
            // old one, and any edits made to the previous state's list are lost.
            boolean g = composer.changed(initialItems);
            Object rememberedValue2 = composer.rememberedValue();
            if (g || rememberedValue2 == composeEmptyMarker) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf(initialItems, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState helpItems = (MutableState) rememberedValue2;
            composer.endReplaceGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceGroup(1849434622);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == composeEmptyMarker) {
                rememberedValue3 = RecorderUiParts.helpCenterShown();
                composer.updateRememberedValue(rememberedValue3);
            }
            Function2 effect = (Function2) rememberedValue3;
            composer.endReplaceGroup();
            // Keyed on Unit, the effect runs once when this composable enters composition and is
            // not restarted by config changes.
            EffectsKt.LaunchedEffect(unit, effect, composer, 6);
            Modifier listModifier = Modifiers2.background(Sizes.FillWholeMaxWidth, ColorSchemes.background(MaterialTheme.INSTANCE.getColorScheme(composer, 6)), RectangleShapeKt.getRectangleShape());
            float f = 16;
            // The list has 16 units of padding at the start, end and bottom, none at the top, and
            // 16 units between items.
            PaddingValues bc = Paddings.PaddingValues(f, 0, f, f);
            Arrangement.HorizontalOrVertical dc = ArrangementBridge.spacedBy(f);
            composer.startReplaceGroup(-1746271574);
            // The list-content lambda is rebuilt when the permission text changes, when the
            // caller's bits say onStartRecording changed, or when the helpItems state object is
            // replaced.
            boolean permissionLine = composer.changed(permissionText) | (dirty & 0xe) == 4;
            permissionLine |= composer.changed(helpItems);
            Object rememberedValue4 = composer.rememberedValue();
            if (permissionLine || rememberedValue4 == composeEmptyMarker) {
                rememberedValue4 = RecorderUiParts.helpList(permissionText, onStartRecording, helpItems);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function1 listContent = (Function1) rememberedValue4;
            composer.endReplaceGroup();
            // The background fills the available width, using the theme's background color and a
            // rectangle shape.
            LazyDslKt.LazyColumn(listModifier, null, bc, false, dc, null, null, false, null, listContent, composer, 24576, 490);
        }

        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(RecorderUiParts.restartHelpCenter(onStartRecording, changed));
        }
    }

    public static final TextStyle scaleTextStyle(TextStyle textStyle, float scaleFactor) {
        // Scales the font size, the letter spacing and every per-label size by the same factor. For example, with factor 2, a size
        // of 12 becomes 24. A style without per-label sizes keeps none.
        float width = textStyle.fontSize * scaleFactor;
        float height = textStyle.letterSpacing * scaleFactor;
        // A null map is iterated as empty, so the loop is a no-op in that case.
        Map sizes = textStyle.labelFontSizes != null ? textStyle.labelFontSizes : Collections.emptyMap();
        // A LinkedHashMap keeps the original key order. Example: {a=10, b=14} with factor 1.5
        // becomes {a=15.0, b=21.0} in that order.
        Map destination = new LinkedHashMap<>(MapsKt.mapCapacity(sizes.size()));
        for (Map.Entry entry : (Set<Map.Entry>) sizes.entrySet()) {
            destination.put(entry.getKey(), ((Number) entry.getValue()).floatValue() * scaleFactor);
        }
        // The scaled map is kept only when the source had one, so null stays null instead of
        // becoming an empty map.
        Map labelFontSizes = textStyle.labelFontSizes != null ? destination : null;
        return new TextStyle(width, height, labelFontSizes);
    }

    /**
     * Returns a new mutable list of eleven default help items, each with true as its third
     * argument. Only the first item's content comes from str, which callers pass as the
     * black-screen markdown. The remaining ten cover usage, safety, accuracy limits and how game
     * operators can block recognition.
     */
    public static final ArrayList buildHelpItems(String str) {
        return CollectionsKt.arrayListOf(new HelpItem[]{new HelpItem("‼\uFE0F 遇到游戏「黑屏」了怎么办？", str, true), new HelpItem("注意事项", "请勿将记牌小窗放在游戏内显示牌的区域，同时尽量保持在游戏界面，尽可能避免聊天发表情、下拉通知栏，干扰窗口长时间遮挡出牌的区域。以免识别不到、多记，漏记。", true), new HelpItem("如何使用", "选择对应游戏玩法，点击底部「开始记牌」按钮，根据提示操作，直至记牌器弹窗出现，回到游戏中，新的一局即开始记牌。", true), new HelpItem("问题处理", "使用遇到问题请严格根据APP界面引导说明进行操作，如遇问题请通过微信联系客服。", true), new HelpItem("更多游戏支持", "没找到想要记牌的游戏或玩法？请通过微信联系客服反馈，我们将尽快上线相应游戏的支持。", true), new HelpItem("安全问题", "绿色APP请放心使用，APP采用本地录屏识别技术，所有录屏识别都在本地进行，绝对保护用户隐私。", true), new HelpItem("记牌器是外挂吗？", "不能透视，不是外挂。本APP只是一款记牌辅助工具，在任何形式和程度上都没有涉及破译或修改游戏代码，不涉及对游戏网络、存储等的寡政，和外挂有着本质的区别。APP识别的结果仅供参考，请勿过分依赖，由于参考统计结果或违反游戏协议与相关规定对您造成的一切损失由您自己承担。", true), new HelpItem("为什么会识别错误？", "记牌器利用文字识别算法实现统计功能，但算法并不完美，不能很好地处理类似语音，表情，飞机，炸弹等带有特效的情况，也无法处理系统通知等特殊情况，出错是完全无法避免的。", true), new HelpItem("作为游戏方，如何禁用本记牌器", "若您作为游戏方，不希望本记牌器能够识别贵方游戏扑克, 请禁用录屏功能或前往本应用《隐私政策》与《用户协议》中查看禁用方式。", true), new HelpItem("一直在游戏中为什么也会记不准", "记牌器利用文字识别算法实现统计功能，但算法并不完美，不能很好地处理类似语音，表情，飞机，炸弹等带有特效的情况，也无法处理系统通知等特殊情况，出错是完全无法避免的。", true), new HelpItem("记牌器能透视或拿好牌吗", "记牌器仅仅是一款通用扑克文字识别软件，是一款绿色辅助软件，不具备外挂性质，没有透视功能或拿到好牌，仅仅提供统计信息，但是并不能保证统计信息完全准确，任何情况下均有可能出现错误，统计结果仅提供参考，还需用户自行分析决定。", true)});
    }

}
