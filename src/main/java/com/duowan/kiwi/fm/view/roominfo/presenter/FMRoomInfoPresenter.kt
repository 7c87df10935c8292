/*
 * Drives the FM room header view: on construction it hooks itself into the room's lifecycle
 * through FMRoomPresenterRegister, register subscribes it to room id, announcement and video-mode
 * updates, and unregister removes subscriptions keyed by this presenter. Every update is pushed
 * into the header view reached through ui, and the subclasses change only the announcement label
 * set in prepare.
 */
package com.duowan.kiwi.fm.view.roominfo.presenter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.R
import com.duowan.kiwi.fm.presenter.FMRoomPresenterRegister
import com.duowan.kiwi.fm.presenter.IFMRoomPresenter
import com.duowan.kiwi.fm.view.roominfo.ui.IFMRoomInfoView
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.ranklist.api.IRankModule

open class FMRoomInfoPresenter(
    val fragment: Fragment,
    room: LifecycleOwner
): IFMRoomInfoPresenter {

    /**
     * Resolved on first access and then cached; it needs the fragment's view to exist (otherwise
     * the !! throws) and the header view to implement IFMRoomInfoView, and the unsynchronized lazy
     * assumes access from one thread.
     */
    val ui by lazy(LazyThreadSafetyMode.NONE) {
        fragment.view!!.findViewById<View>(R.id.fm_room_header_view) as IFMRoomInfoView
    }

    init {
        room.lifecycle.addObserver(FMRoomPresenterRegister(this))
    }

    /**
     * Sets the default label; subclasses call super first and then overwrite it, so their text is
     * the one shown.
     */
    override fun prepare() {
        ui.setAnnouncementText("房间介绍")
    }

    override fun onCreate() {
    }

    override fun register() {
        ServiceCenter2.getService(ILiveInfoModule::class.java)
            .getLiveInfo()
            .bindingRoomId(this, object : ViewBinder<IFMRoomPresenter, Long>() {
                override fun bindView(presenter: IFMRoomPresenter, integer: Long): Boolean {
                    // Pushes each new room id straight into the header.
                    ui.setRoomId(integer)
                    return false
                }
            })

        ServiceCenter2.getService(IMeetingComponent::class.java)
            .meetingModule
            .bindPresenterAnnouncement(this, object : ViewBinder<IFMRoomPresenter, String>() {
                override fun bindView(fmRoomPresenterInfoPresenter: IFMRoomPresenter, announcement: String?): Boolean {
                    // The announcement may be null and is passed on as is.
                    ui.setAnnouncement(announcement)
                    return false
                }
            })

        ServiceCenter2.getService(IMeetingComponent::class.java)
            .meetingModule
            .bindHasVideo(this, object : ViewBinder<IFMRoomPresenter, Boolean>() {
                override fun bindView(fmRoomPresenterInfoPresenter: IFMRoomPresenter, hasVideo: Boolean): Boolean {
                    ui.setVideoMode(hasVideo)
                    return false
                }
            })
    }

    /**
     * Each unbind is keyed by this presenter, the same instance passed when binding.
     */
    override fun unregister() {
        ServiceCenter2.getService(ILiveInfoModule::class.java)
            .getLiveInfo()
            .unbindingRoomId(this)

        ServiceCenter2.getService(IMeetingComponent::class.java)
            .meetingModule
            .unBindPresenterAnnouncement(this)

        ServiceCenter2.getService(IMeetingComponent::class.java)
            .meetingModule
            .unBindHasVideo(this)

        ServiceCenter2.getService(IRankModule::class.java)
            .vipListModule
            .unbindVipBarCount(this)
    }

    override fun onDestroy() {
    }

    override fun closePopupWindow() {
        ui.closePopupWindow()
    }

    override fun performTab() {
        ui.performTap()
    }
}
