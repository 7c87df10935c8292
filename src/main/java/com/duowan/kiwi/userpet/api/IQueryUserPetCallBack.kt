/*
 * Two-outcome callback: a GetUserPetMountsListRsp on success, nothing on error.
 */
package com.duowan.kiwi.userpet.api

import com.duowan.HUYA.GetUserPetMountsListRsp

interface IQueryUserPetCallBack {
    fun onResponse(rsp: GetUserPetMountsListRsp)
    fun onError()
}
