/*
 * Produces one settings or device value, chosen by the index given at construction and wrapped in
 * a result type specific to that index. Ten of the thirty branches read a named key straight from
 * the owner's secure, global or system settings; the rest hand a reader to
 * CollectionUtils.awaitWithTimeout and substitute a default when it returns a Failure. Every
 * source hangs off the SettingsHost owner, so the instance keeps no state beyond the owner and the
 * index.
 */
package unnamed;

import java.util.List;

// Each index reads one setting or device value; a failed or timed-out read falls back to an empty value.
public final class SettingsSupplier extends ArityLambda implements FL {
    /**
     * Picks the branch in invoke; values 0 to 28 have their own case and any other value,
     * negatives included, takes the default branch.
     */
    public final int index;
    public final SettingsHost owner;

    public SettingsSupplier(SettingsHost settingsHost, int i) {
        super(0);
        this.index = i;
        this.owner = settingsHost;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                ConfigLock configLock = this.owner.configLock;
                // Only a Failure result is replaced; any other result, null included, goes
                // straight into the cast and the wrapper, so the fallback covers failed reads and
                // nothing else.
                Object result = CollectionUtils.awaitWithTimeout(1000L, EmptyContext.STRING_VALUE2_READER);
                if (result instanceof Failure) {
                    result = "";
                }
                return new StringValue2((String) result);
            case 1:
                // Direct settings reads have no time limit and no fallback: whatever getSecure,
                // getGlobal or getSystem returns for the key is wrapped unchanged.
                return new StringValue3(this.owner.settings.getSecure("accessibility_enabled"));
            case 2:
                return new StringValue4(this.owner.settings.getGlobal("adb_enabled"));
            case 3:
                return new StringValue(this.owner.settings.getSystem("alarm_alert"));
            case 4:
                OaidHolderType oaidHolderType = this.owner.oaidHolder;
                // The SettingsKeys readers used by index 4, 21, 28 and the default branch share
                // the 1000L limit and the empty-string fallback and differ in their wrapper:
                // StringValue5, LabelValue, DeviceStringValue and StringValueAlt.
                Object result2 = CollectionUtils.awaitWithTimeout(1000L, SettingsKeys.STRING_VALUE5_READER);
                if (result2 instanceof Failure) {
                    result2 = "";
                }
                return new StringValue5((String) result2);
            case 5:
                PhoneAuthCallback phoneAuthCallback = this.owner.listCallback;
                // Index 5 is the only read given 3000L instead of 1000L; on Failure it falls back
                // to cD.a, as indexes 10, 11, 25 and 26 do.
                Object result3 = CollectionUtils.awaitWithTimeout(3000L, new SettingsLambda(phoneAuthCallback, 0));
                cD emptyList = cD.a;
                if (result3 instanceof Failure) {
                    result3 = emptyList;
                }
                return new ListValue((List) result3);
            case 6:
                ResourceHolder resourceHolder = this.owner.resourceHolder;
                // The reader's result is cast to String[], so SettingsValueSupplier over
                // resourceHolder must yield a String array when it succeeds.
                Object result4 = CollectionUtils.awaitWithTimeout(1000L, new SettingsValueSupplier(resourceHolder, 0));
                // A zero-length array replaces a Failure so that ArrayUtils.toList receives an
                // array in the failure case too and ListValue2 is still built.
                String[] strArr = new String[0];
                if (result4 instanceof Failure) {
                    result4 = strArr;
                }
                return new ListValue2(ArrayUtils.toList((String[]) result4));
            case 7:
                AppResourceLoader appResourceLoader = this.owner.resourceLoader;
                // Indexes 7 and 8 run the same reader, a BindingLambda with 1 over resourceLoader,
                // and differ only in wrapping the text as StringValueB or StringValueC; index 9
                // uses the same loader with 0.
                Object result5 = CollectionUtils.awaitWithTimeout(1000L, new BindingLambda(appResourceLoader, 1));
                if (result5 instanceof Failure) {
                    result5 = "";
                }
                return new StringValueB((String) result5);
            case 8:
                AppResourceLoader appResourceLoader2 = this.owner.resourceLoader;
                Object result6 = CollectionUtils.awaitWithTimeout(1000L, new BindingLambda(appResourceLoader2, 1));
                if (result6 instanceof Failure) {
                    result6 = "";
                }
                return new StringValueC((String) result6);
            case 9:
                AppResourceLoader appResourceLoader3 = this.owner.resourceLoader;
                Object result7 = CollectionUtils.awaitWithTimeout(1000L, new BindingLambda(appResourceLoader3, 0));
                if (result7 instanceof Failure) {
                    result7 = "";
                }
                return new StringValueD((String) result7);
            case 10:
                ConfigLock configLock2 = this.owner.listConfigLock;
                Object result8 = CollectionUtils.awaitWithTimeout(1000L, new DispatchLambda(8, configLock2));
                cD emptyList2 = cD.a;
                if (result8 instanceof Failure) {
                    result8 = emptyList2;
                }
                return new ListValue3((List) result8);
            case 11:
                ObjectWrapper objectWrapper = this.owner.objectWrapper;
                List emptyList3 = cD.a;
                Object result9 = CollectionUtils.awaitWithTimeout(1000L, new DispatchLambda(9, objectWrapper));
                if (result9 instanceof Failure) {
                    result9 = emptyList3;
                }
                // Index 11 is the only case that also checks for null after the Failure check, so
                // SpannedTextJoiner gets cD.a both when the read fails and when it succeeds with
                // null.
                List list = (List) result9;
                if (list == null) {
                    list = emptyList3;
                }
                return new SpannedTextJoiner(list);
            case 12:
                ConfigLock configLock3 = this.owner.configLock;
                Object result10 = CollectionUtils.awaitWithTimeout(1000L, EmptyContext.INT_VALUE_READER);
                if (result10 instanceof Failure) {
                    // The Integer 0 fallback keeps the Number cast and intValue working after a
                    // Failure; a successful result must be a Number, or the cast throws
                    // ClassCastException.
                    result10 = 0;
                }
                return new IntValue(((Number) result10).intValue());
            case 13:
                return new StringValue6(this.owner.settings.getGlobal("data_roaming"));
            case 14:
                return new StringValue7(this.owner.settings.getSystem("date_format"));
            case 15:
                return new StringValue8(this.owner.settings.getSecure("default_input_method"));
            case 16:
                ResourceHolder resourceHolder2 = this.owner.resourceHolder;
                Object result11 = CollectionUtils.awaitWithTimeout(1000L, EmptyContext.STRING_VALUE9_READER);
                if (result11 instanceof Failure) {
                    result11 = "";
                }
                return new StringValue9((String) result11);
            case 17:
                return new StringValue10(this.owner.settings.getGlobal("development_settings_enabled"));
            case 18:
                LuaScriptCache luaScriptCache = this.owner.luaCache;
                // Indexes 18 and 27 both read through the owner's luaCache, with SettingsLambda3
                // given 0 for the text here and 1 for the Boolean read.
                Object result12 = CollectionUtils.awaitWithTimeout(1000L, new SettingsLambda3(luaScriptCache, 0));
                if (result12 instanceof Failure) {
                    result12 = "";
                }
                return new TextValue3((String) result12);
            case 19:
                return new NamedValue2(this.owner.settings.getSystem("end_button_behavior"));
            case 20:
                PhoneAuthCallback phoneAuthCallback2 = this.owner.displayModeCallback;
                Object result13 = CollectionUtils.awaitWithTimeout(1000L, new DispatchLambda(16, phoneAuthCallback2));
                // On Failure the wrapper receives DisplayMode.UNKNOWN's label field; on success,
                // the label of the DisplayMode the reader returned.
                DisplayMode displayMode2 = DisplayMode.UNKNOWN;
                if (result13 instanceof Failure) {
                    result13 = displayMode2;
                }
                return new Label(((DisplayMode) result13).label);
            case 21:
                OaidHolderType oaidHolderType2 = this.owner.oaidHolder;
                Object result14 = CollectionUtils.awaitWithTimeout(1000L, SettingsKeys.LABEL_VALUE_READER);
                if (result14 instanceof Failure) {
                    result14 = "";
                }
                return new LabelValue((String) result14);
            case 22:
                return new StringValue11(this.owner.settings.getSystem("font_scale"));
            case 23:
                PhoneAuthCallback phoneAuthCallback3 = this.owner.stringCallback;
                Object result15 = CollectionUtils.awaitWithTimeout(1000L, new DispatchLambda(21, phoneAuthCallback3));
                if (result15 instanceof Failure) {
                    result15 = "";
                }
                return new StringValue12((String) result15);
            case 24:
                return new StringValue13(this.owner.settings.getGlobal("http_proxy"));
            case 25:
                PhoneAuthCallback phoneAuthCallback4 = this.owner.sharedListCallback;
                // Indexes 25 and 26 run identical readers over the same sharedListCallback and
                // differ only in the wrapper, ListValue4 or ListValue5.
                Object result16 = CollectionUtils.awaitWithTimeout(1000L, new DispatchLambda(24, phoneAuthCallback4));
                cD emptyList4 = cD.a;
                if (result16 instanceof Failure) {
                    result16 = emptyList4;
                }
                return new ListValue4((List) result16);
            case 26:
                PhoneAuthCallback phoneAuthCallback5 = this.owner.sharedListCallback;
                Object result17 = CollectionUtils.awaitWithTimeout(1000L, new DispatchLambda(24, phoneAuthCallback5));
                cD emptyList5 = cD.a;
                if (result17 instanceof Failure) {
                    result17 = emptyList5;
                }
                return new ListValue5((List) result17);
            case 27:
                LuaScriptCache luaScriptCache2 = this.owner.luaCache;
                Object result18 = CollectionUtils.awaitWithTimeout(1000L, new SettingsLambda3(luaScriptCache2, 1));
                // Boolean.FALSE is substituted before unboxing, so a failed read yields a
                // BooleanValue of false.
                Boolean bool = Boolean.FALSE;
                if (result18 instanceof Failure) {
                    result18 = bool;
                }
                return new BooleanValue(((Boolean) result18).booleanValue());
            case 28:
                OaidHolderType oaidHolderType3 = this.owner.oaidHolder;
                Object result19 = CollectionUtils.awaitWithTimeout(1000L, SettingsKeys.DEVICE_STRING_VALUE_READER);
                if (result19 instanceof Failure) {
                    result19 = "";
                }
                return new DeviceStringValue((String) result19);
            default:
                // Every index not matched above lands here and runs
                // SettingsKeys.STRING_VALUE_ALT_READER with the usual 1000L limit and empty-string
                // fallback.
                OaidHolderType oaidHolderType4 = this.owner.oaidHolder;
                Object result20 = CollectionUtils.awaitWithTimeout(1000L, SettingsKeys.STRING_VALUE_ALT_READER);
                if (result20 instanceof Failure) {
                    result20 = "";
                }
                return new StringValueAlt((String) result20);
        }
    }
}
