/*
 * Implements NSCallback<T> by only logging each outcome (cancellation, the error's message, or the
 * response data) through AdLog at info level under the tag given to the constructor.
 */
package com.dallevex.adbusiness.util;

import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;

import app.core.AdLog;

/**
 * 简介：日志打印请求数据
 */
public class LogNsCallback<T> implements NSCallback<T> {
    public final String TAG;
    public LogNsCallback(String TAG){
        this.TAG = TAG;
    }
    @Override
    public void onCancelled() {
        AdLog.i(TAG,"onCancelled ");
    }

    @Override
    public void onError(NSException e) {
        AdLog.i(TAG,"onResponse "+e.getMessage());
    }

    @Override
    public void onResponse(NSResponse<T> response) {
        Object data;
        String dataStr = "";
        // A null response or a null payload leaves dataStr empty, so the log line is still
        // written.
        if(response != null && (data = response.getData()) != null){
            dataStr = data.toString();
        }
        AdLog.i(TAG,"onResponse "+dataStr);
    }
}
