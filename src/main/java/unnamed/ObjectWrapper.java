/*
 * General-purpose wrapper in which the constructor picks a kind tag and stores a matching target
 * object: an output stream, atomics, arc segments, a state flow, a handler, a sorted set, a map,
 * content info, bitmaps, menus, layouts or draw scopes. Each method casts target to the single
 * type it expects and works on it. Callers must therefore only call the methods that fit the
 * constructor they used, since the methods never check kind. Some pairs share state through
 * target, for example currentState and updateState over the kind 19 flow, add and remove over the
 * kind 23 set, and g and i over a handler's pending callbacks.
 */
package unnamed;

import android.content.ClipData;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.ActionMenuView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class ObjectWrapper implements P30, l30, u30, ir, kr, F90, tc, u90 {

    // Used when the descriptor-based factory is not on the classpath.
    public static final SM DEFAULT_INFO_FACTORY = new SM(1);

    /**
     * Only toString reads this tag. The other methods cast target without checking it.
     */
    public final int kind;

    /**
     * Set once by most constructors. The (int, boolean) constructor leaves it null.
     */
    public Object target; //  持有组件的引用，便于访问和更新

    public ObjectWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Leaves target null, so any method that dereferences it will throw.
     */
    public ObjectWrapper(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * The link runs both ways: target holds the output, and output.m points back to this wrapper.
     * writeGroup then passes output.m to the schema.
     */
    public ObjectWrapper(Sl output) {
        this.kind = 14;
        sR.a(output, "output");
        this.target = output;
        output.m = this;
    }

    public ObjectWrapper(boolean initialValue) {
        this(8, new AtomicBoolean(initialValue));
    }

    /**
     * Builds arc segments from matching rows of values and timePoints. The mode of each segment
     * comes from arcModes: 0 gives 3, 1 and 2 keep their own value, 3 alternates, 4 and 5 keep
     * their own value, and any other code reuses the previous segment's mode.
     */
    public ObjectWrapper(int[] arcModes, float[] timePoints, float[][] values) {
        this.kind = 7;
        // Each consecutive pair of time points forms one segment, so 3 points give 2 segments. An
        // empty timePoints gives size -1 and throws.
        int segmentCount = timePoints.length - 1;
        uc[][] arcs = new uc[segmentCount][];
        int lastArcMode = 1;
        int mode = 1;
        int nextIndex;
        for (int index = 0; index < segmentCount; index = nextIndex) {
            // mode 3 toggles between the two arc directions
            switch (arcModes[index]) {
                case 0:
                    mode = 3;
                    break;
                case 1:
                    lastArcMode = 1;
                    mode = lastArcMode;
                    break;
                case 2:
                    lastArcMode = 2;
                    mode = lastArcMode;
                    break;
                case 3:
                    // The alternation starts at 2 and flips on each 3, so {3,3,3} gives 2, 1, 2. A
                    // 1 or a 2 in between resets the base it flips from.
                    lastArcMode = lastArcMode != 1 ? 1 : 2;
                    mode = lastArcMode;
                    break;
                case 4:
                    mode = 4;
                    break;
                case 5:
                    mode = 5;
                    break;
                default:
                    break;
            }
            float[] startValues = values[index];
            nextIndex = index + 1;
            float[] endValues = values[nextIndex];
            float startTime = timePoints[index];
            float endTime = timePoints[nextIndex];
            // This counts the (x, y) pairs, rounded up. For example, a length of 4 gives 2 arcs.
            int arcCount = startValues.length % 2 + startValues.length / 2;
            uc[] segmentArcs = new uc[arcCount];
            for (int arc = 0; arc < arcCount; arc++) {
                int xIndex = arc * 2;
                int yIndex = xIndex + 1;
                // Every arc in a segment shares that segment's mode and time span. Arc k reads
                // indices 2k and 2k+1 from both the start row and the end row.
                segmentArcs[arc] = new uc(mode, startTime, endTime, startValues[xIndex], startValues[yIndex],
                        endValues[xIndex], endValues[yIndex]);
            }
            arcs[index] = segmentArcs;
        }
        // The target is a jagged array indexed as [segment][arc].
        this.target = arcs;
    }

    /**
     * Creates a fresh target for the kinds listed. Any other kind, including 0, falls into the
     * default branch and builds the composite message-info factory.
     */
    public ObjectWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                target = new y1(this);
                return;
            case 9:
                target = new AtomicInteger(0);
                return;
            case 10:
                target = new AtomicReference<>(null);
                return;
            case 19:
                // The flow starts at INITIAL, and updateState always replaces that state.
                target = gL0.I(ConfigStates.INITIAL);
                return;
            case 22:
                // createAsync gives a main-thread handler whose messages are not held back by
                // synchronization barriers.
                target = Handler.createAsync(Looper.getMainLooper());
                return;
            case 23: {
                LJ comparator = GT.e;
                // A set ordered by GT.e. The add, remove and toString methods use it for kind 23.
                target = new KD0(comparator);
                return;
            }
            case 24:
                target = new ConcurrentHashMap<>(16);
                return;
            default: {
                sj0 protobuf = sj0.c;
                X30 infoFactory = DEFAULT_INFO_FACTORY;
                // Looks up the factory class by name and calls its static getInstance. Any
                // failure, such as a missing class, a missing method or an invocation error,
                // leaves the default factory in place.
                try {
                    infoFactory = (X30) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    // the descriptor factory is optional; keep the default one
                }
                // SM.b comes first and the chosen factory second, and d10 keeps that order.
                X30[] factories = {SM.b, infoFactory};
                d10 composite = new d10();
                composite.a = factories;
                Charset charset = sR.a;
                target = composite;
                return;
            }
        }
    }

    /**
     * Builds an insertion-ordered map with three base keys. The exposure keys are added only when
     * seen is true and exposureAtMs is positive. The elapsed time is converted at 3.6E06 ms per
     * hour and 8.64E07 ms per day, so 7,200,000 ms gives 2.0 hours and about 0.083 days.
     */
    public static LinkedHashMap tutorialProperties(TutorialState state, long nowMs) {
        Kc0[] pairs = new Kc0[3];
        boolean seen = state.seen;
        Boolean seenValue = seen;
        pairs[0] = new Kc0("tutorial_seen", seenValue);
        pairs[1] = new Kc0("tutorial_action", state.action);
        Integer shownCount = state.shownCount;
        pairs[2] = new Kc0("tutorial_shown_count", shownCount);
        LinkedHashMap map = w10.R(pairs);
        if (seen) {
            long exposureAtMs = state.exposureAtMs;
            if (exposureAtMs > 0L) {
                long elapsed = nowMs - exposureAtMs;
                // If nowMs is earlier than the exposure time, the age is clamped to 0 instead of
                // going negative.
                long elapsedMs = elapsed >= 0L ? elapsed : 0L;
                map.put("tutorial_exposure_at_ms", exposureAtMs);
                double elapsedValue = elapsedMs;
                map.put("tutorial_hours_since_exposure", elapsedValue / 3.6E06);
                map.put("tutorial_days_since_exposure", elapsedValue / 8.64E07);
            }
        }
        return map;
    }

    /**
     * Wraps the result as kind 2, with the heading argument always passed as false.
     */
    public static ObjectWrapper obtainCollectionItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new ObjectWrapper(2, AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }

    /**
     * These four provider callbacks do nothing: they add no extra data, handle no action, and
     * return null for node and focus lookups.
     */
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, x1 info, String extraDataKey, Bundle arguments) {
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public x1 createAccessibilityNodeInfo(int virtualViewId) {
        return null;
    }

    public x1 findFocus(int focus) {
        return null;
    }

    /**
     * Kind 29 wraps a uK0 built around the given EditText.
     */
    public ObjectWrapper(EditText editText) {
        this(29, new uK0(editText));
    }

    @Override
    public void o(Object obj) {
        // the dialog takes over the fragment's view once a non-null value arrives
        if (((nX) obj) != null && ((uz) this.target).ah) {
            // Throws when the view already has a parent, because it is about to become the
            // dialog's content view.
            View figureView = ((uz) this.target).x();
            if (figureView.getParent() != null) {
                throw new IllegalStateException("DialogFragment can not be attached to a container view");
            }
            if (((uz) this.target).al != null) {
                if (androidx.fragment.app.c.D(3)) {
                    Objects.toString(((uz) this.target).al);
                }
                ((uz) this.target).al.setContentView(figureView);
            }
        }
    }

    /**
     * Copies the region from the target bitmap into a new row-major array whose stride is the
     * region width. Pixel (x, y) of the region lands at y * width + x, so a 3x2 region fills 6
     * entries. The offsets come from the fields a and b.
     */
    public int[] readPixels(bf0 region) {
        int width = region.c();
        int[] pixels = new int[region.b() * width];
        int stride = region.c();
        int regionWidth = region.c();
        int height = region.b();
        int left = region.a;
        int top = region.b;
        ((Bitmap) this.target).getPixels(pixels, 0, stride, left, top, regionWidth, height);
        return pixels;
    }

    /**
     * Kind 16 holds whatever H1.f builds from the clip and the flags.
     */
    public ObjectWrapper(ClipData clip, int flags) {
        this(16, H1.f(clip, flags));
    }

    /**
     * Kind 17 holds the ContentInfo, and a null argument throws at once.
     */
    public ObjectWrapper(ContentInfo info) {
        this(17, Objects.requireNonNull(info));
    }

    /**
     * Expects target to be a ContentInfo.Builder. The built info is returned as a new kind 17
     * wrapper inside lr.
     */
    @Override
    public lr build() {
        return new lr(new ObjectWrapper(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * p, l and c each forward their argument to the target builder through an H1 helper.
     */
    @Override
    public void p(int i) {
        H1.w((ContentInfo.Builder) this.target, i);
    }

    @Override
    public void l(Uri uri) {
        H1.x((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public void c(Bundle bundle) {
        H1.y((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public ContentInfo j() {
        return (ContentInfo) this.target;
    }

    /**
     * Kind 17 prints ContentInfoCompat{...} around the wrapped info, kind 23 delegates to the set,
     * and every other kind uses Object's default.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 17: // 内容信息的构建
                return new StringBuilder().append("ContentInfoCompat").append("{").append(this.target).append("}").toString();
            case 23:
                return ((KD0) this.target).toString();
        }
        return super.toString();
    }

    /**
     * a, h and m read the clip, the flags and the source directly from the wrapped ContentInfo.
     */
    @Override
    public ClipData a() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public int h() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public int m() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Starts bu0.a from the given value, with an initial state built by cE0.a from 0 and the
     * velocity. The suspension marker is returned unchanged so the caller suspends, because
     * casting it to O9 would fail. Only a finished result is cast.
     */
    @Override
    public Object d(xp0 scope, Float value, Float velocity, Tt0 block, Wt0 continuation) {
        Object result = bu0.a(scope, value.floatValue(), cE0.a(0.0F, velocity.floatValue(), 28), (kv) this.target, block, continuation);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return (O9) result;
    }

    /**
     * Returns false for the presenter's own menu c. For any other menu it defers to the
     * presenter's callback e, or returns false when no callback is set.
     */
    @Override
    public boolean n(n30 menu) {
        J2 presenter = (J2) this.target;
        if (menu == presenter.c) {
            return false;
        }

        ((Hw0) menu).A.getClass();
        presenter.getClass();

        P30 callback = presenter.e;
        if (callback != null) {
            return callback.n(menu);
        }

        return false;
    }

    /**
     * Reports the item as handled only when the view has a listener z and the chain reached
     * through it returns true.
     */
    @Override
    public boolean e(n30 menu, MenuItem item) {
        M2 listener = ((ActionMenuView) this.target).z;
        return listener != null && ((nC0) listener).a.O.a();
    }

    /**
     * Forwards to the view's callback u, but only when one is set.
     */
    @Override
    public void k(n30 menu) {
        nC0 callback = ((ActionMenuView) this.target).u;
        if (callback != null) {
            callback.k(menu);
        }
    }

    /**
     * For an Hw0 submenu, first calls c(false) on the result of its z.k(). Then it notifies the
     * presenter's callback, if there is one.
     */
    @Override
    public void b(n30 menu, boolean closeAll) {
        if (menu instanceof Hw0) {
            Hw0 subMenu = (Hw0) menu;
            subMenu.z.k().c(false);
        }
        P30 callback = ((J2) this.target).e;
        if (callback != null) {
            callback.b(menu, closeAll);
        }
    }

    /**
     * Does nothing unless the insets differ from the stored ones. When they differ, it stores them
     * and records whether d() is positive. Drawing is skipped only when d() is not positive and
     * the layout has no background. It then requests layout. The insets are always returned
     * unchanged.
     */
    @Override
    public zJ0 f(View obj, zJ0 insets) {
        CoordinatorLayout coordinatorLayout = ((CoordinatorLayout) this.target);
        if (!Objects.equals(coordinatorLayout.n, insets)) {
            coordinatorLayout.n = insets;
            boolean lastInsetVisible = insets.d() > 0;
            coordinatorLayout.o = lastInsetVisible;
            coordinatorLayout.setWillNotDraw(!lastInsetVisible && coordinatorLayout.getBackground() == null);

            vJ0 impl = insets.a;
            if (!impl.o()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int childIndex = 0; childIndex < childCount; childIndex++) {
                    View view = coordinatorLayout.getChildAt(childIndex);
                    WeakHashMap viewMap = sH0.a;
                    if (view.getFitsSystemWindows() && ((es) view.getLayoutParams()).a != null && impl.o()) {
                        // If we have an inset listener, and we've consumed the inset, break
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    public ConfigState currentState() {
        return (ConfigState) ((Pv0) this.target).getValue();
    }

    /**
     * Runs a compare-and-set retry loop that reads the state, decides the replacement, and retries
     * through h when another writer changed the value in between. A replaceable or INITIAL state
     * always takes newState, and a ranked state takes it only at strictly higher priority. A final
     * state is written back unchanged, and any other state throws Wm. For example, a ranked state
     * of priority 2 ignores a new state of priority 2 but yields to one of priority 3.
     */
    public void updateState(ConfigState newState) {
        FR.r(newState, "newState");
        Pv0 stateFlow;
        Object value;
        Object updated;
        do {
            stateFlow = (Pv0) this.target;
            value = stateFlow.getValue();
            ConfigState current = (ConfigState) value;
            updated = current;
            if (updated instanceof ReplaceableConfigState || FR.i(updated, ConfigStates.INITIAL)) {
                updated = newState;
            } else if (updated instanceof RankedConfigState) {
                // a ranked state only gives way to a higher priority
                if (newState.priority > current.priority) {
                    updated = newState;
                }
            } else if (!(updated instanceof FinalConfigState)) {
                throw new Wm(0);
            }
            NC nullSymbol = GT.g;
            if (value == null) {
                value = nullSymbol;
            }
            if (updated == null) {
                updated = nullSymbol;
            }
        } while (!stateFlow.h(value, updated));
    }

    /**
     * Writes the message as a group: a start-group tag (wire type 3) for fieldNumber, then the
     * body through the schema, then an end-group tag (wire type 4). The two tags must bracket the
     * body in this order. output.m is the wrapper that the kind 14 constructor linked.
     */
    public void writeGroup(int fieldNumber, Object value, Go0 schema) throws IOException {
        K0 message = (K0) value;
        Sl output = (Sl) this.target;
        output.aw(fieldNumber, 3);
        schema.f(message, output.m);
        output.aw(fieldNumber, 4);
    }

    /**
     * Cancels only the callbacks posted with this menu as their token.
     */
    @Override
    public void g(n30 menu, v30 item) {
        Handler handler = ((tj) this.target).f;
        handler.removeCallbacksAndMessages(menu);
    }

    /**
     * Clears all pending callbacks, then looks for this menu among the b fields of the entries in
     * h. If it finds one, it posts rj 200 ms later, passing the next entry, or null when the menu
     * is the last one. A menu that is not in the list posts nothing.
     */
    @Override
    public void i(n30 menu, v30 item) {
        tj popupHelper = ((tj) this.target);
        Handler handler = popupHelper.f;
        handler.removeCallbacksAndMessages(null);
        ArrayList arrayList = popupHelper.h;
        int size = arrayList.size();
        boolean useNext = false;
        // This is a linear search, and i ends at -1 when no entry matches.
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            }
            sj entry = (sj) arrayList.get(i);
            if (menu == entry.b) {
                break;
            }
            i++;
        }
        int nextIndex = i + 1;
        boolean hasNext = nextIndex < arrayList.size();
        if (i != -1) {
            if (hasNext) {
                useNext = true;
            }
            rj runnable = new rj(this, useNext ? (sj) arrayList.get(nextIndex) : null, item, menu);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Using the menu as the token lets g cancel this runnable later.
            handler.postAtTime(runnable, menu, uptimeMillis + 200);
        }
    }

    /**
     * Calls uQ.b with a message when H() is false. If uQ.b returns, the node is still added.
     */
    public void add(vU layoutNode) {
        if (!layoutNode.H()) {
            uQ.b("DepthSortedSet.add called on an unattached node");
        }
        ((KD0) this.target).add(layoutNode);
    }

    /**
     * The same attachment check as add, followed by removal from the set, which reports whether
     * the node was there.
     */
    public boolean remove(vU layoutNode) {
        if (!layoutNode.H()) {
            uQ.b("DepthSortedSet.remove called on an unattached node");
        }
        return ((KD0) this.target).remove(layoutNode);
    }

    /**
     * The draw size is a long holding the raw float bits of the width in the upper 32 bits and the
     * height in the lower 32. This method shrinks the size by left+right and top+bottom and calls
     * tQ.a when either dimension becomes negative. It then stores the size with T and shifts the
     * origin by (left, top). For example, 100x80 inset by 10 on every side becomes 80x60,
     * translated by (10, 10).
     */
    public void inset(float left, float top, float right, float bottom) {
        mK0 drawScope = (mK0) this.target;
        Ei transform = drawScope.u();
        float width = Float.intBitsToFloat((int) (drawScope.D() >> 32)) - (right + left);
        float height = Float.intBitsToFloat((int) (drawScope.D() & 0xffffffffL)) - (bottom + top);
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        if (!(Float.intBitsToFloat((int) (size >> 32)) >= 0.0F && Float.intBitsToFloat((int) (size & 0xffffffffL)) >= 0.0F)) {
            tQ.a("Width and height must be greater than or equal to zero");
        }
        drawScope.T(size);
        transform.i(left, top);
    }

    /**
     * Shifts only the origin and leaves the size unchanged.
     */
    public void translate(float left, float top) {
        mK0 drawScope = (mK0) this.target;
        Ei transform = drawScope.u();
        transform.i(left, top);
    }

    /**
     * pivot packs x into the upper 32 bits and y into the lower 32 as float bits. A pivot of (50,
     * 20) therefore scales about that point instead of about the origin.
     */
    public void scale(float scaleX, float scaleY, long pivot) {
        mK0 drawScope = (mK0) this.target;
        Ei transform = drawScope.u();
        // move to the pivot, scale, then move back
        transform.i(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 0xffffffffL)));
        transform.c(scaleX, scaleY);
        transform.i(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 0xffffffffL)));
    }

    /**
     * When zC's c() returns 1, this returns a fixed true state. Otherwise it returns a state that
     * starts at false and registers an Iv, which holds that state and this wrapper, with zC.
     */
    public Mv0 loadState() {
        zC instance = zC.a();
        if (instance.c() == 1) { // already loaded
            return new DP(true);
        } else {
            c60 loaded = androidx.compose.runtime.d.j(Boolean.FALSE);
            Iv callback = new Iv(loaded, this);
            instance.h(callback);
            return loaded;
        }
    }

    /**
     * Sums field j of every change in the event as packed (x, y) float pairs. It then multiplies x
     * by the negated horizontal factor and y by the negated vertical factor and repacks the pair.
     * For example, a summed y of 2 with a vertical factor of 64 gives -128.
     */
    public long calculateScrollDelta(Af0 event) {
        ViewConfiguration viewConfiguration = (ViewConfiguration) this.target;
        float verticalFactor = -viewConfiguration.getScaledVerticalScrollFactor();
        float horizontalFactor = -viewConfiguration.getScaledHorizontalScrollFactor();
        Object changes = event.a;
        x90 total = new x90(0L);
        int size = ((Collection) changes).size();
        int i = 0;
        long packed;
        // sum the scroll deltas of all changes
        while (true) {
            // packed is read before the bound check, so once the loop ends it holds the final
            // total. An empty change list yields a total of 0.
            packed = total.a;
            if (i >= size) {
                break;
            }
            long sum = x90.h(packed, ((Hf0) ((List) changes).get(i)).j);
            total = new x90(sum);
            i++;
        }
        float x = Float.intBitsToFloat((int) (packed >> 32)) * horizontalFactor;
        float y = Float.intBitsToFloat((int) (packed & 0xffffffffL)) * verticalFactor;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

}
