/*
 * Callbacks that AnchorInfoLandPresenter drives, added on top of the base anchor info view.
 */
package com.duowan.live.live.living.anchorinfo.presenter;

import com.duowan.HUYA.PresenterLevelProgressRsp;
import com.duowan.live.live.living.anchorinfo.event.AnchorInfoCallback;
import com.duowan.live.live.living.anchorinfo.manager.IBaseAnchorInfoView;

public interface IAnchorInfoLandView extends IBaseAnchorInfoView {

    /**
     * 设置魅力值开关状态
     */
    void setShowCharm(boolean showCharm);

    /**
     * 是否展示更多内容
     */
    void enableShowMore(boolean openMore);

    /**
     * 显示主播等级
     */
    void onShowPresenterLevel(PresenterLevelProgressRsp rsp);

    /**
     * Gets pushed level notices; onShowPresenterLevel instead gets the requested progress, or null
     * when the request failed.
     */
    void onUpdatePresenterLevel(AnchorInfoCallback.PresenterLevelNoticeEvent event);
}
