/*
 * Plain payload classes for banner events: one carries what is needed to show an H5 banner, the
 * other reports a visibility change. Each constructor only copies its arguments into public,
 * mutable fields.
 */
package com.duowan.kiwi.livecommonbiz.api;

import com.duowan.HUYA.PresenterChannelInfo;

public class BannerEvent {

    /**
     * Carries the raw data string, base URL, banner id and presenter channel info, stored as given
     * without null checks.
     */
    public static class ShowH5Banner{

        public String data;
        public String baseUrl;
        public long bannerId;
        public PresenterChannelInfo channelInfo; // 主播频道信息

        public ShowH5Banner(String data, String baseUrl, long bannerId, PresenterChannelInfo channelInfo) {
            this.data = data;
            this.baseUrl = baseUrl;
            this.bannerId = bannerId;
            this.channelInfo = channelInfo;
        }
    }

    /**
     * 黑产提示banner显示状态变化
     */
    public static class OnBlackProductionHintBannerVisibilityChanged {
        /**
         * The show flag and height travel together, so a receiver gets both values from a single
         * event.
         */
        public boolean show;
        public int height;

        public OnBlackProductionHintBannerVisibilityChanged(boolean show, int height) {
            this.show = show;
            this.height = height;
        }
    }
}
