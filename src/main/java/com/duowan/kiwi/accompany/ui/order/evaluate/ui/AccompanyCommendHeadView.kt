/*
 * Header of the evaluation panel. It inflates its own layout into itself and holds a rating bar, a
 * title and a score text. Each rating change turns the value into a description shown in red and
 * passes the raw value to the one registered callback. Until the first change, the score text
 * shows the tips string in orange. getCommentRate reads the bar's star step and returns 0 when the
 * bar is missing.
 */
package com.duowan.kiwi.accompany.ui.order.evaluate.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.duowan.HUYA.ACGetEvaluatePannelRsp
import com.duowan.kiwi.accompany.ui.widget.HYRatingBar
import kotlin.jvm.JvmOverloads

class AccompanyCommendHeadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IAccompanyCommendHeadView {

    private var ratingBar: HYRatingBar? = null

    private var tvScore: TextView? = null

    private var tvTitle: TextView? = null

    /**
     * Holds only one callback, so adding another replaces the previous one.
     */
    private var rateChangeCallBack: ((rate: Float) -> Unit)? = null

    init {
        initViewAndListener()
    }

    private fun initViewAndListener() {
        LayoutInflater.from(context).inflate(R.layout.accompany_com_order_evaluate_header_view, this, true)
        orientation = VERTICAL

        // Safe casts leave a field null if the view is missing or of another type, and every later
        // use checks for null.
        ratingBar = findViewById<View>(R.id.ratingbar_info) as? HYRatingBar
        tvScore = findViewById<View>(R.id.tv_score) as? TextView
        tvTitle = findViewById<View>(R.id.tv_title) as? TextView

        ratingBar?.let {
            it.setOnRatingChangeListener(object : HYRatingBar.OnRatingChangeListener {
                override fun onRatingChange(ratingCount: Float) {
                    // Each branch's bound is inclusive: 2.5 falls under "<= 3f", 0 or less gives
                    // empty text, and anything above 4 gives the last description.
                    val des = when {
                        ratingCount <= 0f -> ""
                        ratingCount <= 1f -> "非常不满意，各方面都很差"
                        ratingCount <= 2f -> "不满意，比较差"
                        ratingCount <= 3f -> "一般，还需改善"
                        ratingCount <= 4f -> "比较满意，仍可改善"
                        else -> "非常满意，无可挑剔"
                    }
                    // Every change, even one to 0, switches the score text to red with the chosen
                    // description.
                    updateScoreTextAndColor(des, R.color.w_score_red)
                    rateChangeCallBack?.invoke(ratingCount)
                }
            })
        }

        val string = context.resources.getString(R.string.text_comment_tips)
        // Runs once at construction, after the listener is attached, so the tips text shows until
        // the user rates.
        updateScoreTextAndColor(string, R.color.w_score_orange)
    }

    private fun updateScoreTextAndColor(text: String, @ColorRes color: Int) {
        tvScore?.text = text
        val contextColor = ContextCompat.getColor(context, color)
        tvScore?.setTextColor(contextColor)
    }

    override fun addRateChangeCallBack(callBack: (rate: Float) -> Unit) {
        this.rateChangeCallBack = callBack
    }

    override fun getCommentRate(): Float {
        return ratingBar?.getStarStep() ?: 0f
    }

    override fun initData(rsp: ACGetEvaluatePannelRsp) {
        super.initData(rsp)
    }

    override fun removeRateChangeCallBack(callBack: (rate: Float) -> Unit) {
        super.removeRateChangeCallBack(callBack)
        // Clears whatever callback is held, without checking that it matches the argument.
        rateChangeCallBack = null
    }

    override fun updateTitle(title: String?){
        tvTitle?.text = title
    }

    override fun getView(): View {
        return this
    }

    override fun canUseOptionId(): Boolean {
        // This header always reports that it cannot use an option id.
        return false
    }
}
