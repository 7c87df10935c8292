package com.dallevex.downloadmanager.monitor;

import java.io.Serializable;

/**
 * 监听的数据源
 */
public class MonitorExtraData implements Serializable {
    /**
     * 当前下载的任务成本时间。单位 ms
     */
    public long costTimeMs = 0;

    /**
     * 针对具体某次下载，在下载顺序里边第几次下载
     */
    public int taskOrder = -1;

    /**
     * 任务 是否已经被中断
     */
    public boolean taskHasInterrupted = false;

    /**
     * 重试的次数
     */
    public int taskRetryTimes = 0;

    /**
     * 同一次前台进程的服务多次拉起的次数
     */
    public int serviceBindTimes = 0;

    /**
     * 下载任务的次数总量
     */
    public int orderSize = 0;
}
