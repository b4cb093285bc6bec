/*
 * Builds the Jetpack Compose UI for a list of permission entries, each described by a
 * PermissionItem with an optional action button and an optional expandable tutorial.
 * PermissionItemCard holds two pieces of remembered state, whether the tutorial is expanded and
 * whether the permission is granted, and starts a launched effect and a lifecycle effect that are
 * handed the granted state. It then draws PermissionItemRow, and under it TutorialSection when the
 * tutorial applies. TutorialSection renders normalized markdown, lays out images through
 * TutorialImageGrid and TutorialImage, and opens showImageDialog for a tapped image. Every
 * composable follows the same runtime protocol: open a restart group, skip when all inputs are
 * unchanged, emit layout nodes, and register a restart lambda holding the same arguments.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.config.ActionButton;
import com.velvitix.pokerrecorder.network.model.config.PermissionItem;
import com.velvitix.pokerrecorder.network.model.config.PermissionType;
import com.velvitix.pokerrecorder.network.model.config.Tutorial;

import java.util.Collection;
import java.util.List;
import java.util.Locale;

public abstract class PermissionComposables {
    /**
     * Shows a dialog for the given text string. The content lambda is remembered under a fixed key
     * and captures both the text and onDismiss, and onDismiss is also passed as the dialog's
     * dismiss request.
     */
    public static final void showImageDialog(String text, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(1182177746);
        // The composer reports text as 4 when it changed and 2 when it did not, and those bits are
        // merged with the caller's flags. Skipping needs the masked value to be exactly 18. For
        // example, TutorialSection passes 48: 48 & 19 is 16, and 16 plus 2 for an unchanged text
        // gives 18.
        if ((((composer.changed(text) ? 4 : 2) | changed) & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.window.DialogProperties properties = new androidx.compose.ui.window.DialogProperties(true, false, false);
            ColorUtils.showDialog(onDismiss, properties, ComposableLambdas.rememberLambda(-2040653079, new ImageDialogContent(text, onDismiss, 0), composer), composer, 438, 0);
        }
        // A non-null scope means the body read state that can change later, so a restart lambda
        // holding the same text, onDismiss and flags is registered to run this function again.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LoadErrorFactory(text, onDismiss, changed, 4));
        }
    }

    /**
     * Draws one permission line: an icon, the title, a description or status text, and an optional
     * action button. The whole line is clickable only when hasTutorial is set. isGranted only
     * chooses colours, text and whether the button shows. onAction goes to the button's task and
     * onClick to the row tap.
     */
    public static final void PermissionItemRow(PermissionItem permissionItem, boolean isGranted, Function1 onAction, Function0 onClick, boolean hasTutorial, Composer composer, int changed) {
        composer.startRestartGroup(570995153);
        int dirty;
        // Each parameter has a 3-bit slot in dirty, for example 6 for permissionItem and 48 for
        // isGranted. A slot is only queried from the composer when the caller left it empty. An
        // unchanged check sets the slot's low bit (2, 16, 128, 1024, 8192) and a changed check
        // sets its high bit.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(permissionItem) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(isGranted) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onAction) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(hasTutorial) ? 16384 : 8192;
        }
        // 9362 is the sum of the five unchanged bits (2 + 16 + 128 + 1024 + 8192) with the force
        // bit 1 clear. PermissionItemCard passes 3456, which fills the onAction and onClick slots
        // with both bits, so those two slots count as unchanged for this test.
        if ((dirty & 9363) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The Android context is read here because the button's navigation task is built from
            // it further down.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            PermissionType.Companion types = PermissionType.Companion;
            PermissionType type = types.fromId(permissionItem.getId());
            // Overlay and battery permissions show a status text instead of the button once granted
            boolean hasStatus = kotlin.collections.CollectionsKt.contains(kotlin.collections.CollectionsKt.listOf(new PermissionType[]{PermissionType.OVERLAY_PERMISSION, PermissionType.BATTERY_OPTIMIZATION}), type);
            ActionButton actionButton = permissionItem.getActionButton();
            // The button needs a non-null, enabled ActionButton. It is also hidden for an overlay
            // or battery item that is already granted. A granted camera-type item with an enabled
            // button still shows it, because hasStatus is false for that item.
            boolean showButton = actionButton != null && actionButton.getEnabled() && (!hasStatus || !isGranted);
            Modifier base = Modifier.Companion;
            // The background is full width and painted before the click modifier is chained on, so
            // the tap area covers the coloured strip.
            Modifier background = Modifiers2.background(SizeKt.fillMaxWidth(base, 1.0F), ColorPalette.paletteColor14, RectShapes.RECTANGLE);
            composer.startReplaceGroup(-1029446619);
            Object empty = Composer.Companion.getEmpty();
            Modifier clickModifier = base;
            // Without a tutorial, clickModifier stays the bare Modifier, so tapping the row does
            // nothing.
            if (hasTutorial) {
                composer.startReplaceGroup(5004770);
                // (dirty & 7168) == 2048 only when the composer itself found onClick changed. With
                // the 3072 from PermissionItemCard the slot reads 3072, so the remembered
                // ClickForwarder is built once and then reused.
                boolean clickChanged = (dirty & 7168) == 2048;
                Object cached = composer.rememberedValue();
                if (clickChanged || cached == empty) {
                    cached = new ClickForwarder(onClick, 9);
                    composer.updateRememberedValue(cached);
                }
                Function0 onRowClick = (Function0) cached;
                composer.endReplaceGroup();
                clickModifier = Modifiers2.clickable(base, false, null, null, onRowClick, 7);
            }
            composer.endReplaceGroup();
            // Order matters here. Background, then click, then padding, so the padding lies inside
            // the clickable, coloured area.
            Modifier rowModifier = background.then(clickModifier);
            float padding = 16;
            Modifier paddedModifier = Paddings.padding(rowModifier, padding, 0);
            // Emits the outer Box layout node. On first composition a node is created. On later
            // passes the existing node is reused and only the measure policy, composition locals,
            // key hash and modifier are pushed into it.
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.update(composer, setMeasurePolicy, boxPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.update(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only on insertion or when the stored hash differs, which
            // avoids a redundant setter call on every recomposition.
            if (composer.getInserting() || !KotlinHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                NodeKeyHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.update(composer, setModifier, materialized);
            Modifier rowFill = SizeKt.fillMaxWidth(base, 1.0F);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // The inner Row fills the width and centres its children vertically, so the icon,
            // texts and button line up on one axis.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int rowKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowFill);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, setMeasurePolicy, rowPolicy);
            ResultUtils.update(composer, setLocalMap, rowLocalMap);
            if (composer.getInserting() || !KotlinHelpers.areEqual(composer.rememberedValue(), rowKeyHash)) {
                NodeKeyHelper.updateKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            ResultUtils.update(composer, setModifier, rowMaterialized);
            // A granted overlay or battery item gets the paletteColor5 tint. Every other case uses
            // paletteColor17.
            long iconTint = hasStatus && isGranted ? ColorPalette.paletteColor5 : ColorPalette.paletteColor17;
            PermissionType iconType = types.fromId(permissionItem.getId());
            int unmapped = -1;
            int iconIndex;
            // A PermissionType that fromId does not recognise returns null, and that maps to -1,
            // so it falls through to the help icon below.
            if (iconType == null) {
                iconIndex = -1;
            } else {
                iconIndex = PermissionTypeMappings.$SwitchMap$com$velvitix$pokerrecorder$network$model$config$PermissionType[iconType.ordinal()];
            }
            // Switch indices 1 to 4 pick float_window, battery_limit, phone_icon and lock. Any
            // other index, including -1, gives help. The title doubles as the icon's content
            // description, and the icon is 20 wide and high.
            TextField2.painterIcon(PainterResources_androidKt.painterResource(iconIndex != 1
                    ? iconIndex != 2 ? iconIndex != 3 ? iconIndex != 4 ? R.drawable.help : R.drawable.lock : R.drawable.phone_icon
                    : R.drawable.battery_limit : R.drawable.float_window, composer, 0), permissionItem.getTitle(),
                    Sizes.size(base, 20), iconTint, composer, 384, 0);
            float iconSpacing = 12;
            SpacerKt.Spacer(Sizes.width(base, iconSpacing), composer, 0);
            String title = permissionItem.getTitle();
            long titleSize = FontScaling.sp(16);
            long titleColor = BaseColors.TITLE;
            FontWeight titleWeight = FontWeight.Companion.getMedium();
            if (!(1.0F > 0.0)) {
                Preconditions2.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The title carries a weight of 1 with fill, so it takes all width left over after the
            // icon, the spacers, the description and the button. The padding argument of 16 goes
            // through the Paddings helper.
            TextFactory.text(title, Paddings.padding(new LayoutWeightElement(1.0F, true), 0.0F, padding, 1), titleColor,
                    titleSize, titleWeight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 200064, 0, 131024);
            float smallSpacing = 8;
            SpacerKt.Spacer(Sizes.width(base, smallSpacing), composer, 0);
            long descriptionColor;
            // Granted status text is always drawn in paletteColor17, whatever description colour
            // the item asks for.
            if (hasStatus && isGranted) {
                descriptionColor = ColorPalette.paletteColor17;
            } else {
                // The configured name is lowercased with Locale.ROOT, so "Danger6" and "danger6"
                // both choose paletteColor23. An unknown name falls back to paletteColor17.
                String colorName = permissionItem.getDescriptionColor().toLowerCase(Locale.ROOT);
                switch (colorName) {
                    case "primary6":
                        descriptionColor = ColorPalette.paletteColor5;
                        break;
                    case "dark5":
                        descriptionColor = ColorPalette.paletteColor17;
                        break;
                    case "dark6":
                        descriptionColor = ColorPalette.paletteColor18;
                        break;
                    case "danger6":
                        descriptionColor = ColorPalette.paletteColor23;
                        break;
                    default:
                        descriptionColor = ColorPalette.paletteColor17;
                        break;
                }
            }
            String description;
            // Only granted overlay or battery items swap the configured description for a fixed
            // status word. All other items show getDescription unchanged.
            if (hasStatus && isGranted) {
                int statusIndex = type != null
                        ? PermissionTypeMappings.$SwitchMap$com$velvitix$pokerrecorder$network$model$config$PermissionType[type.ordinal()]
                        : unmapped;
                // Index 1 gives "已开启" and index 2 gives "已设置". Any other index keeps the item's
                // own description.
                description = statusIndex != 1 ? statusIndex != 2 ? permissionItem.getDescription() : "已设置" : "已开启";
            } else {
                description = permissionItem.getDescription();
            }
            // The description has no weight, so it is measured at its natural width and pushes
            // against the weighted title.
            TextFactory.text(description, null, descriptionColor, FontScaling.sp(16), FontWeight.Companion.getNormal(), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026);
            composer.startReplaceGroup(-178792505);
            // The extra spacer is added only together with the button, so no trailing gap remains
            // when the button is hidden.
            if (showButton) {
                SpacerKt.Spacer(Sizes.width(base, smallSpacing), composer, 0);
                PaddingValues defaultPadding = TextColorProvider.CONTENT_PADDING;
                ButtonColors colors = TextColorProvider.buttonColors(ColorPalette.paletteColor13, 0L, 0L, 0L, composer, 14);
                RoundedCornerShape shape = CornerShapes.rounded(10);
                BorderStroke border = Collect.borderStroke(1, ColorPalette.paletteColor15);
                float verticalPadding = 6;
                PaddingValues contentPadding = Paddings.PaddingValues(iconSpacing, verticalPadding, iconSpacing, verticalPadding);
                composer.startReplaceGroup(-1224400529);
                // The remembered click task is rebuilt when the item, context or hasStatus
                // changes. It is also rebuilt when the onAction slot reads 256, meaning the
                // composer saw a new onAction instance.
                boolean invalid = composer.changedInstance(permissionItem) | composer.changedInstance(context) | composer.changed(hasStatus) | (dirty & 896) == 256;
                Object cachedClick = composer.rememberedValue();
                if (invalid || cachedClick == empty) {
                    // The task is given the item, the context, whether a status text applies, and
                    // onAction. In PermissionItemCard, onAction is a setter over the card's
                    // granted state.
                    cachedClick = new PermissionNavigationTask(permissionItem, context, hasStatus, onAction);
                    composer.updateRememberedValue(cachedClick);
                }
                Function0 onButtonClick = (Function0) cachedClick;
                composer.endReplaceGroup();
                // The button uses rounded corners of 10, a 1-wide paletteColor15 border, and
                // padding of 12 horizontally and 6 vertically. Its label lambda is remembered with
                // the item so it can read the item's ActionButton.
                KotlinHelpers.button(onButtonClick, null, false, shape, colors, null, border, contentPadding, null, ComposableLambdas.rememberLambda(568429372, new ActionButtonContent(1, permissionItem), composer), composer,
                        819462144, 294);
            }
            composer.endReplaceGroup();
            // Two endNode calls are needed: the first closes the Row and the second closes the
            // Box. Dropping either one would leave the node tree unbalanced.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda keeps the original caller flags, not the computed dirty value, so
            // a restarted call evaluates its parameters afresh.
            scope.updateScope(new PermissionItemRowRestart(permissionItem, isGranted, onAction, onClick, hasTutorial, changed));
        }
    }

    /**
     * Wraps one permission in a clipped, animated column that holds the row and, when shown, the
     * tutorial. The card owns the tutorial-expanded flag and the granted flag, and passes setters
     * for them down as callbacks. Effects are started before the enabled check, so a disabled item
     * still has its status effect and lifecycle observer installed.
     */
    public static final void PermissionItemCard(PermissionItem permissionItem, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(1206878110);
        // Only permissionItem is checked here. The modifier slot (16) must come from the caller's
        // flags for the 18 test to pass and the body to be skipped.
        int dirty = changed | (composer.changedInstance(permissionItem) ? 4 : 2);
        if ((dirty & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            androidx.lifecycle.LifecycleOwner lifecycleOwner = (androidx.lifecycle.LifecycleOwner) composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
            composer.startReplaceGroup(1849434622);
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The expanded flag is created once, starting false, and survives recomposition
            // because it is stored in the composer's slot.
            if (cached == empty) {
                cached = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cached);
            }
            MutableState tutorialExpanded = (MutableState) cached;
            // The granted flag also starts false. The row therefore treats the item as not granted
            // until an effect or callback writes true.
            Object cachedGranted = RememberUtils.nextRemembered(1849434622, composer, false);
            if (cachedGranted == empty) {
                cachedGranted = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(cachedGranted);
            }
            MutableState permissionGranted = (MutableState) cachedGranted;
            composer.endReplaceGroup();
            String id = permissionItem.getId();
            composer.startReplaceGroup(-1746271574);
            // The status coroutine is rebuilt when the item instance or the context changes, and
            // it is handed the granted state as its output.
            boolean effectChanged = composer.changedInstance(permissionItem) | composer.changedInstance(context);
            Object cachedEffect = composer.rememberedValue();
            if (effectChanged || cachedEffect == empty) {
                cachedEffect = new PermissionStatusEffect(permissionItem, context, permissionGranted, null);
                composer.updateRememberedValue(cachedEffect);
            }
            Function2 statusEffect = (Function2) cachedEffect;
            composer.endReplaceGroup();
            // The effect is keyed on the item id. A new id cancels the running coroutine and
            // starts the remembered one again.
            Effects.launchedEffect(composer, statusEffect, id);
            PermissionType type = PermissionType.Companion.fromId(permissionItem.getId());
            boolean hasStatus = kotlin.collections.CollectionsKt.contains(kotlin.collections.CollectionsKt.listOf(new PermissionType[]{PermissionType.OVERLAY_PERMISSION, PermissionType.BATTERY_OPTIMIZATION}), type);
            Tutorial tutorial = permissionItem.getTutorial();
            // The tutorial shows only when it exists and is enabled. For overlay and battery items
            // it also needs the granted flag to be false, so granting one of them hides the
            // tutorial on the next recomposition.
            boolean showTutorial = tutorial != null && tutorial.getEnabled() && (!hasStatus || !(Boolean) permissionGranted.getValue());
            String lifecycleKey = permissionItem.getId();
            composer.startReplaceGroup(-1224400529);
            // The lifecycle callback depends on the owner as well, so a different lifecycle owner
            // produces a new observer.
            boolean observerChanged = composer.changedInstance(permissionItem) | composer.changedInstance(context) | composer.changedInstance(lifecycleOwner);
            Object cachedObserver = composer.rememberedValue();
            if (observerChanged || cachedObserver == empty) {
                cachedObserver = new ScreenCallback(lifecycleOwner, permissionItem, context, permissionGranted, 3);
                composer.updateRememberedValue(cachedObserver);
            }
            Function1 lifecycleObserver = (Function1) cachedObserver;
            composer.endReplaceGroup();
            // Installs the lifecycle-bound callback under the item id, alongside the launched
            // effect above.
            Effects.lifecycleEffect(lifecycleOwner, lifecycleKey, lifecycleObserver, composer);
            // A disabled item emits no layout node. The restart group is closed here with restart
            // variant 0 and the method returns, so the closing endRestartGroup further down is not
            // reached twice.
            if (!permissionItem.getEnabled()) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new PermissionItemCardRestart(permissionItem, modifier, changed, 0));
                    return;
                }
                return;
            }
            // The modifier chain runs as caller modifier, then full width, then padding of 16
            // through the helper, then a rounded clip of 12. The outer animateContentSize animates
            // the card's height when the tutorial opens or closes.
            Modifier cardModifier = AnimationModifiers.animateContentSize(ComposableLambdas.clip(Paddings.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16, 0.0F, 2), CornerShapes.rounded(12)));
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
            ResultUtils.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !KotlinHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                NodeKeyHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            ResultUtils.update(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
            // Reading the state here subscribes this restart scope, so any write to the granted
            // flag recomposes the card.
            boolean granted = (Boolean) permissionGranted.getValue();
            composer.startReplaceGroup(5004770);
            Object cachedSetter = composer.rememberedValue();
            // Both callbacks below are remembered without keys because the state objects they
            // close over never change for this composition slot.
            if (cachedSetter == empty) {
                cachedSetter = new StateValueSetter(permissionGranted);
                composer.updateRememberedValue(cachedSetter);
            }
            Function1 onGrantedChange = (Function1) cachedSetter;
            Object cachedToggle = RememberUtils.nextRemembered(5004770, composer, false);
            if (cachedToggle == empty) {
                // The row tap toggles through this callback on tutorialExpanded. It is only wired
                // to the row when showTutorial is true.
                cachedToggle = new StateCallback(6, tutorialExpanded);
                composer.updateRememberedValue(cachedToggle);
            }
            Function0 onToggle = (Function0) cachedToggle;
            composer.endReplaceGroup();
            // dirty & 14 forwards the item's slot as computed here. 3456 marks the onAction and
            // onClick slots as unchanged, which is correct because both lambdas are remembered
            // once.
            PermissionItemRow(permissionItem, granted, onGrantedChange, onToggle, showTutorial, composer, dirty & 14 | 3456);
            composer.startReplaceGroup(1096433171);
            if (showTutorial) {
                Tutorial cardTutorial = permissionItem.getTutorial();
                // getTutorial is read again so a null result is handled even though showTutorial
                // already required it to be non-null.
                if (cardTutorial != null) {
                    boolean expanded = (Boolean) tutorialExpanded.getValue();
                    composer.startReplaceGroup(5004770);
                    Object cachedExpand = composer.rememberedValue();
                    if (cachedExpand == empty) {
                        cachedExpand = new StateCallback(7, tutorialExpanded);
                        composer.updateRememberedValue(cachedExpand);
                    }
                    Function0 onExpandToggle = (Function0) cachedExpand;
                    composer.endReplaceGroup();
                    // The flag 384 marks onToggle as unchanged, which lets TutorialSection skip
                    // when the tutorial and expanded values are both unchanged.
                    TutorialSection(cardTutorial, expanded, onExpandToggle, composer, 384);
                }
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restart variant 1 is the normal-path counterpart of the variant 0 used by the
            // disabled early return.
            scope.updateScope(new PermissionItemCardRestart(permissionItem, modifier, changed, 1));
        }
    }

    /**
     * Draws the tutorial's header row, which shows the subtitle and a rotating arrow and calls
     * onToggle when tapped. When expanded it adds a scrollable body with markdown, images and an
     * image preview dialog. The preview state is remembered inside the expanded group.
     */
    public static final void TutorialSection(Tutorial tutorial, boolean expanded, Function0 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(-1598513932);
        // 146 is 2 for an unchanged tutorial, 16 for an unchanged expanded, and 128 for onToggle
        // taken from the caller's 384, with the force bit clear.
        if (((changed | (composer.changedInstance(tutorial) ? 4 : 2) | (composer.changed(expanded) ? 32 : 16)) & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The full-width column uses a paletteColor13 background, which sets the tutorial area
            // apart from the paletteColor14 row above it.
            Modifier background = Modifiers2.background(SizeKt.fillMaxWidth(companion, 1.0F), ColorPalette.paletteColor13, RectShapes.RECTANGLE);
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, background);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ResultUtils.update(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ResultUtils.update(composer, setLocalMap, localMap);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !KotlinHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                NodeKeyHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ResultUtils.update(composer, setModifier, materialized);
            Modifier headerFill = SizeKt.fillMaxWidth(companion, 1.0F);
            composer.startReplaceGroup(5004770);
            Object cached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The header click forwarder is remembered with no key, so it keeps the onToggle it
            // captured on first composition.
            if (cached == empty) {
                cached = new ClickForwarder(onToggle, 10);
                composer.updateRememberedValue(cached);
            }
            Function0 onHeaderClick = (Function0) cached;
            composer.endReplaceGroup();
            // The click modifier is applied before the 12 padding, so the padding area also reacts
            // to taps.
            Modifier clickableHeader = Modifiers2.clickable(headerFill, false, null, null, onHeaderClick, 7);
            float contentPadding = 12;
            Modifier paddedHeader = Paddings.padding(clickableHeader, contentPadding);
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
            int headerKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, paddedHeader);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ResultUtils.update(composer, setMeasurePolicy, rowPolicy);
            ResultUtils.update(composer, setLocalMap, headerLocalMap);
            if (composer.getInserting() || !KotlinHelpers.areEqual(composer.rememberedValue(), headerKeyHash)) {
                NodeKeyHelper.updateKeyHash(headerKeyHash, composer, headerKeyHash, setKeyHash);
            }
            ResultUtils.update(composer, setModifier, headerMaterialized);
            String subtitle = tutorial.getSubtitle();
            long textSize = FontScaling.sp(16);
            long textColor = ColorPalette.paletteColor17;
            FontWeight weight = FontWeight.Companion.getNormal();
            if (!(1.0F > 0.0)) {
                Preconditions2.throwIllegalArgument("invalid weight; must be greater than zero");
            }
            // The subtitle has weight 1 with fill, so it pushes the arrow icon to the far end of
            // the header row.
            TextFactory.text(subtitle, new LayoutWeightElement(1.0F, true), textColor, textSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 200064, 0, 131024);
            // Rotation animates toward 90 when expanded and toward 0 when collapsed, using a 300
            // ms tween. The label "indicator_rotation" names the animation.
            State rotation = Animations.animateFloat(expanded ? 90.0F : 0.0F, Collect.tween(300, 0, null, 6), "indicator_rotation", composer, 3120);
            // The content description switches between "收起" and "展开" with the expanded flag. The
            // icon is 20 wide and high and rotated by the animated value.
            TextField2.vectorIcon(ColorUtils.expandIcon(), expanded ? "收起" : "展开",
                    RotateKt.rotate(Sizes.size(companion, 20), ((Number) rotation.getValue()).floatValue()), textColor, composer,
                    3072, 0);
            // This endNode closes only the header row. The outer column stays open for the
            // expanded body and is closed at the end.
            composer.endNode();
            composer.startReplaceGroup(961885865);
            // Everything below lives in its own replace group. Collapsing the section drops the
            // group, so previewImage and the download effect are discarded and re-expanding starts
            // over with no preview.
            if (expanded) {
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                composer.startReplaceGroup(1849434622);
                Object cachedPreview = composer.rememberedValue();
                // Holds the URL of the image being previewed, or null when no dialog is open.
                if (cachedPreview == empty) {
                    cachedPreview = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(cachedPreview);
                }
                MutableState previewImage = (MutableState) cachedPreview;
                composer.endReplaceGroup();
                Modifier contentFill = SizeKt.fillMaxWidth(companion, 1.0F);
                float zero = 0;
                // The body is padded 12 at left and right and 0 at top and bottom, then shifted up
                // by 10, which pulls it closer to the header.
                Modifier contentModifier = Paddings.offset(Paddings.padding(contentFill, contentPadding, zero, contentPadding,
                        zero), 0.0F, -10, 1);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
                int boxKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.update(composer, setMeasurePolicy, boxPolicy);
                ResultUtils.update(composer, setLocalMap, boxLocalMap);
                if (composer.getInserting() || !KotlinHelpers.areEqual(composer.rememberedValue(), boxKeyHash)) {
                    NodeKeyHelper.updateKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }
                ResultUtils.update(composer, setModifier, boxMaterialized);
                androidx.compose.foundation.ScrollState scrollState = BooleanState.rememberScroll(composer);
                // Height is capped at 800, and content taller than that scrolls vertically inside
                // the remembered scroll state.
                Modifier scrollModifier = BooleanState.verticalScroll(Sizes.heightIn(SizeKt.fillMaxWidth(companion, 1.0F),
                        0.0F, 800, 1), scrollState, true);
                MeasurePolicy innerColumnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
                int innerKeyHash = composer.getCompoundKeyHash();
                CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.update(composer, setMeasurePolicy, innerColumnPolicy);
                ResultUtils.update(composer, setLocalMap, innerLocalMap);
                if (composer.getInserting() || !KotlinHelpers.areEqual(composer.rememberedValue(), innerKeyHash)) {
                    NodeKeyHelper.updateKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash);
                }
                ResultUtils.update(composer, setModifier, innerMaterialized);
                // The normalized markdown is what gets rendered and what keys the remembered
                // download task. The effect itself is keyed on the raw markdown content.
                String markdown = MarkdownUtils.normalize(tutorial.getMarkdownContent());
                String markdownContent = tutorial.getMarkdownContent();
                composer.startReplaceGroup(-1633490746);
                // A new downloader task is built when the normalized text or the context changes.
                // The running coroutine restarts only when the raw content key changes.
                boolean downloadChanged = composer.changed(markdown) | composer.changedInstance(context);
                Object cachedDownload = composer.rememberedValue();
                if (downloadChanged || cachedDownload == empty) {
                    cachedDownload = new MarkdownImageDownloader(markdown, context, null);
                    composer.updateRememberedValue(cachedDownload);
                }
                Function2 downloadEffect = (Function2) cachedDownload;
                composer.endReplaceGroup();
                Effects.launchedEffect(composer, downloadEffect, markdownContent);
                composer.startReplaceGroup(1849434622);
                Object cachedLink = composer.rememberedValue();
                if (cachedLink == empty) {
                    // The link handler has no captured state, so it is created once and reused.
                    cachedLink = new MarkdownClickAction(22);
                    composer.updateRememberedValue(cachedLink);
                }
                Function1 onLinkClick = (Function1) cachedLink;
                composer.endReplaceGroup();
                MarkdownView.render(markdown, null, onLinkClick, false, composer, 3456, 2);
                composer.startReplaceGroup(724407177);
                Collection<String> images = tutorial.getImages();
                // The grid and its 8-high spacer appear only for a non-null, non-empty image list.
                // An empty list shows only the markdown.
                if (images != null && !images.isEmpty()) {
                    SpacerKt.Spacer(Sizes.height(companion, 8), composer, 0);
                    List<String> imageList = tutorial.getImages();
                    String imageArrangement = tutorial.getImageArrangement();
                    composer.startReplaceGroup(5004770);
                    Object cachedSelect = composer.rememberedValue();
                    if (cachedSelect == empty) {
                        // A tapped image URL is written into previewImage, and that opens the
                        // dialog below on the next recomposition.
                        cachedSelect = new StateValueSetter(previewImage);
                        composer.updateRememberedValue(cachedSelect);
                    }
                    Function1 onImageClick = (Function1) cachedSelect;
                    composer.endReplaceGroup();
                    TutorialImageGrid(imageList, imageArrangement, onImageClick, composer, 384);
                }
                composer.endReplaceGroup();
                // Closes the scrolling column and then the offset box that contains it.
                composer.endNode();
                composer.endNode();
                SpacerKt.Spacer(Sizes.height(companion, 4), composer, 0);
                // The dialog is composed only while a preview URL is set. The flag 48 marks
                // onDismiss as unchanged, which lets showImageDialog skip.
                if ((String) previewImage.getValue() != null) {
                    String value = (String) previewImage.getValue();
                    composer.startReplaceGroup(5004770);
                    Object cachedDismiss = composer.rememberedValue();
                    if (cachedDismiss == empty) {
                        // The dismiss callback is built over previewImage, the same state the
                        // image taps write to.
                        cachedDismiss = new StateCallback(8, previewImage);
                        composer.updateRememberedValue(cachedDismiss);
                    }
                    Function0 onDismiss = (Function0) cachedDismiss;
                    composer.endReplaceGroup();
                    showImageDialog(value, onDismiss, composer, 48);
                }
            }
            composer.endReplaceGroup();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TutorialRestart(tutorial, expanded, onToggle, changed, 1));
        }
    }

    /**
     * Shows one tutorial image loaded with Coil from url. It is clipped to a radius of 8 with a
     * paletteColor15 backdrop, and tapping it passes the URL to onAction.
     */
    public static final void TutorialImage(String url, Modifier modifier, Function1 onAction, Composer composer, int changed) {
        composer.startRestartGroup(2046382853);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(url) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 384 is always ORed in, so that slot always counts as settled. Only url, modifier and
        // onAction decide whether the composable skips.
        int dirtyAll = ((changed & 48) == 0 ? dirty | (composer.changed(modifier) ? 32 : 16) : dirty) | 384;
        if ((changed & 3072) == 0) {
            dirtyAll |= composer.changedInstance(onAction) ? 2048 : 1024;
        }
        // 1170 needs url unchanged (2), modifier unchanged (16), the forced 128, and onAction
        // unchanged (1024), with the force bit clear.
        if ((dirtyAll & 1171) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The request is rebuilt on every composition that is not skipped, using the current
            // context and url as its data.
            coil3.request.ImageRequest.Builder builder = new coil3.request.ImageRequest.Builder(context);
            builder.data(url);
            coil3.request.ImageRequest request = builder.build();
            // The clip comes before the background, so the grey backdrop shows rounded corners
            // while the image loads.
            Modifier imageModifier = Modifiers2.background(ComposableLambdas.clip(modifier, CornerShapes.rounded(8)), ColorPalette.paletteColor15, RectShapes.RECTANGLE);
            composer.startReplaceGroup(-1633490746);
            // The click forwarder is rebuilt when onAction is reported as changed (2048) or url as
            // changed (4). Callers pass 3072 for onAction, so in practice only a changed url
            // rebuilds it.
            boolean clickChanged = (dirtyAll & 7168) == 2048 | (dirtyAll & 14) == 4;
            Object cached = composer.rememberedValue();
            if (clickChanged || cached == Composer.Companion.getEmpty()) {
                cached = new ImageClick(onAction, url, 0);
                composer.updateRememberedValue(cached);
            }
            Function0 onClick = (Function0) cached;
            composer.endReplaceGroup();
            Modifier clickableImage = Modifiers2.clickable(imageModifier, false, null, null, onClick, 7);
            Alignment alignment = Alignment.Companion.getCenter();
            androidx.compose.ui.graphics.painter.Painter errorPainter = PainterResources_androidKt.painterResource(android.R.drawable.ic_menu_report_image, composer, 6);
            // "教程图片" is the content description. The platform gallery icon and the report-image
            // icon are passed as the two fallback painters for the request.
            Resources2.asyncImage(request, "教程图片", clickableImage, PainterResources_androidKt.painterResource(android.R.drawable.ic_menu_gallery, composer, 6), errorPainter, alignment, composer, 48,
                    0, 31712);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TutorialImageRestart(url, modifier, onAction, changed, 8, false));
        }
    }

    /**
     * Lays out tutorial images as a row or a column with 10 between items, and hands onAction
     * unchanged to every TutorialImage.
     */
    public static final void TutorialImageGrid(List images, String arrangement, Function1 onAction, Composer composer, int changed) {
        composer.startRestartGroup(-921312715);
        if ((((composer.changedInstance(images) ? 4 : 2) | changed | (composer.changed(arrangement) ? 32 : 16)) & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            List imageList;
            // A null list is replaced with EmptyListHolder.INSTANCE, so the loops below need no
            // null check.
            if (images == null) {
                imageList = EmptyListHolder.INSTANCE;
            } else {
                imageList = images;
            }
            // A null arrangement counts as "vertical". The name is lowercased with Locale.ROOT, so
            // "Horizontal" still selects the row, and any other value gives the column.
            String arrangementName = arrangement == null ? "vertical" : arrangement;
            Locale locale = Locale.ROOT;
            String lowerCase = arrangementName.toLowerCase(locale);
            boolean horizontal = lowerCase.equals("horizontal");
            Modifier.Companion base = Modifier.Companion;
            // The two branches use different replace-group keys, so switching arrangement discards
            // the old layout subtree instead of reusing it.
            if (horizontal) {
                composer.startReplaceGroup(-1985739485);
                Modifier fill = SizeKt.fillMaxWidth(base, 1.0F);
                // Items are top-aligned in a full-width row spaced 10 apart.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(10), Alignment.Companion.getTop(), composer, 6);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, fill);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
                ResultUtils.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !KotlinHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                    NodeKeyHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                ResultUtils.update(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                composer.startReplaceGroup(-77599579);
                int index = 0;
                for (Object item : imageList) {
                    int nextIndex = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String url = (String) item;
                    if (!(1.0F > 0.0)) {
                        Preconditions2.throwIllegalArgument("invalid weight; must be greater than zero");
                    }
                    // Each image gets weight 1 with fill. With three images they split the row
                    // width minus the two 10 gaps equally, one third each. The flag 3072 marks
                    // onAction as unchanged.
                    TutorialImage(url, new LayoutWeightElement(1.0F, true), onAction, composer, 3072);
                    index = nextIndex;
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1985174665);
                Modifier fill = SizeKt.fillMaxWidth(base, 1.0F);
                // The vertical layout stacks the images start-aligned, 10 apart.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(10), Alignment.Companion.getStart(), composer, 6);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, fill);
                ComposeUiNode.Companion.getClass();
                Function0 constructor = ComposeUiNode.Companion.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                ResultUtils.update(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnPolicy);
                ResultUtils.update(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
                Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                if (composer.getInserting() || !KotlinHelpers.areEqual(composer.rememberedValue(), keyHash)) {
                    NodeKeyHelper.updateKeyHash(keyHash, composer, keyHash, setKeyHash);
                }
                ResultUtils.update(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                composer.startReplaceGroup(361340616);
                for (String url : (List<String>) imageList) {
                    // The flag 3120 is 3072 for onAction plus 48 for the modifier, so both are
                    // treated as unchanged and each image spans the full width.
                    TutorialImage(url, SizeKt.fillMaxWidth(base, 1.0F), onAction, composer, 3120);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda stores the original images reference, not the substituted empty
            // list, so a restart repeats the null handling.
            scope.updateScope(new ImageGridRestart(images, arrangement, onAction, changed, 1));
        }
    }
}
