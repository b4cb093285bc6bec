/*
 * Supplies a card's body as a three-argument composable callback whose kind is fixed by the
 * constructor used. Both kinds read the scope, composer and changed flags. They skip emission when
 * nothing changed and skipping is allowed. Otherwise they open a column node by setting its
 * measure policy, locals, composite key and modifier in turn. Kind 0 draws from a CardInfo and
 * sizes its text area from the days field and screen density. Kind 1 builds two highlighted
 * strings, caches them in the composer and ends with a single button.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import android.content.Context;

import com.velvitix.pokerrecorder.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Content of a Card. Kind 0 lays out an optional image, a scrollable text column and a button row;
 * kind 1 shows the granted SVIP days, the expiry text and a button.
 */
public final class PokerCardContent implements Function3 {
    /**
     * 0 or 1, set by the constructor chosen; invoke treats any value other than 0 as the second
     * layout.
     */
    public final int kind;
    /**
     * The data, context and expiry fields are typed as Object because each kind stores different
     * types. data is a CardInfo or a nullable title, context is an Android Context or a nullable
     * Date, and expiry is a second Function0 or a nullable expiry string. invoke casts them back
     * per kind.
     */
    public final Object data;
    /**
     * In kind 0 this number is passed to the image and, scaled and divided by density, sets the
     * text spacing. In kind 1 it is the day count shown and highlighted in the title.
     */
    public final int days;
    public final Object context;
    public final Function0 onClick;
    public final Object expiry;

    /**
     * Kind 0 constructor; the second Function0 is stored in expiry and later handed to the button
     * row beside onClick.
     */
    public PokerCardContent(CardInfo data, int days, Context context, Function0 onClick, Function0 expiry) {
        this.kind = 0;
        this.data = data;
        this.days = days;
        this.context = context;
        this.onClick = onClick;
        this.expiry = expiry;
    }

    /**
     * Kind 1 constructor; data, context and expiry may each be null, and invoke then falls back to
     * generated text.
     */
    public PokerCardContent(String data, int days, Date context, String expiry, Function0 onClick) {
        this.kind = 1;
        this.data = data;
        this.days = days;
        this.context = context;
        this.expiry = expiry;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        cF0 unit = cF0.a;
        Object expiryValue = this.expiry;
        Object contextValue = this.context;
        int i = this.days;
        Object dataValue = this.data;
        G40 modifierCompanion = G40.b;
        switch (this.kind) {
            case 0:
                ym cardScope = (ym) scopeArg;
                ep composer = (ep) composerArg;
                int intValue = ((Number) changedArg).intValue();
                FR.r(cardScope, "$this$Card");
                // If the changed flags masked with 17 equal 16 and composer.A() returns true,
                // composer.Q() is called and nothing is emitted. Any other combination draws the
                // full content.
                if ((intValue & 17) == 16 && composer.A()) {
                    composer.Q();
                } else {
                    J40 fillWidth = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f);
                    If arrangement = kC.q;
                    zc verticalArrangement = Fc.c;
                    xm columnPolicy = vm.a(verticalArrangement, arrangement, composer, 48);
                    int compositeKey = composer.P;
                    ae0 localMap = composer.m();
                    J40 materialized = Jj0.A(composer, fillWidth);
                    Uo.G.getClass();
                    tp emptyContext = To.b;
                    // After Z, l with the empty context is called when composer.O is set,
                    // otherwise aj; the QR.M setters that follow come after this step.
                    composer.Z();
                    if (composer.O) {
                        composer.l(emptyContext);
                    } else {
                        composer.aj();
                    }
                    B6 setMeasurePolicy = To.e;
                    QR.M(composer, setMeasurePolicy, columnPolicy);
                    B6 setLocals = To.d;
                    QR.M(composer, setLocals, localMap);
                    B6 emptyKeyProvider = To.f;
                    // The composite key is written only when composer.O is set or the value read
                    // by K differs, so an unchanged key causes no write.
                    if (composer.O || !FR.i(composer.K(), compositeKey)) {
                        StringHelper.writeIntAndPair(compositeKey, composer, compositeKey, emptyKeyProvider);
                    }
                    B6 setModifier = To.c;
                    QR.M(composer, setModifier, materialized);
                    // V opens a group that p(false) closes, wrapping the optional image; every V
                    // in this method is matched by one p(false).
                    composer.V(-1127281456);
                    CardInfo cardInfo = (CardInfo) dataValue;
                    ImageConfig imageConfig = cardInfo.image;
                    if (imageConfig.visible) {
                        ComposeUtils3.imageContent(imageConfig, i, composer, 0);
                        JS.q(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, 16));
                    }
                    composer.p(false);
                    // Days times 1.25, truncated to an int, then divided by display density: days
                    // 400 on a 2.0 density screen gives 500 / 2.0 = 250.0, passed to c.f below.
                    float verticalSpacing = (int) (i * 1.25f) / ((Context) contextValue).getResources().getDisplayMetrics().density;
                    // Full-width modifier with that spacing, run through bT.W with the state from
                    // bT.V(composer), then given 16 via b.m.
                    J40 paddedModifier = androidx.compose.foundation.layout.b.m(bT.W(androidx.compose.foundation.layout.c.f(androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f), 0.0f, verticalSpacing, 1), bT.V(composer), true), 16, 0.0f, 2);
                    xm measurePolicy = vm.a(verticalArrangement, arrangement, composer, 48);
                    int innerKey = composer.P;
                    ae0 innerLocals = composer.m();
                    J40 materialize = Jj0.A(composer, paddedModifier);
                    composer.Z();
                    if (composer.O) {
                        composer.l(emptyContext);
                    } else {
                        composer.aj();
                    }
                    QR.M(composer, setMeasurePolicy, measurePolicy);
                    QR.M(composer, setLocals, innerLocals);
                    if (composer.O || !FR.i(composer.K(), innerKey)) {
                        StringHelper.writeIntAndPair(innerKey, composer, innerKey, emptyKeyProvider);
                    }
                    QR.M(composer, setModifier, materialize);
                    composer.V(-1105899680);
                    TextConfig textConfig = cardInfo.text;
                    boolean visible = textConfig.visible;
                    // The title is drawn only when the text config is visible and its title is
                    // neither null nor empty. Its colour comes from parsing titleColor and its
                    // size from GS.L(20).
                    if (visible) {
                        String title = textConfig.title;
                        if (!(title == null || title.length() == 0)) {
                            J40 titleModifier = androidx.compose.foundation.layout.c.c(modifierCompanion, 1.0f);
                            uz0 textConverter = new uz0(3);
                            UA0.b(textConfig.title, titleModifier, ComposeUtils3.parseColor(textConfig.titleColor), GS.L(20), wK.i, null, 0L, textConverter, 0L, 0, false, 0, 0, null, composer, 199728, 0, 130512);
                            JS.q(composer, androidx.compose.foundation.layout.c.d(modifierCompanion, 12));
                        }
                    }
                    composer.p(false);
                    // The block is drawn whether or not the text config is visible, between title
                    // and content.
                    ComposeUtils3.textBlock(cardInfo.block, composer, 0);
                    composer.V(-1105871981);
                    // Content needs the same visible flag read above plus a non-empty string.
                    if (visible) {
                        String content = textConfig.content;
                        if (!(content == null || content.length() == 0)) {
                            ComposeUtils3.contentBlock(textConfig, composer, 0);
                        }
                    }
                    composer.p(false);
                    // This p(true) closes the inner text column and the one after the button row
                    // closes the outer column, so the buttons sit below the text column.
                    composer.p(true);
                    LayoutConfig layout = cardInfo.layout;
                    Function0 function0 = this.onClick;
                    // onClick and the second Function0 kept in expiry both go to the button row
                    // with the two labels and the layout.
                    ComposeUtils3.buttonRow(cardInfo.primaryLabel, cardInfo.secondaryLabel, layout, function0, (Function0) expiryValue, composer, 0);
                    composer.p(true);
                }
                return unit;
            default:
                ym cardScope2 = (ym) scopeArg;
                ep composer2 = (ep) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                FR.r(cardScope2, "$this$Card");
                if ((intValue2 & 17) == 16 && composer2.A()) {
                    composer2.Q();
                } else {
                    If alignment2 = kC.q;
                    xm columnPolicy2 = vm.a(Fc.c, alignment2, composer2, 48);
                    int compositeKey2 = composer2.P;
                    ae0 localMap2 = composer2.m();
                    J40 materialized2 = Jj0.A(composer2, modifierCompanion);
                    Uo.G.getClass();
                    tp emptyContext2 = To.b;
                    composer2.Z();
                    if (composer2.O) {
                        composer2.l(emptyContext2);
                    } else {
                        composer2.aj();
                    }
                    QR.M(composer2, To.e, columnPolicy2);
                    QR.M(composer2, To.d, localMap2);
                    B6 emptyKeyProvider3 = To.f;
                    if (composer2.O || !FR.i(composer2.K(), compositeKey2)) {
                        StringHelper.writeIntAndPair(compositeKey2, composer2, compositeKey2, emptyKeyProvider3);
                    }
                    QR.M(composer2, To.c, materialized2);
                    // A spacer of 30, then the crown image at 80, then a 16 spacer before the
                    // title.
                    JS.q(composer2, androidx.compose.foundation.layout.c.d(modifierCompanion, 30));
                    f00.d(XS.F(R.drawable.svip_crown2, composer2, 0), null, androidx.compose.foundation.layout.c.j(modifierCompanion, 80), null, null, 0.0f, null, composer2, 432, 120);
                    float gap = 16;
                    JS.q(composer2, androidx.compose.foundation.layout.c.d(modifierCompanion, gap));
                    String str = (String) dataValue;
                    // A non-null data string is shown as given. Otherwise the title is built from
                    // days and two fixed Chinese fragments saying that many days of free SVIP were
                    // received.
                    String concatIntWithText = str == null ? HashUtils.concatIntWithText(i, "已获得免费 ", " 天 SVIP") : str;
                    composer2.V(-1746271574);
                    // The highlighted title is rebuilt only when days, the raw string or the
                    // resulting text changed, or when K returns the empty marker. Otherwise the
                    // value stored by ag is reused.
                    boolean changed = composer2.e(i) | composer2.g(str) | composer2.g(concatIntWithText);
                    Object cached = composer2.K();
                    xc empty = Wo.a;
                    if (changed || cached == empty) {
                        StringBuilder sb = new StringBuilder(16);
                        new ArrayList<>();
                        ArrayList ranges = new ArrayList<>();
                        new ArrayList<>();
                        // Both searches start at 0 and a negative result adds no span. For a text
                        // such as "got 7 days SVIP" with days 7, SVIP at 11 gives span 11..15 and
                        // "7" at 4 gives 4..5. A custom title with those digits earlier would have
                        // that earlier spot highlighted.
                        int svipIndex = rw0.az(concatIntWithText, "SVIP", 0, false, 6);
                        int daysIndex = rw0.az(concatIntWithText, String.valueOf(i), 0, false, 6);
                        sb.append(concatIntWithText);
                        if (svipIndex >= 0) {
                            // Both spans use the same style coloured AppColors.accent; the SVIP
                            // span is always four characters long.
                            ranges.add(new ca(new Yu0(AppColors.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), svipIndex, svipIndex + 4, 8));
                        }
                        if (daysIndex >= 0) {
                            ranges.add(new ca(new Yu0(AppColors.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), daysIndex, String.valueOf(i).length() + daysIndex, 8));
                        }
                        String text = sb.toString();
                        ArrayList clampedRanges = new ArrayList<>(ranges.size());
                        int size = ranges.size();
                        int index = 0;
                        while (index < size) {
                            // Each span is passed through ca.a with the built text's length before
                            // going into the fa value.
                            clampedRanges.add(((ca) ranges.get(index)).a(sb.length()));
                            index++;
                        }
                        fa highlightedText = new fa(text, clampedRanges);
                        composer2.ag(highlightedText);
                        cached = highlightedText;
                    }
                    fa highlightedText2 = (fa) cached;
                    composer2.p(false);
                    long sp = GS.L(20);
                    wK fontWeight = wK.i;
                    long titleColor = gm.d;
                    uz0 textConverter2 = new uz0(3);
                    UA0.c(highlightedText2, null, titleColor, sp, fontWeight, 0L, textConverter2, 0L, 0, false, 0, 0, null, null, null, composer2, 200064, 0, 261586);
                    JS.q(composer2, androidx.compose.foundation.layout.c.d(modifierCompanion, gap));
                    Date date = (Date) contextValue;
                    String format;
                    // A non-null date is formatted as year-month-day hour:minute:second in the
                    // default locale and time zone. A null date or a null result falls back to
                    // days plus the Chinese for "days later", so 30 gives "30天后".
                    formatted:
                    {
                        if (date != null) {
                            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                            dateFormat.setTimeZone(TimeZone.getDefault());
                            format = dateFormat.format(date);
                            if (format != null) {
                                break formatted;
                            }
                        }
                        format = i + "天后";
                    }
                    String str2 = (String) expiryValue;
                    // A non-null expiry string replaces the whole detail text. Otherwise it joins
                    // the Chinese "valid until" prefix, the formatted date and a greeting line.
                    String concat3 = str2 == null ? StringHelper.concat3("有效期至 ", format, "\n🎉 欢迎使用，祝您牌如云锦，手气长虹！") : str2;
                    composer2.V(-1746271574);
                    // The cache check covers the final text, the date part and the raw expiry
                    // string, the inputs of the highlighted build.
                    boolean changed2 = composer2.g(concat3) | composer2.g(format) | composer2.g(str2);
                    Object cached2 = composer2.K();
                    if (changed2 || cached2 == empty) {
                        StringBuilder sb3 = new StringBuilder(16);
                        new ArrayList<>();
                        ArrayList ranges2 = new ArrayList<>();
                        new ArrayList<>();
                        sb3.append(concat3);
                        // Only the date part is highlighted, and only if it occurs in the text; a
                        // custom expiry string without that date gets no span.
                        int dateIndex = rw0.az(concat3, format, 0, false, 6);
                        if (dateIndex >= 0) {
                            ranges2.add(new ca(new Yu0(AppColors.accent, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), dateIndex, format.length() + dateIndex, 8));
                        }
                        String text2 = sb3.toString();
                        ArrayList clampedRanges2 = new ArrayList<>(ranges2.size());
                        int size2 = ranges2.size();
                        int index2 = 0;
                        while (index2 < size2) {
                            clampedRanges2.add(((ca) ranges2.get(index2)).a(sb3.length()));
                            index2++;
                        }
                        fa highlightedText3 = new fa(text2, clampedRanges2);
                        composer2.ag(highlightedText3);
                        cached2 = highlightedText3;
                    }
                    fa highlightedText4 = (fa) cached2;
                    composer2.p(false);
                    long sp2 = GS.L(14);
                    long detailColor = AppColors.muted;
                    long sp3 = GS.L(22);
                    uz0 textConverter3 = new uz0(3);
                    // The detail text uses AppColors.muted, with GS.L(14) and GS.L(22) in two
                    // separate argument slots.
                    UA0.c(highlightedText4, null, detailColor, sp2, null, 0L, textConverter3, sp3, 0, false, 0, 0, null, null, null, composer2, 3456, 6, 260594);
                    float margin = 20;
                    JS.q(composer2, androidx.compose.foundation.layout.c.d(modifierCompanion, margin));
                    // Button modifier: 20 through b.m, full width, then 44 through c.d, between
                    // the two 20 spacers.
                    J40 buttonModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.b.m(modifierCompanion, margin, 0.0f, 2), 1.0f), 44);
                    bc0 contentPadding = yh.a;
                    vh colors = yh.a(AppColors.accent, gm.b, 0L, 0L, composer2, 12);
                    Zm0 shape = an0.a(12);
                    vn composableLambda = ButtonContent.instance;
                    // The button runs onClick; its label comes from ButtonContent.instance and its
                    // shape from an0.a(12).
                    FR.b(this.onClick, buttonModifier, false, shape, colors, null, null, null, null, composableLambda, composer2, 805306416, 484);
                    JS.q(composer2, androidx.compose.foundation.layout.c.d(modifierCompanion, margin));
                    // Closes the column opened at the start of this branch.
                    composer2.p(true);
                }
                return unit;
        }
    }
}
