/*
 * Handles clicks on a phone-login screen, and the mode given at construction picks the action.
 * Mode 0 cancels the login. Mode 1 clears the phone field, hides the clear button and refreshes
 * the send button. Any other mode tries to send a verification code. Sending first needs the
 * agreement checkbox checked; otherwise a dialog shows the agreement prompt, and agreeing runs a
 * PhoneInputCallback. Next, the trimmed number must match the activity's phonePattern. On success
 * the send button is disabled and relabeled, and a coroutine on the activity's lifecycle scope
 * sends the code.
 */
package unnamed;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;

import android.app.AlertDialog;
import android.text.method.LinkMovementMethod;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PhoneAuthClickListener implements View.OnClickListener {

  /**
   * 0 cancels, 1 clears the field, and any other value sends a code.
   */
  public final int mode;
  public final PhoneInputActivity activity;

  public PhoneAuthClickListener(PhoneInputActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    PhoneInputActivity activity = this.activity;
    switch (this.mode) {
      case 0:
        activity.cancelPhoneLogin();
        return;
      case 1:
        EditText editText = activity.phoneEditText;
        if (editText == null) {
          // throwUninitializedPropertyAccessException always throws, so the throw null after it is
          // never reached.
          Intrinsics.throwUninitializedPropertyAccessException("phoneEditText");
          throw null;
        }
        editText.getText().clear();
        View clearView = activity.clearButton;
        if (clearView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("clearButton");
          throw null;
        }
        // 8 is View.GONE, so the button also stops taking up layout space.
        clearView.setVisibility(8);
        activity.updateSendButton();
        return;
      default:
        Analytics.trackEvent("Auth_GetVerificationCode_Click", null);
        EditText phoneText = activity.phoneEditText;
        if (phoneText == null) {
          Intrinsics.throwUninitializedPropertyAccessException("phoneEditText");
          throw null;
        }
        CharSequence text = phoneText.getText();
        // Only surrounding whitespace is trimmed; spaces inside the number stay and must satisfy
        // the pattern.
        String phone = StringsKt.trim((CharSequence) text.toString()).toString();
        CompoundButton checkBox = activity.agreementCheckBox;
        if (checkBox == null) {
          Intrinsics.throwUninitializedPropertyAccessException("agreementCheckBox");
          throw null;
        }
        if (!checkBox.isChecked()) {
          Analytics.trackEvent("Auth_Agreement_NotChecked", null);
          SpannableString spannableString = new SpannableString("请先阅读并同意《隐私政策》和《用户协议》");
          int privacyIndex = "请先阅读并同意《隐私政策》和《用户协议》".indexOf("《隐私政策》");
          if (privacyIndex != -1) {
            // Each bracketed title, such as 《隐私政策》, is six characters with its brackets, so index
            // + 6 makes the span cover the whole title. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            int end = privacyIndex + 6;
            // Each title gets a link span and the primary color. The -1 checks skip styling if the
            // prompt text no longer contains that title.
            spannableString.setSpan(new AgreementLinkSpan(activity, 3), privacyIndex, end, 33);
            spannableString.setSpan(new ForegroundColorSpan(activity.getColor(R.color.primary_6)),
                privacyIndex, end, 33);
          }
          int userIndex = "请先阅读并同意《隐私政策》和《用户协议》".indexOf("《用户协议》");
          if (userIndex != -1) {
            int end = userIndex + 6;
            spannableString.setSpan(new AgreementLinkSpan(activity, 2), userIndex, end, 33);
            spannableString.setSpan(new ForegroundColorSpan(activity.getColor(R.color.primary_6)),
                userIndex, end, 33);
          }
          // No code is sent on this path; the dialog's positive button runs the callback instead.
          showAgreementDialog(activity, spannableString, new PhoneInputCallback(activity, 0));
          return;
        }

        if (!activity.phonePattern.matches(phone)) {
          // The analytics event carries only the length of the rejected number, never the number
          // itself.
          Integer length = phone.length();
          Analytics.trackEvent("Auth_SMS_PhoneValidationFailed",
              MapsKt.mapOf(new Pair("phone_length", length)));
          // The error asks the user to enter a correct phone number and is reported at ERROR
          // level.
          activity.updateState("请输入正确的手机号", LogLevel.ERROR);
          return;
        } else {
          View sendCodeView = activity.sendCodeButton;
          if (sendCodeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sendCodeButton");
            throw null;
          }
          // A disabled button no longer delivers clicks, so further taps cannot start another send
          // while it stays disabled.
          sendCodeView.setEnabled(false);
          // The same field is read again as a TextView, so sendCodeButton must be a TextView for
          // the relabel.
          TextView sendCodeText = activity.sendCodeButton;
          if (sendCodeText != null) {
            sendCodeText.setText(activity.getString(R.string.sending));
            // Launched on the lifecycle scope, so the send is cancelled when the activity is
            // destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SendVerificationCodeLambda(activity, phone, null));
            return;
          } else {
            Intrinsics.throwUninitializedPropertyAccessException("sendCodeButton");
            throw null;
          }
        }
    }
  }

  /**
   * Asks for the agreement before a code is sent: agreeing runs onAgree, cancelling only closes
   * the dialog. The agreement titles in the message stay tappable.
   */
  private static void showAgreementDialog(PhoneInputActivity activity, CharSequence message, Function0<?> onAgree) {
    AlertDialog dialog = new AlertDialog.Builder(activity)
        .setMessage(message)
        .setPositiveButton("同意", (d, which) -> onAgree.invoke())
        .setNegativeButton("取消", null)
        .show();
    // The dialog's views exist only after show(), which is why the lookup follows it. Without
    // LinkMovementMethod, the link spans in the message would not respond to taps.
    android.widget.TextView messageView = dialog.findViewById(android.R.id.message);
    if (messageView != null) {
      messageView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
}
