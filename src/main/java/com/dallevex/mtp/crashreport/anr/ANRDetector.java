/*
 * Watches for this process being reported as not responding by polling the ActivityManager's
 * processes-in-error-state list on a Timer. Each new report is passed to the listener. The
 * constructor only starts the shared CatonChecker stack sampler. Polling begins through start3 or
 * scheduleDetect and then repeats every 2 seconds. After a report, polling is cancelled and
 * resumes 60 seconds later on a new timer. The timer reference is guarded by the synchronized
 * start and stop methods, and detectANR runs on the timer's thread.
 */
package com.dallevex.mtp.crashreport.anr;

import android.app.ActivityManager;
import android.content.Context;

import com.dallevex.mtp.api.MTPApi;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.LogFacade;

public class ANRDetector {
    public Context context;
    public android.app.ActivityManager activityManager;
    public Timer timer;
    /**
     * Last reported not-responding state. A report is raised only when the current longMsg differs
     * from this one's, so an entry that stays in the system list across polls is reported once.
     */
    public ActivityManager.ProcessErrorStateInfo lastErrorState;
    public TimerTask timerTask;
    public ANRListener listener;

    public interface ANRListener { public void onAnr(Context context, ActivityManager.ProcessErrorStateInfo errorState); }

    /**
     * Constructing only starts the stack sampler, with CaChecDuration as its sample duration.
     * CatonChecker.start ignores repeated calls, so a second detector reuses the first sampler. No
     * polling happens until start3 or scheduleDetect is called.
     */
    public ANRDetector(Context context, ANRListener listener, long CaChecDuration) {
        this.context = context;
        this.listener = listener;
        CatonChecker.getIns().start(CaChecDuration); // 启动 CatonChecker
    }

    public final synchronized void stopDetect() {
        LogFacade.debug("ANRDetector", "-stop detectANR");
        if (timer != null) {
            timer.cancel();
            // Clearing the reference makes the next scheduleDetect build a new Timer, since a
            // cancelled Timer rejects new tasks.
            timer = null;
        }
    }

    public final void detectANR() {
        try {
            if (activityManager == null) {
                activityManager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            }
            if (activityManager == null) {
                LogFacade.warn("ANRDetector", "WTF! can not get AMS!");
                stopDetect();
                return;
            }
            List<ActivityManager.ProcessErrorStateInfo> processErrorStateInfoList = activityManager.getProcessesInErrorState();
            if (processErrorStateInfoList == null) return;

            for (ActivityManager.ProcessErrorStateInfo errorState : processErrorStateInfoList) {
                if (errorState == null) continue;
                // Only entries carrying this process's own pid are considered.
                if (errorState.pid != android.os.Process.myPid()) continue;
                if (errorState.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                    String reason = errorState.shortMsg;
                    String processName = errorState.processName;
                    // A missing longMsg becomes an empty string, so the equals comparison below
                    // cannot throw.
                    if(errorState.longMsg == null) {
                        errorState.longMsg = "";
                    }
                    if(lastErrorState == null || !errorState.longMsg.equals(lastErrorState.longMsg)) {
                        lastErrorState = errorState;
                    } else {
                        LogFacade.debug("ANRDetector", String.format("duplicate ANR in: %s, reason:%s", processName, reason));
                        // The scan ends without reporting, and the timer keeps polling.
                        break;
                    }

                    LogFacade.warn("ANRDetector", String.format("Detected ANR! ANR in %s, reason:%s", processName, reason));
                    if(listener != null) {
                        listener.onAnr(context, errorState);
                    }
                    // This cancels the timer that is running this task; the current run still
                    // finishes. scheduleDetect then creates a new timer whose first poll is 60,000
                    // ms later.
                    stopDetect();
                    scheduleDetect(60 * 1000);
                    // 只报告一次，然后停止检测，60 秒后重新开始检测
                    break;
                }
            }
        } catch (Throwable e) {
            // Every failure is logged and swallowed here, so an exception cannot kill the timer
            // thread and end later polls.
            LogFacade.debug("ANRDetector", "detect ANR Exception!");
            MTPApi.LOGGER.error("ANRDetector", "detect ANR Exception!");
        }
    }

    public final void createTimerTask() {
        // A fresh task is needed for each schedule because a TimerTask can be scheduled only once.
        timerTask = new TimerTask() { @Override public void run() { detectANR(); } };
    }

    public final synchronized void scheduleDetect(int firstDelay) {
        if (timer == null) timer = new Timer("Anr-detect");
        createTimerTask();
        LogFacade.debug("ANRDetector", "+start detectANR, firstDelay:" + firstDelay);
        MTPApi.LOGGER.error("ANRDetector", "+start detectANR, firstDelay:" + firstDelay);
        // Fixed-delay scheduling: the first run comes after firstDelay ms, and each later run
        // comes 2,000 ms after the previous run actually started.
        timer.schedule(timerTask, firstDelay, 2000L);
    }

    /**
     * Starts polling 5,000 ms from now.
     */
    public void start3() { scheduleDetect(5000); }
}
