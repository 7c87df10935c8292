/*
 * Holds a process-wide set of registered request functions so all of them can be cancelled in one
 * call.
 */
package com.duowan.kiwi.liveinfo.module

import app.core.CollectionUtils
import com.duowan.ark.http.v2.wup.WupFunction
import com.duowan.taf.jce.JceStruct

object GetLivingInfoEndRequestManager {

    private val mList = mutableSetOf<WupFunction<JceStruct, JceStruct>>()

    fun add(request: WupFunction<JceStruct, JceStruct>) {
        CollectionUtils.add(mList, request)
    }

    fun remove(request: WupFunction<JceStruct, JceStruct>) {
        CollectionUtils.remove(mList, request)
    }

    fun cancelAll() {
        // Entries stay in the set after cancelling; only remove drops them.
        mList.forEach {
            it.cancel()
        }
    }
}
