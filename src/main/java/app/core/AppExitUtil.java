/*
 * Runs the app-exit sequence, reflectively clears or stops the runtime's finalizer watchdog
 * daemon, and keeps a static enabled flag behind isEnabled and setEnabled. leaveApp blocks its
 * caller until a task queued through ThreadUtils.runAsync has run or two seconds pass, then
 * cancels notifications, broadcasts LeaveAppEvent and closes logging last. stopFinalizerWatchdog
 * catches every Throwable at each step and only logs it, so it never throws to its caller.
 */
package app.core;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.util.ToastUtil;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AppExitUtil {
    public static String TAG = "PitayaConfigUtil";
    public static boolean enabled = true;
    /**
     * Replaced by each leaveApp call; the queued task reads it through getLatch when it runs, not
     * when it is queued.
     */
    public static CountDownLatch latch; // 控制计数器

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static void leaveApp() {
        ToastUtil.cancelToast();
        latch = new CountDownLatch(1);
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                getLatch().countDown();
            }
        });
        try {
            // The timed await returns false after 2000 ms instead of throwing, and that result is
            // ignored, so exit proceeds whether or not the async task ran.
            latch.await(2000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            KLog.error(TAG, "leaveApp exception:", e);
        }

        NotifyHelper.cancelAllNotifications();
        ArkUtils.send(new LeaveAppEvent());

        // Closed after every other step so the error log above can still be written.
        KLogMgr.close();
    }

    public static void stopFinalizerWatchdog() {
        try {
            Class<?> clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");
            Field field1 = clazz.getDeclaredField("INSTANCE");
            field1.setAccessible(true);
            Object watchdog = field1.get(null);

            try {
                Field field = clazz.getSuperclass().getDeclaredField("thread");
                field.setAccessible(true);
                // Clears the thread field inherited from the watchdog's superclass on the INSTANCE
                // object; if that throws, the superclass's stop method is invoked instead.
                field.set(watchdog, null);
            } catch (Throwable t) {
                KLog.error(TAG, "stopWatchDog, set null occur error:" + t);
                t.printStackTrace();
                // Fall back to calling stop()
                try {
                    Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                    method.setAccessible(true);
                    method.invoke(watchdog);
                } catch (Throwable t2) {
                    KLog.error(TAG, "stopWatchDog, stop occur error:" + t2);
                    t2.printStackTrace();
                }
            }
        } catch (Throwable t) {
            KLog.error(TAG, "stopWatchDog, get object occur error:" + t);
            t.printStackTrace();
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppExitUtil.enabled = enabled;
    }
}
