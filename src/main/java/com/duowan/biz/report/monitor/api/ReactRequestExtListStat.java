package com.duowan.biz.report.monitor.api;

/**
 * ext列表上报
 */
public class ReactRequestExtListStat {
    public String ua;             //用户信息
    public String session_id;     //会话ID
    public int status;             //状态码
    public long gid;               //安卓gid
    public long pid;               //iOS gid
    public long enter;//调用列表接口时刻
    public long fetchListStart;//获取列表开始时刻
    public long fetchListSucc;//获取列表成功时刻
    public long fetchListFailed;//获取列表失败时刻

    /**
     * Flag guarding against reporting the same list request twice.
     */
    public boolean hsReport = false;
}
