/*
 * Declares the multi-PK contract. Views bind and unbind to panel info. Queries report the mode,
 * whether the presenter began the PK and the presenter count, and a request fetches fresh info.
 */
package com.duowan.kiwi.linkmic.api;

import com.duowan.HUYA.MultiPKPanelInfo;
import com.duowan.ark.bind.ViewBinder;

public interface IGameMultiPkModule {

    <V> void bindMultiPkInfo(V o, ViewBinder<V, MultiPKPanelInfo> observer);

    <V> void unbindMultiPkInfo(V o);
    /**
     * 是否处于多人连麦模式下
     */
    boolean isMultiPkMode();

    boolean isMultiPkMode(MultiPKPanelInfo multiPKPanelInfo);
    /**
     * 是否为竞赛主播
     */
    boolean isBeginPKPresenter();

    /**
     * 获取竞赛中的主播人数
     */
    int multiPkPresenterCount();

    /**
     * 测试接口
     */
    void test(MultiPKPanelInfo info);

    /**
     * fetch multi pk info
     */
    void requestMultiPkInfo();
}
