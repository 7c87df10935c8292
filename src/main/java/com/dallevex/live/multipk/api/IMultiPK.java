/*
 * Defines the control surface for multi-person PK and extends the game interaction message API.
 * Callers query state (face PK, multi PK, being invited, match status), open or hide the panel and
 * the invite dialog, forward touch events, and stop the mode either normally or when the stream
 * ends. Layout offsets come back through AdjustMultiPKBarCallback, and component clicks are
 * checked through MultiPKComponentOnClickCallback.
 */
package com.dallevex.live.multipk.api;

import android.view.MotionEvent;

import com.dallevex.live.interact.game.api.IGameInteractMsgApi;

public interface IMultiPK extends IGameInteractMsgApi {
    boolean isFacePkStarted();

    /**
     * 多人PK是否开始
     */
    boolean isMultiPkStarted();

    /**
     * 是否正在被邀请
     */
    boolean isBeInviting();

    /**
     * 获取PK匹配状态
     */
    boolean getPkMatchStatus();

    /**
     * 动态设置PK位置
     *
     * @param callback 回调回来 各种偏移量
     */
    void adjustPKBarLayout(boolean enable, AdjustMultiPKBarCallback callback);

    /**
     * 关闭PK功能
     */
    void stopPkMode();

    /**
     * 直播结束时关闭PK功能
     */
    void stopPkModeForEndLiving();

    /**
     * 展示邀请确认dialog
     */
    void showInviteConfirm();

    /**
     * 关闭邀请确认dialog
     */
    void hideInviteConfirm();

    /**
     * 点击事件
     */
    boolean onTouchEvent(MotionEvent event);

    void removeResponseTimeoutCallbacks();

    void setOrderMask(boolean isForbid);

    /**
     * 点击PK组件回调
     */
    void componentPkClick(MultiPKComponentOnClickCallback callback);

    /**
     * 设置PK组件Id
     */
    void setPKComponentId(int uniSid);

    /**
     * 弹出PK面板
     */
    void openPkPanel();

    void onClarityChange();

    void onChangedResolution();

    /**
     * 隐藏PK匹配面板
     */
    void hidePkMatchingPanel();
}
