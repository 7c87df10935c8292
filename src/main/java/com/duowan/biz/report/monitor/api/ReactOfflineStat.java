package com.duowan.biz.report.monitor.api;

public class ReactOfflineStat {

    public String ua;              //用户信息
    public String session_id;      //会话ID
    public String ext_uuid;        //ExtUUID
    public String ext_type;        //js类型
    public int status;             //状态码
    public String url;             //下载地址
    public long gid;               //安卓参数
    public long pid;               //iOS参数
    /**
     * Each of these holds a single elapsed-time or start-time value recorded at that step.
     */
    public long offline_download_succ;//下载业务包成功时做一次耗时
    public long offline_download_fail;//下载业务包失败时做一次耗时
    public long offline_download_start;//下载业务包开始时间

}
