package unnamed;

import android.os.Build;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;
import com.velvitix.pokerrecorder.ui.auth.VerificationCodeActivity;

/**
 * A two-argument composable body whose caseIndex picks both the content and the type target must
 * have: 0 AboutMenuItem, 1 NavigationBarDebugProbePlan, 2 PhoneInputActivity, 3 Integer, and any
 * other value VerificationCodeActivity.
 */
public final class AuthInfoContent implements JL {

    public AuthInfoContent(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        switch (this.caseIndex) {
        case 0: {
            // Menu row: icon and title on the left, arrow on the right.
            ep composer = (ep)param1;

            // The body is bypassed only when the argument masked with 3 equals 2 and composer.A()
            // is true. For example, 2 or 6 gives 2 and may be bypassed, while 3 gives 3 and always
            // draws.
            if ((((Number)param2).intValue() & 3) == 2 && composer.A()) {
               composer.Q();
            } else {
               G40 modifier = G40.b;
               // The row fills the width with a height of 56.
               J40 rowModifier = androidx.compose.foundation.layout.b.m(androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier,
                       1.0F), 56), 16, 0.0F, 2);
               Jf vertical = kC.n;
               mn0 rowPolicy = ln0.a(Fc.g, vertical, composer, 54);
               int keyHash = composer.P;
               ae0 localMap = composer.m();
               J40 materialized = Jj0.A(composer, rowModifier);
               Uo.G.getClass();
               tp constructor = To.b;
               composer.Z();

               if (composer.O) {
                  composer.l(constructor);
               } else {
                  composer.aj();
               }

               B6 setPolicy = To.e;
               QR.M(composer, setPolicy, rowPolicy);
               B6 setLocalMap = To.d;
               QR.M(composer, setLocalMap, localMap);
               B6 setKeyHash = To.f;
               if (composer.O || !FR.i(composer.K(), keyHash)) {
                  StringUtils.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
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
               int innerKeyHash = composer.P;
               ae0 innerLocalMap = composer.m();
               J40 innerMaterialized = Jj0.A(composer, weight);
               composer.Z();

               if (composer.O) {
                  composer.l(constructor);
               } else {
                  composer.aj();
               }

               QR.M(composer, setPolicy, innerPolicy);
               QR.M(composer, setLocalMap, innerLocalMap);
               if (composer.O || !FR.i(composer.K(), innerKeyHash)) {
                  StringUtils.writeIntAndPair(innerKeyHash, composer, innerKeyHash, setKeyHash);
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
               composer.p(true);
               UO.a(NR.D(), null, androidx.compose.foundation.layout.c.j(modifier, iconSize), tint, composer, 3504, 0);
               composer.p(true);
            }

            return cF0.a;
         }

        case 1: {
            // Device and build information.
            ep composer = (ep)param1;

            if ((((Number)param2).intValue() & 3) == 2 && composer.A()) {
               composer.Q();
            } else {
               Dc spacing = Fc.g(4);
               G40 modifier = G40.b;
               xm measurePolicy = vm.a(spacing, kC.p, composer, 6);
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
               // Build fields are read on every pass through this branch, not cached.
               UA0.b(StringUtils.concat("手机品牌: ", Build.BRAND), null, 0L, 0L, null, null, 0L, null, 0L,
                       0, false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b(StringUtils.concat("供应商: ", Build.MANUFACTURER), null, 0L, 0L, null, null, 0L, null, 0L,
                       0, false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b(StringUtils.concat("设备型号: ", Build.MODEL), null, 0L, 0L, null, null, 0L, null, 0L,
                       0, false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b("系统名称: Android", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
               UA0.b(StringUtils.concat("系统版本: ", Build.VERSION.RELEASE), null, 0L, 0L, null, null, 0L,
                       null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b(HttpStatusFormatter.concat(Build.VERSION.SDK_INT, "Android SDK: "), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                       false, 0, 0, null, composer, 0, 0, 131070);
               UA0.b("Build Version: 13828", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                       0, 0, 131070);
               composer.V(-230905009);
               ((NavigationBarDebugProbePlan)this.target).getClass();
               UA0.b("TFLite 检测: 已从导航栏调试入口移除",
                       null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070);
               composer.p(false);
               composer.p(true);
            }

            return cF0.a;
         }

        case 2: {
            ep composer = (ep)param1;
            if ((((Number)param2).intValue() & 3) == 2 && composer.A()) {
               composer.Q();
            } else {
               PhoneInputActivity activity = (PhoneInputActivity)this.target;
               // Phone, loading and level are read from the activity's state holders on every
               // pass, so a change to any of them redraws this dialog.
               String currentPhone = (String)((uu0)activity.phoneState).getValue();
               boolean currentLoading = (Boolean)((uu0)activity.loadingState).getValue();
               composer.V(5004770);
               boolean changed = composer.i(activity);
               Object callback = composer.K();

               // Remembered callback, recreated when the activity changes.
               if (changed || callback == Wo.a) {
                  callback = new PhoneInputCallback(activity, 1);
                  composer.ag(callback);
               }

               FL onSubmit = (FL)callback;
               composer.p(false);
               // The remembered callback is read before p(false), so it belongs to the group
               // opened by V(5004770).
               Coroutines.renderDialog(currentPhone, currentLoading, onSubmit, (ToastLevel)((uu0)activity.levelState).getValue(), 0L, kC.e, null, null, false, null,
                       composer, 196608, 976);
            }

            return cF0.a;
        }

        case 3: {
            // Remaining days label.
            ep composer = (ep)param1;

            if ((((Number)param2).intValue() & 3) == 2 && composer.A()) {
               composer.Q();
            } else {
               Jf vertical = kC.n;
               Dc spacing = Fc.g(8);
               G40 modifier = G40.b;
               mn0 rowPolicy = ln0.a(spacing, vertical, composer, 54);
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

               QR.M(composer, To.e, rowPolicy);
               QR.M(composer, To.d, localMap);
               B6 setKeyHash = To.f;
               if (composer.O || !FR.i(composer.K(), keyHash)) {
                  StringUtils.writeIntAndPair(keyHash, composer, keyHash, setKeyHash);
               }

               QR.M(composer, To.c, materialized);
               // The target must be an Integer. For example, 7 gives "剩余7天", and a null target
               // prints "null" in its place.
               UA0.b("剩余" + (Integer)this.target + "天", null, AppColors.accent, GS.L(16), null, null, 0L,
                       null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
               composer.p(true);
            }

            return cF0.a;
         }

        default: {
            ep composer = (ep)param1;

            if ((((Number)param2).intValue() & 3) == 2 && composer.A()) {
               composer.Q();
            } else {
               // Here the toast visibility fills the same dialog slot that case 2 fills with its
               // loading flag.
               VerificationCodeActivity activity = (VerificationCodeActivity)this.target;
               String phone = (String)((uu0)activity.phoneText).getValue();
               boolean toastVisible = (Boolean)((uu0)activity.isToastVisible).getValue();
               composer.V(5004770);
               boolean changed = composer.i(activity);

               Object callback = composer.K();
               if (changed || callback == Wo.a) {
                  callback = new TaskDispatcher(5, activity);
                  composer.ag(callback);
               }

               FL onSubmit = (FL)callback;
               composer.p(false);
               Coroutines.renderDialog(phone, toastVisible, onSubmit, (ToastLevel)((uu0)activity.toastLevel).getValue(), 0L, kC.e, null, null, false, null,
                       composer, 196608, 976);
            }

            return cF0.a;
         }
      }
   }

   public final Object target;
   public final int caseIndex;
}
