/*
 * Builds the single-entry action list for a moment's menu dialog. When the moment's author uid
 * matches the logged-in uid the entry deletes: a confirmation alert calls
 * MomentRepository.removeMoment, posts MomentDeleteEvent on success and toasts the server message
 * or a fallback on failure. Everyone else gets a report entry that first requires login.
 */
package com.duowan.kiwi.base.moment.data

import android.annotation.SuppressLint
import android.content.DialogInterface
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.RemoveMomentRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.moment.MomentRepository
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.duowan.kiwi.base.moment.event.MomentDeleteEvent
import com.duowan.kiwi.ui.fagment.MenuDialogFragment
import com.duowan.kiwi.ui.widget.KiwiAlert
import app.core.AppUtils3
import app.core.ServiceCenter2

object MomentMenu {

    @SuppressLint("JceGetterSetter")
    fun getItems(item: MomentInfo): List<MenuDialogFragment.Item> {
        // momentAuthorUid uses the actor uid for Huya-type long videos, so that uid must match the
        // login uid for delete to appear.
        return if (item.momentAuthorUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid) {
            listOf(MenuDialogFragment.Item("删除", onClick = { f, v ->
                f.activity?.run {
                    if (!isFinishing) {
                        // The confirmation message differs for iType 3 moments and all others.
                        val res = if (item.iType == 3) {
                            2131821783
                        } else {
                            2131821784
                        }
                        KiwiAlert.Builder(f.activity).apply {
                            // Not cancelable, so only the buttons close the alert.
                            setCancelable(false)
                            setTitle(2131821785)
                            setMessage(res)
                            setPositiveButton(2131821362)
                            setNegativeButton(2131821197)
                            setOnClickListener { dialog, which ->
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    // Moments without tVideoInfo send vid 0.
                                    MomentRepository.removeMoment(item.lMomId, item.tVideoInfo?.lVid ?: 0)
                                            .subscribe({
                                                ArkUtils.send(MomentDeleteEvent(item.lMomId))
                                            }, {
                                                val error = AppUtils3.getWupError(it)?.mResponse as? RemoveMomentRsp
                                                // True when the error carries no RemoveMomentRsp, no
                                                // sMsg or a blank one, all of which fall back to the
                                                // generic resource toast.
                                                if (error?.sMsg?.isBlank() != false) {
                                                    ToastUtil.showToastResId(2131821788)
                                                } else {
                                                    ToastUtil.showToast(error?.sMsg)
                                                }
                                            })
                                    // The menu closes right after the request starts, before its
                                    // result arrives.
                                    f.dismissAllowingStateLoss()
                                }
                            }
                        }.create().show()
                    }
                }
            }))
        } else {
            listOf(MenuDialogFragment.Item("举报", onClick = { f, v ->
                if (!ServiceCenter2.getService(ILoginModule::class.java).isLogin) {
                    ServiceCenter2.getService(ILoginUI::class.java).alert(f.activity, 2131826178)
                } else {
                    ServiceCenter2.getService(IPitayaMoment::class.java).ui().showReportDialog(f.activity, item.lMomId)
                }
                f.dismissAllowingStateLoss()
            }))
        }
    }
}
