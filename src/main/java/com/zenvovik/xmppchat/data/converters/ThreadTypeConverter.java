/*
 * Room converters that store a ThreadMode as the int from its getValue; on read every int, whether
 * 0, 1 or any other, maps back to THREAD.
 */
package com.zenvovik.xmppchat.data.converters;

import androidx.room.TypeConverter;

import com.zenvovik.xmppchat.ChatEnums.ThreadMode;

public class ThreadTypeConverter {
    @TypeConverter
    public static int threadTypeToInt(ThreadMode arg){
        return arg.getValue();
    }

    @TypeConverter
    public static ThreadMode threadTypeFromInt(int arg){
        switch (arg){
            case 0:
                return ThreadMode.THREAD;
            case 1:
                return ThreadMode.THREAD;
            default:
                return ThreadMode.THREAD;
        }
    }
}
