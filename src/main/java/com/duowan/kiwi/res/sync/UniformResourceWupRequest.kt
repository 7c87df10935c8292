/*
 * Binds the getResourceInfo function with a fresh GetResourceInfoRsp to parse into. It is open so
 * callers can override onResponse and onError.
 */
package com.duowan.kiwi.res.sync

import com.duowan.HUYA.GetResourceInfoReq
import com.duowan.HUYA.GetResourceInfoRsp

open class UniformResourceWupRequest(req: GetResourceInfoReq) :
    UniformResourceWupFunction<GetResourceInfoReq, GetResourceInfoRsp>(req) {

    override fun getFuncName() = FUNC_NAME_GET_RESOURCE_INFO

    override fun getRspProxy() = GetResourceInfoRsp()
}
