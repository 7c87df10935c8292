package app.core;

import com.duowan.ark.launch.LaunchProxy;

public class LaunchHolder {
    /**
     * A process-wide proxy that is created once when the class loads.
     */
    public static LaunchProxy proxy = new LaunchProxyImpl();

    public static LaunchProxy getProxy() {
        return proxy;
    }
}
