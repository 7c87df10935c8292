/*
 * Lazy process-wide singleton holding an SRE config. InstanceHolder is loaded on the first
 * getInstance call, and its class initialization runs once.
 */
package app.core;

import com.dallevex.live.beauty.base.api.ISREConfig;

public class SreConfigHolder {

    public ISREConfig sreConfig;

    public static final class InstanceHolder {
        public static SreConfigHolder instance = new SreConfigHolder();
    }

    public static SreConfigHolder getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns null until sreConfig is assigned.
     */
    public ISREConfig getSreConfig() {
        return sreConfig;
    }

}
