package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewParent;
import android.view.Window;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.PageStyleMode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Subclasses supply the two font callbacks; the rest are static helpers.
 */
public abstract class UiUtils {
    public static xP keyboardArrowRightIcon;
    public static xP secondCachedIcon;
    public static xP thirdCachedIcon;
    public static xP fourthCachedIcon;

    public static iR intRangeUntil(int start, int endExclusive) {
        // For endExclusive = Integer.MIN_VALUE, endExclusive - 1 would wrap to Integer.MAX_VALUE,
        // so iR.d is returned instead. Otherwise (0, 5) becomes (0, 4, 1).
        if (endExclusive <= Integer.MIN_VALUE) {
            return iR.d;
        }
        return new iR(start, endExclusive - 1, 1);
    }

    // Converts an unsigned 64-bit value to a double.
    public static final double bitsToDouble(long value) {
        // A plain cast would read a negative long as signed. The top 53 bits are shifted down
        // unsigned and scaled back by 2048, then the low 11 bits are added. For example, -1L (2^64
        // - 1) gives (2^53 - 1) * 2048 + 2047, about 1.8446744073709552E19.
        return (double) (value >>> 11) * 2048 + (value & 0x7ffL);
    }

    public static final void buildVectorChildren(LN ln, vG0 group) {
        // Children are rebuilt recursively. Each child is inserted at its own index i, and child
        // kinds other than zG0 and vG0 are skipped without shifting later indices.
        int size = group.j.size();
        for (int i = 0; i < size; i++) {
            xG0 child = (xG0) group.j.get(i);
            if (child instanceof zG0) {
                ed0 pathComponent = new ed0();
                zG0 vectorPath = (zG0) child;
                pathComponent.d = vectorPath.b;
                pathComponent.n = true;
                pathComponent.c();
                M7 path = pathComponent.s;
                // Only c == 1 selects EVEN_ODD; every other value gives WINDING.
                Path.FillType fillType = vectorPath.c == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING;
                path.a.setFillType(fillType);
                pathComponent.c();
                pathComponent.c();
                pathComponent.b = vectorPath.d;
                pathComponent.c();
                pathComponent.c = vectorPath.e;
                pathComponent.c();
                pathComponent.g = vectorPath.f;
                pathComponent.c();
                pathComponent.e = vectorPath.g;
                pathComponent.c();
                pathComponent.f = vectorPath.h;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.h = vectorPath.i;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.i = vectorPath.j;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.j = vectorPath.k;
                pathComponent.o = true;
                pathComponent.c();
                pathComponent.k = vectorPath.l;
                pathComponent.p = true;
                pathComponent.c();
                pathComponent.l = vectorPath.m;
                pathComponent.p = true;
                pathComponent.c();
                pathComponent.m = vectorPath.n;
                pathComponent.p = true;
                pathComponent.c();
                ln.e(i, pathComponent);
            } else if (child instanceof vG0) {
                LN groupComponent = new LN();
                vG0 vectorGroup = (vG0) child;
                groupComponent.k = vectorGroup.a;
                groupComponent.c();
                groupComponent.l = vectorGroup.b;
                groupComponent.s = true;
                groupComponent.c();
                groupComponent.o = vectorGroup.e;
                groupComponent.s = true;
                groupComponent.c();
                groupComponent.p = vectorGroup.f;
                groupComponent.s = true;
                groupComponent.c();
                groupComponent.q = vectorGroup.g;
                groupComponent.s = true;
                groupComponent.c();
                groupComponent.r = vectorGroup.h;
                groupComponent.s = true;
                groupComponent.c();
                groupComponent.m = vectorGroup.c;
                groupComponent.s = true;
                groupComponent.c();
                groupComponent.n = vectorGroup.d;
                groupComponent.s = true;
                groupComponent.c();
                groupComponent.f = vectorGroup.i;
                groupComponent.g = true;
                groupComponent.c();
                // The group is filled with its own children before being inserted into ln.
                buildVectorChildren(groupComponent, vectorGroup);
                ln.e(i, groupComponent);
            }
        }
    }

    public static void setLightStatusBar(Window window, boolean enabled) {
        // Newest API levels are checked first, so API 35 and above never take the API 30 path.
        if (Build.VERSION.SDK_INT >= 35) {
            u1.e(window, enabled);
        } else if (Build.VERSION.SDK_INT >= 30) {
            u1.d(window, enabled);
        } else {
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            if (enabled) {
                // -1793 equals ~0x700, so the two branches clear or set the same three bits. Note
                // that enabled clears them.
                systemUiVisibility = systemUiVisibility & (-1793);
            } else {
                systemUiVisibility = systemUiVisibility | 0x700;
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }
    }

    public static final mq0 adjustSelectionEnd(tR selectionLayout, Ql info, mq0 previousAnchor) {
        boolean isStartHandle = selectionLayout.b;
        int rawEnd = info.c;
        int rawStart = info.b;
        int currentOffset;
        if (isStartHandle) {
            currentOffset = rawStart;
        } else {
            currentOffset = rawEnd;
        }
        KW kw = KW.NONE;
        MU caret$delegate = cS.T(kw, new pq0(currentOffset, info));
        int otherOffset = isStartHandle ? rawEnd : rawStart;
        MU anchorOffset$delegate = cS.T(kw, new oq0(info, currentOffset, otherOffset, selectionLayout, caret$delegate));
        // Only an anchor whose c equals 1 is compared with the previous state; any other goes
        // straight to the lazily built default.
        if (1L != previousAnchor.c) {
            return (mq0) anchorOffset$delegate.getValue();
        }
        int previousOffset = info.d;
        // An unchanged offset keeps the previous anchor object.
        if (currentOffset == previousOffset) {
            return previousAnchor;
        }
        XA0 layoutResult = (XA0) info.e;
        int previousLine = layoutResult.b.d(previousOffset);
        // A move onto a different line than previousOffset's line also uses the default anchor.
        if (((Number) caret$delegate.getValue()).intValue() != previousLine) {
            return (mq0) anchorOffset$delegate.getValue();
        }
        int anchorOffset = previousAnchor.b;
        long wordRange = layoutResult.i(anchorOffset);
        // currentOffset != previousOffset always holds here because of the earlier return. The
        // remaining test combines the handle side with the crossed state to decide which direction
        // of movement counts.
        if (previousOffset == -1 || currentOffset != previousOffset && (isStartHandle ^ (rawStart < rawEnd ? mt.NOT_CROSSED
                : rawStart > rawEnd ? mt.CROSSED : mt.COLLAPSED) == mt.CROSSED ? currentOffset < previousOffset
                : currentOffset > previousOffset)) {
            // wordRange packs start in the high half and end in the low half. An anchor not on
            // either word boundary yields a plain offset anchor at currentOffset.
            if (anchorOffset != (int) (wordRange >> 32) && anchorOffset != (int) (0xffffffffL & wordRange)) {
                return info.b(currentOffset);
            }
            return (mq0) anchorOffset$delegate.getValue();
        }
        return info.b(currentOffset);
    }

    public static String buildTriggerName(String tableName, String triggerType) {
        // Backticks quote the name as one SQL identifier. ("users", "INSERT") gives
        // `room_table_modification_trigger_users_INSERT`.
        return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`";
    }

    public static final nq0 createSelectionHandles(tR selectionLayout, wg adjustment) {
        boolean isCrossed = (selectionLayout.c() == mt.CROSSED);
        Ql info = (Ql) selectionLayout.d;
        return new nq0(getOffsetForHandle(info, isCrossed, true, adjustment), getOffsetForHandle(info, isCrossed, false, adjustment), isCrossed);
    }

    public static double coerceInDouble(double d, double d2, double d3) {
        // Equal bounds are allowed. A NaN value fails both comparisons and is returned unchanged.
        if (d2 > d3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + d3 + " is less than minimum " + d2 + ".");
        }
        if (d < d2) {
            return d2;
        }
        return d > d3 ? d3 : d;
    }

    public static float coerceInFloat(float f, float f2, float f3) {
        if (f2 > f3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + f3 + " is less than minimum " + f2 + ".");
        }
        if (f < f2) {
            return f2;
        }
        return f > f3 ? f3 : f;
    }

    public static int coerceInInt(int i, int i2, int i3) {
        if (i2 > i3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + ".");
        }
        if (i < i2) {
            return i2;
        }
        return i > i3 ? i3 : i;
    }

    public static final ArrayList getParcelableListCompat(Bundle bundle, String key) {
        Class elementClass = bT.x(ul0.a(Bundle.class));
        ArrayList parcelableArrayList;

        // On API 34 and above the typed lookup is used. On both paths a missing key or a null list
        // never returns.
        if (Build.VERSION.SDK_INT >= 34) {
            parcelableArrayList = v1.d(bundle, key, elementClass);
            if (parcelableArrayList == null) {
                QR.x(key);
                throw null;
            }
        } else {
            parcelableArrayList = bundle.getParcelableArrayList(key);
            if (parcelableArrayList == null) {
                QR.x(key);
                throw null;
            }
        }
        return parcelableArrayList;
    }

    public static final int getRequiredInt(Bundle bundle, String key) {
        // Integer.MIN_VALUE is a sentinel default. Any other result proves the key holds an int,
        // so the value is returned at once.
        int i = bundle.getInt(key, Integer.MIN_VALUE);
        if (i != Integer.MIN_VALUE) {
            return i;
        }
        // A stored MIN_VALUE also reads back unchanged with a different default.
        int fallback = bundle.getInt(key, Integer.MAX_VALUE);
        // A differing second read means the key really stores Integer.MIN_VALUE, and i already
        // holds that value.
        if (fallback != Integer.MAX_VALUE) {
            return i;
        }
        // If QR.x returns normally, throw null raises NullPointerException, so an absent key never
        // yields a value.
        QR.x(key);
        throw null;
    }

    public static final Bundle getRequiredBundle(Bundle bundle, String str) {
        Bundle value = bundle.getBundle(str);
        if (value != null) {
            return value;
        }
        QR.x(str);
        throw null;
    }

    public static final void setSlotValue(La0 slots, int i, Object value) {
        Object[] slots_local = slots.g;
        // The index is relative to slots.h - slots.c[slots.d - 1].b, so slots.d must be at least
        // 1.
        int startIndex = slots.h - slots.c[slots.d - 1].b;
        slots_local[startIndex + i] = value;
    }

    public static final String getClassDiscriminator(qS json, kr0 descriptor) {
        List annotations = descriptor.getAnnotations();
        int index = 0;
        while (true) {
            // The first wS annotation wins. With no such annotation, including an empty list,
            // json.a.e is used.
            if (index >= annotations.size()) {
                return json.a.e;
            }
            if (annotations.get(index) instanceof wS) {
                return ((wS) annotations.get(index)).discriminator();
            }
            index++;
        }
    }

    public static final boolean isPointInPath(cd0 path, float f, float f2) {
        // The point is grown into a 0.01 by 0.01 square; for (10, 20) that is (9.995,
        // 19.995)-(10.005, 20.005). The point hits when that square's intersection with path is
        // non-empty.
        float epsilon = 0.005f;
        float x1 = f - epsilon;
        float y1 = f2 - epsilon;
        float x2 = f + epsilon;
        float y2 = f2 + epsilon;
        M7 rectMask = O7.a();
        // NaN coordinates are passed to O7.b before the rectangle is set.
        if (Float.isNaN(x1) || Float.isNaN(y1) || Float.isNaN(x2) || Float.isNaN(y2)) {
            O7.b("Invalid rectangle, make sure no value is NaN");
        }
        // The RectF on rectMask is created lazily and then reused.
        if (rectMask.b == null) {
            rectMask.b = new RectF();
        }
        RectF rectF = rectMask.b;
        rectF.set(x1, y1, x2, y2);
        RectF bounds = rectMask.b;
        rectMask.a.addRect(bounds, Path.Direction.CCW);
        M7 intersectionPath = O7.a();
        intersectionPath.e(path, rectMask, 1);
        // isEmpty must be read before g() is called on either temporary path.
        boolean isEmpty = intersectionPath.a.isEmpty();
        intersectionPath.g();
        rectMask.g();
        return !isEmpty;
    }

    // Packs start into the high 32 bits and end into the low 32 bits.
    public static final long packIntRange(int i, int i2) {
        if (i < 0 || i2 < 0) {
            vQ.a("start and end cannot be negative. [start: " + i + ", end: " + i2 + "]");
        }
        // The mask stops a negative end from sign-extending into the start half. Example:
        // packIntRange(3, 7) = 0x0000000300000007.
        return (i2 & 4294967295L) | ((long) i << 32);
    }

    public static final void CustomerServiceContent(int changed, Composer composer) {
        composer.startRestartGroup(-1626175926);
        // This function takes no parameters, so changed == 0 alone decides the skip path.
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier fillRow1 = androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0F);
            If verticalTop1 = kC.q;
            xm measurePolicy1 = vm.a(Fc.c, verticalTop1, composer, 48);

            int keyHash1 = composer.getCompoundKeyHash();
            ae0 localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier clipRow1 = Jj0.A(composer, fillRow1);

            tp factory1 = To.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory1);
            } else {
                composer.useNode();
            }

            QR.M(composer, To.e, measurePolicy1);
            QR.M(composer, To.d, localMap1);

            B6 setKeyHash1 = To.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash1)) {
                nm.u(keyHash1, composer, keyHash1, setKeyHash1);
            }

            QR.M(composer, To.c, clipRow1);

            long customerTips1 = GS.L(21);
            wK fontCustomerTips1 = wK.h;
            UA0.b("官方客服，为你手把手解决！", null, im.d, customerTips1, fontCustomerTips1, null, 0L, new uz0(3), 0L, 0,
                    false, 0, 0, null, composer, 200070, 0, 130514);

            da builder1 = new da();
            int pushStyle1 = builder1.h(new Yu0(0L, 0L, fontCustomerTips1, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65531));
            // f(pushStyle1) runs even if d throws, so the index returned by h is always passed
            // back.
            try {
                builder1.d("7*12h");
            } finally {
                builder1.f(pushStyle1);
            }

            builder1.d("人工客服在线，你可在顶部随时联系");
            fa linkAnnotatedString1 = builder1.i();
            long tipsFontSize1 = GS.L(15);

            UA0.c(linkAnnotatedString1, null, im.w, tipsFontSize1, null, 0L, new uz0(3), 0L, 0, false, 0, 0, null, null, null,
                    composer, 3456, 0, 261618);

            composer.endNode();
        }
        qk0 updateScope1 = composer.endRestartGroup();
        if (updateScope1 != null) {
            updateScope1.d = new bu(changed, 18);
        }
    }

    public static final void ConditionalDialog(boolean visible, Function0 onDismiss, Composer composer, int i) {
        composer.startRestartGroup(2016587825);
        // Nothing is emitted while visible is false.
        if ((((composer.changed(visible) ? 4 : 2) | i) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (visible) {
            eq.m(onDismiss, new Cz(true, true, false), f00.L(1860205375, new Zt(onDismiss, 1), composer), composer, 438, 0);
        }
        qk0 updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.d = new UZ(visible, onDismiss, i, 1);
        }
    }

    public static final xP createKeyboardArrowRightIcon() {
        // The icon is built once and kept in a static field for later calls.
        xP result1 = keyboardArrowRightIcon;
        if (result1 != null) {
            return result1;
        } else {
            wP builder1 = new wP("Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            Qu0 brush1 = new Qu0(gm.b);
            ArrayList pathNodes1 = new ArrayList(32);
            kd0 node1 = new kd0(8.59f, 16.59f);
            pathNodes1.add(node1);
            jd0 node2 = new jd0(13.17f, 12.0f);
            pathNodes1.add(node2);
            jd0 node3 = new jd0(8.59f, 7.41f);
            pathNodes1.add(node3);
            jd0 node4 = new jd0(10.0f, 6.0f);
            pathNodes1.add(node4);
            rd0 node5 = new rd0(6.0f, 6.0f);
            pathNodes1.add(node5);
            rd0 node6 = new rd0(-6.0f, 6.0f);
            pathNodes1.add(node6);
            rd0 node7 = new rd0(-1.41f, -1.41f);
            pathNodes1.add(node7);
            gd0 node8 = gd0.c;
            pathNodes1.add(node8);
            wP.a(builder1, pathNodes1, brush1);
            xP built1 = builder1.b();
            keyboardArrowRightIcon = built1;
            return built1;
        }
    }

    public static final ViewParent findDisjointViewParent(View view) {
        ViewParent parent = view.getParent();
        // A real parent always wins. The tag is used only when it is a ViewParent; anything else
        // yields null.
        if (parent != null) {
            return parent;
        }
        Object tag = view.getTag(R.id.view_tree_disjoint_parent);
        if (tag instanceof ViewParent) {
            return (ViewParent) tag;
        } else {
            return null;
        }
    }

    public static final void HtmlRichText(String content, bn node, nB0 style, F10 renderer, Composer composer, int i, int i2) {
        composer.startRestartGroup(346510580);
        int dirty = (composer.changed(content) ? 4 : 2) | i | (composer.changed(node) ? 32 : 16) | (composer.changed(style) ? 256 : 128)
                | ((i2 & 8) == 0 && composer.changed(renderer) ? 2048 : 1024);
        F10 usedRenderer;
        // Each parameter contributes 2 (unchanged) or 4 (changed) in its own 3-bit slot: 2 | 16 |
        // 128 | 1024 = 1170 = 0x492. The mask 0x493 also requires bit 0 to be clear, so the skip
        // path needs all four reported unchanged.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            usedRenderer = renderer;
        } else {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((i2 & 8) != 0) {
                    dirty &= ~0x1c00;
                }
            } else if ((i2 & 8) != 0) {
                renderer = J6.w;
                dirty &= ~0x1c00;
            }
            usedRenderer = renderer;
            composer.endDefaults();
            G40 scopeInstance = Modifier.Companion;
            composer.startReplaceGroup(1849434622);
            Object destination = composer.rememberedValue();
            if (destination == Composer.Companion.getEmpty()) {
                destination = new x10(2);
                composer.updateRememberedValue(destination);
            }
            Function1 onClickAction = (Function1) destination;
            composer.endReplaceGroup();
            Dr0.i(content, node, style, Gq0.a(scopeInstance, false, onClickAction), usedRenderer, null, composer,
                    dirty & 0x3fe | dirty << 3 & 0xe000);
        }
        qk0 updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.d = new H10(content, node, style, usedRenderer, i, i2);
        }
    }

    public static final void AuthToastHost(AuthManager authManager, String message, fC0 toastConfig, long fontSize, Composer composer, int i) {
        composer.startRestartGroup(-1896672953);
        int dirty = i | (composer.changedInstance(authManager) ? 4 : 2) | (composer.changed(message) ? 32 : 16)
                | (composer.changed(toastConfig) ? 256 : 128) | (composer.changed(fontSize) ? 2048 : 1024);
        // Same test as in HtmlRichText: 1170 means all four parameter slots read as unchanged and
        // bit 0 is clear.
        if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            composer.startReplaceGroup(1849434622);
            Object key1 = composer.rememberedValue();
            xc empty = Composer.Companion.getEmpty();
            PageStyleMode mode = null;
            // The view model is looked up once and remembered. With oa.o null it stays null and
            // every state below falls back to a remembered default.
            if (key1 == empty) {
                oa current = oa.o;
                if (current != null) {
                    key1 = Z2.z.k(context, current.j);
                } else {
                    key1 = null;
                }
                composer.updateRememberedValue(key1);
            }
            Z2 viewModel = (Z2) key1;
            composer.endReplaceGroup();

            Pv0 configFlow;
            if (viewModel != null) {
                configFlow = viewModel.v;
            } else {
                configFlow = null;
            }
            composer.startReplaceGroup(-1636560745);
            State configState;
            if (configFlow == null) {
                configState = null;
            } else {
                configState = SnapshotStateKt.collectAsState(configFlow, null, composer, 0, 1);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1636561644);
            // Every composer.V call here is closed by composer.endReplaceGroup() on both paths, including
            // when the fallback branch is skipped.
            if (configState == null) {
                composer.startReplaceGroup(1849434622);
                Object fallback = composer.rememberedValue();
                if (fallback == empty) {
                    fallback = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
                    composer.updateRememberedValue(fallback);
                }
                configState = (MutableState) fallback;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();

            Pv0 enabledFlow;
            if (viewModel != null) {
                enabledFlow = viewModel.w;
            } else {
                enabledFlow = null;
            }
            composer.startReplaceGroup(-1636556585);
            State enabledState;
            if (enabledFlow == null) {
                enabledState = null;
            } else {
                enabledState = SnapshotStateKt.collectAsState(enabledFlow, null, composer, 0, 1);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1636557483);
            if (enabledState == null) {
                composer.startReplaceGroup(1849434622);
                Object fallback = composer.rememberedValue();
                if (fallback == empty) {
                    fallback = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                    composer.updateRememberedValue(fallback);
                }
                enabledState = (MutableState) fallback;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();

            Pv0 itemsFlow;
            if (viewModel != null) {
                itemsFlow = viewModel.x;
            } else {
                itemsFlow = null;
            }
            composer.startReplaceGroup(-1636552393);
            State itemsState;
            if (itemsFlow == null) {
                itemsState = null;
            } else {
                itemsState = SnapshotStateKt.collectAsState(itemsFlow, null, composer, 0, 1);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1636553409);
            if (itemsState == null) {
                composer.startReplaceGroup(1849434622);
                Object fallback = composer.rememberedValue();
                if (fallback == empty) {
                    fallback = SnapshotStateKt.mutableStateOf$default(cD.a, null, 2, null);
                    composer.updateRememberedValue(fallback);
                }
                itemsState = (MutableState) fallback;
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();

            boolean showActivityToast;
            if ((Boolean) enabledState.getValue()) {
                ActivityConfig config1 = (ActivityConfig) configState.getValue();
                // The activity toast needs all three: enabled true, a config whose style mode is
                // ACTIVITY, and a non-empty item list. A null config compares as null and fails.
                showActivityToast = (config1 != null ? config1.getStyleMode() : mode) == PageStyleMode.ACTIVITY
                        && !((Collection) (List) itemsState.getValue()).isEmpty();
            } else {
                showActivityToast = false;
            }

            Modifier boxModifier = androidx.compose.foundation.layout.b.o(0.0F, 0.0F, 0.0F, 80, 7,
                    androidx.compose.foundation.layout.c.c);
            O20 boxPolicy = zg.d(kC.d, false);
            int keyHash = composer.getCompoundKeyHash();
            ae0 localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = Jj0.A(composer, boxModifier);
            tp factory = To.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            QR.M(composer, To.e, boxPolicy);
            QR.M(composer, To.d, localMap);
            B6 setKeyHash = To.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                nm.u(keyHash, composer, keyHash, setKeyHash);
            }
            QR.M(composer, To.c, materialized);

            if (showActivityToast) {
                composer.startReplaceGroup(1465786956);
                composer.startReplaceGroup(1849434622);
                Object data = composer.rememberedValue();
                if (data == empty) {
                    data = new x00(3);
                    composer.updateRememberedValue(data);
                }
                Function0 callback1 = (Function0) data;
                composer.endReplaceGroup();
                int shifted = dirty << 3;
                l4.a(callback1, authManager, null, toastConfig, fontSize, composer,
                        shifted & 0x70 | 6 | shifted & 0x1c00 | shifted & 0xe000, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1466025005);
                composer.startReplaceGroup(1849434622);
                Object data = composer.rememberedValue();
                if (data == empty) {
                    data = new x00(3);
                    composer.updateRememberedValue(data);
                }
                Function0 callback1 = (Function0) data;
                composer.endReplaceGroup();
                int shifted = dirty << 15;
                lx0.f(callback1, authManager, null, null, null, null, message, toastConfig, fontSize, composer,
                        dirty << 3 & 0x70 | 6 | 0x380000 & shifted | 0x1c00000 & shifted | shifted & 0xe000000, 60);
                composer.endReplaceGroup();
            }

            composer.endNode();
        }
        qk0 updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.d = new f30(authManager, message, toastConfig, fontSize, i);
        }
    }

    public static final yG0 rememberVectorPainter(xP vector, Composer compositionEnvironment) {
        hx currentDensity1 = (hx) compositionEnvironment.k(up.h);
        float scaleFactor1 = vector.j;
        float rescaledDensity1 = currentDensity1.c();
        long scaleBits = Float.floatToRawIntBits(scaleFactor1);
        // Density and vector.j are packed into one long key, with scale in the high half, so a
        // change in either rebuilds the painter.
        boolean needsRebuild1 = compositionEnvironment.f(Float.floatToRawIntBits(rescaledDensity1) & 0xffffffffL | scaleBits << 32);
        Object cached = compositionEnvironment.K();
        if (needsRebuild1 || cached == Composer.Companion.getEmpty()) {
            LN root = new LN();
            buildVectorChildren(root, vector.f);
            float rectWidth = currentDensity1.y(vector.b);
            float rectHeight = currentDensity1.y(vector.c);
            long defaultSize = (long) Float.floatToRawIntBits(rectWidth) << 32 | Float.floatToRawIntBits(rectHeight) & 0xffffffffL;

            float viewportWidth = vector.d;
            // A NaN viewport width or height falls back to the matching half of defaultSize, the
            // converted size of vector.b and vector.c.
            float resolvedWidth = Float.isNaN(viewportWidth) ? Float.intBitsToFloat((int) (defaultSize >> 32)) : viewportWidth;

            float viewportHeight = vector.e;
            float resolvedHeight = Float.isNaN(viewportHeight) ? Float.intBitsToFloat((int) (defaultSize & 0xffffffffL)) : viewportHeight;

            long viewportSize = (long) Float.floatToRawIntBits(resolvedWidth) << 32 | 0xffffffffL & Float.floatToRawIntBits(resolvedHeight);

            yG0 cachedPainter1 = new yG0(root);
            long tintColor1 = vector.g;
            // 16 is the unspecified color value.
            Yf colorFilter1 = tintColor1 != 16L ? new Yf(vector.h, tintColor1) : null;
            MutableState sizeState1 = cachedPainter1.f;
            Xs0 sizeObj1 = new Xs0(defaultSize);
            ((uu0) sizeState1).setValue(sizeObj1);
            MutableState autoMirrorState1 = cachedPainter1.g;
            Boolean autoMirrorObj1 = vector.i;
            ((uu0) autoMirrorState1).setValue(autoMirrorObj1);
            hG0 vectorComponent = cachedPainter1.h;
            ((uu0) vectorComponent.g).setValue(colorFilter1);
            MutableState viewportState1 = vectorComponent.i;
            Xs0 sizeObj2 = new Xs0(viewportSize);
            ((uu0) viewportState1).setValue(sizeObj2);
            vectorComponent.c = vector.a;
            compositionEnvironment.ag(cachedPainter1);
            cached = cachedPainter1;
        }
        return (yG0) cached;
    }

    public static final mq0 copyWithOffset(mq0 textRange, Ql layoutResult, int wordEnd) {
        // The selectable id is kept and the direction is recomputed at wordEnd.
        jm0 direction = ((XA0) layoutResult.e).a(wordEnd);
        long selectableId = textRange.c;
        return new mq0(direction, wordEnd, selectableId);
    }

    public static final void CustomerServiceDialog(Function0 onDismiss, Composer epVar2, int i) {
        epVar2.X(1433395548);
        int dirty = i | (epVar2.i(onDismiss) ? 4 : 2);
        if ((dirty & 3) == 2 && epVar2.A()) {
            epVar2.Q();
        } else {
            Context context = (Context) epVar2.k(AndroidCompositionLocals_androidKt.b);
            epVar2.V(1849434622);
            Object key = epVar2.K();
            xc empty = Composer.Companion.getEmpty();
            if (key == empty) {
                key = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
                epVar2.ag(key);
            }
            MutableState state = (MutableState) key;
            epVar2.p(false);

            gm[] colors = new gm[2];
            long topColor = eq.i(4294963916L);
            colors[0] = new gm(topColor);
            long bottomColor = eq.h(452981452);
            colors[1] = new gm(bottomColor);
            HX brush = xc.p(gL0.aq(colors), 0.0F, 14);

            G40 modifier = Modifier.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.c.c;
            Modifier scrim = androidx.compose.foundation.a.b(fillElement, gm.b(0.5F, gm.b), Nk0.a);
            epVar2.V(1849434622);
            Object sourceKey = epVar2.K();
            F50 interactionSource = (F50) (sourceKey == empty ? nm.e(epVar2) : sourceKey);
            epVar2.p(false);
            epVar2.V(5004770);
            // Bits 4 in slot 0 mean onDismiss changed, which forces a new click handler.
            boolean callbackChanged = (dirty & 0xe) == 4;
            Object clickKey = epVar2.K();
            if (callbackChanged || clickKey == empty) {
                clickKey = new w70(onDismiss, 3);
                epVar2.ag(clickKey);
            }
            Function0 onScrimClick = (Function0) clickKey;
            epVar2.p(false);
            Modifier scrimClickable = androidx.compose.foundation.a.d(scrim, interactionSource, null, false, null, onScrimClick, 28);

            O20 scrimPolicy = zg.d(kC.h, false);
            int keyHash1 = epVar2.P;
            ae0 localMap1 = epVar2.m();
            Modifier materialized1 = Jj0.A(epVar2, scrimClickable);
            tp defaultValue = To.b;
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(defaultValue);
            } else {
                epVar2.aj();
            }
            B6 setter = To.e;
            QR.M(epVar2, setter, scrimPolicy);
            B6 setter2 = To.d;
            QR.M(epVar2, setter2, localMap1);
            B6 setter3 = To.f;
            if (epVar2.O || !Intrinsics.areEqual(epVar2.K(), keyHash1)) {
                nm.u(keyHash1, epVar2, keyHash1, setter3);
            }
            B6 setter4 = To.c;
            QR.M(epVar2, setter4, materialized1);

            Modifier contentModifier = androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.b.m(modifier, 26, 0.0F, 2),
                    1.0F);
            epVar2.V(1849434622);
            Object contentSourceKey = epVar2.K();
            F50 contentInteractionSource = (F50) (contentSourceKey == empty ? nm.e(epVar2) : contentSourceKey);
            Object consumeKey = px.e(1849434622, epVar2, false);
            if (consumeKey == empty) {
                consumeKey = new x00(3);
                epVar2.ag(consumeKey);
            }
            Function0 consumeClick = (Function0) consumeKey;
            epVar2.p(false);
            Modifier contentClickable = androidx.compose.foundation.a.d(contentModifier, contentInteractionSource, null, false, null,
                    consumeClick, 28);
            Kf topCenter = kC.d;
            O20 contentPolicy = zg.d(topCenter, false);
            int keyHash2 = epVar2.P;
            ae0 localMap2 = epVar2.m();
            Modifier materialized2 = Jj0.A(epVar2, contentClickable);
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(defaultValue);
            } else {
                epVar2.aj();
            }
            QR.M(epVar2, setter, contentPolicy);
            QR.M(epVar2, setter2, localMap2);
            if (epVar2.O || !Intrinsics.areEqual(epVar2.K(), keyHash2)) {
                nm.u(keyHash2, epVar2, keyHash2, setter3);
            }
            QR.M(epVar2, setter4, materialized2);

            androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
            Modifier cardModifier = androidx.compose.foundation.layout.b.o(0.0F, 45, 0.0F, 0.0F, 13,
                    androidx.compose.foundation.layout.c.c(modifier, 1.0F));
            float cornerRadius = 20;
            GT.b(cardModifier, an0.a(cornerRadius), FR.l(gm.g, epVar2, 6), null, null,
                    f00.L(-1412467494, new S(brush, context, state, 9), epVar2), epVar2, 196614, 24);

            Modifier headerModifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.b.i(
                    boxScope.a(modifier, kC.e), 0.0F, -cornerRadius, 1), 90);
            O20 headerPolicy = zg.d(topCenter, false);
            int keyHash3 = epVar2.P;
            ae0 localMap3 = epVar2.m();
            Modifier materialized3 = Jj0.A(epVar2, headerModifier);
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(defaultValue);
            } else {
                epVar2.aj();
            }
            QR.M(epVar2, setter, headerPolicy);
            QR.M(epVar2, setter2, localMap3);
            if (epVar2.O || !Intrinsics.areEqual(epVar2.K(), keyHash3)) {
                nm.u(keyHash3, epVar2, keyHash3, setter3);
            }
            QR.M(epVar2, setter4, materialized3);
            XS.a("https://cdn.app.example/images/popup_header_img_customer.png", "客服", fillElement, kC.y, epVar2,
                    1573302, 1976);
            epVar2.p(true);
            epVar2.p(true);
            epVar2.p(true);
        }
        qk0 qk0Var = epVar2.t();
        if (qk0Var != null) {
            qk0Var.d = new m2(i, 7, onDismiss);
        }
    }

    public static final void CustomerServiceQrCode(Function1 onImageResult, Composer epVar2, int i) {
        epVar2.X(1561729106);
        if ((i & 3) == 2 && epVar2.A()) {
            epVar2.Q();
        } else {
            Modifier rectangleSize = androidx.compose.foundation.layout.c.k(Modifier.Companion, 159, 160);
            O20 boxPolicy = zg.d(kC.h, false);
            int keyHash = epVar2.P;
            ae0 localMap = epVar2.m();
            Modifier modifierFilled = Jj0.A(epVar2, rectangleSize);

            tp defaultModifier = To.b;
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(defaultModifier);
            } else {
                epVar2.aj();
            }

            QR.M(epVar2, To.e, boxPolicy);
            QR.M(epVar2, To.d, localMap);

            B6 setKeyHash = To.f;
            if (epVar2.O || !Intrinsics.areEqual(epVar2.K(), keyHash)) {
                nm.u(keyHash, epVar2, keyHash, setKeyHash);
            }

            QR.M(epVar2, To.c, modifierFilled);

            lP imageRequest1 = new lP((Context) epVar2.k(AndroidCompositionLocals_androidKt.b));
            imageRequest1.c = "https://cdn.app.example/images/custom-qr.png";
            QE request = imageRequest1.b();
            Boolean enabled = Boolean.TRUE;
            request.a.put(sP.f, enabled);
            imageRequest1.e = new du(1, onImageResult);

            XS.a(imageRequest1.a(), "客服二维码", f00.o(androidx.compose.foundation.layout.c.c, an0.a(8)), kC.y, epVar2,
                    1572912, 1976);

            epVar2.p(true);
        }
        qk0 qk0Var = epVar2.t();
        if (qk0Var != null) {
            qk0Var.d = new w4(i, 7, onImageResult);
        }
    }

    public static final void PermissionCard(Function0 onClickAction, Modifier modifier, Composer epVar2, int i) {
        epVar2.X(-59174720);
        int dirty;
        if ((i & 6) == 0) {
            dirty = i | (epVar2.i(onClickAction) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((((i & 0x30) == 0 ? dirty | (epVar2.g(modifier) ? 32 : 16) : dirty) & 0x13) == 18 && epVar2.A()) {
            epVar2.Q();
        } else {
            Modifier cardFontSize = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.c.c(modifier, 1.0F), 40);
            float cornerRadius = 8;
            Modifier clipped = f00.o(cardFontSize, an0.a(cornerRadius));
            long accentColor = im.f;
            Modifier paddedRipple3 = androidx.compose.foundation.layout.b.l(androidx.compose.foundation.a.e(
                    androidx.compose.foundation.a.b(clipped, gm.b(0.05F, accentColor), Nk0.a), false, null, null,
                    onClickAction, 7), 6, cornerRadius);
            O20 reverseLayoutBL1 = zg.d(kC.g, false);
            int offset2 = epVar2.P;
            ae0 ae0Buffer1 = epVar2.m();
            Modifier childOffsets1 = Jj0.A(epVar2, paddedRipple3);

            tp default2 = To.b;
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(default2);
            } else {
                epVar2.aj();
            }

            B6 relayout1 = To.e;
            QR.M(epVar2, relayout1, reverseLayoutBL1);

            B6 request3 = To.d;
            QR.M(epVar2, request3, ae0Buffer1);

            B6 other = To.f;
            if (epVar2.O || !Intrinsics.areEqual(epVar2.K(), offset2)) {
                nm.u(offset2, epVar2, offset2, other);
            }

            B6 textInputStream = To.c;
            QR.M(epVar2, textInputStream, childOffsets1);

            G40 rowModifier2 = Modifier.Companion;
            Modifier tracker1 = androidx.compose.foundation.layout.c.c(rowModifier2, 1.0F);

            Jf gradientText = kC.n;
            mn0 dropShadow2 = ln0.a(Fc.g, gradientText, epVar2, 54);

            int layoutId1 = epVar2.P;
            ae0 flexibleColumn1 = epVar2.m();

            Modifier interactiveParent = Jj0.A(epVar2, tracker1);
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(default2);
            } else {
                epVar2.aj();
            }

            QR.M(epVar2, relayout1, dropShadow2);
            QR.M(epVar2, request3, flexibleColumn1);
            if (epVar2.O || !Intrinsics.areEqual(epVar2.K(), layoutId1)) {
                nm.u(layoutId1, epVar2, layoutId1, other);
            }
            QR.M(epVar2, textInputStream, interactiveParent);

            mn0 fillEndAlignColumn1 = ln0.a(Fc.g(cornerRadius), gradientText, epVar2, 54);

            int layoutId2 = epVar2.P;
            ae0 fillEndColumn1 = epVar2.m();
            Modifier nestedRowStaticContent1 = Jj0.A(epVar2, rowModifier2);

            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(default2);
            } else {
                epVar2.aj();
            }

            QR.M(epVar2, relayout1, fillEndAlignColumn1);
            QR.M(epVar2, request3, fillEndColumn1);
            if (epVar2.O || !Intrinsics.areEqual(epVar2.K(), layoutId2)) {
                nm.u(layoutId2, epVar2, layoutId2, other);
            }
            QR.M(epVar2, textInputStream, nestedRowStaticContent1);

            UO.b(XS.F(R.drawable.lock, epVar2, 0), "权限设置", androidx.compose.foundation.layout.c.j(rowModifier2, 20),
                    accentColor, epVar2, 3504, 0);

            long titleColor = gm.d;
            long titleSize = GS.L(16);
            wK verticalControlFontSize = wK.f;
            UA0.b("权限设置", null, titleColor, titleSize, verticalControlFontSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                    epVar2, 200070, 0, 131026);

            UA0.b("必须！", null, im.h, GS.L(14), wK.g, null, 0L, null, 0L, 0, false, 0, 0, null, epVar2, 200070, 0,
                    131026);

            epVar2.p(true);
            mn0 separator1 = ln0.a(Fc.g(2), gradientText, epVar2, 54);

            int layoutId3 = epVar2.P;
            ae0 callbackRef1 = epVar2.m();

            Modifier connectorWrapper1 = Jj0.A(epVar2, rowModifier2);
            epVar2.Z();
            if (epVar2.O) {
                epVar2.l(default2);
            } else {
                epVar2.aj();
            }

            QR.M(epVar2, relayout1, separator1);
            QR.M(epVar2, request3, callbackRef1);
            if (epVar2.O || !Intrinsics.areEqual(epVar2.K(), layoutId3)) {
                nm.u(layoutId3, epVar2, layoutId3, other);
            }
            QR.M(epVar2, textInputStream, connectorWrapper1);

            // The warning icon is cached in aT.b_2 the same way.
            xP warningIcon = aT.b_2;
            if (warningIcon == null) {
                wP iconBuilder = new wP("Filled.Warning", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                Qu0 iconBrush = new Qu0(gm.b);
                dd0 iconPath = new dd0();
                iconPath.h(1.0F, 21.0F);
                iconPath.e(22.0F);
                iconPath.f(12.0F, 2.0F);
                iconPath.f(1.0F, 21.0F);
                iconPath.a();
                iconPath.h(13.0F, 18.0F);
                iconPath.e(-2.0F);
                iconPath.l(-2.0F);
                iconPath.e(2.0F);
                iconPath.l(2.0F);
                iconPath.a();
                iconPath.h(13.0F, 14.0F);
                iconPath.e(-2.0F);
                iconPath.l(-4.0F);
                iconPath.e(2.0F);
                iconPath.l(4.0F);
                iconPath.a();
                wP.a(iconBuilder, iconPath.b, iconBrush);
                warningIcon = iconBuilder.b();
                aT.b_2 = warningIcon;
            }

            long alternateColor2 = im.x;
            UO.a(warningIcon, "警告", androidx.compose.foundation.layout.c.j(rowModifier2, 16), alternateColor2, epVar2,
                    3504, 0);

            UA0.b("未授权，立即授权", null, alternateColor2, GS.L(14), verticalControlFontSize, null, 0L, null, 0L, 0,
                    false, 0, 0, null, epVar2, 200070, 0, 131026);

            UO.a(eq.S(), "进入", androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.c.j(rowModifier2,
                    22), -6, 0.0F, 2), alternateColor2, epVar2, 3504, 0);

            epVar2.p(true);
            epVar2.p(true);
            epVar2.p(true);
        }
        qk0 qk0Var = epVar2.t();
        if (qk0Var != null) {
            qk0Var.d = new E(i, 5, onClickAction, modifier);
        }
    }

    public static final void PermissionStatusContent(Wd0 status, Function0 onClick, Modifier modifier, Composer composer1, int changed, int defaults) {
        composer1.startRestartGroup(1849858203);
        int dirty = ((changed & 6) == 0 ? (composer1.changed(status) ? 4 : 2) | changed : changed)
                | (composer1.changedInstance(onClick) ? 32 : 16);
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer1.changed(modifier) ? 256 : 128;
        }

        if ((dirty & 0x93) == 146 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            if (modifierDefault != 0) {
                modifier = Modifier.Companion;
            }

            if (status.equals(Ud0.a)) {
                composer1.startReplaceGroup(-402720156);
                // Shifting by 3 moves the onClick and modifier slots down by one. onClick's 0x30
                // becomes 0x6 and modifier's 0x180 becomes 0x30, and mask 0x7e keeps just those.
                PermissionCard(onClick, modifier, composer1, dirty >> 3 & 0x7e);
                composer1.endReplaceGroup();
            } else {
                if (!(status instanceof Vd0)) {
                    composer1.startReplaceGroup(-402722256);
                    composer1.endReplaceGroup();
                    // Any status other than Ud0.a or a Vd0 throws, after the group opened above
                    // has been closed.
                    throw new Wm(0);
                }
                composer1.startReplaceGroup(-402714946);
                // The parameter slots match here, so only the status bits are masked off.
                VideoRecordEntry(((Vd0) status).a, onClick, modifier, composer1, dirty & 0x3f0);
                composer1.endReplaceGroup();
            }
        }

        Modifier orderedComposables = modifier;
        qk0 qk0Var = composer1.endRestartGroup();
        if (qk0Var != null) {
            qk0Var.d = new d20(status, onClick, orderedComposables, changed, defaults);
        }
    }

    public static final void ToolbarButton(Function0 onClick, Composer composer1, int index) {
        composer1.startRestartGroup(1957714291);
        int dirty = index | (composer1.changedInstance(onClick) ? 4 : 2);
        if ((dirty & 3) == 2 && composer1.getSkipping()) {
            composer1.skipToGroupEnd();
        } else {
            Modifier fillWidth = androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0f);
            Modifier baseSize = androidx.compose.foundation.layout.c.d(fillWidth, 40);

            vh toolbarColors = yh.a(im.f, im.k, 0L, 0L, composer1, 12);

            Zm0 shape = an0.a(8);

            float padX = 13;
            float padY = 5;

            bc0 buttonPadding = new bc0(padX, padY, padX, padY);
            FR.b(onClick, baseSize, false, shape, toolbarColors, null, null, buttonPadding, null, jo.a, composer1,
                    dirty & 0xe | 0x30c00030, 356);
        }

        qk0 qk0Var = composer1.endRestartGroup();
        if (qk0Var != null) {
            qk0Var.d = new m2(index, 8, onClick);
        }
    }

    public static final void ToggleContent(boolean checked, Function2 onToggle, Composer epVar2, int i) {
        epVar2.X(1818896922);
        int bits = (epVar2.h(checked) ? 4 : 2) | i | (epVar2.i(onToggle) ? 32 : 16);
        if ((bits & 0x13) == 18 && epVar2.A()) {
            epVar2.Q();
        } else {
            JS.p(checked, onToggle, epVar2, bits & 0x7e);
        }
        qk0 qk0Var = epVar2.t();
        if (qk0Var != null) {
            qk0Var.d = new Ot(checked, onToggle, i, 1);
        }
    }

    // Clamps both ends of a packed text range into [0, max].
    public static final long coerceTextRange(int max, long range) {
        int start = (int) (range >> 32);
        int clampedEnd = 0;
        int clampedStart;
        if (start < 0) {
            clampedStart = 0;
        } else {
            clampedStart = start;
        }
        if (clampedStart > max) {
            clampedStart = max;
        }
        int end = (int) (0xffffffffL & range);
        if (end >= 0) {
            clampedEnd = end;
        }
        // From here on, max holds the clamped end rather than the bound.
        if (clampedEnd <= max) {
            max = clampedEnd;
        }
        // An untouched range returns the same long without repacking. Example: max 5 and range (2,
        // 9) gives packIntRange(2, 5); (-1, 3) gives (0, 3).
        if (clampedStart == start && max == end) {
            return range;
        }
        return packIntRange(clampedStart, max);
    }

    public static final int getMainAxisViewportSize(vW state) {
        // A vertical orientation reads the low 32 bits of state.g(); any other orientation reads
        // the high 32 bits.
        return (int) (state.o == Wa0.Vertical ? state.g() & 0xffffffffL : state.g() >> 32);
    }

    public static final boolean hasLinkAnnotations(fa text) {
        int length = text.b.length();
        List annotations = text.a;
        if (annotations != null) {
            int size = ((Collection) annotations).size();
            for (int i = 0; i < size; i++) {
                ea range = (ea) annotations.get(i);
                // The result is true on the first UX annotation that passes ga.b against [0,
                // length). A null list gives false.
                if (range.a instanceof UX && ga.b(0, length, range.b, range.c)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Hit-tests a point against a rectangle, rounded rectangle or generic path outline.
    public static final boolean isPointInOutline(bT outline, float x, float y) {
        // Outline kinds are tested in this order: cb0 as a plain rectangle, db0 as a rounded
        // rectangle, bb0 as an arbitrary path. Any other kind throws Wm(0).
        if (!(outline instanceof cb0)) {
            if (outline instanceof db0) {
                Ym0 roundRect = ((db0) outline).f;
                float left = roundRect.a;
                if (!(x < left)) {
                    float right = roundRect.c;
                    // Right and bottom edges are exclusive and left and top inclusive, matching
                    // the plain rectangle test below.
                    if (!(x >= right)) {
                        float top = roundRect.b;
                        if (!(y < top)) {
                            float bottom = roundRect.d;
                            if (y >= bottom) {
                                return false;
                            }
                            long topLeft = roundRect.e;
                            int topLeftXBits = (int) (topLeft >> 32);
                            float topLeftX = Float.intBitsToFloat(topLeftXBits);
                            long topRight = roundRect.f;
                            int topRightXBits = (int) (topRight >> 32);
                            // Radii are packed with x in the high 32 bits and y in the low 32
                            // bits. The corner-ellipse shortcut is used only when both x-radius
                            // pairs fit within roundRect.b() and both y-radius pairs fit within
                            // roundRect.a().
                            if (Float.intBitsToFloat(topRightXBits) + topLeftX <= roundRect.b()) {
                                long bottomLeft = roundRect.h;
                                int bottomLeftXBits = (int) (bottomLeft >> 32);
                                float bottomLeftX = Float.intBitsToFloat(bottomLeftXBits);
                                long bottomRight = roundRect.g;
                                int bottomRightXBits = (int) (bottomRight >> 32);
                                if (Float.intBitsToFloat(bottomRightXBits) + bottomLeftX <= roundRect.b()) {
                                    int topLeftYBits = (int) (topLeft & 0xffffffffL);
                                    float topLeftY = Float.intBitsToFloat(topLeftYBits);
                                    int bottomLeftYBits = (int) (bottomLeft & 0xffffffffL);
                                    if (Float.intBitsToFloat(bottomLeftYBits) + topLeftY <= roundRect.a()) {
                                        int topRightYBits = (int) (topRight & 0xffffffffL);
                                        float topRightY = Float.intBitsToFloat(topRightYBits);
                                        int bottomRightYBits = (int) (bottomRight & 0xffffffffL);
                                        if (Float.intBitsToFloat(bottomRightYBits) + topRightY <= roundRect.a()) {
                                            float topLeftCenterX = Float.intBitsToFloat(topLeftXBits) + left;
                                            float topLeftCenterY = Float.intBitsToFloat(topLeftYBits) + top;
                                            float topRightCenterX = right - Float.intBitsToFloat(topRightXBits);
                                            float topRightCenterY = top + Float.intBitsToFloat(topRightYBits);
                                            float bottomRightCenterX = right - Float.intBitsToFloat(bottomRightXBits);
                                            float bottomRightCenterY = bottom - Float.intBitsToFloat(bottomRightYBits);
                                            float bottomLeftCenterY = bottom - Float.intBitsToFloat(bottomLeftYBits);
                                            float bottomLeftCenterX = Float.intBitsToFloat(bottomLeftXBits) + left;
                                            // Because opposite radii fit, the four corner regions
                                            // cannot overlap, so the order of these checks does
                                            // not change the result. A point outside every corner
                                            // region lies in the straight-edged body and is a hit.
                                            if (x < topLeftCenterX && y < topLeftCenterY) {
                                                return isWithinEllipse(x, y, topLeftCenterX, topLeftCenterY, roundRect.e);
                                            }
                                            if (x < bottomLeftCenterX && y > bottomLeftCenterY) {
                                                return isWithinEllipse(x, y, bottomLeftCenterX, bottomLeftCenterY, roundRect.h);
                                            }
                                            if (x > topRightCenterX && y < topRightCenterY) {
                                                return isWithinEllipse(x, y, topRightCenterX, topRightCenterY, roundRect.f);
                                            }
                                            if (x > bottomRightCenterX && y > bottomRightCenterY) {
                                                return isWithinEllipse(x, y, bottomRightCenterX, bottomRightCenterY, roundRect.g);
                                            }
                                            return true;
                                        }
                                    }
                                }
                            }
                            // Corners whose radii overflow the sides fall back to an exact path
                            // intersection test.
                            M7 path = O7.a();
                            cd0.a(path, roundRect);
                            return isPointInPath(path, x, y);
                        }
                        return false;
                    }
                }
                return false;
            }
            if (!(outline instanceof bb0)) {
                throw new Wm(0);
            }
            return isPointInPath(((bb0) outline).f, x, y);
        }
        Lk0 rect = ((cb0) outline).f;
        // Half-open test: a point on the left or top edge hits, one on the right or bottom edge
        // does not.
        return rect.a <= x && x < rect.c && rect.b <= y && y < rect.d;
    }

    public static final boolean isKeyMappedToNull(Bundle bundle, String key) {
        // Bundle.get returns null for both a missing key and a stored null, so containsKey tells
        // them apart.
        return bundle.containsKey(key) && bundle.get(key) == null;
    }

    public static final boolean isWithinEllipse(float x, float y, float centerX, float centerY, long radius) {
        float dx = x - centerX;
        float dy = y - centerY;
        float radiusX = Float.intBitsToFloat((int) (radius >> 32));
        float radiusY = Float.intBitsToFloat((int) (radius & 0xffffffffL));
        // This is the standard ellipse test (dx/rx)^2 + (dy/ry)^2 <= 1. With centre (10, 10),
        // radius (4, 2) and point (12, 11): 0.25 + 0.25 = 0.5, so the point is inside. A zero
        // radius corner is never reached from isPointInOutline, because x would already be outside
        // the left or right bound.
        return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0F;
    }

    public static final void setSlotValues(La0 slots, int i, Object value, int i1, Object value1) {
        // Both values share one base index, computed once, as in setSlotValue.
        int startIndex = slots.h - slots.c[slots.d - 1].b;
        Object[] slotArray = slots.g;
        slotArray[i + startIndex] = value;
        slotArray[startIndex + i1] = value1;
    }

    public static gR withStep(iR range, int step) {
        int isPositive = step > 0 ? 1 : 0;
        Integer boxedStep = step;
        // Zero and negative steps both throw.
        if (isPositive == 0) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        // The sign follows range.c, so the direction is kept. With range.c = -1 and step 2, the
        // new step is -2.
        int newStep = range.c <= 0 ? -step : step;
        return new gR(range.a, range.b, newStep);
    }

    // Formats a 64-bit value as unsigned in the given radix.
    public static final String unsignedToString(int radix, long value) {
        if (value >= 0L) {
            iK0.o(radix);
            return Long.toString(value, radix);
        }
        // A negative long here stands for an unsigned value of 2^63 or more, so Long.toString
        // cannot be used on it directly.
        long radixLong = radix;
        // Halving first keeps the dividend non-negative, and shifting back gives a quotient at
        // most one below the true one. For -1L in radix 10, quotient = 1844674407370955160 and
        // remainder = 15. The correction below turns that into 1844674407370955161 and 5.
        long quotient = (value >>> 1) / radixLong << 1;
        long remainder = value - quotient * radixLong;
        if (remainder >= radixLong) {
            remainder -= radixLong;
            quotient += 1L;
        }
        iK0.o(radix);
        String high = Long.toString(quotient, radix);
        iK0.o(radix);
        String low = Long.toString(remainder, radix);
        // The remainder is always below radix, so it is exactly one digit and can be concatenated.
        // For -1L in radix 10 the result is "18446744073709551615".
        return high.concat(low);
    }

    public static final int getItemField(boolean useFirst, aV measureResult, int index) {
        if (useFirst) {
            return ((bV) ((List) measureResult.l).get(index)).u;
        }
        return ((bV) ((List) measureResult.l).get(index)).v;
    }

    public static final void VerticalPagerContent(jw state, Modifier modifier, bc0 contentPadding, kC horizontalAlignment,
            float pageSpacing, Jf verticalAlignment, Xt0 flingBehavior, boolean userScrollEnabled, iw nestedScrollConnection,
            Ef0 snapPosition, k7 overscrollEffect, vn content, Composer composer, int changed) {
        composer.startRestartGroup(-1372972868);
        int dirty = changed | (composer.changed(state) ? 4 : 2) | 0x5b6d80 | (composer.changed(userScrollEnabled) ? 67108864 : 33554432)
                | 0x30000000;
        Ef0 usedSnapPosition;
        k7 usedOverscroll;
        kC usedHorizontalAlignment;
        Jf usedVerticalAlignment;
        Xt0 usedFlingBehavior;
        iw usedConnection;
        bc0 usedPadding;
        // 306783378 is 0x12492492, the unchanged pattern for every slot under mask 0x12492493. The
        // second argument is false only when all slots read as unchanged and bit 0 is clear.
        if (composer.N(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            composer.startDefaults();
            int maskedDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                maskedDirty = dirty & 0xfe3fffff;
                usedPadding = contentPadding;
                usedHorizontalAlignment = horizontalAlignment;
                usedVerticalAlignment = verticalAlignment;
                usedFlingBehavior = flingBehavior;
                usedConnection = nestedScrollConnection;
                usedSnapPosition = snapPosition;
                usedOverscroll = overscrollEffect;
            } else {
                float zero = 0;
                usedPadding = new bc0(zero, zero, zero, zero);
                usedHorizontalAlignment = kC.ag;
                // On this branch the passed padding, alignments, spacing, fling behaviour,
                // connection, snap position and overscroll are all replaced.
                pageSpacing = 0;
                usedVerticalAlignment = kC.n;
                int flingDirty = dirty & 0xe | 0x30000;
                rc0 snapLayoutInfo = new rc0();
                kv decayAnimation = mv0.a(composer);
                ov0 snapAnimation = Jj0.H(1, (float) 1);
                hx density = (hx) composer.consume(up.h);
                hU layoutDirection = (hU) composer.consume(up.n);
                boolean stateChanged = ((flingDirty & 0xe ^ 6) > 4 && composer.changed(state) || (flingDirty & 6) == 4)
                        | composer.changed(decayAnimation) | composer.changed(snapAnimation) | composer.changed(snapLayoutInfo);
                boolean inputsChanged = composer.changed(density) | stateChanged | composer.changed(layoutDirection);
                Object cachedFling = composer.rememberedValue();
                xc empty = Composer.Companion.getEmpty();
                // The fling behaviour is rebuilt when state, decay, snap animation, snap layout
                // info, density or layout direction changes, or when nothing is cached yet.
                if (inputsChanged || cachedFling == empty) {
                    I9 snapProvider = new I9(5, state, layoutDirection);
                    tc0 snapBehavior = new tc0(state, snapProvider, snapLayoutInfo);
                    cachedFling = new Xt0(snapBehavior, decayAnimation, snapAnimation);
                    composer.updateRememberedValue(cachedFling);
                }
                usedFlingBehavior = (Xt0) cachedFling;
                maskedDirty = dirty & 0xfe3fffff;
                int connectionDirty = dirty & 0xe | 0x1b0;
                boolean connectionChanged = (connectionDirty & 0xe ^ 6) > 4 && composer.changed(state)
                        || (connectionDirty & 6) == 4;
                Object cachedConnection = composer.rememberedValue();
                if (connectionChanged || cachedConnection == empty) {
                    cachedConnection = new iw(state);
                    composer.updateRememberedValue(cachedConnection);
                }
                usedConnection = (iw) cachedConnection;
                usedSnapPosition = Ef0.l;
                usedOverscroll = Ob0.a(composer);
            }
            composer.endDefaults();
            aT.f(modifier, state, usedPadding, usedFlingBehavior, userScrollEnabled, usedOverscroll, pageSpacing,
                    usedHorizontalAlignment, usedConnection, usedVerticalAlignment, usedSnapPosition, content, composer,
                    maskedDirty >> 6 & 0x380000 | (maskedDirty << 3 & 0x70 | 0x6d86) | 0x36000000, 1797510);
        } else {
            composer.skipToGroupEnd();
            usedPadding = contentPadding;
            usedHorizontalAlignment = horizontalAlignment;
            usedVerticalAlignment = verticalAlignment;
            usedFlingBehavior = flingBehavior;
            usedConnection = nestedScrollConnection;
            usedSnapPosition = snapPosition;
            usedOverscroll = overscrollEffect;
        }
        qk0 updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.d = new gc0(state, modifier, usedPadding, usedHorizontalAlignment, pageSpacing, usedVerticalAlignment,
                    usedFlingBehavior, userScrollEnabled, usedConnection, usedSnapPosition, usedOverscroll, content, changed);
        }
    }

    public static final void VideoRecordEntry(String title, Function0 onClick, Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(-1467186325);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Zm0 shape = an0.a(12);
            Modifier cardModifier = androidx.compose.foundation.layout.b.l(androidx.compose.foundation.a.e(G20.r(
                    androidx.compose.foundation.a.b(f00.o(androidx.compose.foundation.layout.c.d(
                            androidx.compose.foundation.layout.c.c(modifier, 1.0F), 40), shape), im.k, Nk0.a),
                    1, im.f, shape), false, null, null, onClick, 7), 8, 4);
            O20 boxPolicy = zg.d(kC.g, false);
            int keyHash1 = composer.getCompoundKeyHash();
            ae0 localMap1 = composer.getCurrentCompositionLocalMap();
            Modifier materialized1 = Jj0.A(composer, cardModifier);
            tp factory = To.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            B6 setMeasurePolicy = To.e;
            QR.M(composer, setMeasurePolicy, boxPolicy);
            B6 setLocalMap = To.d;
            QR.M(composer, setLocalMap, localMap1);
            B6 setKeyHash = To.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash1)) {
                nm.u(keyHash1, composer, keyHash1, setKeyHash);
            }
            B6 setModifier = To.c;
            QR.M(composer, setModifier, materialized1);

            G40 base = Modifier.Companion;
            Modifier fillWidth = androidx.compose.foundation.layout.c.c(base, 1.0F);
            Jf centerVertically = kC.n;
            mn0 rowPolicy = ln0.a(Fc.g, centerVertically, composer, 54);
            int keyHash2 = composer.getCompoundKeyHash();
            ae0 localMap2 = composer.getCurrentCompositionLocalMap();
            Modifier materialized2 = Jj0.A(composer, fillWidth);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            QR.M(composer, setMeasurePolicy, rowPolicy);
            QR.M(composer, setLocalMap, localMap2);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash2)) {
                nm.u(keyHash2, composer, keyHash2, setKeyHash);
            }
            QR.M(composer, setModifier, materialized2);

            mn0 leadingRowPolicy = ln0.a(Fc.g(6), centerVertically, composer, 54);
            int keyHash3 = composer.getCompoundKeyHash();
            ae0 localMap3 = composer.getCurrentCompositionLocalMap();
            Modifier materialized3 = Jj0.A(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            QR.M(composer, setMeasurePolicy, leadingRowPolicy);
            QR.M(composer, setLocalMap, localMap3);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash3)) {
                nm.u(keyHash3, composer, keyHash3, setKeyHash);
            }
            QR.M(composer, setModifier, materialized3);
            f00.d(XS.F(R.drawable.ic_ai_record_video_entry, composer, 0), null,
                    androidx.compose.foundation.layout.c.j(base, 30), null, null, 0.0F, null, composer, 432, 120);
            UA0.b(title, null, gm.d, GS.L(16), wK.h, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty & 0xe | 0x30d80, 0, 131026);
            composer.endNode();

            mn0 trailingRowPolicy = ln0.a(Fc.g(0), centerVertically, composer, 54);
            int keyHash4 = composer.getCompoundKeyHash();
            ae0 localMap4 = composer.getCurrentCompositionLocalMap();
            Modifier materialized4 = Jj0.A(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            QR.M(composer, setMeasurePolicy, trailingRowPolicy);
            QR.M(composer, setLocalMap, localMap4);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash4)) {
                nm.u(keyHash4, composer, keyHash4, setKeyHash);
            }
            QR.M(composer, setModifier, materialized4);
            long primaryColor = im.a;
            UA0.b("立即查看", null, primaryColor, GS.L(14), wK.f, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    200070, 0, 131026);
            UO.a(QR.r(), "进入", androidx.compose.foundation.layout.c.j(base, 14), primaryColor, composer, 3504, 0);
            composer.endNode();
            composer.endNode();
            composer.endNode();
        }
        qk0 updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.d = new Ui(title, onClick, modifier, changed, 9, false);
        }
    }

    public static final mq0 getOffsetForHandle(Ql info, boolean isCrossed, boolean isStartHandle, wg adjustment) {
        long range = adjustment.e(isStartHandle ? info.b : info.c, info);
        long offset;
        // An uncrossed start handle takes the high 32 bits of the adjusted range and an uncrossed
        // end handle the low 32 bits. Crossing swaps them.
        if (isCrossed ^ isStartHandle) {
            offset = range >> 32;
        } else {
            offset = 0xffffffffL & range;
        }
        return info.b((int) offset);
    }

    public static void appendElement(StringBuilder builder, Object element, Function1 transform) throws IOException {
        // A non-null transform takes precedence over every type check below.
        if (transform != null) {
            ((Appendable) builder).append((CharSequence) transform.invoke(element));
            return;
        }
        // Null is passed as a CharSequence, so Appendable writes it as "null".
        if (element == null ? true : element instanceof CharSequence) {
            ((Appendable) builder).append((CharSequence) element);
            return;
        }
        if (element instanceof Character) {
            ((Appendable) builder).append(((Character) element).charValue());
            return;
        }
        ((Appendable) builder).append((CharSequence) element.toString());
    }

    public static String decodeHtmlEntities(String html) {
        // Null or empty input gives "". &nbsp; is removed rather than turned into a space.
        if (html != null && html.length() != 0) {
            return rw0.bv(yw0.al(yw0.al(yw0.al(yw0.al(yw0.al(yw0.al(yw0.al(html, "&nbsp;", ""), "&amp;", "&"), "&lt;", "<"),
                    "&gt;", ">"), "&quot;", "\""), "&#39;", "'"), "&hellip;", "\u2026")).toString();
        }
        return "";
    }

    public static long coerceInLong(long value, long minimum, long maximum) {
        if (minimum > maximum) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                    + " is less than minimum " + minimum + ".");
        }
        if (value < minimum) {
            return minimum;
        }
        if (value > maximum) {
            return maximum;
        }
        return value;
    }

    public static Comparable coerceInRange(Comparable value, Gl range) {
        // An empty range throws before any comparison. Bounds come back as Float objects, and an
        // in-range value is returned as given.
        if (range.a()) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: " + range + ".");
        }
        float start = range.a;
        if (Gl.b(value, start) && !Gl.b(start, value)) {
            return start;
        }
        float endInclusive = range.b;
        return Gl.b(Float.valueOf(endInclusive), value) && !Gl.b(value, Float.valueOf(endInclusive))
                ? Float.valueOf(endInclusive) : value;
    }

    public abstract void onFontRetrievalFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface);

    public void callbackFailAsync(int reason) {
        // The failure is posted to the main looper, so this can be called from any thread.
        new Handler(Looper.getMainLooper()).post(new la(reason, 2, this));
    }
}
