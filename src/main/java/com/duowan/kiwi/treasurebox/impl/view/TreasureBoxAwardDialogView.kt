/*
 * Shows a reward popup as a full-size overlay view, in one of three modes: task awards, opened
 * boxes, or extra box awards. Each public show method copies its arguments into fields and then
 * calls initView. initView re-reads those fields to set the button texts, click routing, award
 * rows and the optional auto-close countdown, after which showDialog fades the view in. Dismissal
 * cancels the countdown, notifies the dismiss listener and hides the view. The companion flag
 * shown is shared by every instance and gates both showing and dismissing, so a second show while
 * it is true does nothing.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.duowan.HUYA.LiveBoxAward
import com.duowan.HUYA.UserLevelTaskPrize
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.treasurebox.impl.R
import com.duowan.kiwi.treasurebox.impl.util.TreasureBoxAwardDialogHelper
import com.duowan.kiwi.ui.widget.GradientButton
import com.duowan.kiwi.utils.KiwiTimer
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.DensityUtil

import app.core.ServiceCenter2

/**
 * 宝箱奖励弹窗
 */
class TreasureBoxAwardDialogView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = TreasureBoxAwardDialogView::class.java.simpleName
        /**
         * Static across all instances and readable from outside. It is set true only by showDialog
         * and cleared by dismissDialog or by onDetachedFromWindow.
         */
        var shown = false
            private set
    }

    /**
     * 弹窗的标题图片。额外奖励模式时，显示额外奖励的图片
     */
    private lateinit var mTitleImage: KiwiImageView

    /**
     * 奖励信息容器。
     */
    private lateinit var mAwardContainer1: LinearLayout

    /**
     * 奖励信息容器。
     */
    private lateinit var mAwardContainer2: LinearLayout

    /**
     * 奖励信息容器。
     */
    private lateinit var mAwardContainer3: LinearLayout

    /**
     * 弹窗的确认按钮，渐变色主题的按钮。
     */
    private lateinit var mBtnPositive: GradientButton

    /**
     * 弹窗的取消按钮。
     */
    private lateinit var mBtnNegative: TextView

    /**
     * 弹窗文本内容控件
     */
    private lateinit var mTvMessage: TextView

    /**
     * 宝箱信息容器
     */
    private lateinit var mBoxDetailContainer: LinearLayout

    /**
     * 弹窗根控件，用于设置弹窗的宽高
     */
    private lateinit var mRootView: FrameLayout

    /**
     * 显示和关闭时的透明度动画
     */
    private var mAlphaAnimator: ObjectAnimator? = null

    /**
     * 控件样式
     */
    private var mMessage: String? = null
    /**
     * Null or empty makes initView use the default positive text, which also changes how clicks
     * are routed and which button shows the countdown.
     */
    private var mPositiveBtnText: String? = null
    private var mNegativeBtnText: String? = null
    /**
     * Chooses which button carries the countdown: true puts it on the visible negative button,
     * false hides that button and appends the seconds to the positive one. initView forces it to
     * false when the positive text falls back to the default.
     */
    private var mIsShowNegativeBtn: Boolean = false

    /**
     * 奖励列表
     */
    private var mAwardList: List<UserLevelTaskPrize>? = null

    /**
     * 宝箱奖励列表
     */
    private var mAwardLiveBoxList: List<LiveBoxAward>? = null

    /**
     * 奖励跳转
     */
    private var mButtonAction: String? = null

    /**
     * 奖励宝箱个数
     */
    private var mBoxCount: Int = 0

    /**
     * 宝箱名称
     */
    private var mBoxName: String? = null

    /**
     * 展示多少秒后自动关闭弹窗。
     */
    private var mShowSeconds: Int? = null

    /**
     * 使用默认的确认按钮的文字
     */
    private var mUseDefaultPositiveBtnText = false

    /**
     * 计时器
     */
    private var mCountDownTimer: KiwiTimer? = null

    /**
     * 按钮的点击监听
     */
    private var mOnPositiveClickListener: View.OnClickListener? = null
    /**
     * Also called by the positive button whenever that button shows the default text.
     */
    private var mOnNegativeClickListener: View.OnClickListener? = null

    /**
     * 弹窗的显示监听，当显示或者消失时触发回调
     */
    private var mShowListener: OnShowListener? = null
    private var mDismissListener: OnDismissListener? = null

    /**
     * At this point every field still has its initial value, so the first pass shows the default
     * positive text, no awards and no countdown.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.ui_treasure_box_reward_dialog, this)
        initView()
    }

    /**
     * 关闭弹窗
     * @param clickedPositiveBtn 是点击了确认按钮，还是导致弹窗关闭的其他情况。
     */
    private fun dismissDialog(clickedPositiveBtn: Boolean) {
        // Makes dismissal happen once only. A later timer finish or click after the dialog is
        // closed does not call the dismiss listener again.
        if (shown) {
            shown = false
            mCountDownTimer?.cancel()
            // The listener runs while the view is still visible, before it is hidden and the
            // fade-out starts.
            mDismissListener?.onDismiss(clickedPositiveBtn)
            visibility = GONE
            playAnim(show = false)
        }
    }

    /**
     * 获取弹窗的透明度动画，如果已存在就复用。
     */
    private fun getAlphaAnimator(show: Boolean): ObjectAnimator? {
        // The animator is built once. Its start and end alpha are set from the show value on
        // every call.
        val start: Float = if (show) 0f else 1f
        val end: Float = if (show) 1f else 0f
        if (mAlphaAnimator == null) {
            // Animates this view's own alpha. The same animator object is reused for both fade-in
            // and fade-out.
            mAlphaAnimator = ObjectAnimator.ofFloat(this, ALPHA, start, end)
        } else {
            mAlphaAnimator?.setFloatValues(start, end)
        }
        return mAlphaAnimator
    }

    /**
     * 按钮的文字，倒计时部分变色
     */
    private fun getButtonTextWithDismissTime(mainText: String?, remainMills: Long): SpannableString {
        // The default positive text uses a resource color for the seconds; custom text uses a
        // fixed semi-transparent dark color.
        val subTextColor = if (mUseDefaultPositiveBtnText)
            BaseApp.gContext.resources.getColor(R.color.color_CC222222)
        else Color.parseColor("#7F222222")
        // Integer division plus one rounds the remaining time up. For example, 4500 ms gives 4 + 1
        // = "(5s)", and 300 ms gives "(1s)".
        val subText = "(${remainMills.div(1000).toInt() + 1}s)"
        return SpannableString("$mainText$subText").apply {
            // Colors from the start of the seconds suffix to the end of the string, leaving the
            // main text in the button's own color.
            setSpan(ForegroundColorSpan(subTextColor), indexOf(subText), length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * 初始化弹窗控件，包括样式，文字，监听等
     */
    @SuppressLint("NewApi")
    private fun initView() {
        mRootView = findViewById(R.id.box_task_award_root_view)
        mTvMessage = findViewById(R.id.box_task_award_message)
        mAwardContainer1 = findViewById(R.id.box_task_award_container_1)
        mAwardContainer2 = findViewById(R.id.box_task_award_container_2)
        mAwardContainer3 = findViewById(R.id.box_task_award_container_3)
        mBtnPositive = findViewById(R.id.box_task_award_positive_btn)
        mBtnNegative = findViewById(R.id.box_task_award_negative_btn)
        mBoxDetailContainer = findViewById(R.id.box_detail_container)
        mTitleImage = findViewById(R.id.box_task_award_title_image)

        // Fixes the dialog width at 280 dp converted to pixels; the height follows the content.
        mRootView.layoutParams.width = DensityUtil.dip2px(BaseApp.gContext, 280)
        mRootView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

        //未特别设置确认按钮的文字，就使用兜底的。
        val isDefaultPositiveBtnText = mPositiveBtnText.isNullOrEmpty()
        // show methods reset mUseDefaultPositiveBtnText to false before calling here, so it is
        // true only when this call had to fall back.
        if (isDefaultPositiveBtnText) {
            mPositiveBtnText = BaseApp.gContext.getString(R.string.reward_dialog_btn_positive_default)
            mUseDefaultPositiveBtnText = true
            mIsShowNegativeBtn = false
        }

        mBtnPositive.setTextColor(Color.parseColor("#FF222222"))
        mBtnPositive.text = mPositiveBtnText
        if (mNegativeBtnText.isNullOrEmpty()) {
            //未特别设置取消按钮的文字，也使用兜底的
            mNegativeBtnText = BaseApp.gContext.getString(R.string.reward_dialog_btn_positive_default)
        }
        mBtnNegative.text = mNegativeBtnText

        // setOnClickListener replaces the listener from any earlier initView call. The lambda
        // captures this call's isDefaultPositiveBtnText.
        mBtnPositive.setOnClickListener {
            // A non-null action is started through the springboard service on the top activity,
            // before the listeners run.
            mButtonAction?.let { buttonAction ->
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(BaseApp.gStack.topContext as Activity, buttonAction)
            }
            // With the default positive text, a positive tap goes to the negative listener. Either
            // way the dismiss listener still receives true.
            if (isDefaultPositiveBtnText) {
                mOnNegativeClickListener?.onClick(it)
            } else {
                mOnPositiveClickListener?.onClick(it)
            }
            dismissDialog(clickedPositiveBtn = true)
        }
        mBtnNegative.setOnClickListener {
            mOnNegativeClickListener?.onClick(it)
            dismissDialog(clickedPositiveBtn = false)
        }
        // The factory lambda builds one BoxTaskAwardItem per award. Both award lists and the three
        // containers are passed to the helper as they stand in the fields.
        TreasureBoxAwardDialogHelper.addAwardsView({ iconUrl: String?, awardCntText: String ->
            BoxTaskAwardItem(BaseApp.gContext, iconUrl, awardCntText)
        }, mAwardLiveBoxList, mAwardList, mAwardContainer1, mAwardContainer2, mAwardContainer3)
        // Stops a countdown left from an earlier show, so a repeated call never has two timers
        // running.
        mCountDownTimer?.cancel()

        // A null value or a value of 0 or less means no countdown. Both live-box methods pass 0.
        mShowSeconds?.let { seconds ->
            if (seconds > 0) {
                if (mIsShowNegativeBtn) {
                    mBtnNegative.visibility = View.VISIBLE
                    // For example, 5 seconds shows the negative text followed by "(5s)".
                    mBtnNegative.text = "$mNegativeBtnText(${seconds}s)"
                } else {
                    mBtnNegative.visibility = View.GONE
                    // Passing (seconds - 1) * 1000 makes the +1 in getButtonTextWithDismissTime
                    // display the full count. For example, 5 gives 4000 ms, which displays "(5s)".
                    mBtnPositive.setSpanText(getButtonTextWithDismissTime(mPositiveBtnText, (seconds - 1) * 1000L))
                }
                // The total is seconds * 1000 ms with a 1000 ms step. The first lambda closes the
                // dialog as a non-positive dismissal; the second relabels the button from the
                // remaining millis.
                mCountDownTimer = KiwiTimer(
                    seconds * 1000L, 1000L, { dismissDialog(clickedPositiveBtn = false) }, { millis ->
                        if (mIsShowNegativeBtn) {
                            // Rounded up the same way as the positive label: 2300 ms shows "(3s)".
                            mBtnNegative.text = "$mNegativeBtnText(${millis.div(1000).toInt() + 1}s)"
                        } else {
                            mBtnPositive.setSpanText(getButtonTextWithDismissTime(mPositiveBtnText, millis))
                        }
                    }
                )
                mCountDownTimer?.start()
            }
        }
    }

    /**
     * 播放动画
     */
    private fun playAnim(show: Boolean, onAnimEnd: () -> Unit = {}) {
        val alphaAnimator = getAlphaAnimator(show)
        alphaAnimator?.let {
            // Android's cancel() calls onAnimationEnd on the listener still attached, so the
            // previous onAnimEnd runs here before it is removed.
            if (it.isRunning) {
                it.cancel()
            }
            // Both fade-in and fade-out last 150 ms.
            it.duration = 150L
            // The previous end listener is removed and a new one added on every play.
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

    /**
     * 显示弹窗
     */
    private fun showDialog() {
        // Ignored while any instance has shown set, so listeners and the fade-in are not repeated.
        if (!shown) {
            shown = true
            // The show listener runs before the view becomes visible.
            mShowListener?.onShow()
            this.visibility = VISIBLE
            playAnim(show = true)
        }
    }

    /**
     * 设置额外奖励模式下的标题图片和文案
     */
    private fun setExtraAwardText() {
        // Extra-award mode uses its own title image; the award rows were already filled by
        // initView.
        mTitleImage.setActualImageResource(R.drawable.reward_extra_award_dialog_title)
        // With zero boxes the detail row is hidden and mTvMessage is left unchanged.
        if (mBoxCount == 0) {
            mBoxDetailContainer.visibility = GONE
        } else {
            mBoxDetailContainer.visibility = VISIBLE
            //加空格做缩进
            val boxCountSpan = SpannableString(" $mBoxCount ").apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF6380")),
                    0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // For example, a count of 3 and name X reads 奖励 3 个X,已全部打开, with " 3 " colored.
            mTvMessage.text = SpannableStringBuilder()
                .append("奖励").append(boxCountSpan).append("个$mBoxName,已全部打开")
        }
    }

    /**
     * 设置打开宝箱奖励模式下的标题图片和文案
     */
    private fun setOpenBoxAwardText() {
        // Opened-box mode differs from extra mode only in its title image and sentence.
        mTitleImage.setActualImageResource(R.drawable.reward_openbox_award_dialog_title)
        if (mBoxCount == 0) {
            mBoxDetailContainer.visibility = GONE
        } else {
            mBoxDetailContainer.visibility = VISIBLE
            //加空格做缩进
            val boxCountSpan = SpannableString(" $mBoxCount ").apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#FF6380")),
                    0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            // For example, a count of 2 and name X reads 成功打开 2 个X.
            mTvMessage.text = SpannableStringBuilder()
                .append("成功打开").append(boxCountSpan).append("个$mBoxName")
        }
    }

    /**
     * 显示任务奖励弹窗。context 为空时不展示
     */
    @JvmOverloads
    fun show(
        context: Context?,
        awardList: List<UserLevelTaskPrize>?,
        sButtonAction: String?,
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
        // Logs only whether context is null; the context itself is never used past this check.
        KLog.info(TAG, "BoxTaskAwardDialog show, context is null: ${context == null}")
        if (context == null) {
            return
        }
        // Reset before initView so a default-text fallback from an earlier call does not carry
        // over.
        mUseDefaultPositiveBtnText = false
        mMessage = message
        mButtonAction = sButtonAction
        mAwardList = awardList
        mPositiveBtnText = positiveText
        mNegativeBtnText = negativeText
        mIsShowNegativeBtn = isShowNegative ?: false
        mOnPositiveClickListener = onPositiveClickListener
        mOnNegativeClickListener = onNegativeClickListener
        mDismissListener = onDismissListener
        mShowListener = onShowListener
        mShowSeconds = showSeconds
        // Must run after all fields are assigned, because initView builds the whole UI from them.
        initView()
        // A null message leaves whatever text mTvMessage already had.
        mMessage?.let { mTvMessage.text = it }
        showDialog()
    }

    /**
     * 显示开宝箱奖励弹窗。context 为空时不展示
     */
    @JvmOverloads
    fun showLiveBoxAward(
        context: Context?,
        awardLiveBoxList: List<LiveBoxAward>?,
        boxCount: Int = 0,
        boxName: String? = null,
        onPositiveClickListener: View.OnClickListener? = null,
        onNegativeClickListener: View.OnClickListener? = null,
        message: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        isShowNegative: Boolean? = null,
        onShowListener: OnShowListener? = null,
        onDismissListener: OnDismissListener? = null
    ) {
        KLog.info(TAG, "BoxTaskAwardDialog show, context is null: ${context == null}")
        if (context == null) {
            return
        }
        mUseDefaultPositiveBtnText = false
        mMessage = message
        mBoxCount = boxCount
        mBoxName = boxName
        mAwardLiveBoxList = awardLiveBoxList
        // Fixed non-empty text, so initView never uses the default and positive taps go to
        // mOnPositiveClickListener.
        mPositiveBtnText = "我知道了"
        mNegativeBtnText = negativeText
        mIsShowNegativeBtn = isShowNegative ?: false
        mOnPositiveClickListener = onPositiveClickListener
        mOnNegativeClickListener = onNegativeClickListener
        mDismissListener = onDismissListener
        mShowListener = onShowListener
        // Zero turns off the countdown in initView.
        mShowSeconds = 0
        initView()
        // Runs after initView, so this title image and message are applied on top of the freshly
        // set up view.
        setOpenBoxAwardText()
        showDialog()
    }

    /**
     * 显示额外奖励弹窗。context 为空时不展示
     */
    @JvmOverloads
    fun showLiveBoxAwardExtra(
        context: Context?,
        awardLiveBoxList: List<LiveBoxAward>?,
        boxCount: Int = 0,
        boxName: String? = null,
        onPositiveClickListener: View.OnClickListener? = null,
        onNegativeClickListener: View.OnClickListener? = null,
        message: String? = null,
        positiveText: String? = null,
        negativeText: String? = null,
        isShowNegative: Boolean? = null,
        onShowListener: OnShowListener? = null,
        onDismissListener: OnDismissListener? = null
    ) {
        KLog.info(TAG, "BoxTaskAwardDialog show, context is null: ${context == null}")
        if (context == null) {
            return
        }
        mUseDefaultPositiveBtnText = false
        mMessage = message
        mBoxCount = boxCount
        mBoxName = boxName
        mAwardLiveBoxList = awardLiveBoxList
        mPositiveBtnText = "我知道了"
        mNegativeBtnText = negativeText
        mIsShowNegativeBtn = isShowNegative ?: false
        mOnPositiveClickListener = onPositiveClickListener
        mOnNegativeClickListener = onNegativeClickListener
        mDismissListener = onDismissListener
        mShowListener = onShowListener
        mShowSeconds = 0
        // The countdown stays off here too, because mShowSeconds was set to 0 above.
        initView()
        // Uses the extra-award title and sentence instead of the opened-box ones.
        setExtraAwardText()
        showDialog()
    }

    /**
     * Cleans up without animation and without calling the dismiss listener. shown is cleared only
     * if the view was still visible.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCountDownTimer?.cancel()
        if (shown && visibility == View.VISIBLE) {
            shown = false
            visibility = View.GONE
        }
    }

    /**
     * Consumes every touch that reaches the overlay, so taps outside the buttons neither close it
     * nor reach the views behind it.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }

    /**
     * 弹窗显示时的回调
     */
    interface OnShowListener {
        /**
         * Called once per actual show, before the view becomes visible.
         */
        fun onShow()
    }

    /**
     * 弹窗关闭时的回调
     */
    interface OnDismissListener {
        /**
         * clickedPositiveBtn is true only for a positive-button tap; the negative button and the
         * countdown end pass false.
         */
        fun onDismiss(clickedPositiveBtn: Boolean)
    }
}
