/*
 * A one-argument function whose branch is chosen by kind, each acting on owner. Kind 0 may build
 * an XA0 from owner.bj() and add it to the given list, returning whether it did. Kind 1 stores the
 * string b from an fa on owner's holder z, creating the holder on first use. Any other kind sets
 * the holder's c from a Boolean and returns false when there is no holder. After changing z, both
 * of these kinds call JS.M, XS.w and iK0.C on owner and return true.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class ViewModelUpdate extends YT implements HL {
    public final mB0 owner;
    public final int kind;
    public ViewModelUpdate(mB0 owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                List tempArray = (List) value;
                mB0 hostVar = this.owner;
                Qc0 layoutInfo = hostVar.bj();
                nB0 baseStyle = hostVar.p;
                lm colorSource = hostVar.v;
                // Uses v.a() when owner.v is non-null and gm.h otherwise.
                nB0 state = nB0.e(baseStyle, colorSource != null ? colorSource.a() : gm.h, 0L, null, null, 0L, 0, 0L, 16777214);
                hU inputData = layoutInfo.o;
                XA0 selectionObj = null;
                XA0 created;
                // An XA0 is built only when layoutInfo.o, i, j and n are all non-null; otherwise
                // nothing is added and false is returned.
                if (inputData != null) {
                    yR density = layoutInfo.i;
                    if (density != null) {
                        fa highlighted = new fa(layoutInfo.a);
                        if (layoutInfo.j != null && layoutInfo.n != null) {
                            // Clears bits 2 through 32 of p and keeps bits 0–1 and 33–63; for
                            // example, 0x200000007 becomes 0x200000003.
                            long constraints = layoutInfo.p & ~0x1fffffffcL;
                            created = new XA0(
                                    new WA0(
                                            highlighted,
                                            state,
                                            cD.a,
                                            layoutInfo.f,
                                            layoutInfo.e,
                                            layoutInfo.d,
                                            density,
                                            inputData,
                                            layoutInfo.c,
                                            constraints),
                                    new u50(
                                            new XY(highlighted, state, cD.a, density, layoutInfo.c),
                                            constraints,
                                            layoutInfo.f,
                                            layoutInfo.d),
                                    layoutInfo.l);
                        } else {
                            created = null;
                        }
                    } else {
                        created = null;
                    }
                } else {
                    created = null;
                }
                // Only a non-null XA0 is appended, so the list grows by at most one per call.
                if (created != null) {
                    tempArray.add(created);
                    selectionObj = created;
                }
                return selectionObj != null;
            }
            case 1: {
                String word = ((fa) value).b;
                mB0 owner = this.owner;
                kB0 holder = owner.z;
                if (holder != null) {
                    // When the string is unchanged, no fields are copied and b() is not called,
                    // but the three owner calls below still run.
                    if (!Objects.equals(word, holder.b)) {
                        holder.b = word;
                        Qc0 obj3 = holder.d;
                        if (obj3 != null) {
                            // Copies owner's p through u into the existing Qc0 before calling its
                            // b().
                            obj3.a = word;
                            obj3.b = owner.p;
                            obj3.c = owner.q;
                            obj3.d = owner.r;
                            obj3.e = owner.s;
                            obj3.f = owner.t;
                            obj3.g = owner.u;
                            obj3.b();
                        }
                    }
                } else {
                    // On the first call, the holder and a Qc0 are built from the same owner
                    // fields, c is given owner.bj().i, and the holder is stored on owner, so later
                    // calls take the update path.
                    holder = new kB0(owner.o, word);
                    Qc0 cb = new Qc0(word, owner.p, owner.q, owner.r, owner.s, owner.t, owner.u);
                    cb.c(owner.bj().i);
                    holder.d = cb;
                    owner.z = holder;
                }
                JS.M(owner);
                XS.w(owner);
                iK0.C(owner);
                return Boolean.TRUE;
            }
            default: {
                boolean focused = ((Boolean) value).booleanValue();
                mB0 instance2 = this.owner;
                kB0 host = instance2.z;
                // Without a holder, nothing changes, the three owner calls are skipped, and false
                // is returned.
                if (host == null)
                    return Boolean.FALSE;
                host.c = focused;
                JS.M(instance2);
                XS.w(instance2);
                iK0.C(instance2);
                return Boolean.TRUE;
            }
        }
    }
}
