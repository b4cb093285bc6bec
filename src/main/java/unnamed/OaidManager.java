/*
 * Requests the device OAID from the OAID SDK and keeps all shared state in static volatile fields,
 * so any thread can read it without locking. The one-argument constructor stores a context,
 * initialize then makes a single request, and the SDK's return code goes to onResultCode on the
 * lazily created singleton. That method logs the code and sends every failure reason to Analytics.
 * loadCertificate returns a PEM certificate from a one-day SharedPreferences cache and can
 * download it with OkHttp; a certificate-error code starts that download on a background thread.
 */
package unnamed;

import com.bun.miitmdid.interfaces.IdSupplier;

import kotlin.text.StringsKt;

/**
 * 负责初始化和管理 OAID。
 */
public final class OaidManager {
    /**
     * getOaid returns this as it stands, so callers can get null.
     */
    public static volatile String oaid;
    public static volatile boolean callbackDone;
    public static volatile boolean sdkLoaded;
    /**
     * Set by the one-argument constructor; initialize does nothing while this is null, and the
     * certificate-error branch needs it to start a refresh.
     */
    public static volatile android.content.Context appContext;
    public static volatile IdSupplier idSupplier;
    public static volatile OaidManager instance;
    public static volatile boolean initialized;
    /**
     * Set before the SDK call, so every later initialize returns early even when the first attempt
     * threw.
     */
    public static volatile boolean requested;
    /** True once the OAID SDK has a certificate and reported a supported device. */
    public static volatile boolean ready;

    public static final Object lock = new Object();

    public OaidManager() {
    }

    public OaidManager(android.content.Context context) {
        // Only the application context goes into the shared static field, so an Activity passed
        // here is not held; each new construction replaces the stored value.
        appContext = context.getApplicationContext();
    }

    public static String getOaid() {
        return oaid;
    }

    /**
     * Asks the OAID SDK once for the id, with the context saved by the OAID start-up; the id
     * arrives through OaidSupportListener.
     */
    public static void initialize() {
        android.content.Context context = appContext;
        // Does nothing until a context has been stored, or once any earlier call got this far.
        if (context == null || requested) {
            return;
        }
        requested = true;
        try {
            int code = com.bun.miitmdid.core.MdidSdkHelper.InitSdk(context, true, true, false, false, new OaidSupportListener(System.currentTimeMillis()));
            // The synchronous return code goes to the singleton's onResultCode. An exception from
            // either step is logged and swallowed, and requested stays true.
            getInstance().onResultCode(code);
        } catch (Exception e) {
            AppLogger.INSTANCE.error(e, "OAID SDK初始化失败");
        }
    }

    public static OaidManager getInstance() {
        // Double-checked locking: once instance is set, the volatile read returns it without
        // taking the lock. The second check under the lock stops two threads from each creating an
        // instance.
        OaidManager current = instance;
        if (current != null) {
            return current;
        }
        synchronized (lock) {
            if (instance == null) {
                instance = new OaidManager();
            }
            return instance;
        }
    }

    /**
     * 读取证书 PEM：优先使用 24h 内的本地缓存；缓存缺失或过期且允许网络时从网络下载并写入缓存。
     */
    public static String loadCertificate(android.content.Context context, boolean allowNetwork) {
        // The cache is a private preferences file with two keys: the PEM text and the time in
        // milliseconds when it was stored.
        android.content.SharedPreferences prefs =
            context.getSharedPreferences("oaid_cert_prefs", android.content.Context.MODE_PRIVATE);
        String cached = prefs.getString("cert_content", null);
        long lastUpdate = prefs.getLong("cert_ts", 0L);
        long now = System.currentTimeMillis();
        final long ONE_DAY_MS = 24L * 60L * 60L * 1000L;
        // Any blank value counts as missing. A cert_ts of 0, which is never written,
        // makes the entry stale. Example: now - lastUpdate = 86,400,000 ms is not below
        // ONE_DAY_MS, so a cache exactly one day old is refreshed.
        boolean fresh = (cached != null) && (!StringsKt.isBlank(cached)) && (now - lastUpdate) < ONE_DAY_MS;
        if (fresh) {
            return cached;
        }

        // 不允许网络时仅使用本地缓存
        if (!allowNetwork) {
            AppLogger.INSTANCE.setTag("OAIDManager");
            AppLogger.INSTANCE.debug("主线程不进行网络获取证书，使用缓存: " + (cached != null && !StringsKt.isBlank(cached)));
            // The returned cache may be stale or blank; it is "" only when nothing
            // was stored.
            return cached != null ? cached : "";
        }

        // 缓存缺失或过期时从网络获取（超时 1.5s）
        String loaded = "";
        try {
            // callTimeout caps the whole call at 1.5 s, so a download on this path blocks the
            // calling thread for about that long at most.
            okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder()
                .connectTimeout(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
                .readTimeout(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
                .writeTimeout(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
                .callTimeout(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
                .build();
            okhttp3.Request req = new okhttp3.Request.Builder()
                .url("https://oss.example/app.cert.pem")
                .get()
                .header("Accept", "application/x-pem-file, text/plain")
                .header("Cache-Control", "no-cache")
                .build();
            // try-with-resources closes the response even when the status is not successful or
            // reading the body throws.
            try (okhttp3.Response resp = client.newCall(req).execute()) {
                if (resp.isSuccessful()) {
                    String body = resp.body() != null ? resp.body().string() : null;
                    // The body is stored trimmed. A blank result is
                    // treated as a failed download.
                    loaded = body != null ? StringsKt.trim(body).toString() : "";
                    if (StringsKt.isBlank(loaded)) {
                        AppLogger.INSTANCE.setTag("OAIDManager");
                        AppLogger.INSTANCE.warn("下载证书内容为空");
                        loaded = "";
                    } else {
                        AppLogger.INSTANCE.setTag("OAIDManager");
                        AppLogger.INSTANCE.info("网络证书获取成功，长度=" + loaded.length());
                    }
                } else {
                    AppLogger.INSTANCE.setTag("OAIDManager");
                    // A non-2xx status leaves loaded empty, so the code falls back to the cache
                    // below.
                    AppLogger.INSTANCE.warn("下载证书失败: HTTP " + resp.code());
                }
            }
        } catch (Throwable t) {
            // Throwable is caught, so any failure in building, calling or reading also falls back
            // to the cache instead of propagating.
            AppLogger.INSTANCE.setTag("OAIDManager");
            AppLogger.INSTANCE.error(t, "网络获取证书异常");
            loaded = "";
        }

        // 下载成功则写入缓存，否则退回已有缓存
        if (!StringsKt.isBlank(loaded)) {
            // 持久化为缓存
            try {
                // apply() writes asynchronously. The stored timestamp is the one read at the start
                // of this call, not after the download. A failure here is ignored and the
                // downloaded text is still returned.
                prefs.edit().putString("cert_content", loaded).putLong("cert_ts", now).apply();
            } catch (Throwable ignored) {}
            return loaded;
        } else {
            // A failed download returns the old cache even when it is stale or blank; it returns
            // "" only when nothing was stored.
            return cached != null ? cached : "";
        }
    }

    /**
     * Codes 1008610 and 1008614 only log a line. Every other code, including unlisted ones, sends
     * a Device_OAID_Fetch_Failed event carrying a reason and the code, and sets event so the
     * device details below are logged.
     */
    public final void onResultCode(int code) {
        String event = null;
        switch (code) {
            case 1008610:
                {
                    AppLogger.INSTANCE.setTag("OAIDManager");
                    AppLogger.INSTANCE.info("OAID获取结果同步返回");
                }
                break;
            case 1008611:
                {
                    AppLogger.INSTANCE.setTag("OAIDManager");
                    String manufacturer = android.os.Build.MANUFACTURER;
                    AppLogger.INSTANCE.debug("设备厂商不支持OAID: " + manufacturer);
                    // Only this reason also sends the manufacturer string.
                    Analytics.logEvent("Device_OAID_Fetch_Failed", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {
                            new kotlin.Pair("reason", "manufacturer_not_supported"),
                            new kotlin.Pair("manufacturer", manufacturer),
                            new kotlin.Pair("code", code)}));
                    event = "manufacturer_not_supported";
                }
                break;
            case 1008612:
                {
                    AppLogger.INSTANCE.setTag("OAIDManager");
                    AppLogger.INSTANCE.debug("设备不支持OAID");
                    event = "device_not_supported";
                    Analytics.logEvent("Device_OAID_Fetch_Failed", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {
                            new kotlin.Pair("reason", "device_not_supported"),
                            new kotlin.Pair("code", code)}));
                }
                break;
            case 1008613:
                {
                    AppLogger.INSTANCE.setTag("OAIDManager");
                    AppLogger.INSTANCE.warn("加载OAID配置文件失败，请检查supplierconfig.json");
                    event = "config_load_failed";
                    Analytics.logEvent("Device_OAID_Fetch_Failed", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {
                            new kotlin.Pair("reason", "config_load_failed"),
                            new kotlin.Pair("code", code)}));
                }
                break;
            case 1008614:
                {
                    AppLogger.INSTANCE.setTag("OAIDManager");
                    AppLogger.INSTANCE.info("OAID获取结果异步返回");
                }
                break;
            case 1008615:
                {
                    AppLogger.INSTANCE.setTag("OAIDManager");
                    AppLogger.INSTANCE.warn("OAID SDK调用错误");
                    event = "sdk_call_error";
                    Analytics.logEvent("Device_OAID_Fetch_Failed", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {
                            new kotlin.Pair("reason", "sdk_call_error"),
                            new kotlin.Pair("code", code)}));
                }
                break;
            case 1008616:
                {
                    AppLogger.INSTANCE.setTag("OAIDManager");
                    AppLogger.INSTANCE.warn("OAID证书未初始化或无效");
                    event = "cert_error";
                    Analytics.logEvent("Device_OAID_Fetch_Failed", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {
                            new kotlin.Pair("reason", "cert_error"),
                            new kotlin.Pair("code", code)}));
                    // 仅在证书错误时再后台刷新缓存
                    android.content.Context tmp = appContext;
                    // A new named thread is used because loadCertificate(…, true) makes a blocking
                    // network call, and onResultCode can run on the thread that called initialize.
                    // The result is discarded; the call only refreshes the cache.
                    if (tmp != null) {
                        new Thread(new Runnable() {
                            @Override
                            public final void run() {
                                loadCertificate(tmp, true);
                            }
                        }, "oaid-cert-refresh").start();
                    }
                }
                break;
            // Any code not listed above, such as 0 or a negative value, is reported as
            // unknown_code.
            default:
                {
                    AppLogger.INSTANCE.setTag("OAIDManager");
                    AppLogger.INSTANCE.debug("OAID未知返回码: " + code);
                    event = "unknown_code";
                    Analytics.logEvent("Device_OAID_Fetch_Failed", kotlin.collections.MapsKt.mapOf(new kotlin.Pair[] {
                            new kotlin.Pair("reason", "unknown_code"),
                            new kotlin.Pair("code", code)}));
                }
                break;
        }
        // Device details are logged only when a failure reason was set, so the two log-only codes
        // skip this step.
        if (event != null) {
            AppLogger.INSTANCE.setTag("OAIDManager");
            // trimIndent removes the common leading whitespace and the blank first and last lines,
            // leaving one line per field.
            AppLogger.INSTANCE.info(StringsKt.trimIndent("\n                设备信息:\n                - 制造商: " + android.os.Build.MANUFACTURER + "\n                - 品牌: " + android.os.Build.BRAND + "\n                - 型号: " + android.os.Build.MODEL + "\n                - Android版本: " + android.os.Build.VERSION.RELEASE + "\n                - SDK版本: " + android.os.Build.VERSION.SDK_INT + "\n            "));
        }
    }
}
