/*
 * Builds and caches the Gson instances the app uses for JSON. getGson and getLegacyGson each
 * build, on first call, a Gson with the same setup: a Boolean type adapter, a PhoneLoginData
 * serializer, an AdItem deserializer and the shared snake-case naming strategy. getPlainGson
 * caches a default Gson with none of these adapters. Each instance lives in a static field that is
 * filled on first use and returned unchanged after that. The naming strategy is also created once,
 * and both configured instances share it.
 */
package olx.com.delorean.util;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.util.Locale;

import olx.com.delorean.domain.entity.KeepNamingFormat;
import olx.com.delorean.domain.entity.ad.AdItem;
import olx.com.delorean.json.AdItemDeserializer;
import olx.com.delorean.json.BooleanTypeAdapter;
import com.norravia.network.internal.serialize.PhoneLoginSerializer;
import com.norravia.network.internal.serialize.PhoneLoginData;

public class GsonFactory {

    private static Gson gson;
    private static Gson legacyGson;
    private static Gson plainGson;
    private static FieldNamingStrategy snakeCaseNaming;

    public static Gson getGson() {
        if (gson != null) {
            return gson;
        }

        BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();

        // Field names go through getSnakeCaseNamingPolicy, so a Java field userId is read from and
        // written to the JSON key user_id.
        gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, booleanTypeAdapter)
                .registerTypeAdapter(PhoneLoginData.class, new PhoneLoginSerializer())
                .registerTypeAdapter(AdItem.class, new AdItemDeserializer())
                .setFieldNamingStrategy(getSnakeCaseNamingPolicy())
                .create();
        return gson;
    }

    public static Gson getLegacyGson() {
        if (legacyGson != null) {
            return legacyGson;
        }

        BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();

        legacyGson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, booleanTypeAdapter)
                .registerTypeAdapter(PhoneLoginData.class, new PhoneLoginSerializer())
                .registerTypeAdapter(AdItem.class, new AdItemDeserializer())
                .setFieldNamingStrategy(getSnakeCaseNamingPolicy())
                .create();
        return legacyGson;
    }

    /**
     * Builds the strategy on first call and caches it. A field annotated with KeepNamingFormat
     * keeps its Java name unchanged. Any other field is split at uppercase letters and lowercased,
     * so adItemId becomes ad_item_id.
     */
    public static FieldNamingStrategy getSnakeCaseNamingPolicy() {
        if (snakeCaseNaming == null) {
            snakeCaseNaming = new FieldNamingStrategy() {
                @Override
                public String translateName(Field field) {
                    String fieldName;
                    if (field.isAnnotationPresent(KeepNamingFormat.class)) {
                        fieldName = field.getName();
                    } else {
                        // Locale.ENGLISH makes the lowercasing the same on every device, whatever
                        // the device locale.
                        fieldName = splitCamelCase(field.getName(), "_").toLowerCase(Locale.ENGLISH);
                    }
                    return fieldName;
                }
            };
        }
        return snakeCaseNaming;
    }

    public static Gson getPlainGson() {
        if (plainGson == null) {
            plainGson = new Gson();
        }
        return plainGson;
    }

    /**
     * Walks the name one character at a time and puts the separator before each uppercase
     * character except the first. Each capital is split on its own, so "userID" becomes
     * "user_I_D", which the caller lowercases to "user_i_d".
     */
    private static String splitCamelCase(String camelCase, String languageSeparator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < camelCase.length(); i++) {
            char c = camelCase.charAt(i);
            if (Character.isUpperCase(c) && sb.length() != 0) {
                sb.append(languageSeparator);
            }
            sb.append(c);
        }
        return sb.toString();
    }

}
