package unnamed;

import kotlin.jvm.functions.Function0;

import android.content.Context;
import android.graphics.Color;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.network.model.activity.ActivitySKU;

/**
 * Composable-style card, badge and price text for SKUs; each function records a restart block so
 * its scope can run again with the same arguments.
 */
public abstract class SkuComponentsKt {
    public static final nB0 emptyTextStyle = new nB0(0L, 0L, null, null, 0L, 0, 0L, new wf0(), null, 16252927);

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

    /**
     * amount is in thousandths and is truncated by integer division: 12999 shows as ¥12.
     */
    public static final void DiscountBadge(long amount, String iconUrl, long textColor, ep composer, int i) {
        composer.X(656871514);
        int dirty = i | (composer.f(amount) ? 4 : 2) | (composer.g(iconUrl) ? 32 : 16) | (composer.f(textColor) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.A()) {
            composer.Q();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            long displayAmount = amount / 1000;
            Jf verticalAlignment = kC.n;
            Dc spacing = Fc.g(4);
            G40 companion = G40.b;
            mn0 measurePolicy = ln0.a(spacing, verticalAlignment, composer, 54);
            int compositeKeyHash = composer.P;
            ae0 localMap = composer.m();
            J40 materializedModifier = Jj0.A(composer, companion);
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
            if (composer.O || !FR.i(composer.K(), compositeKeyHash)) {
                nm.u(compositeKeyHash, composer, compositeKeyHash, keyHashSetter);
            }
            QR.M(composer, To.c, materializedModifier);
            composer.V(-1582806000);
            // A null or empty iconUrl draws no image, only the text.
            if (iconUrl != null && iconUrl.length() != 0) {
                lP request = new lP(context);
                request.c = iconUrl;
                rP.a(request);
                XS.a(request.a(), "\u6298\u6263", androidx.compose.foundation.layout.c.d(companion, 18), kC.z, composer, 1573296, 1976);
            }
            composer.p(false);
            da builder = new da();
            int styleIndex = builder.h(new Yu0(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, Iz0.d, null, 61439));
            // The finally block pops the style even if the append throws, which keeps the
            // builder's push and pop calls paired.
            try {
                builder.d("\u00a5" + displayAmount);
            } finally {
                builder.f(styleIndex);
            }
            UA0.c(builder.i(), null, textColor, GS.L(14), wK.e, 0L, null, 0L, 0, false, 0, 0, null, null, emptyTextStyle, composer,
                    dirty & 0x380 | 0x30c00, 12582912, 131026);
            composer.p(true);
        }
        qk0 scope = composer.t();
        if (scope != null) {
            scope.d = new DiscountBadgeBlock(amount, iconUrl, textColor, i);
        }
    }

    /**
     * The currency symbol is drawn at 16 and the amount at 28, both in weight wK.j. The value is
     * amount / 1000, so 25000 shows as ¥25.
     */
    public static final void PriceText(long amount, long color, ep composer, int i) {
        composer.X(-1037552556);
        int dirty = i | (composer.f(amount) ? 4 : 2) | (composer.f(color) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.A()) {
            composer.Q();
        } else {
            long displayAmount = amount / 1000;
            da builder = new da();
            wK weight;
            int symbolStyle = builder.h(new Yu0(0L, GS.L(16), weight = wK.j, null, null, null, null, 0L, null, null, null, 0L, null, null,
                    65529));
            try {
                builder.d("\u00a5");
            } finally {
                builder.f(symbolStyle);
            }
            int amountStyle = builder.h(new Yu0(0L, GS.L(28), weight, null, null, null, null, 0L, null, null, null, 0L, null, null, 65529));
            try {
                builder.d(String.valueOf(displayAmount));
            } finally {
                builder.f(amountStyle);
            }
            // Shifting left by 3 moves color's slot (bits 3-5) into bits 6-8, the position UA0.c
            // reads for its color argument.
            UA0.c(builder.i(), null, color, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, emptyTextStyle, composer, dirty << 3 & 0x380,
                    12582912, 131066);
        }
        qk0 scope = composer.t();
        if (scope != null) {
            scope.d = new RangeAction(amount, color, i);
        }
    }

    /**
     * A null or unparseable colorText falls back to defaultColor.
     */
    public static final void TintedText(String text, String colorText, long defaultColor, ep composer, int i) {
        composer.X(-1749419325);
        int dirty = i | (composer.g(text) ? 4 : 2) | (composer.g(colorText) ? 32 : 16) | (composer.f(defaultColor) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.A()) {
            composer.Q();
        } else {
            long color;
            if (colorText != null) {
                try {
                    color = eq.h(Color.parseColor(colorText));
                } catch (Exception e) {
                    color = defaultColor;
                }
            } else {
                color = defaultColor;
            }
            UA0.b(text, null, color, GS.L(14), null, null, 0L, null, 0L, 0, false, 0, 0, emptyTextStyle, composer, dirty & 0xe | 0xc00, 1572864,
                    65522);
        }
        qk0 scope = composer.t();
        if (scope != null) {
            scope.d = new ObjectUploadLambda(text, colorText, defaultColor, i);
        }
    }
}
