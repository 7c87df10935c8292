/*
 * Keeps one process-wide LaunchProxy, a LaunchProxyImpl created at class load. Also holds a
 * singleton whose onHomeCreate stamps the current wall-clock time into DisplayTimeReporter.
 */
package app.core;

import com.duowan.ark.launch.LaunchProxy;

public class LaunchHolder {
    public static LaunchProxy proxy = new LaunchProxyImpl();

    public static LaunchProxy getProxy() {
        return proxy;
    }

    public static final LaunchHolder INSTANCE = new LaunchHolder();

    public static LaunchHolder getInstance() {
        return INSTANCE;
    }

    /**
     * 首页 onCreate 时调用，记下首页创建时间供冷启动耗时上报
     */
    public void onHomeCreate() {
        DisplayTimeReporter.getInstance().homeCreateTime = System.currentTimeMillis();
    }
}
