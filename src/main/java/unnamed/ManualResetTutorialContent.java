package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.FillElement;

import com.velvitix.pokerrecorder.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Draws a tutorial card: a title, an image imageHeight tall, a full-width confirm button and a
 * corner action. The composer comes in the second argument and the change flags in the third.
 */
public final class ManualResetTutorialContent implements Function3 {
    public final float imageHeight;
    public final Function0 onConfirm;

    public ManualResetTutorialContent(Function0 onConfirm, float imageHeight) {
        this.onConfirm = onConfirm;
        this.imageHeight = imageHeight;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ep composer = (ep) obj2;
        int intValue = ((Number) obj3).intValue();
        // Skip recomposition when nothing changed
        if ((intValue & 17) == 16) {
            if (composer.A()) {
                composer.Q();
                return cF0.a;
            }
        }
        G40 modifier = G40.b;
        FillElement fillMaxSize = Sizes.FillWholeMaxWidth;
        // Box filling the card
        O20 boxPolicy = zg.d(kC.d, false);
        int boxKeyHash = composer.P;
        ae0 boxLocals = composer.m();
        J40 boxModifier = Jj0.A(composer, fillMaxSize);
        Uo.G.getClass();
        tp nodeFactory = To.b;
        composer.Z();
        // When composer.O is set, a new node is built from nodeFactory. Otherwise aj() is called
        // and the current node is kept.
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.aj();
        }
        B6 setMeasurePolicy = To.e;
        ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
        B6 setLocals = To.d;
        ResultUtils.set(composer, setLocals, boxLocals);
        B6 setKeyHash = To.f;
        // The key hash is written only when inserting or when the stored value differs, which
        // avoids a redundant write on every recomposition.
        if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(boxKeyHash))) {
            nm.u(boxKeyHash, composer, boxKeyHash, setKeyHash);
        }
        B6 setModifier = To.c;
        ResultUtils.set(composer, setModifier, boxModifier);
        androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
        // Column holding the title, the image and the confirm button
        If arrangement = kC.q;
        xm columnPolicy = vm.a(Fc.c, arrangement, composer, 48);
        int columnKeyHash = composer.P;
        ae0 columnLocals = composer.m();
        J40 columnModifier = Jj0.A(composer, fillMaxSize);
        composer.Z();
        if (composer.O) {
            composer.l(nodeFactory);
        } else {
            composer.aj();
        }
        ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
        ResultUtils.set(composer, setLocals, columnLocals);
        if (composer.O || !Intrinsics.areEqual(composer.K(), Integer.valueOf(columnKeyHash))) {
            nm.u(columnKeyHash, composer, columnKeyHash, setKeyHash);
        }
        ResultUtils.set(composer, setModifier, columnModifier);
        // The same 16 is used for every spacer height and for the image's horizontal padding.
        float f = (float) 16;
        JS.q(composer, Sizes.height(modifier, f));
        long fontSize = TextUnitKt.getSp(18);
        wK textAlignment = wK.g;
        TextFactory.text("手动重置记牌·教学", null, gm.d, fontSize, textAlignment, null, 0L, TextFactory.align(3), 0L, 0, false, 0, 0, null, composer, 200070, 0, 130514);
        JS.q(composer, Sizes.height(modifier, f));
        f00.d(XS.F(R.drawable.manual_reset, composer, 0), "手动重置教学图片", Paddings.padding(Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0f), this.imageHeight), f, 0.0f, 2), null, null, 0.0f, null, composer, 48, 120);
        JS.q(composer, Sizes.height(modifier, f));
        // Full width, 44 tall, with 20 of horizontal padding, so the button is inset slightly more
        // than the image.
        J40 buttonModifier = Paddings.padding(Sizes.height(SizeKt.fillMaxWidth(modifier, 1.0f), (float) 44), 20, 0.0f, 2);
        bc0 defaultPadding = yh.a;
        long containerColor = im.f;
        vh buttonColors = ButtonBridge.buttonColors(containerColor, 0L, 0L, 0L, composer, 0, 14);
        Zm0 shape = Colors.roundedCorner(12);
        vn buttonContent = ComposableSingletons.a;
        Function0 onConfirm = this.onConfirm;
        FR.b(onConfirm, buttonModifier, false, shape, buttonColors, null, null, null, null, buttonContent, composer, 805306416, 484);
        JS.q(composer, Sizes.height(modifier, f));
        // Ends the column, so the corner action below is placed in the box scope, not in the
        // column.
        composer.p(true);
        // Secondary action placed in the corner of the box
        ER.e(onConfirm, Paddings.padding(boxScope.a(modifier, kC.f), 8), false, null, ComposableSingletons.b, composer, 196608, 28);
        composer.p(true);
        return cF0.a;
    }
}
