/*
 * Static helpers that format a millisecond timestamp as a yyyyMM integer and strip two resource
 * strings from text.
 */
package app.core;

import com.duowan.ark.app.BaseApp;

import java.text.SimpleDateFormat;

public class StringDateUtil {


    /**
     * 时间戳转年月格式
     *
     * @param date 毫秒时间戳
     * @return 年月
     */
    public static int toYearMonth(long date) {
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMM");
        return ParseUtil2.parseOrDefault(dateformat.format(date), 0);
    }

    public static String stripStrings(String str) {
        // replaceAll treats each resource string as a regular expression, so its special
        // characters act as pattern syntax.
        str = str.replaceAll(BaseApp.gContext.getString(2131821094), "");
        str = str.replaceAll(BaseApp.gContext.getString(2131821093), "");
        return str;
    }

}
