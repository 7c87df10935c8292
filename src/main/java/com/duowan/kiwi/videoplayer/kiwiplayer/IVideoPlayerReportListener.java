package com.duowan.kiwi.videoplayer.kiwiplayer;

import java.util.Map;

/**
 * 上报属性获取接口
 * 用于从业务获取需要上报的属性
 */
public interface IVideoPlayerReportListener {

    /**
     * 获取播放器需要上报相关属性
     */
    Map<String, String> getProps();

}
