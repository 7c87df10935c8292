/*
 * Keeps the user in a single live room. Before a room is entered, each interceptor overload checks
 * whether a presenter is already loaded in live info and a ChannelPage is among the process's
 * activities. If so, it shows a toast saying switching rooms is not supported and calls
 * nextStep(false); otherwise it calls nextStep(true). Channel-change events are cancelled outright
 * by a bus subscriber.
 */
package com.dallevex.pitaya.liveroom

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import com.duowan.kiwi.livefloatingvideo.api.IFloatingPermissionVideo
import app.core.LiveTicketIntents
import app.core.ServiceCenter2
import com.duowan.HUYA.GameLiveInfo
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.ILiveTicket
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.liveroom.ChannelPage
import com.duowan.kiwi.liveroom.api.LiveRoomEntranceInterceptor
import com.duowan.kiwi.liveroom.api.TicketParams
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe

class PitayaLiveRoomInterceptor : LiveRoomEntranceInterceptor.Interceptor {
    private fun channelPageIsInAppTasks(): Boolean {
        return getAllActivity().any { it is ChannelPage }
    }

    /**
     * The explicit ticket wins over the one parsed from the intent; for example, sid 0 with
     * presenterUid 42 is still a valid target.
     */
    private fun isValidRoom(intent: Intent, ticket: ILiveTicket?): Boolean {
        val liveTicket = ticket ?: LiveTicketIntents.parseTicket(intent)
        return liveTicket.sid > 0 || liveTicket.presenterUid > 0
    }

    /**
     * Entries coming from the floating window are never blocked, nor are any entries while the
     * floating permission video is shown.
     */
    override fun beforeRealGotoLivingRoom(intent: Intent, ticket: ILiveTicket?, ticketParams: TicketParams, nextStep: (Boolean) -> Unit) {
        if (!ticketParams.isFromFloating && !ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown() && isValidRoom(intent, ticket) &&
            ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid > 0 &&
            channelPageIsInAppTasks()
        ) {
            ToastUtil.showToast("暂不支持跳转其他聊天室")
            nextStep(false)
        } else {
            nextStep(true)
        }
    }

    // Highest priority so the channel change is cancelled before any other subscriber handles it.
    @Subscribe(priority = 0x7fffffff)
    fun stupidEventBus(wtf: LiveChannelEvent.ChangeChannelEvent) {
        ToastUtil.showToast("暂不支持跳转其他聊天室")
        EventBus.getDefault().cancelEventDelivery(wtf)
    }

    /**
     * Applies the same rule to a GameLiveInfo target, which is valid when lUid or iRoomId is
     * positive; this overload has no floating-origin exemption.
     */
    override fun beforeRealGotoLivingRoom(info: GameLiveInfo, nextStep: (Boolean) -> Unit) {
        if (!ServiceCenter2.getService(IFloatingPermissionVideo::class.java).isShown() && (info.lUid > 0 || info.iRoomId > 0) &&
            ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid > 0 &&
            channelPageIsInAppTasks()
        ) {
            ToastUtil.showToast("暂不支持跳转其他聊天室")
            nextStep(false)
        } else {
            nextStep(true)
        }
    }

    /**
     * Registering here lets the ChangeChannelEvent subscriber receive events from construction
     * onward.
     */
    init {
        ArkUtils.register(this)
    }

    companion object {
        /**
         * Looks up a declared method by name with no parameter types and forces access; a null
         * result throws, which getAllActivity's catch turns into an empty list.
         */
        @JvmStatic
        fun invokeMethod(c: Class<*>, obj: Any?, n: String, vararg args: Any?): Any {
            val m = c.getDeclaredMethod(n)
            m.isAccessible = true
            return m.invoke(obj, *args)!!
        }

        @JvmStatic
        fun getField(c: Class<*>, obj: Any?, n: String): Any {
            val field = c.getDeclaredField(n)
            field.isAccessible = true
            return field.get(obj)!!
        }
    }

    // Reads the activities tracked by the framework's ActivityThread through reflection.
    @SuppressLint("PrivateApi")
    private fun getAllActivity(): List<Activity> {
        return try {
            val activityThreadClazz = Class.forName("android.app.ActivityThread")
            val activityThread = invokeMethod(activityThreadClazz, null, "currentActivityThread")
            val activities = getField(activityThreadClazz, activityThread, "mActivities") as Map<Any?, Any>
            // Each value in mActivities holds the Activity in its activity field; any reflection
            // failure yields an empty list, so channelPageIsInAppTasks returns false and entry is
            // allowed.
            activities.values.map { getField(it.javaClass, it, "activity") as Activity }
        } catch (e: Exception) {
            emptyList()
        }
    }

}
