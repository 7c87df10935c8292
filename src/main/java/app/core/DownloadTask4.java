/*
 * Describes one download task: its source URI, its pending, running or finished state, a
 * high-priority flag that can be set or raised, its composite download listener, and an execute
 * call that starts it.
 */
package app.core;

/**
 * 单个下载任务
 */
public interface DownloadTask4 {


    /**
     * 获取下载链接
     */
    String getDownloadUri();

    /**
     * 是否等待中
     */
    boolean isPending();

    /**
     * 是否正在执行中
     */
    boolean isRunning();

    /**
     * 是否执行完毕，包括成功和失败
     */
    boolean isFinished();

    /**
     * 是否是高优先级任务
     */
    boolean isHighPriority();
    /**
     * 设置优先级
     */
    void setHighPriority(boolean high);

    /**
     * 提升任务优先级
     */
    void upgradeTaskPriority() ;

    CompositeDownloadListener getDownloadListenerController();

    /**
     * 开始执行当前任务
     */
    void execute();
}
