/*
 * Generic callback that receives either a fetched result object or an integer failure code.
 */
package com.duowan.kiwi.liveinfo.api.streaminfo;

public interface ICallBackResult<T> {

    /**
     * 获取信息成功
     */
    void onCallBackSuccess(T obj);

    /**
     * 获取信息失败
     */
    void onCallBackFail(int iResCode);
}
