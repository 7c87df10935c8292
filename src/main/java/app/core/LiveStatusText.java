/*
 * Maps a live status code from -1 to 9 to a fixed label; any other code, such as 12, returns the
 * fallback label followed by that number.
 */
package app.core;

public class LiveStatusText {
	public static String getLiveStatusText(int code) {
		switch (code) {
			case -1:
				return "未开始";
			case 0:
				return "开播";
			case 1:
				return "beginLive";
			case 2:
				return "beginLive结束";
			case 3:
				return "建立推流";
			case 4:
				return "建立推流连接";
			case 5:
				return "VP成功";
			case 6:
				return "连接VP失败";
			case 7:
				return "推流连接成功";
			case 8:
				return "推流失败";
			case 9:
				return "推流成功";
		}
		return "未知状态：" + code;
	}
}
