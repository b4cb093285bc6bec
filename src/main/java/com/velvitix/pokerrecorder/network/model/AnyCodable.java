/*
 * Converts between Gson's JSON tree and plain Java values: null, Boolean, Integer or Double,
 * String, List, and insertion-ordered Map, nested to any depth. The Companion's fromJsonElement
 * and toJsonElement call themselves for array items and object entries, and AnyCodableDict reuses
 * them for each entry of a top-level object. AnyCodable itself only holds one such value.
 */
package com.velvitix.pokerrecorder.network.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class AnyCodable {
    public static final Companion Companion = new Companion();
    public static final int $stable = 8;
    /**
     * Holds whatever fromJsonElement produced or a caller supplied, and the constructor does not
     * check it against the supported types.
     */
    private final Object value;

    public AnyCodable(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * JSON null maps to null, and so does any element kind that none of the branches match.
         * The element itself must be non-null, since isJsonNull is called on it first.
         */
        public final Object fromJsonElement(JsonElement element) {
            Object asDouble;
            if (element.isJsonNull()) {
                return null;
            }
            if (element.isJsonPrimitive()) {
                JsonPrimitive primitive = element.getAsJsonPrimitive();
                if (primitive.isBoolean()) {
                    return Boolean.valueOf(primitive.getAsBoolean());
                }
                if (primitive.isNumber()) {
                    // Whole numbers that fit an int stay ints, everything else becomes a double
                    try {
                        asDouble = Integer.valueOf(Integer.parseInt(primitive.getAsString()));
                    } catch (NumberFormatException e) {
                        asDouble = Double.valueOf(primitive.getAsDouble());
                    }
                    return asDouble;
                }
                if (primitive.isString()) {
                    return primitive.getAsString();
                }
                return primitive.getAsString();
            }
            if (element.isJsonArray()) {
                JsonArray array = element.getAsJsonArray();
                // Pre-sizes the list to the array's length and keeps the element order.
                Collection<Object> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(array, 10));
                for (JsonElement item : array) {
                    Companion companion = AnyCodable.Companion;
                    destination.add(companion.fromJsonElement(item));
                }
                return (List) destination;
            }
            if (element.isJsonObject()) {
                JsonObject obj = element.getAsJsonObject();
                Set<Map.Entry<String, JsonElement>> entries = obj.entrySet();
                // The LinkedHashMap keeps the JSON key order. Its capacity is derived from the
                // entry count with a floor of 16, so an empty object still gets a 16-slot map.
                int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
                Map<String, Object> destination = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Map.Entry<String, JsonElement> entry : entries) {
                    destination.put(entry.getKey(), AnyCodable.Companion.fromJsonElement(entry.getValue()));
                }
                return destination;
            }
            return null;
        }

        /**
         * Reverses fromJsonElement, with the instanceof checks run in order. Anything that is not
         * a Boolean, Number, String, List or Map, such as a Set, is written as its toString() text
         * in a JSON string.
         */
        public final JsonElement toJsonElement(Object value) {
            if (value == null) {
                JsonNull jsonNull = JsonNull.INSTANCE;
                return jsonNull;
            }
            if (value instanceof Boolean) {
                return new JsonPrimitive((Boolean) value);
            }
            if (value instanceof Number) {
                return new JsonPrimitive((Number) value);
            }
            if (value instanceof String) {
                return new JsonPrimitive((String) value);
            }
            if (value instanceof List) {
                JsonArray array = new JsonArray();
                for (Object item : (Iterable) value) {
                    array.add(AnyCodable.Companion.toJsonElement(item));
                }
                return array;
            }
            if (value instanceof Map) {
                JsonObject obj = new JsonObject();
                for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                    Object key = entry.getKey();
                    Object val = entry.getValue();
                    // Entries whose key is not a string are skipped
                    if (key instanceof String) {
                        obj.add((String) key, AnyCodable.Companion.toJsonElement(val));
                    }
                }
                return obj;
            }
            return new JsonPrimitive(value.toString());
        }
    }
}
