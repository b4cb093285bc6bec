package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.velvitix.pokerrecorder.ui.auth.PhoneInputActivity;

/**
 * Tappable 《用户协议》 or 《隐私政策》 in the login agreement text; opens the document in
 * WebViewActivity. kind 1 and 2 are the user agreement, 0 and 3 the privacy policy. The caller
 * colours the text with its own span.
 */
public final class AgreementLinkSpan extends ClickableSpan {
    public final PhoneInputActivity activity;
    public final int kind;

    public AgreementLinkSpan(PhoneInputActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View widget) {
        if (this.kind == 1 || this.kind == 2) {
            PhoneInputActivity.openWebView(activity, "https://www.app.example/agreements/user-agreement.html", "用户协议");
        } else {
            PhoneInputActivity.openWebView(activity, "https://www.app.example/agreements/privacy-policy.html", "隐私政策");
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
