/*
 * Wires the FM room bottom bar for a regular room. prepare sets the input hint, restyles the
 * comment menu view and installs one listener that forwards bar events to the callbacks passed in
 * or to base-class actions. register subscribes this presenter to link-mic status updates from the
 * meeting module and pushes each value into the bar, and unregister drops that subscription.
 * register and unregister must be called as a pair, because the binding is keyed on this presenter
 * instance.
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
import com.duowan.kiwi.meeting.api.IMeetingComponent

import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder

open class RegularBottomBarPresenter(fragment: Fragment, room: FMSubTemplateRoom) : AbsBarPresenter(fragment, room) {

    /**
     * The callbacks are captured by the listener object built below, so calling prepare again
     * replaces the whole listener and only the latest set of callbacks is used.
     */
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

        // If the bar has no menu comment view, ?.let skips all of the styling. Otherwise the view
        // gets a start-side arrow icon, uniform padding and a wrap-content width, so it sizes to
        // its text plus icon.
        ui.getMenuCommentView()?.let {
            it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_navigation_bar_arrow_down, 0, 0, 0)
            it.compoundDrawablePadding = 8.dp2px
            it.setPadding(12.dp2px, 12.dp2px, 12.dp2px, 12.dp2px)
            // The modified params are assigned back through the layoutParams setter rather than
            // only changed in place, so the view requests a new layout with the wrap-content
            // width.
            it.layoutParams = (it.layoutParams as ViewGroup.LayoutParams).apply {
                width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        ui.listener = object : FMRoomBottomBarView.BottomBarViewListener {
            override fun leaveMic() {
                // showLeaveMicDialog runs only when loginAlert returns true. On false this handler
                // does nothing more.
                if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(fragment.activity, R.string.apply_login)) {
                    showLeaveMicDialog()
                }
            }

            override fun onOpenMicQueueView() {
                // A null seat is passed, so the queue dialog opens without a preselected seat.
                openMicQueueDialog(null)
            }

            override fun onClickLoveLetterBtn() {
                showMessagePanel()
            }

            override fun applyMic() {
                // This variant passes 3 to applySeat. The social variants pass other values for
                // the same button.
                room.micSeat.applySeat(3)
            }

            override fun applyTestMic() {

            }

            override fun applyHoldMic() {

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
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindLinkMicStatus(this, object : ViewBinder<RegularBottomBarPresenter, Int>() {
            override fun bindView(view: RegularBottomBarPresenter, linkMicStatus: Int): Boolean {
                // The status is handed to the bar first. For values below 3, setText then runs
                // last, so the leave-mic label overrides whatever text bindLinkMicStatus put on
                // the apply view.
                ui.bindLinkMicStatus(linkMicStatus)
                if (linkMicStatus < 3) {
                    ui.getApplyMicView()?.setText(R.string.meeting_status_leave_mic)
                }
                return false
            }
        })
    }

    override fun unregister() {
        super.unregister()
        // This unbinds with the same key (this) used in register, so later status changes no
        // longer reach a detached bar.
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindLinkMicStatus(this)
    }
}
