/*
 * Supplies the face-detection config and a running-game check; IGameLiveApi.setCb takes an
 * instance of it.
 */
package com.dallevex.live.rngame.api;

import com.dallevex.live.room.api.ILiveApiOption;
import com.dallevex.mint.aidetect.api.AiDetectConfig;

public interface IGameLiveCallback {

    AiDetectConfig getAiDetectConfig(); // 获取AiDetectConfig，如果为空，那没有打开人脸检测的功能

    boolean hasOtherRunningGame(ILiveApiOption liveApiOption, boolean isStart);
}
