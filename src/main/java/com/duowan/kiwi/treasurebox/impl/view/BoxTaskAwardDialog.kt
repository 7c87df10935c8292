/*
 * Shows a centered, non-cancelable dialog with a message, task award items split over two
 * containers, a positive button and an optional negative button, and it can close itself after a
 * countdown. The companion show() checks the host activity, fills the instance fields (using
 * string-resource defaults where arguments are null) and then calls the overridden show(), which
 * uses the shared `shown` flag to allow only one showing instance. When the view is created,
 * initView() binds the views, wires the buttons to call the caller's listener and then dismiss(),
 * and starts a KiwiTimer whose ticks rewrite the button text and whose finish calls dismiss().
 * dismiss() and onDestroy() both cancel the timer and clear `shown`, and only dismiss() notifies
 * the dismiss listener. onResume and configuration changes reapply the fixed width and immersive
 * navigation-bar mode.
 */
package com.duowan.kiwi.treasurebox.impl.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.duowan.HUYA.UserLevelTaskPrize
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.treasurebox.api.util.BoxTaskAwardDialogHelper
import com.duowan.kiwi.treasurebox.impl.R
import com.duowan.kiwi.ui.widget.GradientButton
import com.duowan.kiwi.utils.KiwiTimer
import com.dallevex.mtp.utils.DensityUtil

class BoxTaskAwardDialog : BaseDialogFragment() {

    // 奖励任务（奖励）列表
    private var mAwardList: List<UserLevelTaskPrize>? = null

    // 文本内容
    private var mMessage: String? = null
    /**
     * Filled only by the companion show(); both texts fall back to the same
     * box_task_dialog_confirm string when null.
     */
    private var mPositiveBtnText: String? = null
    private var mNegativeBtnText: String? = null
    /**
     * Also decides which button shows the countdown: the negative one when visible, otherwise the
     * positive one.
     */
    private var mIsShowNegativeBtn = false

    // 自动取消的时长（单位 s)
    private var mShowSeconds: Int? = null

    /**
     * Each runs before dismiss() in its button's click handler, so it sees the dialog still
     * attached.
     */
    private var mOnPositiveClickListener: View.OnClickListener? = null
    private var mOnNegativeClickListener: View.OnClickListener? = null

    /**
     * Assigned in initView(), so nothing may read them before onViewCreated has run.
     */
    private lateinit var mRootView: FrameLayout
    private lateinit var mTvMessage: TextView
    private lateinit var mAwardContainer1: LinearLayout
    private lateinit var mAwardContainer2: LinearLayout
    private lateinit var mBtnPositive: GradientButton
    private lateinit var mBtnNegative: TextView

    private var mDismissListener: OnDismissListener? = null
    private var mShowListener: OnShowListener? = null

    /**
     * Created only when mShowSeconds is greater than zero, and cancelled in both dismiss() and
     * onDestroy().
     */
    private var mCountDownTimer: KiwiTimer? = null

    // 处理dialog 打开关闭时，若不改变状态无法关闭或打开的逻辑
    companion object {
        @JvmOverloads
        @JvmStatic
        fun show(
            context: Context?,
            awardList: List<UserLevelTaskPrize>?,
            showSeconds: Int? = null,
            message: String? = null,
            positiveText: String? = null,
            negativeText: String? = null,
            isShowNegative: Boolean? = null,
            onPositiveClickListener: View.OnClickListener? = null,
            onNegativeClickListener: View.OnClickListener? = null,
            onShowListener: OnShowListener? = null,
            onDismissListener: OnDismissListener? = null
        ) {
            // 空指针异常、activity 生命周期异常或此 DialogFragment 已经添加时，不显示
            if (context !is FragmentActivity) {
                KLog.error(TAG, "Context is null or isn't fragmentActivity, return.")
                return
            }
            val activity = context as FragmentActivity
            if (activity.isDestroyed || activity.isFinishing) {
                KLog.error(TAG, "Activity is destroyed or finishing, return.")
                return
            }
            val fragmentManager = activity.supportFragmentManager
            // A fragment already registered under TAG blocks a second dialog before any instance
            // is built.
            if (fragmentManager.findFragmentByTag(TAG) != null) {
                KLog.error(TAG, "Current dialogFragment has exits, return.")
                return
            }

            // 赋默认值
            val defaultMessage = BaseApp.gContext.getString(R.string.box_task_dialog_message)
            val defaultBtnText = BaseApp.gContext.getString(R.string.box_task_dialog_confirm)
            val dialog = BoxTaskAwardDialog()
            dialog.mMessage = message ?: defaultMessage
            dialog.mAwardList = awardList
            dialog.mPositiveBtnText = positiveText ?: defaultBtnText
            // The negative button also falls back to the confirm text, not to a separate cancel
            // string.
            dialog.mNegativeBtnText = negativeText ?: defaultBtnText
            dialog.mIsShowNegativeBtn = isShowNegative ?: false
            dialog.mOnPositiveClickListener = onPositiveClickListener
            dialog.mOnNegativeClickListener = onNegativeClickListener
            dialog.mDismissListener = onDismissListener
            dialog.mShowListener = onShowListener
            dialog.mShowSeconds = showSeconds
            dialog.show(fragmentManager, TAG)
        }

        @JvmField
        val TAG: String = BoxTaskAwardDialog::class.java.simpleName
        /**
         * Stored in the companion, so every instance shares it; only this class can write it.
         */
        var shown = false
            private set
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setGravity(Gravity.CENTER)
        return inflater.inflate(R.layout.dialog_box_task_award, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The companion flag `shown` is process-wide, so only one instance can be showing at a
        // time; it is reset in dismiss(), when show fails, and when the fragment is destroyed.
        if(!isAdded && !shown) {
            shown = true
            // The local `manager` in the block below shadows the parameter only inside that block,
            // so super.show still receives the FragmentManager.
            var dialog = manager.findFragmentByTag(tag)
            if (dialog != null) {
                val manager = manager.beginTransaction()
                manager.remove(dialog)
                manager.commitAllowingStateLoss()
                KLog.error(TAG, "Current dialogFragment has exits, remove it.")
            }

            try {
                super.show(manager, tag)
                // DialogFragment.show commits a transaction rather than running it at once, so
                // onShow fires before the dialog's view exists.
                mShowListener?.onShow()
                KLog.info(TAG, "${TAG} show now.")
            } catch (e: Exception) {
                // Reset on failure so that a later show() call is not blocked forever.
                shown = false
                KLog.error(TAG, e.message)
            }
        }
    }

    override fun dismiss() {
        try {
            // dismissAllowingStateLoss avoids the state-loss exception when it runs after the host
            // has saved its state, for example from the timer.
            super.dismissAllowingStateLoss()
            shown = false
            mCountDownTimer?.cancel()
            mDismissListener?.onDismiss()
            KLog.info(TAG, "${TAG} dismiss now.")
        } catch (e: Exception) {
            KLog.error(TAG, e.message)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        fixBugWidthNotMatch()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.HUYA_DIALOG_FRAGMENT)
    }

    /**
     * Covers teardown that bypasses dismiss(), such as the host activity being destroyed, so the
     * shared flag never stays set.
     */
    override fun onDestroy() {
        mCountDownTimer?.cancel()
        shown = false
        super.onDestroy()
    }

    /**
     * dialog的宽固定为 280dp，高自适应内容
     */
    private fun fixBugWidthNotMatch() {
        // Changes mRootView's existing layout params in place to 280dp wide with wrap-content
        // height; it returns early if the dialog or its window is gone.
        val dialog = dialog ?: return
        val window = dialog.window ?: return
        val dm = Point()
        window.windowManager.defaultDisplay.getSize(dm)
        val width = mRootView.layoutParams
        width.width = DensityUtil.dip2px(BaseApp.gContext, 280)
        width.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Rounds up to whole seconds: 4000 ms gives "(4+1)" = "(5s)", 4999 ms also gives "(5s)", and 0
     * ms gives "(1s)".
     */
    private fun getButtonTextWithDismissTime(mainText: String?, remainMills: Long): SpannableString {
        val dismissTime = "(" + ((remainMills / 1000).toInt() + 1) + "s)"
        //按钮文字中依赖时间
        var text = SpannableString(mainText + dismissTime)
        //字体颜色
        val colorSpan = ForegroundColorSpan(Color.parseColor("#7F222222"))
        //变色的范围
        val start = text.indexOf(dismissTime)
        val end = text.length
        // The grey span runs from the first match of the suffix to the end, so the seconds part is
        // dimmed while the main text keeps the button's color.
        text.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return text
    }

    /*
     * 宿主页面已隐藏导航栏时，对话框全屏显示并保持导航栏隐藏
     */
    private fun hideSystemNavigationBar() {
        activity?.also {
            val window = it.window
            // Infix `and` binds tighter than `!=`, so this is (flags and HIDE_NAVIGATION) !=
            // HIDE_NAVIGATION: it returns unless the host already hides its navigation bar.
            if (window == null || window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION != View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
                return
            }
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // These flags are written to the host activity's decor view, not the dialog's, and
            // they replace all earlier visibility flags on it.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        }
    }

    override fun onResume() {
        super.onResume()
        fixBugWidthNotMatch()
        hideSystemNavigationBar()
    }

    @SuppressLint("NewApi")
    private fun initView() {
        mRootView = findViewById<FrameLayout>(R.id.box_task_award_root_view)
        mTvMessage = findViewById<TextView>(R.id.box_task_award_message)
        mAwardContainer1 = findViewById<LinearLayout>(R.id.box_task_award_container_1)
        mAwardContainer2 = findViewById<LinearLayout>(R.id.box_task_award_container_2)
        mBtnPositive = findViewById<GradientButton>(R.id.box_task_award_positive_btn)
        mBtnNegative = findViewById<TextView>(R.id.box_task_award_negative_btn)
        // Back presses and outside touches do not close the dialog, so only the buttons or the
        // timer can close it.
        this.isCancelable = false
        mTvMessage.text = mMessage
        mBtnPositive.text = mPositiveBtnText
        mBtnNegative.text = mNegativeBtnText
        mBtnNegative.visibility = if (mIsShowNegativeBtn) View.VISIBLE else View.GONE

        mBtnPositive.setOnClickListener {
            mOnPositiveClickListener?.onClick(it)
            dismiss()
        }
        mBtnNegative.setOnClickListener {
            mOnNegativeClickListener?.onClick(it)
            dismiss()
        }

        // Each award item is built with the application context; how the awards are split between
        // the two containers is decided by the helper.
        BoxTaskAwardDialogHelper.addAwardsView({ iconUrl, awardCntText ->
            BoxTaskAwardItem(BaseApp.gContext, iconUrl, awardCntText)
        }, mAwardList, mAwardContainer1, mAwardContainer2)

        // 定时器启动
        mShowSeconds?.let {
            // Null, zero or negative seconds mean no countdown, and the buttons keep their plain
            // text.
            if (it > 0) {
                // 按钮文案附带倒计时
                if (mIsShowNegativeBtn) {
                    // With showSeconds = 3 and a negative text of "Cancel", the first frame reads
                    // "Cancel(3s)".
                    mBtnNegative.text = "$mNegativeBtnText(${it}s)"
                } else {
                    // 文案高亮
                    mBtnPositive.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.box_task_btn_color))
                    // Passing (it - 1) * 1000 cancels the helper's +1, so showSeconds = 5 shows
                    // "(5s)" at the start.
                    mBtnPositive.setSpanText(getButtonTextWithDismissTime(mPositiveBtnText, (it - 1) * 1000L))
                }
                // The dialog runs for it * 1000 ms in 1000 ms steps. The third lambda dismisses.
                // Inside the fourth lambda, `it` is the value the timer passes, treated as
                // remaining milliseconds, not the outer seconds.
                mCountDownTimer = KiwiTimer(
                    it * 1000L,
                    1000L,
                    { dismiss() },
                    {
                        if (mIsShowNegativeBtn) {
                            // Uses the same rounding as the helper: 2500 remaining ms shows
                            // "(3s)".
                            mBtnNegative.text = "$mNegativeBtnText(${(it / 1000).toInt() + 1}s)"
                        } else {
                            mBtnPositive.setSpanText(getButtonTextWithDismissTime(mPositiveBtnText, it))
                        }
                    })
                mCountDownTimer?.start()
            }
        }
    }

    /**
     * Called only from dismiss(), so a teardown that skips dismiss() does not call it.
     */
    interface OnDismissListener {
        fun onDismiss()
    }

    /**
     * Called right after super.show succeeds, and never when it throws.
     */
    interface OnShowListener {
        fun onShow()
    }
}
