/*
 * Caches SimpleDateFormat instances by pattern string in one shared pool, held in the nested
 * holder's static field, so repeated requests for a pattern reuse a single formatter.
 */
package app.core;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

public class DateFormatPool {

    public HashMap<String, SimpleDateFormat> dateFormats;

    public DateFormatPool() {
        dateFormats = new HashMap<>();
    }
    public static DateFormatPool getInstance() {
        return DateFormatPool.SingletonHolder2.getInstance();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public SimpleDateFormat obtainDateFormat(String dateFormat) {
        // A cached formatter is returned as it is. On a miss, a new one is built with Locale.CHINA
        // and stored, and later calls for the same pattern share that instance.
        SimpleDateFormat format = MapUtils.get(dateFormats, dateFormat, null);
        if (format != null) {
            return format;
        }
        format = new SimpleDateFormat(dateFormat, Locale.CHINA);
        MapUtils.put(dateFormats, dateFormat, format);
        return format;
    }

    public static class SingletonHolder2 {

        public static final DateFormatPool dateFormatPool = new DateFormatPool();

        public static DateFormatPool getInstance() {
            return dateFormatPool;
        }
    }
}
