/*
 * Runs an action mode on behalf of a host object (ZI0) and owns the menu (n30) that the mode
 * shows. The constructor builds the menu and stores this wrapper, an l30, in the menu's e field,
 * so the menu can call back into e and k here. Title, subtitle, custom view and title-optional
 * calls are passed to the host's context view (host.o). Finishing (a) and invalidating (h) return
 * at once unless this wrapper is the host's current mode (host.r). After a() runs, callback is
 * null, so e returns false and k does nothing.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ActionModeWrapper extends N2 implements l30 {
    public final ZI0 host;
    public final Context context;
    public uK0 callback;
    public final n30 menu;
    public WeakReference customViewRef;

    public ActionModeWrapper(ZI0 host, Context context, uK0 callback) {
        this.host = host;
        this.context = context;
        this.callback = callback;
        n30 menuBuilder = new n30(context);
        menuBuilder.l = 1;
        this.menu = menuBuilder;
        this.menu.e = this;
    }

    @Override // unnamed.N2
    public final void a() {
        ZI0 actionBar = this.host;
        // Only the host's current mode may finish; a wrapper that has been replaced returns
        // without touching the host.
        if (actionBar.r != this) {
            return;
        }
        boolean deferred = actionBar.y;
        uK0 modeCallback = this.callback;
        // When host.y is set, the callback is not told yet: this wrapper and its callback are
        // parked in host.s and host.t instead of calling t now.
        if (deferred) {
            actionBar.s = this;
            actionBar.t = modeCallback;
        } else {
            modeCallback.t(this);
        }
        // Clearing the callback here is what makes later e and k calls inert.
        this.callback = null;
        actionBar.J(false);
        ActionBarContextView actionBarContextView = actionBar.o;
        if (actionBarContextView.k == null) {
            actionBarContextView.e();
        }
        actionBar.l.setHideOnContentScrollEnabled(actionBar.D);
        // Clearing host.r makes any later a() or h() on this wrapper return early.
        actionBar.r = null;
    }

    @Override // unnamed.N2
    public final View b() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override // unnamed.N2
    public final n30 c() {
        return this.menu;
    }

    @Override // unnamed.N2
    public final MenuInflater d() {
        return new Mx0(this.context);
    }

    @Override // unnamed.l30
    public final boolean e(n30 menuBuilder, MenuItem menuItem) {
        uK0 modeCallback = this.callback;
        if (modeCallback != null) {
            return ((ty0) modeCallback.a).A(this, menuItem);
        }
        return false;
    }

    @Override // unnamed.N2
    public final CharSequence f() {
        return this.host.o.getSubtitle();
    }

    @Override // unnamed.N2
    public final CharSequence g() {
        return this.host.o.getTitle();
    }

    @Override // unnamed.N2
    public final void h() {
        if (this.host.r != this) {
            return;
        }
        n30 menuBuilder = this.menu;
        // w() runs before the callback and v() runs in finally, so v() still runs if the
        // callback's u throws.
        menuBuilder.w();
        try {
            this.callback.u(this, menuBuilder);
        } finally {
            menuBuilder.v();
        }
    }

    @Override // unnamed.N2
    public final boolean i() {
        return this.host.o.s;
    }

    @Override // unnamed.N2
    public final void j(View view) {
        this.host.o.setCustomView(view);
        // Only a weak reference is kept, so b() returns null once the view has been collected.
        this.customViewRef = new WeakReference(view);
    }

    @Override // unnamed.l30
    public final void k(n30 menuBuilder) {
        if (this.callback == null) {
            return;
        }
        // Re-runs h() so the callback can update the changed menu, then calls l on the context
        // view's presenter when one is set.
        h();
        J2 presenter = this.host.o.d;
        if (presenter != null) {
            presenter.l();
        }
    }

    @Override // unnamed.N2
    public final void l(int i) {
        // Resolves the resource id through the resources of host.j, then applies it as text
        // through m.
        m(this.host.j.getResources().getString(i));
    }

    @Override // unnamed.N2
    public final void m(CharSequence charSequence) {
        this.host.o.setSubtitle(charSequence);
    }

    @Override // unnamed.N2
    public final void n(int i) {
        o(this.host.j.getResources().getString(i));
    }

    @Override // unnamed.N2
    public final void o(CharSequence charSequence) {
        this.host.o.setTitle(charSequence);
    }

    @Override // unnamed.N2
    public final void p(boolean titleOptional) {
        this.b = titleOptional;
        // Stores the flag in the inherited field b and also passes it to the context view.
        this.host.o.setTitleOptional(titleOptional);
    }
}
