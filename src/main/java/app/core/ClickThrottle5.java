/*
 * Keeps a static map from a caller-chosen key to the time of its last accepted action, so callers
 * can drop repeats within 500 ms and clear a key's record, and checks whether the device model
 * starts with VIVO.
 */
package app.core;

import com.duowan.kiwi.utils.SystemInfoUtils;

import java.util.HashMap;

public class ClickThrottle5 {

    public static HashMap<String, Long> map = new HashMap<>();

    /**
     * 是否是重复操作
     *
     * @param key 标识 与调用地方相关
     * @return true表示是重复操作
     */
    public static boolean isRepeated(String key) {
        long curTime = System.currentTimeMillis();
        // Repeats don't refresh the stored time: with a call accepted at 1000 ms, a call at 1400
        // is a repeat and a call at 1600 is accepted.
        boolean result = map.containsKey(key) ? curTime - map.get(key) <= 500 : false;
        if (!result) {
            map.put(key, curTime);
        }
        return result;
    }

    /**
     * 是否为vivo机型
     */
    public static boolean isVivoDevice() {
        return SystemInfoUtils.getModel().toUpperCase().startsWith("VIVO");
    }

    /**
     * 清除标识对应的记录
     *
     * @param key 标识
     */
    public static void clearKey(String key) {
        if (map.containsKey(key)) {
            map.remove(key);
        }
    }
}
