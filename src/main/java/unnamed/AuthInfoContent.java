/*
 * Renders one of five composable bodies chosen by caseIndex, each drawn straight through the
 * Composer with target cast to the type that body needs. Cases 0, 1 and 3 emit Row or Column
 * layout nodes by hand: start a reusable node, create it on first insert or reuse it later, set
 * its measure policy, composition locals, key hash and modifier, emit its children, then end the
 * node. Case 2 and the default case read MutableState fields from an activity, remember a callback
 * keyed on that activity and pass both to ComposeUtils.renderDialog. Every case skips its body
 * when the change flags show nothing to redraw and the composer allows skipping.
 */
package unnamed;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRightKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;

/**
 * Implements Function2 so an instance can be passed where a composable lambda taking the Composer
 * and the changed flags is expected; caseIndex and target must be set as a matching pair.
 */
public final class AuthInfoContent implements Function2 {

    /**
     * Stores both values with no check; a target of the wrong type for its caseIndex fails only
     * later, with a ClassCastException inside invoke.
     */
    public AuthInfoContent(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // caseIndex picks the body: 0 the menu row, 1 the device info column, 2 the
        // PhoneInputActivity body, 3 the remaining-days row, and any other value, such as 4 or -1,
        // the VerificationCodeActivity body.
        switch (this.caseIndex) {
        case 0: {
            // Menu row: icon and title on the left, arrow on the right.
            Composer composer = (Composer)param1;

            // The low two bits of the changed int decide skipping: a value of 2 (changed = 6 gives
            // 6 & 3 = 2) with getSkipping() true keeps the previous output through skipToGroupEnd;
            // any other value, such as 1 or 3, runs the full body.
            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier.Companion modifier = Modifier.Companion;
               // The outer row is full width, then passed to Sizes.height with 56 and to
               // Paddings.padding with 16, 0 and 2 before it is materialized into the node.
               Modifier rowModifier = Paddings.padding(Sizes.height(SizeKt.fillMaxWidth(modifier,
                       1.0F), 56), 16, 0.0F, 2);
               Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
               // SpaceBetween pushes this row's two children, the weighted inner row and the
               // trailing arrow icon, to opposite ends, both centered vertically.
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getSpaceBetween(), vertical, composer, 54);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = ComposeUiNode.Companion.getConstructor();
               // Each startReusableNode must be closed by exactly one endNode; this case opens two
               // nested nodes, closed after the title text and after the arrow icon.
               composer.startReusableNode();

               // On first composition the node is built with the ComposeUiNode constructor; on
               // recomposition the existing node is reused and only the setters below update it.
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
               ResultUtils.set(composer, setPolicy, rowPolicy);
               Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
               ResultUtils.set(composer, setLocalMap, localMap);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The key hash is written only on insert or when it differs from the remembered
               // value, so an unchanged hash causes no node update.
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
               ResultUtils.set(composer, setModifier, materialized);
               if (!(1.0F > 0.0)) {
                  InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
               }

               // Weight 1.0 with fill true lets the inner row take all the width the arrow icon
               // leaves; 1.0 passes the positive-weight check just above.
               LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
               MeasurePolicy innerPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), vertical, composer, 48);
               int innerKeyHash = composer.getCompoundKeyHash();
               CompositionLocalMap innerLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
               composer.startReusableNode();

               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ResultUtils.set(composer, setPolicy, innerPolicy);
               ResultUtils.set(composer, setLocalMap, innerLocalMap);
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                  StringHelper.writeIntAndPair(innerKeyHash, composer, innerKeyHash, setKeyHash);
               }

               ResultUtils.set(composer, setModifier, innerMaterialized);
               // target must be an AboutMenuItem here; its icon and title are the only fields
               // read.
               AboutMenuItem menuItem = (AboutMenuItem)this.target;
               ImageVector icon = menuItem.icon;
               long tint = AppColors.accent;
               float iconSize = 20;
               // The leading icon and the trailing arrow share the accent tint and the size 20
               // passed to Sizes.size, and a spacer given width 12 separates the icon from the
               // title.
               IconFactory.icon(icon, null, Sizes.size(modifier, iconSize), tint, composer, 3504, 0);
               SpacerKt.Spacer(Sizes.width(modifier, 12), composer, 0);
               long fontSize = TextUnitKt.getSp(16);
               long titleColor = AppColors.primaryText;
               TextFactory.text(menuItem.title, null, titleColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
               // Closes the inner row, so the arrow emitted next becomes the outer row's second
               // child rather than part of the weighted group.
               composer.endNode();
               IconFactory.icon(KeyboardArrowRightKt.getKeyboardArrowRight(Icons.AutoMirrored.Filled.INSTANCE), null, Sizes.size(modifier, iconSize), tint, composer, 3504, 0);
               composer.endNode();
            }

            return Unit.INSTANCE;
         }

        case 1: {
            // Device and build information.
            Composer composer = (Composer)param1;

            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Column children are spaced by ArrangementBridge.spacedBy(4) and aligned to the
               // start.
               Arrangement.HorizontalOrVertical spacing = ArrangementBridge.spacedBy(4);
               Modifier.Companion modifier = Modifier.Companion;
               MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(spacing, Alignment.Companion.getStart(), composer, 6);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = ComposeUiNode.Companion.getConstructor();
               composer.startReusableNode();

               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), measurePolicy);
               ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
               // Each value is read from android.os.Build every time this body composes, joined
               // after a fixed label.
               TextFactory.text(StringHelper.concat("手机品牌: ", Build.BRAND), null, 0L, 0L, null, null, 0L, null, 0L,
                       0, false, 0, 0, null, composer, 0, 0, 131070);
               TextFactory.text(StringHelper.concat("供应商: ", Build.MANUFACTURER), null, 0L, 0L, null, null, 0L, null, 0L,
                       0, false, 0, 0, null, composer, 0, 0, 131070);
               TextFactory.text(StringHelper.concat("设备型号: ", Build.MODEL), null, 0L, 0L, null, null, 0L, null, 0L,
                       0, false, 0, 0, null, composer, 0, 0, 131070);
               TextFactory.text("系统名称: Android", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
               TextFactory.text(StringHelper.concat("系统版本: ", Build.VERSION.RELEASE), null, 0L, 0L, null, null, 0L,
                       null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
               TextFactory.text(HttpStatusFormatter.concat(Build.VERSION.SDK_INT, "Android SDK: "), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                       false, 0, 0, null, composer, 0, 0, 131070);
               // The build label is a fixed string, not read from Build.
               TextFactory.text("Build Version: 13828", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                       0, 0, 131070);
               // The fixed-key replace group wraps only the last line. The getClass call on the
               // cast target requires target to be a NavigationBarDebugProbePlan: a null target
               // throws NullPointerException and any other type throws ClassCastException.
               composer.startReplaceGroup(-230905009);
               ((NavigationBarDebugProbePlan)this.target).getClass();
               TextFactory.text("TFLite 检测: 已从导航栏调试入口移除",
                       null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
               composer.endReplaceGroup();
               // Closes the column after its eight text lines.
               composer.endNode();
            }

            return Unit.INSTANCE;
         }

        case 2: {
            Composer composer = (Composer)param1;
            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // target must be a PhoneInputActivity; phoneState must hold a String and
               // loadingState a Boolean, and unboxing a null loading value throws
               // NullPointerException.
               PhoneInputActivity activity = (PhoneInputActivity)this.target;
               // Reading these MutableState values during composition makes Compose recompose this
               // body when phoneState, loadingState or levelState change.
               String currentPhone = (String)((MutableState)activity.phoneState).getValue();
               boolean currentLoading = (Boolean)((MutableState)activity.loadingState).getValue();
               // The fixed-key replace group isolates the remembered slot, so rememberedValue and
               // updateRememberedValue below read and write the same slot on every pass.
               composer.startReplaceGroup(5004770);
               boolean changed = composer.changedInstance(activity);
               Object callback = composer.rememberedValue();

               // Remembered callback, recreated when the activity changes.
               if (changed || callback == Composer.Companion.getEmpty()) {
                  // The empty sentinel covers first composition; without the stored value a new
                  // callback object would reach renderDialog on every recomposition.
                  callback = new PhoneInputCallback(activity, 1);
                  composer.updateRememberedValue(callback);
               }

               Function0 onSubmit = (Function0)callback;
               composer.endReplaceGroup();
               // The level is read from levelState and cast to LogLevel; the content is anchored
               // with Alignment.Companion.getTopCenter(), and the other optional arguments are 0L,
               // null or false.
               ComposeUtils.renderDialog(currentPhone, currentLoading, onSubmit, (LogLevel)((MutableState)activity.levelState).getValue(), 0L, Alignment.Companion.getTopCenter(), null, null, false, null,
                       composer, 196608, 976);
            }

            return Unit.INSTANCE;
        }

        case 3: {
            // Remaining days label.
            Composer composer = (Composer)param1;

            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
               Arrangement.HorizontalOrVertical spacing = ArrangementBridge.spacedBy(8);
               Modifier.Companion modifier = Modifier.Companion;
               MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(spacing, vertical, composer, 54);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = ComposeUiNode.Companion.getConstructor();
               composer.startReusableNode();

               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ResultUtils.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), rowPolicy);
               ResultUtils.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
               Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  StringHelper.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               ResultUtils.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
               // target is unboxed into the label: 7 gives "剩余7天", a null Integer prints as "null"
               // between the two fixed parts, and a non-Integer target throws ClassCastException.
               // The text uses the accent color at 16 sp.
               TextFactory.text("剩余" + (Integer)this.target + "天", null, AppColors.accent, TextUnitKt.getSp(16), null, null, 0L,
                       null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
               // Closes the row, the only node this case opens.
               composer.endNode();
            }

            return Unit.INSTANCE;
         }

        // Any caseIndex other than 0 to 3 lands here, so an unexpected index shows this body
        // instead of failing.
        default: {
            Composer composer = (Composer)param1;

            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // target must be a VerificationCodeActivity; toastMessage supplies the first text
               // argument and getToastVisible() the Boolean, and reading both subscribes this body
               // to their changes.
               VerificationCodeActivity activity = (VerificationCodeActivity)this.target;
               String phone = (String)((MutableState)activity.toastMessage).getValue();
               boolean toastVisible = (Boolean)((MutableState)activity.getToastVisible()).getValue();
               composer.startReplaceGroup(5004770);
               boolean changed = composer.changedInstance(activity);

               Object callback = composer.rememberedValue();
               if (changed || callback == Composer.Companion.getEmpty()) {
                  // TaskDispatcher is built with 5 and the activity, and is kept across
                  // recompositions until changedInstance reports a different activity.
                  callback = new TaskDispatcher(5, activity);
                  composer.updateRememberedValue(callback);
               }

               Function0 onSubmit = (Function0)callback;
               composer.endReplaceGroup();
               // Same call shape as case 2, with the message, the visibility flag and the
               // toastLevel value in place of phone, loading and level.
               ComposeUtils.renderDialog(phone, toastVisible, onSubmit, (LogLevel)((MutableState)activity.toastLevel).getValue(), 0L, Alignment.Companion.getTopCenter(), null, null, false, null,
                       composer, 196608, 976);
            }

            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Cast per case: AboutMenuItem for 0, NavigationBarDebugProbePlan for 1, PhoneInputActivity for
    * 2, Integer for 3 and VerificationCodeActivity for every other index.
    */
   public final Object target;
   public final int caseIndex;
}
