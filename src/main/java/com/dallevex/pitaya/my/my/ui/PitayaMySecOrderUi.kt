/*
 * Drives the flash-pick entry and its switch on the my page for master accounts. It shows or hides
 * the entry, loads the current sec-order state into the switch, and sends each user toggle to the
 * presenter from the accompany service. Replies to a toggle are routed by result code: result 4
 * while enabling forces the switch off and offers notice settings, result 6 while disabling asks
 * for confirmation, any other reply shows its text, and errors revert the switch. The listener is
 * kept in a field so it can be detached and reattached around programmatic switch changes. Every
 * subscription ends at the fragment's DESTROY_VIEW event.
 */
package com.dallevex.pitaya.my.my.ui

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.ui.widget.switchs.PitayaSwitch
import com.dallevex.pitaya.accompany.api.IPitayaAccompany
import com.dallevex.pitaya.accompany.api.secorder.PunishException
import com.dallevex.pitaya.my.my.MyPageStatistic
import com.dallevex.pitaya.my.my.model.MyMainInfo
import com.tencent.mars.comm.PlatformComm
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * lifecycle is used only to bind each request subscription to the fragment's view lifetime.
 */
class PitayaMySecOrderUi(val lifecycle: LifecycleProvider<FragmentEvent>) {

    /**
     * Created once per instance, so the initial load, toggle requests and follow-up calls all go
     * to the same presenter.
     */
    private val secOrderPresenter = ServiceCenter2.getService(IPitayaAccompany::class.java).createSecOrderPresenter()
    /**
     * Built only in the master branch and reused by the reset paths, which detach it, change
     * isChecked, then attach it again so the change does not send another request.
     */
    private var listener: CompoundButton.OnCheckedChangeListener? = null

    @SuppressLint("CheckResult")
    fun updateMainInfo(root: View, info: MyMainInfo?) {
        // A null info counts as not master, which hides the entry and skips all request wiring.
        val isMaster = info?.isMaster ?: false

        root.findViewById<ConstraintLayout>(R.id.my_function_flash_pick).let { view ->
            isMaster.so {
                view.visibility = View.VISIBLE
                view
            } ?: let {
                view.visibility = View.GONE
            }
        }
        if (isMaster) {
            root.findViewById<ConstraintLayout>(R.id.my_function_flash_pick).onSingleClick {
                RouterHelper.accompanyOrderMsgSetting(it.context)
                // The switch is read at click time, so the statistic records the state currently
                // displayed.
                MyPageStatistic.clickSecOrder(root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch).isChecked)

            }

            // Initial load: only a non-null reply with iResult 0 updates the switch, through
            // checkSilently rather than isChecked; any other reply or an error leaves the switch
            // as it was.
            secOrderPresenter
                .getSecOrder()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe { rsp, _ ->
                    if (null != rsp && rsp.iResult == 0) {
                        root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch)
                            .checkSilently(rsp.tInfo?.iEnable == 1)
                    }
                }

            // Each toggle sends the new state. The handler checks its cases in order: result 4
            // while enabling, result 6 while disabling, then any other non-null reply, then the
            // error.
            listener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
                secOrderPresenter
                    .setSecOrder(isChecked)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe { rsp, e ->
                        if (isChecked && rsp != null && rsp.iResult == 4) {
                            // Turn the switch back off without notifying the listener
                            root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch)
                                .setOnCheckedChangeListener(null)
                            root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch)
                                .isChecked = false
                            root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch)
                                .setOnCheckedChangeListener(listener)

                            // Here isChecked is true, so this sends false to match the switch that
                            // was just forced off; its outcome is only logged.
                            secOrderPresenter.setSecOrder(!isChecked)
                                .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                .ignoreElement()
                                .subscribe(
                                    { KLog.info(TAG, "setSecOrder success") },
                                    { KLog.error(TAG, "setSecOrder:%s", it.message) })
                            // The dialog text is the server's sResult. The positive button opens
                            // notice settings through the router, started with the platform
                            // context rather than the view's.
                            KiwiAlert.Builder(root.context).apply {
                                setMessage(rsp.sResult)
                                setPositiveButton("去打开")
                                setOnClickListener { _, which ->
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        KRouterCore.builderFromString("mySetting/notice_setting")
                                            .start(PlatformComm.context)
                                    }
                                }
                            }.create().show()
                        }

                        // Disabling with result 6 leaves the switch off for now; the user decides
                        // in a dialog that cannot be dismissed without choosing.
                        if (!isChecked && rsp != null && rsp.iResult == 6) {
                            var ans = true
                            MyPageStatistic.closeSecWindow()
                            KiwiAlert.Builder(root.context).apply {
                                setMessage(rsp.sResult)
                                setCancelable(false)
                                setDefaultFlag(false)
                                setPositiveButton("确定")
                                setNegativeButton("取消")
                                setOnClickListener { _, which ->
                                    when (which) {
                                        DialogInterface.BUTTON_POSITIVE -> {
                                            ans = true
                                            MyPageStatistic.closeSecButtonName(true)
                                            // Confirming resends the disable request with the
                                            // extra argument 1; the switch already shows off, so
                                            // nothing else changes.
                                            secOrderPresenter.setSecOrder(isChecked, 1)
                                                .compose(lifecycle.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                                                .ignoreElement()
                                                .subscribe(
                                                    { KLog.info(TAG, "setSecOrder success") },
                                                    { KLog.error(TAG, "setSecOrder:%s", it.message) })
                                        }
                                        DialogInterface.BUTTON_NEGATIVE -> {
                                            ans = false
                                            MyPageStatistic.closeSecButtonName(false)
                                            // Cancelling puts the switch back on with the listener
                                            // detached, so no new request is sent.
                                            root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch)
                                                .setOnCheckedChangeListener(null)
                                            root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch)
                                                .isChecked = true
                                            root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch)
                                                .setOnCheckedChangeListener(listener)
                                        }
                                    }
                                }
                            }.create().show()
                        }

                        // Any non-null reply other than 4 or 6 ends here. For example, result 0 on
                        // a normal toggle shows sResult when it is non-empty, records the toggle
                        // and returns before the error branch.
                        if (null != rsp && (rsp.iResult == 6 || rsp.iResult == 4).not()) {
                            if (rsp.sResult!!.isNotEmpty()) {
                                ToastUtil.showToast(rsp.sResult)
                            }
                            MyPageStatistic.switchSecOrder(isChecked)
                            return@subscribe
                        }
                        // When the request failed, the switch is put back to the state before the
                        // toggle.
                        e?.let {
                            root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch).checkSilently(!isChecked)
                            // A PunishException gets a dialog whose positive button opens the
                            // violation page; other errors show their message as a toast.
                            if (it is PunishException) {
                                KiwiAlert.Builder(root.context).apply {
                                    setMessage(R.string.pitaya_accompany_secure_dialog_punish_message)
                                    setPositiveButton("查看详情")
                                    setNegativeButton("知道了")
                                    setOnClickListener { _, which ->
                                        if (which == DialogInterface.BUTTON_POSITIVE) {
                                            RouterHelper.accompanyViolation(root.context)
                                        }
                                    }
                                }.create().show()
                            } else {
                                ToastUtil.showToast(it.message)
                            }
                        }
                    }
            }
        }
        // Runs on every call, attaching whatever listener the field holds, which is null if the
        // master branch never ran on this instance.
        root.findViewById<PitayaSwitch>(R.id.pitaya_my_post_order_switch)
            .setOnCheckedChangeListener(listener)
    }

    companion object {
        private const val TAG = "PitayaMySecOrderUi"
    }
}
