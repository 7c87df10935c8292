/*
 * Declares the operations a downloader backend exposes, with tasks keyed by URL and, in several
 * overloads, also by target path. Callers start a task with or without an AppDownloadCallback, can
 * attach a callback later, query progress, byte counts, existence and running state, and then
 * pause or cancel the task.
 */
package com.duowan.kiwi.services.downloadservice.downloader;

import android.util.Pair;

import com.duowan.kiwi.AppDownloadInfo;

import app.core.AppDownloadCallback;

public interface IDownloader {

    void startTask(String url, String path);

    void startTaskWithCallback(String url, String path, AppDownloadCallback callback);

    void startAppDownload(AppDownloadInfo appDownloadInfo, String url, String path, AppDownloadCallback callback);

    void setCallback(String url, AppDownloadCallback callback);

    void updateProgress(String url, long progress);

    float getProgress(String url);

    /**
     * 根据url取消一个下载任务
     * @param url url
     */
    void cancelTask(String url);

    float getCurrentProgress(String url, String fileAbPath);

    Pair<Long, Long> getTaskCurrentAndTotal(String url);

    Pair<Long, Long> getTaskCurrentAndTotal(String url, String path);

    boolean isTaskExist(String url);

    boolean isTaskExist(String url, String path);

    boolean isTaskRunning(String url);

    boolean isTaskRunning(String url, String path);

    void pause(String url);
}
