/*
 * Gson type adapter for String values: reading never yields null, and writing never emits a JSON
 * null.
 */
package com.lanravio.common.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads a JSON null String as "" and writes a null String as "". A JSON number is read as its text.
 */
public class StringNullAdapter extends TypeAdapter<String> {
    @Override
    public String read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token has to be consumed; otherwise the reader stays on it and the next
            // read fails.
            in.nextNull();
            return "";
        }
        // nextString accepts strings and numbers. An object, array or boolean here throws
        // IllegalStateException.
        return in.nextString();
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        out.value(value == null ? "" : value);
    }
}
