/*
 * Room type converters that store a ChatProfile as JSON text and parse it back, with one static
 * Gson shared by both methods through GsonInstrumentation.
 */
package com.zenvovik.xmppchat.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvovik.xmppchat.data.models.ChatProfile;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;

@Instrumented
public class ChatProfileConverter {
    private static Gson gson = new Gson();

    @TypeConverter
    public static ChatProfile chatProfileFromJson(String arg){
        // ChatProfile is not generic, so this token names the same type as ChatProfile.class.
        Type type = new TypeToken<ChatProfile>(){}.getType();
        return (ChatProfile) GsonInstrumentation.fromJson(gson, arg, type);
    }

    @TypeConverter
    public static String chatProfileToJson(ChatProfile arg){
        return GsonInstrumentation.toJson(gson, arg);
    }
}
