package com.duowan.kiwi.liveinfo.api;

import com.duowan.ark.bind.ViewBinder;

/**
 * Holds the user's view settings, such as double view, sensor, asteroid and VR, which carry across
 * room changes through updateVideoStyle.
 */
public interface IVideoStyleModule {
    /**
     * 直播间数据更新后，用户设置更新
     * @param oldIVideoStyle
     * @param newIVideoStyle
     */
    void updateVideoStyle(ILiveInfo oldIVideoStyle, ILiveInfo newIVideoStyle);

    /**
     * 获取用户视觉体验模式设置
     * @return
     */
    boolean getUserDouble();

    /**
     * 设置用户视觉体验模式
     * @param userDouble
     */
    void setUserDouble(boolean userDouble);

    /**
     * 重力感应是否打开
     * @return
     */
    boolean isUserSensor();

    /**
     * 设置重力感应打开状态
     * @param userSensor
     */
    void setUserSensor(boolean userSensor);

    /**
     * 获取用户星际谷开启状态
     * @return
     */
    boolean getUserAsteroid();

    /**
     * 设置用户星际谷开启状态
     * @param asteroid
     */
    void setUserAsteroid(boolean asteroid);

    //主播开播检测是否有VR流画质,使用此布尔值进行判断主播是否有VR流画质
    void setHasVRStream(boolean hasVRStream);

    <V> void bindHasVRStream(V viewObject, ViewBinder<V, Boolean> observer);

    <V> void unBindHasVRStream(V viewObject);
}
