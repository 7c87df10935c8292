package app.core;

import android.util.Log;

public class LogUtil2 {
    /**
     * 分段打印日志
     *
     * @param type Log 类型
     * @param tag  Tag
     * @param msg  Log文字内容
     */
    public static void logChunked(int type, String tag, String msg) {
        int max_str_length = 4000;
        int strLength = msg.length();
        int start = 0;
        int end = max_str_length;
        while (true) {
            // 剩余的字符串如果不超过最大长度，则说明已经是最后一段
            if (strLength <= end) {
                printLog(type, tag, msg.substring(start, strLength));
                break;
            }
            // 剩余字符串大于最大长度，截取一段输出
            printLog(type, tag, msg.substring(start, end));
            start = end;
            end = end + max_str_length;
        }
    }

    /**
     * 打印日志
     *
     * @param type Log 类型
     * @param tag  Tag
     * @param msg  Log文字内容
     */
    public static void printLog(int type, String tag, String msg) {
        switch (type) {
            case 5:
                Log.e(tag, msg);
                break;
            case 6:
                Log.wtf(tag, msg);
                break;
        }
    }
}
