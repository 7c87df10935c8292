/*
 * Callback for a typed response or a DataException, each flagged when it comes from cache.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo

import com.dallevex.mtp.data.exception.DataException

interface HuyaIdWupCallback<T> {
    fun onResponse(response: T?, fromCache: Boolean)

    fun onError(error: DataException?, fromCache: Boolean)
}
