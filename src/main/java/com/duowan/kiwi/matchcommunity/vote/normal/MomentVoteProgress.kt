/*
 * Shows one vote option as a progress bar with a start label and an end label, inflated from a
 * layout into this FrameLayout. setVoteInfo chooses one of three looks. For a CHOSEN option the
 * user picked, the primary progress is filled and the text is blue with a suffix. For other CHOSEN
 * options, the secondary progress is filled and the text is grey. NOT_CHOOSE shows a centred tag
 * with both bars cleared. Each branch edits the start label's layout params, which are reassigned
 * at the end.
 */
package com.duowan.kiwi.matchcommunity.vote.normal

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.duowan.HUYA.MomentVoteOption
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.matchcommunity.vote.MomentVoteUtils
import com.dallevex.mtp.utils.DensityUtil
import app.core.MathUtils2

class MomentVoteProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Length limits passed to MomentVoteUtils.subString; the shorter CHOSEN_MAX_SIZE is used
         * only where a suffix string is appended to the title.
         */
        const val MAX_SIZE = 8
        const val CHOSEN_MAX_SIZE = 5

        private val COLOR_CHOOSE = Color.parseColor("#1e71ff")
        private val COLOR_NORMAL = Color.parseColor("#666666")
        private val COLOR_NOT_CHOOSE = Color.parseColor("#222222")


        /**
         * CHOSEN puts the title at the start with the vote count at the end, while NOT_CHOOSE
         * centres the tag text and leaves the end label empty.
         */
        enum class Type {
            NOT_CHOOSE,
            CHOSEN
        }
    }

    private val mContainer: ViewGroup = LayoutInflater.from(context).inflate(R.layout.gamecommunity__item_moment_vote_progress, this) as ViewGroup
    private val mProgressBar: ProgressBar = findViewById<ProgressBar>(R.id.community_moment_vote_progress)
    private val mTextStart: TextView = findViewById<TextView>(R.id.community_moment_vote_text_start)
    private val mTextEnd: TextView = findViewById<TextView>(R.id.community_moment_vote_text_end)

    /**
     * @param tagString : 类型为 NOT_CHOOSE 时显示的文字
     */
    fun setVoteInfo(
        momentVoteOption: MomentVoteOption,
        number: Long,
        total: Long,
        choose: Boolean,
        type: Type,
        tagString: String?,
        showAnimation: Boolean
    ) {
        val layoutParams: FrameLayout.LayoutParams
        if (type == Type.CHOSEN) {
            layoutParams = mTextStart.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            layoutParams.marginStart = DensityUtil.dip2px(context, 8f)
            if (choose) {
                // Percentage of the total as an int, for example number 3 and total 12 give 300 /
                // 12 = 25; a total of 0 is replaced by 1 before dividing.
                mProgressBar.progress = (100f * number / MathUtils2.max(total, 1)).toInt()
                // Clears the secondary bar so an earlier non-chosen value does not show through on
                // this row.
                mProgressBar.secondaryProgress = 0
                mTextStart.setTextColor(COLOR_CHOOSE)
                mTextEnd.setTextColor(COLOR_CHOOSE)
                mTextStart.setText(
                    MomentVoteUtils.subString(
                        momentVoteOption.sTitle,
                        CHOSEN_MAX_SIZE
                    ) + BaseApp.gContext.resources.getString(R.string.gamecommunity__item_btn_reg_1)
                )
            } else {
                mProgressBar.progress = 0
                // The secondary track is used for options the user did not pick, so they are drawn
                // apart from the chosen one.
                mProgressBar.secondaryProgress = (100f * number / MathUtils2.max(total, 1)).toInt()
                mTextStart.setTextColor(COLOR_NORMAL)
                mTextEnd.setTextColor(COLOR_NORMAL)
                mTextStart.setText(MomentVoteUtils.subString(momentVoteOption.sTitle, MAX_SIZE))
            }
            mTextEnd.setText("${number}")
        } else {
            layoutParams = mTextStart.layoutParams as FrameLayout.LayoutParams
            layoutParams.gravity = Gravity.CENTER
            layoutParams.marginStart = 0
            mTextStart.setText(MomentVoteUtils.subString(tagString, MAX_SIZE))
            mTextStart.setTextColor(COLOR_NOT_CHOOSE)
            // Clears the count text and both bars so values from an earlier call on this view do
            // not remain.
            mTextEnd.setText("")
            mProgressBar.progress = 0
            mProgressBar.secondaryProgress = 0
        }
        // Reassigning the params makes the view apply the new gravity and margin; changing the
        // object alone does not relayout it.
        mTextStart.layoutParams = layoutParams
    }

}
