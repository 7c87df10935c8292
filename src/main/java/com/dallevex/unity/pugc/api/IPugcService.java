package com.dallevex.unity.pugc.api;

import com.duowan.HUYA.PugcVipInfo;
import com.duowan.U3D.UnityPresenterInfo;

import java.util.List;

/**
 * Contract for the presenter data shown in the Unity scene; queryPresenterInfoEx feeds the data
 * that the getters read back.
 */
public interface IPugcService {

    /**
     * Pugc数据是否一空
     */
    boolean isEmpty();

    /**
     * 获取主播名
     */
    String getPresenterName();

    /**
     * 获取 presenter 标签
     */
    List<PugcVipInfo> getPugcVipInfo();

    /**
     * 获取PUGC vid
     */
    long getRoomId();

    /**
     * 开始更新presenter 信息
     */
    void queryPresenterInfoEx(UnityPresenterInfo info);

    /**
     * 获取 pugc 公告
     */
    String getAnnouncement();

    /**
     * 获取主播头像
     */
    String getAvatarUrl();

    /**
     * 订阅主播
     */
    void subscribe(long pid);

    /**
     * 取消与订阅指定主播
     */
    void unSubscribe(long pid);

    /**
     * 主播是否已关注该主播
     */
    boolean getSubscribeStatus(long pid);

    /**
     * 获取直播游戏名称
     *
     * @return name
     */
    String getGameName();

}
