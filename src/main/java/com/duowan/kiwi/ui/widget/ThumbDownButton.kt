/*
 * A dislike button made of an icon and an optional count label, stacked or side by side depending
 * on the type. A click is checked against the lock, the network and the login state before being
 * handed to a ThumbDownStrategy. The strategy calls stepOn when the button is unselected and
 * cancelStepOn when it is selected. updateToStepOn and updateToDefault change the selection and
 * the stored count, redraw the label through setCount and tell onStepOnChangedListener. The
 * selection is pushed down to both child views so their selectors switch.
 */
package com.duowan.kiwi.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IntDef
import androidx.fragment.app.FragmentActivity
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.widget.thumbdown.ThumbDownStrategy

/**
 * 踩按钮，图标加可选的数量文字
 */
class ThumbDownButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * While this is null, clicks do nothing.
     */
    private var thumbDownStrategy: ThumbDownStrategy? = null

    /**
    是否显示图标旁边的文字，默认为false，即不显示
     */
    private var isShowText = false
    /**
    是否显示数量，默认不显示；需与isShowText同时为true才显示
     */
    private var isShowCount = false
    /**
    类型
     */
    @Companion.Type
    private var type = TYPE_VIDEO_TITLE

    /**
    携带的数字（仅仅数量）
     */
    private var stepOnCount = 0

    /**
    点击监听
     */
    var clickListener: OnClickListener? = null

    /**
    是否锁定，锁定时点击不生效
     */
    var isLocked = false

    /**
    改变监听
     */
    var onStepOnChangedListener: OnStepOnChangedListener? = null

    /**
    图标的view
     */
    private var imageView: ImageView? = null

    /**
    文字
     */
    private var textView: TextView? = null

    /**
     * initAttrs has to run first because the type it reads decides orientation and child styling.
     * The image is added before the text, so the icon comes first.
     */
    init {
        initAttrs(attrs)
        initImageView()
        initTextView()
        setOnClickListener {
            // A lock or a missing strategy swallows the click, and clickListener is not called
            // either.
            if (isLocked || thumbDownStrategy == null) {
                return@setOnClickListener
            }
            if (!ArkUtils.networkAvailable()) {
                ToastUtil.showToastResId(R.string.network_fault)
                return@setOnClickListener
            }

            // The login prompt needs a FragmentActivity. If the top activity is anything else, the
            // click continues without a login check.
            val topActivity = BaseApp.gStack.currentActivity
            if (topActivity is FragmentActivity && !ServiceCenter2.getService(
                    ILoginComponent::class.java).getLoginModule().isLogin
            ) {
                KLog.info(TAG, "show login alert")
                ServiceCenter2.getService(ILoginUI::class.java)
                    .loginAlert(topActivity, R.string.login_live_feed_thumb_up, "")
                return@setOnClickListener
            }

            // Selected means already disliked, so a click toggles. The button's own state and
            // count are not changed here.
            if (isSelected) {
                thumbDownStrategy?.cancelStepOn()
            } else {
                thumbDownStrategy?.stepOn()
            }
            // Runs only after a strategy call. None of the early returns reach it.
            clickListener?.onClick(this)
        }
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Without XML attributes, the defaults stay: title type, with text and count hidden.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.ThumbDownButton)
            type = array.getInt(R.styleable.ThumbDownButton_thumb_down_type, TYPE_VIDEO_TITLE)
            isShowText = array.getBoolean(R.styleable.ThumbDownButton_is_show_text, false)
            isShowCount = array.getBoolean(R.styleable.ThumbDownButton_is_show_count, false)
            array.recycle()
        }
        // The title type lays the icon and text side by side. Any other type stacks them
        // vertically.
        orientation = if (type == TYPE_VIDEO_TITLE) HORIZONTAL else VERTICAL
        gravity = Gravity.CENTER
    }

    private fun initTextView() {
        textView = TextView(context)
        val params = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // The textSize property is in sp. A type other than the two known ones keeps the default
        // TextView styling and no margins.
        when (type) {
            TYPE_VIDEO_TITLE -> {
                textView?.textSize = 13f
                textView?.setTextColor(resources.getColorStateList(R.color.selector_video_text))
                params.leftMargin = resources.getDimensionPixelSize(R.dimen.margin_5)
                params.topMargin = resources.getDimensionPixelSize(R.dimen.margin_5)
            }
            TYPE_VIDEO_COMMENT -> {
                textView?.textSize = 12f
                textView?.setTextColor(resources.getColorStateList(R.color.selector_video_text_grey))
                params.topMargin = resources.getDimensionPixelSize(R.dimen.margin_5)
            }
        }
        textView?.layoutParams = params
        addView(textView)
    }

    private fun initImageView() {
        imageView = ImageView(context)
        val params = LinearLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        // Both sizes are fixed, and FIT_XY stretches the drawable to them. The comment type
        // instead keeps its default scaling and centres the icon.
        when (type) {
            TYPE_VIDEO_TITLE -> {
                params.height = resources.getDimensionPixelSize(R.dimen.thumb_up_size)
                params.width = resources.getDimensionPixelSize(R.dimen.thumb_up_size)
                params.topMargin = resources.getDimensionPixelSize(R.dimen.margin_6_5)
                imageView?.scaleType = ImageView.ScaleType.FIT_XY
                imageView?.setImageResource(R.drawable.selector_video_thumb_up)
            }
            TYPE_VIDEO_COMMENT -> {
                val size = resources.getDimensionPixelSize(R.dimen.base_size_16)
                params.height = size
                params.width = size
                params.gravity = Gravity.CENTER
                imageView?.setImageResource(R.drawable.selector_comment_thumb_up)
            }
        }
        imageView?.layoutParams = params
        addView(imageView)
    }

    fun getThumbDownStrategy() = thumbDownStrategy

    /**
     * This only stores the strategy. setStrategy also binds this button to it.
     */
    fun setThumbDownStrategy(thumbDownStrategy: ThumbDownStrategy?) {
        this.thumbDownStrategy = thumbDownStrategy
    }

    /**
     * The count is stored even when it is not shown, so updateToStepOn and updateToDefault can
     * work from it.
     */
    fun setCount(count: Int) {
        stepOnCount = count
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setCount: $stepOnCount")
        }
        // Both flags must be true for anything to show. Otherwise the label is always hidden.
        if (isShowText && isShowCount) {
            if (count <= 0) {
                // For example, count 0 or -3 shows "0" for either known type. Any other type value
                // read from XML hides the label.
                if (type == TYPE_VIDEO_COMMENT || type == TYPE_VIDEO_TITLE) {
                    textView?.text = "0"
                    textView?.visibility = View.VISIBLE
                } else {
                    textView?.visibility = View.GONE
                }
            } else {
                textView?.visibility = View.VISIBLE
                // Positive counts are formatted with Chinese units before being shown.
                val format = DecimalFormatHelper.formatWithCHNUnit(count.toLong())
                textView?.text = format
            }
        } else {
            textView?.visibility = View.GONE
        }
    }

    /**
     * Passing the state on lets the icon and text selectors switch along with the button.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        imageView?.isSelected = selected
        textView?.isSelected = selected
    }

    /**
     * This changes only the look. It leaves the count alone and does not notify the listener.
     */
    fun setState(isStepOn: Boolean) {
        isSelected = isStepOn
    }

    /**
     * Stores the strategy and hands it this button through bindThumbUpBtn.
     */
    fun setStrategy(strategy: ThumbDownStrategy?) {
        this.thumbDownStrategy = strategy
        strategy?.bindThumbUpBtn(this)
    }

    /**
     * 恢复为未踩状态
     */
    fun updateToDefault() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "updateToDefault")
        }
        isSelected = false
        // The count is floored at zero. For example, 3 becomes 2, and 0 stays 0.
        if (stepOnCount > 0) {
            stepOnCount--
        }
        setCount(stepOnCount)
        onStepOnChangedListener?.onStepOnChanged(false, stepOnCount)
    }

    /**
     * 更新为已踩状态
     */
    fun updateToStepOn() {
        if (ArkValue.debuggable()) {
           KLog.debug(TAG, "updateToStepOn")
        }
        isSelected = true
        // There is no upper bound. For example, 0 becomes 1 and shows "1" when the count is
        // visible.
        stepOnCount++
        setCount(stepOnCount)
        onStepOnChangedListener?.onStepOnChanged(true, stepOnCount)
    }

    /**
     * Called after each update with the new state and the already adjusted total.
     */
    interface OnStepOnChangedListener {
        /**
         * 踩状态改变时回调，包含数量
         * @param isStepOn 是否已踩
         * @param count 当前总数是多少
         */
        fun onStepOnChanged(isStepOn: Boolean, count: Int)
    }

    companion object {
        const val TAG = "ThumbDownButton"
        //视频所在的头部
        const val TYPE_VIDEO_TITLE = 0
        //视频评论
        const val TYPE_VIDEO_COMMENT = 1

        /**
         * RUNTIME retention keeps the annotation at run time, and IntDef limits type to the two
         * constants above.
         */
        @Retention(AnnotationRetention.RUNTIME)
        @IntDef(TYPE_VIDEO_TITLE, TYPE_VIDEO_COMMENT)
        annotation class Type
    }
}
