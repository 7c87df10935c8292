/*
 * Callback registered through IVodStrategy that receives one long value on CDN change.
 */
package com.duowan.kiwi.hyplayer.api.vod;

public interface IVodHyCdnChangeListener {
    void onHyCdnChange(long param);
}
