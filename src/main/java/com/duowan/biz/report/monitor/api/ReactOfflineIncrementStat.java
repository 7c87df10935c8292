package com.duowan.biz.report.monitor.api;

/**
 * 增量包参数上报
 *
 * @param ua               String 用户信息
 * @param session_id       String 会话ID
 * @param ext_uuid         String ext ID
 * @param ext_type         String ext类型
 * @param status           int 状态码
 * @param url              String 请求的url地址
 * @param gid              long 安卓增量包参数
 * @param pid              long iOS增量包参数
 */

public class ReactOfflineIncrementStat {
    public String ua;              //用户信息
    public String session_id;      //会话ID
    public String ext_uuid;        //ext ID
    public String ext_type;        //ext类型
    public int status;             //状态码
    public String url;             //增量包的url
    public long gid;               //安卓增量包参数
    public long pid;               //iOS增量包参数

    /**
     * gid and pid are stored along with the other parameters.
     */
    public ReactOfflineIncrementStat(String ua, String session_id, String ext_uuid, String ext_type, int status, String url, long gid, long pid) {
        this.ua = ua;
        this.session_id = session_id;
        this.ext_uuid = ext_uuid;
        this.ext_type = ext_type;
        this.status = status;
        this.url = url;
        this.gid = gid;
        this.pid = pid;
    }

    /**
     * These fields are not set by the constructor and must be assigned afterwards.
     */
    public int is_request_increment;//是否请求增量资源包
    public int has_local_cache;//是否有本地缓存
    public String local_version;//本地资源包版本
    public String request_version;//请求增量的版本
    public int is_mix_succ;//是否合并包成功
}
