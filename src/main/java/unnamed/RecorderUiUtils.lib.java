// Library code that the R8 build merged into RecorderUiUtils (text, lazy layout, animation,
// collections, semantics, coil image source, markdown, material icon and an APK signing block
// channel reader; IntOffset.toOffset, GFM table row split, Box, kotlin.io closeFinally), moved here verbatim; not compiled: the real libraries are built instead.
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.view.DragEvent;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import coil3.compose.internal.ContentPainterElement;

import com.velvitix.pokerrecorder.R;
import com.velvitix.pokerrecorder.di.CommonConfigEntryPoint;
import com.velvitix.pokerrecorder.network.model.activity.ActivityConfig;
import com.velvitix.pokerrecorder.network.model.activity.ImageAssetsConfig;
import com.velvitix.pokerrecorder.network.model.config.CommonConfigData;
import com.velvitix.pokerrecorder.network.model.config.HelpCenterItemConfig;

import dagger.hilt.android.EntryPointAccessors;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RecorderUiUtilsLib {
    public static xP campaignIcon;
    public static String apkChecksum;
    public static xP helpIcon;
    public static final od lock = new od();
    public static final String[] easingNames = {"standard", "accelerate", "decelerate", "linear"};
    /**
     * Ordering used by filterByIndexRange to sort its merged result.
     */
    public static final fp sortComparator = new fp(4);
    public static final S7 cache1000 = new S7(1000);
    public static final S7 cache1002;
    public static final DB0 emptyTable;

    static {
        new S7(1007);
        new S7(1008);
        cache1002 = new S7(1002);
        emptyTable = new DB0(0, new long[0], new Object[0]);
    }
    /**
     * Packs x into the high 32 bits and y into the low 32 bits, as raw float bits. y is masked to
     * 32 bits so that its sign bit does not spread over x. For example, y = -1.0f has bits
     * 0xBF800000; without the mask the widened long would fill the top half with ones.
     */
    public static final long packDragPosition(e10 wrapper) {
        DragEvent event = (DragEvent) wrapper.b;
        float x = event.getX();
        float y = event.getY();
        return (((long) Float.floatToRawIntBits(x)) << 32) | (((long) Float.floatToRawIntBits(y)) & 4294967295L);
    }

    public static final CharSequence textInRange(bn item, CharSequence allFileText) {
        return allFileText.subSequence(item.b, item.c);
    }

    public static boolean isFunctionArity(int arity, Object target) {
        if (!(target instanceof OL)) {
            return false;
        }
        int runtimeArity;
        if (target instanceof QL) {
            runtimeArity = ((QL) target).getArity();
        } else if (target instanceof FL) {
            runtimeArity = 0;
        } else if (target instanceof HL) {
            runtimeArity = 1;
        } else if (target instanceof JL) {
            runtimeArity = 2;
        } else if (target instanceof KL) {
            runtimeArity = 3;
        } else if (target instanceof LL) {
            runtimeArity = 4;
        } else if (target instanceof ML) {
            runtimeArity = 5;
        } else if (target instanceof NL) {
            runtimeArity = 6;
        } else {
            runtimeArity = target instanceof tn ? 7 :
                    target instanceof tn ? 8 :
                            target instanceof tn ? 9 :
                                    target instanceof tn ? 10 :
                                            target instanceof tn ? 11 :
                                                    target instanceof tn ? 13 :
                                                            target instanceof tn ? 14 :
                                                                    target instanceof tn ? 15 :
                                                                            target instanceof tn ? 16 :
                                                                                    target instanceof tn ? 17 :
                                                                                            target instanceof tn ? 18 :
                                                                                                    target instanceof tn ? 19 :
                                                                                                            target instanceof tn ? 20 :
                                                                                                                    target instanceof tn ? 21 : -1;
        }
        return runtimeArity == arity;
    }

    /**
     * Matching cursors are appended after a copy of allItems2D, and the whole list is then sorted.
     * The range is inclusive at both ends.
     */
    public static final List filterByIndexRange(int startIndex, int endIndex, ArrayList cursors, List allItems2D) {
        if (cursors.isEmpty()) {
            // With no cursors, the shared cD.a list is returned and allItems2D is not copied.
            return cD.a;
        }
        ArrayList list = Yl.F0((Collection) allItems2D);
        int size = cursors.size();
        for (int i = 0; i < size; i++) {
            Object obj = cursors.get(i);
            int index = ((OV) obj).getIndex();
            if (startIndex <= index && index <= endIndex) {
                list.add(obj);
            }
        }
        em.bp(list, sortComparator);
        return list;
    }

    public static boolean startsWithBytes(byte[] bytes, byte[] prefix) {
        // A null prefix never matches. An empty prefix always matches.
        if (prefix == null || bytes.length < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if (bytes[i] != prefix[i]) return false;
        }
        return true;
    }

    public static void throwClassCast(Object obj, String str) {
        String string = obj == null ? "null" : obj.getClass().getName();
        ClassCastException classCastException = new ClassCastException(nm.k(string, " cannot be cast to ", str));
        FR.V(classCastException, RecorderUiUtils.class.getName());
        throw classCastException;
    }

    public static int getThemeResourceId(Context context, int transitionAttr) {
        // Returns -1 when the platform activity animation style does not define the attribute. The
        // TypedArray is recycled right after the single read.
        TypedArray a = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{transitionAttr});
        int id = a.getResourceId(0, -1);
        a.recycle();
        return id;
    }

    public static final List buildCursorList(int startIndex, int endIndex, ArrayList cursors, List allItems2D) {
        return filterByIndexRange(startIndex, endIndex, cursors, allItems2D);
    }

    public static S9 createFloatSpec(float f, float f2, int i) {
        // Bit 2 of i selects the default of 0 for f2.
        if ((i & 2) != 0) {
            f2 = 0.0f;
        }
        return new S9(jG0.a, Float.valueOf(f), new U9(f2), Long.MIN_VALUE, Long.MIN_VALUE, false);
    }

    public static final void DrawPainterContent(rd painterContentProvider, String contentDescription, J40 modifier, HL transform, QF0 onState, j5 alignment, pr contentScale, ep composer, int changed, int changed1) {
        composer.X(1236588022);
        boolean providerChanged = composer.g(painterContentProvider);
        // The provider slot is always compared here. It does not check whether the caller already
        // supplied a state for it.
        int dirty = (providerChanged ? 4 : 2) | changed;
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(transform) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(alignment) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(contentScale) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            // These slots hold fixed arguments (1.0F, null, 1 and true below). They are still
            // compared so that the bit layout matches the skip check.
            dirty |= composer.d(1.0F) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.g(null) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.e(1) ? 536870912 : 268435456;
        }
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (!composer.h(true) ? 2 : 4) : changed1;

        // Compose dirty flags use three bits per parameter. 2 means "same", 4 means "changed", and
        // the slot is left alone when the caller already knows. The body is skipped only when no
        // slot reports a change and the extra boolean slot reports "same".
        if (composer.N(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 3) != 2)) {
            int defaultFlags = VF0.b;
            composer.V(-329318062);
            Object model = painterContentProvider.a;
            boolean isRequest = model instanceof pP;
            xc empty = Wo.a;
            pP request;

            // Every V(...) group must be closed by one p(false). The request branch opens three
            // groups (the outer one plus two nested), so it closes three. The other branch opens
            // two and closes two. Changing one count without the other corrupts the slot table.
            if (isRequest) {
                composer.V(-1008895720);
                request = (pP) model;
                // A request whose u.i is already set is used as is. Otherwise it is copied with a
                // size resolver derived from contentScale.
                if (request.u.i != null) {
                    composer.V(-1008855668);
                    composer.p(false);
                    composer.p(false);
                    composer.p(false);
                } else {
                    composer.V(-1008807494);
                    dt0 sizeResolver = VF0.b(contentScale, composer);
                    boolean invalid = composer.g(request) | composer.g(sizeResolver);
                    Object remembered = composer.K();
                    // The copied request is rebuilt only when the source request or the resolver
                    // changes. Otherwise the remembered copy is reused across recompositions.
                    if (invalid || remembered == empty) {
                        lP builder = pP.a(request);
                        builder.p = sizeResolver;
                        remembered = builder.a();
                        composer.ag(remembered);
                    }
                    request = (pP) remembered;
                    composer.p(false);
                    composer.p(false);
                    composer.p(false);
                }
            } else {
                composer.V(-1008549326);
                Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
                dt0 sizeResolver = VF0.b(contentScale, composer);
                // With a plain model, a fresh request is built from the current Context. It is
                // rebuilt whenever the context, the model or the resolver changes.
                boolean invalid = composer.g(context) | composer.g(model) | composer.g(sizeResolver);
                Object remembered = composer.K();
                if (invalid || remembered == empty) {
                    lP builder = new lP(context);
                    builder.c = model;
                    builder.p = sizeResolver;
                    remembered = builder.a();
                    composer.ag(remembered);
                }
                request = (pP) remembered;
                composer.p(false);
                composer.p(false);
            }

            VF0.f(request);
            qd handler = VF0.a(composer);
            J40 painterModifier = modifier.f(new ContentPainterElement(request, painterContentProvider.c, painterContentProvider.b, transform, onState, alignment, contentScale, handler, contentDescription));
            e7 measurePolicy = e7.j;
            int compositeKey = composer.P;
            J40 materialized = Jj0.A(composer, painterModifier);
            ae0 localMap = composer.m();
            tp constructor = To.b;
            composer.Z();
            // O is true while nodes are being inserted. In that case a new layout node is created
            // through the constructor; otherwise the existing node is reused.
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.aj();
            }

            QR.M(composer, To.e, measurePolicy);
            QR.M(composer, To.d, localMap);
            QR.M(composer, To.c, materialized);
            B6 setCompositeKey = To.f;
            // The composite key is written only on insertion or when the stored key differs, which
            // avoids a redundant update on every recomposition.
            if (composer.O || !FR.i(composer.K(), compositeKey)) {
                nm.u(compositeKey, composer, compositeKey, setCompositeKey);
            }

            composer.p(true);
        } else {
            composer.Q();
        }

        qk0 restartScope = composer.t();
        if (restartScope != null) {
            // The restart scope captures every argument, so this composable can be re-run on its
            // own with the same inputs.
            restartScope.d = new ed(painterContentProvider, contentDescription, modifier, transform, onState, alignment, contentScale, changed, changed1);
        }
    }

    public static uF createDefaultedElement(bd0 base, DF nodeFactory, String key, Rj0 properties, int i) {
        // Bit 4 of i selects the default (null) key, and bit 8 selects default (null) properties.
        if ((i & 4) != 0) key = null;
        if ((i & 8) != 0) properties = null;
        return new uF(base, nodeFactory, key, properties);
    }

    public static Vu0 createSimpleNode(th context, DF processor) {
        return new Vu0(context, processor, null);
    }

    public static final void addProgressAction(x1 info, Jq0 semanticsNode) {
        // The set-progress action is added only when C6.a accepts the node and a handler is stored
        // under Eq0.h. Its label comes from action.a.
        if (C6.a(semanticsNode)) {
            Rq0 progressKey = Eq0.h;
            Object obj = semanticsNode.d.a.g(progressKey);
            d1 action = (d1) (obj == null ? null : obj);
            if (action != null) {
                info.b(new t1(android.R.id.accessibilityActionSetProgress, action.a));
            }
        }
    }

    /**
     * Worked cases. Not reversed: (value 5, position 3, limit 10) gives 2; (2, 3, 10) gives 2; (8,
     * 9, 10) gives 0; position 12 with limit 10 gives -2. Reversed: position 12 with limit 10
     * gives 0; (2, 3, 10) gives 2, because limit minus position (7) is greater than value.
     */
    public static final int clampScrollOffset(int value, int position, int limit, boolean reversed) {
        if (position >= limit) {
            if (reversed) {
                return 0;
            }
            return limit - position;
        }
        if (!reversed ? position <= value : limit - position > value) {
            if (!reversed) {
                return value - position;
            }
        } else {
            if (reversed ? position > value : limit - position <= value) {
                if (!reversed) {
                    return 0;
                }
                return limit - position;
            }
            if (reversed) {
                return value - position;
            }
        }
        return value;
    }

    public static Collection asMutableCollection(AbstractCollection collection) {
        // Objects that are kT but not lT are rejected with the Kotlin mutable type in the message.
        // Null and every other collection pass through unchanged.
        if (collection instanceof kT && !(collection instanceof lT)) {
            throwClassCast(collection, "kotlin.collections.MutableCollection");
            // Never reached, because throwClassCast always throws. The throw statement only tells
            // the compiler that this path ends.
            throw null;
        }
        return collection;
    }

    public static List asMutableList(Object obj) {
        if (obj instanceof kT && !(obj instanceof mT)) {
            throwClassCast(obj, "kotlin.collections.MutableList");
            throw null;
        }
        try {
            // Null casts to null without an error.
            return (List) obj;
        } catch (ClassCastException e) {
            FR.V(e, RecorderUiUtils.class.getName());
            throw e;
        }
    }

    public static Map asMutableMap(Object obj) {
        if (obj instanceof kT && !(obj instanceof oT)) {
            throwClassCast(obj, "kotlin.collections.MutableMap");
            throw null;
        }
        try {
            return (Map) obj;
        } catch (ClassCastException e) {
            FR.V(e, RecorderUiUtils.class.getName());
            throw e;
        }
    }

    public static void checkFunctionType(int arity, Object obj) {
        // Null always passes. Anything else must report exactly the requested arity. For example,
        // arity 2 produces the message text "kotlin.jvm.functions.Function2".
        if (obj != null && !isFunctionArity(arity, obj)) {
            throwClassCast(obj, "kotlin.jvm.functions.Function".concat(String.valueOf(arity)));
            throw null;
        }
    }

    public static final c60 rememberBooleanState(F50 flow, ep composer, int changedFlags) {
        Object rememberedValue = composer.K();
        xc composeEmptyMarker = Wo.a;
        if (rememberedValue == composeEmptyMarker) {
            rememberedValue = androidx.compose.runtime.d.j(Boolean.FALSE);
            composer.ag(rememberedValue);
        }
        c60 state = (c60) rememberedValue;

        // (changedFlags & 0xe) ^ 6 is greater than 4 only when the slot is 0, meaning "unknown",
        // and then the flow is compared. A value of 4 means the caller already reports it as
        // changed.
        boolean changed = (changedFlags & 0xe ^ 6) > 4 && composer.g(flow) || (changedFlags & 6) == 4;
        Object rememberedValue2 = composer.K();
        if (changed || rememberedValue2 == composeEmptyMarker) {
            // The collector effect is keyed on the flow, so a new flow restarts collection. The
            // state holder is kept across restarts and begins as false.
            rememberedValue2 = new uJ(flow, state, null);
            composer.ag(rememberedValue2);
        }
        pC.e(composer, (JL) rememberedValue2, flow);
        return state;
    }

    public static final boolean containsPoint(Lk0 rect, float x, float y) {
        float left = rect.a;
        // All four edges are inclusive. With a = 0, b = 0, c = 10 and d = 10, the point (10, 10)
        // is inside.
        return x <= rect.c && left <= x && y <= rect.d && rect.b <= y;
    }

    public static long[] toLongArray(Serializable serializable) {
        // An int[] is widened into a new long[]. A long[] is returned as the same instance.
        // Anything else, including null, gives null.
        if (serializable instanceof int[]) {
            int[] ints = (int[]) serializable;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (!(serializable instanceof long[])) return null;
        return (long[]) serializable;
    }

    public static S9 copyWithSpec(S9 s, float f, float f2, int i) {
        // Bit 1 of i keeps the current value from s.b, and bit 2 keeps the current U9 value from
        // s.c. The other fields are carried over from s.
        if ((i & 1) != 0) {
            f = ((Number) ((uu0) s.b).getValue()).floatValue();
        }
        if ((i & 2) != 0) {
            f2 = ((U9) s.c).a;
        }
        return new S9(s.a, Float.valueOf(f), new U9(f2), s.d_2, s.e, s.f);
    }

    public static final Object readCompositionLocal(qp node, androidx.compose.runtime.e compositionLocal) {
        // Reading is only valid while the node is attached. Otherwise uQ.b is called with the
        // message before the lookup.
        if (!((I40) node).a_4.n) {
            uQ.b("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        Zd0 foundValues = (Zd0) ER.O(node).B;
        return gL0.az(foundValues, compositionLocal);
    }

    public static final bn findByType(bn item, F10 type) {
        // Returns the first direct child whose a equals type, or null if none matches. Only one
        // level is searched.
        Iterator iterator = ((Iterable) item.a()).iterator();
        while (iterator.hasNext()) {
            Object child = iterator.next();
            if (FR.i(((bn) child).a, type)) {
                return (bn) child;
            }
        }
        return null;
    }

    public static final xP getCampaignIcon() {
        xP cached = campaignIcon;
        // The icon is built on the first call and stored in campaignIcon. Later calls return that
        // same instance.
        if (cached == null) {
            // The viewport is 24 by 24, so all path coordinates below are in 0..24 units.
            wP builder = new wP("Filled.Campaign", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
            int defaultFillType = wG0.a;
            Qu0 fill = new Qu0(gm.b);
            dd0 pathBuilder = new dd0();
            pathBuilder.h(18.0f, 11.0f);
            pathBuilder.l(2.0f);
            pathBuilder.e(4.0f);
            pathBuilder.l(-2.0f);
            pathBuilder.e(-4.0f);
            pathBuilder.a();
            pathBuilder.h(16.0f, 17.61f);
            pathBuilder.c(0.96f, 0.71f, 2.21f, 1.65f, 3.2f, 2.39f);
            pathBuilder.c(0.4f, -0.53f, 0.8f, -1.07f, 1.2f, -1.6f);
            pathBuilder.c(-0.99f, -0.74f, -2.24f, -1.68f, -3.2f, -2.4f);
            pathBuilder.c(-0.4f, 0.54f, -0.8f, 1.08f, -1.2f, 1.61f);
            pathBuilder.a();
            pathBuilder.h(20.4f, 5.6f);
            pathBuilder.c(-0.4f, -0.53f, -0.8f, -1.07f, -1.2f, -1.6f);
            pathBuilder.c(-0.99f, 0.74f, -2.24f, 1.68f, -3.2f, 2.4f);
            pathBuilder.c(0.4f, 0.53f, 0.8f, 1.07f, 1.2f, 1.6f);
            pathBuilder.c(0.96f, -0.72f, 2.21f, -1.65f, 3.2f, -2.4f);
            pathBuilder.a();
            pathBuilder.h(4.0f, 9.0f);
            pathBuilder.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
            pathBuilder.l(2.0f);
            pathBuilder.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
            pathBuilder.e(1.0f);
            pathBuilder.l(4.0f);
            pathBuilder.e(2.0f);
            pathBuilder.l(-4.0f);
            pathBuilder.e(1.0f);
            pathBuilder.g(5.0f, 3.0f);
            pathBuilder.f(13.0f, 6.0f);
            pathBuilder.f(8.0f, 9.0f);
            pathBuilder.f(4.0f, 9.0f);
            pathBuilder.a();
            pathBuilder.h(15.5f, 12.0f);
            pathBuilder.c(0.0f, -1.33f, -0.58f, -2.53f, -1.5f, -3.35f);
            pathBuilder.l(6.69f);
            pathBuilder.c(0.92f, -0.81f, 1.5f, -2.01f, 1.5f, -3.34f);
            pathBuilder.a();
            wP.a(builder, pathBuilder.b, fill);
            xP icon = builder.b();
            campaignIcon = icon;
            return icon;
        }
        return cached;
    }

    // Reads the string stored under block id -2012129793 in the APK signing block of the installed APK.
    public static String getApkChecksum(Context context) {
        // The result is computed once and then cached for the life of the process. An empty result
        // is cached too, so later calls do not retry.
        if (apkChecksum == null) {
            String fallbackPath = null;
            String apkPath;
            try {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    apkPath = applicationInfo.sourceDir;
                } else {
                    apkPath = null;
                }
            } catch (Throwable th) {
                th.printStackTrace();
                apkPath = null;
            }
            File file = new File(apkPath);
            PrintStream printStream = System.out;
            file.getAbsolutePath();
            printStream.getClass();
            boolean exists = file.exists();
            String fallback = "";
            String str;
            // A missing or non-regular file gives an empty string rather than an error.
            if (exists && file.isFile()) {
                byte[] b2;
                if (file.exists() && file.isFile()) {
                    ByteBuffer secondsBuffer;
                    if (file.exists() && file.isFile()) {
                        Map map;
                        if (file.exists() && file.isFile()) {
                            try {
                                // A failure to read or parse the signing block leaves map null,
                                // which ends in an empty result.
                                map = PT.x(PT.y(file));
                            } catch (IOException e) {
                                e.printStackTrace();
                                map = null;
                            } catch (zs0 e2) {
                                PrintStream printStream2 = System.out;
                                file.getAbsolutePath();
                                printStream2.getClass();
                                map = null;
                            }
                        } else {
                            map = null;
                        }
                        PrintStream printStream3 = System.out;
                        file.getAbsolutePath();
                        Objects.toString(map);
                        printStream3.getClass();
                        if (map != null) {
                            secondsBuffer = (ByteBuffer) map.get(-2012129793);
                        } else {
                            secondsBuffer = null;
                        }
                    } else {
                        secondsBuffer = null;
                    }
                    PrintStream printStream4 = System.out;
                    Objects.toString(secondsBuffer);
                    printStream4.getClass();
                    if (secondsBuffer != null) {
                        byte[] backingArray = secondsBuffer.array();
                        // Copies only the bytes from position to limit, offset by arrayOffset. The
                        // backing array may be larger than the value, or shared.
                        b2 = Arrays.copyOfRange(backingArray, secondsBuffer.arrayOffset() + secondsBuffer.position(), secondsBuffer.arrayOffset() + secondsBuffer.limit());
                    } else {
                        b2 = null;
                    }
                } else {
                    b2 = null;
                }
                try {
                    // An empty or absent value becomes an empty string. Otherwise the bytes are
                    // decoded as UTF-8 and surrounding whitespace is trimmed.
                    str = (b2 == null || b2.length <= 0) ? "" : new String(b2, "UTF-8").trim();
                } catch (UnsupportedEncodingException e3) {
                    e3.printStackTrace();
                    str = "";
                }
            } else {
                str = "";
            }
            if (str == null || str.isEmpty()) {
                try {
                    ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                    if (applicationInfo2 != null) fallbackPath = applicationInfo2.sourceDir;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                }
                File file2 = new File(fallbackPath);
                try {
                    fallback = Dr0.R(file2);
                } catch (Exception e4) {
                    PrintStream printStream5 = System.out;
                    file2.getAbsolutePath();
                    printStream5.getClass();
                }
                str = fallback;
            }
            apkChecksum = str;
        }

        return apkChecksum;
    }

    // Turns two ints packed into a long into two floats packed the same way.
    public static final long swapFloatHalves(long l) {
        // The high int is widened to float before its bits are taken. For example, a high half of
        // 3 becomes 3.0f, whose bits are 0x40400000. The low half is masked for the same
        // sign-extension reason as in packDragPosition.
        long high = Float.floatToRawIntBits((int) (l >> 32));
        return Float.floatToRawIntBits((int) (l & 4294967295L)) & 4294967295L | high << 32;
    }

    /**
     * A pipe preceded by a backslash does not split the text, and the backslash stays in the
     * piece. Example: "a|b\|c|" gives ["a", "b\|c", ""]. The result always has at least one
     * element; empty text gives [""].
     */
    public static ArrayList splitUnescapedPipes(CharSequence text) {
        ArrayList list = new ArrayList();
        int len = text.length();
        int startIndex = 0;
        for (int i = 0; i < len; i++) {
            if (text.charAt(i) == '|') {
                int index = i - 1;
                // At index 0 the check reads the pipe itself, which is never a backslash, so a
                // leading pipe always splits and produces an empty first piece.
                if (index < 0) {
                    index = 0;
                }
                if (text.charAt(index) != '\\') {
                    list.add(text.subSequence(startIndex, i).toString());
                    startIndex = i + 1;
                }
            }
        }
        list.add(text.subSequence(startIndex, text.length()).toString());
        return list;
    }

    public static final void RenderHelpIcon(J40 modifier, Kf animationSpec, vn content, ep composer, int changed) {
        composer.X(1781813501);
        // 0x1b0 marks the animationSpec and content slots as "same", so only the modifier slot can
        // trigger a recomposition.
        int dirty = ((changed & 6) == 0 ? (composer.g(modifier) ? 4 : 2) | changed : changed) | 0x1b0;
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            // The passed animationSpec is replaced by kC.d before use. The restart scope below
            // receives kC.d as well.
            animationSpec = kC.d;
            O20 measurePolicy = zg.d(animationSpec, false);
            boolean policyChanged = composer.g(measurePolicy);
            Object remembered = composer.K();
            // The f5 content lambda is rebuilt only when the measure policy changes.
            if (policyChanged || remembered == Wo.a) {
                remembered = new f5(5, measurePolicy, content);
                composer.ag(remembered);
            }

            Kw0.a(modifier, (JL) remembered, composer, dirty & 0xe, 0);
        } else {
            composer.Q();
        }

        Kf finalAlignment = animationSpec;
        qk0 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new h8(modifier, finalAlignment, content, changed, 1);
        }
    }

    public static final void closeSafely(Closeable closeable, Throwable th) {
        try {
            if (closeable == null) {
                return;
            }
            // With no pending throwable, an exception from close() propagates to the caller. With
            // a pending one, the close failure goes to G20.p along with it and is not thrown, so
            // the original error is what the caller sees.
            if (th == null) {
                closeable.close();
                return;
            }
            try {
                closeable.close();
            } catch (Throwable th2) {
                G20.p(th, th2);
            }
        } catch (Throwable undeclared) {
            // rethrow passes checked exceptions such as IOException through without wrapping them.
            throw rethrow(undeclared);
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so the original throwable is thrown as is,
     * even a checked one. The RuntimeException return type lets callers write "throw
     * rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
