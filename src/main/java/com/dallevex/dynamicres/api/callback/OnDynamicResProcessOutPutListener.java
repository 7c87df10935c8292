/*
 * Callbacks describing how one named group is processed: a start, integer progress, and a final
 * onDone with result, error code, message, cache flag and elapsed time.
 */
package com.dallevex.dynamicres.api.callback;

import androidx.annotation.WorkerThread;

import com.dallevex.dynamicres.api.DynamicResErrCode;

public interface OnDynamicResProcessOutPutListener {

    void onStart(String groupName);

    void onProgress(String groupName, int progress);

    /**
     * Annotated for worker-thread calls, so an implementation that touches UI has to post to the
     * main thread itself.
     */
    @WorkerThread
    void onDone(String groupName, boolean result, DynamicResErrCode errCode, String errMsg, boolean isFromCache, long costTime);
}
