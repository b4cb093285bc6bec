// Library code that the R8 build merged into UiUtils (vector, text selection, slot table,
// serialization, pager, lazy layout, kotlin ranges and text, room, navigation bundle, WindowCompat
// and font callback copies), moved here verbatim; not compiled: the real libraries are built instead.
package unnamed;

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
public abstract class UiUtilsLib {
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

    public static final yG0 rememberVectorPainter(xP vector, ep compositionEnvironment) {
        hx currentDensity1 = (hx) compositionEnvironment.k(up.h);
        float scaleFactor1 = vector.j;
        float rescaledDensity1 = currentDensity1.c();
        long scaleBits = Float.floatToRawIntBits(scaleFactor1);
        // Density and vector.j are packed into one long key, with scale in the high half, so a
        // change in either rebuilds the painter.
        boolean needsRebuild1 = compositionEnvironment.f(Float.floatToRawIntBits(rescaledDensity1) & 0xffffffffL | scaleBits << 32);
        Object cached = compositionEnvironment.K();
        if (needsRebuild1 || cached == Wo.a) {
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
            c60 sizeState1 = cachedPainter1.f;
            Xs0 sizeObj1 = new Xs0(defaultSize);
            ((uu0) sizeState1).setValue(sizeObj1);
            c60 autoMirrorState1 = cachedPainter1.g;
            Boolean autoMirrorObj1 = vector.i;
            ((uu0) autoMirrorState1).setValue(autoMirrorObj1);
            hG0 vectorComponent = cachedPainter1.h;
            ((uu0) vectorComponent.g).setValue(colorFilter1);
            c60 viewportState1 = vectorComponent.i;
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

    public static final void VerticalPagerContent(jw state, J40 modifier, bc0 contentPadding, kC horizontalAlignment,
            float pageSpacing, Jf verticalAlignment, Xt0 flingBehavior, boolean userScrollEnabled, iw nestedScrollConnection,
            Ef0 snapPosition, k7 overscrollEffect, vn content, ep composer, int changed) {
        composer.X(-1372972868);
        int dirty = changed | (composer.g(state) ? 4 : 2) | 0x5b6d80 | (composer.h(userScrollEnabled) ? 67108864 : 33554432)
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
            composer.S();
            int maskedDirty;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.Q();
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
                hx density = (hx) composer.k(up.h);
                hU layoutDirection = (hU) composer.k(up.n);
                boolean stateChanged = ((flingDirty & 0xe ^ 6) > 4 && composer.g(state) || (flingDirty & 6) == 4)
                        | composer.g(decayAnimation) | composer.g(snapAnimation) | composer.g(snapLayoutInfo);
                boolean inputsChanged = composer.g(density) | stateChanged | composer.g(layoutDirection);
                Object cachedFling = composer.K();
                xc empty = Wo.a;
                // The fling behaviour is rebuilt when state, decay, snap animation, snap layout
                // info, density or layout direction changes, or when nothing is cached yet.
                if (inputsChanged || cachedFling == empty) {
                    I9 snapProvider = new I9(5, state, layoutDirection);
                    tc0 snapBehavior = new tc0(state, snapProvider, snapLayoutInfo);
                    cachedFling = new Xt0(snapBehavior, decayAnimation, snapAnimation);
                    composer.ag(cachedFling);
                }
                usedFlingBehavior = (Xt0) cachedFling;
                maskedDirty = dirty & 0xfe3fffff;
                int connectionDirty = dirty & 0xe | 0x1b0;
                boolean connectionChanged = (connectionDirty & 0xe ^ 6) > 4 && composer.g(state)
                        || (connectionDirty & 6) == 4;
                Object cachedConnection = composer.K();
                if (connectionChanged || cachedConnection == empty) {
                    cachedConnection = new iw(state);
                    composer.ag(cachedConnection);
                }
                usedConnection = (iw) cachedConnection;
                usedSnapPosition = Ef0.l;
                usedOverscroll = Ob0.a(composer);
            }
            composer.q();
            aT.f(modifier, state, usedPadding, usedFlingBehavior, userScrollEnabled, usedOverscroll, pageSpacing,
                    usedHorizontalAlignment, usedConnection, usedVerticalAlignment, usedSnapPosition, content, composer,
                    maskedDirty >> 6 & 0x380000 | (maskedDirty << 3 & 0x70 | 0x6d86) | 0x36000000, 1797510);
        } else {
            composer.Q();
            usedPadding = contentPadding;
            usedHorizontalAlignment = horizontalAlignment;
            usedVerticalAlignment = verticalAlignment;
            usedFlingBehavior = flingBehavior;
            usedConnection = nestedScrollConnection;
            usedSnapPosition = snapPosition;
            usedOverscroll = overscrollEffect;
        }
        qk0 updateScope = composer.t();
        if (updateScope != null) {
            updateScope.d = new gc0(state, modifier, usedPadding, usedHorizontalAlignment, pageSpacing, usedVerticalAlignment,
                    usedFlingBehavior, userScrollEnabled, usedConnection, usedSnapPosition, usedOverscroll, content, changed);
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

    public static void appendElement(StringBuilder builder, Object element, HL transform) throws IOException {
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

    // Moved verbatim from UiUtils.java in round 4: the navigation Bundle helpers (callers: ContextLambda.lib.java)
    // and the TextRange-style packing helper (caller: StatePolicy.lib.kt).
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

    public static final Bundle getRequiredBundle(Bundle bundle, String str) {
        Bundle value = bundle.getBundle(str);
        if (value != null) {
            return value;
        }
        QR.x(str);
        throw null;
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

}
