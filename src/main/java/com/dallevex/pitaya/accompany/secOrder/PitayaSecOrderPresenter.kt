/*
 * Reads and writes the current user's sec-order setting through two "accompanyui" requests and
 * keeps the last read result in memory. getSecOrder must succeed first, because setSecOrder reuses
 * the cached SecOrderInfo and fails at once if it is missing. setSecOrder flips the cached
 * object's iEnable flag, then sends the object back. Errors from setSecOrder are remapped to
 * messages the UI can show. A rejected result becomes PunishException when the cached punish
 * status is 1 and the user is enabling.
 */
package com.dallevex.pitaya.accompany.secOrder

import com.duowan.HUYA.GetSecOrderReq
import com.duowan.HUYA.GetSecOrderRsp
import com.duowan.HUYA.SecOrderInfo
import com.duowan.HUYA.SecOrderPunishStatus
import com.duowan.HUYA.SetSecOrderReq
import com.duowan.HUYA.SetSecOrderRsp
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper
import com.dallevex.mtp.data.exception.DataNetworkException
import com.dallevex.mtp.data.exception.NoAvailableNetworkException
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.pitaya.accompany.api.secorder.ISecOrderPresenter
import com.dallevex.pitaya.accompany.api.secorder.PunishException
import io.reactivex.Single

class PitayaSecOrderPresenter : ISecOrderPresenter {

    /**
     * Written only by getSecOrder's success path and read by setSecOrder, so it stays null until a
     * read succeeds.
     */
    private var orderInfo: SecOrderInfo? = null
    private var punish: SecOrderPunishStatus? = null

    override fun getSecOrder(): Single<GetSecOrderRsp> =
        sendRequest("accompanyui", "getSecOrder", GetSecOrderReq().apply {
            tId = WupHelper.getUserId()
        }, GetSecOrderRsp())
            .retry(2)
            .doOnSuccess {
                orderInfo = it.tInfo
                punish = it.tPunish
            }

    override fun setSecOrder(enable: Boolean, confirmId: Int): Single<SetSecOrderRsp> {
        // Copies the mutable property into a local so the null check smart-casts.
        val li = orderInfo
        if (li == null) {
            return Single.error(IllegalStateException("网络异常"))
        }
        // Changes the cached instance itself, so the new flag stays in orderInfo even if the
        // request then fails.
        li.iEnable = if (enable) 1 else 0
        return sendRequest("accompanyui", "setSecOrder", SetSecOrderReq().apply {
            tId = WupHelper.getUserId()
            tInfo = li
            iConfirm = confirmId
        }, SetSecOrderRsp())
            .retry(2)
            .onErrorResumeNext {
                // Only a missing network keeps a network-type error; every other failure becomes a
                // generic WupError.
                if (it is NoAvailableNetworkException) {
                    Single.error(DataNetworkException("网络异常"))
                } else {
                    Single.error(WupError("设置失败"))
                }
            }
            .doOnSuccess {
                when (it.iResult) {
                    // Result codes 0, 6 and 4 all count as success; any other code turns the
                    // Single into an error.
                    0, 6, 4 -> {
                        return@doOnSuccess
                    }
                    else -> {
                        if (punish != null && punish!!.iPunishStatus == 1 && enable) {
                            // Throwing inside doOnSuccess makes RxJava deliver this exception as
                            // the Single's error.
                            throw PunishException()
                        } else {
                            throw IllegalStateException(it.sResult ?: "设置失败")
                        }
                    }
                }
            }
    }
}
