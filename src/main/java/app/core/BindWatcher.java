package app.core;

import com.duowan.kiwi.listframe.component.watcher.IListWatcher;

/**
 * Holds the watcher that list line components and ListLineContext report their view holder create
 * and bind timings to.
 */
public class BindWatcher {

    public static volatile IListWatcher sWatcher;

    public static IListWatcher getWatcher() {
        if (sWatcher == null) {
            synchronized (BindWatcher.class) {
                if (sWatcher == null) {
                    sWatcher = new ListPerformanceWatcher();
                }
            }
        }
        return sWatcher;
    }
}
