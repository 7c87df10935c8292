/*
 * Scheduled job that starts ChannelService and RemoteService each time it runs and then reports
 * itself finished.
 */
package com.dallevex.mtp.pushsvc;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dallevex.mtp.pushsvc.services.RemoteService;
import com.taobao.accs.ChannelService;

import app.core.PushLogger;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class JobSchedulerService extends JobService {

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        /**
         * 启动后台Service
         */
        try {
            PushLogger.getInstance().log("JobSchedulerService.onStartJob, startService");
            Context context = this;
            // A failure to start a service is logged and the job still returns normally. If the
            // first start throws, the second is not attempted.
            Intent startIntent = new Intent(context, ChannelService.class);
            startService(startIntent);
            startService(new Intent(this, RemoteService.class));
        } catch (Exception e) {
            PushLogger.getInstance().log("JobSchedulerService.onStartJob, startService exception:" + e.toString());
        }
        // Returning false tells the system that no work continues after this method.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning false asks the system not to reschedule a stopped job.
        return false;
    }
}
