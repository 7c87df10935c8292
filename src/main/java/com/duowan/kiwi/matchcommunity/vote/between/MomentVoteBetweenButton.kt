/*
 * A two-button view for a two-sided vote. setMomentVoteInfo shows the red and blue option titles
 * and stores the vote and both options. Each button click then reports the vote id, the clicked
 * option's id and both options to onVoteBetweenClickListener. The values are read from the fields
 * when the click happens, so the most recent setMomentVoteInfo call decides what a click reports.
 */
package com.duowan.kiwi.matchcommunity.vote.between

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.duowan.HUYA.MomentVoteInfo
import com.duowan.HUYA.MomentVoteOption
import com.dallevex.mtp.logwrapper.KLog

class MomentVoteBetweenButton @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "MomentVoteBetweenButton"
    }

    var onVoteBetweenClickListener: OnVoteBetweenClickListener? = null

    private var mMomentVoteInfo: MomentVoteInfo

    private var mMomentVoteOptionRed: MomentVoteOption
    private var mMomentVoteOptionBlue: MomentVoteOption

    private val mMomentButtonRed: TextView
    private val mMomentButtonBlue: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_moment_vote_between_button, this)
        mMomentButtonRed = findViewById(R.id.moment_button_red)
        mMomentButtonBlue = findViewById(R.id.moment_button_blue)
        // Empty placeholder objects keep these non-null fields valid until setMomentVoteInfo
        // replaces them. A click made before then still sends the placeholders' values.
        mMomentVoteInfo=MomentVoteInfo()
        mMomentVoteOptionRed= MomentVoteOption()
        mMomentVoteOptionBlue= MomentVoteOption()
        mMomentButtonRed.setOnClickListener { view ->
            KLog.info(TAG, "mMomentButtonRed click")
            // The red and blue handlers differ only in which option id they pass. Both options are
            // always sent in red-then-blue order.
            onVoteBetweenClickListener?.onVoteCheck(
                view,
                mMomentVoteInfo.sVoteId,
                mMomentVoteOptionRed.sOptionId,
                mMomentVoteOptionRed,
                mMomentVoteOptionBlue

            )
        }

        mMomentButtonBlue.setOnClickListener { view ->
            KLog.info(TAG, "mMomentButtonBlue click")
            onVoteBetweenClickListener?.onVoteCheck(
                view,
                mMomentVoteInfo.sVoteId,
                mMomentVoteOptionBlue.sOptionId,
                mMomentVoteOptionRed,
                mMomentVoteOptionBlue
            )
        }

    }


    fun setMomentVoteInfo(
        momentVoteInfo: MomentVoteInfo, momentVoteOptionRed: MomentVoteOption,
        momentVoteOptionBlue: MomentVoteOption,
    ) {
        KLog.info(TAG, "setMomentVoteInfo: $momentVoteInfo")

        mMomentButtonRed.text = momentVoteOptionRed.sTitle
        mMomentButtonBlue.text = momentVoteOptionBlue.sTitle

        // Nothing is redrawn when these are replaced. Only the titles set above change what the
        // buttons show.
        mMomentVoteInfo = momentVoteInfo
        mMomentVoteOptionRed = momentVoteOptionRed
        mMomentVoteOptionBlue = momentVoteOptionBlue

    }

    /**
     * Receiver for a button click, with the vote id, the chosen option id and both options of the
     * pair.
     */
    interface OnVoteBetweenClickListener {
        fun onVoteCheck(
            view: View,
            sVoteId: String?,
            sOptionId: String?,
            mMomentVoteOptionRed: MomentVoteOption,
            mMomentVoteOptionBlue: MomentVoteOption
        )
    }
}
