/*
 * Collects on and off states for features, scenes and feature sub-items, with an extra
 * gameLivePlay flag on some overloads. It also stores last-seen readings such as game id, memory,
 * CPU, governor and foreground flags. The build methods turn the recorded features into strings,
 * and clear drops them all.
 */
package com.dallevex.live.common.api.features;

public interface FeaturesReportApi {
    /**
     * 统计属性特征
     *
     * @param feature
     * @param on      开或者关
     */
    void report(String feature, boolean on);

    /**
     * 统计属性特征
     *
     * @param feature
     * @param on      开或者关
     */
    void report(String feature, boolean on, boolean gameLivePlay);

    /**
     * 统计属性场景特征
     *
     * @param scene
     * @param on
     */
    void reportScene(String scene, boolean on);

    /**
     * 统计属性子项特征
     *
     * @param feature
     * @param subItem
     * @param on      开或者关
     */
    void reportSub(String feature, String subItem, boolean on);

    /**
     * Sub-item counterpart of the three-argument report, carrying the same gameLivePlay flag.
     */
    void reportSub(String feature, String subItem, boolean on, boolean gameLivePlay);

    /**
     * 上报app前后台状态
     * @param background
     */
    void reportAppBackground(boolean background);

    /**
     * Builds text from the recorded features, and the WithSub variant below also covers sub-items.
     */
    String buildFeatureString();

    String buildFeatureStringWithSub();

    /**
     * 清除所有特征
     */
    void clear();

    String getLastGameId();

    void setLastGameId(String gameId);

    float getLastPss();

    void setLastPss(float pss);

    /**
     * Phone memory values have getters only, and no setter for them is declared here.
     */
    float getLastPhonePss();

    float getLastPhonePssAvail();

    void setLastPhoneCpu(float cpu);

    float getLastPhoneCpu();

    void setLastAppCpu(float cpu);

    float getLastAppCpu();

    void setLastGovernor(String policy);

    String getLastGovernor();

    void setLastRunningExt(String policy);

    String getLastRunningExt();

    void setIsStartForeground(boolean isForegroundService);

    boolean getIsStartForeground();

    void setCreateLiveToolView(boolean isViewCreated);

    boolean getCreateLiveToolView();

    String getScene();

    String getAppBackground();
}
