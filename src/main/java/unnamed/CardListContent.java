package unnamed;

import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.LayoutWeightElement;

import java.util.Iterator;
import java.util.List;

/**
 * One three-argument composable body whose caseIndex picks what is drawn. The items list is cast
 * per case: 0 to AboutMenuItem, 1 to FeatureItem, 3 to CardEntry and 4 to BenefitItem. A list of
 * the wrong element type fails with ClassCastException when its row is reached. Any caseIndex
 * outside 0 to 4, including negatives, falls to the BenefitList item.
 */
public final class CardListContent implements Function3 {
   public final List items;
   public final int caseIndex;


   public CardListContent(List items, int caseIndex) {
      this.caseIndex = caseIndex;
      this.items = items;
   }

   @Override
   public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
      // Cases 2 and default receive a lazy-list item scope, while 0, 1, 3 and 4 receive a Card
      // scope. The caseIndex must match the slot this lambda is passed to, or the receiver cast
      // fails.
      switch (this.caseIndex)
      {
         case 0:
         {
            // Column of menu rows inside a card.
            ym cardScope = (ym)receiver;
            ep composer = (ep)composerArg;
            int changed = ((Number)changedArg).intValue();
            FR.r(cardScope, "$this$Card");
            // The body is bypassed only when changed masked with 17 equals 16 and composer.A() is
            // true. For example, changed 16 gives 16 and may be bypassed, while changed 17 or 0
            // always draws.
            if ((changed & 17) != 16 || !composer.A()) {
               G40 modifier = G40.b;
               xm measurePolicy = vm.a(Fc.c, kC.p, composer, 0);
               int keyHash = composer.P;
               ae0 localMap = composer.m();
               J40 materialized = Jj0.A(composer, modifier);
               Uo.G.getClass();
               tp constructor = To.b;
               composer.Z();
               if (composer.O) {
                  composer.l(constructor);
               } else {
                  composer.aj();
               }

               QR.M(composer, To.e, measurePolicy);
               QR.M(composer, To.d, localMap);
               B6 setKeyHash = To.f;
               // The key hash is written only when composer.O is set or the stored value differs
               // from keyHash. An unchanged hash is not rewritten.
               if (composer.O || !FR.i(composer.K(), keyHash)) {
                  StringUtils.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               QR.M(composer, To.c, materialized);
               // Each V(key) here is matched by the p(false) after the loop, and each Z() by a
               // p(true). Adding or removing either side of a pair leaves them unbalanced.
               composer.V(-1778614543);
               List list = this.items;
               Iterator iterator = ((Iterable)list).iterator();
               int index = 0;

               while (iterator.hasNext()) {
                  Object item = iterator.next();
                  int nextIndex = index + 1;
                  // The index can only go negative after wrapping past Integer.MAX_VALUE items.
                  // The throw then ends the loop.
                  if (index < 0) {
                     gL0.bi();
                     throw null;
                  }

                  AboutMenuItem menuItem = (AboutMenuItem)item;
                  // With three items, index 0 is first and shows a divider, index 1 only shows a
                  // divider, and index 2 is last with no divider. An empty list draws no rows.
                  boolean isFirst = index == 0;
                  boolean isLast = index == list.size() - 1;
                  // The showDivider flag is always the opposite of isLast, so no divider follows
                  // the final row.
                  boolean showDivider = index < list.size() - 1;
                  LayoutMerger.MenuItemRow(menuItem, isFirst, isLast, showDivider, composer, 0);
                  index = nextIndex;
               }

               composer.p(false);
               composer.p(true);
            } else {
               composer.Q();
            }

            return cF0.a;
         }

         case 1:
         {
            // Column of icon and text rows.
            ym cardScope = (ym)receiver;
            ep composer = (ep)composerArg;
            int changed = ((Number)changedArg).intValue();
            FR.r(cardScope, "$this$Card");
            if ((changed & 17) == 16 && composer.A()) {
               composer.Q();
            } else {
               G40 modifier = G40.b;
               J40 fillWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
               // The value 16 is used both as the card's padding and as the icon size. Changing it
               // changes both.
               float size = 16;
               J40 padded = androidx.compose.foundation.layout.b.k(fillWidth, size);
               xm measurePolicy = vm.a(Fc.g(14), kC.p, composer, 6);
               int keyHash = composer.P;
               ae0 localMap = composer.m();
               J40 materialized = Jj0.A(composer, padded);
               Uo.G.getClass();
               tp constructor = To.b;
               composer.Z();
               if (composer.O) {
                  composer.l(constructor);
               } else {
                  composer.aj();
               }

               QR.M(composer, To.e, measurePolicy);
               QR.M(composer, To.d, localMap);
               B6 setKeyHash = To.f;
               if (composer.O || !FR.i(composer.K(), keyHash)) {
                  StringUtils.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               QR.M(composer, To.c, materialized);
               composer.V(-78202444);

               // Each feature becomes a row with 8 spacing, and rows are stacked with 14 spacing.
               // An empty list leaves only the padded column.
               for (FeatureItem feature : (List<FeatureItem>) this.items) {
                  J40 rowModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                  Jf vertical = kC.n;
                  mn0 rowPolicy = ln0.a(Fc.g(8), vertical, composer, 54);
                  int rowKeyHash = composer.P;
                  ae0 rowLocalMap = composer.m();
                  J40 rowMaterialized = Jj0.A(composer, rowModifier);
                  Uo.G.getClass();
                  tp rowConstructor = To.b;
                  composer.Z();
                  if (composer.O) {
                     composer.l(rowConstructor);
                  } else {
                     composer.aj();
                  }

                  QR.M(composer, To.e, rowPolicy);
                  QR.M(composer, To.d, rowLocalMap);
                  B6 rowSetKeyHash = To.f;
                  if (composer.O || !FR.i(composer.K(), rowKeyHash)) {
                     StringUtils.writeIntAndPair(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                  }

                  QR.M(composer, To.c, rowMaterialized);
                  Ic0 painter = XS.F(feature.iconRes, composer, 0);
                  J40 iconModifier = androidx.compose.foundation.layout.c.j(modifier, size);
                  // The same tint colours both the icon and the text.
                  long tint = im.f;
                  f00.d(painter, null, iconModifier, null, null, 0.0F, new Yf(5, tint), composer, 1573296, 56);
                  long fontSize = GS.L(14);
                  long lineHeight = GS.L(20);
                  if (!(1.0F > 0.0)) {
                     sQ.a("invalid weight; must be greater than zero");
                  }

                  // Weight 1 with fill true makes the text take all row width left after the
                  // 16-wide icon and the 8 spacing, so long text wraps instead of pushing the icon
                  // out.
                  LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                  UA0.b(feature.text, weight, tint, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3456, 6, 130032);
                  composer.p(true);
               }

               composer.p(false);
               composer.p(true);
            }

            return cF0.a;
         }

         case 2:
         {
            androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a)receiver;
            ep composer = (ep)composerArg;
            int changed = ((Number)changedArg).intValue();
            FR.r(itemScope, "$this$item");
            // This draws the whole feature list as one lazy item rather than one item per feature.
            if ((changed & 17) != 16 || !composer.A()) {
               ActivityScreenKt.FeatureList(this.items, composer, 0);
            } else {
               composer.Q();
            }

            return cF0.a;
         }

         case 3:
         {
            // Column of entry rows inside a card.
            ym cardScope = (ym)receiver;
            ep composer = (ep)composerArg;
            int changed = ((Number)changedArg).intValue();
            FR.r(cardScope, "$this$Card");
            if ((changed & 17) == 16 && composer.A()) {
               composer.Q();
            } else {
               G40 modifier = G40.b;
               xm measurePolicy = vm.a(Fc.c, kC.p, composer, 0);
               int keyHash = composer.P;
               ae0 localMap = composer.m();
               J40 materialized = Jj0.A(composer, modifier);
               Uo.G.getClass();
               tp constructor = To.b;
               composer.Z();
               if (composer.O) {
                  composer.l(constructor);
               } else {
                  composer.aj();
               }

               QR.M(composer, To.e, measurePolicy);
               QR.M(composer, To.d, localMap);
               B6 setKeyHash = To.f;
               if (composer.O || !FR.i(composer.K(), keyHash)) {
                  StringUtils.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               QR.M(composer, To.c, materialized);
               composer.V(-515128299);
               int index = 0;

               for (Object entry : this.items) {
                  int nextIndex = index + 1;
                  if (index < 0) {
                     gL0.bi();
                     throw null;
                  }

                  // Each entry is cast to CardEntry. The counted index is only used by the
                  // overflow guard.
                  CardEntryRows.CardEntryRow((CardEntry)entry, composer, 48);
                  index = nextIndex;
               }

               composer.p(false);
               composer.p(true);
            }

            return cF0.a;
         }

         case 4:
         {
            // Column of benefit rows.
            ym cardScope = (ym)receiver;
            ep composer = (ep)composerArg;
            int changed = ((Number)changedArg).intValue();
            FR.r(cardScope, "$this$Card");
            if ((changed & 17) == 16 && composer.A()) {
               composer.Q();
            } else {
               // This is the same layout as case 1, but it takes BenefitItem and tints with
               // AppColors.highlight instead of im.f.
               G40 modifier = G40.b;
               J40 fillWidth = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
               float size = 16;
               J40 padded = androidx.compose.foundation.layout.b.k(fillWidth, size);
               xm measurePolicy = vm.a(Fc.g(14), kC.p, composer, 6);
               int keyHash = composer.P;
               ae0 localMap = composer.m();
               J40 materialized = Jj0.A(composer, padded);
               Uo.G.getClass();
               tp constructor = To.b;
               composer.Z();
               if (composer.O) {
                  composer.l(constructor);
               } else {
                  composer.aj();
               }

               QR.M(composer, To.e, measurePolicy);
               QR.M(composer, To.d, localMap);
               B6 setKeyHash = To.f;
               if (composer.O || !FR.i(composer.K(), keyHash)) {
                  StringUtils.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               QR.M(composer, To.c, materialized);
               composer.V(-1679366795);

               for (BenefitItem benefit : (List<BenefitItem>) this.items) {
                  J40 rowModifier = androidx.compose.foundation.layout.c.c(modifier, 1.0F);
                  Jf vertical = kC.n;
                  mn0 rowPolicy = ln0.a(Fc.g(8), vertical, composer, 54);
                  int rowKeyHash = composer.P;
                  ae0 rowLocalMap = composer.m();
                  J40 rowMaterialized = Jj0.A(composer, rowModifier);
                  Uo.G.getClass();
                  tp rowConstructor = To.b;
                  composer.Z();
                  if (composer.O) {
                     composer.l(rowConstructor);
                  } else {
                     composer.aj();
                  }

                  QR.M(composer, To.e, rowPolicy);
                  QR.M(composer, To.d, rowLocalMap);
                  B6 rowSetKeyHash = To.f;
                  if (composer.O || !FR.i(composer.K(), rowKeyHash)) {
                     StringUtils.writeIntAndPair(rowKeyHash, composer, rowKeyHash, rowSetKeyHash);
                  }

                  QR.M(composer, To.c, rowMaterialized);
                  Ic0 painter = XS.F(benefit.iconRes, composer, 0);
                  J40 iconModifier = androidx.compose.foundation.layout.c.j(modifier, size);
                  long tint = AppColors.highlight;
                  f00.d(painter, null, iconModifier, null, null, 0.0F, new Yf(5, tint), composer, 1573296, 56);
                  long fontSize = GS.L(14);
                  long lineHeight = GS.L(20);
                  if (!(1.0F > 0.0)) {
                     sQ.a("invalid weight; must be greater than zero");
                  }

                  LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                  UA0.b(benefit.text, weight, tint, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, composer, 3456, 6, 130032);
                  composer.p(true);
               }

               composer.p(false);
               composer.p(true);
            }

            return cF0.a;
         }

         default:
         {
            androidx.compose.foundation.lazy.a itemScope = (androidx.compose.foundation.lazy.a)receiver;
            ep composer = (ep)composerArg;
            int changed = ((Number)changedArg).intValue();

            FR.r(itemScope, "$this$item");
            // This draws the whole benefit list as a single lazy item.
            if ((changed & 17) != 16 || !composer.A()) {
               SubscriptionScreens.BenefitList(this.items, composer, 0);
            } else {
               composer.Q();
            }

            return cF0.a;
         }
      }
   }
}
