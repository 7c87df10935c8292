/*
 * Facade contract for the beauty pipeline: initBKBeauty takes an Android Context and a
 * BeautyFilterConfig, and most of the other methods push single values or whole maps of effect
 * settings. Settings are keyed three ways: by BeautyKey objects, by plain int makeup keys, or by a
 * BeautyFilterConfigBean for filters. The facade also takes collaborators in (a BeautyKitListener,
 * an IAudioRender, an IBKLuaRenderLite) and hands out a BeautyInfoProvider and an IGameControl.
 */
package com.dallevex.mint.filter.api.beatuty;

import android.content.Context;

import com.dallevex.mint.common.audiorender.IAudioRender;
import com.dallevex.mint.common.imagecollect.BeautyInfoProvider;
import com.dallevex.mint.filter.api.beatuty.bean.BeautyFilterConfigBean;
import com.dallevex.mint.filter.api.beatuty.config.BeautyFilterConfig;
import com.dallevex.mint.filter.api.beatuty.config.BeautyKey;
import com.dallevex.mint.filter.api.beatuty.game.IGameControl;

import java.util.Map;

/**
 * beauty wrapper api
 */

public interface IBKRenderWrapper {
    int requestRender(int dxType);

    void loadSticker(String path, Map<String, String> param);

    void updateSticker(Map<String, String> param);

    void setSingleFilterValue(BeautyFilterConfigBean bean, float value);

    void setCurrentFilterValue(float value);

    void setSingleBeautyMakeupValue(int key, float value);

    void setAiFaceUEffect(String path, int key);

    void setTextSticker(String message, String textFilePath, int textCenterPadding);

    void setAiMusicEffect(String path);

    /**
     * 设置微笑心跳等效果 当生成动画结束的时候，把path设置为""
     */
    void setExtraAIWidget(String path, int extraWidgetType);

    void setSingleBeautyValue(BeautyKey key, float value);

    void setBeautyLogLevel(int logLevel);

    /**
     * Values are boxed Float keyed by BeautyKey; BeautyKey does not override equals or hashCode,
     * so hash-based maps match keys by instance, not by their value string.
     */
    void setBeautyValueMap(Map<BeautyKey, Float> beautyValues);

    /**
     * Keyed by Integer, the same key type that setSingleBeautyMakeupValue takes as a primitive
     * int.
     */
    void setBeautyMakeupValueMap(Map<Integer, Float> makeUpValues);

    void switchFaceDeform(boolean enable);

    void switchNewOldVersion(boolean useNewStrutAlgorithm);

    void switchBeauty(boolean enable);

    void switchFilter(boolean enable, boolean setCurrentFilterValue);

    void setAiGesture(int gestureFunc, String gesturePath, boolean enable);

    void setHandGestureInfo(int info);

    void setFacialAlgorithm(int algorithm);

    void setThinFaceAlgorithm(BeautyKey key);

    /**
     * Overload of the single-argument form that also carries a map with the same
     * BeautyKey-to-Float shape as setBeautyValueMap.
     */
    void setThinFaceAlgorithm(BeautyKey key, Map<BeautyKey, Float> newConfig);

    /**
     * Unlike most setters here, this one reports a boolean result.
     */
    boolean setAIWidget(String path, float x, float y, boolean appearFlag, int animationIndex);

    void initBKBeauty(Context context, BeautyFilterConfig beautyKitConfig);

    BeautyInfoProvider getBeautyInfoProvider();

    void setBeautyMakeupEffect(String lutPath, String intensityName, float intensityValue);

    /**
     * Takes the same action, x, y and pointer-count parameters as IBKLuaRenderLite.onTouch.
     */
    void doGameTouch(int action, float x, float y, int pointerCount);

    void setListener(BeautyKitListener listener);

    void setAudioRender(IAudioRender audioRender);

    void stopBKBeauty();

    void setMirror(boolean isMirror);

    void setBKLuaRenderLite(IBKLuaRenderLite bkLuaRenderLite);

    IGameControl getGameControl();
}
