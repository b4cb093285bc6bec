/*
 * Converts a whole JSON object to and from a String-keyed Map whose values go through AnyCodable's
 * conversions. AnyCodableDictAdapter calls these two methods, while AnyCodableDict itself only
 * wraps one such map.
 */
package com.velvitix.pokerrecorder.network.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class AnyCodableDict {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    private final Map<String, Object> value;

    public AnyCodableDict(Map<String, ? extends Object> value) {
        // The cast is unchecked, and the map is stored as given, so later changes the caller makes
        // to it show through getValue.
        this.value = (Map<String, Object>) value;
    }

    public final Map<String, Object> getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        public final Map<String, Object> fromJsonObject(JsonObject jsonObject) {
            Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
            // Sized like AnyCodable's object branch, with a floor of 16, and it keeps the key
            // order.
            Map<String, Object> destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Map.Entry<String, JsonElement> entry : entries) {
                destination.put(entry.getKey(), AnyCodable.Companion.fromJsonElement(entry.getValue()));
            }
            return destination;
        }

        public final JsonObject toJsonObject(Map<String, ? extends Object> map) {
            JsonObject jsonObject = new JsonObject();
            for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object value = entry.getValue();
                // A null value becomes JsonNull, so its key is still written to the output.
                jsonObject.add(key, AnyCodable.Companion.toJsonElement(value));
            }
            return jsonObject;
        }
    }
}
