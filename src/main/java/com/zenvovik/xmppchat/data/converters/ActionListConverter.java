/*
 * Room type converters that store an ArrayList of Action as one JSON text column and rebuild it on
 * read, with each Gson call routed through New Relic's GsonInstrumentation.
 */
package com.zenvovik.xmppchat.data.converters;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvovik.xmppchat.data.models.Action;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.ArrayList;

@Instrumented
public class ActionListConverter {
    @TypeConverter
    public static String actionListToJson(ArrayList<Action> arg){
        Gson gson = new Gson();
        return GsonInstrumentation.toJson(gson, arg);
    }

    @TypeConverter
    public static ArrayList<Action> actionListFromJson(String arg){
        Gson gson = new Gson();
        // The TypeToken keeps the ArrayList<Action> element type that erasure drops, so Gson
        // builds Action objects rather than generic maps.
        Type type = new TypeToken<ArrayList<Action>>(){}.getType();
        return (ArrayList<Action>) GsonInstrumentation.fromJson(gson, arg, type);
    }
}
