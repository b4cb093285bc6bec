/*
 * Gson serializer and deserializer for Map<String, ?> values that route both directions through
 * AnyCodableDict's conversions.
 */
package com.velvitix.pokerrecorder.network.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.collections.MapsKt;

public final class AnyCodableDictAdapter implements JsonDeserializer<Map<String, ? extends Object>>, JsonSerializer<Map<String, ? extends Object>> {
    public static final int $stable = 0;

    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Only a JSON object can become a map; an array or primitive yields a read-only empty map
        // rather than an error.
        if (json.isJsonObject()) {
            AnyCodableDict.Companion companion = AnyCodableDict.Companion;
            JsonObject asJsonObject = json.getAsJsonObject();
            return companion.fromJsonObject(asJsonObject);
        }
        return MapsKt.emptyMap();
    }

    @Override
    public JsonElement serialize(Map<String, ? extends Object> src, Type typeOfSrc, JsonSerializationContext context) {
        // Values of unsupported types end up as their toString() text, following
        // AnyCodable.toJsonElement.
        return AnyCodableDict.Companion.toJsonObject(src);
    }
}
