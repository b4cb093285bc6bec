/*
 * Edit text that calls an optional callback whenever the delete key goes down, then lets normal
 * key handling proceed. The callback fires even when the field is already empty.
 */
package com.velvitix.pokerrecorder.ui.auth;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CodeInputEditText extends AppCompatEditText {
    public Function0<Unit> onDeleteBackward;

    public CodeInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public final Function0<Unit> getOnDeleteBackward() {
        return onDeleteBackward;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // 67 is KeyEvent.KEYCODE_DEL
        if (keyCode == 67) {
            Function0<Unit> onDeleteBackward = this.onDeleteBackward;
            if (onDeleteBackward != null) {
                onDeleteBackward.invoke();
            }
        }
        // The super call still runs, so the callback cannot consume the key, and any deletion
        // happens after the callback.
        return super.onKeyDown(keyCode, event);
    }

    public final void setOnDeleteBackward(Function0<Unit> function0) {
        onDeleteBackward = function0;
    }
}
