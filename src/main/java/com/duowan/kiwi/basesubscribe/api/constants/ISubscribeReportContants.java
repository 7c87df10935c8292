/*
 * Holds the string keys used when reporting subscribe actions. The Event constants name what
 * happened, a click or a success for subscribe and unsubscribe, and the Position constants name
 * the screen or dialog it came from.
 */
package com.duowan.kiwi.basesubscribe.api.constants;

public interface ISubscribeReportContants {

    public interface Event {
        public static final String CLICK_SUBSCRIBE_BUTTON = "click/subscribe/button";//关注点击次数：点击关注的次数
        public static final String CLICK_UNSUBSCRIBE_BUTTON = "click/unsubscribe/button";//取消关注的点击次数
        public static final String SUCCESS_SUBSCRIBE = "success/subscribe";//成功关注的次数
        public static final String SUCCESS_UNSUBSCRIBE = "success/unsubscribe"; //成功取消关注的次数:取消关注途径
    }

    /**
     * Each value is a plain literal, so changing one changes the key everywhere it is used.
     */
    public interface Position {
        String LIVE_VERTICAL = "verticalLive";//直播竖屏
        String LIVE_HORIZONTAL = "horizontalLive";//直播横屏
        String DIALOG_UNSUBSCRIBE = "unSubscribeDialog";//取消关注弹窗
        String LIVE_FM = "fmLive";//电台直播页
        String DIALOG_USER_INFO = "userInfoDialog";//用户信息弹窗
        String LIVE_IMMERSE = "tvImmersiveLive";//沉浸直播页
        String LIVE_YANZHI = "yanzhiLive";//颜值直播页
        String LIVE_FM_GIFT = "fmGift";//电台礼物列表
    }
}
