/*
 * Wires the FM room bottom bar for a social sing room, sharing the hint, menu styling and listener
 * forwarding of the other presenters, and driving a host-mic button. Link-mic status and privilege
 * arrive through two separate bindings registered in register. Each callback updates its own field
 * and then recomputes the button through holdMicRefresh, so the result never depends on arrival
 * order. Both bindings are keyed on this instance and removed together in unregister.
 */
package com.duowan.kiwi.fm.presenter

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.duowan.HUYA.FastPropsItem
import com.duowan.HUYA.MeetingSeat
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.fm.view.FMRoomBottomBarView
import com.duowan.kiwi.meeting.api.IFMRoomModule
import com.duowan.kiwi.meeting.api.IMeetingComponent

import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder

class SocialSingBottomBarPresenter(fragment: Fragment, room: FMSubTemplateRoom) : AbsBarPresenter(fragment, room) {
    /**
     * The default of 1 passes the below-2 check. Before any status update, the host-mic button is
     * shown exactly when hasPrivilege is true.
     */
    private var mLinkMicStatus = 1
    /**
     * This starts false and is overwritten on each privilege callback, true for any value other
     * than NONE.
     */
    private var hasPrivilege: Boolean = false

    override fun prepare(openAdminView: () -> Unit,
                         showGiftPanel: () -> Unit,
                         showMessagePanel: () -> Unit,
                         openMicQueueDialog: (MeetingSeat?) -> Unit,
                         startPubText: () -> Unit,
                         needShowPopupWindow: () -> Boolean,
                         showMiniAppComponentPager: () -> Unit,
                         showSendGiftGuideMask: (Boolean, FastPropsItem) -> Unit) {
        //输入框hint
        ui.setHint(ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("PitayaAccompanyRoomInputBarPlaceHolder", fragment.resources.getString(R.string.fm_chat_room_bottom_input_hint)))

        ui.getMenuCommentView()?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigation_bar_arrow_down, 0, 0, 0)
            it.compoundDrawablePadding = 8.dp2px
            it.setPadding(12.dp2px, 12.dp2px, 12.dp2px, 12.dp2px)
            it.layoutParams = (it.layoutParams as ViewGroup.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        ui.listener = object : FMRoomBottomBarView.BottomBarViewListener {
            override fun leaveMic() {
                // leaveMic continues to the dialog only when loginAlert reports true. A false
                // result ends the handler.
                if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(fragment.activity, R.string.apply_login)) {
                    showLeaveMicDialog()
                }
            }

            override fun onOpenMicQueueView() {
                // Passing null opens the queue dialog without targeting a particular seat.
                openMicQueueDialog(null)
            }

            override fun onClickLoveLetterBtn() {
                showMessagePanel()
            }

            override fun applyMic() {
                // This sing variant passes 15 for the plain apply button. The radio variant passes
                // 16 and the regular variant passes 3.
                room.micSeat.applySeat(15)
            }

            override fun applyTestMic() {

            }

            override fun applyHoldMic() {
                // The hold-mic button passes 3, matching the value the radio variant uses for the
                // same button.
                room.micSeat.applySeat(3)
            }

            override fun toggleMicVolume() {
                toggleMic()
            }

            override fun onClickAdminButton() {
                openAdminView()
            }

            override fun onLongClickGift() {

            }

            override fun onClickGift() {
                showGiftPanel()
            }

            override fun onClickPubText() {
                startPubText()
            }

            override fun needShowPopup(): Boolean {
                return needShowPopupWindow()
            }

            override fun onShowMiniAppComponentPager() {
                showMiniAppComponentPager()
            }

            override fun onShowSendGiftGuideMask(item: FastPropsItem) {
                showSendGiftGuideMask(true, item)
            }
        }
    }

    override fun register() {
        super.register()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindLinkMicStatus(this, object : ViewBinder<SocialSingBottomBarPresenter, Int>() {
            override fun bindView(view: SocialSingBottomBarPresenter, linkMicStatus: Int): Boolean {
                // The field is written first so that holdMicRefresh, called at the end of this
                // callback, uses the new status.
                mLinkMicStatus = linkMicStatus
                // Statuses below 3 get the leave-mic label before bindLinkMicStatus runs, so
                // anything that call writes to the apply view takes effect after it.
                if (linkMicStatus < 3) {
                    ui.getApplyMicView()?.setText(R.string.meeting_status_leave_mic)
                }
                ui.bindLinkMicStatus(linkMicStatus)
                holdMicRefresh()
                return false
            }
        })
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindHasPrivilege(this, object : ViewBinder<SocialSingBottomBarPresenter, IFMRoomModule.Privilege>() {
            override fun bindView(view: SocialSingBottomBarPresenter, privilege: IFMRoomModule.Privilege): Boolean {
                // Privilege values are collapsed to a boolean, where NONE means false and every
                // other value means true.
                hasPrivilege = privilege != IFMRoomModule.Privilege.NONE
                holdMicRefresh()
                return false
            }
        })
    }

    override fun unregister() {
        super.unregister()
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindLinkMicStatus(this)
        // Unbinding privilege as well as status stops both callbacks from touching the bar after
        // unregister.
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindHasPrivilege(this)
    }

    /**
     * For example, status 0 or 1 plus privilege shows the button, the same statuses without
     * privilege hide it, and any status of 2 or more hides it.
     */
    private fun holdMicRefresh() {
        if (mLinkMicStatus < 2) {
            ui.showHostMicButton(hasPrivilege)
        } else {
            ui.showHostMicButton(false)
        }
    }
}
