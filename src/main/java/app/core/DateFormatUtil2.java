/*
 * Formats Unix timestamps given in seconds, multiplying by 1000 to get milliseconds; every call
 * builds a fresh SimpleDateFormat in the default locale and time zone.
 */
package app.core;

import java.text.SimpleDateFormat;

public class DateFormatUtil2 {

    public static String formatFullDateTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return simpleDateFormat.format(time * 1000L);
    }

    public static String formatShortDateTime(long time){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        return simpleDateFormat.format(time * 1000L);
    }
}
