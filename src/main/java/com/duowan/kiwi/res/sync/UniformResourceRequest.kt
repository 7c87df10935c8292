/*
 * Builds a GetResourceInfoReq from the current user id, the fixed scene "adr" and the given
 * version, then sends it straight away. It returns the running function to the caller. Both
 * callbacks are optional, and every failure reaches onError with a flag saying whether retrying is
 * pointless.
 */
package com.duowan.kiwi.res.sync

import com.duowan.HUYA.GetResourceInfoReq
import com.duowan.HUYA.GetResourceInfoRsp
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.data.exception.ParseException
import com.dallevex.mtp.hyns.wup.WupError

object UniformResourceRequest {

    const val TAG = "UniResReq"

    fun startGetResourceInfo(
        version: String,
        onResponse: ((GetResourceInfoRsp) -> Unit)? = null,
        onError: ((noRetry: Boolean) -> Unit)? = null
    ): HttpFunction<*> {
        val req = GetResourceInfoReq()
        req.tUserId = WupHelper.getUserId()
        req.sScene = "adr"
        req.sVersion = version
        return object : UniformResourceWupRequest(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                // Calls to super keep the base function's own handling before this wrapper routes
                // the outcome.
                super.onError(error, fromCache)
                KLog.error(TAG, "startGetResourceInfo#onError message=${error?.message} cause=${error?.cause}")
                // Parse and WUP errors give noRetry=true; any other failure, including a null
                // error, gives false.
                val noRetry = error is ParseException || error is WupError
                onError?.invoke(noRetry)
            }

            override fun onResponse(response: GetResourceInfoRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                KLog.info(
                    TAG, "startGetResourceInfo#onResponse version=${response?.sVersion} " +
                            "retCode=${response?.iRetCode} msg=${response?.sMsg}"
                )
                // A null response or a nonzero iRetCode counts as a failure with noRetry=false, so
                // only iRetCode 0 reaches onResponse.
                if (response != null) {
                    if (response.iRetCode == 0) {
                        onResponse?.invoke(response)
                    } else {
                        onError?.invoke(false)
                    }
                } else {
                    onError?.invoke(false)
                }
            }

        }.apply { execute() }
    }
}
