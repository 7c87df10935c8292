/*
 * Generic listener that receives a result object on success or an integer result code on error.
 */
package com.duowan.kiwi.liveinfo.api.streaminfo;

public interface IGetStreamInfoByRoomListener<T> {

    void onSuccess(T info);

    void onError(int iResCode);
}
