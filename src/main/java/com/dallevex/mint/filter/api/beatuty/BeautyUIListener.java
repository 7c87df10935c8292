/*
 * Single sticker-event callback, registered on a UI wrapper through IBeautyUI.setListener.
 */
package com.dallevex.mint.filter.api.beatuty;

import java.util.Map;

public interface BeautyUIListener {
    /**
     * 贴纸事件回调
     * @param eventMsg 触发的原始事件
     */
    void onStickerEventCallback(String type, String eventMsg, int eventType, Map<String, String> map);
}
