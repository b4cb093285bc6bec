// Uncalled: nothing constructs CardListContent with kind 0, 2 or 3 (callers use 1, 4 and 5); these cases need LayoutMerger.MenuItemRow, ActivityScreenKt.FeatureList, CardEntry and CardEntryRows, which exist nowhere.
// Moved verbatim from CardListContent.invoke's switch (not compiled).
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

