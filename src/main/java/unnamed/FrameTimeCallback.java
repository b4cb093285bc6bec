/*
 * Per-frame callback bound to an aq0 owner whose behaviour is chosen by kind. Kind 0 turns the
 * time since the owner's last frame into a scaled step. It advances each state in owner.m and then
 * owner.n through aq0.j, calls p() on owner.e when one is set, and removes list entries whose c
 * flag is set. Other kinds only store the frame time, which seeds the next difference.
 */
package unnamed;

public final class FrameTimeCallback extends YT implements HL {
    public final int kind;
    public final aq0 owner;

    public FrameTimeCallback(aq0 owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 advances the owner's states by the scaled frame delta; the default kind only records the frame time.
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                long frameTime = ((Number) obj).longValue();
                aq0 owner = this.owner;
                // owner.l must hold the previous frame time, so it is overwritten right after the
                // difference is taken.
                long elapsed = frameTime - owner.l;
                owner.l = frameTime;
                // Elapsed time is divided by owner.p before G20.H: 16,000,000 with p = 2.0 gives
                // 8,000,000.0.
                long scaledElapsed = G20.H((double) elapsed / owner.p);
                O50 animationList = owner.m;
                if (animationList.h()) {
                    Object[] items = animationList.a;
                    int count = animationList.b;
                    int removed = 0;
                    for (int i = 0; i < count; i++) {
                        Pp0 animationState = (Pp0) items[i];
                        aq0.j(owner, animationState, scaledElapsed);
                        animationState.c = true;
                    }
                    pD0 target = owner.e;
                    if (target != null) {
                        target.p();
                    }
                    int count2 = animationList.b;
                    Object[] items2 = animationList.a;
                    gR range = NR.X(0, count2);
                    int index = range.a;
                    int last = range.b;
                    // Shift the entries down over the flagged ones, then clear the tail.
                    if (index <= last) {
                        while (true) {
                            // Each entry is copied before its flag is read, so a flagged entry is
                            // overwritten by the next kept one. With flags false, true, false, the
                            // first and third entries end in slots 0 and 1, removed is 1, and slot
                            // 2 is nulled.
                            items2[index - removed] = items2[index];
                            if (((Pp0) items2[index]).c) {
                                removed++;
                            }
                            if (index == last) {
                                break;
                            }
                            index++;
                        }
                    }
                    Vc.ai(items2, null, count2 - removed, count2);
                    animationList.b -= removed;
                }
                Pp0 pendingAnimation = owner.n;
                if (pendingAnimation != null) {
                    // The pending state takes owner.f as g before its step. It stays pending until
                    // d is exactly 1.0f.
                    pendingAnimation.g = owner.f;
                    aq0.j(owner, pendingAnimation, scaledElapsed);
                    owner.s(pendingAnimation.d);
                    if (pendingAnimation.d == 1.0f) {
                        owner.n = null;
                    }
                    owner.r();
                }
                return cF0.a;
            default:
                this.owner.l = ((Number) obj).longValue();
                return cF0.a;
        }
    }
}
