/*
 * Turns ad JSON into AdItem using a private Gson built once in the constructor. Before binding, it
 * rewrites the tree so that an array-valued monetizationInfo becomes JSON null, and an object or
 * absent value passes through untouched. Binding then runs through the New Relic instrumented
 * fromJson rather than through the context that invoked this deserializer.
 */
package olx.com.delorean.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

import olx.com.delorean.domain.entity.ad.AdItem;
import com.norravia.network.internal.serialize.PhoneLoginData;
import com.norravia.network.internal.serialize.PhoneLoginSerializer;
import olx.com.delorean.util.GsonFactory;

@Instrumented
public class AdItemDeserializer implements JsonDeserializer<AdItem> {

    /**
     * Built once per deserializer and reused for every ad it parses.
     */
    private final Gson gson;

    /**
     * This Gson instance is separate from the one calling the deserializer. Only the boolean
     * adapter, the PhoneLoginData serializer and snake-case naming apply to the ad.
     */
    public AdItemDeserializer() {
        BooleanTypeAdapter booleanTypeAdapter = new BooleanTypeAdapter();
        gson = new GsonBuilder().registerTypeAdapter(Boolean.class, booleanTypeAdapter)
                .registerTypeAdapter(PhoneLoginData.class, new PhoneLoginSerializer())
                .setFieldNamingStrategy(GsonFactory.getSnakeCaseNamingPolicy())
                .create();
    }

    @Override
    public AdItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the element is not a JSON object, for
        // example an array or a primitive.
        JsonObject adJsonObject = json.getAsJsonObject();
        if (adJsonObject.has("monetizationInfo") && adJsonObject.get("monetizationInfo").isJsonArray()) {
            // Mutates the caller's JSON tree in place, so anyone holding the same element
            // afterwards sees null for this key.
            adJsonObject.remove("monetizationInfo");
            // JsonObject.add stores a null value as JsonNull, so the key stays present with an
            // explicit null.
            adJsonObject.add("monetizationInfo", null);
        }
        // typeOfT is not consulted; the target is always AdItem.class, bound with the private gson
        // configured above.
        return GsonInstrumentation.fromJson(gson, adJsonObject, AdItem.class);
    }
}
