/*
 * Marker interface that declares no methods or constants.
 */
package com.duowan.kiwi.liveroom.api;

public interface ILiveRoomActionHandlerModule {

}
