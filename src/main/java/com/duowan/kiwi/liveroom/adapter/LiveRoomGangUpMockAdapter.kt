/*
 * Registers, through @Service, a gang-up adapter that always says the user is not in a gang-up.
 * When asked to confirm, it shows a toast and declines.
 */
package com.duowan.kiwi.liveroom.adapter

import com.duowan.biz.util.ToastUtil
import com.dallevex.oak.componentkit.service.AbsMockXService
import com.dallevex.oak.service.annotation.Service

@Service
class LiveRoomGangUpMockAdapter : AbsMockXService(), ILiveRoomGangUpAdapter {

    override fun isUserIn(): Boolean {
        return false
    }

    override fun showConfirmDialog(callback: ILiveRoomGangUpAdapter.IGangUpDialogCallback) {
        ToastUtil.showToast("GangUp？")
        // The callback runs synchronously with false, so an interceptor using it stops the entry
        // at once.
        callback.onResult(false)
    }

}
