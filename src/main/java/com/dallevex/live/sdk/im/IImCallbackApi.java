/*
 * Single callback implemented to be notified of IM events.
 */
package com.dallevex.live.sdk.im;

/**
 * 文件描述 提供IM事件统一回调
 *
 */
public interface IImCallbackApi {

    void onImCallback();
}
