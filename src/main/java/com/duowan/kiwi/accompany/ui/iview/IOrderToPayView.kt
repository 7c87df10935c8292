/*
 * Callbacks through which a view receives order-to-pay results: the discount panel response paired
 * with its request, a profile lookup's success or failure, network errors and message refreshes.
 */
package com.duowan.kiwi.accompany.ui.iview

import com.duowan.HUYA.ACCreateOrderPanelReq
import com.duowan.HUYA.ACCreateOrderPannelRsp
import com.duowan.HUYA.ACGetUserMasterProfileRsp
import com.duowan.biz.util.callback.CallbackError

interface IOrderToPayView {

    fun onShowDiscount(rsp: ACCreateOrderPannelRsp, req: ACCreateOrderPanelReq)

    fun refreshMessage()

    fun showNetworkError()

    fun onGetUserMasterProfileSuccess(
        rsp: ACGetUserMasterProfileRsp,
        extra: Any?
    )

    fun onGetUserMasterProfileFail(callbackError: CallbackError)

}
