/*
 * Drives an Android Magnifier for a node. bl computes a position from o and bj, creates the
 * magnifier on demand through bk, moves it, and dismisses it when either position is missing. bm
 * reports the magnifier's size through p only when it changes, and bc dismisses the magnifier and
 * drops it. Positions are packed longs, with the constructor's NaN pair meaning no position.
 */
package unnamed;

import android.view.View;
import android.widget.Magnifier;

public final class s00 extends I40 implements cN, pB, Hq0, v90 {
    public View r;
    public hx s;
    public SC t;
    public ux v;
    public nR x;
    public ph y;
    public QA o;
    public AA0 p;
    public lf0 q;
    public final c60 u;
    /**
     * Last offset handed to the magnifier; bl resets it to the no-position value whenever it
     * dismisses.
     */
    public long w;

    public s00(QA o, AA0 p, lf0 q) {
        this.o = o;
        this.p = p;
        this.q = q;
        u = androidx.compose.runtime.d.i(null, kC.aa);
        // two NaN floats packed into one long, i.e. no position
        w = 9205357640488583168L;
    }

    @Override
    public final void J() {
        O5.J(this, new q00(this, 2));
    }

    @Override
    public final void K(Fq0 receiver) {
        receiver.g(t00.a, new q00(this, 1));
    }

    @Override
    public final void M(xU scope) {
        scope.a();
        Zq0 y = this.y;
        if (y != null) {
            y.g(cF0.a);
        }
    }

    @Override
    public final void bb() {
        J();
        y = Jj0.f(0, 7, null);
        gL0.ao(ax(), null, Ts.UNDISPATCHED, new r00(this, null), 1);
    }

    @Override
    public final void bc() {
        SC t = this.t;
        if (t != null) {
            ((Magnifier) t.a).dismiss();
        }
        this.t = null;
    }

    /**
     * Builds v on the first call and reuses it afterwards, returning its packed position.
     */
    public final long bj() {
        if (this.v == null) {
            this.v = androidx.compose.runtime.d.d(new q00(this, 0));
        }
        ux v = this.v;
        if (v != null) {
            return ((x90) v.getValue()).a;
        }
        return 9205357640488583168L;
    }

    public final void bk() {
        // Any existing magnifier is dismissed before a new one replaces it, so only one is shown
        // at a time; r and s are looked up once and then cached.
        SC t = this.t;
        if (t != null) {
            ((Magnifier) t.a).dismiss();
        }
        View r = this.r;
        if (r == null) {
            r = FR.U(this);
        }
        this.r = r;
        hx s = this.s;
        if (s == null) {
            s = ER.O(this).y;
        }
        this.s = s;
        this.t = q.e(r, s);
        bm();
    }

    public final void bl() {
        hx s = this.s;
        if (s == null) {
            s = ER.O(this).y;
            this.s = s;
        }
        long sourceCenter = ((x90) o.invoke(s)).a;
        // The mask clears the sign bit of both 32-bit halves, so a NaN pair matches the
        // no-position value whatever its signs. The magnifier is shown only when both the source
        // center and bj() hold real positions.
        if ((sourceCenter & 0x7fffffff7fffffffL) != 9205357640488583168L && (0x7fffffff7fffffffL & bj()) != 9205357640488583168L) {
            w = x90.h(bj(), sourceCenter);
            if (this.t == null) {
                bk();
            }
            SC t = this.t;
            if (t != null) {
                t.g(w, 9205357640488583168L);
            }
            bm();
            return;
        }
        w = 9205357640488583168L;
        SC t = this.t;
        if (t != null) {
            ((Magnifier) t.a).dismiss();
        }
    }

    public final void bm() {
        SC t = this.t;
        if (t != null) {
            hx s = this.s;
            if (s != null) {
                long currentSize = t.c();
                nR x = this.x;
                // x starts null, so the first call always reports. Later calls report only when
                // t.c() differs from the last recorded size, so two calls with an unchanged size
                // invoke p once.
                if (x == null || currentSize != x.a) {
                    AA0 p = this.p;
                    long convertedSize = s.w(cE0.H(t.c()));
                    p.invoke(new CA(convertedSize));
                    long newSize = t.c();
                    this.x = new nR(newSize);
                }
                return;
            }
        }
    }

    @Override
    public final void t(M80 coordinates) {
        ((uu0) u).setValue(coordinates);
    }
}
