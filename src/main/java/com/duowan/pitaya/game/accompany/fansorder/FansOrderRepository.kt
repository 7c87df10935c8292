/*
 * Wraps the fan-order backend for a room. Two one-shot requests to the pitaya_ui service return
 * the panel info and whether fan orders are switched on. A push watcher streams changes to that
 * switch. The request results are Singles; a missing panel fails the Single with
 * NullPointerException instead of emitting null. The change stream registers its watcher when
 * subscribed and unregisters it on dispose, so callers must dispose it to stop listening.
 */
package com.duowan.pitaya.game.accompany.fansorder

import com.duowan.HUYA.ACFansOrderPannelInfo
import com.duowan.HUYA.ACFansOrderSettingStatusUpdateNotice
import com.duowan.HUYA.GetACFansOrderRoomInfoReq
import com.duowan.HUYA.GetACFansOrderRoomInfoRsp
import com.duowan.HUYA.GetACFansOrderRoomStatusReq
import com.duowan.HUYA.GetACFansOrderRoomStatusRsp
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.transmit.api.IPushWatcher
import com.duowan.kiwi.base.transmit.api.ITransmitService
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import app.core.ServiceCenter2

internal object FansOrderRepository {

  /**
   * 获取粉丝订单面板信息
   *
   * @param pid 房间id
   * @return 粉丝订单面板信息
   */
  @SchedulerSupport(SchedulerSupport.IO)
  fun getACFansOrderRoomInfo(pid: Long): Single<ACFansOrderPannelInfo> =
      sendRequest("pitaya_ui", "getACFansOrderRoomInfo", GetACFansOrderRoomInfoReq().also {
        // Both requests carry the current user's id header plus the room id as lUid.
        it.tId = WupHelper.getUserId()
        it.lUid = pid
      }, GetACFansOrderRoomInfoRsp()).map { rsp ->
        rsp.tPannel ?: throw NullPointerException("GetACFansOrderRoomInfoRsp.tPannel is null")
      }

  /**
   * 获取粉丝订单状态
   *
   * @param pid 房间id
   * @return 粉丝订单开关 true：打开 false: 关闭
   */
  @SchedulerSupport(SchedulerSupport.IO)
  fun getACFansOrderRoomStatus(pid: Long): Single<Boolean> =
      sendRequest("pitaya_ui", "getACFansOrderRoomStatus",
          GetACFansOrderRoomStatusReq().also {
            it.tId = WupHelper.getUserId()
            // Only an iStatus equal to 1 maps to true; any other value, including 0, is reported
            // as off.
            it.lUid = pid
          }, GetACFansOrderRoomStatusRsp()).map { rsp -> rsp.iStatus == 1 };

  /**
   * 粉丝订单开关的变化监听
   * @return 粉丝订单开关的变化
   */
  @SchedulerSupport(SchedulerSupport.NONE)
  fun onACFansOrderRoomStatusChange(): Observable<ACFansOrderSettingStatusUpdateNotice> =
      Observable.create<ACFansOrderSettingStatusUpdateNotice> { emitter ->
        val listener = IPushWatcher { sender, responseObj ->
          if (responseObj is ACFansOrderSettingStatusUpdateNotice) {
            // Only notices of the expected type are forwarded; other response objects are ignored.
            emitter.onNext(responseObj)
          }
        }
        // Because of the subscribeOn below, this lookup and registration run on the main thread.
        val biCenter = ServiceCenter2.getService(ITransmitService::class.java).pushService()
        // Registers the watcher under protocol id 1060010 and has payloads decoded into
        // ACFansOrderSettingStatusUpdateNotice.
        biCenter.regCastProto(listener, 1060010,
            ACFansOrderSettingStatusUpdateNotice::class.java)
        // Disposing unregisters this exact listener, so each subscription owns exactly one
        // registration.
        emitter.setCancellable {
          biCenter.unRegCastProto(listener)
        }
      }.subscribeOn(AndroidSchedulers.mainThread())

}
