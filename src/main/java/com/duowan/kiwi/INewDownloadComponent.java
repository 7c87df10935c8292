/*
 * Download service keyed by task id. It starts single or batch tasks, pauses and cancels them,
 * reports state and progress, and sets per-task or global speed limits, where -1 means unlimited.
 */
package com.duowan.kiwi;

import com.dallevex.downloadmanager.NewDownloadInfo;

import java.util.List;

/**
 * 下载IService
 */
public interface INewDownloadComponent {

    /**
     * 下载
     */
    void download(NewDownloadInfo in);

    /**
     * Batch form of download for several tasks in one call.
     */
    void download(List<NewDownloadInfo> in);

    /**
     * 取消
     */
    void cancel(String id);

    /**
     * 暂停
     */
    void pause(String id);

    /**
     * 是否在运行
     */
    boolean isTaskRunning(String id);

    /**
     * Unlike isTaskRunning, this reports whether a task is known for the id at all.
     */
    boolean isTaskExist(String id);


    /**
     * 获取进度
     */
    long[] getTaskProgress(String id);

    /**
     * 设置全局限速(传-1为不限速)
     */
    void setGlobalSpeedLimit(long limit);


    /**
     * 停止限速
     */
    void stopIdSpeedLimit(String id);

    /**
     * 设置下载限速(传-1为不限速)
     */
    void setIdSpeedLimit(String id, long limit);

    /**
     * 关闭全部任务限速
     */
    void stopGlobalSpeedLimit();

    /**
     * 获取全局下载速度
     */
    float getGlobalSpeed();

    /**
     * logCurrentTasks,
     *
     * @return true:输出日志成功  false 输出日志失败
     */
    boolean logCurrentTasks();

    void clearFrequencyInterceptorRecord();


    /**
     * Empty nested interface with no members to implement.
     */
    interface DownloadSource {
    }
}
