package com.duowan.biz.wup.api;

import androidx.annotation.NonNull;

import com.duowan.HUYA.LiveLaunchRsp;
import com.duowan.ark.bind.ViewBinder;

/**
 * ILiveLaunchModule
 */
public interface ILiveLaunchModule {

    /**
     * 当收到 HuyaLiveLunch 结果后回调
     */
     interface IIllegalGuidCallBack {

        /**
         * diaplay Message
         *
         * @param message The Display Message
         */
        void occur(String message);
    }

    /**
     * bind the LiveLuanchRsp result
     *
     * @param key         Who use
     * @param valueBinder ViewBinder <H, LiveLaunchRsp>
     * @param <V>         Value Type
     */
    <V> void bindLiveLuanchRspProperty(V key, ViewBinder<V, LiveLaunchRsp> valueBinder);

    /**
     * unbind the LiveLuanchRsp result
     *
     * @param who Who wanna Unbind
     */
    <V> void unBindLiveLuanchRspProperty(V who);

    /**
     * set the GUID Check Callback
     *
     * @param guidCallBack guidCallBack
     */
    void illegalGuidReportCallBack(ILiveLaunchModule.IIllegalGuidCallBack guidCallBack);

    /**
     * @return The Client IP in the Request
     */
    @NonNull
    public String getClientIp();

    /**
     * Returns the guid known to this module, which may differ in source from WupHelper.getGuid().
     */
    String getGuid();
}
