/*
 * Provides suspend functions that ask the wupui servant whether a user holds receptionist identity
 * and whether that user's entrance is online for a scene, and each one reduces the reply to a
 * Boolean. Each call builds a request tagged with privateCallUserId and suspends until the wup
 * function resumes it. If the coroutine is cancelled, the request is cancelled too.
 */
package com.duowan.kiwi.heartroom.impl.server

import com.duowan.PrivateCall.CheckHaveReceptionistIdentityReq
import com.duowan.PrivateCall.CheckHaveReceptionistIdentityRsp
import com.duowan.PrivateCall.GetOnlineEntranceReq
import com.duowan.PrivateCall.GetOnlineEntranceRsp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.kiwi.mvvm.repository.WebResponse
import kotlinx.coroutines.suspendCancellableCoroutine

object HeartRoomOtherServer : HeartRoomServer() {

    const val TAG = "HeartRoomOtherServer"

    suspend fun checkHaveReceptionistIdentity(uid: Long): Boolean {
        val req = CheckHaveReceptionistIdentityReq().apply {
            tId = privateCallUserId
            lUid = uid
        }
        KLog.info(TAG, "checkIdentity req:$req")
        // Uses a retry count of 1, a timeout value of 30000 and network only; cancelling the
        // coroutine cancels the in-flight request.
        val rsp = suspendCancellableCoroutine<WebResponse<out CheckHaveReceptionistIdentityRsp>> { cont ->
            val function = CheckHaveReceptionistIdentityWupFunction("checkPrivateCallHaveReceptionistIdentity", "wupui", cont, null, null, 1, 30000, req)
            function.execute(CacheType.NetOnly)
            cont.invokeOnCancellation {
                function.cancel()
            }
        }
        KLog.info(TAG, "checkIdentity, rsp:$rsp")
        // Any iHaveIdentity other than 1, or an unsuccessful response, gives false.
        return rsp.isSuccessful() && rsp.data?.iHaveIdentity == 1
    }

    suspend fun checkOnlineEntrance(uid: Long, scene: Int): Boolean {
        val req = GetOnlineEntranceReq().apply {
            tId = privateCallUserId
            lUid = uid
            iScene = scene
        }
        val rsp = suspendCancellableCoroutine<WebResponse<out GetOnlineEntranceRsp>> { cont ->
            val function = CheckOnlineEntranceWupFunction("getOnlinePrivateCallEntrance", "wupui", cont, null, null, 1, 30000, req)
            function.execute(CacheType.NetOnly)
            cont.invokeOnCancellation {
                function.cancel()
            }
        }
        KLog.info(TAG, "checkOnlineEntrance, rsp:$rsp req:$req")
        val entrance = rsp.data?.tEntrance
        // All conditions must hold: for example, uid 42 with an online entrance whose
        // lReceptionistUid is 7 still returns false.
        return rsp.isSuccessful() && entrance != null
                && entrance.iIsOnline == 1 && entrance.lReceptionistUid == uid
    }
}
