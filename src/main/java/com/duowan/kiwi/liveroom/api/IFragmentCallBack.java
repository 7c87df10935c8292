/*
 * Listener registered and unregistered through ILiveRoomModule's fragment callback methods.
 */
package com.duowan.kiwi.liveroom.api;

public interface IFragmentCallBack {
    void onAbnormalLeaveMedia();
}
