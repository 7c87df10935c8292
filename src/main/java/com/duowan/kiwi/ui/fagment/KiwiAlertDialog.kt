/*
 * Shows a configurable alert dialog fragment. The nested Builder collects its texts, buttons,
 * style codes, layout hooks, reporting flags and countdown, and createWithTag copies them into
 * private fields. The no-argument show() requires a live FragmentActivity context and a free tag,
 * then show(manager, tag) adds the fragment, calls the show listener and reports a show event.
 * After the view is created, initView hides each part that lacks data and wires each dismissing
 * button to report, stop the countdown, call its listener and dismiss. A positive timer length
 * rewrites the positive label on each tick and dismisses the dialog when it finishes.
 */
package com.duowan.kiwi.ui.fagment

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.R
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.kiwi.ui.widget.GradientButton2
import com.duowan.kiwi.ui.widget.OutlinedButton
import com.duowan.kiwi.utils.KiwiTimer
import com.dallevex.mtp.utils.DensityUtil

import app.core.MapUtils
import app.core.ServiceCenter2

@Deprecated("Use 'KiwiDialog' instead.")
class KiwiAlertDialog : BaseDialogFragment() {

    companion object {
        /**
         * Log tag for every KLog call in this file, the Builder's included; the fragment manager
         * tag is mDialogTag, not this.
         */
        const val TAG = "KiwiAlertDialog"
    }

    // ------------ 视图控件 ------------
    var rootView: CardView? = null // 根布局
        /**
         * Null until initView binds it; fixBugWidthNotMatch later forces its width to 280dp and
         * its height to wrap content.
         */
        private set
    private var outsideSpacer: Space? = null // 最外层的间隔空间
    private var outsideLayout: FrameLayout? = null // 最外层的布局
    private var topLayout: FrameLayout? = null // 顶部的布局
    private var middleLayout: FrameLayout? = null // 中间的布局
    private var bottomLayout: FrameLayout? = null // 底部的布局
    private var closeButton: ImageView? = null // 包围弹框的关闭按钮 - INSIDE
    private var roundCloseButton: ImageView? = null // 圆形的关闭按钮 - OUTSIDE
    /**
     * Like the other public views here, callers can read it but only initView assigns it, so it is
     * null before the view is created.
     */
    var title: TextView? = null // 弹框的标题
        private set
    var content: TextView? = null // 弹框的内容
        private set
    private var checkboxContainer: LinearLayout? = null
    private var checkbox: ImageView? = null // 弹框带的勾选框
    private var checkboxText: TextView? = null // 勾选框的文本
    var blueTextButton: TextView? = null // 底部带的文本按钮
        private set
    private var buttonSpacer: Space? = null // 横向布局时，按钮之间的间距
    /**
     * Besides its fixed text, this button's label is rewritten on every countdown tick and
     * restored when the timer ends in the background.
     */
    var positiveButton: GradientButton2? = null // 弹框的确认按钮 - Vertical & Horizontal
        private set
    var negativeButton: OutlinedButton? = null // 弹框的取消按钮 - Horizontal
        private set
    var negativeTextButton: TextView? = null // 弹框的取消按钮 - Vertical
        private set

    // ------------ Builder 变量 ------------
    private var mContext: Context? = null // 上下文
    // 数据相关
    private var mTitle: CharSequence? = null // 标题
    /**
     * The m-prefixed fields from here on are assigned only by Builder.createWithTag and are not
     * saved to a Bundle, so only the instance that createWithTag fills carries them.
     */
    private var mContent: CharSequence? = null // 内容
    /**
     * Null leaves the content view's gravity as the layout defines it; otherwise the value is
     * applied as a Gravity flag set.
     */
    private var mContentGravity: Int? = null // 弹框内容的对齐方式
    private var mCheckBoxText: CharSequence? = null // 勾选框的文本
    /**
     * Receives the checkbox's new selected state after each tap.
     */
    private var mCheckBoxListener: KiwiCheckBoxListener? = null // 勾选框回调
    private var mBlueButtonText: CharSequence? = null // 底部带的蓝色文本
    private var mBlueButtonClick: View.OnClickListener? = null // 底部带的蓝色文本的回调
    private var mPositiveText: CharSequence? = null // 正面按钮文本
    private var mPositiveClick: View.OnClickListener? = null // 正面按钮回调
    private var mNegativeText: CharSequence? = null // 反面按钮文本
    private var mNegativeClick: View.OnClickListener? = null // 反面按钮回调
    // 按钮样式
    private var mButtonStyle: ButtonStyle? = null
    // 布局
    private var mOutsideLayoutListener: OutsideLayoutListener? = null // 最外层布局监听器
    private var mTopLayoutListener: TopLayoutListener? = null // 顶部布局回调
    private var mMiddleLayoutListener: MiddleLayoutListener? = null // 中间布局回调
    private var mBottomLayoutListener: BottomLayoutListener? = null // 底部布局回调
    // 其他
    private var mCancellable = false // 是否响应触摸弹框外部关闭弹窗
    private var mShowCloseButton = false // 是否展示关闭按钮
    private var mCloseButtonClick: View.OnClickListener? = null // 关闭按钮的回调
    private var mShowListener: OnShowListener? = null // 弹框展示监听
    private var mDismissListener: OnDismissListener? = null // 弹框销毁监听
    // -------------------- 数据上报区域 start --------------------
    private var mDialogTag: String? = null // 弹框的类型标识
    /**
     * This flag and the next gate reportDialogShow and reportDialogClick respectively; both
     * default to false, so reporting is opt-in.
     */
    private var mNeedReportShow = false // 是否自动上报弹框展示事件
    private var mNeedReportClick = false // 是否自动上报用户点击事件
    /**
     * A null or blank id falls back to click/universal_popup; mShowEventId likewise falls back to
     * show/universal_popup.
     */
    private var mClickEventId: String? = null // 用户点击埋点事件id
    private var mShowEventId: String? = null // 展示埋点事件id
    private var mCloseButtonName: CharSequence? = null // 关闭按钮名字
    private var mPositiveButtonName: CharSequence? = null // 正面按钮名字
    private var mNegativeButtonName: CharSequence? = null // 负面按钮名字
    private var mBlueButtonName: CharSequence? = null // 蓝色按钮名字
    // -------------------- 数据上报区域 end --------------------
    private var mTotalSeconds = 0 // 自动关闭弹窗的总时长
    private var mTimerFinishListener: KiwiTimerFinishListener? = null // 倒计时结束回调
    /**
     * Holds the running timer; cancelTimer clears it to null, so later cancels find nothing to
     * stop.
     */
    private var mCountDownTimer: KiwiTimer? = null // 倒计时
    /**
     * Reported as button_name only when the countdown ends while the app is in the foreground.
     */
    private var mAutoDismissName: CharSequence? = null // 自动关闭时上报的按钮名字
    /**
     * Becomes the pixel height of outsideSpacer in initView.
     */
    private var mOutsideMarginTop = 0 // 最外层布局的 margin top

    /**
     * Set true at the start of show(manager, tag) and reset only after dismiss succeeds; while it
     * is true, further show calls return at once.
     */
    var isShown: Boolean = false // 弹框是否已经展示过
        private set

    /**
     * 初始化倒计时
     */
    private fun initCountDownTimer() {
        // Stops any earlier timer first, so that if initView runs again for a recreated view, only
        // one countdown drives the label.
        mCountDownTimer?.cancel()
        // The total is converted to milliseconds as a Long, e.g. 5 seconds gives 5000 ms with a
        // tick every 1000 ms; the first lambda handles the finish and the second handles each
        // tick.
        mCountDownTimer = KiwiTimer(mTotalSeconds * 1000L, 1000L, {
            KLog.info(TAG, "[initCountDownTimer] onFinish 倒计时结束~")
            // Clears the timer before any other work, so nothing else can tick into the label.
            cancelTimer()
            // In the foreground the finish counts as an automatic dismissal: it is reported under
            // mAutoDismissName, the finish listener runs and the dialog closes. In the background
            // the dialog stays open and only the countdown suffix is removed from the label.
            if (BaseApp.isForeGround()) {
                reportDialogClick(mAutoDismissName)
                mTimerFinishListener?.onTimerFinish()
                dismiss()
            } else {
                mPositiveText?.let {
                    positiveButton?.text = it
                }
            }
        },{
            // Treats the tick value as milliseconds left, dividing down and adding one so that a
            // partial second still shows: 4200 gives 4 + 1 = 5.
            val second = it/1000 + 1
            KLog.info(TAG, "[initCountDownTimer] onTick 倒计时：${second}s")
            // Uses the same label format as the initial one set in initView, e.g. OK（5s）, with
            // full-width parentheses.
            positiveButton?.text = "$mPositiveText（${second}s）"
        })
        mCountDownTimer?.start()
    }

    /**
     * 取消计时器
     */
    private fun cancelTimer() {
        // Reached from every dismissing button, from the timer's finish and from onDestroyView.
        KLog.info(TAG, "[cancelTimer] 关闭倒计时。")
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    override fun onDestroyView() {
        // Stops the countdown before the view is torn down, so no tick writes into a detached
        // button.
        cancelTimer()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which holds in onCreate; it applies
        // the myDialogFragment theme with the normal frame.
        setStyle(STYLE_NORMAL,R.style.myDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Centers the dialog window; the safe calls skip this if no dialog or window exists yet.
        dialog?.window?.setGravity(Gravity.CENTER)
        return inflater.inflate(R.layout.kiwi_alert_dialog, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the fixed width and the immersive flags each time the fragment resumes, not
        // just the first time.
        fixBugWidthNotMatch()
        hideSystemNavigationBar()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the fixed card width after each configuration change, such as a rotation.
        fixBugWidthNotMatch()
    }

    /**
     * 修正弹窗宽度不匹配的问题：固定宽度，高度自适应
     */
    private fun fixBugWidthNotMatch() {
        // Without a dialog window there is nothing to size, so the method returns early.
        val window = dialog?.window ?: return
        val screenSize = Point()
        window.windowManager.defaultDisplay.getSize(screenSize)
        window.apply {
            // The width is fixed at 280dp, converted to pixels for the app context's density,
            // whatever the screen size; the height wraps content, so the card grows with what it
            // holds.
            rootView?.layoutParams?.width = DensityUtil.dip2px(BaseApp.gContext, 280)
        }
        rootView?.layoutParams?.height = LinearLayout.LayoutParams.WRAP_CONTENT
    }

    /**
     * 隐藏虚拟按键
     */
    private fun hideSystemNavigationBar() {
        activity?.window?.apply {
            // Acts only when the host activity is already hiding the navigation bar: the dialog
            // window is then made full screen and the activity's decor view is given the immersive
            // and layout-stable flags again.
            if ((decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) {
                dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views can be bound only once the layout has been inflated, so initView runs here
        // after the super call and not in onCreateView.
        initView()
    }

    /**
     * Suppresses lint's API-level warning for the whole of initView.
     */
    @SuppressLint("NewApi")
    private fun initView() {
        KLog.info(TAG, "[initView] 开始初始化弹窗视图。")
        // findViewById here is inherited from BaseDialogFragment; each result is stored even if
        // null, and every later use goes through a safe call.
        rootView = findViewById(R.id.root_view)
        closeButton = findViewById(R.id.close_button)
        roundCloseButton = findViewById(R.id.round_close_button)
        outsideLayout = findViewById(R.id.outside_layout)
        topLayout = findViewById(R.id.top_layout)
        title = findViewById(R.id.title)
        middleLayout = findViewById(R.id.middle_layout)
        content = findViewById(R.id.content)
        bottomLayout = findViewById(R.id.bottom_layout)
        checkboxContainer = findViewById(R.id.checkbox_container)
        checkbox = findViewById(R.id.checkbox)
        checkboxText = findViewById(R.id.checkbox_text)
        blueTextButton = findViewById(R.id.blue_text_view)
        positiveButton = findViewById(R.id.positive_btn)
        negativeButton = findViewById(R.id.negative_btn)
        negativeTextButton = findViewById(R.id.negative_text_btn)
        buttonSpacer = findViewById(R.id.button_spacer)
        outsideSpacer = findViewById(R.id.outside_spacer)

        // 0. 初始化外部布局
        outsideLayout?.visibility = if (mOutsideLayoutListener == null) View.GONE else View.VISIBLE
        // Each of the four hook regions is shown only when its listener was supplied; with no
        // listeners all four stay gone.
        topLayout?.visibility = if (mTopLayoutListener == null) View.GONE else View.VISIBLE
        middleLayout?.visibility = if (mMiddleLayoutListener == null) View.GONE else View.VISIBLE
        bottomLayout?.visibility = if (mBottomLayoutListener == null) View.GONE else View.VISIBLE

        // The inflater comes from the context passed to the Builder, not from the fragment. Each
        // listener gets it together with its container so it can add its own views, after the
        // visibility above has been set.
        val layoutInflater = LayoutInflater.from(mContext)
        outsideLayout?.let { mOutsideLayoutListener?.onOutsideLayoutCreated(layoutInflater, it) }
        topLayout?.let { mTopLayoutListener?.onTopLayoutCreated(layoutInflater, it) }
        middleLayout?.let { mMiddleLayoutListener?.onMiddleLayoutCreated(layoutInflater, it) }
        bottomLayout?.let { mBottomLayoutListener?.onBottomLayoutCreated(layoutInflater, it) }
        // Reassigning layoutParams instead of only changing the height makes the spacer lay out
        // again, e.g. a margin of 48 gives a 48-pixel-tall spacer.
        outsideSpacer?.apply {
            layoutParams = layoutParams?.apply {
                height = mOutsideMarginTop
            }
        }

        // 1. 根据 Builder，属性，设置默认值
        // 1.1 是否响应触摸弹框外部关闭弹窗
        isCancelable = mCancellable
        // 1.2 是否展示关闭按钮
        if (mShowCloseButton) {
            // A null style falls back to INSIDE. A close style other than INSIDE or OUTSIDE
            // matches neither branch and leaves both buttons as the layout defines them.
            when (mButtonStyle?.closeStyle ?: ButtonStyle.Close.INSIDE) {
                ButtonStyle.Close.INSIDE -> {
                    closeButton?.visibility = View.VISIBLE
                    roundCloseButton?.visibility = View.GONE
                }

                ButtonStyle.Close.OUTSIDE -> {
                    closeButton?.visibility = View.GONE
                    roundCloseButton?.visibility = View.VISIBLE
                }
            }
        } else {
            closeButton?.visibility = View.GONE
            roundCloseButton?.visibility = View.GONE
        }
        // Both close buttons share this sequence: report the click first, stop the countdown, call
        // the caller's listener while the dialog is still up, then dismiss.
        closeButton?.setDebounceClickListener {
            reportDialogClick(mCloseButtonName)
            cancelTimer()
            mCloseButtonClick?.onClick(it)
            dismiss()
        }
        roundCloseButton?.setDebounceClickListener {
            reportDialogClick(mCloseButtonName)
            cancelTimer()
            mCloseButtonClick?.onClick(it)
            dismiss()
        }
        // 1.3 设置标题
        title?.visibility = if (mTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The title is hidden when its text is null or empty, and the text is set only when it is
        // non-null.
        mTitle?.let { title?.text = it }
        // 1.4 设置文案内容
        content?.visibility = if (mContent.isNullOrEmpty()) View.GONE else View.VISIBLE
        mContent?.let { content?.text = it }
        // Applied only when a gravity was passed to setContent.
        mContentGravity?.let { content?.gravity = it }
        // 1.6 设置勾选框
        checkboxContainer?.visibility = if (mCheckBoxText.isNullOrEmpty()) View.GONE else View.VISIBLE
        mCheckBoxText?.let { checkboxText?.text = it }
        // The checked state lives only in the view's selected flag and is reset to false each time
        // the view is built; no field stores it.
        checkbox?.isSelected = false
        checkbox?.setDebounceClickListener {
            // Toggles the flag, then reports the new state, e.g. a first tap turns false into true
            // and passes true to the listener. Unlike the buttons, the checkbox neither dismisses
            // nor reports.
            checkbox?.isSelected = !(checkbox?.isSelected ?: false)
            mCheckBoxListener?.onCheckChange(checkbox?.isSelected ?: false)
        }
        // 1.7 设置蓝色按钮
        blueTextButton?.visibility = if (mBlueButtonText.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBlueButtonText?.let { blueTextButton?.text = it }
        // The listener is attached even when the blue button is hidden; it can only fire once text
        // was set and the button is visible.
        blueTextButton?.setDebounceClickListener {
            reportDialogClick(mBlueButtonName)
            cancelTimer()
            mBlueButtonClick?.onClick(it)
            dismiss()
        }
        // 1.8 设置正面按钮及文案
        // 1.8.1 按钮显示方式及颜色
        positiveButton?.visibility = View.GONE
        negativeButton?.visibility = View.GONE
        negativeTextButton?.visibility = View.GONE
        buttonSpacer?.visibility = View.GONE
        // All four button views start gone, then the orientation picks a set: horizontal shows
        // positive, spacer and outlined negative, while vertical shows positive and the text-style
        // negative. Steps 1.8.3 and 1.9 can hide them again. Orientation values other than the two
        // constants leave all four gone.
        when(mButtonStyle?.orientation ?: ButtonStyle.Orientation.HORIZONTAL) {
            // 横向展示
            ButtonStyle.Orientation.HORIZONTAL -> {
                positiveButton?.visibility = View.VISIBLE
                buttonSpacer?.visibility = View.VISIBLE
                negativeButton?.visibility = View.VISIBLE
            }
            // 纵向展示
            ButtonStyle.Orientation.VERTICAL -> {
                positiveButton?.visibility = View.VISIBLE
                negativeTextButton?.visibility = View.VISIBLE
            }
        }
        // 1.8.2 正面背景样式
        when(mButtonStyle?.positiveStyle ?: ButtonStyle.Positive.YELLOW) {
            // 黄色
            ButtonStyle.Positive.YELLOW -> {
                // Each style sets three normal and three pressed gradient colours, a gradient
                // radius given in dp and converted to pixels, and the normal text colour. A
                // positive style outside the four constants changes none of these.
                positiveButton?.normalColors = intArrayOf(Color.parseColor("#FFB600"), Color.parseColor("#FFFA3B"), Color.parseColor("#FFFA3B"))
                positiveButton?.pressedColors = intArrayOf(Color.parseColor("#FFB600"), Color.parseColor("#FFB600"), Color.parseColor("#FFB600"))
                positiveButton?.gradientRadius = DensityUtil.dip2px(BaseApp.gContext, 70)
                positiveButton?.normalTextColor = Color.parseColor("#222222")
            }
            // 橙色
            ButtonStyle.Positive.ORANGE -> {
                positiveButton?.normalColors = intArrayOf(Color.parseColor("#FFA900"), Color.parseColor("#FFC828"), Color.parseColor("#FFD937"))
                positiveButton?.pressedColors = intArrayOf(Color.parseColor("#FFCC00"), Color.parseColor("#FFCC00"), Color.parseColor("#FFCC00"))
                positiveButton?.gradientRadius = DensityUtil.dip2px(BaseApp.gContext, 50)
                positiveButton?.normalTextColor = Color.WHITE
            }
            // 紫色
            ButtonStyle.Positive.PURPLE -> {
                positiveButton?.normalColors = intArrayOf(Color.parseColor("#4D7FFF"), Color.parseColor("#5F33FF"), Color.parseColor("#5F33FF"))
                positiveButton?.pressedColors = intArrayOf(Color.parseColor("#4D7FFF"), Color.parseColor("#4D7FFF"), Color.parseColor("#4D7FFF"))
                positiveButton?.gradientRadius = DensityUtil.dip2px(BaseApp.gContext, 70)
                positiveButton?.normalTextColor = Color.WHITE
            }
            // 白色
            ButtonStyle.Positive.WHITE -> {
                positiveButton?.normalColors = intArrayOf(Color.WHITE, Color.WHITE, Color.WHITE)
                positiveButton?.pressedColors = intArrayOf(Color.WHITE, Color.WHITE, Color.WHITE)
                positiveButton?.gradientRadius = DensityUtil.dip2px(BaseApp.gContext, 70)
                positiveButton?.normalTextColor = Color.parseColor("#222222")
            }
        }

        // 1.8.3 正面按钮文案
        if (mPositiveText.isNullOrEmpty()) {
            // Missing positive text hides the button and the spacer whatever the orientation, e.g.
            // a negative-only horizontal dialog shows the outlined negative button alone.
            positiveButton?.visibility = View.GONE
            buttonSpacer?.visibility = View.GONE
        }
        mPositiveText?.let {
            // With a timer, the initial label already carries the full count, e.g. OK with 5
            // seconds becomes OK（5s）; the ticks then count down from there.
            if (mTotalSeconds > 0) {
                positiveButton?.text = "$it（${mTotalSeconds}s）"
            } else {
                positiveButton?.text = it
            }
        }
        // Follows the same report, stop, listener, dismiss order as the close buttons, reporting
        // under mPositiveButtonName.
        positiveButton?.setDebounceClickListener {
            reportDialogClick(mPositiveButtonName)
            cancelTimer()
            mPositiveClick?.onClick(it)
            dismiss()
        }
        // 1.9 设置反面按钮及文案
        if (mNegativeText.isNullOrEmpty()) {
            // Missing negative text hides both negative variants and the spacer, so a
            // positive-only dialog shows a single button.
            negativeButton?.visibility = View.GONE
            negativeTextButton?.visibility = View.GONE
            buttonSpacer?.visibility = View.GONE
        }
        // Both negative views get the same text; only the one the orientation made visible is
        // seen.
        mNegativeText?.let { negativeButton?.text = it }
        mNegativeText?.let { negativeTextButton?.text = it }
        negativeButton?.setDebounceClickListener {
            reportDialogClick(mNegativeButtonName)
            cancelTimer()
            mNegativeClick?.onClick(it)
            dismiss()
        }
        negativeTextButton?.setDebounceClickListener {
            reportDialogClick(mNegativeButtonName)
            cancelTimer()
            mNegativeClick?.onClick(it)
            dismiss()
        }
        // 2 如果是限时弹窗
        if (mTotalSeconds > 0) {
            // Started last, after the positive label is in place, because every tick rewrites that
            // label.
            initCountDownTimer()
        }
    }

    /**
     * 数据上报 - 展示事件
     */
    private fun reportDialogShow() {
        // Opt-in through setAutoReportShowEvent; otherwise no show event is sent.
        if (!mNeedReportShow) return

        val param = HashMap<String, String>()
        // The map carries popup_type set to the dialog tag.
        MapUtils.put(param, "popup_type", mDialogTag)
        // The !! cannot throw here, because a null id takes the default branch.
        reportDialogEvent(if (mShowEventId.isNullOrBlank()) "show/universal_popup" else mShowEventId!!, param)
    }

    /**
     * 数据上报 - 点击事件
     */
    private fun reportDialogClick(buttonName: CharSequence?) {
        // Opt-in through setAutoReportClickEvent; once on, it covers every dismissing button and
        // the timed auto-dismiss.
        if (!mNeedReportClick) return

        val param = HashMap<String, String>()
        MapUtils.put(param, "popup_type", mDialogTag)
        // A button with no name reports an empty string, e.g. setPositiveButton("OK") without a
        // buttonName sends button_name as "".
        MapUtils.put(param, "button_name", buttonName?:"")
        reportDialogEvent(if (mClickEventId.isNullOrBlank()) "click/universal_popup" else mClickEventId!!, param)
    }

    /**
     * 数据上报 - 通用
     */
    private fun reportDialogEvent(eid: String, param: Map<String, String>) {
        // Logs the id and the properties before handing them to the report module.
        KLog.info(TAG, "[reportDialogEvent] 埋点上报：eid: $eid, props: ${param.toList()}")
        // The report module is looked up from ServiceCenter2 on each event rather than kept in a
        // field.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps(
            eid, param)
    }

    /**
     * 展示弹窗
     */
    fun show() {
        // The context must be a FragmentActivity that is neither destroyed nor finishing, because
        // its support fragment manager hosts the dialog; in any other case the method logs why and
        // returns.
        if (mContext !is FragmentActivity || (mContext as FragmentActivity).isDestroyed || (mContext as FragmentActivity).isFinishing) {
            KLog.error(TAG, "[show] ${if (mContext !is FragmentActivity) "mContext isn't fragmentActivity, return." else "Activity is destroyed or finishing, return."}")
            return
        }

        // The tag is the fragment manager key, so an empty one is refused.
        if (mDialogTag.isNullOrEmpty()) {
            KLog.error(TAG, "[show] Dialog tag is null or empty, return.")
            return
        }

        val manager = (mContext as FragmentActivity).supportFragmentManager
        // A fragment already registered under this tag, such as an earlier dialog of the same
        // type, blocks this one, so each tag shows at most one dialog at a time.
        val dialogFragment = manager.findFragmentByTag(mDialogTag)
        if (dialogFragment != null) {
            KLog.error(TAG, "Current dialogFragment has exits, return.")
            return
        }

        KLog.info(TAG, "[show] 展示弹窗：$mDialogTag")
        show(manager, mDialogTag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returns at once if this instance is already added or already shown, so repeated calls do
        // not stack; isShown is set before the transaction is attempted.
        if (isAdded || isShown) return

        isShown = true

        // An existing fragment under the tag can only be found here when show(manager, tag) is
        // called directly, since show() returns earlier in that case; the old fragment is removed,
        // allowing state loss, before this one is added.
        val dialogFragment = manager.findFragmentByTag(tag)
        if (dialogFragment != null) {
            val transaction = manager.beginTransaction()
            transaction.remove(dialogFragment)
            transaction.commitAllowingStateLoss()
            KLog.error(TAG, "[show] 弹窗已存在，需要移除")
        }
        try {
            // DialogFragment.show commits a transaction, which can throw after the activity has
            // saved its state; such exceptions are caught and logged, and the show listener and
            // report run only if the call returned.
            super.show(manager, tag)
            // 1. 回调
            mShowListener?.onShow()
            // 2. 数据上报 - 通用
            reportDialogShow()
            KLog.info(TAG, "[show] 弹窗：$mDialogTag 真正展示。")
        } catch (e: Exception) {
            KLog.error(TAG, e.message)
        }
    }

    override fun dismiss() {
        try {
            // Dismisses while allowing state loss, so this also works after the activity has saved
            // its state; isShown is reset and the dismiss listener called only when that call
            // succeeds.
            super.dismissAllowingStateLoss()
            isShown = false
            mDismissListener?.onDismiss()
            KLog.info(TAG, "[dismiss] 弹窗：$mDialogTag 真正销毁。")
        } catch (e: Exception) {
            KLog.error(TAG, e.message)
        }
    }

    /**
     * Holds all settings until createWithTag; each setter stores its arguments and returns this
     * for chaining. One builder can create several dialogs, and each receives the same listener
     * and text references the builder holds at that moment.
     */
    class Builder {
        // 数据相关
        private var builderContext: Context? = null
        private var builderTitle: CharSequence? = null
        private var builderContent: CharSequence? = null
        private var builderContentGravity: Int? = null
        private var builderCheckBoxText: CharSequence? = null
        private var builderCheckBoxListener: KiwiCheckBoxListener? = null
        private var builderBlueButtonText: CharSequence? = null
        private var builderBlueButtonClick: View.OnClickListener? = null
        private var builderPositiveText: CharSequence? = null
        private var builderPositiveClick: View.OnClickListener? = null
        private var builderNegativeText: CharSequence? = null
        private var builderNegativeClick: View.OnClickListener? = null
        // 按钮样式
        private var builderButtonStyle: ButtonStyle? = null
        // 布局
        private var builderOutsideLayoutListener: OutsideLayoutListener? = null
        private var builderTopLayoutListener: TopLayoutListener? = null
        private var builderMiddleLayoutListener: MiddleLayoutListener? = null
        private var builderBottomLayoutListener: BottomLayoutListener? = null
        // 其他相关
        private var builderCancellable = false
        private var builderShowCloseButton = false
        private var builderCloseButtonClick: View.OnClickListener? = null
        private var builderShowListener: OnShowListener? = null
        private var builderDismissListener: OnDismissListener? = null
        // 是否需要上报的变量
        private var builderNeedReportShow = false
        private var builderNeedReportClick = false
        private var builderClickEventId: String? = null
        private var builderShowEventId: String? = null
        // 上报需要关注的按钮名字
        private var builderCloseButtonName: CharSequence? = null
        private var builderPositiveButtonName: CharSequence? = null
        private var builderNegativeButtonName: CharSequence? = null
        private var builderBlueButtonName: CharSequence? = null
        private var builderTotalSeconds = 0 // 自动关闭弹窗的总时长
        private var builderTimerFinishListener: KiwiTimerFinishListener? = null // 倒计时结束回调
        private var builderAutoDismissName: CharSequence? = null // 自动关闭时上报的按钮名字
        private var builderOutsideMarginTop: Int = 0 // 最外层布局的 margin top

        /**
         * The context is kept as given; show() later rejects it unless it is a live
         * FragmentActivity.
         */
        constructor(context: Context?) {
            this.builderContext = context
        }

        /**
         * 设置标题
         */
        fun setTitle(title: CharSequence?): Builder {
            builderTitle = title
            return this
        }

        /**
         * 设置弹窗内容
         */
        fun setContent(content: CharSequence?, gravity: Int?): Builder {
            // Null or empty content hides the content view; gravity may be null to keep the
            // layout's own.
            builderContent = content
            builderContentGravity = gravity
            return this
        }

        /**
         * 设置勾选框，包含文本及回调
         */
        fun setCheckBox(text: CharSequence?, listener: KiwiCheckBoxListener? = null): Builder {
            // A null or empty text hides the whole checkbox row, listener included.
            builderCheckBoxText = text
            builderCheckBoxListener = listener
            return this
        }

        /**
         * 设置蓝色按钮的文本及回调
         */
        fun setBlueTextButton(text: CharSequence?, buttonName: CharSequence? = null, listener: View.OnClickListener? = null): Builder {
            // Null or empty text hides the button; buttonName is what click reports send as
            // button_name.
            builderBlueButtonText = text
            builderBlueButtonName = buttonName
            builderBlueButtonClick = listener
            return this
        }

        /**
         * 设置正面按钮的文案及回调
         */
        fun setPositiveButton(text: CharSequence?, buttonName: CharSequence? = null, listener: View.OnClickListener? = null): Builder {
            // Null or empty text hides the button; when setTimer was given more than zero seconds,
            // the label gains a seconds suffix.
            builderPositiveText = text
            builderPositiveButtonName = buttonName
            builderPositiveClick = listener
            return this
        }

        /**
         * 设置反面按钮的文案及回调
         */
        fun setNegativeButton(text: CharSequence?, buttonName: CharSequence? = null, listener: View.OnClickListener? = null): Builder {
            builderNegativeText = text
            builderNegativeButtonName = buttonName
            builderNegativeClick = listener
            return this
        }

        /**
         * 设置按钮样式
         */
        fun setButtonStyle(style: ButtonStyle?): Builder {
            builderButtonStyle = style
            return this
        }


        /**
         * 设置最外层的布局监听器
         */
        fun setOutsideLayout(margin: Int, listener: OutsideLayoutListener?): Builder {
            // The margin becomes the outside spacer's height in pixels.
            builderOutsideMarginTop = margin
            builderOutsideLayoutListener = listener
            return this
        }

        /**
         * 设置顶部的布局监听器
         */
        fun setTopLayout(listener: TopLayoutListener?): Builder {
            builderTopLayoutListener = listener
            return this
        }

        /**
         * 设置中间的布局监听器
         */
        fun setMiddleLayout(listener: MiddleLayoutListener?): Builder {
            builderMiddleLayoutListener = listener
            return this
        }

        /**
         * 设置底部的布局监听器
         */
        fun setBottomLayout(listener: BottomLayoutListener?): Builder {
            builderBottomLayoutListener = listener
            return this
        }

        /**
         * 是否响应触摸弹框外部关闭弹窗
         */
        fun setCancellable(isCancellable: Boolean): Builder {
            // Only stored here; initView copies it into isCancelable.
            builderCancellable = isCancellable
            return this
        }

        /**
         * 设置是否展示关闭按钮，以及按钮的回调
         */
        fun setCloseButton(isShow: Boolean, buttonName: CharSequence? = null, listener: View.OnClickListener? = null): Builder {
            // Passing false hides both close variants; otherwise the ButtonStyle close style picks
            // which one shows.
            builderShowCloseButton = isShow
            builderCloseButtonName = buttonName
            builderCloseButtonClick = listener
            return this
        }

        /**
         * 设置弹框展示的监听器
         */
        fun setShowListener(listener: OnShowListener?): Builder {
            builderShowListener = listener
            return this
        }

        /**
         * 设置弹框销毁的监听器
         */
        fun setDismissListener(listener: OnDismissListener?): Builder {
            builderDismissListener = listener
            return this
        }

        /**
         * 设置是否自动上报展示埋点
         */
        fun setAutoReportShowEvent(isNeed: Boolean): Builder {
            builderNeedReportShow = isNeed
            return this
        }

        /**
         * Turns on click reports for every dismissing button and for the timed auto-dismiss.
         */
        fun setAutoReportClickEvent(isNeed: Boolean): Builder {
            builderNeedReportClick = isNeed
            return this
        }

        /**
         * 设置限时弹窗
         * @param totalSeconds 弹窗停留时长，单位 s
         * @param buttonName 弹框自动消失的埋点上报专用参数
         * @param listener 限时弹窗到时监听器
         */
        fun setTimer(totalSeconds: Int, buttonName: CharSequence? = null, listener: KiwiTimerFinishListener? = null): Builder {
            // A value of zero or less disables the countdown; buttonName is reported only if the
            // timer finishes while the app is in the foreground.
            builderTotalSeconds = totalSeconds
            builderAutoDismissName = buttonName
            builderTimerFinishListener = listener
            return this
        }

        /**
         * 设置单次用户点击 eid
         * 如果调用此接口，则不会使用默认的点击埋点 eid
         */
        fun setClickEventId(eventId: String?): Builder {
            builderClickEventId = eventId
            return this
        }

        /**
         * 设置单次弹窗展示 eid
         * 如果调用此接口，则不会使用默认的展示埋点 eid
         */
        fun setShowEventId(eventId: String?): Builder {
            builderShowEventId = eventId
            return this
        }

        /**
         * Copies every builder setting into a new dialog without showing it; a null or empty tag
         * is accepted here but makes show() return without displaying anything.
         */
        fun createWithTag(tag: String?): KiwiAlertDialog {
            val alertDialog = KiwiAlertDialog()
            KLog.info(TAG, "[createWithTag] 创建弹窗 tag: $tag, dialog: $alertDialog")
            alertDialog.apply {
                this.mDialogTag = tag // 弹框类型
                this.mContext = builderContext // 上下文
                this.mTitle = builderTitle // 标题
                this.mContent = builderContent // 内容
                this.mContentGravity = builderContentGravity // 弹框内容的对齐方式
                this.mCheckBoxText = builderCheckBoxText // 勾选框文本
                this.mCheckBoxListener = builderCheckBoxListener // 勾选框回调
                this.mBlueButtonText = builderBlueButtonText // 蓝色按钮文本
                this.mBlueButtonClick = builderBlueButtonClick // 蓝色按钮回调
                this.mPositiveText = builderPositiveText // 正面按钮文本
                this.mPositiveClick = builderPositiveClick // 正面按钮回调
                this.mNegativeText = builderNegativeText // 反面按钮文本
                this.mNegativeClick = builderNegativeClick
                this.mButtonStyle = builderButtonStyle
                this.mOutsideLayoutListener = builderOutsideLayoutListener // 顶层布局回调
                this.mTopLayoutListener = builderTopLayoutListener // 顶部布局回调
                this.mMiddleLayoutListener = builderMiddleLayoutListener // 中间布局回调
                this.mBottomLayoutListener = builderBottomLayoutListener // 底部布局回调
                this.mCancellable = builderCancellable // 是否响应触摸关闭弹框
                this.mShowCloseButton = builderShowCloseButton // 是否展示关闭按钮
                this.mCloseButtonClick = builderCloseButtonClick // 关闭按钮回调
                this.mShowListener = builderShowListener // 弹框展示监听
                this.mDismissListener = builderDismissListener // 弹框销毁监听
                this.mNeedReportShow = builderNeedReportShow // 是否需要上报展示
                this.mNeedReportClick = builderNeedReportClick // 是否需要上报点击
                this.mCloseButtonName = builderCloseButtonName
                this.mPositiveButtonName = builderPositiveButtonName
                this.mNegativeButtonName = builderNegativeButtonName
                this.mBlueButtonName = builderBlueButtonName
                this.mTotalSeconds = builderTotalSeconds
                this.mTimerFinishListener = builderTimerFinishListener
                this.mAutoDismissName = builderAutoDismissName
                this.mOutsideMarginTop = builderOutsideMarginTop
                this.mShowEventId = builderShowEventId
                this.mClickEventId = builderClickEventId
            }

            return alertDialog
        }
    }

    /**
     * The codes are plain Ints and the setters do not check them; a value outside the matching
     * constant object matches no branch in initView.
     */
    class ButtonStyle {
        object Orientation {
           const val HORIZONTAL = 0 // 横向展示
           const val VERTICAL = 1 // 纵向展示
        }
        object Positive {
            const val YELLOW = 0 // 黄色背景
            const val ORANGE = 1 // 橙色背景
            const val PURPLE = 2 // 紫色背景
            const val WHITE = 3 // 白色背景
        }
        object Close {
            const val INSIDE = 0 // 关闭按钮在弹框内部
            const val OUTSIDE = 1 // 关闭按钮在弹框外部
        }

        /**
         * Each property starts at the first constant of its group, the same default initView uses
         * when no style is set.
         */
        var closeStyle = Close.INSIDE
            private set
        var orientation = Orientation.HORIZONTAL // 按钮展示方式
            private set
        var positiveStyle = Positive.YELLOW // 正面按钮样式
            private set

        // 以下方法用于方便设置多个参数
        /**
         * 设置关闭按钮样式
         * {@see ButtonStyle.Close}
         */
        fun setCloseStyle(style: Int): ButtonStyle = apply { closeStyle = style }

        /**
         * 设置按钮展示方式
         * {@see ButtonStyle.Orientation}
         */
        fun setOrientation(orientation: Int): ButtonStyle = apply { this.orientation = orientation }

        /**
         * 设置正面按钮样式
         * {@see ButtonStyle.Positive}
         */
        fun setPositiveStyle(style: Int): ButtonStyle = apply { positiveStyle = style }
    }
}
