/*
 * Room converters that store ReadStatus as the int from its getValue and map 0, 1 and 2 back to
 * UNREAD, READ and READ_NOT_SEND.
 */
package com.zenvovik.xmppchat.data.converters;

import androidx.room.TypeConverter;

import com.zenvovik.xmppchat.ChatEnums.ReadStatus;

public class ReadStatusConverter {
    @TypeConverter
    public static int readStatusToInt(ReadStatus arg){
        return arg.getValue();
    }

    @TypeConverter
    public static ReadStatus readStatusFromInt(int arg){
        switch (arg){
            case 0:
                return ReadStatus.UNREAD;
            case 1:
                return ReadStatus.READ;
            case 2:
                return ReadStatus.READ_NOT_SEND;
            // Any other int, such as 7 or -1, reads back as READ.
            default:
                return ReadStatus.READ;
        }
    }
}
