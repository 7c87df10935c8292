package app.core;

import com.duowan.ark.util.KLog;

/**
 * desc: Runnable包装类，捕获执行时的异常，防止崩溃
 */
public class SafeRunnable implements Runnable {

    public final Runnable target;

    public SafeRunnable(Runnable target) {
        this.target = target;
    }

    @Override
    public void run() {
        try {
            target.run();
        } catch (RuntimeException e) {
            KLog.error("SafeRunnable", "run fail:%s", e.getMessage());
        }
    }
}
