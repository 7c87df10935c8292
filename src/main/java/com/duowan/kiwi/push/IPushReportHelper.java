/*
 * Declares a push report tracker: it records a click start time, takes a report bean as a flag,
 * and hooks activity start, pause and destroy.
 */
package com.duowan.kiwi.push;

import android.app.Activity;

import com.duowan.kiwi.push.bean.PushReportBean;

public interface IPushReportHelper {
    long getPushStartId();

    void markPushClickStart(long startTime);

    void onStart(Activity activity);

    void setFlag(PushReportBean pushReportBean);

    void onPause(Activity activity);

    void onDestroy(Activity activity);
}
