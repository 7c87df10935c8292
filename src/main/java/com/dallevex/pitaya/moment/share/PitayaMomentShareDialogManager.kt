/*
 * Shows and hides the moment share dialog under one fragment tag, so each call replaces or finds
 * the same instance. show first checks that fragment transactions are allowed. It then removes an
 * earlier dialog in the same transaction, reports a share-entry event and passes the moment and
 * report parameters as arguments. hide removes whatever fragment holds that tag and allows state
 * loss.
 */
package com.dallevex.pitaya.moment.share

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.MomentInfo
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.view.MomentShareDialogParams
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper

import app.core.ServiceCenter2

object PitayaMomentShareDialogManager {

    /**
     * Used both as the log tag and as the fragment tag that show and hide look up.
     */
    private val TAG = "MomentShareDialogManager"

    const val KEY_MOMENT_INFO = "key_moment_info"

    const val KEY_SHARE_REPORT_PARAM = "key_share_report_param"


    /**
     * Committing a transaction after the activity has saved its state throws, so show stops here
     * when BaseDialogFragment reports that fragment actions must not run.
     */
    private fun isValidToShow(activity: Activity): Boolean {
        if (!BaseDialogFragment.shouldExecuteFragmentActions(activity)) {
            KLog.info(TAG, "[show] activity has saved state")
            return false
        }

        return true
    }

    /**
     * Each call makes a new trace id. The fixed event, position and type strings are combined with
     * the moment id, the author uid, the current login uid and the share URL.
     */
    fun getShareReportParam(momentInfo: MomentInfo, shareUrl: String): ShareReportParam {
        return ShareReportParam.Builder()
            .setEventId("click/share/entry")
            .setPosition("newmoment")
            .setShareType("photo")
            .setContentType("video")
            .setVideoId(momentInfo.lMomId)
            .setRelatedAnchorUid(momentInfo.lUid)
            .setShareUid(ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid())
            .setShareTraceId(ShareReportHelper.generateTraceId())
            .setActionUrl(shareUrl)
            .build()
    }

    fun hide(activity: FragmentActivity?) {
        // A null or finishing activity is left untouched.
        if (null == activity || activity.isFinishing) {
            KLog.info(TAG, "[show] activity state error")
            return
        }

        val fm = activity.supportFragmentManager
        val fragment = fm.findFragmentByTag(TAG)
        if (null != fragment) {
            // Allowing state loss means hide does not throw when called after state has been
            // saved.
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    fun show(activity: FragmentActivity, params: MomentShareDialogParams) {
        if (!isValidToShow(activity)) {
            return
        }

        val fm = activity.supportFragmentManager
        val transaction = fm.beginTransaction()
        // Only a previous PitayaMomentShareDialogStyle2 is removed. Another fragment under this
        // tag stays. The removal and the new show are committed in one transaction.
        fm.findFragmentByTag(TAG)?.let {
            if (it is PitayaMomentShareDialogStyle2) {
                transaction.remove(it)
            }
        }

        val reportParams = getShareReportParam(params.momentInfo, params.shareUrl)
        // The entry event is sent once for each show call that passes the state check, before the
        // dialog appears.
        ShareReportHelper.report(reportParams)
        PitayaMomentShareDialogStyle2().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_MOMENT_INFO, params.momentInfo)
                putParcelable(KEY_SHARE_REPORT_PARAM, reportParams)
            }
        }.show(transaction, TAG)
    }

}
