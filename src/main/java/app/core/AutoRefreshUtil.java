/*
 * Exposes a static notifyAutoRefresh hook whose body ignores its arguments and does nothing.
 */
package app.core;

import com.duowan.kiwi.listframe.feature.AutoRefreshFeature;

public final class AutoRefreshUtil {
    public static void notifyAutoRefresh(AutoRefreshFeature.AutoRefreshListener listener, int i, long j) {
    }
}
