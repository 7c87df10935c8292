/*
 * Takes a substring measured in Unicode code points, so surrogate pairs are never split.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

public class StringSafeUtils {

    /**
     * head and tail count code points, not chars. For "a😀b", head 1 and tail 2 map to char offsets
     * 1 and 3 and return "😀". Null or empty input returns "". Out-of-range bounds are logged, and
     * the original string is returned unchanged.
     */
    public static String safeSubstring(String s, int head, int tail) {
        if (s == null || s.length() == 0) {
            return "";
        }

        int headIdx = 0;
        int tailIdx = 0;

        try {
            headIdx = s.offsetByCodePoints(0, head);
            tailIdx = s.offsetByCodePoints(0, tail);
            s = s.substring(headIdx, tailIdx);
        } catch (IndexOutOfBoundsException e) {
            KLog.debug("TestNobleText", "[safelySubstring-IndexOutOfBoundsException] source=%s, start=%d, end=%d", s, head, tail);
            ArkUtils.crashIfDebug(e, "StringEx", new Object[0]);
        }

        return s;
    }
}
