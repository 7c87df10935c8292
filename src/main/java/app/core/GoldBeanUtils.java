/*
 * Converts a long amount to a double. The value is unchanged when enableGoldBean is on and divided
 * by 1000 otherwise, so 2500 becomes 2.5.
 */
package app.core;

import com.dallevex.liveconfig.api.LiveProperties;

public class GoldBeanUtils {
    public static double convertAmount(long log) {
        double denomination = LiveProperties.enableGoldBean.get() ? 1 : 1000;
        return log / denomination;
    }
}
