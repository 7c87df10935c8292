package app.core;

import android.os.Build;
import android.os.Trace;

/**
 * 运行时开关
 */
public class Props {

    /**
     * systrace 正在抓取时才需要打 Trace section
     */
    public static boolean isTraceEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && Trace.isEnabled();
    }
}
