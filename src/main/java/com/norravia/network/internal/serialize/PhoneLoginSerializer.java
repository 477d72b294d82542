/*
 * Gson serializer that builds the JSON for PhoneLoginData by hand, writing accessToken,
 * accessTokenSecret and phone as primitive properties taken from the matching getters.
 */
package com.norravia.network.internal.serialize;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class PhoneLoginSerializer implements JsonSerializer<PhoneLoginData> {

    @Override
    public JsonElement serialize(PhoneLoginData src, Type typeOfSrc, JsonSerializationContext context) {
        // The object is built from nothing, so a property added to PhoneLoginData stays out of the
        // JSON until it is added here.
        JsonObject result = new JsonObject();
        result.add("accessToken", new JsonPrimitive(src.getAccessToken()));
        result.add("accessTokenSecret", new JsonPrimitive(src.getAccessTokenSecret()));
        result.add("phone", new JsonPrimitive(src.getPhone()));
        return result;
    }
}
