package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.os.Build;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;

/**
 * A two-argument composable body whose caseIndex picks both the content and the type target must
 * have: 0 AboutMenuItem, 1 NavigationBarDebugProbePlan, 2 PhoneInputActivity, 3 Integer, and any
 * other value VerificationCodeActivity.
 */
public final class AuthInfoContent implements Function2 {

    public AuthInfoContent(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.caseIndex) {
        case 0: {
            // Menu row: icon and title on the left, arrow on the right.
            Composer composer = (Composer)param1;

            // The body is bypassed only when the argument masked with 3 equals 2 and composer.getSkipping()
            // is true. For example, 2 or 6 gives 2 and may be bypassed, while 3 gives 3 and always
            // draws.
            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               G40 modifier = Modifier.Companion;
               // The row fills the width with a height of 56.
               Modifier rowModifier = androidx.compose.foundation.layout.b.m(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier,
                       1.0F), 56), 16, 0.0F, 2);
               Jf vertical = kC.n;
               mn0 rowPolicy = ln0.a(Fc.g, vertical, composer, 54);
               int keyHash = composer.getCompoundKeyHash();
               ae0 localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = Jj0.A(composer, rowModifier);
               Uo.G.getClass();
               tp constructor = To.b;
               composer.startReusableNode();

               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               B6 setPolicy = To.e;
               QR.M(composer, setPolicy, rowPolicy);
               B6 setLocalMap = To.d;
               QR.M(composer, setLocalMap, localMap);
               B6 setKeyHash = To.f;
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  StringsKt.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               B6 setModifier = To.c;
               QR.M(composer, setModifier, materialized);
               if (!(1.0F > 0.0)) {
                  sQ.a("invalid weight; must be greater than zero");
               }

               // The inner row takes weight 1, so it absorbs all space left after the trailing
               // icon, which stays at the end however long the title is.
               LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
               mn0 innerPolicy = ln0.a(Fc.a, vertical, composer, 48);
               int innerKeyHash = composer.getCompoundKeyHash();
               ae0 innerLocalMap = composer.getCurrentCompositionLocalMap();
               Modifier innerMaterialized = Jj0.A(composer, weight);
               composer.startReusableNode();

               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               QR.M(composer, setPolicy, innerPolicy);
               QR.M(composer, setLocalMap, innerLocalMap);
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), innerKeyHash)) {
                  StringsKt.writeIntAndPair(innerKeyHash, composer, innerKeyHash, setKeyHash);
               }

               QR.M(composer, setModifier, innerMaterialized);
               AboutMenuItem menuItem = (AboutMenuItem)this.target;
               xP icon = menuItem.icon;
               long tint = AppColors.accent;
               // Both the leading and trailing icons use this size and the accent tint.
               float iconSize = 20;
               UO.a(icon, null, androidx.compose.foundation.layout.c.j(modifier, iconSize), tint, composer, 3504, 0);
               JS.q(composer, androidx.compose.foundation.layout.c.n(modifier, 12));
               long fontSize = GS.L(16);
               long titleColor = AppColors.primaryText;
               UA0.b(menuItem.title, null, titleColor, fontSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
               // This closes the inner weighted row. The p(true) after the trailing icon closes
               // the outer row.
               composer.endNode();
               UO.a(NR.D(), null, androidx.compose.foundation.layout.c.j(modifier, iconSize), tint, composer, 3504, 0);
               composer.endNode();
            }

            return Unit.INSTANCE;
         }

        case 1: {
            // Device and build information.
            Composer composer = (Composer)param1;

            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Dc spacing = Fc.g(4);
               G40 modifier = Modifier.Companion;
               xm measurePolicy = vm.a(spacing, kC.p, composer, 6);
               int keyHash = composer.getCompoundKeyHash();
               ae0 localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = Jj0.A(composer, modifier);
               Uo.G.getClass();
               tp constructor = To.b;
               composer.startReusableNode();

               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               QR.M(composer, To.e, measurePolicy);
               QR.M(composer, To.d, localMap);
               B6 setKeyHash = To.f;
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  StringsKt.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               QR.M(composer, To.c, materialized);
               // Build fields are read on every pass through this branch, not cached.
               UA0.b(StringsKt.concat("手机品牌: ", Build.BRAND), null, 0L, 0L, null, null, 0L, null, 0L,
                       0, false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b(StringsKt.concat("供应商: ", Build.MANUFACTURER), null, 0L, 0L, null, null, 0L, null, 0L,
                       0, false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b(StringsKt.concat("设备型号: ", Build.MODEL), null, 0L, 0L, null, null, 0L, null, 0L,
                       0, false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b("系统名称: Android", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
               UA0.b(StringsKt.concat("系统版本: ", Build.VERSION.RELEASE), null, 0L, 0L, null, null, 0L,
                       null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b(HttpStatusFormatter.concat(Build.VERSION.SDK_INT, "Android SDK: "), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                       false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b("Build Version: 13828", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                       0, 0, 131070);
               composer.startReplaceGroup(-230905009);
               ((NavigationBarDebugProbePlan)this.target).getClass();
               UA0.b("TFLite 检测: 已从导航栏调试入口移除",
                       null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
               composer.endReplaceGroup();
               composer.endNode();
            }

            return Unit.INSTANCE;
         }

        case 2: {
            Composer composer = (Composer)param1;
            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               PhoneInputActivity activity = (PhoneInputActivity)this.target;
               // Phone, loading and level are read from the activity's state holders on every
               // pass, so a change to any of them redraws this dialog.
               String currentPhone = (String)((uu0)activity.phoneState).getValue();
               boolean currentLoading = (Boolean)((uu0)activity.loadingState).getValue();
               composer.startReplaceGroup(5004770);
               boolean changed = composer.changedInstance(activity);
               Object callback = composer.rememberedValue();

               // Remembered callback, recreated when the activity changes.
               if (changed || callback == Composer.Companion.getEmpty()) {
                  callback = new PhoneInputCallback(activity, 1);
                  composer.updateRememberedValue(callback);
               }

               Function0 onSubmit = (Function0)callback;
               composer.endReplaceGroup();
               // The remembered callback is read before p(false), so it belongs to the group
               // opened by V(5004770).
               Coroutines.renderDialog(currentPhone, currentLoading, onSubmit, (ToastLevel)((uu0)activity.levelState).getValue(), 0L, kC.e, null, null, false, null,
                       composer, 196608, 976);
            }

            return Unit.INSTANCE;
        }

        case 3: {
            // Remaining days label.
            Composer composer = (Composer)param1;

            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               Jf vertical = kC.n;
               Dc spacing = Fc.g(8);
               G40 modifier = Modifier.Companion;
               mn0 rowPolicy = ln0.a(spacing, vertical, composer, 54);
               int keyHash = composer.getCompoundKeyHash();
               ae0 localMap = composer.getCurrentCompositionLocalMap();
               Modifier materialized = Jj0.A(composer, modifier);
               Uo.G.getClass();
               tp constructor = To.b;
               composer.startReusableNode();

               if (composer.getInserting()) {
                  composer.createNode(constructor);
               } else {
                  composer.useNode();
               }

               QR.M(composer, To.e, rowPolicy);
               QR.M(composer, To.d, localMap);
               B6 setKeyHash = To.f;
               if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  StringsKt.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               QR.M(composer, To.c, materialized);
               // The target must be an Integer. For example, 7 gives "剩余7天", and a null target
               // prints "null" in its place.
               UA0.b("剩余" + (Integer)this.target + "天", null, AppColors.accent, GS.L(16), null, null, 0L,
                       null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
               composer.endNode();
            }

            return Unit.INSTANCE;
         }

        default: {
            Composer composer = (Composer)param1;

            if ((((Number)param2).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // Here the toast visibility fills the same dialog slot that case 2 fills with its
               // loading flag.
               VerificationCodeActivity activity = (VerificationCodeActivity)this.target;
               String phone = (String)((uu0)activity.phoneText).getValue();
               boolean toastVisible = (Boolean)((uu0)activity.isToastVisible).getValue();
               composer.startReplaceGroup(5004770);
               boolean changed = composer.changedInstance(activity);

               Object callback = composer.rememberedValue();
               if (changed || callback == Composer.Companion.getEmpty()) {
                  callback = new TaskDispatcher(5, activity);
                  composer.updateRememberedValue(callback);
               }

               Function0 onSubmit = (Function0)callback;
               composer.endReplaceGroup();
               Coroutines.renderDialog(phone, toastVisible, onSubmit, (ToastLevel)((uu0)activity.toastLevel).getValue(), 0L, kC.e, null, null, false, null,
                       composer, 196608, 976);
            }

            return Unit.INSTANCE;
         }
      }
   }

   public final Object target;
   public final int caseIndex;
}
