/*
 * Single callback that reports a changed video style as an int result.
 */
package com.duowan.kiwi.hyplayer.api.live;

/**
 * 底层流属性回调，如超清、HDR、VR等
 */
public interface ILivePropertyListener {

    void onVideoStyleChanged(int result);

}
