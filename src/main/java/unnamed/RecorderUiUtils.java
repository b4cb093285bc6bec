package unnamed;

import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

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

public abstract class RecorderUiUtils {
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

    // Turns two ints packed into a long into two floats packed the same way.
    public static final long swapFloatHalves(long l) {
        // The high int is widened to float before its bits are taken. For example, a high half of
        // 3 becomes 3.0f, whose bits are 0x40400000. The low half is masked for the same
        // sign-extension reason as in packDragPosition.
        long high = Float.floatToRawIntBits((int) (l >> 32));
        return Float.floatToRawIntBits((int) (l & 4294967295L)) & 4294967295L | high << 32;
    }

    public static final CharSequence textInRange(bn item, CharSequence allFileText) {
        return allFileText.subSequence(item.b, item.c);
    }

    public static boolean isFunctionArity(int arity, Object target) {
        if (!(target instanceof Function4)) {
            return false;
        }
        int runtimeArity;
        if (target instanceof QL) {
            runtimeArity = ((QL) target).getArity();
        } else if (target instanceof Function0) {
            runtimeArity = 0;
        } else if (target instanceof Function1) {
            runtimeArity = 1;
        } else if (target instanceof Function2) {
            runtimeArity = 2;
        } else if (target instanceof Function3) {
            runtimeArity = 3;
        } else if (target instanceof Function4) {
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

    public static final void DrawPainterContent(rd painterContentProvider, String contentDescription, Modifier modifier, Function1 transform, QF0 onState, j5 alignment, pr contentScale, Composer composer, int changed, int changed1) {
        composer.startRestartGroup(1236588022);
        boolean providerChanged = composer.changed(painterContentProvider);
        // The provider slot is always compared here. It does not check whether the caller already
        // supplied a state for it.
        int dirty = (providerChanged ? 4 : 2) | changed;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(transform) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onState) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(alignment) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(contentScale) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            // These slots hold fixed arguments (1.0F, null, 1 and true below). They are still
            // compared so that the bit layout matches the skip check.
            dirty |= composer.changed(1.0F) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(null) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changed(1) ? 536870912 : 268435456;
        }
        int dirty1 = (changed1 & 6) == 0 ? changed1 | (!composer.changed(true) ? 2 : 4) : changed1;

        // Compose dirty flags use three bits per parameter. 2 means "same", 4 means "changed", and
        // the slot is left alone when the caller already knows. The body is skipped only when no
        // slot reports a change and the extra boolean slot reports "same".
        if (composer.N(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 3) != 2)) {
            int defaultFlags = VF0.b;
            composer.startReplaceGroup(-329318062);
            Object model = painterContentProvider.a;
            boolean isRequest = model instanceof pP;
            xc empty = Composer.Companion.getEmpty();
            pP request;

            // Every V(...) group must be closed by one p(false). The request branch opens three
            // groups (the outer one plus two nested), so it closes three. The other branch opens
            // two and closes two. Changing one count without the other corrupts the slot table.
            if (isRequest) {
                composer.startReplaceGroup(-1008895720);
                request = (pP) model;
                // A request whose u.i is already set is used as is. Otherwise it is copied with a
                // size resolver derived from contentScale.
                if (request.u.i != null) {
                    composer.startReplaceGroup(-1008855668);
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1008807494);
                    dt0 sizeResolver = VF0.b(contentScale, composer);
                    boolean invalid = composer.changed(request) | composer.changed(sizeResolver);
                    Object remembered = composer.rememberedValue();
                    // The copied request is rebuilt only when the source request or the resolver
                    // changes. Otherwise the remembered copy is reused across recompositions.
                    if (invalid || remembered == empty) {
                        lP builder = pP.a(request);
                        builder.p = sizeResolver;
                        remembered = builder.a();
                        composer.updateRememberedValue(remembered);
                    }
                    request = (pP) remembered;
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(-1008549326);
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
                dt0 sizeResolver = VF0.b(contentScale, composer);
                // With a plain model, a fresh request is built from the current Context. It is
                // rebuilt whenever the context, the model or the resolver changes.
                boolean invalid = composer.changed(context) | composer.changed(model) | composer.changed(sizeResolver);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == empty) {
                    lP builder = new lP(context);
                    builder.c = model;
                    builder.p = sizeResolver;
                    remembered = builder.a();
                    composer.updateRememberedValue(remembered);
                }
                request = (pP) remembered;
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }

            VF0.f(request);
            qd handler = VF0.a(composer);
            Modifier painterModifier = modifier.f(new ContentPainterElement(request, painterContentProvider.c, painterContentProvider.b, transform, onState, alignment, contentScale, handler, contentDescription));
            e7 measurePolicy = e7.j;
            int compositeKey = composer.getCompoundKeyHash();
            Modifier materialized = Jj0.A(composer, painterModifier);
            ae0 localMap = composer.getCurrentCompositionLocalMap();
            tp constructor = To.b;
            composer.startReusableNode();
            // O is true while nodes are being inserted. In that case a new layout node is created
            // through the constructor; otherwise the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            QR.M(composer, To.e, measurePolicy);
            QR.M(composer, To.d, localMap);
            QR.M(composer, To.c, materialized);
            B6 setCompositeKey = To.f;
            // The composite key is written only on insertion or when the stored key differs, which
            // avoids a redundant update on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                nm.u(compositeKey, composer, compositeKey, setCompositeKey);
            }

            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }

        qk0 restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart scope captures every argument, so this composable can be re-run on its
            // own with the same inputs.
            restartScope.d = new ed(painterContentProvider, contentDescription, modifier, transform, onState, alignment, contentScale, changed, changed1);
        }
    }

    public static final void RenderHelpIcon(Modifier modifier, Kf animationSpec, vn content, Composer composer, int changed) {
        composer.startRestartGroup(1781813501);
        // 0x1b0 marks the animationSpec and content slots as "same", so only the modifier slot can
        // trigger a recomposition.
        int dirty = ((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) | 0x1b0;
        if (composer.N(dirty & 1, (dirty & 0x493) != 1170)) {
            // The passed animationSpec is replaced by kC.d before use. The restart scope below
            // receives kC.d as well.
            animationSpec = kC.d;
            O20 measurePolicy = zg.d(animationSpec, false);
            boolean policyChanged = composer.changed(measurePolicy);
            Object remembered = composer.rememberedValue();
            // The f5 content lambda is rebuilt only when the measure policy changes.
            if (policyChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new f5(5, measurePolicy, content);
                composer.updateRememberedValue(remembered);
            }

            Kw0.a(modifier, (Function2) remembered, composer, dirty & 0xe, 0);
        } else {
            composer.skipToGroupEnd();
        }

        Kf finalAlignment = animationSpec;
        qk0 restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.d = new h8(modifier, finalAlignment, content, changed, 1);
        }
    }

    public static final void CrashArrowButton(String content, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1067212098);
        // The 0x13 mask covers the low bits of the two parameter slots. Recomposition is skipped
        // only if both report "same" (value 18) and A() allows skipping.
        if ((((composer.changed(content) ? 4 : 2) | changed | (composer.changedInstance(onClick) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(1849434622);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                // The expanded state starts as TRUE, so the arrow is drawn rotated by 90 degrees
                // on first display.
                remembered = SnapshotStateKt.mutableStateOf$default(Boolean.TRUE, null, 2, null);
                composer.updateRememberedValue(remembered);
            }
            MutableState expandedState = (MutableState) remembered;
            composer.endReplaceGroup();
            // Rotation animates between 0 and 90 degrees over 300 ms. The label is the animation's
            // identifier.
            State rotation = e9.b(((Boolean) expandedState.getValue()).booleanValue() ? 90.0F : 0.0F, Jj0.M(300, 0, null, 6),
                    "arrow_rotation_crash", composer, 3120);
            Modifier cardModifier = androidx.compose.animation.c.a(androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0F));
            Ii selected = FR.l(((mm) composer.consume(om.a)).p, composer, 0);
            GT.b(cardModifier, an0.a(12), selected, null, null, f00.L(-1423869900, new bi(expandedState, rotation, content, onClick), composer), composer, 196608, 24);
        }

        qk0 restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.d = new U3(content, onClick, changed, 1);
        }
    }

    public static final void CustomerServiceQrSection(int changed, Composer composer) {
        composer.startRestartGroup(686067866);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            eO scope = (eO) composer.consume(up.l);
            Object rememberedValue = composer.rememberedValue();
            xc companion = Composer.Companion.getEmpty();
            if (rememberedValue == companion) {
                rememberedValue = pC.j(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedValue);
            }
            Rs coroutineScope = (Rs) rememberedValue;
            composer.startReplaceGroup(1849434622);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == companion) {
                // The config manager is looked up once and remembered. It stays null when
                // ApiClient.instance is null or the lookup throws, and the built-in image URL is
                // used in either case.
                try {
                    ApiClient instance = ApiClient.instance;
                    if (instance != null) {
                        rememberedValue3 = ActivityConfigManager.Companion.getInstance(context, instance.apiService);
                    } else {
                        rememberedValue3 = null;
                    }
                } catch (Exception e) {
                    AppLogger.INSTANCE.warn(e, "ActivityConfigManager 未初始化，使用默认客服二维码");
                    rememberedValue3 = null;
                }
                composer.updateRememberedValue(rememberedValue3);
            }
            ActivityConfigManager configManager = (ActivityConfigManager) rememberedValue3;
            composer.endReplaceGroup();
            String defaultUrl = "https://static.example/images/custom-qr.png";
            if (configManager != null) {
                String imageURL;
                // URL choice: if the config is not loaded yet, the built-in URL is used. If it is
                // loaded but has no config or no image assets, the built-in URL is kept. If it is
                // loaded with assets, the asset lookup supplies its own fallback.
                if (configManager.isLoaded() && configManager.getActivityConfig() != null) {
                    ActivityConfig config = configManager.getActivityConfig();
                    if (config != null) {
                        ImageAssetsConfig imageAssets = config.getImageAssets();
                        if (imageAssets != null) {
                            imageURL = imageAssets.getImageURL("customer_service_qr",
                                    "https://static.example/images/custom-qr.png");
                        } else {
                            imageURL = null;
                        }
                    } else {
                        imageURL = null;
                    }
                } else {
                    imageURL = "https://static.example/images/custom-qr.png";
                }
                // A null result keeps the built-in URL, so defaultUrl is never null past this
                // point.
                if (imageURL != null) {
                    defaultUrl = imageURL;
                }
            }

            composer.startReplaceGroup(1849434622);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == companion) {
                rememberedValue4 = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
                composer.updateRememberedValue(rememberedValue4);
            }
            // isLoading starts false and errorText starts null. The save action writes to both of
            // them, and the image error listener writes to errorText.
            MutableState isLoading = (MutableState) rememberedValue4;
            Object rememberedValue5 = px.e(1849434622, composer, false);
            if (rememberedValue5 == companion) {
                rememberedValue5 = SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState errorText = (MutableState) rememberedValue5;
            composer.endReplaceGroup();
            G40 companion2 = Modifier.Companion;
            FillElement fillMaxSize = androidx.compose.foundation.layout.c.c;
            Modifier containerModifier = androidx.compose.foundation.layout.b.m(androidx.compose.foundation.a.b(fillMaxSize, AppColors.background, Nk0.a), 0, 0.0F,
                    2);
            If horizontalAlignment = kC.q;
            xm columnPolicy = vm.a(Fc.c, horizontalAlignment, composer, 48);
            int columnKey = composer.getCompoundKeyHash();
            ae0 columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = Jj0.A(composer, containerModifier);
            tp constructor = To.b;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            B6 setMeasurePolicy = To.e;
            QR.M(composer, setMeasurePolicy, columnPolicy);
            B6 setLocals = To.d;
            QR.M(composer, setLocals, columnLocals);
            B6 setCompositeKey = To.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
                nm.u(columnKey, composer, columnKey, setCompositeKey);
            }
            B6 setModifier = To.c;
            QR.M(composer, setModifier, columnModifier);
            float spacing16 = 16;
            JS.q(composer, androidx.compose.foundation.layout.c.d(companion2, spacing16));
            Modifier qrSizeModifier = androidx.compose.foundation.layout.c.j(companion2, 210);
            Kf center = kC.h;
            O20 boxPolicy = zg.d(center, false);
            int boxKey = composer.getCompoundKeyHash();
            ae0 boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxModifier = Jj0.A(composer, qrSizeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            QR.M(composer, setMeasurePolicy, boxPolicy);
            QR.M(composer, setLocals, boxLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), boxKey)) {
                nm.u(boxKey, composer, boxKey, setCompositeKey);
            }
            QR.M(composer, setModifier, boxModifier);
            lP requestBuilder = new lP(context);
            requestBuilder.c = defaultUrl;
            v3 defaultExtras = sP.a;
            QE parameters = requestBuilder.b();
            Boolean enabled = Boolean.TRUE;
            parameters.a.put(sP.f, enabled);
            // Image load errors are written to errorText through this listener.
            requestBuilder.e = new M4(1, errorText);
            rP.a(requestBuilder);
            pP request = requestBuilder.a();
            float radius8 = 8;
            Modifier imageModifier = f00.o(fillMaxSize, an0.a(radius8));
            or imageAlignment = kC.y;
            Ic0 placeholder = XS.F(R.drawable.gray, composer, 0);
            XS.b(request, "客服微信二维码", imageModifier, XS.F(R.drawable.gray, composer, 0), placeholder, imageAlignment, composer, 48, 6,
                    31712);
            composer.endNode();
            float spacing20 = 20;
            JS.q(composer, androidx.compose.foundation.layout.c.d(companion2, spacing20));
            long fontSize = GS.L(18);
            wK fontWeight = wK.k;
            long primary = AppColors.primary;
            UA0.b("客服微信二维码", null, primary, fontSize, fontWeight, null, 0L, new uz0(3), 0L, 0, false, 0,
                    0, null, composer, 200070, 0, 130514);
            JS.q(composer, androidx.compose.foundation.layout.c.d(companion2, spacing16));
            Modifier rowSizeModifier = androidx.compose.foundation.layout.c.d(companion2, 25);
            Jf verticalAlignment = kC.n;
            mn0 rowPolicy = ln0.a(Fc.a, verticalAlignment, composer, 48);
            int rowKey = composer.getCompoundKeyHash();
            ae0 rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = Jj0.A(composer, rowSizeModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            QR.M(composer, setMeasurePolicy, rowPolicy);
            QR.M(composer, setLocals, rowLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
                nm.u(rowKey, composer, rowKey, setCompositeKey);
            }
            QR.M(composer, setModifier, rowModifier);
            f00.d(XS.F(R.drawable.wechat, composer, 0), "微信图标",
                    androidx.compose.foundation.layout.c.j(companion2, 22), null, null, 0.0F, null, composer, 432, 120);
            JS.q(composer, androidx.compose.foundation.layout.c.n(companion2, 6));
            long fontSize2 = GS.L(18);
            UA0.b("保存/截图后，在微信中扫码联系", null, AppColors.secondaryText,
                    fontSize2, null, null, 0L, new uz0(5), 0L, 0, false, 0, 0, null, composer, 3462, 0, 130546);
            composer.endNode();
            JS.q(composer, androidx.compose.foundation.layout.c.d(companion2, 40));
            Modifier buttonModifier = androidx.compose.foundation.layout.c.d(androidx.compose.foundation.layout.b.m(androidx.compose.foundation.layout.c.c(companion2,
                    1.0F), spacing20, 0.0F, 2), 44);
            vh buttonColors = yh.a(primary, 0L, 0L, 0L, composer, 14);
            Zm0 buttonShape = an0.a(radius8);
            composer.startReplaceGroup(1849434622);
            Object rememberedValue7 = composer.rememberedValue();
            F50 interactionSource = (F50) (rememberedValue7 == companion ? nm.e(composer) : rememberedValue7);
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1224400529);
            // The save action is rebuilt when the scope or the context changes. It is not rebuilt
            // when the remembered states change, because those are stable holders.
            boolean invalid = composer.changedInstance(scope) | composer.changedInstance(context);
            Object rememberedValue8 = composer.rememberedValue();
            if (invalid || rememberedValue8 == companion) {
                K4 onSave = new K4(scope, context, errorText, isLoading, 1);
                composer.updateRememberedValue(onSave);
                rememberedValue8 = onSave;
            }
            Function0 onClick = (Function0) rememberedValue8;
            composer.endReplaceGroup();
            FR.b(onClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, interactionSource, Ln.a, composer, 905969712, 228);
            if (!(1.0F > 0.0)) {
                sQ.a("invalid weight; must be greater than zero");
            }
            JS.q(composer, new LayoutWeightElement(1.0F, true));
            composer.endNode();
            // The overlay exists only while isLoading is true. Its effect is keyed on the current
            // value, so it restarts each time loading turns on.
            if ((Boolean) isLoading.getValue()) {
                Boolean value = (Boolean) isLoading.getValue();
                composer.startReplaceGroup(5004770);
                Object rememberedValue9 = composer.rememberedValue();
                if (rememberedValue9 == companion) {
                    rememberedValue9 = new eu(isLoading, null);
                    composer.updateRememberedValue(rememberedValue9);
                }
                Function2 loadingEffect = (Function2) rememberedValue9;
                composer.endReplaceGroup();
                pC.e(composer, loadingEffect, value);
                O20 overlayPolicy = zg.d(center, false);
                int overlayKey = composer.getCompoundKeyHash();
                ae0 overlayLocals = composer.getCurrentCompositionLocalMap();
                Modifier overlayModifier = Jj0.A(composer, fillMaxSize);
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                QR.M(composer, setMeasurePolicy, overlayPolicy);
                QR.M(composer, setLocals, overlayLocals);
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), overlayKey)) {
                    nm.u(overlayKey, composer, overlayKey, setCompositeKey);
                }
                QR.M(composer, setModifier, overlayModifier);
                Ii overlayColors = FR.l(AppColors.scrim, composer, 6);
                GT.b(null, an0.a(radius8), overlayColors, null, null, Ln.b, composer, 196608, 25);
                composer.endNode();
            }
        }

        qk0 restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.d = new bu(changed, 8);
        }
    }

    public static final void HelpItemArrow(HelpItem item, Function0 onToggle, Composer composer, int changed) {
        composer.startRestartGroup(536412784);
        if ((((composer.changed(item) ? 4 : 2) | changed | (composer.changedInstance(onToggle) ? 32 : 16)) & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Rotation follows item.expanded directly: 90 degrees when expanded, 0 when collapsed,
            // animated over 300 ms.
            State rotation = e9.b(item.expanded ? 90.0F : 0.0F, Jj0.M(300, 0, null, 6), "arrow_rotation", composer, 3120);
            Modifier cardModifier = androidx.compose.animation.c.a(androidx.compose.foundation.layout.c.c(Modifier.Companion, 1.0F));
            Ii selected = FR.l(((mm) composer.consume(om.a)).p, composer, 0);
            GT.b(cardModifier, an0.a(12), selected, null, null, f00.L(1452517950, new S(onToggle, item, rotation, 6), composer), composer, 196608, 24);
        }

        qk0 restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.d = new M(changed, 12, item, onToggle);
        }
    }

    public static final void HelpCenterSection(Function0 onStartRecording, Composer composer, int changed) {
        composer.startRestartGroup(-241591998);
        int dirty = (composer.changedInstance(onStartRecording) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            xc composeEmptyMarker = Composer.Companion.getEmpty();
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.b);
            composer.startReplaceGroup(1849434622);
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == composeEmptyMarker) {
                // The manager is fetched through the application context, so the remembered value
                // does not hold on to the Activity.
                Context applicationContext = context.getApplicationContext();
                rememberedValue = EntryPointAccessors.fromApplication(applicationContext, CommonConfigEntryPoint.class)
                        .commonConfigManager();
                composer.updateRememberedValue(rememberedValue);
            }
            ConfigRepository2 configManager = (ConfigRepository2) rememberedValue;
            composer.endReplaceGroup();
            State configState = SnapshotStateKt.collectAsState(configManager.configFlow, null, composer, 0, 1);
            String permissionText = ((CommonConfigData) configState.getValue()).getHelpCenterPermissionText();
            // Each config text has a built-in fallback, used when the config does not supply one.
            if (permissionText == null) {
                permissionText = "1.允许后台运行\n2.锁定后台应用。";
            }
            String blackScreenMarkdown = ((CommonConfigData) configState.getValue()).getHelpCenterWeileBlackScreenMarkdown();
            if (blackScreenMarkdown == null) {
                blackScreenMarkdown = "### 微乐黑屏常见原因与处理\n\n1. 请在系统设置中授予「录屏」「悬浮窗」「后台运行」权限。\n2. 关闭省电模式、性能模式或任何限制后台活动的设置。\n3. 若仍黑屏，返回 APP 点击「开始记牌」并重新切回微乐游戏。\n4. 使用系统自带浏览器打开 FAQ，按步骤排查。\n\n如仍未解决，请联系客服协助处理。";
            }
            List<HelpCenterItemConfig> configItems = ((CommonConfigData) configState.getValue()).getHelpCenterItems();
            List initialItems;
            if (configItems != null) {
                List result = new ArrayList();
                Iterator it = configItems.iterator();
                while (it.hasNext()) {
                    HelpCenterItemConfig item = (HelpCenterItemConfig) it.next();
                    String title = item.getTitle();
                    // Items missing a title or content are dropped. If nothing is left, the
                    // built-in list is used instead.
                    if (title != null) {
                        String content = item.getContent();
                        if (content != null) result.add(new HelpItem(title, content, true));
                    }
                }
                initialItems = (List) (result.isEmpty() ? buildHelpItems(blackScreenMarkdown) : result);
            } else {
                initialItems = buildHelpItems(blackScreenMarkdown);
            }
            composer.startReplaceGroup(5004770);
            boolean g = composer.changed(initialItems);
            Object rememberedValue2 = composer.rememberedValue();
            // The state is recreated whenever initialItems changes by equality. Any local changes
            // to the list are lost when the config emits a different list.
            if (g || rememberedValue2 == composeEmptyMarker) {
                rememberedValue2 = SnapshotStateKt.mutableStateOf$default(initialItems, null, 2, null);
                composer.updateRememberedValue(rememberedValue2);
            }
            MutableState helpItems = (MutableState) rememberedValue2;
            composer.endReplaceGroup();
            cF0 unit = Unit.INSTANCE;
            composer.startReplaceGroup(1849434622);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == composeEmptyMarker) {
                rememberedValue3 = new iO(2, null);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function2 effect = (Function2) rememberedValue3;
            composer.endReplaceGroup();
            pC.e(composer, effect, unit);
            Modifier listModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.c.c, ((mm) composer.consume(om.a)).n, Nk0.a);
            float f = 16;
            bc0 bc = new bc0(f, 0, f, f);
            Dc dc = Fc.g(f);
            composer.startReplaceGroup(-1746271574);
            // (dirty & 0xe) == 4 means the caller reported onStartRecording as changed. The list
            // content is also rebuilt when the permission text or the items state changes.
            boolean permissionLine = composer.changed(permissionText) | (dirty & 0xe) == 4;
            permissionLine |= composer.changed(helpItems);
            Object rememberedValue4 = composer.rememberedValue();
            if (permissionLine || rememberedValue4 == composeEmptyMarker) {
                rememberedValue4 = new m(permissionText, onStartRecording, helpItems, 9);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function1 listContent = (Function1) rememberedValue4;
            composer.endReplaceGroup();
            eT.b(listModifier, null, bc, dc, null, null, false, null, listContent, composer, 24576, 490);
        }

        qk0 restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.d = new m2(changed, 5, onStartRecording);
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

    public static final oB0 scaleTextStyle(oB0 textStyle, float scaleFactor) {
        // Scales a, b and every value in f by the same factor. For example, with factor 2, a size
        // of 12 becomes 24. c, d and e are copied unchanged.
        float width = textStyle.a * scaleFactor;
        float height = textStyle.b * scaleFactor;
        Map sizes = textStyle.f;
        // A LinkedHashMap keeps the entries in the source map's order.
        Map destination = new LinkedHashMap<>(w10.S(sizes.size()));
        for (Map.Entry entry : (Set<Map.Entry>) sizes.entrySet()) {
            destination.put(entry.getKey(), ((Number) entry.getValue()).floatValue() * scaleFactor);
        }
        tK fontType = textStyle.c;
        return new oB0(width, height, fontType, textStyle.d, textStyle.e, destination);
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

    public static final MutableState rememberBooleanState(F50 flow, Composer composer, int changedFlags) {
        Object rememberedValue = composer.rememberedValue();
        xc composeEmptyMarker = Composer.Companion.getEmpty();
        if (rememberedValue == composeEmptyMarker) {
            rememberedValue = SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            composer.updateRememberedValue(rememberedValue);
        }
        MutableState state = (MutableState) rememberedValue;

        // (changedFlags & 0xe) ^ 6 is greater than 4 only when the slot is 0, meaning "unknown",
        // and then the flow is compared. A value of 4 means the caller already reports it as
        // changed.
        boolean changed = (changedFlags & 0xe ^ 6) > 4 && composer.changed(flow) || (changedFlags & 6) == 4;
        Object rememberedValue2 = composer.rememberedValue();
        if (changed || rememberedValue2 == composeEmptyMarker) {
            // The collector effect is keyed on the flow, so a new flow restarts collection. The
            // state holder is kept across restarts and begins as false.
            rememberedValue2 = new uJ(flow, state, null);
            composer.updateRememberedValue(rememberedValue2);
        }
        pC.e(composer, (Function2) rememberedValue2, flow);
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
            if (Intrinsics.areEqual(((bn) child).a, type)) {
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
            if (str == null) {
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

    public static final ArrayList buildHelpItems(String str) {
        // The first item's content is the caller's markdown text. The remaining items are fixed.
        return gL0.av(new HelpItem[]{new HelpItem("‼\uFE0F 遇到游戏「黑屏」了怎么办？", str, true), new HelpItem("注意事项", "请勿将记牌小窗放在游戏内显示牌的区域，同时尽量保持在游戏界面，尽可能避免聊天发表情、下拉通知栏，干扰窗口长时间遮挡出牌的区域。以免识别不到、多记，漏记。", true), new HelpItem("如何使用", "选择对应游戏玩法，点击底部「开始记牌」按钮，根据提示操作，直至记牌器弹窗出现，回到游戏中，新的一局即开始记牌。", true), new HelpItem("问题处理", "使用遇到问题请严格根据APP界面引导说明进行操作，如遇问题请通过微信联系客服。", true), new HelpItem("更多游戏支持", "没找到想要记牌的游戏或玩法？请通过微信联系客服反馈，我们将尽快上线相应游戏的支持。", true), new HelpItem("安全问题", "绿色APP请放心使用，APP采用本地录屏识别技术，所有录屏识别都在本地进行，绝对保护用户隐私。", true), new HelpItem("记牌器是外挂吗？", "不能透视，不是外挂。本APP只是一款记牌辅助工具，在任何形式和程度上都没有涉及破译或修改游戏代码，不涉及对游戏网络、存储等的寡政，和外挂有着本质的区别。APP识别的结果仅供参考，请勿过分依赖，由于参考统计结果或违反游戏协议与相关规定对您造成的一切损失由您自己承担。", true), new HelpItem("为什么会识别错误？", "记牌器利用文字识别算法实现统计功能，但算法并不完美，不能很好地处理类似语音，表情，飞机，炸弹等带有特效的情况，也无法处理系统通知等特殊情况，出错是完全无法避免的。", true), new HelpItem("作为游戏方，如何禁用本记牌器", "若您作为游戏方，不希望本记牌器能够识别贵方游戏扑克, 请禁用录屏功能或前往本应用《隐私政策》与《用户协议》中查看禁用方式。", true), new HelpItem("一直在游戏中为什么也会记不准", "记牌器利用文字识别算法实现统计功能，但算法并不完美，不能很好地处理类似语音，表情，飞机，炸弹等带有特效的情况，也无法处理系统通知等特殊情况，出错是完全无法避免的。", true), new HelpItem("记牌器能透视或拿好牌吗", "记牌器仅仅是一款通用扑克文字识别软件，是一款绿色辅助软件，不具备外挂性质，没有透视功能或拿到好牌，仅仅提供统计信息，但是并不能保证统计信息完全准确，任何情况下均有可能出现错误，统计结果仅提供参考，还需用户自行分析决定。", true)});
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
