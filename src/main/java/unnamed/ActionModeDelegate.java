/*
 * Abstract contract for an action mode: subclasses supply the title, subtitle, custom view, menu
 * inflater and callback, and handle finish, invalidate and activation. The two public fields let
 * callers attach an active flag and any tag object.
 */
package unnamed;

import android.view.MenuInflater;
import android.view.View;

public abstract class ActionModeDelegate {
    public boolean active;
    /**
     * Untyped slot for callers to attach their own object; nothing in this class reads it.
     */
    public Object tag;

    public abstract void finish();

    public abstract View getCustomView();

    public abstract MenuInflater getMenuInflater();

    public abstract CharSequence getSubtitle();

    public abstract CharSequence getTitle();

    public abstract boolean isActive();

    public abstract void setCustomView(View customView);

    public abstract void setSubtitle(CharSequence subtitle);

    public abstract void setTitle(CharSequence title);

    public abstract void setTitleRes(int resId);

    public abstract MenuPopupHelper getCallback();

    public abstract void invalidate();

    public abstract void setActive(boolean z);

    public abstract void setSubtitleRes(int resId);
}
