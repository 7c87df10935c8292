/*
 * Fans HTTP work out over an ordered list of transporters, guarded by the list's own monitor. read
 * hands a snapshot of that list, together with the params and listener, to a new
 * FunctionExecutorQueue. cancel is sent to every transporter in the list.
 */
package com.duowan.ark.data.transporter.http;

import com.duowan.ark.data.transporter.TransportRequestListener;
import com.duowan.ark.data.transporter.param.HttpParams;
import com.duowan.ark.data.transporter.param.HttpResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiHttpTransporter extends HttpTransporter{
    public List<HttpTransporter> mFunctionExecutors;

    public MultiHttpTransporter(HttpTransporter... executors) {
        // Copies into a private list, so later add or remove calls never touch the caller's array
        // or list.
        mFunctionExecutors = new ArrayList<>();
        Collections.addAll(mFunctionExecutors, executors);
    }

    public MultiHttpTransporter(List<HttpTransporter> executors) {
        mFunctionExecutors = new ArrayList<>();
        mFunctionExecutors.addAll(executors);
    }

    /**
     * Copies under the lock so the queue works on a stable list even if executors are added or
     * removed concurrently.
     */
    private List<HttpTransporter> createFunctionExecutors() {
        synchronized (mFunctionExecutors) {
            return new ArrayList<>(mFunctionExecutors);
        }
    }

    public void addExecutor(HttpTransporter functionExecutor) {
        synchronized (mFunctionExecutors) {
            mFunctionExecutors.add(functionExecutor);
        }
    }

    public void addExecutorToHead(HttpTransporter functionExecutor) {
        synchronized (mFunctionExecutors) {
            // Index 0 puts this executor first in later snapshots.
            mFunctionExecutors.add(0, functionExecutor);
        }
    }

    public boolean hasExecutor(HttpTransporter functionExecutor) {
        synchronized (mFunctionExecutors) {
            return mFunctionExecutors.contains(functionExecutor);
        }
    }

    public void removeExecutor(HttpTransporter functionExecutor) {
        synchronized (mFunctionExecutors) {
            mFunctionExecutors.remove(functionExecutor);
        }
    }

    @Override
    public boolean cancel(HttpParams param) {
        // 必须loop遍历完!!!
        boolean b = true;
        synchronized (mFunctionExecutors) {
            for (HttpTransporter transporter : mFunctionExecutors) {
                // The non-short-circuit &= makes every transporter's cancel run. The result is
                // true only if all of them returned true, and true for an empty list.
                b &= transporter.cancel(param);
            }
        }
        return b;
    }

    @Override
    public void read(HttpParams param, TransportRequestListener<HttpResult> listener) {
        // A fresh queue and snapshot is built for each read, so reads don't share progress.
        new FunctionExecutorQueue(createFunctionExecutors(), param, listener).execute();
    }

}
