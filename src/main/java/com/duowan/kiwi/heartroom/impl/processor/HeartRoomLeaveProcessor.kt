/*
 * Turns leave events of a heart-room connection into dialogs, report events and a final teardown.
 * updateLeaveStatusChanged either posts the status to leaveStatus for an observer to pass back
 * into onLeaveStatusChanged, when HeartRoomActivity is in the activity stack, or tears down at
 * once. onLeaveStatusChanged maps each status to a dialog or toast, often after a dissolve report,
 * and most branches end in disconnect. disconnect opens the IM message list for the peer uid,
 * resets leaveStatus to UNKNOW and sets the connection status to INIT. Every dialog shares
 * DIALOG_TAG, so each show first dismisses the previous one.
 */
package com.duowan.kiwi.heartroom.impl.processor

import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.heartroom.api.status.EHeartRoomConnectionStatus
import com.duowan.kiwi.heartroom.api.status.EHeartRoomLeaveStatus
import com.duowan.kiwi.heartroom.impl.HeartRoomActivity
import com.duowan.kiwi.heartroom.impl.R
import com.duowan.kiwi.heartroom.impl.server.HeartRoomConnectServer
import com.dallevex.kiwiui.dialog.KiwiDialog
import app.core.ServiceCenter2

/**
 * A singleton, so leaveStatus and the dialog tag are shared by every caller in the process.
 */
object HeartRoomLeaveProcessor {
    const val TAG = "HeartRoomLeaveProcessor"

    /**
     * Each dialog here is shown under this tag, which lets dismissPreDialog find and close the one
     * on screen, so at most one stays visible.
     */
    const val DIALOG_TAG = "HeartRoomDialog"

    /**
     * Written only with postValue, so observers get the new value later on the main thread, not
     * during the call.
     */
    private val _leaveStatus = MutableLiveData<EHeartRoomLeaveStatus>()
    val leaveStatus: LiveData<EHeartRoomLeaveStatus> = _leaveStatus

    /**
     * Used for CUSTOMER_DISCONNECT; the callback runs only when the positive button is pressed,
     * not when the dialog is shown.
     */
    private fun customDisconnect(
        context: Context,
        callback: () -> Unit
    ) {
        dismissPreDialog(context)
        KiwiDialog()
            .withTitle(context.resources.getString(R.string.heart_room_master_connection_end))
            .withContent(context.resources.getString(R.string.heart_room_master_connection_end_desc))
            .withPositive(context.resources.getString(R.string.heart_room_i_know), emptyArray()) {
                callback()
                true
            }
            .show(context, DIALOG_TAG)
    }

    /**
     * With a null context, null statusData or a null uid, the IM list is skipped, but the reset
     * and the switch to INIT still run.
     */
    private fun disconnect(context: Context?, statusData: EHeartRoomLeaveStatus.StatusData?) {
        statusData?.uid?.toLong()?.let { uid ->
            context?.let { RouterHelper.startIMMessageList(it, uid) }
        }

        //退出成功或者断开链接后恢复状态为Unknow
        resetLeaveStatus()
        //切换链接状态
        HeartRoomConnectionProcessor.switchConnectionStatus(context, EHeartRoomConnectionStatus.INIT)
    }

    /**
     * Acts only when context is a FragmentActivity; for any other context the earlier dialog is
     * left as it is. dismissAllowingStateLoss lets the close go ahead even after the activity has
     * saved its state.
     */
    private fun dismissPreDialog(context: Context) {
        //先销毁前面一次弹窗
        if (context is FragmentActivity) {
            val preDialog: Fragment? = context.supportFragmentManager.findFragmentByTag(DIALOG_TAG)
            if (preDialog is DialogFragment) {
                preDialog.dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Used for MASTER_DISCONNECT; it shows a title only, with no content text.
     */
    private fun masterDisconnect(context: Context, callback: () -> Unit) {
        dismissPreDialog(context)

        KiwiDialog()
            .withTitle(context.resources.getString(R.string.heart_room_customer_connection_end))
            .withPositive(context.resources.getString(R.string.heart_room_i_know), emptyArray()) {
                callback()
                true
            }
            .show(context, DIALOG_TAG)
    }

    /**
     * Reports the dissolve event with "type" set to disconnectReason, or "-1" when statusData or
     * its reason is null, then runs the callback at once in the same call.
     */
    private fun onDisconnected(statusData: EHeartRoomLeaveStatus.StatusData?, callback: () -> Unit) {
        val item = mutableMapOf<String, String>()
        item["type"] = (statusData?.disconnectReason ?: -1).toString()
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithRef(
                "show/chat_matching_dissolve",
                RefManagerEx.getInstance().getCurrentReportRefInfo(),
                item
            )
        callback()
    }

    /**
     * Uses the same title string as masterDisconnect; only the status that leads here differs.
     */
    private fun showTimeoutDialog(context: Context, callback: () -> Unit) {

        dismissPreDialog(context)
        KiwiDialog()
            .withTitle(context.resources.getString(R.string.heart_room_customer_connection_end))
            .withPositive(context.resources.getString(R.string.heart_room_i_know), emptyArray()) {
                callback()
                true
            }
            .show(context, DIALOG_TAG)
    }

    /**
     * Shown for SWITCH_DISCONNECT; teardown waits until the user confirms.
     */
    private fun switchConfirm(context: Context, callback: () -> Unit) {
        dismissPreDialog(context)

        KiwiDialog()
            .withTitle(context.resources.getString(R.string.heart_room_match_switch))
            .withContent(context.resources.getString(R.string.heart_room_match_switch_desc))
            .withPositive(context.resources.getString(R.string.heart_room_i_know), emptyArray()) {
                callback()
                true
            }
            .show(context, DIALOG_TAG)
    }

    /**
     * Shown for ILLEGAL; like the others, disconnect runs only from the positive button.
     */
    private fun showIllegalDialog(context: Context, callback: () -> Unit) {
        dismissPreDialog(context)

        KiwiDialog()
            .withTitle(context.resources.getString(R.string.heart_room_illegal))
            .withPositive(context.resources.getString(R.string.heart_room_i_know), emptyArray()) {
                callback()
                true
            }
            .show(context, DIALOG_TAG)
    }

    //监听status变化
    fun onLeaveStatusChanged(context: Context?, status: EHeartRoomLeaveStatus) {
        // With a null context nothing but the log runs. DISCONNECT asks for confirmation and then
        // calls the server's disconnect. DISCONNECTED tears down with no report. ERROR shows a
        // role-specific toast and tears down at once, with no dialog. Other values, such as
        // UNKNOW, are ignored.
        KLog.info(TAG, "onLeaveStatusChanged activity=$context, status=$status")
        val statusData = status.data
        context?.let {
            when (status) {
                EHeartRoomLeaveStatus.DISCONNECT ->
                    showDisconnectDialog(it) { HeartRoomConnectServer.disconnect() }
                EHeartRoomLeaveStatus.DISCONNECTED -> disconnect(context, statusData)
                EHeartRoomLeaveStatus.CUSTOMER_DISCONNECT ->
                    onDisconnected(statusData) {
                        customDisconnect(it) { disconnect(it, statusData) }
                    }
                EHeartRoomLeaveStatus.MASTER_DISCONNECT ->
                    onDisconnected(statusData) {
                        masterDisconnect(it) { disconnect(it, statusData) }
                    }
                EHeartRoomLeaveStatus.TIMEOUT ->
                    onDisconnected(statusData) {
                        showTimeoutDialog(it) { disconnect(it, statusData) }
                    }
                EHeartRoomLeaveStatus.ILLEGAL ->
                    onDisconnected(statusData) {
                        showIllegalDialog(it) { disconnect(it, statusData) }
                    }
                EHeartRoomLeaveStatus.ERROR -> onDisconnected(statusData) {
                    ToastUtil.showToastResId(
                        if (statusData?.isMaster == true) {
                            R.string.hr_input_cant_checked_for_master
                        } else {
                            R.string.hr_input_cant_checked_for_customer
                        }
                    )
                    disconnect(it, statusData)
                }
                EHeartRoomLeaveStatus.SWITCH_DISCONNECT ->
                    onDisconnected(statusData) {
                        switchConfirm(it) { disconnect(it, statusData) }
                    }
                else -> {
                }
            }
        }
    }

    /**
     * Called from disconnect after each teardown, so the next leave event starts from UNKNOW. It
     * is posted, so observers see it later.
     */
    fun resetLeaveStatus() {
        _leaveStatus.postValue(EHeartRoomLeaveStatus.UNKNOW)
    }

    /**
     * The stack check matches on the activity's simple class name. When no such activity exists,
     * no dialog or report is made; disconnect runs with the current activity, which may be null,
     * and then the IM list is not opened.
     */
    fun updateLeaveStatusChanged(status: EHeartRoomLeaveStatus) {
        val activity =
            BaseApp.gStack.hasActivityMatching(HeartRoomActivity::class.java.simpleName)
        KLog.info(
            TAG,
            "updateLeaveStatusChanged hasHeartRoomActivity=$activity, status=$status"
        )
        if (activity) {
            //页面存在时交由页面处理
            _leaveStatus.postValue(status)
        } else {
            disconnect(
                BaseApp.gStack.currentActivity,
                status.data
            )
        }
    }

    /**
     * Reports role "1" for master and "2" otherwise. uid comes from the customer profile and
     * anchor_uid from the reception-list profile, each "0" without connect info. The same map is
     * reused by both buttons, which only set button_type.
     */
    private fun showDisconnectDialog(context: Context, callback: () -> Unit) {
        dismissPreDialog(context)
        val master = HeartRoomConnectServer.isMaster()
        val report = mutableMapOf<String, String>()
        report["role"] = if (master) {
            "1"
        } else {
            "2"
        }

        report["uid"] = (HeartRoomConnectServer.getConnectInfo()
            ?.tCustomerProfile?.lUid ?: 0L).toString()
        report["anchor_uid"] = (HeartRoomConnectServer.getConnectInfo()
            ?.tReceptionListProfile?.lUid ?: 0L).toString()
        val dialog = KiwiDialog()
        if (master) {
            dialog.withTitle(context.resources.getString(R.string.heart_room_master_disconnect_title))
                .withContent(context.resources.getString(R.string.heart_room_master_disconnect_desc))
        } else {
            dialog.withTitle(context.resources.getString(R.string.heart_room_customer_disconnect_title))
                .withContent(context.resources.getString(R.string.heart_room_customer_disconnect_desc))
        }
        // The callback runs before the click report, so the teardown request goes out first; "0"
        // marks leave.
        dialog.withPositive(context.resources.getString(R.string.heart_room_leave), emptyArray()) {
            callback()
            report["button_type"] = "0"
            reportDisconnect("click/chat_matching_quit_confirm", report)
            true
        }

        // Keep only reports, with "1", and leaves the connection alone.
        dialog.withNegative(context.resources.getString(R.string.heart_room_keep), emptyArray()) {
            report["button_type"] = "1"
            reportDisconnect("click/chat_matching_quit_confirm", report)
            true
        }
        dialog.show(context, DIALOG_TAG)
        reportDisconnect("show/chat_matching_quit_confirm", report)
    }

    /**
     * Looks up the ref info under a fixed view label and passes it to the report even when it is
     * null.
     */
    private fun reportDisconnect(eventId: String, map: Map<String, String>) {
        val refInfo: RefInfo? =
            RefManager.getInstance().getUnBindViewRef("退出确认弹窗")
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithRef(eventId, refInfo, map)
    }


}
