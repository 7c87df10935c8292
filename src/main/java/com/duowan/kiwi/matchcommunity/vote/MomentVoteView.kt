/*
 * A compound vote layout that shows the vote title and hands the options to one of two child
 * views: the list view when there are three or more options, the between view when there are one
 * or two. Both children's option-click and vote-change callbacks are passed on unchanged to
 * onMomentVoteListener. That listener also hears about close clicks and every visibility change.
 * setMomentVoteInfo hides the whole view when the vote id or the option list is missing or empty.
 * Otherwise it shows the view and its direct parent before filling the active child.
 */
package com.duowan.kiwi.matchcommunity.vote

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ListUtils

import com.duowan.HUYA.MomentVoteInfo
import com.duowan.HUYA.MomentVoteOption
import com.duowan.kiwi.matchcommunity.vote.between.MomentVoteBetweenView
import com.duowan.kiwi.matchcommunity.vote.normal.MomentVoteListNormal
import com.dallevex.mtp.logwrapper.KLog

class MomentVoteView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "MomentVoteNormal"
    }

    private val mMomentVoteListNormal: MomentVoteListNormal
    private val mMomentVoteBetweenView: MomentVoteBetweenView

    private val mVoteTitle: TextView
    private val mVoteClose: ImageView
    /**
     * Set this before calling setMomentVoteInfo if onVisibleChange must also see the visibility
     * change made by the first call.
     */
    var onMomentVoteListener: OnMomentVoteListener? = null
    private var mMomentVoteInfo: MomentVoteInfo? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_moment_vote_normal, this)
        mMomentVoteListNormal = findViewById(R.id.moment_vote_normal)
        mMomentVoteBetweenView = findViewById(R.id.moments_comment_between_view)
        mVoteTitle = findViewById(R.id.vote_title)
        mVoteClose = findViewById(R.id.moment_vote_close)
        // Setting GONE goes through the setVisibility override, so the listener gets
        // onVisibleChange(false) before onClose.
        mVoteClose.setOnClickListener {
            visibility = GONE
            onMomentVoteListener?.onClose()
        }

        // Both children report to the single host listener, so callers get the same callbacks
        // whichever child is showing.
        mMomentVoteListNormal.setOnMomentVoteClickListener(object : OnMomentVoteClickListener {
            override fun onVoteChange(
               mItemCount:  MutableMap<String, Long>?,
                vUserChoose: java.util.ArrayList<String>?
            ) {
                onMomentVoteListener?.onVoteChange(mItemCount, vUserChoose)
            }

            override fun onUserClickOption(view: View) {
                onMomentVoteListener?.onUserClickOption(view)
            }
        })

        mMomentVoteBetweenView.onMomentVoteClickListener = object : OnMomentVoteClickListener {

            override fun onVoteChange(
                mItemCount: MutableMap<String, Long>?,
                vUserChoose: java.util.ArrayList<String>?
            ) {
                onMomentVoteListener?.onVoteChange(mItemCount, vUserChoose)
            }

            override fun onUserClickOption(view: View) {
                onMomentVoteListener?.onUserClickOption(view)
            }

        }


    }

    /**
     * The listener is told on every call, even when the visibility value does not change.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        onMomentVoteListener?.onVisibleChange(visibility == View.VISIBLE)
    }

    fun setMomentVoteInfo(momentVoteInfo: MomentVoteInfo?) {
        // Uses the NORMAL type and a moment id of 0.
        setMomentVoteInfo(momentVoteInfo, MomentVoteListNormal.Companion.TYPE.NORMAL, 0)
    }

    fun setMomentVoteInfo(
        momentVoteInfo: MomentVoteInfo?,
        type: MomentVoteListNormal.Companion.TYPE,
        lMomId: Long
    ) {
        KLog.info(TAG, "setMomentVoteInfo: $momentVoteInfo")
        if (momentVoteInfo == null || momentVoteInfo.sVoteId.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        val vVoteOption = momentVoteInfo.vVoteOption
        if (vVoteOption == null || vVoteOption.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        // The direct parent is shown only when it is a View. This method never hides the parent.
        val parent1 = parent
        if (parent1 is View) {
            parent1.visibility = View.VISIBLE
        }
        mMomentVoteInfo = momentVoteInfo
        mVoteTitle.text = momentVoteInfo.sVoteTitle

        // Example: three options go to the list view, two go to the between view. A new
        // MomentVoteOption is passed as the fallback argument for index 0 and for index 1.
        if (vVoteOption.size > 2) {
            mMomentVoteBetweenView.visibility = GONE
            mMomentVoteListNormal.visibility = VISIBLE
            mMomentVoteListNormal.setMomentVoteInfo(momentVoteInfo, type, lMomId)
        } else {
            mMomentVoteBetweenView.visibility = VISIBLE
            mMomentVoteListNormal.visibility = GONE
            mMomentVoteBetweenView.setMomentVoteInfo(
                momentVoteInfo,
                ListUtils.get(vVoteOption, 0, MomentVoteOption()), ListUtils.get(
                    vVoteOption, 1, MomentVoteOption()
                ), lMomId
            )
        }
    }

    /**
     * Callback contract that both child views use to report back to this view.
     */
    interface OnMomentVoteClickListener {
        fun onUserClickOption(view: View)

        fun onVoteChange(mItemCount: MutableMap<String, Long>?, vUserChoose: java.util.ArrayList<String>?)
    }

    interface OnMomentVoteListener {
        fun onClose()
        fun onUserClickOption(view: View)
        fun onVoteChange(mItemCount: MutableMap<String, Long>?, vUserChoose: java.util.ArrayList<String>?)

        /**
         * 可见性改变
         *
         * @param visible true 显示 false 隐藏
         */
        fun onVisibleChange(visible: Boolean)
    }

}
