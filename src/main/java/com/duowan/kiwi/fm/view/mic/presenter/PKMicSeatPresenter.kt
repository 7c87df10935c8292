/*
 * Changes the mic list background while a multi-PK session is running and restores it afterwards.
 * register() binds a view binder to multi-PK panel updates. In PK mode, each update saves the
 * pre-PK background once, then picks a red or plain left-team background depending on whether the
 * room presenter is on the left team. Outside PK mode, it puts the saved background back and
 * clears the flag, so the next PK captures the background again.
 */
package com.duowan.kiwi.fm.view.mic.presenter

import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import com.duowan.HUYA.MultiPKPanelInfo
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.fm.presenter.IFMRoomPresenter
import com.duowan.kiwi.fm.view.mic.ui.IFMRoomMicView
import com.duowan.kiwi.linkmic.api.IGameMultiPkModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import app.core.ServiceCenter2

class PKMicSeatPresenter(private val fragment: Fragment) : IFMRoomPresenter {

    override fun onCreate() {
    }

    override fun register() {
        ServiceCenter2.getService(IGameMultiPkModule::class.java).bindMultiPkInfo(this, mPresenterInfoBinder)
    }

    override fun unregister() {
        ServiceCenter2.getService(IGameMultiPkModule::class.java).unbindMultiPkInfo(this)
    }

    override fun onDestroy() {
    }


    val ui: IFMRoomMicView?
        get() = fragment.view?.findViewById<View>(R.id.meeting_mic_list_view) as? IFMRoomMicView

    var originalBackgroung: Drawable? = null

    private var isPkBackgroundShown = false

    private val mPresenterInfoBinder = object : ViewBinder<Any, MultiPKPanelInfo>() {
        override fun bindView(obj: Any, multiPKPanelInfo: MultiPKPanelInfo?): Boolean {


            val isMultiPkMode = ServiceCenter2.getService(IGameMultiPkModule::class.java).isMultiPkMode(multiPKPanelInfo)
            if (isMultiPkMode) {
                // Captured only on the first PK update, so the saved value stays the pre-PK one.
                if (!isPkBackgroundShown) {
                    originalBackgroung = ui?.asView()?.background
                    isPkBackgroundShown = true
                }

                val presenterUid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().presenterUid
                var isRed = false
                // isRed becomes true when any left-team member pid equals the presenter uid. A
                // null panel, team or member list leaves it false, so the plain background is
                // used.
                multiPKPanelInfo?.tLeftTeam?.vMemberInfo?.forEach {
                    if (it.lPid == presenterUid) {
                        isRed = true
                        return@forEach
                    }
                }

                if (isRed) {
                    ui?.asView()?.setBackgroundResource(R.drawable.libpk_bg_pk_info_left_red)
                } else {
                    ui?.asView()?.setBackgroundResource(R.drawable.libpk_bg_pk_info_left)
                }
            } else {
                ui?.asView()?.background = originalBackgroung
                isPkBackgroundShown = false
            }
            return true
        }
    }
}
