/*
 * Declares the game link-mic contract. Observers bind to the competition list or the link-mic
 * avatar list and release them with the paired unbind calls. Getters, a status check, a count and
 * a reset read or clear the same data.
 */
package com.duowan.kiwi.linkmic.api;

import com.duowan.HUYA.LMPresenterInfo;
import com.duowan.ark.bind.ViewBinder;

import java.util.ArrayList;
import java.util.List;

public interface IGameLinkMicModule {

    <V> void bindCompetitionInfo(V o, ViewBinder<V, ArrayList<LMPresenterInfo>> observer);

    <V> void bindLinkMicInfo(V o, ViewBinder<V, List<LMPresenterInfo>> observer);

    <V> void unbindCompetitionInfo(V o);

    <V> void unbindLinkMicInfo(V o);

    /**
     * 获取连麦列表
     */
    List<LMPresenterInfo> getLinkMicList();

    /**
     * 获取竞赛列表
     */
    List<LMPresenterInfo> getCompetitionInfo();

    /**
     * 是否处于连麦状态
     */
    boolean isLinkMicroPhone();

    /**
     * 获取连麦中的主播人数
     */
    int linkMicroPresenterCount();

    /**
     * 重置连麦数据
     */
    void resetLinkMicData();

    /**
     * 测试接口
     */
    void test(List<LMPresenterInfo> presenterInfoList);
}
