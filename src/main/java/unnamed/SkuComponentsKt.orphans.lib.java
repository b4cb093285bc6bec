// App code moved verbatim out of SkuComponentsKt.java (not compiled): the SkuCard composable. Nothing in the
// tree calls it (its one caller is ListItemContent's ActivitySKU variant, itself orphaned because
// ActivitySkuCards exists nowhere), and it needs CountdownConfig, SkuCardBlock (its restart block) and GT.d
// (the countdown badge composable), which exist nowhere in the tree.
package unnamed;

abstract class SkuComponentsKtOrphans {
    public static final void SkuCard(ActivitySKU sku, boolean selected, ActivityProductCardConfig config, Function0 onClick, G40 modifier, ep composer, int i) {
        FR.r(sku, "sku");
        FR.r(onClick, "onClick");
        composer.X(2146366042);
        // Each parameter has a three-bit change slot: sku bits 0-2, selected 3-5, config 6-8,
        // onClick 9-11. The low value in a slot (2, 16, 128, 1024) means the parameter compares
        // equal, and the high value (4, 32, 256, 2048) means it differs.
        int dirty = i | (composer.i(sku) ? 4 : 2) | (composer.h(selected) ? 32 : 16) | (composer.i(config) ? 256 : 128)
                | (composer.i(onClick) ? 2048 : 1024) | 0x6000;
        G40 appliedModifier;
        // 0x2493 checks bit 0 and one bit per slot. 9362 (0x2492) holds only when every slot reads
        // unchanged and bit 0 is clear, and then the body is skipped.
        if ((dirty & 0x2493) == 9362 && composer.A()) {
            composer.Q();
            appliedModifier = modifier;
        } else {
            composer.S();
            G40 companion = G40.b;
            if ((i & 1) != 0 && !composer.y()) {
                composer.Q();
                appliedModifier = modifier;
            } else {
                appliedModifier = companion;
            }
            composer.q();
            boolean vip = sku.isVIP();
            // The border width moves between 1 (unselected) and 2 (selected), with 200 passed to
            // Jj0.M and "border_width" as the label.
            Mv0 borderWidthState = e9.b(selected ? 2.0F : 1.0F, Jj0.M(200, 0, null, 6), "border_width", composer, 3120);
            long containerColor = vip ? im.n : gm.b(0.05F, im.f);
            // Selection overrides VIP for the border color, so a selected VIP card gets im.x.
            long borderColor = selected ? im.x : vip ? im.q : im.j;
            long primaryTextColor = vip ? gm.d : im.f;
            long secondaryTextColor = vip ? im.r : im.h;
            long emphasisColor = vip ? gm.d : im.f;
            J40 boxModifier = androidx.compose.foundation.layout.c.c(appliedModifier, 1.0F);
            Kf alignment = kC.d;
            O20 measurePolicy = zg.d(alignment, false);
            int compositeKeyHash = composer.P;
            ae0 localMap = composer.m();
            J40 materializedModifier = Jj0.A(composer, boxModifier);
            Uo.G.getClass();
            tp factory = To.b;
            composer.Z();
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            QR.M(composer, To.e, measurePolicy);
            QR.M(composer, To.d, localMap);
            B6 keyHashSetter = To.f;
            // The key hash is written on insertion or when the stored value differs, so an
            // unchanged hash is never rewritten.
            if (composer.O || !FR.i(composer.K(), compositeKeyHash)) {
                nm.u(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
            }
            QR.M(composer, To.c, materializedModifier);
            androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
            J40 cardWidth = androidx.compose.foundation.layout.c.c(companion, 1.0F);
            // The top offset of 4 exists only with the countdown. The countdown is drawn over the
            // card in the same box at that box's alignment.
            J40 cardPadding = androidx.compose.foundation.layout.b.o(0.0F, config.showCountdown ? (float) 4 : 0, 0.0F, 0.0F, 13, cardWidth);
            float borderWidth = ((Number) borderWidthState.getValue()).floatValue();
            float cornerRadius = 16;
            // The border and the card surface share the 16 corner radius so their outlines
            // coincide.
            J40 borderedModifier = G20.r(cardPadding, borderWidth, borderColor, an0.a(cornerRadius));
            composer.V(5004770);
            // A new click wrapper is built only when onClick's slot reads changed or the slot
            // holds Wo.a. Otherwise the cached wrapper is reused across recompositions.
            int onClickChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cached = composer.K();
            if (onClickChanged != 0 || cached == Wo.a) {
                cached = new ActionRunner2(onClick, 9);
                composer.ag(cached);
            }
            Function0 clickHandler = (Function0) cached;
            composer.p(false);
            GT.b(androidx.compose.foundation.a.e(borderedModifier, false, null, null, clickHandler, 7), an0.a(cornerRadius), FR.l(containerColor, composer, 0), null, null,
                    f00.L(-609684142, new SkuCardContent(config, sku, primaryTextColor, secondaryTextColor, emphasisColor), composer), composer, 196608, 24);
            composer.V(1576511849);
            // If showCountdown is set but there is no end time, the 4 offset still applies and no
            // countdown is drawn.
            if (config.showCountdown && config.countdownEndTime != null) {
                // Configured colors that fail to parse fall back to the defaults.
                String backgroundColorText = config.countdownBackgroundColor;
                long backgroundColor;
                if (backgroundColorText != null) {
                    try {
                        backgroundColor = eq.h(Color.parseColor(backgroundColorText));
                    } catch (Exception e) {
                        backgroundColor = im.x;
                    }
                } else {
                    backgroundColor = im.x;
                }
                String textColorText = config.countdownTextColor;
                long textColor;
                if (textColorText != null) {
                    try {
                        textColor = eq.h(Color.parseColor(textColorText));
                    } catch (Exception e) {
                        textColor = gm.d;
                    }
                } else {
                    textColor = gm.d;
                }
                GT.d(new CountdownConfig(config.countdownTitle, config.countdownIconUrl, config.countdownEndTime, backgroundColor, textColor, textColor), boxScope.a(companion, alignment), composer, 0);
            }
            composer.p(false);
            composer.p(true);
        }
        qk0 scope = composer.t();
        if (scope != null) {
            // The restart block receives the caller's flags i, not dirty.
            scope.d = new SkuCardBlock(sku, selected, config, onClick, appliedModifier, i);
        }
    }
}
