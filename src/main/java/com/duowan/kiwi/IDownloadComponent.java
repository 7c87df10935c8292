package com.duowan.kiwi;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.DownloadListener3;

/**
 * {@link IDownloadComponent} is the interface for download mangment.
 */
public interface IDownloadComponent {

    /**
     *  start downloading
     */
    void start(@NonNull Context context, AppDownloadInfo appDownloadInfo, boolean confirm, final DownloadListener3 itemListener);

    /**
     * Pause the task by key.
     */
    void pause(@NonNull Context context, @Nullable String url);

    /**
     * Cancel the task by key.
     */
    void cancel(@NonNull Context context, @Nullable String url, @Nullable final String path);

    /**
     * init it.
     */
    void init(@NonNull Context context);

    /***
     * 返回当前任务进度
     */
    float getCurrentProgress(final String url, final String path);

    /**
     * check whether the task is exised
     */
    boolean isTaskExist(final String url, final String path);

    /**
     * check whether the task is running.
     */
    boolean isTaskRunning(@NonNull final String url);

    /**
     * check whether the task is running.
     */
    boolean isTaskRunning(@NonNull final String url, final String path);

    /**
     * set the down speed rate.
     * @param taskSpeed bytes/second
     */
    void setTaskSpeed(@NonNull final Context context, @NonNull final String id, final long taskSpeed);

    /**
     * get the task's size and current down size.
     */
    Pair<Long, Long> getTaskCurrentAndTotal(final String url, final  String path);
}
