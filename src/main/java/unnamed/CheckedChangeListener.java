package unnamed;

import android.widget.CompoundButton;

import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;

/** Agreement check box of the phone page: its tint follows the checked state. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final PhoneInputActivity activity;
    public final int kind;

    public CheckedChangeListener(PhoneInputActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.updateAgreementTint(isChecked);
    }
}
