package com.velvator.android.comet.downloader;

import app.core.CompositeDownloadListener;
import app.core.DownloadConfig;
import app.core.DownloadTask4;

/**
 * Hands a download to the task that a registered factory (Downloader.proxyFactory) builds for its
 * config, in place of the default AsyncTask download.
 */
public final class DynamicDownloadTaskProxy implements DownloadTask4 {

    public interface Factory {
        DownloadTask4 create(DownloadConfig config);
    }

    public final DownloadConfig config;
    public final DownloadTask4 task;

    public DynamicDownloadTaskProxy(Factory factory, DownloadConfig config) {
        this.config = config;
        this.task = factory.create(config);
    }

    @Override
    public String getDownloadUri() {
        return config.uri;
    }

    @Override
    public boolean isPending() {
        return task.isPending();
    }

    @Override
    public boolean isRunning() {
        return task.isRunning();
    }

    @Override
    public boolean isFinished() {
        return task.isFinished();
    }

    @Override
    public boolean isHighPriority() {
        return task.isHighPriority();
    }

    @Override
    public void setHighPriority(boolean high) {
        task.setHighPriority(high);
    }

    @Override
    public void upgradeTaskPriority() {
        task.upgradeTaskPriority();
    }

    @Override
    public CompositeDownloadListener getDownloadListenerController() {
        return task.getDownloadListenerController();
    }

    @Override
    public void execute() {
        task.execute();
    }
}
