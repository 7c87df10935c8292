/*
 * Shows a confirm/cancel dialog for fan sign-in in a live room. Confirming first passes a login
 * check. It then sends a sign request for the current user and the room's presenter, opens the
 * fans badge page on the anchor-fans tab, closes the input board and dismisses the dialog.
 * Cancelling only dismisses it. A successful response refreshes the sign state in the badge
 * module, adds a new-info marker to the message-style helper, and shows a success toast whose text
 * comes from dynamic config, with a local string as the fallback.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.FansSignReq
import com.duowan.HUYA.FansSignRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.common.event.BadgeEvent
import com.duowan.kiwi.inputbar.api.IInputBarComponent
import com.duowan.kiwi.inputbar.api.event.InputBarEvent
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.inputbar.impl.wup.InputBarWupFunction
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.dallevex.mtp.data.exception.DataException
import app.core.ServiceCenter2

class FansSignDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Each call creates a new instance and shows it under a fixed tag in the activity's
         * fragment manager.
         */
        fun showFansSign(activity: FragmentActivity) {
            FansSignDialogFragment().show(activity.supportFragmentManager, "FansSignDialogFragment")
        }
    }

    private fun fanSign(){
        val req = FansSignReq()
        req.tId = WupHelper.getUserId()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid

        val request = object : InputBarWupFunction.SetFansSign(req) {
            override fun onResponse(response: FansSignRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                ServiceCenter2.getService(IBadgeComponent::class.java).badgeModule.queryFanSign()
                (ServiceCenter2.getService(IInputBarComponent::class.java)).messageStyleNewInfoHelper.addFanSignNewInfo()
                ToastUtil.showToast(ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("fansSignSuccessToast", BaseApp.gContext.resources.getString(R.string.fans_sign_dialog_success)))
            }
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
            }
        }
        // The request starts first and is then registered with the live-info module under the
        // presenter uid it targets.
        request.execute()
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(req.lPid, request)
    }


    private fun safeDismiss() {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved. Any exception is logged rather than thrown, so the click handler does not crash.
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            KLog.error("FansSignDialogFragment", "dismissAllowingStateLoss crash", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_fans_sign, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.id_iv_confirm)?.setOnClickListener {
            // The sign request and the event sends below run only when loginAlert returns true.
            // The request goes out before the badge-page and close-board events are sent.
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.login_to_fans_mission)) {
                fanSign()
                ArkUtils.send(BadgeEvent.OpenFansBadgeFragment(BadgeEvent.OpenFansBadgeFragment.PageSelected.ANCHOR_FANS))
                ArkUtils.send(InputBarEvent.CloseInputBoard())
                safeDismiss()
            }
        }

        view.findViewById<View>(R.id.id_iv_cancel)?.setOnClickListener {
            safeDismiss()
        }
    }
}
