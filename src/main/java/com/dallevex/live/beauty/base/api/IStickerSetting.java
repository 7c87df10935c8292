/*
 * Declares a sticker host's live settings. These are the live id, video and encode sizes,
 * landscape game state, AI match data, smart assist touch handling, and device model, CPU and GPU
 * scores.
 */
package com.dallevex.live.beauty.base.api;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

public interface IStickerSetting {

    boolean enableGiftCount();

    void onDetachedFromWindow();

    long getLiveId();

    void onGameDisableSticker();

    String getAiMatchFlag();

    boolean isGameLandscape();

    Map<String, String> getAiMatchMap();

    int getVideoHeight();

    int getVideoWidth();

    int getEncodeWidth();

    int getEncodeHeight();

    boolean isHaveAssist();

    boolean onHandleSmartAssistTouch(View rootView, MotionEvent event);

    /**
     * Sets up smart assist for a view, with the render rectangle and the render view width.
     */
    void initSmartAssistMgr(Context context, View view, RectF renderRect, float renderViewWidth);

    int getModelLevel();

    int getCpuScore();

    int getGpuScore();

    boolean isSkinSegment();

    int getChannelType();
}
