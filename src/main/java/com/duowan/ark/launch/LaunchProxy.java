/*
 * Contract for queuing startup tasks by LaunchType, driving the launch lifecycle and reporting
 * progress to StateChangeListener callbacks.
 */
package com.duowan.ark.launch;

public interface LaunchProxy {

    void postTask(Runnable r , LaunchType launchType);

    void start();

    void init();

    void finish();

    boolean isImportantFinished();

    boolean isAllDone();

    void addStateChangeListener(StateChangeListener listener);

    void onEnterLiveRoom();
}
