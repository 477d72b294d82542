/*
 * Adapts Boolean for Gson. It reads leniently from JSON booleans, numbers, strings or null, and
 * writes values back as plain JSON booleans or null; read and write simply delegate to the public
 * helpers.
 */
package olx.com.delorean.json;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {

    @Override
    public Boolean read(JsonReader in) throws IOException {
        return readBoolean(in);
    }

    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        writeBoolean(out, value);
    }

    public void writeBoolean(JsonWriter writer, Boolean value) throws IOException {
        // A null Boolean is written as JSON null instead of being unboxed.
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.value(value);
    }

    public Boolean readBoolean(JsonReader reader) throws IOException {
        JsonToken peek = reader.peek();
        switch (peek) {
            case BOOLEAN:
                return reader.nextBoolean();
            case NULL:
                reader.nextNull();
                return null;
            case NUMBER:
                // Any nonzero integer is true, for example 1 or -3 (0 is false). nextInt throws
                // NumberFormatException for a non-integer such as 1.5.
                return reader.nextInt() != 0;
            case STRING:
                // parseBoolean ignores case and yields false for anything except "true", so "TRUE"
                // gives true while "yes" or "1" give false.
                return Boolean.parseBoolean(reader.nextString());
            default:
                // Arrays and objects end up here and stop parsing.
                throw new IllegalStateException("Expected BOOLEAN or NUMBER but was " + peek);
        }
    }
}
