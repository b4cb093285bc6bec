/*
 * Turns one analytics event into a flat map and sends it with SlsTransport.send. reportEvent takes
 * device fields from DeviceInfoProvider or android.os.Build, the user and session ids from the
 * context store's snapshot, and the channel from ChannelResolver. It then filters the event's
 * parameters and writes fixed schema fields; a parameter with a matching key overrides most of the
 * defaults. TelemetryRecordCodec supplies the blank and null helpers, the alias table and the Gson
 * used for the JSON copy of the parameters. When the snapshot has no user id, the caller blocks
 * until one is loaded.
 */
package unnamed;

import android.os.Build;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

/**
 * Builds SLS analytics events from an event's parameters, the context snapshot and the device
 * info, and hands them to the transport.
 */
public final class SlsEventReporter implements SlsAnalyticsReporter {

    public final AnalyticsSlsContextStore analyticsSlsContextStore;
    public final DeviceInfoProvider deviceInfoManager;
    public final TelemetryRecordCodec analyticsSlsEventFactory;
    public final SlsTransport transport;

    /**
     * All four dependencies are checked, and a null argument makes construction throw before any
     * field is set.
     */
    public SlsEventReporter(
            AnalyticsSlsContextStore analyticsSlsContextStore,
            DeviceInfoProvider deviceInfoManager,
            TelemetryRecordCodec analyticsSlsEventFactory,
            SlsTransport transport
    ) {
        Intrinsics.checkNotNullParameter(analyticsSlsContextStore, "analyticsSlsContextStore");
        Intrinsics.checkNotNullParameter(deviceInfoManager, "deviceInfoManager");
        Intrinsics.checkNotNullParameter(analyticsSlsEventFactory, "analyticsSlsEventFactory");
        Intrinsics.checkNotNullParameter(transport, "transport");
        this.analyticsSlsContextStore = analyticsSlsContextStore;
        this.deviceInfoManager = deviceInfoManager;
        this.analyticsSlsEventFactory = analyticsSlsEventFactory;
        this.transport = transport;
    }

    public final void reportEvent(ParamsProvider event) {
        AnalyticsSlsContextStore contextStore = this.analyticsSlsContextStore;
        DeviceInfoProvider deviceInfoProvider = this.deviceInfoManager;
        DeviceInfo deviceInfo;
        // Without DeviceInfo, each device field falls back to android.os.Build, and a null Build
        // value becomes an empty string.
        if (deviceInfoProvider != null) {
            contextStore.getClass();
            deviceInfo = deviceInfoProvider.getDeviceInfo();
        } else {
            deviceInfo = null;
        }
        ObservabilityContextSnapshot appState = contextStore.getSnapshot();
        List channels = ChannelResolver.channels;
        // This channel is used only when the parameters carry no "channel" entry.
        String channel = ChannelResolver.resolveChannel(contextStore.context);
        String userId = appState.userId;
        if (userId == null) {
            // The snapshot has no user id yet: load it, blocking until it is available
            UserPreferencesRepository authRepository = contextStore.authRepository;
            authRepository.getClass();
            FetchUserIdUseCase fetchUserId = new FetchUserIdUseCase(authRepository, null);
            // runBlocking with EmptyCoroutineContext holds the calling thread until
            // FetchUserIdUseCase completes. The loaded id is not written back here, so every
            // report made while the snapshot lacks it loads it again.
            userId = (String) BuildersBridge.runBlocking(EmptyCoroutineContext.INSTANCE, fetchUserId);
        }
        String romVersion = "";
        String manufacturer;
        if (deviceInfo != null) {
            manufacturer = deviceInfo.manufacturer;
        } else {
            manufacturer = Build.MANUFACTURER;
            if (manufacturer == null) {
                manufacturer = "";
            }
        }
        String brand;
        if (deviceInfo != null) {
            brand = deviceInfo.brand;
        } else {
            brand = Build.BRAND;
            if (brand == null) {
                brand = "";
            }
        }
        String model;
        if (deviceInfo != null) {
            model = deviceInfo.model;
        } else {
            model = Build.MODEL;
            if (model == null) {
                model = "";
            }
        }
        String marketingName;
        // Marketing name and ROM name also fall back to Build when the DeviceInfo field itself is
        // null. Manufacturer, brand and model are taken from DeviceInfo as they are.
        if (deviceInfo == null || (marketingName = deviceInfo.marketingName) == null) {
            marketingName = Build.MODEL;
            if (marketingName == null) {
                marketingName = "";
            }
        }
        String romName;
        if (deviceInfo == null || (romName = deviceInfo.romName) == null) {
            romName = Build.DISPLAY;
            if (romName == null) {
                romName = "";
            }
        }
        String deviceRomVersion;
        if (deviceInfo != null) {
            deviceRomVersion = deviceInfo.romVersion;
        } else {
            deviceRomVersion = null;
        }
        // Build has no fallback for the ROM version, so it stays empty unless DeviceInfo supplies
        // one or the parameters override it.
        if (deviceRomVersion != null) {
            romVersion = deviceRomVersion;
        }
        // osVersion and sdkInt always receive the same SDK level. In the output they differ only
        // if the parameters override "os_version" or "sdk_int".
        int osVersion = deviceInfo != null ? deviceInfo.sdkInt : Build.VERSION.SDK_INT;
        int sdkInt;
        if (deviceInfo != null) {
            sdkInt = deviceInfo.sdkInt;
        } else {
            sdkInt = Build.VERSION.SDK_INT;
        }
        String sessionId = appState.appSessionId;
        // The session id from the snapshot must be non-null; if it is null, the report throws here
        // before anything is sent.
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        TelemetryRecordCodec codec = this.analyticsSlsEventFactory;
        codec.getClass();

        // Keep strings, numbers and booleans as they are; other values are stored as text
        Map rawParams = event.getParams();
        Map parameters;
        // Null or empty parameters become an empty map, and sensitive keys are dropped. A null
        // value reaches value.toString() and throws, so parameter values must be non-null.
        if (rawParams != null && !rawParams.isEmpty()) {
            // Parameters are read back below from this filtered map only. A dropped sensitive key
            // therefore also never overrides a field and never reaches properties_json. For
            // example, {"score": 5, "tags": [a, b]} becomes {"score": 5, "tags": "[a, b]"}.
            MapBuilder filtered = new MapBuilder();
            for (Map.Entry entry : (Set<Map.Entry>) rawParams.entrySet()) {
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                if (!SensitiveKeys.isSensitiveKey(key)) {
                    if (!(value instanceof String) && !(value instanceof Number) && !(value instanceof Boolean)) {
                        filtered.put(key, value.toString());
                    } else {
                        filtered.put(key, value);
                    }
                }
            }
            parameters = filtered.build();
        } else {
            parameters = MapsKt.emptyMap();
        }

        MapBuilder simpleProperties = new MapBuilder();
        // A new random id is made on every call, so reporting the same event twice gives two
        // distinct sls_event_id values.
        String eventId = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(eventId, "toString(...)");
        simpleProperties.put("sls_event_id", eventId);
        simpleProperties.put("event_schema_version", "1");
        simpleProperties.put("event_time_ms", String.valueOf(System.currentTimeMillis()));
        simpleProperties.put("platform", "android");
        // isCustom is computed once and reused for the type, the name and the login-only fields.
        // An AnalyticsEvent always gets type "login" and name "app_login".
        boolean isCustom = event instanceof CustomEvent;
        String eventType;
        // Only CustomEvent and AnalyticsEvent are accepted. Any other event type throws
        // NoWhenBranchMatchedException.
        if (isCustom) {
            eventType = "custom";
        } else {
            if (!(event instanceof AnalyticsEvent)) {
                throw new NoWhenBranchMatchedException();
            }
            eventType = "login";
        }
        simpleProperties.put("event_type", eventType);
        String eventName;
        if (isCustom) {
            eventName = ((CustomEvent) event).eventName;
        } else {
            if (!(event instanceof AnalyticsEvent)) {
                throw new NoWhenBranchMatchedException();
            }
            eventName = "app_login";
        }
        simpleProperties.put("event_name", eventName);

        // Any "environment" parameter is written as its string form; without one, "production" is
        // used.
        Object existing = parameters.get("environment");
        String environment;
        if (existing == null || (environment = existing.toString()) == null) {
            environment = "production";
        }
        simpleProperties.put("environment", environment);

        existing = parameters.get("is_debug");
        boolean isDebug;
        // is_debug becomes "1" or "0". A Boolean is used as it is; a Number counts as true when
        // its int value is nonzero, so 0.5 truncates to 0 and gives "0". A String counts as true
        // for "1" or "true" in any case, so "yes" gives "0".
        if (existing instanceof Boolean) {
            isDebug = (Boolean) existing;
        } else if (existing instanceof Number) {
            isDebug = ((Number) existing).intValue() != 0;
        } else if (existing instanceof String && (Intrinsics.areEqual(existing, "1") || StringsKt.equals((String) existing, "true", true))) {
            isDebug = true;
        } else {
            isDebug = false;
        }
        simpleProperties.put("is_debug", isDebug ? "1" : "0");

        existing = parameters.get("app_version");
        String appVersion;
        if (existing == null || (appVersion = existing.toString()) == null) {
            // This fixed version string is written when no "app_version" parameter exists.
            appVersion = "1.3.8";
        }
        simpleProperties.put("app_version", appVersion);

        existing = parameters.get("build_type");
        String buildType;
        if (existing == null || (buildType = existing.toString()) == null) {
            buildType = "release";
        }
        simpleProperties.put("build_type", buildType);

        existing = parameters.get("channel");
        String resolvedChannel;
        // An explicit "channel" parameter replaces the channel resolved from the context.
        if (existing == null || (resolvedChannel = existing.toString()) == null) {
            resolvedChannel = channel;
        }
        simpleProperties.put("channel", resolvedChannel);

        existing = parameters.get("user_id");
        // A "user_id" parameter takes priority over the snapshot id or the id loaded above.
        if (existing != null) {
            String text = existing.toString();
            if (text != null) {
                userId = text;
            }
        }
        TelemetryRecordCodec.putIfNotBlank(simpleProperties, "user_id", userId);

        existing = parameters.get("session_id");
        String resolvedSessionId;
        if (existing == null || (resolvedSessionId = existing.toString()) == null) {
            // session_id and app_session_id both default to the snapshot's app session id, and
            // each can be overridden on its own.
            resolvedSessionId = sessionId;
        }
        TelemetryRecordCodec.putIfNotBlank(simpleProperties, "session_id", resolvedSessionId);

        existing = parameters.get("app_session_id");
        String resolvedAppSessionId;
        if (existing == null || (resolvedAppSessionId = existing.toString()) == null) {
            resolvedAppSessionId = sessionId;
        }
        TelemetryRecordCodec.putIfNotBlank(simpleProperties, "app_session_id", resolvedAppSessionId);

        // Each device parameter below replaces the value taken from DeviceInfo or Build.
        existing = parameters.get("device_manufacturer");
        if (existing != null) {
            String text = existing.toString();
            if (text != null) {
                manufacturer = text;
            }
        }
        TelemetryRecordCodec.putIfNotBlank(simpleProperties, "device_manufacturer", manufacturer);

        existing = parameters.get("device_brand");
        if (existing != null) {
            String text = existing.toString();
            if (text != null) {
                brand = text;
            }
        }
        TelemetryRecordCodec.putIfNotBlank(simpleProperties, "device_brand", brand);

        existing = parameters.get("device_model");
        if (existing != null) {
            String text = existing.toString();
            if (text != null) {
                model = text;
            }
        }
        TelemetryRecordCodec.putIfNotBlank(simpleProperties, "device_model", model);

        existing = parameters.get("device_marketing_name");
        if (existing != null) {
            String text = existing.toString();
            if (text != null) {
                marketingName = text;
            }
        }
        TelemetryRecordCodec.putIfNotBlank(simpleProperties, "device_marketing_name", marketingName);

        existing = parameters.get("rom_name");
        if (existing != null) {
            String text = existing.toString();
            if (text != null) {
                romName = text;
            }
        }
        TelemetryRecordCodec.putIfNotBlank(simpleProperties, "rom_name", romName);

        existing = parameters.get("rom_version");
        String resolvedRomVersion;
        if (existing == null || (resolvedRomVersion = existing.toString()) == null) {
            resolvedRomVersion = romVersion;
        }
        TelemetryRecordCodec.putIfNotBlank(simpleProperties, "rom_version", resolvedRomVersion);

        // os_version and sdk_int are always written, as the parameter's text when toStringOrNull
        // returns non-null and otherwise as the decimal SDK level. page_name is written only when
        // it is present.
        String osVersionText = TelemetryRecordCodec.toStringOrNull(parameters.get("os_version"));
        simpleProperties.put("os_version", osVersionText == null ? String.valueOf(osVersion) : osVersionText);
        String sdkIntText = TelemetryRecordCodec.toStringOrNull(parameters.get("sdk_int"));
        simpleProperties.put("sdk_int", sdkIntText == null ? String.valueOf(sdkInt) : sdkIntText);
        String pageName = TelemetryRecordCodec.toStringOrNull(parameters.get("page_name"));
        if (pageName != null) {
            simpleProperties.put("page_name", pageName);
        }

        // Whole numbers and decimals are kept; text is kept only if it parses as one
        Object durationValue = parameters.get("duration_seconds");
        String duration;
        // Examples: Integer 30 gives "30" and Double 1.5 gives "1.5". The String "007" parses as
        // Long 7 and gives "7", while "12.5" fails as Long and gives "12.5" as Double. "abc"
        // leaves the field out.
        if (!(durationValue instanceof Byte) && !(durationValue instanceof Short) && !(durationValue instanceof Integer) && !(durationValue instanceof Long)) {
            if (!(durationValue instanceof Float) && !(durationValue instanceof Double)) {
                if (durationValue instanceof String) {
                    String durationText = (String) durationValue;
                    Long asLong = StringsKt.toLongOrNull(durationText);
                    if (asLong == null || (duration = asLong.toString()) == null) {
                        Double asDouble = StringsKt.toDoubleOrNull(durationText);
                        if (asDouble != null) {
                            duration = asDouble.toString();
                        } else {
                            duration = null;
                        }
                    }
                } else {
                    duration = null;
                }
            } else {
                duration = durationValue.toString();
            }
        } else {
            duration = durationValue.toString();
        }
        if (duration != null) {
            simpleProperties.put("duration_seconds", duration);
        }

        // Each alias takes the first non-blank value among its source keys
        for (FieldAlias pair : (List<FieldAlias>) codec.fieldAliases) {
            String aliasKey = pair.getCanonicalKey();
            Iterator iterator = pair.getSpellings().iterator();
            String next;
            while (true) {
                if (iterator.hasNext()) {
                    next = TelemetryRecordCodec.toStringOrNull(parameters.get((String) iterator.next()));
                    if (next == null) {
                        continue;
                    }
                    if (StringsKt.isBlank(next)) {
                        next = null;
                    }
                    if (next == null) {
                        continue;
                    }
                } else {
                    next = null;
                }
                if (next != null) {
                    simpleProperties.put(aliasKey, next);
                }
                break;
            }
        }

        // Only AnalyticsEvent adds login_type, taken from the event, and a status that is always
        // "success".
        if (!isCustom) {
            if (!(event instanceof AnalyticsEvent)) {
                throw new NoWhenBranchMatchedException();
            }
            simpleProperties.put("login_type", ((AnalyticsEvent) event).loginType);
            simpleProperties.put("status", "success");
        }
        // properties_json holds the filtered parameters from 518, not the original map, serialized
        // with the codec's Gson.
        String propertiesJson = codec.gson.toJson(parameters);
        Intrinsics.checkNotNullExpressionValue(propertiesJson, "toJson(...)");
        simpleProperties.put("properties_json", propertiesJson);
        // The built map goes to the analytics SLS transport.
        final Map simpleSlsEvent = simpleProperties.build();

        this.transport.send(simpleSlsEvent);
    }
}
