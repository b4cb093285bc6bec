/*
 * Dispatches one two-argument invoke over twenty-one behaviours chosen by caseId. Each branch
 * casts its arguments and target to the types it expects. Many branches forward to a method on
 * target and return cF0.a. The others return a Boolean, a String, a list or null, the result of
 * j.f, or a PackedIntPair built from a packed size. Because caseId and target are fixed at
 * construction, a target of the wrong type for the chosen case only surfaces as a
 * ClassCastException on invoke. Branch 13 touches shared state under a lock on g3.b, and branch 16
 * does so through an AtomicReference compare-and-set loop.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiCaseLambda extends ArityLambda implements JL {
    /**
     * Branch selector read by every invoke; any value above 19 falls into the default branch.
     */
    public final int caseId;
    public final Object target;

    public MultiCaseLambda(int i, int caseId, Object target) {
        super(2);
        this.caseId = caseId;
        this.target = target;
    }

    public MultiCaseLambda(int i, Object target) {
        super(2);
        this.caseId = i;
        this.target = target;
    }

    /**
     * Fixes caseId at 9, so target is the list-producing lambda that branch 9 calls and then
     * validates.
     */
    public MultiCaseLambda(JL jl2) {
        super(2);
        this.caseId = 9;
        this.target = (ArityLambda) jl2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                ep composer = (ep) obj;
                int intValue = ((Number) obj2).intValue();
                // Branch 0 passes N the low bit and whether the low two bits differ from 2: obj2 =
                // 2 gives N(0, false) and obj2 = 3 gives N(1, true). On true the ContentBuilder
                // target runs with the composer; otherwise Q is called instead.
                if (composer.N(intValue & 1, (intValue & 3) != 2)) {
                    ((ContentBuilder) this.target).a(composer);
                } else {
                    composer.Q();
                }
                return cF0.a;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                ViewUpdateSpec jq0 = (ViewUpdateSpec) obj2;
                ((ViewUpdater) this.target).h(intValue2, jq0);
                return cF0.a;
            case 2:
                RectF fVar = (RectF) obj;
                RectF fVar2 = (RectF) obj2;
                RectBox lk = RectUtils.aa(fVar);
                RectBox lk2 = RectUtils.aa(fVar2);
                // Both rectangles are converted with RectUtils.aa first. A GammaTransform of kind
                // 19 asks lk.g(lk2), and any other kind asks lk2.a on lk.b(), so the kind decides
                // which rectangle is tested against the other.
                switch (((GammaTransform) this.target).kind) {
                    case 19:
                        return Boolean.valueOf(lk.g(lk2));
                    default:
                        return Boolean.valueOf(lk2.a(lk.b()));
                }
            case 3:
                ExitState bd = (ExitState) obj;
                ExitState bd2 = (ExitState) obj2;
                ExitState bd3 = ExitState.PostExit;
                boolean z = false;
                // True only when both the old and new states are PostExit and the owner's a.d flag
                // is false; any other pair gives false.
                if (bd == bd3 && bd2 == bd3 && !((ExitOwner) this.target).a.d) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 4:
                Modifier2 j = (Modifier2) obj;
                Modifier2 j2 = (ModifierPart) obj2;
                // A WrappedValue is replaced before combining. FunctionArityChecks.p(3, ...) runs
                // on its lambda, which is then called with ModifierCompanion.b, the target as
                // composer and 0, and the result is passed through Collect.z. Any other part is
                // combined with j as it is.
                if (j2 instanceof WrappedValue) {
                    ArityLambda zVar = ((WrappedValue) j2).b;
                    int i = 3;
                    FunctionArityChecks.p(i, zVar);
                    ModifierCompanion companion = ModifierCompanion.b;
                    Integer num = 0;
                    ep composer2 = (ep) this.target;
                    j2 = Collect.z(composer2, (Modifier2) ((KL) zVar).invoke(companion, composer2, num));
                }
                return j.f(j2);
            case 5:
                ep composer3 = (ep) obj;
                int intValue3 = ((Number) obj2).intValue();
                if (composer3.N(intValue3 & 1, (intValue3 & 3) != 2)) {
                    throw null;
                }
                composer3.Q();
                return cF0.a;
            case 6:
                ep composer4 = (ep) obj;
                ((Number) obj2).intValue();
                // The V call before and the p(false) call after enclose the lookup. The resource
                // id from the ResourceRef target is resolved through the Context read from
                // AndroidCompositionLocals_androidKt.b.
                composer4.V(-1744780674);
                ResourceRef bjVar = (ResourceRef) this.target;
                composer4.k(AndroidCompositionLocals_androidKt.a);
                String b = ((Context) composer4.k(AndroidCompositionLocals_androidKt.b)).getResources()
                        .getString(bjVar.resId);
                composer4.p(false);
                return b;
            case 7:
                ep composer5 = (ep) obj;
                ((Number) obj2).intValue();
                J6.f((SecondaryItem) this.target, composer5, IdGenerator.ai(1));
                return cF0.a;
            case 8:
                ep composer6 = (ep) obj;
                ((Number) obj2).intValue();
                ((RetryOwner) this.target).a(IdGenerator.ai(1), composer6);
                return cF0.a;
            case 9:
                SaveScope jjVar = (SaveScope) obj;
                // The wrapped lambda produces the list. When the scope has a SaveChecker, every
                // non-null item must pass checker.b, or an IllegalArgumentException stops the
                // save. Null items, and a null checker, skip the check.
                List list2 = (List) ((JL) ((ArityLambda) this.target)).invoke(jjVar, obj2);
                Collection collection = (Collection) list2;
                int size = collection.size();
                for (int i2 = 0; i2 < size; i2++) {
                    Object obj3 = list2.get(i2);
                    if (obj3 != null) {
                        SaveChecker checker = jjVar.b;
                        if (checker != null && !checker.b(obj3)) {
                            throw new IllegalArgumentException("item can't be saved");
                        }
                    }
                }
                // An empty result becomes null; otherwise an ArrayList copy of the items is
                // returned.
                return !collection.isEmpty() ? new ArrayList(collection) : null;
            // Branch 10 hands only the packed value of obj2 to target.e.
            case 10:
                MatchRecord hfVar = (MatchRecord) obj;
                ((Scope) this.target).e(((PackedOffset) obj2).packedValue);
                return cF0.a;
            case 11:
                RoutePosition sz = (RoutePosition) obj;
                RouteConstraints d = (RouteConstraints) obj2;
                FR.r(sz, "position");
                FR.r(d, "constraints");
                // Returns true at the first RouteResolver in target.i that accepts the position
                // and constraints; an empty or all-rejecting list gives false. FR.r is given each
                // argument together with its name.
                Iterator it1 = ((ModelState) this.target).i.iterator();
                while (it1.hasNext()) {
                    if (((RouteResolver) it1.next()).b(sz, d)) {
                        return true;
                    }
                }
                return false;
            case 12:
                FloatTransform separatorInfo = (FloatTransform) obj;
                PrefetchActions c4062a5 = (PrefetchActions) this.target;
                int intValue4 = ((Number) obj2).intValue();
                // The incoming index is mapped through target.i, and the mapped value is what
                // target.s.i receives.
                int i3 = c4062a5.i(intValue4);
                c4062a5.s.i(i3);
                return cF0.a;
            case 13:
                Set set = (Set) obj;
                RecomposeScheduler g3 = (RecomposeScheduler) this.target;
                PendingContinuation cancellableContinuation;
                // The state check, the copy into g3.g and the g3.u() call all happen while g3.b is
                // held, so they act as one step against any other code locking g3.b.
                synchronized (g3.b) {
                    // Below Idle the set is dropped and nothing is resumed.
                    if (((ComposerState) g3.t.getValue()).compareTo(ComposerState.Idle) >= 0) {
                        SlotArrays xVar = g3.g;
                        if (set instanceof ByteSlotSource) {
                            SlotArrays ahVar = ((ByteSlotSource) set).a;
                            Object[] objArr = ahVar.b;
                            long[] jArr = ahVar.a;
                            int length = jArr.length - 2;
                            // Walk the packed control words; a byte below 0x80 marks an occupied slot
                            if (length >= 0) {
                                int i4 = 0;
                                while (true) {
                                    long slotWord = jArr[i4];
                                    if ((((~slotWord) << 7) & slotWord & -9187201950435737472L) != -9187201950435737472L) {
                                        // i5 is 8 for every word before the last. For the last
                                        // word (i4 == length) it is 7, because ~0 >>> 31 is 1, and
                                        // the break that follows ends the scan.
                                        int i5 = 8 - ((~(i4 - length)) >>> 31);
                                        for (int i6 = 0; i6 < i5; i6++) {
                                            if ((255 & slotWord) < 128) {
                                                Object obj4 = objArr[(i4 << 3) + i6];
                                                // A Wv0 entry is collected only when f(1) is true,
                                                // while entries of any other type are always
                                                // collected; the plain-Set loop below applies the
                                                // same rule.
                                                if (!(obj4 instanceof Wv0) || ((Wv0) obj4).f(1)) {
                                                    xVar.a(obj4);
                                                }
                                            }
                                            slotWord >>= 8;
                                        }
                                        if (i5 != 8) {
                                            break;
                                        }
                                    }
                                    if (i4 == length) {
                                        break;
                                    } else {
                                        i4++;
                                    }
                                }
                            }
                        } else {
                            for (Object obj5 : set) {
                                if (!(obj5 instanceof Wv0) || ((Wv0) obj5).f(1)) {
                                    xVar.a(obj5);
                                }
                            }
                        }
                        cancellableContinuation = g3.u();
                    } else {
                        cancellableContinuation = null;
                    }
                }
                // The continuation is resumed only after the synchronized block ends, so its code
                // does not run while g3.b is held.
                if (cancellableContinuation != null) {
                    cF0 unit = cF0.a;
                    ((ContinuationAwaiter) cancellableContinuation).resumeWith(unit);
                }
                return cF0.a;
            case 14:
                float floatValue = ((Number) obj).floatValue();
                float floatValue2 = ((Number) obj2).floatValue();
                InputController danmakuScreenActor = (InputController) this.target;
                // Launches a ZoomAction with both float values in the scope from target.ax() and
                // reports true without waiting for it.
                CoroutineLauncher.ao(danmakuScreenActor.ax(), null, null, new ZoomAction(danmakuScreenActor, floatValue, floatValue2, null), 3);
                return true;
            case 15:
                Set set2 = (Set) obj;
                if (set2 instanceof ByteSlotSource) {
                    SlotArrays ahVar2 = ((ByteSlotSource) set2).a;
                    Object[] objArr2 = ahVar2.b;
                    long[] jArr2 = ahVar2.a;
                    int length2 = jArr2.length - 2;
                    // Walk the packed control words; a byte below 0x80 marks an occupied slot
                    if (length2 >= 0) {
                        int i7 = 0;
                        while (true) {
                            long j3 = jArr2[i7];
                            if ((((~j3) << 7) & j3 & -9187201950435737472L) != -9187201950435737472L) {
                                int i8 = 8 - ((~(i7 - length2)) >>> 31);
                                for (int i9 = 0; i9 < i8; i9++) {
                                    if ((255 & j3) < 128) {
                                        Object obj6 = objArr2[(i7 << 3) + i9];
                                        // Branch 15 calls target.g with the whole set at most
                                        // once, at the first element that is not a Wv0 or whose
                                        // f(4) is true; if no element qualifies, nothing is
                                        // called.
                                        if (!(obj6 instanceof Wv0) || ((Wv0) obj6).f(4)) {
                                            ((ChangeCallback) this.target).g(set2);
                                            return cF0.a;
                                        }
                                    }
                                    j3 >>= 8;
                                }
                                if (i8 != 8) {
                                    break;
                                }
                            }
                            if (i7 == length2) {
                                break;
                            } else {
                                i7++;
                            }
                        }
                    }
                    return cF0.a;
                }
                Iterable iterable = (Iterable) set2;
                // An empty collection returns at once without iterating.
                if (iterable instanceof Collection && ((Collection<?>) iterable).isEmpty()) {
                    return cF0.a;
                }
                for (Object element : iterable) {
                    if (!(element instanceof Wv0) || ((Wv0) element).f(4)) {
                        ((ChangeCallback) this.target).g(set2);
                        return cF0.a;
                    }
                }
                return cF0.a;
            case 16:
                Set set3 = (Set) obj;
                while (true) {
                    CollectionHolder g4 = (CollectionHolder) this.target;
                    AtomicReference obj7 = g4.b;
                    // Merges the new set into the pending value held in g4.b. Null becomes the set
                    // itself, and a pending Set is combined with it through CoroutineLauncher.aq.
                    // A pending List gets the set's items appended via s0. Any other value is
                    // logged and rejected with Wm(0).
                    Object obj8 = obj7.get();
                    if (obj8 == null) {
                        collection = (Collection) set3;
                    } else {
                        if (obj8 instanceof Set) {
                            collection = (Collection) CoroutineLauncher.aq(new Set[]{(Set) obj8, set3});
                        } else if (obj8 instanceof List) {
                            collection = CollectionUtils2.s0((Collection) obj8, (Iterable) CoroutineLauncher.ap(set3));
                        } else {
                            Logger.d("Unexpected notification");
                            throw new Wm(0);
                        }
                    }
                    do {
                        // The merged value is stored only if g4.b still holds obj8. If another
                        // thread replaced it, the outer loop reads the new value and merges again,
                        // so no incoming set is dropped.
                        if (obj7.compareAndSet(obj8, collection)) {
                            // After a successful swap, g4.a is invoked with a FlowMapper over g4
                            // only when CollectionHolder.a(g4) reports true.
                            if (CollectionHolder.a(g4)) {
                                FlowMapper c4673m3 = new FlowMapper(20, g4);
                                ((HL) g4.a).invoke(c4673m3);
                            }
                            return cF0.a;
                        }
                    } while (obj7.get() == obj8);
                }
            case 17:
                ep composer7 = (ep) obj;
                ((Number) obj2).intValue();
                ((ServiceOwner) this.target).a(IdGenerator.ai(1), composer7);
                return cF0.a;
            case 18:
                long j4 = ((PackedSize) obj).a;
                // The high 32 bits are 0 and the low 32 bits hold VerticalBias.a(0, h) for the
                // size's low half h. For a size whose low half is 100, the pair holds a(0, 100)
                // masked to 32 bits.
                return new PackedIntPair((0 << 32) | (((VerticalBias) this.target).a(0, (int) (j4 & 4294967295L)) & 4294967295L));
            case 19:
                long j5 = ((PackedSize) obj).a;
                // The whole packed size and the Timeout go to AlignmentHolder.a, whose long result
                // is wrapped as is.
                return new PackedIntPair(((AlignmentHolder) this.target).a(0, j5, (Timeout) obj2));
            default:
                long j6 = ((PackedSize) obj).a;
                // Mirrors branch 18 on the other half. The size's high 32 bits feed If.a along
                // with the Timeout, and the result lands in the high half with the low half 0, so
                // a result of 5 gives 5L << 32.
                return new PackedIntPair(((long) ((If) this.target).a(0, (int) (j6 >> 32), (Timeout) obj2) << 32) | ((0 & 4294967295L) | 0));
        }
    }
}
