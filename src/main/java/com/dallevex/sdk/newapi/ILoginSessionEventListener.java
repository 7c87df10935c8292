package com.dallevex.sdk.newapi;

import java.util.Map;

/**
 * Listener for login and session lifecycle events coming from the media SDK.
 */
public interface ILoginSessionEventListener {
    /***
     * 登陆成功，媒体sdk已初始化后
     * @param producerId 版本证书id
     * @param producerThemeId 证书类型
     * @param result 结果 0 --成功，其他--失败
     */
    void onMediaSdkReady(long producerId, long producerThemeId, int result);

    /***
     * 虚拟服务器信息获取失败
     *
     * @param errType 错误类型 1--后台返回错误 2--网络通信问题
     * @param appId 产品原始id
     * @param reserve 预留
     * @param errorCode 错误类型
     */
    void onNoAvailableVPInfo(int errType, long appId, long reserve, int errorCode);

    /***
     * APPID或版本证书生效
     *
     * @param appId 产品原始id
     * @param producerThemeId 版本证书id
     */
    void onAppIdChanged(int appId, int producerThemeId);


    /**
     * result is an int whose codes are not defined in this interface.
     */
    void onLoginVerify(int result);

    /***
     * HY服务器时间，与本地时间同步
     *
     * @param hyServerTimestamp 服务器时间
     * @param localTimestamp 本地时间
     */
    void onHYStreamServerTimeSync(long hyServerTimestamp, long localTimestamp);

    /***
     * 服务器返回的动态配置
     *
     * @param configs 动态配置
     */
    void onDynamicConfigs(Map<String, String> configs);

}
