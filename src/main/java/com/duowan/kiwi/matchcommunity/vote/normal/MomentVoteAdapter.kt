/*
 * Shows the options of one moment's vote as a RecyclerView list of MomentVoteProgress rows, and
 * sends a vote when the user taps an option. setMomentVoteInfo loads vote state into the adapter's
 * fields, folding long lists in FOLDER mode behind a trailing "more" row, and then rebinds every
 * row. Each bound row stores a VoteItemType in its view tag, which the click listener reads to
 * unfold the list or to vote. A vote is sent in doVote, and its server response is fed back
 * through setMomentVoteInfo as a forced, animated update in NORMAL mode.
 */
package com.duowan.kiwi.matchcommunity.vote.normal

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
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
import java.lang.ref.WeakReference

internal class MomentVoteAdapter(momentVoteListNormal: ViewGroup): RecyclerView.Adapter<MomentVoteAdapter.MomentVoteHolder>() {

    companion object {
        const val TAG = "MomentVoteAdapter"
        /**
         * Option lists longer than this are folded in FOLDER mode, so a 4-option vote gets folded
         * and a 3-option vote is shown in full.
         */
        const val FOLDER_LENGTH = 3
    }

    private val mChangeBounds = ChangeBounds()
    private var mVoteOption = ArrayList<MomentVoteOption>()
    /**
     * Vote counts keyed by option id; their sum is kept in mTotalNumber.
     */
    private var mItemCount: Map<String, Long> = HashMap<String, Long>()
    /**
     * Option ids the user has picked; while empty, every row is shown as an unvoted choice.
     */
    private var mUserChoose = ArrayList<String>()
    private var mMomentVoteInfo = MomentVoteInfo()
    private var mType: MomentVoteListNormal.Companion.TYPE = MomentVoteListNormal.Companion.TYPE.FOLDER
    private var mTotalNumber:Long = 0
    var onMomentVoteClickListener: MomentVoteView.OnMomentVoteClickListener? = null
    private var mMomId: Long = 0
    /**
     * Held weakly so the adapter does not keep the container alive; it is only used as the root of
     * the row transition.
     */
    private val mWRContainer:WeakReference<ViewGroup> = WeakReference(momentVoteListNormal)

    init {
        mChangeBounds.duration = 300
    }

    class MomentVoteHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val mMomentVoteProgress:MomentVoteProgress = itemView.findViewById(R.id.community_moment_vote_choose_item)
    }
    class VoteItemType(iType: ItemType, iPosition:Int, sOption:String?) {
        enum class ItemType {
            NOT_CHOSEN,
            MORE,
            CHOSEN
        }
        val itemType: ItemType = iType
        val position:Int = iPosition
        val option = sOption
    }

    override fun getItemCount(): Int  = mVoteOption.size

    fun setMomentVoteInfo(momentVoteInfo: MomentVoteInfo, type: MomentVoteListNormal.Companion.TYPE, lMomId:Long, showAnimation:Boolean) {
        setMomentVoteInfo(momentVoteInfo, type, false, lMomId, showAnimation)
    }


    /**
     * Passing force skips the equality check, which the unfold and vote-response paths need to
     * re-apply a cloned copy of the current info.
     */
    private fun setMomentVoteInfo(momentVoteInfo: MomentVoteInfo, type: MomentVoteListNormal.Companion.TYPE, force:Boolean, lMomId:Long, showAnimation: Boolean) {
        KLog.info(TAG, "setMomentVoteInfo: $momentVoteInfo")
        mType = type
        mMomId = lMomId
        if (mMomentVoteInfo == momentVoteInfo
            && momentVoteInfo.vVoteOption == mVoteOption
            && !force) {
            KLog.info(TAG, "setMomentVoteInfo equal: $momentVoteInfo last $mMomentVoteInfo")
            return
        }
        // Reset before summing so counts from the previous info are not carried over.
        mTotalNumber = 0
        // When folded, keep the first options and append an empty option that acts as the "more" item
        mVoteOption = momentVoteInfo.vVoteOption?.let {
            if (it.size > FOLDER_LENGTH && type == MomentVoteListNormal.Companion.TYPE.FOLDER) {
                val ret = ListUtils.subListCopy(it, 0, FOLDER_LENGTH - 1, it)
                ListUtils.add(ret, MomentVoteOption())
                return@let ret
            } else {
                return@let it
            }
        }?: ArrayList()
        // Counts are summed while copying, e.g. {a=3, b=5} gives mTotalNumber 8, the denominator
        // for every row's progress.
        mItemCount = momentVoteInfo.mItemCount?.apply {
            for (entry in this) {
                val longValue = entry.value
                mTotalNumber += longValue
            }
        }?: HashMap()
        mUserChoose = momentVoteInfo.vUserChoose?: ArrayList()
        mMomentVoteInfo = momentVoteInfo

        val group = mWRContainer.get()
        if (group != null && showAnimation) {
            // Animates the size change between the old and new row layout with the 300 ms
            // ChangeBounds.
            TransitionManager.beginDelayedTransition(group, mChangeBounds)
        }
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: MomentVoteHolder, position: Int) {
        // Out-of-range positions fall back to an empty option rather than throwing.
        val option = ListUtils.get(mVoteOption, position, MomentVoteOption())
        // Before the user has voted, every row, and in all cases the "more" row, is drawn without
        // counts.
        if (isMoreVoteOption(position = position) || isTitleOption()) {
            val content:String?
            var voteItemType:VoteItemType
            if (isMoreVoteOption(position = position)) {
                content = BaseApp.gContext.resources.getString(R.string.no_more_community_vote_optionId)
                voteItemType = VoteItemType(VoteItemType.ItemType.MORE, position, BaseApp.gContext.resources.getString(R.string.no_more_community_vote_optionId))
            } else {
                content = option.sTitle
                voteItemType = VoteItemType(VoteItemType.ItemType.NOT_CHOSEN, position, option.sTitle)
            }
            // The tag is rewritten on every bind because the click listener is set once per holder
            // and must see the row it is showing now.
            holder.mMomentVoteProgress.tag = voteItemType
            holder.mMomentVoteProgress.setVoteInfo(option, 0, mTotalNumber, false,
                MomentVoteProgress.Companion.Type.NOT_CHOOSE, content, false)
        } else {
            holder.mMomentVoteProgress.tag = VoteItemType(VoteItemType.ItemType.CHOSEN, position, option.sTitle)
            // Options with no entry in the count map count as 0.
            val itemCount = MapUtils.get(mItemCount, option.sOptionId, 0L)
            var chosen = false
            // Marks the row as the user's pick if its id appears in mUserChoose.
            for (userChoose in mUserChoose) {
                if (userChoose == option.sOptionId) {
                    chosen = true
                }
            }
            holder.mMomentVoteProgress.setVoteInfo(option, itemCount, mTotalNumber, chosen,
                MomentVoteProgress.Companion.Type.CHOSEN, option.sTitle, true)
        }
    }

    private fun isTitleOption() = mUserChoose.isNullOrEmpty()

    // The "more" item is the trailing option with neither id nor title
    private fun isMoreVoteOption(position: Int): Boolean {
        // The check holds only if the last option has neither an id nor a title, so an unfolded
        // list never has a "more" row.
        return position >= (mVoteOption.size - 1) && ListUtils.get(mVoteOption, mVoteOption.size - 1, MomentVoteOption()).let { it.sOptionId.isNullOrEmpty() && it.sTitle.isNullOrEmpty() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MomentVoteHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_moment_vote, parent, false)
        val holder = MomentVoteHolder(view)
        holder.mMomentVoteProgress.setOnClickListener { clickedView ->
            clickedView.tag?.let {
                if (it is VoteItemType) {
                    if (VoteItemType.ItemType.MORE == it.itemType) {
                        // Re-applies a copy of the current info as NORMAL with force set, so the
                        // list unfolds to every option without animation.
                        val momentVoteInfo = mMomentVoteInfo.clone() as MomentVoteInfo
                        setMomentVoteInfo(momentVoteInfo, MomentVoteListNormal.Companion.TYPE.NORMAL, true, mMomId, false)
                        doReport(momentVoteInfo, it.option)
                        onMomentVoteClickListener?.onUserClickOption(view)
                    } else if (VoteItemType.ItemType.NOT_CHOSEN == it.itemType) {
                        val pos = it.position
                        // Re-reads the option from the current list by the stored position to get
                        // its id, since the tag holds only the title.
                        val voteOption = ListUtils.get(mVoteOption, pos, MomentVoteOption())
                        doVote(mMomentVoteInfo.sVoteId, voteOption.sOptionId)
                        doReport(mMomentVoteInfo, it.option)
                        onMomentVoteClickListener?.onUserClickOption(view)
                    }
                }
            }
            // Returns Unit explicitly so the lambda's last expression is not the let result.
            Unit
        }
        return holder
    }

    private fun doReport(voteInfo: MomentVoteInfo, option: String?) {
        val reportRefCurrInfo = RefManagerEx.getInstance().currentReportRefInfo
        val properties = HashMap<String, String>()
        MapUtils.put(properties, "momentid", mMomId.toString())
        MapUtils.put(properties, "title", voteInfo.sVoteTitle)
        MapUtils.put(properties, "option", option)
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/vote_option", reportRefCurrInfo, properties)
    }

    /**
     * Sends nothing if there is no current Activity or no network, and if loginAlert returns false
     * only a log line is written.
     */
    private fun doVote(sVoteId: String?, sOptionId: String?) {
        KLog.info(TAG, "voteMomentAndCheckStat $sVoteId $sOptionId")
        val currentActivity = BaseApp.gStack.currentActivity
        if (currentActivity !is Activity) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.live_network_error)
            return
        }
        val loginAlert = ServiceCenter2.getService(ILoginUI::class.java).loginAlert(currentActivity, R.string.login_beyond_friends)
        if (loginAlert) {
            // The moment id is captured so a response that arrives after the adapter has been
            // switched to another moment is dropped.
            val momId = mMomId
            ServiceCenter2.getService(IMatchCommunity::class.java).communityVoteModule
                .voteMomentAndCheckStat(sVoteId, sOptionId, object : DataCallback<MomentVoteAndCheckStatRsp?>() {
                    override fun onError(callbackError: CallbackError) {
                        KLog.info(TAG, "voteMomentAndCheckStat  onError $callbackError")
                    }

                    override fun onResponse(rsp: MomentVoteAndCheckStatRsp?, extra: Any?) {
                        KLog.info(TAG, "voteMomentAndCheckStat  onResponse $rsp")
                        rsp?.let {
                            // UI state is changed only on the main thread, where the moment id is
                            // checked again against the current one.
                            ThreadUtils.runOnMainThread {
                                if (momId != mMomId) {
                                    return@runOnMainThread
                                }
                                val momentVoteInfo = mMomentVoteInfo.clone() as MomentVoteInfo
                                // Only counts and the user's choices come from the response; the
                                // other fields are kept from the cloned current info.
                                momentVoteInfo.mItemCount = rsp.mItemCount
                                momentVoteInfo.vUserChoose = rsp.vUserChoose
                                // Forced and in NORMAL mode, so a folded list also unfolds after a
                                // vote, with animation.
                                setMomentVoteInfo(momentVoteInfo, MomentVoteListNormal.Companion.TYPE.NORMAL, true, mMomId, true)
                                onMomentVoteClickListener?.onVoteChange(rsp.mItemCount, rsp.vUserChoose)
                            }
                        }
                    }
                })
        } else {
            KLog.info(TAG, "no login")
        }
    }
}
