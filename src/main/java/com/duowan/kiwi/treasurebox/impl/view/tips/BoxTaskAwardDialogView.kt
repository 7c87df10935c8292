/*
 * Draws an in-place award prompt with a message, award items split across two containers, positive
 * and negative buttons, and an optional countdown that ends in auto-dismiss. show() copies its
 * arguments into fields, then initView() rebinds texts, click handlers, awards and the countdown
 * from those fields, and showDialog() fades the view in. A button click or the timer's dismiss
 * callback leads to dismissDialog(), which cancels the timer, notifies the dismiss listener and
 * hides the view. The companion flag shown is shared by every instance and stops show and dismiss
 * from running twice in a row. initView() also runs once from init, when every field is still
 * null, so resource strings fill the texts until show() is called.
 */
package com.duowan.kiwi.treasurebox.impl.view.tips

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.duowan.HUYA.UserLevelTaskPrize
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.treasurebox.api.util.BoxTaskAwardDialogHelper
import com.duowan.kiwi.treasurebox.impl.R
import com.duowan.kiwi.treasurebox.impl.view.BoxTaskAwardDialog
import com.duowan.kiwi.treasurebox.impl.view.BoxTaskAwardItem
import com.duowan.kiwi.ui.widget.GradientButton
import com.duowan.kiwi.utils.KiwiTimer
import com.dallevex.mtp.utils.DensityUtil

class BoxTaskAwardDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * The log tag is taken from BoxTaskAwardDialog's simple name, not from this view class.
         */
        private val TAG = BoxTaskAwardDialog::class.java.simpleName
        /**
         * Shared across all instances and writable only inside this class. showDialog,
         * dismissDialog and onDetachedFromWindow change it.
         */
        var shown = false
            private set
    }

    private lateinit var mTvMessage: TextView
    private lateinit var mAwardContainer1: LinearLayout
    private lateinit var mAwardContainer2: LinearLayout
    private lateinit var mBtnPositive: GradientButton
    private lateinit var mBtnNegative: TextView
    private lateinit var mRootView: FrameLayout
    private var mCountDownTimer: KiwiTimer? = null
    private var mOnPositiveClickListener: OnClickListener? = null
    private var mOnNegativeClickListener: OnClickListener? = null
    private var mAlphaAnimator: ObjectAnimator? = null
    /**
     * Countdown length in seconds. When it is null or not positive, no timer is created and the
     * view stays until a button is clicked.
     */
    private var mShowSeconds: Int? = null

    private var mMessage: String? = null
    private var mAwardList: List<UserLevelTaskPrize>? = null
    private var mPositiveBtnText: String? = null
    private var mNegativeBtnText: String? = null
    /**
     * Chooses which button carries the countdown label. It does not change either button's
     * visibility here.
     */
    private var mIsShowNegativeBtn = false
    private var mDismissListener: OnDismissListener? = null
    private var mShowListener: OnShowListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.box_task_award_dialog_view, this)
        initView()
    }

    /**
     * The shown guard makes a button click and the timer's dismiss callback notify the dismiss
     * listener only once. The timer is cancelled first so no later tick rewrites a button label.
     * Visibility is set to GONE before the fade-out animation starts.
     */
    private fun dismissDialog() {
        if (shown) {
            shown = false
            mCountDownTimer?.let {
                it.cancel()
            }
            mDismissListener?.onDismiss()
            visibility = View.GONE
            playAnim(false)
        }
    }

    /**
     * A single animator is reused for both directions. Construction only applies the first call's
     * direction, so setFloatValues re-targets it on every call: visible=true gives 0→1 and
     * visible=false gives 1→0.
     */
    private fun getAlphaAnimator(visible: Boolean): ObjectAnimator? {
        if (null == mAlphaAnimator) {
            mAlphaAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, if (visible) 0f else 1f, if (visible) 1f else 0f)
        }
        mAlphaAnimator?.setFloatValues(if (visible) 0f else 1f, if (visible) 1f else 0f)
        return mAlphaAnimator
    }

    /**
     * Builds a label of the form mainText(Ns) and tints only the parenthesised part. N is
     * remainMills/1000 + 1, so 2500 ms shows (3s) and 0 ms shows (1s).
     */
    private fun getButtonTextWithDismissTime(mainText: String?, remainMills: Long): SpannableString {
        val parenthesesText = "(${(remainMills / 1000).toInt() + 1}s)"
        val text = mainText + parenthesesText
        val spanableString = SpannableString(text)
        val focusColorSpan = ForegroundColorSpan(Color.parseColor("#7F222222"))
        spanableString.setSpan(
            focusColorSpan,
            text.indexOf(parenthesesText),
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanableString
    }

    @SuppressLint("NewApi")
    private fun initView() {
        mRootView = findViewById(R.id.box_task_award_root_view)
        mTvMessage = findViewById(R.id.box_task_award_message)
        mAwardContainer1 = findViewById(R.id.box_task_award_container_1)
        mAwardContainer2 = findViewById(R.id.box_task_award_container_2)
        mBtnPositive = findViewById(R.id.box_task_award_positive_btn)
        mBtnNegative = findViewById(R.id.box_task_award_negative_btn)

        // Forces a width of 280dp converted to pixels and a wrapping height, overriding the layout
        // file. This is reapplied each time initView runs.
        mRootView.layoutParams.width = DensityUtil.dip2px(BaseApp.gContext, 280)
        mRootView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        val dialogMsg = BaseApp.gContext.getString(R.string.box_task_dialog_message)
        val confirmtxt = BaseApp.gContext.getString(R.string.box_task_dialog_confirm)
        // The texts fall back to resource strings. The negative button also falls back to the
        // confirm text.
        mTvMessage.text = mMessage ?: dialogMsg
        mBtnPositive.text = mPositiveBtnText ?: confirmtxt
        mBtnNegative.text = mNegativeBtnText ?: confirmtxt
        // The caller's click listener runs before dismissDialog, so it still sees shown as true.
        mBtnPositive.setOnClickListener { v ->
            mOnPositiveClickListener?.let {
                it.onClick(v)
            }
            dismissDialog()
        }
        mBtnNegative.setOnClickListener { v ->
            mOnNegativeClickListener?.let {
                it.onClick(v)
            }
            dismissDialog()
        }

        // Delegates placement of the awards to the helper across the two containers. Each item is
        // created through this factory using the application context.
        BoxTaskAwardDialogHelper.addAwardsView(
            { iconUrl, awardCntText ->
                BoxTaskAwardItem(
                    BaseApp.gContext,
                    iconUrl,
                    awardCntText
                )
            },
            mAwardList,
            mAwardContainer1,
            mAwardContainer2
        )

        // Auto-dismiss countdown shown on whichever button is visible
        mShowSeconds?.let {
            // The positive path passes (it-1)*1000 ms so the +1 rule shows the full count, for
            // example it=5 gives 4000 ms and the label (5s), matching the negative label.
            if (it > 0) {
                if (mIsShowNegativeBtn) {
                    mBtnNegative.text = "$mNegativeBtnText(${it}s)"
                } else {
                    mBtnPositive.setTextColor(Color.parseColor("#FF222222"))
                    mBtnPositive.setSpanText(getButtonTextWithDismissTime(mPositiveBtnText, (it - 1) * 1000L))
                }
                // Cancels any timer left from an earlier show() before replacing it, so an older
                // countdown cannot dismiss the new prompt.
                mCountDownTimer?.cancel()
                // The total is it seconds with a 1-second step. One callback dismisses the view,
                // and the other relabels the active button from the remaining milliseconds.
                mCountDownTimer = KiwiTimer(it * 1000L, 1000L,
                    { dismissDialog() },
                    { remainMills ->
                        if (mIsShowNegativeBtn) {
                            mBtnNegative.text = "$mNegativeBtnText(${(remainMills / 1000).toInt() + 1}s)"
                        } else {
                            mBtnPositive.setSpanText(getButtonTextWithDismissTime(mPositiveBtnText, remainMills))
                        }
                    })
                mCountDownTimer?.start()
            }
        }
    }

    /**
     * A running animation is cancelled before reconfiguring. Because the cancel comes before
     * removeAllListeners, Android still delivers onAnimationEnd to the previous callback. The
     * fresh listener then runs onAnimEnd after this 150 ms fade.
     */
    private fun playAnim(visible: Boolean, onAnimEnd: () -> Unit = {}) {
        getAlphaAnimator(visible)?.let {
            if (it.isRunning) {
                it.cancel()
            }
            it.duration = 150
            it.removeAllListeners()
            it.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    onAnimEnd.invoke()
                }
            })
            it.start()
        }
    }

    private fun showDialog() {
        // The show listener fires before the view becomes visible and the fade starts from alpha
        // 0.
        if (!shown) {
            shown = true
            mShowListener?.let {
                it.onShow()
            }
            visibility = View.VISIBLE
            playAnim(true)
        }
    }

    /**
     * A null context logs and returns without changing any field. Fields must be assigned before
     * initView reads them, and initView must run before showDialog makes the view visible.
     */
    @JvmOverloads
    fun show(
        context: Context?,
        awardList : List<UserLevelTaskPrize>?,
        showSeconds: Int? = null,
        message: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        isShowNegative: Boolean? = null,
        onPositiveClickListener: OnClickListener? = null,
        onNegativeClickListener: OnClickListener? = null,
        onShowListener: OnShowListener? = null,
        onDismissListener: OnDismissListener? = null
    ) {
        KLog.info(TAG, "BoxTaskAwardDialog show, context is null: ${context == null}")
        if (null == context) {
            return
        }

        val dialogMsg = BaseApp.gContext.getString(R.string.box_task_dialog_message)
        val confirmTxt = BaseApp.gContext.getString(R.string.box_task_dialog_confirm)

        mMessage = message ?: dialogMsg
        mAwardList = awardList
        mPositiveBtnText = positiveText ?: confirmTxt
        mNegativeBtnText = negativeText ?: confirmTxt
        // A null isShowNegative is treated as false, so by default the countdown goes on the
        // positive button.
        this.mIsShowNegativeBtn = isShowNegative ?: false
        mOnPositiveClickListener = onPositiveClickListener
        mOnNegativeClickListener = onNegativeClickListener
        mDismissListener = onDismissListener
        mShowListener = onShowListener
        mShowSeconds = showSeconds

        initView()
        showDialog()
    }

    interface OnDismissListener {
        fun onDismiss()
    }

    interface OnShowListener {
        fun onShow()
    }

    /**
     * Cancels the timer so it cannot act on a detached view, and resets the shared flag so later
     * show() calls are not blocked. The dismiss listener is not called on this path.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCountDownTimer?.cancel()
        if (shown && visibility == View.VISIBLE) {
            shown = false
            visibility = View.GONE
        }
    }

    // Consume all touches so they don't reach views underneath
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
