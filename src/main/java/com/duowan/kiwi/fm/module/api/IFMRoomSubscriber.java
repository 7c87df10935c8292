/*
 * Marker interface with no methods; implementing it only adds the type.
 */
package com.duowan.kiwi.fm.module.api;

public interface IFMRoomSubscriber {

}
