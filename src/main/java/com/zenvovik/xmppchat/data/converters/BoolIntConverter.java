/*
 * Room converters that store a boolean as 1 or 0; any nonzero int reads back as true.
 */
package com.zenvovik.xmppchat.data.converters;

import androidx.room.TypeConverter;

public class BoolIntConverter {
    @TypeConverter
    public static int boolToInt(boolean arg){
        return arg ? 1 : 0;
    }

    @TypeConverter
    public static boolean intToBool(int arg){
        return arg != 0;
    }
}
