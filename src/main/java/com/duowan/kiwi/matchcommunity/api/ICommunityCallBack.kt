/*
 * Result callback for one request: onSuccess receives the typed response, and onFail receives a
 * DataException.
 */
package com.duowan.kiwi.matchcommunity.api

import com.dallevex.mtp.data.exception.DataException

/**
 * 通用的数据请求回调
 */
interface ICommunityCallBack<Rsp> {

    fun onSuccess(rsp: Rsp)

    fun onFail(error: DataException)
}
