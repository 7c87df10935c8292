/*
 * Its one nested event class holds no data, so only its type signals anything.
 */
package com.duowan.kiwi.base.share.biz.api.event;

public interface IScreenShotEvents {
    /**
     * 直播画面截图弹框显示
     */
    class ScreenShotShow {
        public ScreenShotShow() {
        }
    }
}
