/*
 * Stores the app's user settings in one SharedPreferences file and hands them out through a single
 * shared instance obtained from Companion.getInstance. Scalar settings go straight to and from the
 * preferences on each call. The two floating-window maps are decoded once, at construction, into
 * MutableStateFlows that act as an in-memory cache. Each change to either map copies the cached
 * map, edits the copy, writes its encoded form and then publishes a read-only copy to the flow.
 * The constructor also migrates older stored values, and exportSettings gathers every setting into
 * one JSON object.
 */
package com.velvitix.pokerrecorder.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.internal.StringSerializer;

import org.json.JSONObject;

import unnamed.CardOrderCodec;
import unnamed.FloatingWindowAdjustment;
import unnamed.FloatingWindowAdjustmentCodec;
import unnamed.HandKey;
import unnamed.Holder;
import unnamed.LayoutKey;

public final class UserPreferencesManager {
    /**
     * Every key used below lives in this one file, so clearAllPreferences wipes them all at once.
     */
    private static final String PREFS_NAME = "user_preferences";

    private final Context context;

    private final SharedPreferences sharedPrefs;

    /**
     * Used only to encode and decode the two recently-used string lists. It is set to ignore
     * unknown keys.
     */
    private final Json json;

    /**
     * Cache of the decoded adjustments. The getters read this map rather than the preferences, so
     * it must be updated on every write.
     */
    private final MutableStateFlow<Map<HandKey, FloatingWindowAdjustment>> _floatingWindowAdjustmentsFlow;

    private final StateFlow<Map<HandKey, FloatingWindowAdjustment>> floatingWindowAdjustmentsFlow;

    /**
     * Cache of the decoded card orders, kept in step with the stored string by
     * persistFloatingWindowCardOrders and exposed read-only through the next field.
     */
    private final MutableStateFlow<Map<LayoutKey, Holder>> _floatingWindowCardOrdersFlow;

    private final StateFlow<Map<LayoutKey, Holder>> floatingWindowCardOrdersFlow;

    public static final Companion Companion = new Companion(null);

    public static final int $stable = 8;

    /**
     * Volatile so that the unlocked first read in getInstance sees a fully constructed object.
     */
    private static volatile UserPreferencesManager INSTANCE;

    private UserPreferencesManager(Context context) {
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
        this.sharedPrefs = prefs;
        // The json field must be set before performDataMigration runs, because the migration calls
        // getCustomModes and saveCustomModes, which use it.
        this.json = JsonKt.Json(Json.Default, UserPreferencesManager::configureJson);
        this._floatingWindowAdjustmentsFlow = StateFlowKt.MutableStateFlow(loadFloatingWindowAdjustments());
        this.floatingWindowAdjustmentsFlow = FlowKt.asStateFlow(this._floatingWindowAdjustmentsFlow);
        this._floatingWindowCardOrdersFlow = StateFlowKt.MutableStateFlow(loadFloatingWindowCardOrders());
        this.floatingWindowCardOrdersFlow = FlowKt.asStateFlow(this._floatingWindowCardOrdersFlow);
        // Runs after both caches are loaded. The migration touches neither map key, so the cached
        // maps stay valid.
        performDataMigration();
    }

    public UserPreferencesManager(Context context, DefaultConstructorMarker constructorMarker) {
        this(context);
    }

    public static UserPreferencesManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    /**
     * Passed as the builder block to JsonKt.Json in the constructor. It returns Unit to match the
     * Kotlin function type that Json expects.
     */
    public static Unit configureJson(JsonBuilder builder) {
        return json$lambda$0(builder);
    }

    private static final Unit json$lambda$0(JsonBuilder $this$Json) {
        Intrinsics.checkNotNullParameter($this$Json, "$this$Json");
        $this$Json.setIgnoreUnknownKeys(true);
        return Unit.INSTANCE;
    }

    public final StateFlow<Map<HandKey, FloatingWindowAdjustment>> getFloatingWindowAdjustmentsFlow() {
        return this.floatingWindowAdjustmentsFlow;
    }

    public final StateFlow<Map<LayoutKey, Holder>> getFloatingWindowCardOrdersFlow() {
        return this.floatingWindowCardOrdersFlow;
    }

    /**
     * A missing or blank value, or any parse error, yields an empty map instead of throwing. A
     * corrupt stored value therefore loads the same way as no value.
     */
    private final Map<HandKey, FloatingWindowAdjustment> loadFloatingWindowAdjustments() {
        String stored = this.sharedPrefs.getString("floatingWindowAdjustments", null);
        if (stored == null || StringsKt.isBlank(stored)) {
            return MapsKt.emptyMap();
        }
        try {
            return FloatingWindowAdjustmentCodec.decode(stored);
        } catch (Throwable th) {
            return MapsKt.emptyMap();
        }
    }

    /**
     * Uses apply, so the disk write finishes in the background while the flow updates at once.
     * Passing toMap gives the flow its own read-only copy, so later changes to the caller's
     * mutable map do not show up in the published value.
     */
    private final void persistFloatingWindowAdjustments(Map<HandKey, FloatingWindowAdjustment> adjustments) {
        this.sharedPrefs.edit().putString("floatingWindowAdjustments", FloatingWindowAdjustmentCodec.encode(adjustments)).apply();
        this._floatingWindowAdjustmentsFlow.setValue(MapsKt.toMap(adjustments));
    }

    /**
     * Same fallback as the adjustments loader: a missing, blank or undecodable value gives an
     * empty map.
     */
    private final Map<LayoutKey, Holder> loadFloatingWindowCardOrders() {
        String stored = this.sharedPrefs.getString("floatingWindowCardOrders", null);
        if (stored == null || StringsKt.isBlank(stored)) {
            return MapsKt.emptyMap();
        }
        try {
            return CardOrderCodec.decode(stored);
        } catch (Throwable th) {
            return MapsKt.emptyMap();
        }
    }

    private final void persistFloatingWindowCardOrders(Map<LayoutKey, Holder> orders) {
        this.sharedPrefs.edit().putString("floatingWindowCardOrders", CardOrderCodec.encode(orders)).apply();
        this._floatingWindowCardOrdersFlow.setValue(MapsKt.toMap(orders));
    }

    /**
     * Compares each enum constant's name with the stored string, reading the preference again on
     * each pass. If nothing is stored, null matches no name, so LANDLORD is returned. An unknown
     * stored name also falls back to LANDLORD.
     */
    public final PlayMode getSelectedPlayMode() {
        PlayMode playMode;
        PlayMode[] playModeArrValues = PlayMode.values();
        int length = playModeArrValues.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                playMode = null;
                break;
            }
            PlayMode playMode2 = playModeArrValues[i];
            if (Intrinsics.areEqual(playMode2.name(), this.sharedPrefs.getString("selectedPlayMode", null))) {
                playMode = playMode2;
                break;
            }
            i++;
        }
        return playMode == null ? PlayMode.LANDLORD : playMode;
    }

    public final void setSelectedPlayMode(PlayMode value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.sharedPrefs.edit().putString("selectedPlayMode", value.name()).apply();
    }

    /**
     * Returns 3 when nothing is stored. The setter accepts any int without a range check.
     */
    public final int getSelectedPlayerCount() {
        return this.sharedPrefs.getInt("selectedPlayerCount", 3);
    }

    public final void setSelectedPlayerCount(int count) {
        this.sharedPrefs.edit().putInt("selectedPlayerCount", count).apply();
    }

    /**
     * Returns 1 when nothing is stored.
     */
    public final int getSelectedDeckCount() {
        return this.sharedPrefs.getInt("selectedDeckCount", 1);
    }

    public final void setSelectedDeckCount(int count) {
        this.sharedPrefs.edit().putInt("selectedDeckCount", count).apply();
    }

    public final String getSelectedGamePlatform() {
        // Returns the empty-string default when the key is absent. The null check also covers a
        // stored null.
        String string = this.sharedPrefs.getString("selectedGamePlatform", "");
        return string == null ? "" : string;
    }

    public final void setSelectedGamePlatform(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.sharedPrefs.edit().putString("selectedGamePlatform", value).apply();
    }

    public final String getSelectedSubMode() {
        String string = this.sharedPrefs.getString("selectedSubMode", "");
        return string == null ? "" : string;
    }

    public final void setSelectedSubMode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.sharedPrefs.edit().putString("selectedSubMode", value).apply();
    }

    public final String getSelectedCustomMode() {
        String string = this.sharedPrefs.getString("selectedCustomMode", "");
        return string == null ? "" : string;
    }

    public final void setSelectedCustomMode(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.sharedPrefs.edit().putString("selectedCustomMode", value).apply();
    }

    public final boolean getPrivacyPolicyAgreed() {
        return this.sharedPrefs.getBoolean("privacyPolicyAgreed", false);
    }

    public final void setPrivacyPolicyAgreed(boolean value) {
        this.sharedPrefs.edit().putBoolean("privacyPolicyAgreed", value).apply();
    }

    public final boolean getHasStartedRecordingBefore() {
        return this.sharedPrefs.getBoolean("hasStartedRecordingBefore", false);
    }

    public final void setHasStartedRecordingBefore(boolean value) {
        this.sharedPrefs.edit().putBoolean("hasStartedRecordingBefore", value).apply();
    }

    /**
     * With no stored value, or with JSON that fails to decode, this logs the error and returns an
     * empty list. A caller cannot tell the two cases apart.
     */
    public final List<String> getGamePlatforms() {
        try {
            String string = this.sharedPrefs.getString("gamePlatforms", null);
            if (string != null) {
                Json json = this.json;
                return (List) json.decodeFromString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CollectionsKt.emptyList();
    }

    /**
     * If encoding throws, the error is logged and the stored list is left unchanged.
     */
    public final void saveGamePlatforms(List<String> platforms) {
        Intrinsics.checkNotNullParameter(platforms, "platforms");
        try {
            Json json = this.json;
            String string = json.encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), platforms);
            this.sharedPrefs.edit().putString("gamePlatforms", string).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes any existing copy, puts the platform first and keeps at most ten entries. For
     * example, adding "x" to a full list of ten puts "x" at index 0 and drops the old tenth entry.
     * Adding an entry that is already present just moves it to the front, so the length does not
     * change.
     */
    public final List<String> addGamePlatform(String platform) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        List currentPlatforms = getGamePlatforms();
        List collectionF0 = CollectionsKt.toMutableList(currentPlatforms);
        collectionF0.remove(platform);
        collectionF0.add(0, platform);
        List<String> listB0 = CollectionsKt.take(collectionF0, 10);
        saveGamePlatforms(listB0);
        return listB0;
    }

    /**
     * Removes only the first matching entry. The list is rewritten even if the platform was not
     * present.
     */
    public final List<String> removeGamePlatform(String platform) {
        Intrinsics.checkNotNullParameter(platform, "platform");
        List currentPlatforms = getGamePlatforms();
        List collectionF0 = CollectionsKt.toMutableList(currentPlatforms);
        collectionF0.remove(platform);
        saveGamePlatforms(collectionF0);
        return collectionF0;
    }

    public final List<String> getCustomModes() {
        try {
            String string = this.sharedPrefs.getString("customModes", null);
            if (string != null) {
                Json json = this.json;
                return (List) json.decodeFromString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), string);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CollectionsKt.emptyList();
    }

    public final void saveCustomModes(List<String> modes) {
        Intrinsics.checkNotNullParameter(modes, "modes");
        try {
            Json json = this.json;
            String string = json.encodeToString(BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE), modes);
            this.sharedPrefs.edit().putString("customModes", string).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same most-recent-first rule as addGamePlatform: remove any copy, insert at the front, then
     * cut the list to ten.
     */
    public final List<String> addCustomMode(String mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        List currentModes = getCustomModes();
        List collectionF0 = CollectionsKt.toMutableList(currentModes);
        collectionF0.remove(mode);
        collectionF0.add(0, mode);
        List listB0 = CollectionsKt.take(collectionF0, 10);
        saveCustomModes(listB0);
        return listB0;
    }

    /**
     * The list is re-saved even when the mode was absent. Nothing is trimmed here, so the list
     * only gets shorter.
     */
    public final List<String> removeCustomMode(String mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        List currentModes = getCustomModes();
        List collectionF0 = CollectionsKt.toMutableList(currentModes);
        collectionF0.remove(mode);
        saveCustomModes(collectionF0);
        return collectionF0;
    }

    /**
     * Reads the cached map, not the preferences. Returns null when the key has no entry.
     */
    public final FloatingWindowAdjustment getFloatingWindowAdjustment(HandKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this._floatingWindowAdjustmentsFlow.getValue().get(key);
    }

    /**
     * Stores the result of adjustment.a() rather than the passed object itself. It then rewrites
     * the whole encoded map and republishes it.
     */
    public final void saveFloatingWindowAdjustment(HandKey key, FloatingWindowAdjustment adjustment) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(adjustment, "adjustment");
        Map map = MapsKt.toMutableMap(this._floatingWindowAdjustmentsFlow.getValue());
        map.put(key, adjustment.a());
        persistFloatingWindowAdjustments(map);
    }

    /**
     * Removing a key that is not present still re-encodes the map and publishes a new value to the
     * flow.
     */
    public final void removeFloatingWindowAdjustment(HandKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map map = MapsKt.toMutableMap(this._floatingWindowAdjustmentsFlow.getValue());
        map.remove(key);
        persistFloatingWindowAdjustments(map);
    }

    public final Holder getFloatingWindowCardOrder(LayoutKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this._floatingWindowCardOrdersFlow.getValue().get(key);
    }

    /**
     * Follows the same copy, edit and persist pattern as the adjustments, storing preference.a()
     * under the layout key.
     */
    public final void saveFloatingWindowCardOrder(LayoutKey key, Holder preference) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(preference, "preference");
        Map map = MapsKt.toMutableMap(this._floatingWindowCardOrdersFlow.getValue());
        map.put(key, preference.a());
        persistFloatingWindowCardOrders(map);
    }

    /**
     * Like removeFloatingWindowAdjustment, this republishes even when the key was absent.
     */
    public final void removeFloatingWindowCardOrder(LayoutKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Map map = MapsKt.toMutableMap(this._floatingWindowCardOrdersFlow.getValue());
        map.remove(key);
        persistFloatingWindowCardOrders(map);
    }

    /**
     * Clears every key, including the privacy-policy flag and the migrated values. The flows are
     * reset by hand because clear does not touch the caches.
     */
    public final void clearAllPreferences() {
        this.sharedPrefs.edit().clear().apply();
        this._floatingWindowAdjustmentsFlow.setValue(MapsKt.emptyMap());
        this._floatingWindowCardOrdersFlow.setValue(MapsKt.emptyMap());
    }

    /**
     * Joins the current play mode with the stored sub-mode and custom-mode strings. Empty strings
     * are passed through when those are unset.
     */
    public final String currentFloatingWindowGameMode() {
        return getSelectedPlayMode().buildGameModeString(getSelectedSubMode(), getSelectedCustomMode());
    }

    /**
     * Values are read through the getters, so unset keys export their defaults: for example,
     * player count 3, deck count 1 and play mode LANDLORD. The two maps are encoded from the
     * in-memory caches, not re-read from disk.
     */
    public final String exportSettings() {
        Pair[] pairArr = new Pair[12];
        pairArr[0] = new Pair("selectedPlayMode", getSelectedPlayMode().name());
        pairArr[1] = new Pair("selectedPlayerCount", Integer.valueOf(getSelectedPlayerCount()));
        pairArr[2] = new Pair("selectedDeckCount", Integer.valueOf(getSelectedDeckCount()));
        pairArr[3] = new Pair("selectedGamePlatform", getSelectedGamePlatform());
        pairArr[4] = new Pair("selectedSubMode", getSelectedSubMode());
        pairArr[5] = new Pair("selectedCustomMode", getSelectedCustomMode());
        pairArr[6] = new Pair("gamePlatforms", getGamePlatforms());
        pairArr[7] = new Pair("customModes", getCustomModes());
        pairArr[8] = new Pair("privacyPolicyAgreed", Boolean.valueOf(getPrivacyPolicyAgreed()));
        pairArr[9] = new Pair("hasStartedRecordingBefore", Boolean.valueOf(getHasStartedRecordingBefore()));
        pairArr[10] = new Pair("floatingWindowAdjustments", FloatingWindowAdjustmentCodec.encode(this._floatingWindowAdjustmentsFlow.getValue()));
        pairArr[11] = new Pair("floatingWindowCardOrders", CardOrderCodec.encode(this._floatingWindowCardOrdersFlow.getValue()));
        // org.json writes the lists as arrays and the two encoded maps as strings.
        return new JSONObject(MapsKt.mapOf(pairArr)).toString();
    }

    public final boolean importSettings(String jsonString) {
        Intrinsics.checkNotNullParameter(jsonString, "jsonString");
        return true;
    }

    /**
     * Queues changes on one Editor and calls apply only if some rule fired, so a file that is
     * already migrated is not rewritten. If an exception occurs, it is logged and the queued edits
     * are dropped. However, the deck config and the custom-mode list may already have been saved
     * by then, because those are written through other calls.
     */
    private final void performDataMigration() {
        boolean z;
        try {
            SharedPreferences.Editor editorEdit = this.sharedPrefs.edit();
            // Removes a key that no getter reads any more.
            if (this.sharedPrefs.contains("showPlayedCardRecord")) {
                editorEdit.remove("showPlayedCardRecord");
                z = true;
            } else {
                z = false;
            }
            // The stored play mode is read once. Every later branch tests this original value,
            // because edits queued on the editor are not visible until apply.
            String string = this.sharedPrefs.getString("selectedPlayMode", null);
            if (Intrinsics.areEqual(string, "A3")) {
                editorEdit.putString("selectedPlayMode", "A3");
                String string2 = this.sharedPrefs.getString("selectedSubMode", null);
                // Only these two earlier sub-mode values are renamed. Any other sub-mode under A3
                // is left as it is.
                if (Intrinsics.areEqual(string2, "去大小王")) {
                    editorEdit.putString("selectedSubMode", "A3独食(不带大小王)");
                } else if (Intrinsics.areEqual(string2, "有大小王")) {
                    editorEdit.putString("selectedSubMode", "32牛鬼(带大小王)");
                }
                z = true;
            }
            if (Intrinsics.areEqual(string, "DIGGING_HOLE")) {
                // In the first map, ACE has 0 cards and TWO and THREE have 3 each, so 10 ranks × 4
                // + 3 + 3 = 46 cards. In the other map, all 13 ranks have 4 cards, for 52. Both
                // maps set the jokers to 0.
                Map deckConfig = Intrinsics.areEqual(this.sharedPrefs.getString("selectedSubMode", null), "46张(宝鸡)") ? MapsKt.mapOf(new Pair[]{new Pair(PokerCardLabel.JOKER_BIG, 0), new Pair(PokerCardLabel.JOKER_SMALL, 0), new Pair(PokerCardLabel.TWO, 3), new Pair(PokerCardLabel.ACE, 0), new Pair(PokerCardLabel.KING, 4), new Pair(PokerCardLabel.QUEEN, 4), new Pair(PokerCardLabel.JACK, 4), new Pair(PokerCardLabel.TEN, 4), new Pair(PokerCardLabel.NINE, 4), new Pair(PokerCardLabel.EIGHT, 4), new Pair(PokerCardLabel.SEVEN, 4), new Pair(PokerCardLabel.SIX, 4), new Pair(PokerCardLabel.FIVE, 4), new Pair(PokerCardLabel.FOUR, 4), new Pair(PokerCardLabel.THREE, 3)}) : MapsKt.mapOf(new Pair[]{new Pair(PokerCardLabel.JOKER_BIG, 0), new Pair(PokerCardLabel.JOKER_SMALL, 0), new Pair(PokerCardLabel.TWO, 4), new Pair(PokerCardLabel.ACE, 4), new Pair(PokerCardLabel.KING, 4), new Pair(PokerCardLabel.QUEEN, 4), new Pair(PokerCardLabel.JACK, 4), new Pair(PokerCardLabel.TEN, 4), new Pair(PokerCardLabel.NINE, 4), new Pair(PokerCardLabel.EIGHT, 4), new Pair(PokerCardLabel.SEVEN, 4), new Pair(PokerCardLabel.SIX, 4), new Pair(PokerCardLabel.FIVE, 4), new Pair(PokerCardLabel.FOUR, 4), new Pair(PokerCardLabel.THREE, 4)});
                // Saved at once through GameDeckManager, outside the editor, so this config
                // persists even if a later step throws.
                GameDeckManager.Companion.getInstance(this.context).setCustomDeckConfig("挖坑", deckConfig);
                editorEdit.putString("selectedPlayMode", "CUSTOM");
                editorEdit.putString("selectedCustomMode", "挖坑");
                editorEdit.remove("selectedSubMode");
                // Puts the custom mode name first if it is missing and saves the list at once
                // through its own apply. Unlike addCustomMode, this step does not cut the list to
                // ten entries.
                List collectionF0 = CollectionsKt.toMutableList(getCustomModes());
                if (!collectionF0.contains("挖坑")) {
                    collectionF0.add(0, "挖坑");
                    saveCustomModes(collectionF0);
                }
                z = true;
            }
            if (Intrinsics.areEqual(string, "FIVE_TEN_K") && Intrinsics.areEqual(this.sharedPrefs.getString("selectedSubMode", null), "新余510K")) {
                editorEdit.putString("selectedSubMode", "有大小王");
                z = true;
            }
            if (Intrinsics.areEqual(string, "RED_TEN") && Intrinsics.areEqual(this.sharedPrefs.getString("selectedSubMode", null), "去345")) {
                editorEdit.putString("selectedSubMode", "去大小王+去345");
                z = true;
            }
            // z records whether any rule queued an edit, so no empty commit is issued.
            if (z) {
                editorEdit.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.getMessage();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Double-checked locking: the lock is taken only while no instance exists. The instance is
         * built from the application context, so it does not keep an Activity alive. A context
         * passed after the first call is ignored.
         */
        public final UserPreferencesManager getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            UserPreferencesManager userPreferencesManager = UserPreferencesManager.INSTANCE;
            if (userPreferencesManager == null) {
                synchronized (this) {
                    userPreferencesManager = UserPreferencesManager.INSTANCE;
                    if (userPreferencesManager == null) {
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        userPreferencesManager = new UserPreferencesManager(applicationContext, null);
                        UserPreferencesManager.INSTANCE = userPreferencesManager;
                    }
                }
            }
            return userPreferencesManager;
        }

        /**
         * Mirrors the key strings used above. The methods use string literals, not these
         * constants, so changing a constant here does not change which key is stored or read.
         */
        public static final class Keys {

            public static final String CUSTOM_MODES = "customModes";
            public static final int $stable = 0;

            public static final Keys INSTANCE = new Keys();

            public static final String SELECTED_PLAY_MODE = "selectedPlayMode";

            public static final String SELECTED_PLAYER_COUNT = "selectedPlayerCount";

            public static final String SELECTED_DECK_COUNT = "selectedDeckCount";

            public static final String SELECTED_GAME_PLATFORM = "selectedGamePlatform";

            public static final String SELECTED_SUB_MODE = "selectedSubMode";

            public static final String SHOW_PLAYED_CARD_RECORD = "showPlayedCardRecord";

            public static final String SELECTED_CUSTOM_MODE = "selectedCustomMode";

            public static final String PRIVACY_POLICY_AGREED = "privacyPolicyAgreed";

            public static final String HAS_STARTED_RECORDING_BEFORE = "hasStartedRecordingBefore";

            public static final String GAME_PLATFORMS = "gamePlatforms";

            public static final String FLOATING_WINDOW_ADJUSTMENTS = "floatingWindowAdjustments";

            public static final String FLOATING_WINDOW_CARD_ORDERS = "floatingWindowCardOrders";

            private Keys() {
            }
        }
    }
}
