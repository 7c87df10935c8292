/*
 * Once registered on the event bus, closes the floating video window on the main thread whenever a
 * logout event arrives.
 */
package com.dallevex.pitaya.liveroom

import com.duowan.kiwi.base.login.event.EventLogin
import com.duowan.kiwi.floatingvideo.view.FloatingWindowMgr
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class LoginListener {

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLogout(event: EventLogin.LoginOut) {
        FloatingWindowMgr.closeFloatingWindow()
    }
}
