/*
 * Gson factory that decodes and encodes the ApiResponse envelope of code, message and data, with
 * the data part typed by ApiResponse's type argument. create looks up the inner type's adapter
 * once and passes it to ApiResponseTypeAdapter. Its read method tolerates missing, null, string or
 * unconvertible data, and its write method chooses between typed data and a string payload.
 */
package com.velvitix.pokerrecorder.network.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class ApiResponseTypeAdapterFactory implements TypeAdapterFactory {
    public static final int $stable = 0;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null tells Gson this factory does not handle the type, so other adapters are
        // tried. A raw ApiResponse with no type argument is declined too.
        if (!Objects.equals(type.getRawType(), ApiResponse.class)) {
            return null;
        }
        Type typeOfT = type.getType();
        if (!(typeOfT instanceof ParameterizedType)) {
            return null;
        }
        // For ApiResponse<VersionInfo>, the data type is VersionInfo, and its adapter is fetched
        // from the same Gson instance.
        Type dataType = ((ParameterizedType) typeOfT).getActualTypeArguments()[0];
        TypeAdapter dataTypeAdapter = gson.getAdapter(TypeToken.get(dataType));
        return new ApiResponseTypeAdapter(dataTypeAdapter, dataType);
    }

    public static final class ApiResponseTypeAdapter<T> extends TypeAdapter<ApiResponse<T>> {
        private final TypeAdapter<T> dataTypeAdapter;
        private final Type dataType;

        public ApiResponseTypeAdapter(TypeAdapter<T> dataTypeAdapter, Type dataType) {
            this.dataTypeAdapter = dataTypeAdapter;
            this.dataType = dataType;
        }

        @Override
        public ApiResponse<T> read(JsonReader in) throws IOException {
            // A JSON null envelope is consumed and returned as null rather than as an ApiResponse.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            T data = null;
            in.beginObject();
            // These are the defaults for keys that never appear: code 0, an empty message, and
            // both data fields null. With duplicate keys, the last code or message wins.
            int code = 0;
            String message = "";
            String dataString = null;
            while (in.hasNext()) {
                String nextName = in.nextName();
                if (nextName != null) {
                    // Names are matched by hash code and then confirmed with equals, so any other
                    // name, including one that shares a hash, reaches skipValue.
                    switch (nextName.hashCode()) {
                        case 3059181:
                            if (nextName.equals("code")) {
                                code = in.nextInt();
                                continue;
                            }
                            break;
                        case 3076010:
                            if (nextName.equals("data")) {
                                // A string payload is kept apart from typed data; unreadable data is skipped
                                if (in.peek() != JsonToken.NULL) {
                                    if (in.peek() != JsonToken.STRING) {
                                        // Parsing the value into a tree first moves the reader
                                        // past it. When conversion throws, the loop can go on with
                                        // the next key and data is left as it was.
                                        JsonElement dataElement = JsonParser.parseReader(in);
                                        try {
                                            data = this.dataTypeAdapter.fromJsonTree(dataElement);
                                            continue;
                                        } catch (Exception e) {
                                            continue;
                                        }
                                    } else {
                                        dataString = in.nextString();
                                        continue;
                                    }
                                } else {
                                    in.nextNull();
                                    continue;
                                }
                            }
                            break;
                        case 954925063:
                            if (nextName.equals("message")) {
                                message = in.nextString();
                                continue;
                            }
                            break;
                    }
                }
                // Unknown keys and their values are skipped whatever their shape; for example,
                // {"code":0,"extra":[1,2]} reads as code 0 with an empty message.
                in.skipValue();
            }
            in.endObject();
            return new ApiResponse<>(code, message, data, dataString);
        }

        @Override
        public void write(JsonWriter out, ApiResponse<T> value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("code").value(value.getCode());
            out.name("message").value(value.getMessage());
            out.name("data");
            // Typed data takes precedence over dataString. When neither is set, "data":null is
            // still written, so the key is always present.
            if (value.getData() != null) {
                this.dataTypeAdapter.write(out, value.getData());
            } else if (value.getDataString() != null) {
                out.value(value.getDataString());
            } else {
                out.nullValue();
            }
            out.endObject();
        }
    }
}
