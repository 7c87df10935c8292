package com.duowan.kiwi.fm.view.micque.presenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.ApplyUser
import com.duowan.HUYA.MeetingSeat
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.base.barrage.IPubReportModule
import com.duowan.kiwi.fm.presenter.FMRoomPresenterRegister
import com.duowan.kiwi.fm.view.micque.ui.MicQueueDialog
import com.duowan.kiwi.meeting.api.IMeetingComponent
import app.core.ServiceCenter2

/**
 * Shows the dialog chosen by [createDialog] and keeps it fed with the meeting module's queue
 * while the room is started.
 */
abstract class MicQueueDialogPresenter(val fragment: Fragment, room: LifecycleOwner) : FMRoomMicQueuePresenter {
    companion object {
        const val TAG = "MicQueueDialog"
    }

    private var dialog: MicQueueDialog? = null

    init {
        room.lifecycle.addObserver(FMRoomPresenterRegister(this))
    }

    /**
     * Null shows nothing.
     */
    abstract fun createDialog(adminEntrance: Boolean, clickMeetingSeat: MeetingSeat?): MicQueueDialog?

    fun isAdministrator(): Boolean = ServiceCenter2.getService(IPubReportModule::class.java).isRoomManager

    /**
     * A dialog the fragment manager restored has lost its callbacks, so it is closed.
     */
    override fun prepare() {
        (fragment.childFragmentManager.findFragmentByTag(TAG) as? MicQueueDialog)?.dismissAllowingStateLoss()
    }

    override fun showMicQueueDialog(
        openUserInfoCard: (Long) -> Unit,
        onVisibleChanged: ((Boolean) -> Unit)?,
        adminEntrance: Boolean,
        clickMeetingSeat: MeetingSeat?
    ) {
        dismissMicQueueDialog()
        val newDialog = createDialog(adminEntrance, clickMeetingSeat) ?: return
        newDialog.adminMode = adminEntrance && isAdministrator()
        newDialog.openUserInfoCard = openUserInfoCard
        newDialog.onVisibleChanged = {
            if (dialog === newDialog) {
                dialog = null
            }
            onVisibleChanged?.invoke(it)
        }
        dialog = newDialog
        newDialog.show(fragment.childFragmentManager, TAG)
        onVisibleChanged?.invoke(true)
    }

    override fun dismissMicQueueDialog() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    override fun isShowing(): Boolean = dialog?.isAdded == true

    override fun onCreate() {
    }

    override fun onDestroy() {
        dismissMicQueueDialog()
    }

    override fun register() {
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindMicQueueList(this,
            object : ViewBinder<MicQueueDialogPresenter, ArrayList<ApplyUser>>() {
                override fun bindView(view: MicQueueDialogPresenter, applyUsers: ArrayList<ApplyUser>?): Boolean {
                    // Before its view exists the dialog reads the queue itself in onViewCreated.
                    dialog?.takeIf { it.view != null }?.setApplyUsers(applyUsers ?: arrayListOf(), isAdministrator())
                    return false
                }
            })
    }

    override fun unregister() {
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindMicQueueList(this)
    }
}
