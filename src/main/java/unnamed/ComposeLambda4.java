/*
 * Renders one of five composable bodies, chosen by kind, as a Compose content lambda that receives
 * a Composer and a changed-flags int. Kind 0 draws a tagged text button and kind 3 draws a plain
 * text button. Kinds 1 and 2 draw a 40-size icon button only while the TextFieldValue in state has
 * text. Any other kind shows a text label picked from a ConnectionState ordinal. Every branch
 * first checks whether the composer may skip. Each click handler is remembered once and built over
 * the shared state.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.NoWhenBranchMatchedException;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.platform.TestTagKt;

public final class ComposeLambda4 implements Function2 {
   /**
    * Selects the branch: 0 through 3 have their own bodies, and every other value falls through to
    * the status label below the switch.
    */
   public final int kind;
   /**
    * What this must hold depends on kind: a TextFieldValue for kinds 1 and 2, and a
    * ConnectionState for the default branch. A value of another type throws ClassCastException at
    * its cast.
    */
   public final MutableState state;
   public ComposeLambda4(int kind, MutableState state) {
      this.kind = kind;
      this.state = state;
   }
   @Override
   public final Object invoke(Object obj, Object obj2) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer) obj;
            // Skips the body only when the low two bits of the flags equal 2 and the composer
            // reports skipping. For example, 6 & 3 = 2 can skip, while 7 & 3 = 3 always
            // recomposes.
            if ((((Number) obj2).intValue() & 3) == 2) {
               if (composer.getSkipping()) {
                  composer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }
            Modifier m = TestTagKt.testTag(Modifier.Companion, "floating_window_editor_dialog_cancel");
            // The replace group with this fixed key brackets the remember call, so the remembered
            // slot sits at a stable position.
            composer.startReplaceGroup(5004770);
            Object remembered = composer.rememberedValue();
            // The handler is created only on the first composition and reused afterwards. Its
            // identity stays stable, and it keeps the state it captured then.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new StateSetter(24, state);
               composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The two trailing ints are the Compose changed and default masks for this call.
            // Changing which arguments are passed means updating them together.
            ButtonKt.TextButton(onClick, m, false, null, null, null, null, null, null, DialogStyles.b, composer, 805306422, 508);
            return Unit.INSTANCE;
         }
         case 1: {
            Composer composer = (Composer) obj;
            if ((((Number) obj2).intValue() & 3) == 2) {
               if (composer.getSkipping()) {
                  composer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }
            MutableState stateValue = state;
            // With empty text the branch emits nothing, so the icon button exists only for
            // non-empty input.
            if (((androidx.compose.ui.text.input.TextFieldValue) stateValue.getValue()).getText().length() <= 0) {
               return Unit.INSTANCE;
            }
            composer.startReplaceGroup(5004770);
            int kind = 26;
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new StateSetter(kind, stateValue);
               composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            androidx.compose.material3.IconButtonKt.IconButton(onClick, Sizes.size(Modifier.Companion, 40), false, null, null, DialogStyles.g, composer, 196662, 28);
            return Unit.INSTANCE;
         }
         case 2: {
            Composer composer = (Composer) obj;
            if ((((Number) obj2).intValue() & 3) == 2) {
               if (composer.getSkipping()) {
                  composer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }
            MutableState stateValue = state;
            // This is the same non-empty rule as kind 1, applied by wrapping the button instead of
            // returning early.
            if (((androidx.compose.ui.text.input.TextFieldValue) stateValue.getValue()).getText().length() > 0) {
               composer.startReplaceGroup(5004770);
               Object remembered = composer.rememberedValue();
               if (remembered == Composer.Companion.getEmpty()) {
                   remembered = new StateSetter(28, stateValue);
                  composer.updateRememberedValue(remembered);
               }
               Function0 onClick = (Function0) remembered;
               composer.endReplaceGroup();
               androidx.compose.material3.IconButtonKt.IconButton(onClick, Sizes.size(Modifier.Companion, 40), false, null, null, DialogStyles.c, composer, 196662, 28);
            }
            return Unit.INSTANCE;
         }
         case 3: {
            Composer composer = (Composer) obj;
            if ((((Number) obj2).intValue() & 3) == 2) {
               if (composer.getSkipping()) {
                  composer.skipToGroupEnd();
                  return Unit.INSTANCE;
               }
            }
            composer.startReplaceGroup(5004770);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
               int kind = 5;
                remembered = new StateSetterAction(kind, state);
               composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            ButtonKt.TextButton(onClick, null, false, null, null, null, null, null, null, ButtonStyles.a, composer, 805306374, 510);
            return Unit.INSTANCE;
         }
         default: break;
      }
      // Reached for any kind outside 0–3.
      Composer composer = (Composer) obj;
      if ((((Number) obj2).intValue() & 3) == 2) {
         if (composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
         }
      }
            String label;
            // Ordinal 0 shows "not enabled", 1 shows "connecting" and 2 shows "enabled". A higher
            // ordinal throws NoWhenBranchMatchedException.
            switch (((ConnectionState) state.getValue()).ordinal()) {
                case 0 -> label = "未开启";
                case 1 -> label = "连接中";
                case 2 -> label = "已开启";
                default -> throw new NoWhenBranchMatchedException();
            }

            TextFactory.b(label, null, AppColors.i, TextUnits.L(16), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
            return Unit.INSTANCE;
   }
}
