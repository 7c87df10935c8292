/*
 * Single no-argument listener for a return to the living room.
 */
package com.duowan.kiwi.livefloatingvideo.callback;

public interface ReturnLivingRoomCallback {
     void onReturnLivingRoom();
}
