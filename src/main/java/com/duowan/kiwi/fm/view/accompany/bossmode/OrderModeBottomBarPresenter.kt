/*
 * Drives the room bottom bar in order mode. prepare sets the input hint from dynamic config, turns
 * on the order-gift button, restyles the comment button and routes the bar's listener to the
 * callbacks it receives. register subscribes to dispatch-order privilege, link-mic status and
 * master-seat state, each keyed by this presenter so that unregister can drop them. Link-mic
 * status and the master-seat flag are kept in fields, and a change to either reruns both refresh
 * methods, so the apply-mic and test-mic buttons follow the latest pair.
 */
package com.duowan.kiwi.fm.view.accompany.bossmode

import android.content.res.Resources
import androidx.fragment.app.Fragment

import com.duowan.HUYA.FastPropsItem
import com.duowan.HUYA.MeetingSeat
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.accompany.api.IAccompanyComponent
import com.duowan.kiwi.base.barrage.report.UserLiveRole
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.fm.presenter.AbsBarPresenter
import com.duowan.kiwi.fm.subtemplate.FMSubTemplateRoom
import com.duowan.kiwi.fm.view.FMRoomBottomBarView
import com.duowan.kiwi.meeting.api.IMeetingComponent
import app.core.ServiceCenter2

class OrderModeBottomBarPresenter(fragment: Fragment, room: FMSubTemplateRoom) :
    AbsBarPresenter(fragment, room) {
    //--------------------		 麦位相关		-----------------------------

    /**
     * 联麦状态
     */
    private var mLinkMicStatus = 1

    /**
     * 刷新申请按钮
     */
    private fun applyMicRefresh() {
        // Statuses below 2, including the initial 1, show the apply label with an icon, padding
        // and wrap-content width. Statuses of 2 and above clear the icon and padding and use the
        // fixed apply_mic_width. The second branch leaves the text as it is, and both branches
        // return early when the view is null.
        if (mLinkMicStatus < 2) {
            val view = ui.getApplyMicView() ?: return
            view.setText(R.string.apply_mic)
            view.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_cp_color_micapply,
                0,
                0,
                0
            )
            val metrics = Resources.getSystem().displayMetrics
            // Sizes are dp values converted with the system display density; at density 3 this
            // gives 33 px padding and 12 px drawable padding.
            val margin = (11 * metrics.density).toInt()
            view.setPadding(margin, margin, margin, margin)
            val metrics1 = Resources.getSystem().displayMetrics
            view.setCompoundDrawablePadding((4 * metrics1.density).toInt())
            // Throws if the view has no layout params yet, for example before it is attached to a
            // parent that assigned them.
            val layoutParams = view.getLayoutParams() ?: throw
            NullPointerException(
                "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
            )
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
            layoutParams.width = -2
            view.setLayoutParams(layoutParams)
        } else {
            val view = ui.getApplyMicView() ?: return
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            view.setPadding(0, 0, 0, 0)
            val layoutParams = view.getLayoutParams()
            layoutParams.width =
                view.getContext().getResources().getDimensionPixelOffset(R.dimen.apply_mic_width)
            view.setLayoutParams(layoutParams)
        }
    }

    /**
     * Written only by the master-seat binder; it stays false until that binder first reports.
     */
    private var hasMasterSeat: Boolean = false

    /**
     * 刷新试麦按钮
     */
    private fun testMicRefresh() {
        // The test-mic button shows only when the status is below 2 and the master seat is held.
        // Status 1 with hasMasterSeat true shows it, while status 2 hides it either way.
        if (mLinkMicStatus < 2) {
            ui.showTestMicButton(hasMasterSeat)
        } else {
            ui.showTestMicButton(false)
        }
    }

    /**
     * Role updates are ignored in this mode.
     */
    override val bindRole: (UserLiveRole) -> Unit = { }

    override fun prepare(
        openAdminView: () -> Unit,
        showGiftPanel: () -> Unit,
        showMessagePanel: () -> Unit,
        openMicQueueDialog: (MeetingSeat?) -> Unit,
        startPubText: () -> Unit,
        needShowPopupWindow: () -> Boolean,
        showMiniAppComponentPager: () -> Unit,
        showSendGiftGuideMask: (Boolean, FastPropsItem) -> Unit
    ) {
        val service = ServiceCenter2.getService(IDynamicConfigModule::class.java)
        // The value under this config key becomes the hint, with the local please-enter-message
        // string passed along as the default.
        val text = service.getString(
            "PitayaAccompanyRoomInputBarPlaceHolder", fragment.resources
                .getString(R.string.please_enter_message)
        )
        ui.setHint(text)
        ui.showOrderGiftButton(true)
        val view = ui.getMenuCommentView()
        // Styling is skipped when the bar has no comment view. At density 2 the view gets 16 px
        // drawable padding and 24 px padding on each side.
        if (view != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_cp_color_interact,
                0,
                0,
                0
            )
            val metrics = Resources.getSystem().displayMetrics
            view.setCompoundDrawablePadding((8 * metrics.density).toInt())
            val metrics1 = Resources.getSystem().displayMetrics
            val margin = (12 * metrics1.density).toInt()
            view.setPadding(margin, margin, margin, margin)
            val layoutParams = view.getLayoutParams() ?: throw
            NullPointerException(
                "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
            )
            layoutParams.width = -2
            view.setLayoutParams(layoutParams)
        }

        // Starts as non-admin; the privilege binder in register then pushes the real value.
        ui.bindIsAdministrator(false)
        ui.listener = object : FMRoomBottomBarView.BottomBarViewListener {
            override fun applyMic() {
                // The apply path passes 15 and the test-mic path passes 3, straight to applySeat.
                room.micSeat.applySeat(15)
            }

            override fun onOpenMicQueueView() {
                // Passes no seat to the queue dialog.
                openMicQueueDialog(null)
            }

            override fun applyTestMic() {
                room.micSeat.applySeat(3)
            }

            override fun applyHoldMic() {
                // no-op
            }

            override fun leaveMic() {
                // The leave-mic dialog opens only when loginAlert returns true for the fragment's
                // activity.
                if (ServiceCenter2.getService(ILoginUI::class.java)
                        .loginAlert(fragment.getActivity(), R.string.login_message_to_test_submic)
                ) {
                    showLeaveMicDialog()
                }
            }

            override fun onClickLoveLetterBtn() {
                showMessagePanel()
            }

            override fun onClickAdminButton() {
                openAdminView()
            }

            override fun onClickGift() {
                showGiftPanel()
            }

            override fun onLongClickGift() {
                // no-op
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

            override fun toggleMicVolume() {
                toggleMic()
            }

            override fun onShowSendGiftGuideMask(item: FastPropsItem) {
                // no-op
            }
        }
    }

    override fun register() {
        super.register()
        ServiceCenter2.getService(IAccompanyComponent::class.java).getDispatchModule()
            .bindHasDispatchOrderPrivilege(
                this,
                object :
                    ViewBinder<OrderModeBottomBarPresenter, Boolean>() {
                    override fun bindView(
                        view: OrderModeBottomBarPresenter?,
                        value: Boolean
                    ): Boolean {
                        // Pushes the privilege value straight to the bar, replacing the false set
                        // in prepare.
                        ui.bindIsAdministrator(value)
                        return false
                    }
                }
            )
        ServiceCenter2.getService(IMeetingComponent::class.java).getMeetingModule()
            .bindLinkMicStatus(this, object : ViewBinder<OrderModeBottomBarPresenter, Int>() {
                override fun bindView(
                    v: OrderModeBottomBarPresenter?,
                    newValue: Int
                ): Boolean {
                    // The field is written before the refresh calls because both of them read
                    // mLinkMicStatus; the raw status also goes to the bar.
                    mLinkMicStatus = newValue
                    ui.bindLinkMicStatus(newValue)
                    applyMicRefresh()
                    testMicRefresh()
                    return false
                }
            })
        ServiceCenter2.getService(IMeetingComponent::class.java).getMeetingModule()
            .bindHasMasterSeat(this, object : ViewBinder<OrderModeBottomBarPresenter, Boolean>() {
                override fun bindView(
                    view: OrderModeBottomBarPresenter?,
                    value: Boolean
                ): Boolean {
                    // Same order as the status binder: store the value first, then refresh both
                    // buttons from the stored pair.
                    hasMasterSeat = value
                    applyMicRefresh()
                    testMicRefresh()
                    return false
                }
            })
    }

    /**
     * Super runs first, then the three bindings made in register are removed.
     */
    override fun unregister() {
        super.unregister()
        ServiceCenter2.getService(IMeetingComponent::class.java).getMeetingModule()
            .unBindLinkMicStatus(this)
        ServiceCenter2.getService(IMeetingComponent::class.java).getMeetingModule()
            .unBindHasMasterSeat(this)
        ServiceCenter2.getService(IAccompanyComponent::class.java).getDispatchModule()
            .unbindHasDispatchOrderPrivilege(this)
    }
}
