/*
 * Starts the heart room feature: on start it registers the push message receiver and the
 * processor's login-state subscription, and it serves one lazily built HeartRoomUI and one
 * HeartRoomModule. Its event-bus subscribers pass recharge success to order creation and app
 * foreground changes to the connection processor.
 */
package com.duowan.kiwi.heartroom.impl

import android.text.TextUtils
import app.core.NameValuePair
import com.duowan.ark.ArkProperties
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.heartroom.api.IHeartRoomComponent
import com.duowan.kiwi.heartroom.api.IHeartRoomModule
import com.duowan.kiwi.heartroom.api.IHeartRoomUI
import com.duowan.kiwi.heartroom.impl.processor.HeartRoomConnectionProcessor
import com.duowan.kiwi.heartroom.impl.push.HeartRoomMsgReceiver
import com.duowan.kiwi.heartroom.impl.server.HeartRoomOrderServer
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

@Service
class HeartRoomComponent: AbsXService(), IHeartRoomComponent {

    override fun onStart() {
        super.onStart()
        HeartRoomMsgReceiver.register()

        HeartRoomConnectionProcessor.subscribeLoginState()
    }


    /**
     * SYNCHRONIZED lazy yields a single instance even when the first accesses come from several
     * threads at once.
     */
    private val mHeartRoomUI: IHeartRoomUI by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HeartRoomUI() }

    private val mHeartRoomModule: IHeartRoomModule by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HeartRoomModule() }


    // region implement for IHeartRoomComponent
    override val module: IHeartRoomModule
        get() = mHeartRoomModule

    override val ui: IHeartRoomUI
        get() = mHeartRoomUI
    // endregion

    // region event notice and callback

    /**
     * 收到充值成功的消息
     * */
    @Subscribe
    fun onRechargeSuccessFromExchange(rsp: NameValuePair) {
        // Only recharge events named "heart_room" start an order; other names are ignored.
        if (TextUtils.equals(rsp.name, "heart_room")) {
            HeartRoomOrderServer.startCreateOrder()
        }
    }


    /**
     * Delivered on a background thread, so the processor's onAppGround runs off the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onAppGround(event: BaseApp.ForegroundEvent) {
        HeartRoomConnectionProcessor.onAppGround(event)
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onNetworkAvailable(@Suppress("UNUSED_PARAMETER") set: ArkProperties.NetworkAvailableSet<Boolean>) {
        // do nothing
    }
    // endregion
}
