package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;

public final class NumberBadgeContent implements Function2 {
    public final int number;

    public NumberBadgeContent(int number) {
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ep composer = (ep) composerArg;
        // Compose the content unless the group can be skipped.
        if ((((Number) changedArg).intValue() & 3) != 2 || !composer.A()) {
            G40 modifierCompanion = G40.b;
            Kf alignment = kC.h;
            O20 measurePolicy = zg.d(alignment, false);
            int compositeKeyHash = composer.P;
            ae0 localMap = composer.m();
            J40 modifier = Jj0.A(composer, modifierCompanion);
            Uo.G.getClass();
            tp factory = To.b;
            composer.Z();
            // A new node is created only while inserting; otherwise the existing node is reused.
            if (composer.O) {
                composer.l(factory);
            } else {
                composer.aj();
            }
            ResultUtils.set(composer, To.e, measurePolicy);
            ResultUtils.set(composer, To.d, localMap);
            B6 setCompositeKeyHash = To.f;
            boolean inserting = composer.O;
            int i = this.number;
            // The key hash is written only when inserting or when the stored value differs, so
            // unchanged recompositions skip the write.
            if (inserting || !Intrinsics.areEqual(composer.K(), compositeKeyHash)) {
                StringHelper.writeIntAndPair(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            ResultUtils.set(composer, To.c, modifier);
            TextFactory.text(String.valueOf(i), null, gm.d, TextUnitKt.getSp(22), FontWeight.g, null, 0L, TextFactory.align(3), 0L, 0, false, 0, 0, null, composer, 200064, 0, 130514);
            composer.p(true);
        } else {
            // This path is taken only when the changed flags equal 2 and the composer allows
            // skipping.
            composer.Q();
        }
        return Unit.INSTANCE;
    }
}
