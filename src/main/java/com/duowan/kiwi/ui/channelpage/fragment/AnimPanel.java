/*
 * Contract for a panel that can be hidden and can consume the back key.
 */
package com.duowan.kiwi.ui.channelpage.fragment;

public interface AnimPanel {
    /**
     * 隐藏视图
     */
    void hideView();

    /**
     * 按了返回键
     *
     * @return 是否处理了返回事件
     */
    boolean onBackKeyPressed();
}
