/*
 * Runs each upload as an UploadTaskImpl on the executor service that mListener supplies, and keeps
 * started tasks in a synchronized list. Tasks report back to this object: init, progress and
 * query-progress events pass straight on to mListener, while cancel, error, finish and stop events
 * first clear the whole task list and then pass on. The state queries look only at the first
 * listed task, so they all return false once a terminal event has cleared the list. cancel() and
 * stop() do not act directly; they queue each listed task's cancel or stop on the same executor.
 */
package com.dallevex.sdk.upload;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class UploaderImpl implements Uploader, UploadTask.OnUploadListener {

    public static final String TAG = "UploaderImpl";

    public Uploader.OnUploaderListener mListener;
    /**
     * Filled by start() and cancel(UploadParam) and emptied by terminal callbacks.
     * Collections.synchronizedList makes each single call atomic, but iterating needs the list's
     * lock, so cancel() and stop() loop over a copy.
     */
    public List<UploadTask> mUploadTasks;

    public UploaderImpl(OnUploaderListener listener) {
        mListener = listener;
        mUploadTasks = Collections.synchronizedList(new LinkedList<UploadTask>());
    }

    @Override
    public void cancel() {
        if (mUploadTasks == null || mUploadTasks.size() <= 0) {
            return;
        }

        // The ArrayList copy is taken under the list's lock, so a callback that clears
        // mUploadTasks while this loop runs cannot break it. Each task.cancel() then runs on an
        // executor thread, so this method returns before any task has actually cancelled.
        for (final UploadTask task : new ArrayList<UploadTask>(mUploadTasks)) {
            mListener.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    task.cancel();
                }
            });
        }
    }

    @Override
    public boolean isCanceled() {
        // Reads only the first task; returns false if the list is empty, which it is after any
        // terminal callback has cleared it.
        UploadTask task = firstTask();
        return (task != null) && task.isCanceled();
    }

    private UploadTask firstTask() {
        // Holding the lock makes the empty check and get(0) one step; without it a clear() from
        // another thread between them could throw IndexOutOfBoundsException.
        synchronized (mUploadTasks) {
            return mUploadTasks.isEmpty() ? null : mUploadTasks.get(0);
        }
    }

    @Override
    public boolean isComplete() {
        UploadTask task = firstTask();
        return (task != null) && task.isComplete();
    }

    @Override
    public boolean isFailed() {
        UploadTask task = firstTask();
        return (task != null) && task.isFailed();
    }

    /**
     * Like the other state queries, this one returns false on an empty list.
     */
    @Override
    public boolean isUploading() {
        UploadTask task = null;
        if (mUploadTasks.size() > 0) {
            task = mUploadTasks.get(0);
        }
        return (task != null) && (task.isUploading());
    }

    @Override
    public void onCancel(String id, String vid) {
        YCLog.info(TAG, "UploadTask onCancel vid=%s", vid);
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            // Clears every listed task, not only the one matching id, so after one task cancels
            // the other tasks are no longer tracked.
            mUploadTasks.clear();
        }

        if (mListener != null) {
            mListener.onCancel(id, vid);
        }
    }

    @Override
    public void onError(String id, String vid, int errorCode, int stage, String msg) {
        YCLog.info(TAG, "UploadTask onError key=%s", id);
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            mUploadTasks.clear();
        }

        if (mListener != null) {
            mListener.onError(id, vid, errorCode, stage, msg);
        }
    }

    @Override
    public synchronized void onFinish(String id, int state, String msg) {
        YCLog.info(TAG, "UploadTask onFinish key=%s", id);
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            mUploadTasks.clear();
        }

        if (mListener != null) {
            mListener.onFinish(id, state, msg);
        }
    }

    @Override
    public void onProgress(String id, int percent) {
        YCLog.info(TAG, "UploadTask onProgress key=%s progress=%d", id, percent);
        if (mListener != null) {
            mListener.onProgress(id, percent);
        }
    }

    @Override
    public void onQueryProgress(String vid, int progress) {
        YCLog.info(TAG, "UploadTask onQueryProgress vid=%s, progress=%d", vid, progress);
        if (mListener != null) {
            mListener.onQueryProgress(vid, progress);
        }
    }

    @Override
    public void onStop(String id) {
        YCLog.info(TAG, "UploadTask onStop key=%s", id);
        if (mUploadTasks != null && mUploadTasks.size() > 0) {
            mUploadTasks.clear();
        }

        if (mListener != null) {
            mListener.onStop(id);
        }
    }

    @Override
    public void onUploadInit(String id, String vid) {
        YCLog.info(TAG, "UploadTask onUploadInit fid=%s, vid=%s", id, vid);
        if (mListener != null) {
            mListener.onUploadInit(id, vid);
        }
    }

    @Override
    public void query(UploadParam uploadParam) {
        // The query task is never added to mUploadTasks, so cancel(), stop() and the state queries
        // cannot see it, although its callbacks still come back here.
        final UploadTask uploadTask = new UploadTaskImpl(uploadParam, this);

        mListener.getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                uploadTask.query();
            }
        });
    }

    @Override
    public void start(UploadParam param) {
        UploadTaskImpl task = new UploadTaskImpl(param, this);
        // The task is listed before it is submitted, so cancel(), stop() and the state queries can
        // reach it as soon as it starts running on the executor.
        mUploadTasks.add(task);

        YCLog.info(TAG, "start UploadTask key=%s", param.getFid());
        mListener.getExecutorService().execute(task);
    }

    @Override
    public void stop() {
        if (mUploadTasks == null || mUploadTasks.size() <= 0) {
            return;
        }

        // Copies the list for the same reason as cancel(), and queues each stop() on the executor.
        for (final UploadTask task : new ArrayList<UploadTask>(mUploadTasks)) {
            mListener.getExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    task.stop();
                }
            });
        }
    }

    @Override
    public void cancel(UploadParam param) {
        // This task is only listed and is not submitted for running. The cancel() that follows
        // then queues a cancel on it and on every other listed task.
        UploadTaskImpl task = new UploadTaskImpl(param, this);
        mUploadTasks.add(task);

        cancel();
    }
}
