/*
 * Shows the result of a two-option moment vote as a pair of opposing progress bars, one per
 * option, with each option's vote count and trimmed title. The layout and its six child views are
 * bound once in init. setMomentVoteInfo is the only entry point: it reads the counts and the
 * user's own choices from the given MomentVoteInfo, then animates both bars and fills in the
 * texts. The red and blue bars always add up to 100.
 */
package com.duowan.kiwi.matchcommunity.vote.between

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.duowan.HUYA.MomentVoteInfo
import com.duowan.HUYA.MomentVoteOption
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.matchcommunity.vote.MomentVoteUtils
import com.dallevex.mtp.logwrapper.KLog
import app.core.MapUtils
import app.core.MathUtils2

class MomentVoteBetweenProgress @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var mMomentVoteInfo: MomentVoteInfo? = null

    private lateinit var mProgressBarRed: ProgressBar
    private lateinit var mProgressBarBlue: ProgressBar

    private lateinit var mTextCountRed: TextView
    private lateinit var mTextCountBlue: TextView

    private lateinit var mTextOptionRed: TextView
    private lateinit var mTextOptionBlue: TextView

    companion object {
        const val TAG = "MomentVoteNormal"
        /** 已选裁剪长度  */
        private const val CHOSEN_MAX_SIZE = 5
        /**
         * Read once from the application context when the companion is first initialized, so
         * BaseApp.gContext must be set before this class is first used; it is appended after a
         * chosen option's title.
         */
        val chooseLabel: String = BaseApp.gContext.resources.getString(2131821346)
    }

    init {
        LayoutInflater.from(context).inflate(2131493307, this)
        mProgressBarRed = findViewById<ProgressBar>(2131297405)
        mProgressBarBlue = findViewById<ProgressBar>(2131297404)

        mTextCountRed = findViewById<TextView>(2131297410)
        mTextCountBlue = findViewById<TextView>(2131297406)

        mTextOptionRed = findViewById<TextView>(2131297411)
        mTextOptionBlue = findViewById<TextView>(2131297407)
    }

    /**
     * Animates the bar from 0 up to progressValue over durationTime milliseconds, so every call
     * replays the fill from empty. The last update frame sets the end value. If the animator is
     * cancelled midway, the cancel callback jumps straight to progressValue so the bar is not left
     * part-filled.
     */
    private fun setProgressWithAnimate(progressBar: ProgressBar, progressValue: Int, durationTime: Long) {
        val progressAnimator = ValueAnimator.ofInt(0, progressValue).setDuration(durationTime)
        progressAnimator.addUpdateListener { animation ->
            progressBar.progress = (animation.animatedValue as Int)
        }
        progressAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {}

            override fun onAnimationCancel(animation: Animator?) {
                progressBar.progress = progressValue
            }

            override fun onAnimationStart(animation: Animator?) {}

        })
        progressAnimator.start()
    }

    fun setMomentVoteInfo(momentVoteInfo: MomentVoteInfo,
                          momentVoteOptionRed: MomentVoteOption,
                          momentVoteOptionBlue: MomentVoteOption) {
        KLog.info(TAG, "setMomentVoteInfo: $momentVoteInfo")

        // Keeps the last info passed in.
        mMomentVoteInfo = momentVoteInfo

        val momentVoteInfoItemCount = momentVoteInfo.mItemCount

        val totalCount: Long
        var voteCountRed = 0L
        var voteCountBlue = 0L

        // A null count map leaves both counts at 0 and makes the total 0.
        if (momentVoteInfoItemCount != null) {
            // An option missing from the map counts as 0. The total covers only these two options,
            // not any other keys in the map.
            voteCountRed = MapUtils.get(momentVoteInfoItemCount, momentVoteOptionRed.sOptionId, 0L)
            voteCountBlue = MapUtils.get(momentVoteInfoItemCount, momentVoteOptionBlue.sOptionId, 0L)
            totalCount = voteCountRed + voteCountBlue
        } else {
            totalCount = 0L
        }

        var isRedChosen = false
        var isBlueChosen = false


        // Marks which of the two options the user picked. Empty ids are ignored, and because of
        // the else-if, an id equal to both options' ids marks only red.
        momentVoteInfo.vUserChoose?.forEach { optionId ->
            if (!TextUtils.isEmpty(optionId) && optionId == momentVoteOptionRed.sOptionId) {
                isRedChosen = true
            } else if (!TextUtils.isEmpty(optionId) && optionId == momentVoteOptionBlue.sOptionId) {
                isBlueChosen = true
            }
        }

        // Red's share as a whole percent, truncated by Long division. The divisor is at least 1,
        // so zero total votes give 0 instead of dividing by zero. Example: red 2 and blue 1 give
        // 200 / 3 = 66.
        var progressValue = ((100 * voteCountRed / MathUtils2.max(totalCount, 1L)).toInt())
        // Clamped to 10..90 so each side stays visible. Example: red 1 and blue 99 give 1, which
        // is raised to 10, and blue then shows 90.
        if (progressValue < 10) progressValue = 10
        else if (progressValue > 90) progressValue = 90

        setProgressWithAnimate(mProgressBarRed, progressValue, 300)
        // Blue takes the remainder, so the two bars together always fill 100.
        setProgressWithAnimate(mProgressBarBlue, 100 - progressValue, 300)


        // Raw counts are shown unclamped, even when the bars were clamped.
        mTextCountRed.text = voteCountRed.toString()
        mTextCountBlue.text = voteCountBlue.toString()

        /** 已选时选项裁到5个字符并加已选标记，否则裁到8个字符 */
        mTextOptionRed.text = if (isRedChosen) MomentVoteUtils.subString(momentVoteOptionRed.sTitle, CHOSEN_MAX_SIZE) + chooseLabel else MomentVoteUtils.subString(momentVoteOptionRed.sTitle, CHOSEN_MAX_SIZE + 3)
        // Same trimming and chosen-mark rule as the red title above.
        mTextOptionBlue.text = if (isBlueChosen) MomentVoteUtils.subString(momentVoteOptionBlue.sTitle, CHOSEN_MAX_SIZE) + chooseLabel else MomentVoteUtils.subString(momentVoteOptionBlue.sTitle, CHOSEN_MAX_SIZE + 3)
    }
}
