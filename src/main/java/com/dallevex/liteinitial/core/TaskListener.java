/*
 * Callbacks for a task's start, running, completed and release stages.
 */
package com.dallevex.liteinitial.core;

public interface TaskListener {

    void onStart(BaseTask task);

    void onRunning(BaseTask task);

    void onCompleted(BaseTask task);

    void onRelease(BaseTask task);
}
