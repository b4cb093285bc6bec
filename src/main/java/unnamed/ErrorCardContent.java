/*
 * Composes the inside of a card as a full-width column with centered children. It shows an
 * optional header image with a version badge, then either the subtitle in a scrollable box or a
 * fixed message, then a row of one or two buttons. Every layout node is built by the same
 * sequence: compute a measure policy, read the compound key hash and composition locals,
 * materialize the modifier, start a reusable node, create or reuse it, write policy, locals, hash
 * and modifier, emit children, then endNode. Replace groups with fixed keys bracket each optional
 * section.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonDefaults;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.ui.Alignment;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ErrorCardContent implements Function3 {
   /**
    * Used as the header image source. The header is omitted when title is null or when
    * StringUtils.bb returns true for it.
    */
   public final String title;
   public final String subtitle;
   /**
    * Shown with a V prefix in the header badge. It is read only while the header shows and is then
    * concatenated without a null check, so it must be non-null whenever title produces a header.
    */
   public final String versionText;
   /**
    * When false, a second button is added and the row weights become 0.4 and 0.6. When true, only
    * the button that calls trailingIcon is shown, with weight 1.
    */
   public final boolean enabled;
   /**
    * onClick of the secondary button, which exists only while enabled is false.
    */
   public final Function0 leadingIcon;
   /**
    * onClick of the primary button, which is composed on every call that is not skipped.
    */
   public final Function0 trailingIcon;

   public ErrorCardContent(String title, String subtitle, String versionText, boolean enabled, Function0 leadingIcon, Function0 trailingIcon) {
      this.title = title;
      this.subtitle = subtitle;
      this.versionText = versionText;
      this.enabled = enabled;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
   }

   /**
    * Runs as the card's content lambda, with the column scope as receiver; the receiver is checked
    * non-null under the name $this$Card.
    */
   @Override
   public Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
      ColumnScope scope = (ColumnScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      Intrinsics.checkNotNullParameter(scope, "$this$Card");
      // Skips the whole body when bit 0 of changed is clear, bit 4 is set and the composer is
      // skipping. For example, changed 16 while skipping jumps to the group end.
      if ((changed & 17) == 16 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Modifier.Companion companion = Modifier.Companion;
         Modifier columnModifier = SizeKt.fillMaxWidth(companion, 1.0F);
         Alignment.Horizontal horizontalAlignment = Alignment.Companion.getCenterHorizontally();
         Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
         // The outer column stacks children from the top and centers them horizontally.
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 48);
         int columnHash = composer.getCompoundKeyHash();
         CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
         ComposeUiNode.Companion.getClass();
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // The node is created while inserting on first composition and reused on recomposition.
         // Every node in this method repeats this create-or-reuse step followed by the same four
         // setters.
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         // The four node setters are fetched once here and shared by every node below.
         Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
         ResultUtils.M(composer, setPolicy, columnPolicy);
         Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         ResultUtils.M(composer, setLocals, columnLocals);
         Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
         // The key hash is written only when inserting or when the remembered value differs, so an
         // unchanged hash is not rewritten on recomposition.
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            StringHelper.writeIntAndPair(columnHash, composer, columnHash, setHash);
         }

         Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
         ResultUtils.M(composer, setModifier, columnMaterialized);
         // Keeps the header's slots in their own group, whether or not the header is emitted.
         composer.startReplaceGroup(-136492790);
         Alignment boxAlignment = Alignment.Companion.getTopStart();
         String title = this.title;
         // The header is a full-width box 100 high, clipped by Colors.roundedCorner with radius 16
         // on its first two corner arguments and 0 on the rest.
         if (title != null && !StringUtils.bb(title)) {
            Modifier headerSize = Sizes.height(SizeKt.fillMaxWidth(companion, 1.0F), 100);
            float cornerRadius = 16;
            Modifier headerModifier = ClipKt.clip(headerSize, Colors.roundedCorner(cornerRadius, cornerRadius, 0.0F, 0.0F, 12));
            MeasurePolicy headerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int headerHash = composer.getCompoundKeyHash();
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ResultUtils.M(composer, setPolicy, headerPolicy);
            ResultUtils.M(composer, setLocals, headerLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
               StringHelper.writeIntAndPair(headerHash, composer, headerHash, setHash);
            }

            ResultUtils.M(composer, setModifier, headerMaterialized);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            // The title is passed to AsyncImages.asyncImage as the image source, filling the width
            // with crop scaling.
            AsyncImages.asyncImage(title, null, Sizes.FillWholeMaxWidth, ContentScale.Companion.getCrop(), composer, 432);
            composer.startReplaceGroup(-1235212833);
            String versionText = this.versionText;
            // The badge appears only when StringUtils.bb returns false for versionText; the
            // surrounding replace group keeps slots aligned when it toggles.
            if (!StringUtils.bb(versionText)) {
               // The badge is aligned to the bottom start of the header box and padded through
               // Paddings.PaddingValues with 18 and 15.
               Modifier badgeOffset = Paddings.PaddingValues(18, 0.0F, 0.0F, 15, 6, boxScope.align(companion, Alignment.Companion.getBottomStart()));
               long badgeColor = Colors.copy(0.15F, AppColors.a);
               float badgeRadius = 12;
               // The badge background is AppColors.a passed through Colors.copy with 0.15, shaped
               // with radius 12 on two corners, with inner padding 7 and 2.
               Modifier badgeModifier = Paddings.padding(Modifiers2.background(badgeOffset, badgeColor, Colors.roundedCorner(badgeRadius, 0.0F, badgeRadius, 0.0F, 10)), 7, 2);
               MeasurePolicy badgePolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
               int badgeHash = composer.getCompoundKeyHash();
               CompositionLocalMap badgeLocals = composer.getCurrentCompositionLocalMap();
               Modifier badgeMaterialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }

               ResultUtils.M(composer, setPolicy, badgePolicy);
               ResultUtils.M(composer, setLocals, badgeLocals);
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), badgeHash)) {
                  StringHelper.writeIntAndPair(badgeHash, composer, badgeHash, setHash);
               }

               ResultUtils.M(composer, setModifier, badgeMaterialized);
               // Renders versionText with a V prefix in white at size 12; 2.3.1 shows as V2.3.1.
               TextFactory.b("V".concat(versionText), null, Colors.White, FontScaling.L(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
               // Closes the badge box; the endNode after endReplaceGroup closes the header box.
               composer.endNode();
            }

            composer.endReplaceGroup();
            composer.endNode();
            // A spacer of cornerRadius height, 16, separates the header from the content below.
            SpacerKt.Spacer(Sizes.height(companion, cornerRadius), composer, 0);
         }

         composer.endReplaceGroup();
         // Caps the subtitle box height, so longer text scrolls inside the box instead of growing
         // the card.
         float maxHeight = 400;
         String subtitle = this.subtitle;
         // A subtitle that is non-null and for which StringUtils.bb returns false goes into a box
         // padded 16 on the sides with height between 0 and maxHeight. Otherwise a fixed message
         // is shown. The two branches use different replace-group keys so their slots never mix.
         if (subtitle != null && !StringUtils.bb(subtitle)) {
            composer.startReplaceGroup(65283433);
            Modifier contentSize = Sizes.heightIn(SizeKt.fillMaxWidth(companion, 1.0F), 0.0F, maxHeight, 1);
            float horizontalPadding = 16;
            Modifier contentModifier = Paddings.PaddingValues(horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10, contentSize);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int contentHash = composer.getCompoundKeyHash();
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ResultUtils.M(composer, setPolicy, contentPolicy);
            ResultUtils.M(composer, setLocals, contentLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
               StringHelper.writeIntAndPair(contentHash, composer, contentHash, setHash);
            }

            ResultUtils.M(composer, setModifier, contentMaterialized);
            // The scroll state starts at position 0 and is remembered, so the scroll offset
            // survives recomposition.
            ScrollState scrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            // Vertical scrolling is enabled and lives on the inner column, not the capped outer
            // box.
            Modifier scrollModifier = ScrollKt.verticalScroll(SizeKt.fillMaxWidth(companion, 1.0F), scrollState, true, null, false);
            MeasurePolicy scrollPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getStart(), composer, 0);
            int scrollHash = composer.getCompoundKeyHash();
            CompositionLocalMap scrollLocals = composer.getCurrentCompositionLocalMap();
            Modifier scrollMaterialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            ResultUtils.M(composer, setPolicy, scrollPolicy);
            ResultUtils.M(composer, setLocals, scrollLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), scrollHash)) {
               StringHelper.writeIntAndPair(scrollHash, composer, scrollHash, setHash);
            }

            ResultUtils.M(composer, setModifier, scrollMaterialized);
            // After the subtitle text, two endNode calls close the scroll column and then the
            // capped box.
            TextContent.a(subtitle, null, null, false, composer, 0, 14);
            composer.endNode();
            composer.endNode();
            composer.endReplaceGroup();
         } else {
            composer.startReplaceGroup(65792670);
            long fontSize = FontScaling.L(14);
            long textColor = AppColors.l;
            long lineHeight = FontScaling.L(22);
            Modifier textSize = SizeKt.fillMaxWidth(companion, 1.0F);
            float horizontalPadding = 16;
            // The fallback message uses AppColors.l at size 14 with line height 22, padded 16 on
            // the sides and aligned by TextFactory.align(3).
            TextFactory.b("\u4e3a\u4e86\u4f60\u66f4\u597d\u7684\u4f53\u9a8c\uff0c\u5efa\u8bae\u66f4\u65b0\u5230\u6211\u4eec\u6700\u65b0\u7684\u7248\u672c\u3002", Paddings.PaddingValues(horizontalPadding, 0.0F, horizontalPadding, 0.0F, 10, textSize), textColor, fontSize, null, null, 0L, TextFactory.align(3), lineHeight, 0, false, 0, 0, null, composer, 3510, 6, 129520);
            composer.endReplaceGroup();
         }

         // The same 16 spacing separates the text from the button row and pads the row.
         float spacing = 16;
         SpacerKt.Spacer(Sizes.height(companion, spacing), composer, 0);
         Modifier rowModifier = Paddings.padding(SizeKt.fillMaxWidth(companion, 1.0F), spacing);
         float buttonRadius = 12;
         // Buttons sit 12 apart, the same value as their corner radius, aligned to the top of the
         // row.
         MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(buttonRadius), Alignment.Companion.getTop(), composer, 6);
         int rowHash = composer.getCompoundKeyHash();
         CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         ResultUtils.M(composer, setPolicy, rowPolicy);
         ResultUtils.M(composer, setLocals, rowLocals);
         if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
            StringHelper.writeIntAndPair(rowHash, composer, rowHash, setHash);
         }

         ResultUtils.M(composer, setModifier, rowMaterialized);
         // Keeps the optional secondary button's slots in a group of their own.
         composer.startReplaceGroup(-59606034);
         boolean enabled = this.enabled;
         // Only when enabled is false: this button takes weight 0.4 and the primary takes 0.6.
         // With enabled true, the primary alone takes weight 1. Both buttons are 44 high.
         if (!enabled) {
            Modifier secondaryModifier = Sizes.height(RowScopeInstance.INSTANCE.weight(companion, 0.4F, true), 44);
            PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
            ButtonColors secondaryColors = ButtonBridge.buttonColors(AppColors.e, Colors.White, 0L, 0L, composer, 0, 12);
            BorderStroke border = Modifiers2.borderStroke(1, AppColors.g);
            float noPadding = 0;
            PaddingValues contentPadding = Paddings.PaddingValues(noPadding, noPadding, noPadding, noPadding);
            RoundedCornerShape secondaryShape = Colors.roundedCorner(buttonRadius);
            Function3 secondaryContent = vo.a;
            // The secondary button has an AppColors.e container with white content, a 1-wide
            // AppColors.g border, zero content padding, radius 12 and vo.a as content.
            ButtonKt.Button(this.leadingIcon, secondaryModifier, false, secondaryShape, secondaryColors, null, border, contentPadding, null, secondaryContent, composer, 819462144, 292);
         }

         composer.endReplaceGroup();
         // The primary weight depends on enabled, so it fills the row alone or shares it 0.6 to
         // 0.4.
         Modifier primaryModifier = Sizes.height(RowScopeInstance.INSTANCE.weight(companion, enabled ? 1.0F : 0.6F, true), 44);
         PaddingValues defaultPadding = ButtonDefaults.INSTANCE.getContentPadding();
         long containerColor = AppColors.a;
         long contentColor = Colors.Black;
         ButtonColors primaryColors = ButtonBridge.buttonColors(containerColor, contentColor, 0L, 0L, composer, 0, 12);
         RoundedCornerShape primaryShape = Colors.roundedCorner(buttonRadius);
         Function3 primaryContent = vo.b;
         // The primary button has an AppColors.a container with black content, radius 12 and vo.b
         // as content; clicks go to trailingIcon.
         ButtonKt.Button(this.trailingIcon, primaryModifier, false, primaryShape, primaryColors, null, null, null, null, primaryContent, composer, 805306368, 484);
         // Closes the button row and then the outer column opened at the start of the body.
         composer.endNode();
         composer.endNode();
      }

      return Unit.INSTANCE;
   }
}
