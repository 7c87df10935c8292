/*
 * Contract for consuming a detection result together with a render wrapper and for turning that
 * result into an int.
 */
package com.dallevex.mint.filter.manager.datawrapper;

import com.dallevex.ai.adapt.DetectInfo.HYDetectInfo;
import com.dallevex.mint.filter.api.beatuty.IBKRenderWrapper;

public interface IBeautyKitAiDetectDataAdapter {
    void onDetectData(int detectionTextureId, IBKRenderWrapper renderWrapper, HYDetectInfo detectData);
    int adaptDetectResult(IBKRenderWrapper renderWrapper, HYDetectInfo detectData);
}
