/*
 * Gson adapter that writes a Boolean as a JSON boolean or null, and reads one back from a boolean,
 * a number, a string or null; the untyped write and read only forward to the typed methods.
 */
package com.norravia.network.internal.serialize;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter {

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        // Any value that is not a Boolean fails here with a ClassCastException.
        Boolean booleanValue = (Boolean) value;
        writeBoolean(out, booleanValue);
    }

    @Override
    public Object read(JsonReader reader) throws IOException {
        return readBoolean(reader);
    }


    public void writeBoolean(JsonWriter out, Boolean value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    public Boolean readBoolean(JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        switch (peek) {
            case NULL:
                reader.nextNull();
                return null;
            case BOOLEAN:
                return reader.nextBoolean();
            case NUMBER:
                // Any non-zero integer reads as true, so 2 gives true and 0 gives false; nextInt
                // throws for a value such as 1.5.
                return reader.nextInt() != 0;
            case STRING:
                // Only "true", in any letter case, gives true; "yes" or "1" give false.
                return Boolean.parseBoolean(reader.nextString());
            default:
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }
}
