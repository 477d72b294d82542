/*
 * Room type converters that store a ChatAd as JSON text and parse it back, with both directions
 * sharing one static Gson through GsonInstrumentation.
 */
package com.zenvovik.xmppchat.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvovik.xmppchat.data.models.ChatAd;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class ChatAdConverter {
    /**
     * Built once when the class loads and shared by both methods, unlike the converters that build
     * a new Gson on each call.
     */
    private static Gson gson = new Gson();

    @TypeConverter
    public static ChatAd chatAdFromJson(String arg){
        Type type = new TypeToken<ChatAd>(){}.getType();
        return (ChatAd) GsonInstrumentation.fromJson(gson, arg, type);
    }

    @TypeConverter
    public static String chatAdToJson(ChatAd arg){
        return GsonInstrumentation.toJson(gson, arg);
    }
}
