/*
 * Empty interface with no members, so implementing it adds nothing.
 */
package com.duowan.kiwi.floatingvideo.api;

public interface ILiveRoomParm {
}
