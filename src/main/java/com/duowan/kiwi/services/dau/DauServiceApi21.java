/*
 * Job service for API 21 and above that periodically starts DauService again. start launches
 * DauService right away and then schedules the job. Each job run only starts DauService and
 * finishes at once.
 */
package com.duowan.kiwi.services.dau;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DauServiceApi21 extends JobService {
    public static final String TAG = DauServiceApi21.class.getSimpleName();
    public static final int JOB_ID = 1;

    public static void start(Context context) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "DauServiceApi21 start");
        }
        DauService.startDauService(context);
        startSchedule(context);
    }

    public static void startSchedule(Context context) {
        // The job repeats every 600000 ms (ten minutes), survives reboots because it is persisted,
        // and needs a network connection of any type.
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context.getPackageName(), DauServiceApi21.class.getName()));
        builder.setPeriodic(600000);
        builder.setPersisted(true);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) {
            KLog.error(TAG, "get JobScheduler Service is null");
            return;
        }
        // cancelAll removes every job this app has scheduled, not only JOB_ID, so calling
        // startSchedule again replaces the schedule rather than adding a second job.
        scheduler.cancelAll();
        try {
            scheduler.schedule(builder.build());
        } catch (Exception e) {
            KLog.error(TAG, "can not schedule the job", e);
        }
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onStartJob=[" + params + "]");
        }
        DauService.startDauService(this);
        // The work is only a service start, so the job is marked finished without a reschedule,
        // and returning false tells the scheduler no work is still running.
        jobFinished(params, false);
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onStopJob=[" + params + "]");
        }
        // Returning false means a stopped run is not retried; the next periodic run still happens.
        return false;
    }
}
