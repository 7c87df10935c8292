/*
 * Single-method callback telling a listener the mic seat order changed.
 */
package com.duowan.live.voicechat;

public interface IVoiceSeatChange {
    //麦序有变化
    void onSeatChange();

}
