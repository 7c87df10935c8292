package com.duowan.kiwi.liveinfo.api;

import com.duowan.HUYA.GetLivingInfoRsp;
import com.duowan.HUYA.StreamSettingNotice;

/**
 * 获取主播媒体流信息监听器
 */
public interface GetLivingInfoListener {
    /**
     * 主播媒体流信息获取成功
     *
     * @param getLivingInfo 主播媒体流信息
     * @param streamSetting 直播设置信息
     */
    void onSuccess(GetLivingInfoRsp getLivingInfo, StreamSettingNotice streamSetting);

    /**
     * 主播媒体流信息获取失败
     *
     * @param getLivingInfo 主播媒体流信息
     * @param code          错误码
     */
    void onError(GetLivingInfoRsp getLivingInfo, int code);
}
