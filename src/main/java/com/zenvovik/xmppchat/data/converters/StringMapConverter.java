/*
 * Room converters that store a HashMap of strings as JSON object text and parse it back, building
 * a new Gson on each call and routing it through GsonInstrumentation.
 */
package com.zenvovik.xmppchat.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.HashMap;

@Instrumented
public class StringMapConverter {
    @TypeConverter
    public static HashMap<String, String> stringMapFromJson(String arg){
        Gson gson = new Gson();
        // The TypeToken tells Gson that keys and values are Strings, so it returns a
        // HashMap<String, String> despite erasure.
        Type type = new TypeToken<HashMap<String, String>>(){}.getType();
        return (HashMap<String, String>) GsonInstrumentation.fromJson(gson, arg, type);
    }

    @TypeConverter
    public static String stringMapToJson(HashMap<String, String> arg){
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, arg);
    }
}
