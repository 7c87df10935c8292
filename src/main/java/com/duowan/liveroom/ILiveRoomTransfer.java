/*
 * Declares no methods; BaseLiveRoomActivity implements it as a bare type.
 */
package com.duowan.liveroom;

public interface ILiveRoomTransfer {

}
