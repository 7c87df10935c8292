package com.duowan.biz.report.monitor.api;

/**
 * 展示入口参数上报
 */
public class ReactShowEntranceStat {
    public String ua;       //用户信息
    public String session_id; //会话ID
    public int status;        //状态码
    public long gid;           //安卓参数
    public long pid;          //iOS参数
    public long show_entrance_failed;//展示入口失败时做一次耗时
    public long show_entrance_succ;//展示入口成功时做一次耗时

    /**
     * Flag guarding against reporting the same entrance display twice.
     */
    public boolean hasReport = false;
}
