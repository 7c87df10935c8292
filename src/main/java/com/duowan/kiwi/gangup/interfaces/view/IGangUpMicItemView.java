/*
 * Contract for one seat view: filled or reset from a GangUpSeat, switched to the empty, closed,
 * shut-up, forbidden or disconnected look, with animation stops.
 */
package com.duowan.kiwi.gangup.interfaces.view;

import ryxq.GangUpSeat;

public interface IGangUpMicItemView {

    /**
     * 设置基础信息
     */
    void setBaseInfo(GangUpSeat seat);

    /**
     * 重置基础信息
     */
    void resetBaseInfo();

    void setMicEmpty();

    void setMicClose();

    void setShutUp();

    void setForbidden();

    void setDisconnect();

    void reallyStopAnimation();

    void stopRippleAnimation();
}
