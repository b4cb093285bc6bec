/*
 * Drives a phone-number one-click login SDK through one shared manager: obtain() builds it once
 * under double-checked locking, setupSecret() creates the SDK helper bound to the
 * PhoneAuthCallback listener and hands it a secret read from resources, and configureAuthPage()
 * applies a fixed dark, portrait auth-page layout to that helper. setupSecret() must run before
 * configureAuthPage(), because only it creates authHelper. SDK callbacks go to PhoneAuthCallback,
 * which works on this manager's isAuthPageShowing flag and loginDeferred. resultFor() turns an SDK
 * result code, or text containing certain codes, into an ErrorInfo with a Chinese user-facing
 * message.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.velvitix.pokerrecorder.R;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CompletableDeferred;

public final class PhoneAuthManager {
    /**
     * Set only at the end of obtain(), after the secret and the page config are applied; volatile
     * so that a thread reading it outside the lock sees a fully built manager.
     */
    public static volatile PhoneAuthManager instance;
    /**
     * Holds the application context when built through obtain(), so the long-lived singleton keeps
     * no reference to the caller's Activity.
     */
    public final Context context;
    /**
     * Built in the constructor with a back-reference to this manager and registered with the SDK
     * in setupSecret(), so it receives the SDK's result callbacks.
     */
    public final PhoneAuthCallback tokenResultListener;
    /**
     * Null until setupSecret() runs; if getInstance hands back null it stays null, and both the
     * secret and the UI config are then skipped without error.
     */
    public PhoneNumberAuthHelper authHelper;
    public boolean uiConfigured = false;
    /**
     * Set to true by setupSecret() even when the resource lookup failed and an empty secret was
     * passed on.
     */
    public boolean secretSet = false;
    /**
     * True while the SDK's auth page is up; PhoneAuthCallback and AuthManager reset it when the
     * page goes away.
     */
    public volatile boolean isAuthPageShowing = false;
    /**
     * The pending one-click login, completed by PhoneAuthCallback with the SDK's result.
     */
    public volatile CompletableDeferred<LoginResult> loginDeferred;

    /**
     * Creates only the listener; the SDK helper is made later by setupSecret(), so a manager built
     * here directly has no authHelper until that call.
     */
    public PhoneAuthManager(Context context) {
        this.context = context;
        tokenResultListener = new PhoneAuthCallback(this);
    }

    /**
     * The shared manager, created on first use with its secret and auth page set up.
     */
    public static PhoneAuthManager obtain(Context context) {
        // Lock-free first read, so once instance is set callers return without synchronizing.
        PhoneAuthManager manager = instance;
        if (manager == null) {
            synchronized (PhoneAuthManager.class) {
                // Re-read under the lock so two threads that both saw null still create only one
                // manager.
                manager = instance;
                if (manager == null) {
                    // Whatever context the first caller passes, only its application context is
                    // kept; later callers' contexts are ignored.
                    manager = new PhoneAuthManager(context.getApplicationContext());
                    // Order matters: setupSecret() creates authHelper, and configureAuthPage()
                    // applies its config only when authHelper is non-null, so swapping these two
                    // calls would drop the UI config.
                    manager.setupSecret();
                    configureAuthPage(manager);
                    // Assigned last so no other thread can obtain a manager whose setup is still
                    // running.
                    instance = manager;
                }
            }
        }
        return manager;
    }
    
    /**
     * Reads the secret, creates the SDK helper bound to tokenResultListener if there is none yet,
     * passes the secret to it and marks secretSet. A second call reuses the existing helper and
     * only sets the secret again.
     */
    public final void setupSecret() {
        // 从资源文件读取密钥
        String secretInfo;
        try {
            secretInfo = context.getString(R.string.aliyun_auth_sdk_secret_release);
        } catch (Exception e) {
            AppLogger.tree.tag("PhoneAuthManager");
            AppLogger.tree.w(e, "未找到按构建类型区分的secret，回退到通用secret");
            // When the resource lookup throws, the warning is logged and setup continues with an
            // empty string instead of aborting obtain().
            secretInfo = "";
        }
        
        // Throws if getString produced null, before anything reaches the SDK.
        Intrinsics.checkNotNull(secretInfo);
        
        // Created once per manager, so repeated calls keep the same helper and the same listener.
        if (authHelper == null) {
            authHelper = PhoneNumberAuthHelper.getInstance(context, tokenResultListener);
        }
        
        // Guards a null result from getInstance; the secret is then skipped, but secretSet is
        // still set below.
        if (authHelper != null) {
            authHelper.setAuthSDKInfo(secretInfo);
        }
        secretSet = true;
        
        AppLogger.tree.tag("PhoneAuthManager");
        AppLogger.tree.d("SDK密钥设置完成");
    }
    
    /**
     * Builds the whole auth-page UI config from fixed sizes, colours taken from UiColors, resource
     * names and the app's package name, and applies it to manager.authHelper.
     */
    public static final void configureAuthPage(PhoneAuthManager manager) {
        Context context = manager.context;
        // The page is portrait-only with status and nav bars shown; logo, slogan, number field,
        // login button, switch-account text and privacy text are stacked by their Y offsets 50,
        // 160, 250, 330, 400 and 470, plus a 320 by 180 privacy alert over a black mask at alpha
        // 0.5. Any exception, for example from a context.getDrawable lookup, is caught below, so
        // obtain() still returns a manager, only without this config.
        try {
            // 构建授权页UI配置
            AuthUIConfig uiConfig = new AuthUIConfig.Builder()
                    // 状态栏与导航栏设置
                    .setStatusBarHidden(false)           // 显示状态栏
                    .setStatusBarColor(UiColors.primaryColor)  // 状态栏颜色
                    .setNavHidden(false)                 // 显示导航栏
                    .setNavReturnHidden(false)           // 显示返回按钮
                    .setNavColor(UiColors.primaryColor)        // 导航栏颜色
                    .setNavText("")                      // 导航栏标题
                    .setNavReturnImgPath("exit_login")   // 返回按钮图标
                    .setNavReturnImgWidth(87)            // 返回按钮宽度
                    .setNavReturnImgHeight(36)           // 返回按钮高度
                    .setNavTextColor(UiColors.textColor)       // 导航栏标题颜色
                    .setNavTextSizeDp(18)
                    
                    // 页面背景与主体区域
                    .setPageBackgroundPath("default_bg")   // 使用默认背景
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)               // 显示协议复选框
                    .setAppPrivacyOne("《用户协议》", "https://www.app.example/agreements/user-agreement.html") // 自定义协议1
                    .setAppPrivacyTwo("《隐私条款》", "https://www.app.example/agreements/privacy-policy.html")  // 自定义协议2
                    .setAppPrivacyColor(UiColors.accentColor, UiColors.secondaryColor)    // 协议文字颜色
                    .setPrivacyConectTexts(new String[]{"和", "、", "以及"}) // 协议连接词
                    .setPrivacyOperatorIndex(2)             // 运营商协议名称所在位置
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setPrivacyTextSizeDp(13)               // 协议文字字号
                    
                    // 顶部区域 - Logo和标题
                    .setLogoImgPath("radius_logo")                  // Logo图标
                    .setLogoWidth(74)                       // Logo宽度
                    .setLogoHeight(74)                      // Logo高度
                    .setLogoOffsetY(50)                     // Logo Y轴偏移
                    .setSloganText("新一代AI记牌神器")                   // 标题文字
                    .setSloganOffsetY(160)                  // 标题 Y轴偏移
                    .setSloganTextSizeDp(14)                // 标题字号
                    .setSloganTextColor(UiColors.accentColor)  // 标题颜色
                    .setNavReturnScaleType(ImageView.ScaleType.FIT_CENTER)
                    
                    // 手机号输入框
                    .setNumFieldOffsetY(250)                // 手机号框 Y轴位置（顶部偏移量）
                    .setNumberSizeDp(30)
                    .setNumberColor(UiColors.textColor)     // 手机号文字颜色

                    .setPrivacyAlertIsNeedShow(true)
                    .setPrivacyAlertIsNeedAutoLogin(true)
                    .setPrivacyAlertCornerRadiusArray(new int[]{12,12,12,12})
                    .setPrivacyAlertBackgroundColor(0xFF262626)
                    .setPrivacyAlertTitleContent("请先阅读并同意")
                    .setPrivacyAlertTitleTypeface(android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, android.graphics.Typeface.BOLD))
                    .setPrivacyAlertTitleColor(0xFFF0F0F0) // 标题使用近白色
                    .setPrivacyAlertTitleBackgroundColor(0xFF262626)
                    .setPrivacyAlertTitleAlignment(android.view.Gravity.CENTER)
                    .setPrivacyOffsetY(470)
                    .setPrivacyAlertTitleTextSize(18)
                    .setPrivacyAlertContentColor(UiColors.secondaryColor)
                    .setPrivacyAlertContentBaseColor(0xFFFFFFFF) // 协议基础文字使用白色
                    .setPrivacyAlertContentBackgroundColor(0xFF262626)
                    .setPrivacyAlertContentAlignment(android.view.Gravity.CENTER)
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setPrivacyAlertOperatorColor(UiColors.secondaryColor)
                    .setPrivacyAlertOneColor(UiColors.secondaryColor)
                    .setPrivacyAlertTwoColor(UiColors.secondaryColor)
                    .setPrivacyAlertBtnContent("同意并继续")
                    .setPrivacyAlertBtnTextSize(16)
                    .setPrivacyAlertBtnHeigth(44)
                    .setPrivacyAlertBtnWidth(214)
                    .setPrivacyAlertBtnTextColor(0xFF000000)
                    .setPrivacyAlertCloseBtnShow(true)
                    .setPrivacyAlertCloseImagDrawable(context.getDrawable(R.drawable.privacy_alert_close_btn))
                    .setPrivacyAlertBtnBackgroundImgDrawable(context.getDrawable(R.drawable.privacy_alert_btn_bg))
                    .setPrivacyAlertContentHorizontalMargin(20)
                    .setPrivacyAlertMaskIsNeedShow(true)
                    .setTapPrivacyAlertMaskCloseAlert(false)
                    .setPrivacyAlertMaskColor(0xFF000000)
                    .setPrivacyAlertMaskAlpha(0.5f)
                    .setPrivacyAlertCloseBtnShow(true)
                    .setPrivacyAlertHeight(180)
                    .setPrivacyAlertWidth(320)
                    
                    // 隐藏登录提示
                    .setLogBtnToastHidden(true)
                    
                    // 登录按钮
                    .setLogBtnWidth(311)
                    .setLogBtnHeight(44)
                    .setLogBtnTextSizeDp(18)
                    .setLogBtnTypeface(android.graphics.Typeface.DEFAULT_BOLD) // 加粗显示
                    .setLogBtnText("一键登录")
                    .setLogBtnTextColor(0xFF000000) // 纯黑色文字
                    .setLogBtnBackgroundPath("login_btn_bg")
                    .setLogBtnOffsetY(330)
                    .setLogBtnMarginLeftAndRight(50) // 左右各50dp边距
                    .setSwitchAccHidden(false) // 显示其他方式登录
                    .setSwitchAccText("其他手机验证码")
                    .setSwitchTypeface(android.graphics.Typeface.DEFAULT_BOLD)
                    .setSwitchAccTextColor(UiColors.secondaryColor)
                    .setSwitchAccTextSizeDp(16)
                    .setSwitchOffsetY(400)

                    
                    // 授权页动画、屏幕方向、包名
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("out_activity", "in_activity")
                    .setScreenOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .setPackageName(context.getPackageName())
                    .create();

            // Skipped when setupSecret() has not created a helper; the built config is then
            // discarded.
            if (manager.authHelper != null) {
                manager.authHelper.setAuthUIConfig(uiConfig);
            }
            AppLogger.tree.tag("PhoneAuthManager");
            AppLogger.tree.d("✅ 授权页UI配置完成 - 全屏模式（显示状态栏和导航栏）");
            AppLogger.tree.tag("PhoneAuthManager");
            AppLogger.tree.d("🌟 全屏体验：保留系统UI，深色主题统一");
        } catch (Exception e) {
            AppLogger.tree.tag("PhoneAuthManager");
            AppLogger.tree.e(e, "❌ 配置授权页UI异常");
        }
    }

    /**
     * Maps an SDK result string to an ErrorInfo holding a code and a Chinese message. Exact codes
     * are matched first, then a few codes are searched for inside longer strings, and anything
     * else becomes code "unknown". The manager argument plays no part in the result.
     */
    public static final ErrorInfo resultFor(PhoneAuthManager manager, String str) {
        // Throws NullPointerException when manager is null, the only use made of it here.
        manager.getClass();
        // A switch on a null String would throw NullPointerException, so null skips every case and
        // the substring checks and ends at the final fallback.
        if (str != null) {
            // Exact match only: the bare string "600011" hits its case here, while a longer text
            // such as {"code":"600011"} misses every case and falls through.
            switch (str) {
                case "0":
                    return new ErrorInfo("0", "请求成功");
                case "100009":
                    return new ErrorInfo("100009", "未知错误");
                case "100003":
                    return new ErrorInfo("100003", "请求超时，请检查网络");
                case "100004":
                    return new ErrorInfo("100004", "网络不可用");
                case "103000":
                    return new ErrorInfo("103000", "成功");
                case "600000":
                    return new ErrorInfo("600000", "获取Token成功");
                case "600001":
                    return new ErrorInfo("600001", "授权页唤起成功");
                case "600002":
                    return new ErrorInfo("600002", "授权页已存在，不能再次拉起");
                case "600004":
                    return new ErrorInfo("600004", "获取运营商配置信息失败，建议升级SDK版本");
                case "600005":
                    return new ErrorInfo("600005", "手机终端不安全，建议切换到短信登录");
                case "600007":
                    return new ErrorInfo("600007", "未检测到SIM卡，请检查SIM卡后重试");
                case "600008":
                    return new ErrorInfo("600008", "移动数据网络未开启，请开启移动数据网络后重试");
                case "600009":
                    return new ErrorInfo("600009", "无法判断运营商，请检查是否为三大运营商");
                case "600010":
                    return new ErrorInfo("600010", "未知异常，请检查SIM卡状态或重启蜂窝网络");
                case "600011":
                    return new ErrorInfo("600011", "获取Token失败，请检查SIM卡状态或重启手机");
                case "600012":
                    return new ErrorInfo("600012", "预取号失败，请检查数据网络环境或重启手机");
                case "600013":
                    return new ErrorInfo("600013", "运营商维护升级，该功能不可用，请切换到其他登录方式");
                case "600014":
                    return new ErrorInfo("600014", "运营商维护升级，调用次数已达上限，请切换到其他登录方式");
                case "600015":
                    return new ErrorInfo("600015", "接口超时，建议切换飞行模式后重试");
                case "600017":
                    return new ErrorInfo("600017", "App信息解析失败，请检查包名、签名、密钥是否正确");
                case "600021":
                    return new ErrorInfo("600021", "运营商已切换，建议切换到短信登录");
                case "600023":
                    return new ErrorInfo("600023", "加载自定义控件异常，请检查自定义控件配置");
                case "600024":
                    return new ErrorInfo("600024", "终端环境检查支持认证");
                case "600025":
                    return new ErrorInfo("600025", "终端检测参数错误，请检查传入参数");
                case "600026":
                    return new ErrorInfo("600026", "授权页已加载时不允许调用加速接口");
                case "700000":
                    return new ErrorInfo("700000", "用户点击返回，取消免密登录");
                case "700001":
                    return new ErrorInfo("700001", "用户点击切换按钮，取消免密登录");
                case "700002":
                    return new ErrorInfo("700002", "用户点击登录按钮");
                case "700003":
                    return new ErrorInfo("700003", "用户点击check box");
                case "700004":
                    return new ErrorInfo("700004", "用户点击协议文字");
                case "700006":
                    return new ErrorInfo("700006", "点击一键登录拉起授权页二次弹窗");
                case "700007":
                    return new ErrorInfo("700007", "隐私协议二次弹窗关闭");
                case "700008":
                    return new ErrorInfo("700008", "点击隐私协议二次弹窗同意并继续");
                case "700009":
                    return new ErrorInfo("700009", "点击隐私协议二次弹窗协议文字");
                case "700010":
                    return new ErrorInfo("700010", "点击授权页左上角返回按钮");
                case "700020":
                    return new ErrorInfo("700020", "授权页已销毁");
                case "200001":
                    return new ErrorInfo("200001", "应用鉴权错误，请检查Client ID或Client Secret");
                case "105312":
                    return new ErrorInfo("105312", "能力余量不足，请稍后重试或检查手机号是否欠费");
                case "105002":
                    return new ErrorInfo("105002", "移动网关取号失败，请检查网络或重启手机");
                case "503":
                    return new ErrorInfo("503", "获取Token结束，建议重新获取Token");
                case "10101":
                    return new ErrorInfo("10101", "无数据网络连接，请开启蜂窝网络");
                case "500":
                    return new ErrorInfo("500", "网络异常，请检查网络设置");
                case "-64":
                    return new ErrorInfo("-64", "无权限访问，请检查控制台配置");
                case "2201":
                    return new ErrorInfo("2201", "APP ID无效");
                case "-65":
                    return new ErrorInfo("-65", "调用接口超限，请重试或切换登录方式");
                case "103101":
                    return new ErrorInfo("103101", "错误的请求签名，请检查控制台配置");
                case "2101":
                    return new ErrorInfo("2101", "鉴权失败");
                case "1102":
                    return new ErrorInfo("1102", "私网IP无效，重启手机后重试");
                case "100005":
                    return new ErrorInfo("100005", "用户点击返回，未完成登录");
                case "1201":
                    return new ErrorInfo("1201", "取号失败，请重试");
                case "1106":
                    return new ErrorInfo("1106", "应用密钥信息不匹配");
                case "10100":
                    return new ErrorInfo("10100", "无网络连接");
                case "1105":
                    return new ErrorInfo("1105", "参数信息错误");
                case "1101":
                    return new ErrorInfo("1101", "公网IP无效，请检查数据流量");
                case "100":
                    return new ErrorInfo("100", "成功");
                // Unlisted codes, such as "600003", fall through to the substring checks.
                default:
                    break;
            }
        }
        // 字符串包含匹配
        if (str != null && StringsKt.contains(str, "600000", false)) {
            return new ErrorInfo("600000", "获取Token成功");
        }
        if (str != null && StringsKt.contains(str, "600001", false)) {
            return new ErrorInfo("600001", "授权页唤起成功");
        }
        if (str != null && StringsKt.contains(str, "600002", false)) {
            return new ErrorInfo("600002", "授权页唤起失败");
        }
        if (str != null && StringsKt.contains(str, "600011", false)) {
            return new ErrorInfo("600011", "获取Token失败");
        }
        if (str != null && StringsKt.contains(str, "600015", false)) {
            return new ErrorInfo("600015", "接口超时");
        }
        if (str != null && StringsKt.contains(str, "700000", false)) {
            return new ErrorInfo("700000", "用户取消登录");
        }
        if (str != null && StringsKt.contains(str, "700001", false)) {
            return new ErrorInfo("700001", "用户取消登录");
        }
        // 未匹配则保留原始内容
        String safeMsg = (str == null) ? "未知错误" : str;
        return new ErrorInfo("unknown", safeMsg);
    }
}
