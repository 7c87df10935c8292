/*
 * One event type carrying a boxed visibility flag, which may be true, false or null.
 */
package com.duowan.kiwi.base.share.biz.api.event;

public interface IShareBizEvents {

    /**
     * 请求分享面板是否可见
     */
    class RequestShareViewVisible {
        public Boolean visible;

        public RequestShareViewVisible(Boolean visible) {
            this.visible = visible;
        }
    }

}
