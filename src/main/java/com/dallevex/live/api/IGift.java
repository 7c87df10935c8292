/*
 * Contract for the gift display: first-gift state, gift stream entries, download-task gift
 * animations, closing, and the webp animator view's visibility.
 */
package com.dallevex.live.api;

import com.duowan.HUYA.SendItemPresenterNotify;

import app.core.DownloadTask3;

public interface IGift {

    /**
     * 当前是是否第一次送礼
     *
     * @param bofFirst
     */
    void setFirstGift(boolean bofFirst);


    /**
     * 送礼信息流展示
     *
     * @param notify
     */
    void showGiftStream(SendItemPresenterNotify notify, Boolean clickable);


    /**
     * 显示礼物动画
     * @param mTaskInfo
     */
    void showGiftAnimation(DownloadTask3 mTaskInfo);
    /**
     * 关闭
     */
    void close();


    void setWebpAnimatorViewVisibility(int visible);
}
