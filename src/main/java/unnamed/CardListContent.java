/*
 * Renders card or lazy-list item content from a list of FeatureItem entries, with the body chosen
 * by caseIndex. Cases 1 and 4 build a padded column that emits one row per item; each row shows an
 * icon from the item's iconRes and its text filling the rest of the width. The two differ only in
 * the replace-group key and the tint. The default case hands the whole list to
 * SubscriptionScreens.BenefitList, and indices 0, 2 and 3 throw.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

/**
 * Implements Function3 so an instance can stand in for a composable lambda taking a receiver
 * scope, the Composer and the changed flags.
 */
public final class CardListContent implements Function3 {
   /**
    * Read as a list of FeatureItem by cases 1 and 4 and passed whole by the default case; stored
    * without copying.
    */
   public final List items;
   public final int caseIndex;


   /**
    * Takes the list as given; a null list throws NullPointerException in cases 1 and 4 once their
    * loop starts.
    */
   public CardListContent(List items, int caseIndex) {
      this.caseIndex = caseIndex;
      this.items = items;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      switch (this.caseIndex)
      {
         case 0: case 2: case 3: // moved to CardListContent.orphans.lib.java: nothing constructs these kinds
            // Throws with the index in the message, for example caseIndex 2 gives "kind 2".
            throw new IllegalStateException("kind " + this.caseIndex);
         case 1:
         {
            // Column of icon and text rows.
            ColumnScope cardScope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            // A null receiver fails here with a NullPointerException naming $this$Card, before
            // anything is composed.
            Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
            // Bits masked by 17 decide skipping: changed = 16 gives 16 & 17 = 16 and, when
            // getSkipping() is true, the previous output is kept; changed = 17 or 0 runs the body.
            if ((changed & 17) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier.Companion modifier = Modifier.Companion;
               Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
               // The same 16 sets both the column padding and each row's icon size.
               float size = 16;
               Modifier padded = Paddings.padding(fillWidth, size);
               // Rows sit 14 apart and are start aligned, inside a full-width column padded by 16.
               MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(14), Alignment.Companion.getStart(), composer, 6);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = ComposeNodeTypes.b;
               // The column node is started, created on first insert or reused afterwards, then
               // given its measure policy, locals, key hash and modifier before its rows; the
               // endNode after the loop closes it.
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ResultUtils.set(composer, ComposeNodeTypes.e, measurePolicy);
               ResultUtils.set(composer, ComposeNodeTypes.d, localMap);
               Function2 setKeyHash = ComposeNodeTypes.f;
               // The key hash reaches the node only on insert or when it differs from the
               // remembered one.
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  StringUtils.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               ResultUtils.set(composer, ComposeNodeTypes.c, materialized);
               // The loop emits as many rows as the list holds, so it sits in its own fixed-key
               // replace group; an empty list leaves the padded column with no rows.
               composer.startReplaceGroup(-78202444);

               // Unchecked cast: an element that is not a FeatureItem throws ClassCastException
               // when the loop reaches it, after the earlier rows have been emitted.
               for (FeatureItem feature : (List<FeatureItem>) this.items) {
                  Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                  Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                  // Each row is full width, with its icon and text 8 apart and centered
                  // vertically.
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(8), vertical, composer, 54);
                  int rowKeyHash = composer.getCompoundKeyHash();
                  CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                  ComposeUiNode.Companion.getClass();
                  Function0 rowConstructor = ComposeNodeTypes.b;
                  // Each row opens its own node, closed by the endNode at the end of the loop
                  // body, so the rows are siblings inside the column.
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(rowConstructor);
                  } else {
                     composer.useNode();
                  }

                  ResultUtils.set(composer, ComposeNodeTypes.e, rowPolicy);
                  ResultUtils.set(composer, ComposeNodeTypes.d, rowLocalMap);
                  Function2 rowSetKeyHash = ComposeNodeTypes.f;
                  if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                     StringUtils.writeIntAndPair(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                  }

                  ResultUtils.set(composer, ComposeNodeTypes.c, rowMaterialized);
                  Painter painter = PainterResources_androidKt.painterResource(feature.iconRes, composer, 0);
                  Modifier iconModifier = Sizes.size(modifier, size);
                  long tint = AppColors.accent;
                  // The icon has no content description and a tint color filter in the accent
                  // color, the same color the text uses.
                  ImageKt.Image(painter, null, iconModifier, null, null, 0.0F, ColorFilters.tint(tint), composer, 1573296, 56);
                  long fontSize = FontScaling.sp(14);
                  long lineHeight = FontScaling.sp(20);
                  if (!(1.0F > 0.0)) {
                     InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                  }

                  // Weight 1.0 with fill true gives the text the row width left after the 16-wide
                  // icon and the 8 spacing.
                  LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                  // The text is 14 sp with a 20 sp line height, both from FontScaling.sp.
                  TextFactory.text(feature.text, weight, tint, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3456, 6, 130032);
                  composer.endNode();
               }

               // Closes the replace group opened before the loop, then the column itself.
               composer.endReplaceGroup();
               composer.endNode();
            }

            return Unit.INSTANCE;
         }

         // Same layout as case 1 except the replace-group key and the AppColors.highlight tint.
         case 4:
         {
            // Column of benefit rows.
            ColumnScope cardScope = (ColumnScope)receiver;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();
            Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
            if ((changed & 17) == 16 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Modifier.Companion modifier = Modifier.Companion;
               Modifier fillWidth = SizeKt.fillMaxWidth(modifier, 1.0F);
               float size = 16;
               Modifier padded = Paddings.padding(fillWidth, size);
               MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementBridge.spacedBy(14), Alignment.Companion.getStart(), composer, 6);
               int keyHash = composer.getCompoundKeyHash();
               CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
               ComposeUiNode.Companion.getClass();
               Function0 constructor = ComposeNodeTypes.b;
               composer.startReusableNode();
               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               ResultUtils.set(composer, ComposeNodeTypes.e, measurePolicy);
               ResultUtils.set(composer, ComposeNodeTypes.d, localMap);
               Function2 setKeyHash = ComposeNodeTypes.f;
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  StringUtils.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               ResultUtils.set(composer, ComposeNodeTypes.c, materialized);
               composer.startReplaceGroup(-1679366795);

               // Same per-item loop as case 1; an empty list gives an empty padded column.
               for (FeatureItem benefit : (List<FeatureItem>) this.items) {
                  Modifier rowModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
                  Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                  MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementBridge.spacedBy(8), vertical, composer, 54);
                  int rowKeyHash = composer.getCompoundKeyHash();
                  CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
                  Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                  ComposeUiNode.Companion.getClass();
                  Function0 rowConstructor = ComposeNodeTypes.b;
                  composer.startReusableNode();
                  if (composer.getInserting()) {
                     composer.createNode(rowConstructor);
                  } else {
                     composer.useNode();
                  }

                  ResultUtils.set(composer, ComposeNodeTypes.e, rowPolicy);
                  ResultUtils.set(composer, ComposeNodeTypes.d, rowLocalMap);
                  Function2 rowSetKeyHash = ComposeNodeTypes.f;
                  if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                     StringUtils.writeIntAndPair(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                  }

                  ResultUtils.set(composer, ComposeNodeTypes.c, rowMaterialized);
                  Painter painter = PainterResources_androidKt.painterResource(benefit.iconRes, composer, 0);
                  Modifier iconModifier = Sizes.size(modifier, size);
                  // highlight takes the place of case 1's accent, and both the icon filter and the
                  // text use it.
                  long tint = AppColors.highlight;
                  ImageKt.Image(painter, null, iconModifier, null, null, 0.0F, ColorFilters.tint(tint), composer, 1573296, 56);
                  long fontSize = FontScaling.sp(14);
                  long lineHeight = FontScaling.sp(20);
                  if (!(1.0F > 0.0)) {
                     InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                  }

                  LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                  TextFactory.text(benefit.text, weight, tint, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3456, 6, 130032);
                  composer.endNode();
               }

               composer.endReplaceGroup();
               composer.endNode();
            }

            return Unit.INSTANCE;
         }

         // Every index above 4, and any negative one, lands here and expects a LazyItemScope
         // receiver, checked for null under the name $this$item.
         default:
         {
            LazyItemScope itemScope = (LazyItemScope)receiver;
            Composer composer = (Composer)composerArg;
            int changed = ((Number)changedArg).intValue();

            Intrinsics.checkNotNullParameter(itemScope, "$this$item");
            // Inverse of the skip test in the other cases: the list is rendered unless changed &
            // 17 equals 16 and the composer can skip.
            if ((changed & 17) != 16 || !composer.getSkipping()) {
               // The whole list goes to BenefitList with changed flags 0.
               SubscriptionScreens.BenefitList(this.items, composer, 0);
            } else {
               composer.skipToGroupEnd();
            }

            return Unit.INSTANCE;
         }
      }
   }
}
