/*
 * Reads and sets the current user's personal recommendation switch through two requests to the
 * pitaya_ui service. Each request carries the user id from WupHelper, runs on the io scheduler and
 * delivers its response on the Android main thread, so subscribers may update views directly.
 */
package com.dallevex.pitaya.my.repository

import com.duowan.HUYA.GetAcPersonalRcmdSwitchStateReq
import com.duowan.HUYA.GetAcPersonalRcmdSwitchStateRsp
import com.duowan.HUYA.SetAcPersonalRcmdSwitchReq
import com.duowan.HUYA.SetAcPersonalRcmdSwitchRsp
import com.duowan.biz.wup.sendRequest
import com.duowan.biz.wup.WupHelper

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PitayaPrivacySettingRepository {

    fun getAcPersonalRcmdSwitchState(): Single<GetAcPersonalRcmdSwitchStateRsp> {
        val req = GetAcPersonalRcmdSwitchStateReq()
        req.tId = WupHelper.getUserId()
        return sendRequest("pitaya_ui", "getAcPersonalRcmdSwitchState", req, GetAcPersonalRcmdSwitchStateRsp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun setAcPersonalRcmdSwitch(switchOn: Boolean): Single<SetAcPersonalRcmdSwitchRsp> {
        val req = SetAcPersonalRcmdSwitchReq()
        req.tId = WupHelper.getUserId()
        // The mapping is inverted: switching on sends 0 and switching off sends 1.
        req.iMethod = if (switchOn) 0 else 1
        return sendRequest("pitaya_ui", "setAcPersonalRcmdSwitch", req, SetAcPersonalRcmdSwitchRsp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
