/*
 * Asks the held stream request to report its signal stream statistics each time a Timer runs this
 * task; a null request makes each run do nothing.
 */
package com.dallevex.sdk.live;

import com.dallevex.sdk.api.HYSignalStreamReq;

import java.util.TimerTask;

public class SignalStreamTimerTask extends TimerTask {

    public HYSignalStreamReq taskObject;
    public String taskName;

    public  SignalStreamTimerTask(HYSignalStreamReq taskObject,String taskName) {
        this.taskObject = taskObject;
        this.taskName = taskName;
    }

    @Override
    public void run() {
        if (taskObject != null) {
            taskObject.reportSignalStreamStatInfo();
        }
    }
}
