/*
 * Exposes download operations as a registered component with two back ends. Progress, size and
 * existence queries go to DownloadService's static methods, which answer with zeros or false until
 * init has run. Running checks and control calls (pause, speed limit, cancel, start) go straight
 * to DownloadInterface. init only sets up DownloadService's shared downloaders and may be called
 * more than once. onStart and onStop do nothing.
 */
package com.duowan.kiwi.services.downloadservice;

import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.IDownloadComponent;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.DownloadListener3;
import app.core.DownloadInterface;

@Service
public class DownloadComponent extends AbsXService implements IDownloadComponent {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public float getCurrentProgress(String url, String customTag) {
        return DownloadService.getCurrentProgress(url, customTag);
    }

    public float getCurrentProgress(String tag) {
        return DownloadService.getCurrentProgress(tag);
    }

    @Override
    public Pair<Long, Long> getTaskCurrentAndTotal(String url, String customTag) {
        return DownloadService.getTaskCurrentAndTotal(url, customTag);
    }

    public Pair<Long, Long> getTaskCurrentAndTotal(String tag) {
        return DownloadService.getTaskCurrentAndTotal(tag);
    }

    @Override
    public void init(@NonNull Context context) {
        DownloadService.initDownloaders(context);
    }

    @Override
    public boolean isTaskExist(String url, String customTag) {
        return DownloadService.isTaskExist(url, customTag);
    }

    public boolean isTaskExist(String tag) {
        return DownloadService.isTaskExist(tag);
    }

    @Override
    public boolean isTaskRunning(@NonNull String url, String customTag) {
        // Unlike the queries above, this answer does not depend on DownloadService having been
        // initialized.
        return DownloadInterface.isFileDownloading(url, customTag);
    }

    @Override
    public boolean isTaskRunning(@NonNull String tag) {
        return DownloadInterface.isTaskDownloading(tag);
    }

    @Override
    public void pause(@NonNull Context context, @Nullable String tag) {
        // A null or empty tag pauses every download rather than none.
        if (StringUtils.isNullOrEmpty(tag)) {
            DownloadInterface.pauseAllDownloads(context);
        } else {
            DownloadInterface.pauseDownload(context, tag);
        }
    }

    @Override
    public void setTaskSpeed(@NonNull Context context, @NonNull String tag, long maxSpeedKbs) {
        // Zero or a negative value lifts the limit instead of setting one: 0 removes it, while 512
        // passes 512 as the maxSpeedKbs cap.
        if (maxSpeedKbs <= 0){
            DownloadInterface.stopSpeedLimit(context, tag);
        }else{
            DownloadInterface.setSpeedLimit(context, tag, maxSpeedKbs);
        }
    }

    @Override
    public void cancel(@NonNull Context context, @Nullable String url, @Nullable String tag) {
        // Everything is cancelled only when both url and tag are null or empty. If either is
        // present, cancelDownload receives both, including the empty one.
        if (StringUtils.isNullOrEmpty(url) && StringUtils.isNullOrEmpty(tag)) {
            DownloadInterface.cancelAllDownloads(context);
        } else {
            DownloadInterface.cancelDownload(context, url, tag);
        }

    }


    @Override
    public void start(@NonNull Context context, AppDownloadInfo info, boolean showNotification, DownloadListener3 listener) {
        DownloadInterface.startDownload(context, info, showNotification, listener);

    }

}
