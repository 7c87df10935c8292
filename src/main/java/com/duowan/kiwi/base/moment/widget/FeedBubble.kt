/*
 * Shows a list popup of delete and report actions for a feed item and handles the chosen action.
 * The caller fills a FeedBubbleParams, whose show flags decide which labels appear, and the click
 * listener dispatches by comparing the clicked text with those same labels. Delete opens a
 * confirmation alert that removes the moment through MomentRepository. Report requires login and
 * then opens a report option dialog. Each handled choice sends the matching report event and
 * dismisses the popup.
 */
package com.duowan.kiwi.base.moment.widget

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.duowan.HUYA.RemoveMomentRsp
import com.duowan.HUYA.VideoDetail
import com.duowan.HUYA.VideoInfo
import com.duowan.HUYA.VideoMisc
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginModule
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.moment.MomentRepository
import com.duowan.kiwi.base.moment.fragment.ReportOptionDialogFragment
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.duowan.kiwi.ui.widget.PopupCustomView
import app.core.BubblePopupHelper
import app.core.ServiceCenter2
import app.core.AppUtils3

object FeedBubble {

    val TAG = "FeedBubble"
    /**
     * The labels are read once, when the object is first used. The click handler matches on these
     * exact strings, so the list and the handler must use the same values.
     */
    val mTextDelete = BaseApp.gContext.resources.getString(R.string.feed_bubble_delete)
    val mTextReport = BaseApp.gContext.resources.getString(R.string.feed_bubble_report)

    class FeedBubbleParams {
        var momentId: Long = 0
        var vid: Long = 0
        var showDelete: Boolean = false
        var showReport: Boolean = false
        var videoInfo: VideoInfo? = null
        // A value of 3 selects the hot-feed delete hint in onDeleteClick; any other value uses the
        // normal hint.
        var momentType: Int = 1
        // Passed as-is to the report module's event call when the matching action is chosen.
        var reportDelete: String? = ""
        var reportTipOff: String? = ""
    }

    /**
     * Delete comes before report, so with both flags set, index 0 is delete. With neither flag
     * set, the popup gets an empty array.
     */
    private fun getContentFromFeed(params: FeedBubbleParams): Array<String> {
        val list = ArrayList<String>()
        if (params.showDelete) {
            list.add(mTextDelete)
        }
        if (params.showReport) {
            list.add(mTextReport)
        }
        return list.toTypedArray()
    }

    private fun initClick(activity: Activity, params: FeedBubbleParams, videoInfo: VideoInfo?): PopupCustomView.ItemClickListener {
        val detail = VideoDetail()
        detail.tMisc = VideoMisc()
        detail.tVideoBase = videoInfo
        // Dispatch relies on the text rather than the index, because report's index changes when
        // delete is hidden.
        return PopupCustomView.ItemClickListener { index, text, level ->
            KLog.info(TAG, "on dialog item click,index:%d,content:%s,level:%d", index, text, level)
            if (text == mTextDelete) {
                onDeleteClick(activity, params)
                ServiceCenter2.getService(IReportModule::class.java)
                        .event(params.reportDelete)
            } else if (text == mTextReport) {
                // When the user is not logged in, the handler shows the login prompt, dismisses
                // the popup and returns before the report event is sent.
                if (!ServiceCenter2.getService(ILoginModule::class.java).isLogin) {
                    ServiceCenter2.getService(ILoginUI::class.java).alert(activity as androidx.fragment.app.FragmentActivity, R.string.need_login)
                    BubblePopupHelper.dismissPopup()
                    return@ItemClickListener
                }
                ReportOptionDialogFragment.show(activity, params.momentId)
                ServiceCenter2.getService(IReportModule::class.java)
                        .event(params.reportTipOff)
            }
            // Reached for delete, for report and for any unmatched text; the early return above
            // handles its own dismissal.
            BubblePopupHelper.dismissPopup()
        }
    }

    private fun onDeleteClick(activity: Activity?, params: FeedBubbleParams) {
        // A null or finishing activity skips the dialog silently.
        if (activity == null || activity.isFinishing) {
            return
        }
        val title = if (params.momentType == 3) {
            R.string.del_hot_feed_hint
        } else {
            R.string.del_feed_hint
        }
        val alert = KiwiAlert.Builder(activity)
        alert.setCancelable(false)
        alert.setTitle(R.string.del_feed_warn)
        alert.setMessage(title)
        alert.setNegativeButton(R.string.kiwi_base_password_ugc_cancel)
        alert.setPositiveButton(R.string.moment_dialog_ok)
        // Only the positive button removes the moment; any other button does nothing here.
        alert.setOnClickListener({ _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // Success is ignored. On error, the server's sMsg from a RemoveMomentRsp is shown
                // if it is non-blank; otherwise a generic failure toast appears.
                MomentRepository.removeMoment(params.momentId, params.vid).subscribe({ }, {
                    t ->
                    val rsp = AppUtils3.getWupError(t)?.mResponse as? RemoveMomentRsp
                    val msg = rsp?.sMsg
                    if (msg == null || msg.isBlank()) {
                        ToastUtil.showToastResId(R.string.moment_feed_del_fail)
                    } else {
                        ToastUtil.showToast(msg)
                    }
                })
            }
        })
        alert.create().show()
    }

    /**
     * Labels and listener are built from the same params, so the popup and its handling agree on
     * which actions exist.
     */
    fun showFeedBubble(activity: Activity, anchorView: View, feedBubbleParams: FeedBubbleParams) {
        BubblePopupHelper.showListPopup(activity, anchorView, getContentFromFeed(feedBubbleParams), initClick(activity, feedBubbleParams, feedBubbleParams.videoInfo))
    }

}
