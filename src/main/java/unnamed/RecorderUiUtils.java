package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;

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

    public static final void CrashArrowButton(String content, FL onClick, ep composer, int changed) {
        composer.X(1067212098);
        // The 0x13 mask covers the low bits of the two parameter slots. Recomposition is skipped
        // only if both report "same" (value 18) and A() allows skipping.
        if ((((composer.g(content) ? 4 : 2) | changed | (composer.i(onClick) ? 32 : 16)) & 0x13) == 18 && composer.A()) {
            composer.Q();
        } else {
            composer.V(1849434622);
            Object remembered = composer.K();
            if (remembered == Wo.a) {
                // The expanded state starts as TRUE, so the arrow is drawn rotated by 90 degrees
                // on first display.
                remembered = androidx.compose.runtime.d.j(Boolean.TRUE);
                composer.ag(remembered);
            }
            c60 expandedState = (c60) remembered;
            composer.p(false);
            // Rotation animates between 0 and 90 degrees over 300 ms. The label is the animation's
            // identifier.
            Mv0 rotation = e9.b(((Boolean) expandedState.getValue()).booleanValue() ? 90.0F : 0.0F, Jj0.M(300, 0, null, 6),
                    "arrow_rotation_crash", composer, 3120);
            J40 cardModifier = androidx.compose.animation.c.a(SizeKt.fillMaxWidth(G40.b, 1.0F));
            Ii selected = FR.l(((mm) composer.k(om.a)).p, composer, 0);
            GT.b(cardModifier, Colors.roundedCorner(12), selected, null, null, f00.L(-1423869900, new bi(expandedState, rotation, content, onClick), composer), composer, 196608, 24);
        }

        qk0 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new U3(content, onClick, changed, 1);
        }
    }

    public static final void CustomerServiceQrSection(int changed, androidx.compose.runtime.Composer composer) {
        composer.X(686067866);
        if (changed == 0 && composer.A()) {
            composer.Q();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            eO scope = (eO) composer.k(up.l);
            Object rememberedValue = composer.K();
            xc companion = Wo.a;
            if (rememberedValue == companion) {
                rememberedValue = pC.j(EmptyCoroutineContext.INSTANCE, composer);
                composer.ag(rememberedValue);
            }
            Rs coroutineScope = (Rs) rememberedValue;
            composer.V(1849434622);
            Object rememberedValue3 = composer.K();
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
                composer.ag(rememberedValue3);
            }
            ActivityConfigManager configManager = (ActivityConfigManager) rememberedValue3;
            composer.p(false);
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

            composer.V(1849434622);
            Object rememberedValue4 = composer.K();
            if (rememberedValue4 == companion) {
                rememberedValue4 = androidx.compose.runtime.d.j(Boolean.FALSE);
                composer.ag(rememberedValue4);
            }
            // isLoading starts false and errorText starts null. The save action writes to both of
            // them, and the image error listener writes to errorText.
            c60 isLoading = (c60) rememberedValue4;
            Object rememberedValue5 = px.e(1849434622, composer, false);
            if (rememberedValue5 == companion) {
                rememberedValue5 = androidx.compose.runtime.d.j(null);
                composer.ag(rememberedValue5);
            }
            c60 errorText = (c60) rememberedValue5;
            composer.p(false);
            G40 companion2 = G40.b;
            FillElement fillMaxSize = Sizes.FillWholeMaxWidth;
            J40 containerModifier = Paddings.padding(Modifiers2.background(fillMaxSize, AppColors.background, Nk0.a), 0, 0.0F,
                    2);
            If horizontalAlignment = kC.q;
            xm columnPolicy = vm.a(Fc.c, horizontalAlignment, composer, 48);
            int columnKey = composer.P;
            ae0 columnLocals = composer.m();
            J40 columnModifier = Jj0.A(composer, containerModifier);
            tp constructor = To.b;
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.aj();
            }
            B6 setMeasurePolicy = To.e;
            ResultUtils.set(composer, setMeasurePolicy, columnPolicy);
            B6 setLocals = To.d;
            ResultUtils.set(composer, setLocals, columnLocals);
            B6 setCompositeKey = To.f;
            if (composer.O || !FR.i(composer.K(), columnKey)) {
                nm.u(columnKey, composer, columnKey, setCompositeKey);
            }
            B6 setModifier = To.c;
            ResultUtils.set(composer, setModifier, columnModifier);
            float spacing16 = 16;
            JS.q(composer, Sizes.height(companion2, spacing16));
            J40 qrSizeModifier = Sizes.size(companion2, 210);
            Kf center = kC.h;
            O20 boxPolicy = zg.d(center, false);
            int boxKey = composer.P;
            ae0 boxLocals = composer.m();
            J40 boxModifier = Jj0.A(composer, qrSizeModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.aj();
            }
            ResultUtils.set(composer, setMeasurePolicy, boxPolicy);
            ResultUtils.set(composer, setLocals, boxLocals);
            if (composer.O || !FR.i(composer.K(), boxKey)) {
                nm.u(boxKey, composer, boxKey, setCompositeKey);
            }
            ResultUtils.set(composer, setModifier, boxModifier);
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
            J40 imageModifier = f00.o(fillMaxSize, Colors.roundedCorner(radius8));
            or imageAlignment = kC.y;
            Ic0 placeholder = XS.F(R.drawable.gray, composer, 0);
            XS.b(request, "客服微信二维码", imageModifier, XS.F(R.drawable.gray, composer, 0), placeholder, imageAlignment, composer, 48, 6,
                    31712);
            composer.p(true);
            float spacing20 = 20;
            JS.q(composer, Sizes.height(companion2, spacing20));
            long fontSize = TextUnitKt.getSp(18);
            wK fontWeight = wK.k;
            long primary = AppColors.primary;
            TextFactory.text("客服微信二维码", null, primary, fontSize, fontWeight, null, 0L, TextFactory.align(3), 0L, 0, false, 0,
                    0, null, composer, 200070, 0, 130514);
            JS.q(composer, Sizes.height(companion2, spacing16));
            J40 rowSizeModifier = Sizes.height(companion2, 25);
            Jf verticalAlignment = kC.n;
            mn0 rowPolicy = ln0.a(Fc.a, verticalAlignment, composer, 48);
            int rowKey = composer.P;
            ae0 rowLocals = composer.m();
            J40 rowModifier = Jj0.A(composer, rowSizeModifier);
            composer.Z();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.aj();
            }
            ResultUtils.set(composer, setMeasurePolicy, rowPolicy);
            ResultUtils.set(composer, setLocals, rowLocals);
            if (composer.O || !FR.i(composer.K(), rowKey)) {
                nm.u(rowKey, composer, rowKey, setCompositeKey);
            }
            ResultUtils.set(composer, setModifier, rowModifier);
            f00.d(XS.F(R.drawable.wechat, composer, 0), "微信图标",
                    Sizes.size(companion2, 22), null, null, 0.0F, null, composer, 432, 120);
            JS.q(composer, Sizes.width(companion2, 6));
            long fontSize2 = TextUnitKt.getSp(18);
            TextFactory.text("保存/截图后，在微信中扫码联系", null, AppColors.secondaryText,
                    fontSize2, null, null, 0L, TextFactory.align(5), 0L, 0, false, 0, 0, null, composer, 3462, 0, 130546);
            composer.p(true);
            JS.q(composer, Sizes.height(companion2, 40));
            J40 buttonModifier = Sizes.height(Paddings.padding(SizeKt.fillMaxWidth(companion2,
                    1.0F), spacing20, 0.0F, 2), 44);
            vh buttonColors = ButtonBridge.buttonColors(primary, 0L, 0L, 0L, composer, 0, 14);
            Zm0 buttonShape = Colors.roundedCorner(radius8);
            composer.V(1849434622);
            Object rememberedValue7 = composer.K();
            F50 interactionSource = (F50) (rememberedValue7 == companion ? nm.e(composer) : rememberedValue7);
            composer.p(false);
            composer.V(-1224400529);
            // The save action is rebuilt when the scope or the context changes. It is not rebuilt
            // when the remembered states change, because those are stable holders.
            boolean invalid = composer.i(scope) | composer.i(context);
            Object rememberedValue8 = composer.K();
            if (invalid || rememberedValue8 == companion) {
                K4 onSave = new K4(scope, context, errorText, isLoading, 1);
                composer.ag(onSave);
                rememberedValue8 = onSave;
            }
            FL onClick = (FL) rememberedValue8;
            composer.p(false);
            FR.b(onClick, buttonModifier, false, buttonShape, buttonColors, null, null, null, interactionSource, Ln.a, composer, 905969712, 228);
            if (!(1.0F > 0.0)) {
                sQ.a("invalid weight; must be greater than zero");
            }
            JS.q(composer, new LayoutWeightElement(1.0F, true));
            composer.p(true);
            // The overlay exists only while isLoading is true. Its effect is keyed on the current
            // value, so it restarts each time loading turns on.
            if ((Boolean) isLoading.getValue()) {
                Boolean value = (Boolean) isLoading.getValue();
                composer.V(5004770);
                Object rememberedValue9 = composer.K();
                if (rememberedValue9 == companion) {
                    rememberedValue9 = new eu(isLoading, null);
                    composer.ag(rememberedValue9);
                }
                JL loadingEffect = (JL) rememberedValue9;
                composer.p(false);
                pC.e(composer, loadingEffect, value);
                O20 overlayPolicy = zg.d(center, false);
                int overlayKey = composer.P;
                ae0 overlayLocals = composer.m();
                J40 overlayModifier = Jj0.A(composer, fillMaxSize);
                composer.Z();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.aj();
                }
                ResultUtils.set(composer, setMeasurePolicy, overlayPolicy);
                ResultUtils.set(composer, setLocals, overlayLocals);
                if (composer.O || !FR.i(composer.K(), overlayKey)) {
                    nm.u(overlayKey, composer, overlayKey, setCompositeKey);
                }
                ResultUtils.set(composer, setModifier, overlayModifier);
                Ii overlayColors = FR.l(AppColors.scrim, composer, 6);
                GT.b(null, Colors.roundedCorner(radius8), overlayColors, null, null, Ln.b, composer, 196608, 25);
                composer.p(true);
            }
        }

        qk0 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new bu(changed, 8);
        }
    }

    public static final void HelpItemArrow(HelpItem item, FL onToggle, ep composer, int changed) {
        composer.X(536412784);
        if ((((composer.g(item) ? 4 : 2) | changed | (composer.i(onToggle) ? 32 : 16)) & 0x13) == 18 && composer.A()) {
            composer.Q();
        } else {
            // Rotation follows item.expanded directly: 90 degrees when expanded, 0 when collapsed,
            // animated over 300 ms.
            Mv0 rotation = e9.b(item.expanded ? 90.0F : 0.0F, Jj0.M(300, 0, null, 6), "arrow_rotation", composer, 3120);
            J40 cardModifier = androidx.compose.animation.c.a(SizeKt.fillMaxWidth(G40.b, 1.0F));
            Ii selected = FR.l(((mm) composer.k(om.a)).p, composer, 0);
            GT.b(cardModifier, Colors.roundedCorner(12), selected, null, null, f00.L(1452517950, new S(onToggle, item, rotation, 6), composer), composer, 196608, 24);
        }

        qk0 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new M(changed, 12, item, onToggle);
        }
    }

    public static final void HelpCenterSection(kotlin.jvm.functions.Function0 onStartRecording, androidx.compose.runtime.Composer composer, int changed) {
        composer.X(-241591998);
        int dirty = (composer.i(onStartRecording) ? 4 : 2) | changed;
        if ((dirty & 3) == 2 && composer.A()) {
            composer.Q();
        } else {
            xc composeEmptyMarker = Wo.a;
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.V(1849434622);
            Object rememberedValue = composer.K();
            if (rememberedValue == composeEmptyMarker) {
                // The manager is fetched through the application context, so the remembered value
                // does not hold on to the Activity.
                Context applicationContext = context.getApplicationContext();
                rememberedValue = EntryPointAccessors.fromApplication(applicationContext, CommonConfigEntryPoint.class)
                        .commonConfigManager();
                composer.ag(rememberedValue);
            }
            ConfigRepository2 configManager = (ConfigRepository2) rememberedValue;
            composer.p(false);
            Mv0 configState = androidx.compose.runtime.d.b(configManager.configFlow, composer);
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
            composer.V(5004770);
            boolean g = composer.g(initialItems);
            Object rememberedValue2 = composer.K();
            // The state is recreated whenever initialItems changes by equality. Any local changes
            // to the list are lost when the config emits a different list.
            if (g || rememberedValue2 == composeEmptyMarker) {
                rememberedValue2 = androidx.compose.runtime.d.j(initialItems);
                composer.ag(rememberedValue2);
            }
            c60 helpItems = (c60) rememberedValue2;
            composer.p(false);
            cF0 unit = cF0.a;
            composer.V(1849434622);
            Object rememberedValue3 = composer.K();
            if (rememberedValue3 == composeEmptyMarker) {
                rememberedValue3 = new iO(2, null);
                composer.ag(rememberedValue3);
            }
            JL effect = (JL) rememberedValue3;
            composer.p(false);
            pC.e(composer, effect, unit);
            J40 listModifier = Modifiers2.background(Sizes.FillWholeMaxWidth, ((mm) composer.k(om.a)).n, Nk0.a);
            float f = 16;
            bc0 bc = new bc0(f, 0, f, f);
            Dc dc = ArrangementBridge.spacedBy(f);
            composer.V(-1746271574);
            // (dirty & 0xe) == 4 means the caller reported onStartRecording as changed. The list
            // content is also rebuilt when the permission text or the items state changes.
            boolean permissionLine = composer.g(permissionText) | (dirty & 0xe) == 4;
            permissionLine |= composer.g(helpItems);
            Object rememberedValue4 = composer.K();
            if (permissionLine || rememberedValue4 == composeEmptyMarker) {
                rememberedValue4 = new m(permissionText, onStartRecording, helpItems, 9);
                composer.ag(rememberedValue4);
            }
            HL listContent = (HL) rememberedValue4;
            composer.p(false);
            eT.b(listModifier, null, bc, dc, null, null, false, null, listContent, composer, 24576, 490);
        }

        qk0 restartScope = composer.t();
        if (restartScope != null) {
            restartScope.d = new m2(changed, 5, onStartRecording);
        }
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

    public static final ArrayList buildHelpItems(String str) {
        // The first item's content is the caller's markdown text. The remaining items are fixed.
        return gL0.av(new HelpItem[]{new HelpItem("‼\uFE0F 遇到游戏「黑屏」了怎么办？", str, true), new HelpItem("注意事项", "请勿将记牌小窗放在游戏内显示牌的区域，同时尽量保持在游戏界面，尽可能避免聊天发表情、下拉通知栏，干扰窗口长时间遮挡出牌的区域。以免识别不到、多记，漏记。", true), new HelpItem("如何使用", "选择对应游戏玩法，点击底部「开始记牌」按钮，根据提示操作，直至记牌器弹窗出现，回到游戏中，新的一局即开始记牌。", true), new HelpItem("问题处理", "使用遇到问题请严格根据APP界面引导说明进行操作，如遇问题请通过微信联系客服。", true), new HelpItem("更多游戏支持", "没找到想要记牌的游戏或玩法？请通过微信联系客服反馈，我们将尽快上线相应游戏的支持。", true), new HelpItem("安全问题", "绿色APP请放心使用，APP采用本地录屏识别技术，所有录屏识别都在本地进行，绝对保护用户隐私。", true), new HelpItem("记牌器是外挂吗？", "不能透视，不是外挂。本APP只是一款记牌辅助工具，在任何形式和程度上都没有涉及破译或修改游戏代码，不涉及对游戏网络、存储等的寡政，和外挂有着本质的区别。APP识别的结果仅供参考，请勿过分依赖，由于参考统计结果或违反游戏协议与相关规定对您造成的一切损失由您自己承担。", true), new HelpItem("为什么会识别错误？", "记牌器利用文字识别算法实现统计功能，但算法并不完美，不能很好地处理类似语音，表情，飞机，炸弹等带有特效的情况，也无法处理系统通知等特殊情况，出错是完全无法避免的。", true), new HelpItem("作为游戏方，如何禁用本记牌器", "若您作为游戏方，不希望本记牌器能够识别贵方游戏扑克, 请禁用录屏功能或前往本应用《隐私政策》与《用户协议》中查看禁用方式。", true), new HelpItem("一直在游戏中为什么也会记不准", "记牌器利用文字识别算法实现统计功能，但算法并不完美，不能很好地处理类似语音，表情，飞机，炸弹等带有特效的情况，也无法处理系统通知等特殊情况，出错是完全无法避免的。", true), new HelpItem("记牌器能透视或拿好牌吗", "记牌器仅仅是一款通用扑克文字识别软件，是一款绿色辅助软件，不具备外挂性质，没有透视功能或拿到好牌，仅仅提供统计信息，但是并不能保证统计信息完全准确，任何情况下均有可能出现错误，统计结果仅提供参考，还需用户自行分析决定。", true)});
    }

}
