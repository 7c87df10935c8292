/*
 * String keys for report events: promotion-slot exposure and click in the landscape live room,
 * plus the vertical-live H5 open click and H5 pageview.
 */
package com.duowan.kiwi.livead.api.report;

public interface ReportConst {

    String SYS_PAGESHOW_LIVEROOM_RECOMMEND_AD = "sys/pageshow/liveroom/recommend_ad";//横版直播间--推广位曝光(横版直播间)
    String USR_CLICK_LIVEROOM_RECOMMEND_AD = "usr/click/liveroom/recommend_ad";//横版直播间--推广位点击(横版直播间)
    String ExpandWebH5 = "Click/VerticalLive/OpenH5"; // 展开网页H5点击
    String WebH5 = "pageview/VerticalLive/H5"; // 网页H5浏览
}
