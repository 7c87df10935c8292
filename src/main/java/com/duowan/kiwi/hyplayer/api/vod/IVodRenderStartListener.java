/*
 * Callback with no arguments, registered through IVodStrategy.registerRenderStartListener.
 */
package com.duowan.kiwi.hyplayer.api.vod;

public interface IVodRenderStartListener {
    void onRenderStart();
}
