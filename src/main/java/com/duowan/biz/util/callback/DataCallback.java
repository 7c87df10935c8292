/*
 * Base callback that passes a result or an error to the subclass on a thread chosen by a
 * process-wide flag: the main thread when the flag is set, a background thread otherwise. Callers
 * use the onResponseInner and onErrorInner methods, and subclasses implement onResponse and
 * onError. If the caller is already on the right kind of thread, delivery happens synchronously;
 * otherwise it is posted through ThreadUtils.
 */
package com.duowan.biz.util.callback;

import android.os.Looper;

import androidx.annotation.NonNull;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.thread.ThreadUtils;

public abstract class DataCallback<T> implements NoProguard {
    /**
     * Shared by every instance: it is written by setIsMainThread and read by the default
     * shouldDeliverOnMainThread.
     */
    public static boolean mIsMainThread;

    private boolean isCurrentOnMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void setIsMainThread(boolean isMainThread) {
        mIsMainThread = isMainThread;
    }

    public abstract void onResponse(T data, Object extra);

    public abstract void onError(@NonNull CallbackError error);

    public final void onErrorInner(int code) {
        // Uses an empty message and rsp false.
        onErrorInner(code, "", false);
    }

    public final void onErrorInner(int code, String msg, boolean rsp) {
        onErrorInner(new CallbackError(code, msg, rsp));
    }

    public final void onErrorInner(@NonNull final CallbackError error){
        if(shouldDeliverOnMainThread()){
            if(isCurrentOnMainThread()){
                onError(error);
            }else{
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onError(error);
                    }
                });
            }
        }else{
            // Background delivery was requested but the caller is on the main thread, so the
            // callback is handed to runAsync.
            if(isCurrentOnMainThread()){
                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        onError(error);
                    }
                });
            }else{
                onError(error);
            }
        }
    }

    public final void onResponseInner(final T data, final Object extra) {
        if (shouldDeliverOnMainThread()) {
            if (isCurrentOnMainThread()) {
                onResponse(data, extra);
            } else {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(data, extra);
                    }
                });
            }
        } else {
            if (isCurrentOnMainThread()) {
                ThreadUtils.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        onResponse(data, extra);
                    }
                });
            } else {
                onResponse(data, extra);
            }
        }
    }

    /**
     * Subclasses can override this to choose their delivery thread regardless of the static flag.
     */
    public boolean shouldDeliverOnMainThread(){
        return mIsMainThread;
    }
}
