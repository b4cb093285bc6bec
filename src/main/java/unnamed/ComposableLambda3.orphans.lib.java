// App code moved verbatim out of ComposableLambda3.java (not compiled): kinds 0 to 25, 27 and 28, which nothing
// in the tree constructs (only kind 26 is built, by AppsComposables and SettingsPages); their markdown scope (C10),
// button rows and the card of kind 28 use obfuscated names (C10, NR, GS, UO, JS, XS, eT ...) that exist nowhere in the tree.
package unnamed;

final class ComposableLambda3Orphans {
   public static final ComposableLambda3 contentRowLambda = new ComposableLambda3(0);
   public static final ComposableLambda3 contentRowWithFontLambda = new ComposableLambda3(1);
   public static final ComposableLambda3 contentRowAltLambda = new ComposableLambda3(2);
   public static final ComposableLambda3 closeButtonLambda = new ComposableLambda3(3);
   public static final ComposableLambda3 saveQrButtonLambda = new ComposableLambda3(4);
   public static final ComposableLambda3 retryButtonLambda = new ComposableLambda3(5);
   public static final ComposableLambda3 buyButtonLambda = new ComposableLambda3(6);
   public static final ComposableLambda3 reloginButtonLambda = new ComposableLambda3(7);
   public static final ComposableLambda3 spacerItemLambda = new ComposableLambda3(8);
   public static final ComposableLambda3 announcementCardLambda = new ComposableLambda3(9);
   public static final ComposableLambda3 announcementTextLambda = new ComposableLambda3(10);
   public static final ComposableLambda3 copyLinkButtonLambda = new ComposableLambda3(11);
   public static final ComposableLambda3 submitButtonLambda = new ComposableLambda3(12);
   public static final ComposableLambda3 invitationCodeSkipLambda = new ComposableLambda3(13);
   public static final ComposableLambda3 agreementButtonLambda = new ComposableLambda3(14);
   public static final ComposableLambda3 updateButtonLambda = new ComposableLambda3(15);
   public static final ComposableLambda3 versionSkipButtonLambda = new ComposableLambda3(16);
   public static final ComposableLambda3 ignoreButtonLambda = new ComposableLambda3(17);
   public static final ComposableLambda3 disclaimerCardLambda = new ComposableLambda3(18);
   public static final ComposableLambda3 disclaimerItemLambda = new ComposableLambda3(19);
   public static final ComposableLambda3 acknowledgeButtonLambda = new ComposableLambda3(20);
   public static final ComposableLambda3 outlinedAcknowledgeLambda = new ComposableLambda3(21);
   public static final ComposableLambda3 retryOutlinedLambda = new ComposableLambda3(22);
   public static final ComposableLambda3 updateOutlinedLambda = new ComposableLambda3(23);
   public static final ComposableLambda3 ignoreOutlinedLambda = new ComposableLambda3(24);
   public static final ComposableLambda3 disagreeButtonLambda = new ComposableLambda3(25);
   public static final ComposableLambda3 restartButtonLambda = new ComposableLambda3(27);
   public static final ComposableLambda3 closeDialogLambda = new ComposableLambda3(28);
   public final int kind;

   public ComposableLambda3Orphans(int kind) {
      this.kind = kind;
   }

   public Object invoke(Object arg1, Object arg2, Object arg3) {
      switch (this.kind) {
         case 0 -> {
            C10 it = (C10) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r(it, "it");
            int i = $changed & 6;
            // Bits 1 and 2 of $changed (mask 6) are filled from $composer.g(it) only when the
            // caller left them at zero: 4 when it returns true, 2 when it returns false. Skipping
            // also needs bit 4 set and bit 0 clear. For example, $changed 16 with g false gives
            // 18, and 18 masked with 0x13 is 18, so Q() runs if A() holds. $changed 17 gives 19
            // and always draws.
            if (((i == 0 ? $changed | ($composer.g(it) ? 4 : 2) : $changed) & 0x13) == 18 && $composer.A()) {
               $composer.Q();
            } else {
               nB0 style = it.c.f;
               bn node = it.b;
               NR.c(it.a, node, style, null, $composer, 0, 8);
            }

            return cF0.a;
         }
         case 1 -> {
            C10 it = (C10) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r(it, "it");
            int i = $changed & 6;
            if (((i == 0 ? $changed | ($composer.g(it) ? 4 : 2) : $changed) & 0x13) == 18 && $composer.A()) {
               $composer.Q();
            } else {
               nB0 style = it.c.a;
               // Unlike case 0, this passes J6.z instead of null and 0 instead of 8 as the last
               // argument.
               F10 extra = J6.z;
               NR.c(it.a, it.b, style, extra, $composer, 0, 0);
            }

            return cF0.a;
         }
         case 2 -> {
            C10 it = (C10) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r(it, "it");
            int i = $changed & 6;
            if (((i == 0 ? $changed | ($composer.g(it) ? 4 : 2) : $changed) & 0x13) == 18 && $composer.A()) {
               $composer.Q();
            } else {
               nB0 style = it.c.g;
               // This uses the style in it.c.g and goes through GS.e rather than NR.c as in cases
               // 0 and 1.
               GS.e(it.a, it.b, style, $composer, 0);
            }

            return cF0.a;
         }
         case 3 -> {
            nn0 $this$TextButton = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$TextButton, "$this$TextButton");
            // This check looks only at bits 0 and 4, because the receiver is never tested with
            // g(...). For example, $changed 16 can skip when A() holds, while 17 or 0 always
            // draws.
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u5173\u95ed", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
            }

            return cF0.a;
         }
         case 4 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u7acb\u5373\u91cd\u8bd5", null, Color2.buttonLabel, TextUnitKt.getSp(16), wK.g, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200070, 0, 131026);
            }

            return cF0.a;
         }
         case 5 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               // The icon is 17 units in size and is followed by an 8-unit spacer before the
               // label, so the row's content width depends on both values.
               Ic0 icon = XS.F(R.drawable.download_icon, $composer, 0);
               G40 companion = G40.b;
               UO.b(icon, null, SizeKt.j(companion, 17), AccentColors.iconTint, $composer, 3504, 0);
               JS.q($composer, SizeKt.n(companion, 8));
               TextFactory.text("\u4fdd\u5b58\u4e8c\u7ef4\u7801\u5230\u76f8\u518c", null, 0L, TextUnitKt.getSp(14), null, null, 0L, null, TextUnitKt.getSp(22), 0, false, 0, 0, null, $composer, 3078, 6, 130038);
            }

            return cF0.a;
         }
         case 6 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u91cd\u8bd5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
            }

            return cF0.a;
         }
         case 7 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u53bb\u8d2d\u4e70", null, 0L, TextUnitKt.getSp(14), wK.g, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 8 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u91cd\u65b0\u767b\u5f55", null, 0L, TextUnitKt.getSp(16), wK.i, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 9 -> {
            LazyItemScope $this$item = (LazyItemScope) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$item, "$this$item");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               JS.q($composer, SizeKt.d(G40.b, 32));
            }

            return cF0.a;
         }
         case 10 -> {
            ym $this$Card = (ym) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Card, "$this$Card");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               G40 companion = G40.b;
               J40 paddedModifier = PaddingKt.k(companion, 16);
               xm columnPolicy = vm.a(Fc.c, kC.p, $composer, 0);
               int compositeKeyHash = $composer.P;
               ae0 localMap = $composer.m();
               J40 materializedColumn = Jj0.A($composer, paddedModifier);
               Uo.G.getClass();
               tp factory = To.b;
               $composer.Z();
               if ($composer.O) {
                  $composer.l(factory);
               } else {
                  $composer.aj();
               }

               B6 setMeasurePolicy = To.e;
               ResultUtils.set($composer, setMeasurePolicy, columnPolicy);
               B6 setLocalMap = To.d;
               ResultUtils.set($composer, setLocalMap, localMap);
               B6 setCompositeKeyHash = To.f;
               // The hash is written only when $composer.O is set or the check against
               // $composer.K() fails. An unchanged hash is not written again.
               if ($composer.O || !FR.i($composer.K(), compositeKeyHash)) {
                  StringHelper.u(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
               }

               B6 setModifier = To.c;
               ResultUtils.set($composer, setModifier, materializedColumn);
               Jf verticalAlignment = kC.n;
               mn0 rowPolicy = ln0.a(Fc.a, verticalAlignment, $composer, 48);
               int rowKeyHash = $composer.P;
               ae0 rowLocalMap = $composer.m();
               J40 materializedRow = Jj0.A($composer, companion);
               // Two Z() calls are open here, one for the column and one for the row. The row's
               // p(true) is at 259 and the column's at 287. Moving a call across 259 changes which
               // of the two it falls inside.
               $composer.Z();
               if ($composer.O) {
                  $composer.l(factory);
               } else {
                  $composer.aj();
               }

               ResultUtils.set($composer, setMeasurePolicy, rowPolicy);
               ResultUtils.set($composer, setLocalMap, rowLocalMap);
               // This is the same guard as at 227, applied to the row's own hash, which was read
               // at 235.
               if ($composer.O || !FR.i($composer.K(), rowKeyHash)) {
                  StringHelper.u(rowKeyHash, $composer, rowKeyHash, setCompositeKeyHash);
               }

               ResultUtils.set($composer, setModifier, materializedRow);
               xP headerIcon = cE0.x();
               long accent = AccentColors.accent;
               IconFactory.icon(headerIcon, null, SizeKt.j(companion, 18), accent, $composer, 3504, 0);
               // The same gap is used both for the width after the icon (256) and for the height
               // below the header row (260). Changing it moves both.
               float gap = 8;
               JS.q($composer, SizeKt.j(companion, gap));
               wK headerWeight = wK.h;
               TextFactory.text("\u58f0\u660e", null, accent, TextUnitKt.getSp(16), headerWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200070, 0, 131026);
               // This closes the row opened at 238. Everything after it, up to 287, is emitted
               // into the outer column.
               $composer.p(true);
               JS.q($composer, SizeKt.d(companion, gap));
               StringBuilder builder = new StringBuilder(16);
               // Only the list at 263 is ever read. The two unnamed lists do not affect the
               // output.
               new ArrayList<>();
               ArrayList list = new ArrayList<>();
               new ArrayList<>();
               builder.append("\u672cAPP\u662f\u4e00\u6b3e\u901a\u7528\u6251\u514b\u6587\u5b57\u8bc6\u522b\u8f6f\u4ef6\uff0c\u4ec5\u901a\u8fc7\u8bc6\u522b\u624b\u673a\u5c4f\u5e55\u4e0a\u7684\u6570\u5b57\u548c\u6587\u5b57\u8fdb\u884c\u7edf\u8ba1\uff0c\u4ec5\u8bfb\u53d6\u5c4f\u5e55\u8868\u5c42\u53ef\u89c1\u753b\u9762\uff0c\u4e0d\u5177\u5907\u4efb\u4f55\u8bfb\u53d6\u3001\u4fee\u6539\u6216\u7be1\u6539\u6e38\u620f\u5185\u6570\u636e\u3001\u635f\u574f\u6e38\u620f\u5ba2\u6237\u7aef\u7684\u529f\u80fd\u3002\u672cAPP\u7528\u4e8e\u7eaf\u4f11\u95f2\u5a31\u4e50\u573a\u666f\uff0c\u4e25\u7981\u5c06\u672cAPP\u7528\u4e8e\u4efb\u4f55\u8d4c\u535a\u76f8\u5173\u6d3b\u52a8\uff0c\u4e00\u7ecf\u6838\u5b9e\u5b58\u5728\u6d89\u8d4c\u4f7f\u7528\u884c\u4e3a\uff0c\u6211\u65b9\u5c06\u7acb\u5373\u7ec8\u6b62\u7528\u6237\u4f7f\u7528\u6743\u9650\uff0c\u7531\u6b64\u4ea7\u751f\u7684\u5168\u90e8\u6cd5\u5f8b\u8d23\u4efb\u7531\u4f7f\u7528\u8005\u81ea\u884c\u627f\u62c5\u3002");
               // Highlight each phrase that occurs in the notice text.
               for (String target : (List<String>) gL0.aq(new String[]{"\u6587\u5b57\u8bc6\u522b\u8f6f\u4ef6",
                     "\u4e0d\u5177\u5907\u4efb\u4f55\u8bfb\u53d6\u3001\u4fee\u6539\u6216\u7be1\u6539\u6e38\u620f\u5185\u6570\u636e\u3001\u635f\u574f\u6e38\u620f\u5ba2\u6237\u7aef\u7684\u529f\u80fd",
                     "\u4e25\u7981\u5c06\u672cAPP\u7528\u4e8e\u4efb\u4f55\u8d4c\u535a\u76f8\u5173\u6d3b\u52a8\uff0c\u4e00\u7ecf\u6838\u5b9e\u5b58\u5728\u6d89\u8d4c\u4f7f\u7528\u884c\u4e3a\uff0c\u6211\u65b9\u5c06\u7acb\u5373\u7ec8\u6b62\u7528\u6237\u4f7f\u7528\u6743\u9650"})) {
                  // The text searched here must stay identical, character for character, to the
                  // literal appended at 265. The offsets are applied to the builder's text, so any
                  // drift between the two copies shifts or drops the highlights. A negative result
                  // skips the phrase.
                  int startIndex = rw0.az("\u672cAPP\u662f\u4e00\u6b3e\u901a\u7528\u6251\u514b\u6587\u5b57\u8bc6\u522b\u8f6f\u4ef6\uff0c\u4ec5\u901a\u8fc7\u8bc6\u522b\u624b\u673a\u5c4f\u5e55\u4e0a\u7684\u6570\u5b57\u548c\u6587\u5b57\u8fdb\u884c\u7edf\u8ba1\uff0c\u4ec5\u8bfb\u53d6\u5c4f\u5e55\u8868\u5c42\u53ef\u89c1\u753b\u9762\uff0c\u4e0d\u5177\u5907\u4efb\u4f55\u8bfb\u53d6\u3001\u4fee\u6539\u6216\u7be1\u6539\u6e38\u620f\u5185\u6570\u636e\u3001\u635f\u574f\u6e38\u620f\u5ba2\u6237\u7aef\u7684\u529f\u80fd\u3002\u672cAPP\u7528\u4e8e\u7eaf\u4f11\u95f2\u5a31\u4e50\u573a\u666f\uff0c\u4e25\u7981\u5c06\u672cAPP\u7528\u4e8e\u4efb\u4f55\u8d4c\u535a\u76f8\u5173\u6d3b\u52a8\uff0c\u4e00\u7ecf\u6838\u5b9e\u5b58\u5728\u6d89\u8d4c\u4f7f\u7528\u884c\u4e3a\uff0c\u6211\u65b9\u5c06\u7acb\u5373\u7ec8\u6b62\u7528\u6237\u4f7f\u7528\u6743\u9650\uff0c\u7531\u6b64\u4ea7\u751f\u7684\u5168\u90e8\u6cd5\u5f8b\u8d23\u4efb\u7531\u4f7f\u7528\u8005\u81ea\u884c\u627f\u62c5\u3002",
                        target, 0, false, 6);
                  if (startIndex >= 0) {
                     // Every matched phrase gets a fresh style that differs only in the
                     // AccentColors.accent colour.
                     Yu0 spanStyle = new Yu0(AccentColors.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534);
                     // The end is exclusive and sits right after the phrase. For example, a
                     // 6-character phrase starting at 2 covers offsets 2 to 8.
                     int endIndex = target.length() + startIndex;
                     list.add(new ca(spanStyle, startIndex, endIndex, 8));
                  }
               }

               // The builder is not changed after this point, so the length read at 283 is the
               // length of this string.
               String text = builder.toString();
               // The list is pre-sized to the number of matched phrases. Phrases that were not
               // found never reach it, so ranges can be shorter than the phrase list.
               ArrayList ranges = new ArrayList<>(list.size());
               int size = list.size();
               for (int index = 0; index < size; index++) {
                  // Every span is given the same length, the full length of the builder. For
                  // example, a text of 180 characters passes 180 to each span.
                  ranges.add(((ca) list.get(index)).a(builder.length()));
               }

               // Spans go in through ranges, not through the builder, so a phrase is styled only
               // if it was found in the string at 279.
               TextFactory.annotatedText(new fa(text, ranges), null, ColorPalette.bodyText, TextUnitKt.getSp(16), null, 0L, null, TextUnitKt.getSp(26), 0, false, 0, 0, null, null, null, $composer, 3456, 6, 261106);
               $composer.p(true);
            }

            return cF0.a;
         }
         case 11 -> {
            LazyItemScope $this$item = (LazyItemScope) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$item, "$this$item");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               ActivityIntents.itemSection(0, $composer);
            }

            return cF0.a;
         }
         case 12 -> {
            LazyItemScope $this$item = (LazyItemScope) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$item, "$this$item");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               ActivityIntents.secondaryItemSection(0, $composer);
            }

            return cF0.a;
         }
         case 13 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               long fontSize = TextUnitKt.getSp(14);
               long lineHeight = TextUnitKt.getSp(22);
               TextFactory.text("\u590d\u5236\u94fe\u63a5", null, Color2.contrastText, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, $composer, 3462, 6, 130034);
            }

            return cF0.a;
         }
         case 14 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u7acb\u5373\u63d0\u4ea4", null, 0L, TextUnitKt.getSp(16), wK.g, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 15 -> {
            nn0 $this$TextButton = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$TextButton, "$this$TextButton");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u6ca1\u6709\u9080\u8bf7\u7801\uff0c\u8df3\u8fc7\u6b64\u6b65\u9aa4", null, 0L, TextUnitKt.getSp(16), wK.f, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 16 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u6211\u77e5\u9053\u4e86", null, 0L, TextUnitKt.getSp(16), wK.g, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 17 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               // This has the same label as case 14 but uses weight wK.h instead of wK.g. Edit
               // each case separately.
               TextFactory.text("\u7acb\u5373\u63d0\u4ea4", null, 0L, TextUnitKt.getSp(16), wK.h, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 18 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u91cd\u65b0\u5f00\u542f", null, 0L, TextUnitKt.getSp(16), wK.h, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 19 -> {
            nn0 $this$OutlinedButton = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$OutlinedButton, "$this$OutlinedButton");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               // This has the same label as case 16 but passes no weight, and its bit masks differ
               // accordingly.
               TextFactory.text("\u6211\u77e5\u9053\u4e86", null, 0L, TextUnitKt.getSp(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 3078, 0, 131062);
            }

            return cF0.a;
         }
         case 20 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u7acb\u5373\u66f4\u65b0", null, 0L, TextUnitKt.getSp(16), wK.i, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 21 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u8df3\u8fc7\u6b64\u7248\u672c", null, 0L, TextUnitKt.getSp(16), wK.i, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 22 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               // The label and arguments are identical to cases 6 and 25. The three are kept apart
               // only by kind.
               TextFactory.text("\u91cd\u8bd5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
            }

            return cF0.a;
         }
         case 23 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               // This has the same label as case 20 but passes Color2.buttonLabel and weight wK.g.
               TextFactory.text("\u7acb\u5373\u66f4\u65b0", null, Color2.buttonLabel, TextUnitKt.getSp(16), wK.g, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200070, 0, 131026);
            }

            return cF0.a;
         }
         case 24 -> {
            nn0 $this$OutlinedButton = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$OutlinedButton, "$this$OutlinedButton");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               long fontSize = TextUnitKt.getSp(16);
               wK fontWeight = wK.g;
               TextFactory.text("\u5ffd\u7565", null, ColorPalette.secondaryButtonText, fontSize, fontWeight, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200070, 0, 131026);
            }

            return cF0.a;
         }
         case 25 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("\u91cd\u8bd5", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 6, 0, 131070);
            }

            return cF0.a;
         }
         case 27 -> {
            nn0 $this$Button = (nn0) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Button, "$this$Button");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               TextFactory.text("已阅读并同意", null, 0L, TextUnitKt.getSp(16), wK.g, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 199686, 0, 131030);
            }

            return cF0.a;
         }
         case 28 -> {
            ym $this$Card = (ym) arg1;
            ep $composer = (ep) arg2;
            int $changed = ((Number) arg3).intValue();
            FR.r($this$Card, "$this$Card");
            if (($changed & 17) == 16 && $composer.A()) {
               $composer.Q();
            } else {
               G40 companion = G40.b;
               J40 paddedModifier = PaddingKt.m(companion, 16, 0.0F, 2);
               xm columnPolicy = vm.a(Fc.c, kC.p, $composer, 0);
               int compositeKeyHash = $composer.P;
               ae0 localMap = $composer.m();
               J40 materializedColumn = Jj0.A($composer, paddedModifier);
               Uo.G.getClass();
               tp factory = To.b;
               $composer.Z();
               if ($composer.O) {
                  $composer.l(factory);
               } else {
                  $composer.aj();
               }

               ResultUtils.set($composer, To.e, columnPolicy);
               ResultUtils.set($composer, To.d, localMap);
               B6 setCompositeKeyHash = To.f;
               if ($composer.O || !FR.i($composer.K(), compositeKeyHash)) {
                  StringHelper.u(compositeKeyHash, $composer, compositeKeyHash, setCompositeKeyHash);
               }

               ResultUtils.set($composer, To.c, materializedColumn);
               // The 20-unit space above the title is fixed and is not tied to the spacing used at
               // 600.
               JS.q($composer, SizeKt.d(companion, 20));
               long titleSize = TextUnitKt.getSp(18);
               wK titleWeight = wK.i;
               long titleColor = Color2.contrastText;
               TextFactory.text("\u90d1\u91cd\u58f0\u660e", SizeKt.c(companion, 1.0F), titleColor, titleSize, titleWeight, null, 0L, TextFactory.align(3), 0L, 0, false, 0, 0, null, $composer, 200118, 0, 130512);
               // The same spacing serves as the height below the title and as the list's bottom
               // content padding at 607. Changing it changes both.
               float spacing = 10;
               JS.q($composer, SizeKt.d(companion, spacing));
               J40 fullWidth = SizeKt.c(companion, 1.0F);
               if (!(1.0F > 0.0)) {
                  sQ.a("invalid weight; must be greater than zero");
               }

               // Weight 1.0 with fill set to true gives the list all the height left in the column
               // after the title and spacers.
               J40 listModifier = PaddingKt.m(fullWidth.f(new LayoutWeightElement(1.0F, true)), 2, 0.0F, 2);
               bc0 contentPadding = PaddingKt.c(0.0F, 0.0F, 0.0F, spacing, 7);
               // Opened with V(1849434622) and closed by p(false) at 616. Keep the cached-lambda
               // lookup between the two.
               $composer.V(1849434622);
               // The stored value is kept unless it is the Wo.a marker. Only then is a new
               // IndexedDispatchLambda(9) built and handed to ag, so listContent is the same
               // object on later passes.
               Object remembered = $composer.K();
               if (remembered == Wo.a) {
                  remembered = new IndexedDispatchLambda(9);
                  $composer.ag(remembered);
               }

               HL listContent = (HL) remembered;
               $composer.p(false);
               // The list gets listModifier, so it only has the height left over from the weight
               // at 606.
               eT.b(listModifier, null, contentPadding, null, null, null, false, null, listContent, $composer, 805306752, 506);
               // This closes the column opened at 579, after the list has been emitted.
               $composer.p(true);
            }

            return cF0.a;
         }
         default -> throw new IllegalStateException("unknown kind " + this.kind);
      }
   }
}
