/*
 * Formats timestamps as text in the device's default time zone: a full date and time from
 * milliseconds, and a chat label from seconds that drops the year and then the date as the moment
 * gets closer to now.
 */
package com.melbelia.wantong.txim.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /**
     * 毫秒时间戳转完整时间
     */
    public static String getComTime(long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timeStamp));
    }

    /**
     * 聊天时间（秒）：今天只显示时分，今年显示月日，更早显示年月日
     */
    public static String getChatTime(long timeStamp) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        // The chat timestamp arrives in seconds, so it is scaled to milliseconds before it is
        // placed on the calendar.
        time.setTimeInMillis(timeStamp * 1000);
        String pattern;
        if (now.get(Calendar.YEAR) != time.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd HH:mm";
        } else if (now.get(Calendar.DAY_OF_YEAR) != time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(time.getTime());
    }
}
