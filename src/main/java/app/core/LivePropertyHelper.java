/*
 * Asks the media SDK whether HEVC encoding is supported, treats only a result of 1 as supported,
 * and logs the raw result.
 */
package app.core;

import com.duowan.auk.util.L;
import com.dallevex.sdk.live.HYMedia;

public class LivePropertyHelper {
    public static boolean isHevcEncodeSupported() {
        int result = HYMedia.getInstance().queryEncodeHevcSupport();
        boolean isSupport = result == 1;
        L.info("LivePropertyHelper", "isSupportH265 result:" + result + " isSupport:" + isSupport);
        return isSupport;
    }
}
