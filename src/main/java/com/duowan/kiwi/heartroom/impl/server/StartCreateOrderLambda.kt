/*
 * Creates a private-call order from HeartRoomOrderServer's current option, after clearing the
 * stored order ID and resetting matching and leave status. The request suspends until
 * CreateOrderWupFunction resumes it, and cancelling the coroutine cancels the request through
 * CreateOrderCancelHandler. On success, the returned order ID is stored. On failure, a toast is
 * shown and a RefreshCardEvent is posted. Code 911 with iIsBalanceEnough 0 also stores the order
 * ID and opens the recharge dialog.
 */
package com.duowan.kiwi.heartroom.impl.server

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.core.ServiceCenter2
import com.duowan.PrivateCall.CreateOrderReq
import com.duowan.PrivateCall.CreateOrderRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.http.v2.CacheType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.heartroom.impl.event.RefreshCardEvent
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomLeaveProcessor
import com.duowan.kiwi.mvvm.repository.WebResponse
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.entity.CommonRechargeParam
import kotlinx.coroutines.suspendCancellableCoroutine

private const val TAG = "HeartRoomOrderServer"

class StartCreateOrderLambda {
    suspend operator fun invoke() {
        KLog.info(TAG, "startCreateOrder option=${HeartRoomOrderServer.mOrderOption}")
    // 先清空订单ID
    HeartRoomOrderServer.mOrderId = null

    HeartRoomConnectionProcessor.resetMatchingStatus()

    HeartRoomLeaveProcessor.resetLeaveStatus()
    val req = CreateOrderReq()
    req.tId = HeartRoomOrderServer.privateCallUserId
    // With no option set, the method returns here without sending a request, even though the order
    // ID and statuses have already been reset.
    req.tOption = HeartRoomOrderServer.mOrderOption?: kotlin.run { return  }
    val rsp = suspendCancellableCoroutine<WebResponse<CreateOrderRsp>> { continuation ->
      val wupFunction = CreateOrderWupFunction(
        "createPrivateCallOrder", "wupui", continuation,
        null, null, 1, 30_000, req
      )
      wupFunction.execute(CacheType.NetOnly)
      continuation.invokeOnCancellation(CreateOrderCancelHandler(wupFunction))
    }
    KLog.info(TAG, "createOrder rsp=$rsp")
    if (rsp.isSuccessful()) {
      // 保存订单ID
        HeartRoomOrderServer.mOrderId = rsp.data?.sOrderId
    } else {
      // All three conditions must hold: a body is present, code is 911, and the balance flag is 0.
      if (rsp.data != null && rsp.code == 911 && rsp.data?.iIsBalanceEnough == 0) {
        //顶部页面正在结束时改用下一层页面
        var activity: Context? = BaseApp.gStack.topContext
        if (activity is Activity && activity.isFinishing()) {
          KLog.info(TAG, "createOrder success activity=$activity")
          // getBelowActivity(1) takes the next activity down the stack; if that is not a
          // FragmentActivity, no dialog is shown.
          activity = BaseApp.gStack.getBelowActivity(1)
        }
        if (activity is FragmentActivity) {
            HeartRoomOrderServer.mOrderId = rsp.data?.sOrderId
          ServiceCenter2.getService(IChargeToolModule::class.java).showCommonExchangeDialog(
            activity,
            CommonRechargeParam(
              2, 7,
              (HeartRoomOrderServer.mOrderOption?.lPrice ?: 0L) * 1.0F / 100F, 0.0f,
              "heart_room", null, false, false, true
            )
          )
        }
      }
      // This runs for every failure, including the 911 case, so the toast appears alongside the
      // recharge dialog; a blank or missing message falls back to a fixed string resource.
      if (rsp.data?.sMessage.isNullOrBlank()) {
        ToastUtil.showToastResId(R.string.heart_room_server_error_alrety_called)
      } else {
        ToastUtil.showToast(rsp.data?.sMessage)
      }
      ArkUtils.send(RefreshCardEvent())
    }
  }
}
