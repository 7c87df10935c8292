/*
 * Callback receiving a texture id as bytes, its width and height, and extra keyed data.
 */
package com.duowan.kiwi.player.filter;

import java.util.Map;

public interface IHuYaTextureDataListener {
    void onTextureData(byte[] textId, int width, int height, Map<String, Object> data);
}
