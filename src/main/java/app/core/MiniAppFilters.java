/*
 * Applies an IMiniAppFilter to an Object by casting it to MiniAppInfo.
 */
package app.core;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.utils.IMiniAppFilter;

public final class MiniAppFilters {

    public static boolean acceptDefault(IMiniAppFilter filter, Object info) {
        return filter.accept((MiniAppInfo) info);
    }
}
