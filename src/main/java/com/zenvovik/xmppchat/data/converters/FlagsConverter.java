/*
 * Room converters that pack a list of screen names into one int bitmask and unpack it, using each
 * ChatScreen's constant from ScreenRegistry.screens as its bits.
 */
package com.zenvovik.xmppchat.data.converters;

import androidx.room.TypeConverter;

import com.zenvovik.xmppchat.data.screen.ChatScreens.ScreenRegistry;
import com.zenvovik.xmppchat.data.screen.ChatScreens.ScreenRegistry.ChatScreen;

import java.util.ArrayList;
import java.util.Map;

public class FlagsConverter {
    @TypeConverter
    public static int flagsFromStrings(ArrayList<String> arg){
        // A null list stores 0, and because names are ORed in, a repeated name changes nothing.
        int flag = 0;
        if(arg != null){
            for(String name : arg){
                int val = ScreenRegistry.screens.get(name).getConstant();
                flag |= val;
            }
        }
        return flag;
    }

    @TypeConverter
    public static ArrayList<String> stringsFromFlags(int arg){
        ArrayList<String> chatScreens = new ArrayList<>();

        // A screen is listed when all bits of its constant are set in arg: constants 1 and 4 with
        // arg 5 list both, and a constant of 0 is listed for any arg.
        for(Map.Entry<String, ChatScreen> screen : ScreenRegistry.screens.entrySet()){
            String name = screen.getKey();
            int constant = screen.getValue().getConstant();
            int res = arg & constant;
            if(res == constant) {
                chatScreens.add(name);
            }
        }

        return chatScreens;
    }
}
