/*
 * Schedules a repeating wake-up broadcast to DauAlarmReceiver every two hours through
 * AlarmManager, and cancels it. One instance, created on first getInstance through the holder
 * class, keeps the PendingIntent pi. Scheduling and cancelling both build pi on demand with the
 * same intent and request code, so both refer to the same alarm.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.services.dau.DauAlarmReceiver;

import java.util.Calendar;

/**
 * 启动定时任务 间隔 2个小时
 */
public class DauAlarmManager {

    /**
     * The JVM initializes this holder only on first access, so the instance is created lazily and
     * only once.
     */
    public static class SingletonHolder {
        public final static DauAlarmManager INSTANCE = new DauAlarmManager();
    }

    public DauAlarmManager(){}

    public static DauAlarmManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public PendingIntent pi = null;

    public void initPendingIntent(Service service) {

        Intent intent = new Intent(service, DauAlarmReceiver.class);
        intent.setPackage(service.getPackageName());
        pi = PendingIntent.getBroadcast(service, 1, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public void scheduleRepeatingAlarm(Service service) {

        if (null == pi) {
            initPendingIntent(service);
        }

        AlarmManager alarmManager =
                (AlarmManager)service.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            // Without an AlarmManager nothing is scheduled, and the caller is not told.
            return;
        }

        // INTERVAL_HOUR is 3,600,000 ms, so the period is 7,200,000 ms.
        long interval = AlarmManager.INTERVAL_HOUR * 2;
        // The start time is now, so the first broadcast fires right away.
        Calendar calendar = Calendar.getInstance();
        ensureInitialized();
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), interval, pi);
    }

    public void cancelAlarm(Service service) {

        AlarmManager alarmManager =
                (AlarmManager)service.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // If scheduleRepeatingAlarm never ran in this process, pi is rebuilt from the same
            // intent and request code so an alarm set earlier still matches.
            if (null == pi) {
                initPendingIntent(service);
            }
            ensureInitialized();
            alarmManager.cancel(pi);
        }
    }

    public final void ensureInitialized() {
        // Hands a missing pi to ArkUtils.crashIfDebug; both callers reach this only after
        // initPendingIntent has run.
        if (null == pi) {
            ArkUtils.crashIfDebug("LintAutoFix", new RuntimeException("pi can not be null,you must call DauAlarmManager#init"));
        }
    }
}
