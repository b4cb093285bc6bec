/*
 * Parameterless callback for PhoneInputActivity whose action depends on mode. Mode 0 ticks the
 * agreement checkbox, refreshes its tint and the send button, then disables the send button, shows
 * the sending text and starts a coroutine with the trimmed phone number. Any other mode sets
 * loadingState to false. Both branches return Unit.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhoneInputCallback implements Function0<Object> {
    public final int mode;
    public final PhoneInputActivity activity;

    public PhoneInputCallback(PhoneInputActivity phoneInputActivity, int i) {
        this.mode = i;
        this.activity = phoneInputActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Each view field is checked before it is used; a null one throws Kotlin's
                // uninitialized-property exception naming that field, and the remaining steps do
                // not run.
                CompoundButton compoundButton = this.activity.agreementCheckBox;
                if (compoundButton != null) {
                    compoundButton.setChecked(true);
                    this.activity.updateAgreementTint(true);
                    this.activity.updateSendButton();
                    EditText editText = this.activity.phoneEditText;
                    if (editText != null) {
                        // Leading and trailing whitespace is removed before the number is handed
                        // on.
                        String phone = StringsKt.trim((CharSequence) editText.getText().toString()).toString();
                        View view = this.activity.sendCodeButton;
                        if (view != null) {
                            // The button is disabled and relabeled before the coroutine starts, so
                            // it is already in that state when the send work begins.
                            view.setEnabled(false);
                            TextView textView = this.activity.sendCodeButton;
                            if (textView != null) {
                                textView.setText(this.activity.getString(R.string.sending));
                                // Launched in the activity's lifecycle scope, so the coroutine is
                                // cancelled when that lifecycle is destroyed.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendCodeLambda(this.activity, phone, null));
                                return Unit.INSTANCE;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("sendCodeButton");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("sendCodeButton");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("phoneEditText");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("agreementCheckBox");
                throw null;
            default:
                // Reached by any mode other than 0, for example 1.
                this.activity.loadingState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
