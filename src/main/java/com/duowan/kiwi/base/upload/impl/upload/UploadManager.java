/*
 * Keeps one Uploader per key, taken from the VideoInfoHolder title, starts or cancels it on
 * request, and relays every uploader callback to one UploadResponse listener. upload and
 * cancelUpload synchronize on the manager. Entries leave the map only in the onFinish and onCancel
 * callbacks. The constructor also sets the static UploadConfig2.isTestEnv flag that
 * UploadJsonFunction reads when choosing hosts, and it supplies uploaders with an executor backed
 * by RxJava's io scheduler.
 */
package com.duowan.kiwi.base.upload.impl.upload;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.util.SchedulerExecutorService;

import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.MapUtils;
import app.core.UploadConfig2;
import app.core.UploaderImpl;
import app.core.VideoInfoHolder;

public class UploadManager implements Uploader.OnUploaderListener {
    public UploadResponse listener;
    /**
     * A LinkedHashMap keeps entries in insertion order. Every access holds the map's own lock, not
     * the manager's, as onFinish and onCancel arrive holding an uploader's lock.
     */
    public Map<String, Uploader> uploaders = Collections.synchronizedMap(new LinkedHashMap<>());
    public final ExecutorService executorService;
    public static final String kSubTag = "UploadManager";

    static {
        new ThreadFactory() {
            public final AtomicInteger mCount = new AtomicInteger(1);

            @Override
            public Thread newThread(@NonNull Runnable r) {
                return ThreadUtils.newOneTimeThread("UploadManager #" + mCount.getAndIncrement(), r);
            }
        };
    }

    @Override
    public ExecutorService getExecutorService() {
        return executorService;
    }

    public UploadManager(UploadResponse listener, boolean isTestEnv) {
        this.listener = listener;
        // The field is static, so constructing a second manager changes the host choice for every
        // UploadJsonFunction URL built afterwards.
        UploadConfig2.isTestEnv = isTestEnv;
        executorService = new SchedulerExecutorService(Schedulers.io());
    }

    /**
     * 提交上传任务
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void upload(VideoInfoHolder ht) {
        // Holders with the same title share one Uploader. A second upload of a title whose upload
        // is running is only logged, not queued.
        String key = ht.getTitle();
        KLog.info(kSubTag, "upload key=%s", key);
        Uploader uploader = MapUtils.get(uploaders, key, null);
        if (uploader == null) {
            // The new uploader gets this manager as its listener, so its callbacks and executor
            // come from here.
            uploader = new UploaderImpl(this);
            MapUtils.put(uploaders, key, uploader);
        }
        // An uploader already in the map but not uploading is restarted with the new holder. This
        // happens, for example, to one left behind by onError, which does not remove entries.
        if (!uploader.isUploading()) {
            KLog.info(kSubTag, "Task has exist");
            uploader.startUpload(ht);

        } else {
            KLog.info(kSubTag, "Task has been started!");
        }
    }


    /**
     * 取消上传
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void cancelUpload(String key) {
        KLog.info(kSubTag, "cancelUpload key=%s", key);
        Uploader uploader = MapUtils.get(uploaders, key, null);
        // An absent or idle key is ignored. The map entry is dropped later, when the uploader
        // calls onCancel.
        if (uploader != null && uploader.isUploading()) {
            uploader.cancel();
        }

    }

    /**
     * 上传进度
     */
    @Override
    public void onProgress(String key, int progress) {
        listener.onProgress(key, progress);
    }


    /**
     * 上传成功
     */
    @Override
    public void onFinish(String key, int statusCode, String vid, String path) {
        KLog.info(kSubTag, "onFinish remove upload and delete file key=%s", key);
        // A non-null result from MapUtils.remove gates forwarding. A repeated finish for a key, or
        // one arriving after onCancel removed it, therefore never reaches the listener.
        if(MapUtils.remove(uploaders, key) != null){
            if (listener != null) {
                listener.onFinish(key, statusCode, vid, path);
            }
        }
    }


    @Override
    public void onError(String key, String fileID, int errorCode, int httpCode, String errorMsg) {
        listener.onError(key, fileID, errorCode, httpCode, errorMsg);
    }


    @Override
    public void onCancel(String key) {
        // Removal is unconditional, so the next upload of this key creates a fresh UploaderImpl.
        MapUtils.remove(uploaders, key);
        listener.onCancel(key);
    }

    @Override
    public void onUploadInit(String key, long fileID) {
        listener.onUploadInit(key, fileID);
    }
}
