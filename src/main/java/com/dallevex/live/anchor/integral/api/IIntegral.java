/*
 * Abstract manager reporting whether an integral task entrance exists, with a callback that
 * receives integral views for two placements.
 */
package com.dallevex.live.anchor.integral.api;

import android.view.View;

import com.dallevex.live.service.IManager;

public abstract class IIntegral extends IManager {
    /**
     * 是否有积分任务入口
     *
     * */
    public abstract boolean hasIntegralEntrance();
    public interface IntegralCallback {
        void addIntegralView(View view);
        void addMsgBoardIntegralView(View view);
    }
}
