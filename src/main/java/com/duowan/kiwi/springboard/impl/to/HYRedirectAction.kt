/*
 * Handles the "redirect" action by asking the server, through the wupui hyActionRedirect call,
 * which action to open for this URL and then routing there. doAction parses the URL parameters and
 * finds an activity, falling back to the current active one when the context has none. It may run
 * a login check first, then calls doRequest. doRequest subscribes before showing the optional
 * progress dialog, so the dialog's cancel callback can dispose that same subscription. The
 * response callback dismisses the dialog.
 */
package com.duowan.kiwi.springboard.impl.to

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.core.ActionHandler
import app.core.ActionParams
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.UrlParamUtils
import com.duowan.HUYA.HyActionRedirectReq
import com.duowan.HUYA.HyActionRedirectRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.accompany.skill.tryGetActivity
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment
import com.draviria.krouter.annotation.RouterAction
import io.reactivex.android.schedulers.AndroidSchedulers

@RouterAction(desc = "重定向跳转页面", hyAction = "redirect")
class HYRedirectAction : ActionHandler {

    companion object {
        const val TAG = "HYRedirectAction"
    }

    private fun doRequest(context: Activity, url: String, map: HashMap<String, String>) {
        if (context !is FragmentActivity) {
            KLog.info(TAG, "doRequest fail")
            return
        }

        val loadmsg = map["loadmsg"]
        // The dialog is shown only for a non-blank loadmsg; when loadmsg is absent or only spaces,
        // no dialog is shown and the callback skips the dismiss as well.
        val showProgress = !loadmsg.isNullOrBlank()
        val default = map["default"]

        val req = HyActionRedirectReq()
        req.sAction = url
        req.tId = WupHelper.getUserId()
        val rt = sendRequest("wupui", "hyActionRedirect", req, HyActionRedirectRsp())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { rsp, throwable ->
                if (showProgress) ProgressDialogFragment.dismiss(TAG, context)
                // On an error, rsp is null, so the error path and an empty sAction both fall back
                // to the "default" parameter; if that is blank too, nothing is opened.
                if (rsp != null && !rsp.sAction.isNullOrBlank()) {
                    KRouterCore.builderFromString(rsp.sAction).start(context)
                } else if (!default.isNullOrBlank()) {
                    KRouterCore.builderFromString(default).start(context)
                }
            }


        if (showProgress)
            ProgressDialogFragment.showProgress(
                TAG,
                context,
                loadmsg,
                true
            ) {
                // Cancelling the dialog disposes the request, so the callback never runs and no
                // navigation happens.
                rt.dispose()
            }
    }

    override fun doAction(context: Context?, info: ActionParams) {
        val url = info.uri.toString()
        val map = UrlParamUtils.resolveParamsFromUrl(url)
        // Only the key's presence matters: need_login=0 still triggers the login check.
        val needLogin = map["need_login"]

        (context?.tryGetActivity() ?: ArkValue.getCurrentActiveActivity())?.let {
            // The request is sent only when login is not asked for, or when loginAlert returns
            // true.
            if (needLogin == null || ServiceCenter2.getService(ILoginUI::class.java).loginAlert(it, 2131824310)) {
                doRequest(it, url, map)
            }
        }
    }
}
