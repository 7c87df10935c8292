/*
 * Shows and removes a single moment share dialog under one fragment tag, and reports a share-entry
 * event each time it is shown. show first checks that the activity can still run fragment actions.
 * It then removes any existing dialog with the tag in the same transaction, builds the report
 * parameter, and passes it to the new fragment in its arguments bundle. hide removes whatever
 * fragment holds the tag.
 */
package com.duowan.kiwi.base.moment.view

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper
import app.core.ServiceCenter2
import java.util.HashMap

object MomentShareDialogManager {

    const val TAG = "MomentShareDialogManager"

    /**
     * These bundle keys must match the ones the fragment reads.
     */
    const val KEY_MOMENT_INFO = "key_moment_info"

    const val KEY_SHARE_REPORT_PARAM = "key_share_report_param"

    const val KEY_SHARE_REPORT_INFO = "key_share_report_info"

    private fun isValidToShow(activity: Activity): Boolean {
        // If the check fails, which the log message ties to the activity having saved its state,
        // show returns without starting a transaction.
        return if (!BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity has saved state")
            return false
        } else {
            true
        }
    }

    /**
     * This overload leaves out the report string, the extra properties and the trace id.
     */
    fun show(activity: FragmentActivity, params: MomentShareDialogParams) {
        show(activity, params, null, null, null)
    }

    fun show(activity: FragmentActivity, params: MomentShareDialogParams, reportInfo: String? = null, extraMap: HashMap<String, String>? = null, traceId: String? = null) {
        if (!isValidToShow(activity)) {
            return
        }
        val fragmentManager = activity.supportFragmentManager
        val ft = fragmentManager.beginTransaction()
        val prev = fragmentManager.findFragmentByTag(TAG)
        // The old dialog is removed in the same transaction that shows the new one, so only one
        // stays attached.
        if (prev is MomentShareDialogFragment) {
            ft.remove(prev)
        }
        // The event is reported before the fragment is created, so each show that passes the check
        // reports once.
        val param = getShareReportParam(params.momentInfo, params.shareUrl)
        param.extraProps = extraMap
        param.traceId = traceId
        ShareReportHelper.report(param)
        val dialogFragment = MomentShareDialogFragment()
        val args = Bundle()
        args.putParcelable(KEY_MOMENT_INFO, params.momentInfo)
        args.putParcelable(KEY_SHARE_REPORT_PARAM, param)
        args.putString(KEY_SHARE_REPORT_INFO, reportInfo)
        dialogFragment.arguments = args
        dialogFragment.show(ft, TAG)
    }

    fun hide(activity: FragmentActivity?) {
        if (activity != null && !activity.isFinishing) {
            val fragmentManager = activity.supportFragmentManager
            val prev = fragmentManager.findFragmentByTag(TAG)
            if (null != prev) {
                // commitAllowingStateLoss lets hide run even after state is saved, while show
                // refuses in that case.
                fragmentManager.beginTransaction().remove(prev).commitAllowingStateLoss()
            }
        } else {
            KLog.info(TAG, "[show] activity state error")
        }
    }

    /**
     * The event values are fixed, the sharer uid comes from the login module, and every call gets
     * a new share trace id.
     */
    fun getShareReportParam(momentInfo: MomentInfo, shareUrl: String): ShareReportParam {
        return ShareReportParam.Builder()
            .setEventId("click/share/entry")
            .setPosition("newmoment")
            .setShareType("photo")
            .setContentType("video")
            .setVideoId(momentInfo.lMomId)
            .setRelatedAnchorUid(momentInfo.lUid)
            .setShareUid(ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid)
            .setShareTraceId(ShareReportHelper.generateTraceId())
            .setActionUrl(shareUrl)
            .build()
    }
}
