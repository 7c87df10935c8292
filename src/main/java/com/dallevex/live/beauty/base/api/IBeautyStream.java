/*
 * Declares operations that push beauty, makeup, filter, AI widget, gesture, text sticker and
 * exposure settings into a video stream. It also declares on and off switches and one query for
 * the render level of a filter.
 */
package com.dallevex.live.beauty.base.api;

import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;

import java.util.Map;

public interface IBeautyStream {
    /**
     * Passes a whole map of beauty values keyed by LiveBeautyKey, unlike setSingleBeautyValue,
     * which takes one key and value.
     */
    void setBeautyValueMap(Map<LiveBeautyKey, Float> map);

    void setSingleBeautyValue(LiveBeautyKey key, float value);

    void setBeautyMakeupEffect(String key, String iconPath, float intensity);

    void setBeautyMakeupValueMap(Map<Integer, Float> map);

    void setSingleFilterValue(LiveBeautyFilterConfigBean filterEffectData, float value);

    void setCurrentFilterValue(float value);

    void setThinFaceAlgorithm(LiveBeautyKey key);

    /**
     * Overloads the single-key form by also passing the full beauty value map with the selected
     * key.
     */
    void setThinFaceAlgorithm(LiveBeautyKey currentSelectedKey, Map<LiveBeautyKey, Float> map);

    void setFacialAlgorithm(int currentMode);

    /**
     * Returns a render level for a filter code and icon path, and also takes whether the front
     * camera is in use.
     */
    int getRenderLevel(String filterCode, String iconPath, boolean isFront);

    /**
     * Applies an AI widget from its icon path with intensity and weight, and a flag saying whether
     * the widget should change.
     */
    void setAIWidget(String iconPath, float intensity, float weight, boolean needChangeWidget, int role);

    void setExtraAIWidget(String iconPath, int role);

    void setBeautyLogLevel(int level);

    void switchFaceDeform(boolean on);

    void switchBeauty(boolean on);

    void switchFilter(boolean on, boolean onDisableOnOff);

    void switchAiDetect();

    void setAiGesture(int role, String iconPath, boolean reloadAIWidget);

    void setAiGestureNone(String ext, boolean reloadAIWidget);

    void setExposureCompensation(int intExtra);

    void setTextSticker(String defaultText, String defaultPath, int defaultColor);
}
