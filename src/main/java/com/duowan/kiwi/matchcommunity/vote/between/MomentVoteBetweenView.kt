/*
 * Shows a two-option vote for one moment, either as vote buttons when the user has not chosen yet
 * or as the result bars of MomentVoteBetweenProgress once a choice exists. setMomentVoteInfo
 * stores the info and the moment id and picks which child is visible. A button click notifies the
 * outer listener, starts the vote request in doVote and sends a click report. When the server
 * answers, the returned counts and choices are fed back through setMomentVoteInfo, which switches
 * the view to the result bars, and the listener is told of the change.
 */
package com.duowan.kiwi.matchcommunity.vote.between

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.duowan.HUYA.MomentVoteAndCheckStatRsp
import com.duowan.HUYA.MomentVoteInfo
import com.duowan.HUYA.MomentVoteOption
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.ref.RefManagerEx
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.matchcommunity.api.IMatchCommunity
import com.duowan.kiwi.matchcommunity.vote.MomentVoteView
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.mtp.utils.NetworkUtils
import com.duowan.ark.util.thread.ThreadUtils
import app.core.MapUtils
import app.core.ServiceCenter2

class MomentVoteBetweenView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val mMomentVoteBetweenProgress: MomentVoteBetweenProgress
    private val mMomentVoteBetweenButton: MomentVoteBetweenButton

    var onMomentVoteClickListener: MomentVoteView.OnMomentVoteClickListener? = null

    /**
     * Id of the moment currently bound. doVote compares it with the id captured at request time,
     * so it can drop late responses for a moment that is no longer shown.
     */
    private var mMomId = 0L

    /**
     * Last info passed to setMomentVoteInfo. It is non-null from the start, so cloning and
     * reporting can use it before any bind.
     */
    private var mMomentVoteInfo: MomentVoteInfo = MomentVoteInfo()

    companion object {
        const val TAG = "MomentVoteNormal"
    }

    init {
        LayoutInflater.from(context).inflate(2131493303, this)
        mMomentVoteBetweenProgress = findViewById<MomentVoteBetweenProgress>(2131297397)

        mMomentVoteBetweenButton = findViewById<MomentVoteBetweenButton>(2131297395)
        // Runs on each button click in this order: the outer listener, then the request, then the
        // report. The report is sent even when doVote returns early, because doVote's checks do
        // not reach it.
        mMomentVoteBetweenButton.onVoteBetweenClickListener = object : MomentVoteBetweenButton.OnVoteBetweenClickListener {
            override fun onVoteCheck(view: View, voteId: String?, optionId: String?,
                                     momentVoteOptionRed: MomentVoteOption,
                                     momentVoteOptionBlue: MomentVoteOption) {

                onMomentVoteClickListener?.onUserClickOption(view)
                doVote(voteId, optionId, momentVoteOptionRed, momentVoteOptionBlue)
                // The reported option is red's title when optionId equals red's id, and blue's
                // title otherwise.
                doReport(
                        mMomentVoteInfo,
                        if(optionId == momentVoteOptionRed.sOptionId){momentVoteOptionRed.sTitle}else{momentVoteOptionBlue.sTitle})
            }

        }
    }

    /**
     * Sends a click/vote_option event with the moment id, the vote title and the chosen option's
     * title, tied to the current report reference info.
     */
    private fun doReport(voteInfo: MomentVoteInfo, option: String?) {
        val currentReportRefInfo = RefManagerEx.getInstance().currentReportRefInfo
        val map = HashMap<String, String?>()
        MapUtils.put(map, "momentid", mMomId.toString())
        MapUtils.put(map, "title", voteInfo.sVoteTitle)
        MapUtils.put(map, "option", option)
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/vote_option", currentReportRefInfo, map)
    }


    private fun doVote(voteId: String?, optionId: String?,
                       momentVoteOptionRed: MomentVoteOption,
                       momentVoteOptionBlue: MomentVoteOption) {
        KLog.info("MomentVoteAdapter", "voteMomentAndCheckStat $voteId $optionId")
        // No request is sent without a current Activity, without network (a toast is shown
        // instead) or when loginAlert returns false.
        val activity = BaseApp.gStack.currentActivity as? Activity ?: return
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(2131824796)
            return
        }
        if (!ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, 2131824278)) {
            KLog.info("MomentVoteAdapter", "no login")
            return
        }
        // Captured before the async call so the response can tell whether this view has since been
        // bound to another moment.
        val momId = mMomId
        ServiceCenter2.getService(IMatchCommunity::class.java).communityVoteModule.voteMomentAndCheckStat(voteId, optionId, object : DataCallback<MomentVoteAndCheckStatRsp>() {
            // Errors are only logged, so the view stays on the buttons.
            override fun onError(callbackError: CallbackError) {
                KLog.info("MomentVoteAdapter", "voteMomentAndCheckStat  onError $callbackError")
            }

            override fun onResponse(rsp: MomentVoteAndCheckStatRsp?, extra: Any?) {
                KLog.info("MomentVoteAdapter", "voteMomentAndCheckStat  onResponse $rsp")
                // A null response is ignored. Otherwise the update is moved to the main thread,
                // where views may be touched.
                rsp?.let {
                    ThreadUtils.runOnMainThread {
                        if (momId != mMomId) {
                            return@runOnMainThread
                        }

                        // Writes the server's counts and choices into a clone of the stored info,
                        // then rebinds through setMomentVoteInfo. With a non-empty vUserChoose,
                        // this hides the buttons and shows the bars.
                        val clone = mMomentVoteInfo.clone() as MomentVoteInfo
                        clone.mItemCount = it.mItemCount
                        clone.vUserChoose = it.vUserChoose

                        setMomentVoteInfo(clone, momentVoteOptionRed, momentVoteOptionBlue, mMomId)

                        /**
                         * 通知票数和选择的票切换
                         */
                        onMomentVoteClickListener?.onVoteChange(rsp.mItemCount, rsp.vUserChoose)
                    }
                }
            }
        })
    }



    fun setMomentVoteInfo(momentVoteInfo: MomentVoteInfo,
                          momentVoteOptionRed: MomentVoteOption,
                          momentVoteOptionBlue: MomentVoteOption, lMomId: Long) {
        KLog.info(TAG, "setMomentVoteInfo $momentVoteInfo")

        mMomentVoteInfo = momentVoteInfo

        val voteChoose: Boolean

        // Any non-empty choice list counts as voted, even if its ids match neither option; the
        // bars then show without a chosen mark.
        voteChoose = !momentVoteInfo.vUserChoose.isNullOrEmpty()
        // Stored before either child is bound, so a vote started from the new buttons captures
        // this id.
        mMomId = lMomId

        if (voteChoose) {
            mMomentVoteBetweenProgress.visibility = View.VISIBLE
            mMomentVoteBetweenButton.visibility = View.GONE
            mMomentVoteBetweenProgress.setMomentVoteInfo(momentVoteInfo, momentVoteOptionRed, momentVoteOptionBlue)
        } else {
            mMomentVoteBetweenProgress.visibility = View.GONE
            mMomentVoteBetweenButton.visibility = View.VISIBLE
            mMomentVoteBetweenButton.setMomentVoteInfo(momentVoteInfo, momentVoteOptionRed, momentVoteOptionBlue)
        }
    }
}
