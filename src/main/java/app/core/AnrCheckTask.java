/*
 * Starts the ANR watchdog only for snapshot builds or when the version code is 0. It passes 7000
 * on API 23 and above and 8888 below.
 */
package app.core;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.monitor.AnrChecker;

public class AnrCheckTask extends BaseRunnable {
    @Override
    public void run() {
        if (ArkValue.isSnapshot() || ArkValue.versionCode() == 0) {
            if (Build.VERSION.SDK_INT >= 23) {
                AnrChecker.startWatchDog(7000);
            } else {
                AnrChecker.startWatchDog(8888);
            }
        }
    }
}
