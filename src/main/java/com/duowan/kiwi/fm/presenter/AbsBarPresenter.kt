/*
 * Base presenter for an FM room's bottom bar. It keeps the bar's administrator flag and mic-queue
 * position in step with role, permission and mic-queue data from shared services, and it handles
 * mic toggling. Construction attaches an FMRoomPresenterRegister to the room lifecycle, so
 * register runs on start and unregister on stop. Register subscribes three binders keyed by this
 * presenter, and unregister drops them. The administrator flag is set from both the user role and
 * the permission response. Subclasses supply prepare and may override bindRole, bindMicQueue and
 * showLeaveMicDialog.
 */
package com.duowan.kiwi.fm.presenter

import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import com.duowan.HUYA.ApplyUser
import com.duowan.HUYA.PitayaListPermissionRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.barrage.IPubReportModule
import com.duowan.kiwi.base.barrage.report.UserLiveRole
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.fm.view.IFMRoomBottomBarView
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.presenterinfo.api.IPresenterInfoModule
import com.duowan.kiwi.ui.widget.KiwiAlert
import app.core.ServiceCenter2

abstract class AbsBarPresenter(val fragment: Fragment, val room: FMSubTemplateRoom) : IFMRoomBottomBarPresenter {

    /**
     * Resolved on first use from the fragment's view with !!, so it must not be read before that
     * view exists.
     */
    val ui by lazy(LazyThreadSafetyMode.NONE) { fragment.view!!.findViewById<View>(R.id.bottom_bar_view) as IFMRoomBottomBarView }

    /**
     * Open lambda that the role binder in register calls; the default only maps manager status
     * onto the administrator flag.
     */
    open val bindRole: (UserLiveRole) -> Unit = { role ->
        ui.bindIsAdministrator(role.isManager())
    }

    override fun onCreate() {}

    override fun onDestroy() {}

    init {
        // Runs once per presenter; the observer holds this presenter and calls its hooks on each
        // matching room lifecycle event.
        room.lifecycle.addObserver(FMRoomPresenterRegister(this))
    }

    override fun register() {
        ServiceCenter2.getService(IPubReportModule::class.java).bindUserRole(this, object : ViewBinder<AbsBarPresenter, UserLiveRole>() {
            override fun bindView(view: AbsBarPresenter?, role: UserLiveRole): Boolean {
                bindRole(role)
                return false
            }
        })
        ServiceCenter2.getService(IPresenterInfoModule::class.java).bindPermission(
            this,
            object :
                ViewBinder<AbsBarPresenter, PitayaListPermissionRsp>() {
                override fun bindView(
                    view: AbsBarPresenter?,
                    permission: PitayaListPermissionRsp?
                ): Boolean {
                    val process = permission?.iReturnCode
                    // A missing response or a return code other than 1 clears the flag only for
                    // non-managers, so a manager flag set through bindRole is kept.
                    if (null == process || process != 1) {
                        if (!ServiceCenter2.getService(IPubReportModule::class.java).isRoomManager) {
                            ui.bindIsAdministrator(false)
                        }
                    } else {
                        ui.bindIsAdministrator(true)
                    }
                    return false
                }
            })
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindMicQueueList(this, object :
            ViewBinder<AbsBarPresenter, ArrayList<ApplyUser>?>() {
            override fun bindView(view: AbsBarPresenter?, applyUsers: ArrayList<ApplyUser>?): Boolean {
                bindMicQueue(applyUsers)
                return false
            }
        })
        // Both mic buttons are hidden each time binding starts.
        ui.showTestMicButton(false)
        ui.showHostMicButton(false)
    }

    // Shows the current user's position within the first seat-type queue that contains them
    open fun bindMicQueue(v: ArrayList<ApplyUser>?) {
        // Stays -1 when the list is null or empty, so the UI then gets size 0.
        var position = -1
        if (null != v) {
            val seatTypeList = LinkedHashMap<Int, ArrayList<ApplyUser>>()
            v.forEach {
                seatTypeList.getOrPut(it.iSeatType) { ArrayList() }.add(it)
            }
            for (userList in seatTypeList.values) {
                // The index counts within the seat-type group. For [A type 1, B type 2, C type 1,
                // me type 2] the groups are [A, C] and [B, me]; the current user sits at index 1,
                // so the UI gets 2.
                position = userList.indexOfFirst {
                    it.lUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
                }
                if (position != -1) {
                    break
                }
            }
        }
        ui.bindMicQueueSize(position + 1)
    }

    open fun showLeaveMicDialog() {
        val builder = KiwiAlert.Builder(fragment.activity).apply {
            setTitle(BaseApp.gContext.resources.getString(R.string.meeting_leave_mic_title))
            setPositiveButton(BaseApp.gContext.resources.getString(R.string.confirm))
            setNegativeButton(BaseApp.gContext.resources.getString(R.string.cancel))
            // Only the positive button acts, sending a user action with code 9 for the current
            // uid; cancel or dismissal does nothing.
            setOnClickListener { _, button ->
                if (DialogInterface.BUTTON_POSITIVE == button) {
                    KLog.info("FMRoomFragment", "showLeaveMicDialog confirm")
                    val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
                    ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.meetingUserAction(uid, 9)
                }
            }
        }
        builder.show()
    }

    override fun toggleMic() {
        // Room managers may always toggle; other users get a toast instead only while
        // linkMicStatus is 6.
        if (ServiceCenter2.getService(IPubReportModule::class.java).isRoomManager
            || ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.linkMicStatus != 6) {
            ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.toggleMic()
        } else {
            ToastUtil.showToastResId(R.string.fm_linkmic_not_start)
        }
    }

    /**
     * Mirrors register by releasing each binding keyed by this presenter; the button visibility
     * set there is left as it is.
     */
    override fun unregister() {
        ServiceCenter2.getService(IPresenterInfoModule::class.java).unBindPermission(this)
        ServiceCenter2.getService(IPubReportModule::class.java).unbindUserRole(this)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindMicQueueList(this)
    }
}
