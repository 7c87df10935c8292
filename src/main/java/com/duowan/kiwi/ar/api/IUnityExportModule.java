package com.duowan.kiwi.ar.api;

import android.app.Activity;

import java.util.List;

/**
 * Unity operations exposed to other modules, covering AR support, scene start and switching
 * effects.
 */
public interface IUnityExportModule {

    /**
     * 是否支持AR
     * @return true:支持
     */
    boolean isSupportAR();


    /**
     * 是否支持Unity
     * @return true:支持
     */
    boolean isSupportUnity();

    /**
     * 启动Unity场景
     * @param sceneName Application名
     * @return 错误码
     */
    int startUnity(Activity activity, String sceneName);

    /**
     * 回到主界面
     */
    void gotoMainScene(Activity activity);

    /**
     * 判断Unity是否正在运行
     */
    boolean isRunning();

    /**
     * 卸载UnitySdk
     */
    void unloadUnity();

    /**
     * 获取当前场景名
     * @return 场景名
     */
    String getCurrentScene();

    /**
     * 根据场景名获取场景下特效
     * @param scene 场景名
     * @return 特效列表
     */
    List<AREffectBean> getEffectList(String scene);

    /**
     * 获取当前特效
     * @return 当前正在使用的特效
     */
    AREffectBean getCurrentArEffect();

    /**
     * 切换特效
     * @param effectType 特效类型
     * @param effectId 切换id
     */
    void switchEffect(int effectType, int effectId);

    /**
     * 重置平面
     */
    void resetPlane();
}
