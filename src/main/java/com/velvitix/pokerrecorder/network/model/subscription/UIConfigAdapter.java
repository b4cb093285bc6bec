/*
 * Converts between JSON objects and string-keyed maps for Gson, sending both directions to
 * AnyCodableDict.Companion. It implements both serializer and deserializer, so one registration
 * covers reading and writing a map-typed field.
 */
package com.velvitix.pokerrecorder.network.model.subscription;

import com.velvitix.pokerrecorder.network.model.AnyCodableDict;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class UIConfigAdapter implements JsonSerializer<Map<String, ? extends Object>>, JsonDeserializer<Map<String, ? extends Object>> {

    public static final int $stable = 0;

    @Override
    public Map<String, Object> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // JSON null, arrays and primitives all yield a null map rather than an exception, so a
        // config value of the wrong shape is read as absent.
        if (json == null || json.isJsonNull() || !json.isJsonObject()) {
            return null;
        }
        AnyCodableDict.Companion companion = AnyCodableDict.Companion;
        JsonObject jsonObject = json.getAsJsonObject();
        Intrinsics.checkNotNullExpressionValue(jsonObject, "getAsJsonObject(...)");
        return companion.fromJsonObject(jsonObject);
    }

    @Override
    public JsonElement serialize(Map<String, ? extends Object> src, Type typeOfSrc, JsonSerializationContext context) {
        // A null map is written as the JsonNull singleton rather than as an empty object, so null
        // survives a round trip as null.
        if (src == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(jsonNull, "INSTANCE");
            return jsonNull;
        }
        return AnyCodableDict.Companion.toJsonObject(src);
    }
}
