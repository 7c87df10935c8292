/*
 * Read-only view of the current live room state and its presenter, with the blurred screenshot
 * delivered asynchronously through a callback.
 */
package com.duowan.kiwi;

import android.graphics.Bitmap;

import com.duowan.kiwi.common.util.CallBack;

public interface ILiveInfoHelper {

    /**
     * 是否直播中
     *
     * @return true—直播中，否则false
     */
    boolean isLiving();

    /**
     * 是否在频道中
     *
     * @return true—频道中，否则false
     */
    boolean isInChannel();

    /**
     * 获取直播截图
     */
    void getLiveScreenShotBlur(CallBack<Bitmap> callBack);

    /**
     * 直播游戏ID
     *
     * @return 直播游戏id
     */
    int getGameId();

    long getPresenterUid();

    String getPresenterName();

    long getSid();

    long getSubSid();

}
