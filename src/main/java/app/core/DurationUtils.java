/*
 * Converts between millisecond durations and colon-separated hour:minute:second text.
 */
package app.core;

import android.text.TextUtils;

public class DurationUtils {

    /**
     * 毫秒转 00:00:00 格式
     *
     * @param duration
     * @return
     */
    public static String formatDuration(long duration) {
        if (duration <= 0) {
            return "00:00:00";
        }
        // 四舍五入计算秒数
        long seconds = (duration + 500) / 1000;
        // Seconds are rounded to the nearest: 3,661,499 ms becomes 3,661 s, giving hour 1, minute
        // 1, second 1 and "01:01:01". Hours are not wrapped, so 90,000,000 ms gives "25:00:00".
        long minute = (seconds / 60) % 60;
        long second = seconds % 60;
        long hour = seconds / 3600;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }

    /**
     * Reads up to three colon-separated fields from the right as seconds, minutes and hours, and
     * returns milliseconds. Empty text, more than three fields or a non-numeric field give -1. For
     * example, "01:02:03" gives 3 + 120 + 3600 = 3723 s, that is 3,723,000, and "90" gives 90,000.
     */
    public static long parseDuration(String duration) {
        if (TextUtils.isEmpty(duration)) {
            return -1;
        }
        long totalTime = -1;
        try {
            String[] array = duration.split(":");
            if (array.length > 3) {
                return totalTime;
            }
            int time = 0;
            long sum = 0;
            for (int i = array.length - 1; i >= 0; i--) {
                if (time == 0) {
                    sum += Integer.valueOf(array[i]);
                } else if (time == 1){
                    sum += 60L * Integer.valueOf(array[i]);
                } else {
                    sum += 60L * 60L * Integer.valueOf(array[i]);
                }
                time ++;

            }
            totalTime = sum * 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalTime;
    }
}
