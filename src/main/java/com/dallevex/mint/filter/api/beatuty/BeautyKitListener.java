/*
 * Four void callbacks with no return channel; an implementation is registered on the wrapper
 * through IBKRenderWrapper.setListener.
 */
package com.dallevex.mint.filter.api.beatuty;

public interface BeautyKitListener {
    void onSetAIWidgetSuccess();

    void onFaceUAnimationEnd(int faceUIndex);

    void onStopBeautyKit();

    void onGameFrameCall();
}
