/*
 * Formats a millisecond duration as mm:ss, or as hh:mm:ss from one hour up, rounding any leftover
 * fraction of a second up to a whole second.
 */
package app.core;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 *  时间工具类
 */

public class TimeFormat {

	public static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
	public static final long MINUTE_MILLIS = TimeUnit.MINUTES.toMillis(1);

	/**
	 * 格式化毫秒为时分秒格式
	 * 输入值小于0将返回0
	 *
	 * @param millisecond 毫秒
	 * @return 返回00:00或00:00:00
	 */
	public static String formatDuration(long millisecond) {
		long hour = 0;
		if (millisecond >= HOUR_MILLIS) {
			hour = millisecond / MathUtils2.safeDivisor(HOUR_MILLIS, 1);
		}
		millisecond = millisecond % MathUtils2.safeDivisor(HOUR_MILLIS, 1);
		long minute = 0;
		if (millisecond >= MINUTE_MILLIS) {
			minute = millisecond / MathUtils2.safeDivisor(MINUTE_MILLIS, 1);
		}
		// 剩余毫秒
		millisecond = millisecond % MathUtils2.safeDivisor(MINUTE_MILLIS, 1);
		// For example, 3,600,500 ms gives hour 1 and rounds 500 ms up, printing "01:00:01".
		// Negative input fails every check and prints "00:00".
		long second = 0;
		if (millisecond >= 1000) {
			// 剩余秒数，剩余不足1秒向上取整
			second = millisecond / 1000;
			if (second * 1000 < millisecond) {
				second = second + 1;
			}
		} else if (millisecond > 0) {
			second = 1;
		}
		// A rounded-up 60 s carries into minutes, and at 60 minutes into hours: 3,599,500 ms
		// becomes "01:00:00".
		if (second >= 60) {
			second = 0;
			minute = minute + 1;
			if (minute >= 60) {
				minute = 0;
				hour = hour + 1;
			}
		}
		// 大于一小时
		if (hour > 0) {
			return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
		}
		// 一小时内
		return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
	}

	@Deprecated
	public static String getMSFormatTime(int intCurrentTime) {

		int nMinute = DateUtil.toMinutes(intCurrentTime);
		int nSeconds = DateUtil.getSecondsRemainder(intCurrentTime);
		return String.format("%02d:%02d", nMinute, nSeconds);

	}
}
