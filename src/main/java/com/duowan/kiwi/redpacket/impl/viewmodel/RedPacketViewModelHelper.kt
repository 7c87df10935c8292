/*
 * Supplies the red packet view model scoped to an activity, and only when the current top activity
 * is a live room. The custom factory builds models through their no-argument constructor by
 * reflection. For any other class it reports through crashIfDebug and still instantiates it.
 */
package com.duowan.kiwi.redpacket.impl.viewmodel

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.liveroom.api.ILiveRoomModule

object RedPacketViewModelHelper {
    const val TAG = "RedPacketViewModelHelper"

    /**
     * A new provider is built on each call, but get returns the instance already held in the
     * owner's ViewModelStore, so the factory runs only on an activity's first request.
     */
    private fun getViewModelProvider(owner: ViewModelStoreOwner): ViewModelProvider {
        return ViewModelProvider(owner, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return if (modelClass.isAssignableFrom(RedPacketViewModel::class.java)) {
                    KLog.info(TAG, "init create RedPacketViewModel")
                    modelClass.newInstance()
                } else {
                    ArkUtils.crashIfDebug("LintAutoFix", IllegalArgumentException("Unknown ViewModel class"))
                    modelClass.newInstance()
                }
            }
        })
    }

    /**
     * Returns null when the top activity is not a live room.
     */
    fun getRedPacketViewModel(): RedPacketViewModel? {
        val topActivity: Context? = BaseApp.gStack.currentActivity
        return if (ServiceCenter2.getService(ILiveRoomModule::class.java).isLiveRoom(topActivity)) {
            // The cast requires that the live room activity be a FragmentActivity.
            getRedPacketViewModel(topActivity as FragmentActivity)
        } else {
            null
        }
    }

    fun getRedPacketViewModel(activity: FragmentActivity): RedPacketViewModel =
        getViewModelProvider(activity).get(RedPacketViewModel::class.java)
}
