package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;

/**
 * Phone field watcher: the clear button shows only while there is text, and the send button
 * follows the trimmed length.
 */
public final class PhoneTextWatcher implements TextWatcher {
    public final PhoneInputActivity activity;

    public PhoneTextWatcher(PhoneInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // 0 is View.VISIBLE and 8 is View.GONE.
        activity.clearButton.setVisibility(s == null || s.length() == 0 ? 8 : 0);
        activity.updateSendButton();
    }
}
