package com.dallevex.mint.filter.api.beatuty;

import java.util.Map;

/**
 * beauty ui wrapper api
 */
public interface IBeautyUI {

    /**
     * Sizes the UI renderer. The size can change later through updateTextureSize.
     */
    void init(int width, int height);

    void release();

    void updateTextureSize(int width, int height);

    /**
     *
     * @param path ui效果路径
     * @param param 本地参数
     */
    void setSticker(String path, Map<String, Object> param);

    /**
     * 移除UI，更换别的UI的时候使用
     */
    void removeSticker(String path);

    void updateSticker(String path, Map<String, Object> param);

    /**
     * @param type 写死
     * @param command 操作指令
     */
    void pushCommand(String type, String command);

    /**
     * Draws the UI over textureId and returns the id of the resulting texture.
     */
    int requestRender(int textureId);

    void onTouch(int type, float touchX, float touchY, int pointerNum);

    void setListener(BeautyUIListener beautyUIListener);
}
