/*
 * Builds a floating notification card from one inflated layout: a title, up to two subtitle lines,
 * an optional icon, two buttons, a progress bar and a close or count-down control. Construction
 * runs in a fixed order: inflate the binding, hook the count-down callback, apply the background,
 * read XML attributes through parseStyle, then call the projectConfig hook. Most public properties
 * keep a backing value and push it straight into the bound child views. Layout depends on shared
 * state: lineCount, isIconUpper, isIcon169 and iconSize together decide the card height, the icon
 * box size and where the text row is anchored.
 */
package com.dallevex.huyaui.widget

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.annotation.ColorInt
import androidx.annotation.ColorLong
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiFloatNotifyBinding
import com.dallevex.huyaui.ext.setImageUriAdaptWidth
import com.dallevex.huyaui.helper.RoundOutLineProvider
import com.dallevex.huyaui.listener.ICountClickListener
import com.dallevex.huyaui.listener.ICountListener
import com.dallevex.huyaui.shadow.applyShadow01

import com.facebook.drawee.span.DraweeSpanStringBuilder

import kotlin.jvm.JvmOverloads

open class HuyaFloatNotify @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Values for countType; the setter maps them onto HuyaCountDown.OpType.
         */
        const val TYPE_CAN_CLOSE = 1

        /**
         * 自动关闭
         */
        const val TYPE_AUTO_CLOSE = 2

        /**
         * Icon heights in dp, chosen by handleIconSize from lineCount when no explicit iconSize is
         * set.
         */
        private const val IMG_HEIGHT_DOUBLE = 40
        private const val IMG_HEIGHT_TRIPLE = 56

        /**
         * 16:9横版图标
         */
        private const val IMG_HEIGHT_SPECIAL = 48
        /**
         * Card heights in dp for two and three lines, applied to containerLayout by
         * handleHeightChange.
         */
        private const val HEIGHT_DOUBLE_LINE = 64
        private const val HEIGHT_TRIPLE_LINE = 80

        /**
         * Text row start margins in dp; the larger one is used when the icon is in the upper
         * position and the row starts at the parent edge.
         */
        private const val SPECIAL_MARGIN_START = 12
        private const val DEFAULT_MARGIN_START = 8

        @ColorLong
        private const val TEXT_COLOR_TITLE = 4280427042L

        @ColorLong
        private const val TEXT_COLOR_SUBTITLE = 4288256409L
        private const val TEXT_SIZE_TITLE = 14F
        private const val TEXT_SIZE_SUBTITLE = 12F
        /**
         * Line heights in dp, 1.4 times the text size: 14 × 1.4 = 19.6 dp, which the dp extension
         * turns into 39 px at density 2.
         */
        private const val LINE_HEIGHT_TITLE = TEXT_SIZE_TITLE * 1.4f
        private const val LINE_HEIGHT_SUBTITLE = TEXT_SIZE_SUBTITLE * 1.4f

        /**
         * 不显示关闭
         */
        const val CLOSE_TYPE_NONE = 0

        /**
         * 显示关闭, 普通关闭
         */
        const val CLOSE_TYPE_NORMAL = 1

        /**
         * 显示关闭, 倒计时关闭
         */
        const val CLOSE_TYPE_COUNT = 2
    }

    /**
     * Called after countClickListener each time the count-down reports, whether it was clicked or
     * not.
     */
    var onCloseListener: Consumer<HuyaFloatNotify>? = null
    var countClickListener: ICountClickListener<HuyaFloatNotify>? = null

    /**
     * Assigned in init before parseStyle runs, because every property setter below writes through
     * it.
     */
    private val binding: LayoutHuyauiFloatNotifyBinding

    /**
     * 背景色
     */
    @ColorInt
    private var bgColor = Color.WHITE

    /**
     * 背景图
     */
    var bgDrawable: Drawable = GradientDrawable().apply {
        // Reads bgColor, which is declared above, so it is already white at this point.
        setColor(bgColor)
        // Uses the system display density, not the context's, which matches the dp extension at
        // the end of the file.
        cornerRadius = 8f * Resources.getSystem().displayMetrics.density
    }
        set(value) {
            field = value
            // The initializer assigns the backing field without calling this setter, which is why
            // init sets the background explicitly.
            binding.containerLayout.background = value
        }

    /**
     * 倒计时时间
     */
    var closeCountMillis = 0L
        set(value) {
            field = value
            binding.countDown.countMillis = value
        }

    /**
     * 行数
     */
    @IntRange(from = 2, to = 3)
    var lineCount = 2
        set(value) {
            // Out-of-range values are clamped, for example 5 becomes 3 and 0 becomes 2; the third
            // line is the bottomLayout row.
            field = value.coerceIn(2, 3)
            binding.bottomLayout.visibility = if (lineCount == 3) VISIBLE else GONE
            // Recomputes the card height, and through it the icon size, for the new line count.
            handleHeightChange()
        }

    /**
     * 图标圆角半径
     */
    var iconRadius = 0f
        set(value) {
            field = value
            if (field > 0) {
                // Clips the icon box to a rounded outline with this radius.
                binding.frameLayout.outlineProvider = RoundOutLineProvider(field)
                binding.frameLayout.clipToOutline = true
            } else {
                // Falls back to the background outline; clipToOutline keeps whatever value it had
                // before.
                binding.frameLayout.outlineProvider = ViewOutlineProvider.BACKGROUND
            }
        }

    /**
     * 图标是否16:9
     */
    var isIcon169 = false
        set(value) {
            field = value
            // Width becomes 16:9 of the height unless an explicit iconSize overrides it.
            handleIconSize()
        }

    /**
     * 是否是大图占位
     */
    var isIconUpper = false
        set(value) {
            field = value
            // Only re-anchors the constraints; the icon size is recomputed by the next
            // handleIconSize call, such as the isIcon169 assignment in parseStyle.
            handleIconSpecial(value)
        }

    /**
     * 标题字体大小, SP
     */
    var textSizeTitleSp: Float = TEXT_SIZE_TITLE
        set(value) {
            field = value
            // Applied to closeText, the view returned by getTitleView.
            binding.closeText.textSize = value
        }

    /**
     * 副标题字体大小, SP
     */
    var textSizeSubtitleSp: Float = TEXT_SIZE_SUBTITLE
        set(value) {
            field = value
            // Both subtitle lines share one size and one colour.
            binding.hintText.textSize = value
            binding.actionText.textSize = value
        }

    /**
     * 标题字体颜色
     */
    @ColorInt
    var textColorTitle: Int = TEXT_COLOR_TITLE.toInt()
        set(value) {
            field = value
            binding.closeText.setTextColor(value)
        }

    /**
     * 副标题字体颜色
     */
    @ColorInt
    var textColorSubtitle: Int = TEXT_COLOR_SUBTITLE.toInt()
        set(value) {
            field = value
            binding.hintText.setTextColor(value)
            binding.actionText.setTextColor(value)
        }

    var lineHeightTitleDp: Float = LINE_HEIGHT_TITLE
        set(value) {
            field = value
            // The dp value is truncated to whole pixels by the dp extension.
            binding.closeText.lineHeight = value.dp
        }

    var lineHeightSubtitleDp: Float = LINE_HEIGHT_SUBTITLE
        set(value) {
            field = value
            binding.hintText.lineHeight = value.dp
            binding.actionText.lineHeight = value.dp
        }

    /**
     * Set by setIconSize or setCustomIcon; once set, it takes priority over every computed icon
     * dimension.
     */
    private var iconSize: Size? = null

    /**
     * 倒计时类型 [TYPE_CAN_CLOSE], [TYPE_AUTO_CLOSE]
     */
    var countType = TYPE_AUTO_CLOSE
        set(value) {
            field = value
            // Writes opType whatever the close type is, so setting this after
            // setCloseType(CLOSE_TYPE_NORMAL) replaces OpNoCount; parseStyle assigns countType
            // first for that reason.
            binding.countDown.opType = if (field == TYPE_AUTO_CLOSE) HuyaCountDown.OpType.OpAuto else HuyaCountDown.OpType.OpDeny
        }

    init {
        // Lets children draw outside this view's bounds, for example the shadows added by
        // setShadow.
        setClipChildren(false)
        binding = LayoutHuyauiFloatNotifyBinding.inflate(LayoutInflater.from(context), this)
        // A single callback fans out to both public listeners; the view does not hide or remove
        // itself here.
        binding.countDown.onCountListener = ICountListener { isClick ->
            countClickListener?.onTrigger(this, isClick)
            onCloseListener?.accept(this)
        }
        binding.containerLayout.background = bgDrawable
        // Property declarations come before init, so their defaults exist before parseStyle
        // overwrites them.
        parseStyle(attrs, defStyleAttr)
        // An override runs during construction of this base class, before the subclass's own
        // property initializers.
        projectConfig()
    }

    /**
     * 设置背景色
     */
    fun setBgColor(@ColorInt color: Int) {
        // Stored even when bgDrawable is not a GradientDrawable, in which case only the stored
        // value changes.
        bgColor = color
        (bgDrawable as? GradientDrawable)?.setColor(color)
    }

    private fun handleHeightChange() {
        // Two lines give 64 dp; three lines give 80 dp.
        val height = if (lineCount == 2) HEIGHT_DOUBLE_LINE else HEIGHT_TRIPLE_LINE
        binding.containerLayout.updateLayoutParams<ViewGroup.LayoutParams> {
            this.height = height.dp
        }
        // The icon height depends on lineCount, so a height change must resize the icon too.
        handleIconSize()
    }

    /**
     * 调整图标大小
     */
    private fun handleIconSize() {
        // For example, lineCount 3 with neither flag set gives 56 dp, which is 168 px at density
        // 3; an upper icon always gets 48 dp.
        val imgHeight = iconSize?.height
            ?: if (isIconUpper) {
                IMG_HEIGHT_SPECIAL.dp
            } else if (lineCount == 3) {
                IMG_HEIGHT_TRIPLE.dp
            } else {
                IMG_HEIGHT_DOUBLE.dp
            }
        val iconWidth = iconSize?.width
            ?: if (isIconUpper || isIcon169) {
                // Integer arithmetic: 40 dp at density 2 is 80 px, and 80 × 16 / 9 gives 142 px.
                imgHeight * 16 / 9
            } else {
                // Other icons keep their natural width and are only fixed in height.
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        // The frame and the image get the same size so the image fills its box.
        binding.frameLayout.updateLayoutParams<LayoutParams> {
            width = iconWidth
            height = imgHeight
        }
        binding.iconImage.updateLayoutParams<ViewGroup.LayoutParams> {
            height = imgHeight
            width = iconWidth
        }
    }

    private fun handleIconSpecial(isSpecial: Boolean) {
        binding.frameLayout.updateLayoutParams<LayoutParams> {
            // In the upper position the icon box loses its top constraint and lines up its bottom
            // with the title's bottom.
            topToTop = if (isSpecial) LayoutParams.UNSET else LayoutParams.PARENT_ID
            bottomToBottom = if (isSpecial) binding.closeText.id else LayoutParams.PARENT_ID
        }
        binding.linearRow.updateLayoutParams<LayoutParams> {
            // The text row then starts at the parent edge with a 12 dp margin instead of following
            // the icon with 8 dp.
            startToStart = if (isSpecial) LayoutParams.PARENT_ID else LayoutParams.UNSET
            startToEnd = if (isSpecial) LayoutParams.UNSET else binding.frameLayout.id
            this.marginStart = (if (isSpecial) SPECIAL_MARGIN_START else DEFAULT_MARGIN_START).dp
        }
    }

    private fun parseStyle(attr: AttributeSet?, def: Int) {
        // The default style resource fills in any attribute that neither the XML nor defStyleAttr
        // provides.
        val typedArray = context.obtainStyledAttributes(
            attr,
            R.styleable.HuyaFloatNotify,
            def,
            R.style.HuyaFloatNotify_Default
        )
        val title = typedArray.getText(R.styleable.HuyaFloatNotify_huyaui_floatNotify_title)
        binding.closeText.text = title
        binding.closeText.isVisible = !title.isNullOrEmpty()
        // Sets lineCount, which resizes the card and icon before the icon flags are read below.
        parseSubTitle(typedArray)
        if (typedArray.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_imageUrl)) {
            // An image URL takes priority over an image resource when both are given.
            setIconUrl(typedArray.getString(R.styleable.HuyaFloatNotify_huyaui_floatNotify_imageUrl))
        } else if (typedArray.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_imageRes)) {
            val res = typedArray.getResourceId(R.styleable.HuyaFloatNotify_huyaui_floatNotify_imageRes, 0)
            // A resource id of 0 hides the icon box instead of loading anything.
            if (res != 0) {
                setIconRes(res)
            } else {
                binding.frameLayout.isVisible = false
            }
        } else {
            binding.frameLayout.isVisible = false
        }
        if (typedArray.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_btnText)) {
            setBtnText(typedArray.getText(R.styleable.HuyaFloatNotify_huyaui_floatNotify_btnText))
        } else {
            binding.primaryButton.isVisible = false
        }
        if (typedArray.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_negativeText)) {
            setNegativeButton(typedArray.getText(R.styleable.HuyaFloatNotify_huyaui_floatNotify_negativeText))
        } else {
            binding.secondaryButton.isVisible = false
        }
        // Read before the close type so that CLOSE_TYPE_COUNT picks the matching OpType.
        countType = typedArray.getInt(R.styleable.HuyaFloatNotify_huyaui_floatNotify_count_type, TYPE_AUTO_CLOSE)
        setCloseType(typedArray.getInt(R.styleable.HuyaFloatNotify_huyaui_floatNotify_closeType, CLOSE_TYPE_NONE))
        // Seconds are converted to milliseconds, so 5 becomes 5000.
        closeCountMillis = typedArray.getInteger(R.styleable.HuyaFloatNotify_huyaui_floatNotify_close_time_sec, 0).toLong() * 1000
        if (typedArray.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_bgColor)) {
            setBgColor(typedArray.getColor(R.styleable.HuyaFloatNotify_huyaui_floatNotify_bgColor, bgColor))
        }
        if (typedArray.getBoolean(R.styleable.HuyaFloatNotify_huyaui_floatNotify_auto_show, false)) {
            var delay = typedArray.getInteger(R.styleable.HuyaFloatNotify_huyaui_floatNotify_delay_sec, 0)
            if (delay < 0) {
                delay = 0
            }
            // Negative delays are treated as 0; for example, 2 starts the count-down 2000 ms after
            // construction.
            postDelayed({ startCount() }, delay * 1000L)
        }
        // isIconUpper only re-anchors; the isIcon169 assignment after it triggers the size
        // recalculation.
        isIconUpper = typedArray.getBoolean(R.styleable.HuyaFloatNotify_huyaui_floatNotify_icon_upper, false)
        isIcon169 = typedArray.getBoolean(R.styleable.HuyaFloatNotify_huyaui_floatNotify_icon_16_9, false)

        // 加载进度条相关
        showProgress(typedArray.getBoolean(R.styleable.HuyaFloatNotify_huyaui_floatNotify_loadingVisible, false))
        if (typedArray.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_loadingProgressMax)) {
            // Max is set before progress, because ProgressBar clamps progress to the current max,
            // which defaults to 100.
            setMaxProgress(typedArray.getInt(R.styleable.HuyaFloatNotify_huyaui_floatNotify_loadingProgressMax, 0))
        }

        if (typedArray.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_loadingProgress)) {
            setProgress(typedArray.getInt(R.styleable.HuyaFloatNotify_huyaui_floatNotify_loadingProgress, 0))
        }

        // 图标
        if (typedArray.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_iconRadius)) {
            iconRadius = typedArray.getFloat(R.styleable.HuyaFloatNotify_huyaui_floatNotify_iconRadius, 0f)
        }

        // The TypedArray must not be used after this.
        typedArray.recycle()
    }

    /**
     * 根据配置, 解析文本
     */
    private fun parseSubTitle(ta: TypedArray) {
        if (ta.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_subTitle)) {
            binding.hintText.text = ta.getText(R.styleable.HuyaFloatNotify_huyaui_floatNotify_subTitle)
        }
        if (ta.hasValue(R.styleable.HuyaFloatNotify_huyaui_floatNotify_subTitle2)) {
            // A second subtitle switches the card to three lines; without one the card is forced
            // to two lines.
            lineCount = 3
            binding.actionText.text = ta.getText(R.styleable.HuyaFloatNotify_huyaui_floatNotify_subTitle2)
        } else {
            lineCount = 2
        }
    }

    fun bindProgress(owner: LifecycleOwner, progress: LiveData<Int>) {
        // Each value emitted while the owner is active goes to setProgress; the observer is tied
        // to the owner's lifecycle.
        progress.observe(owner, ::setProgress)
    }

    fun getButton(): HuyaButton {
        return binding.primaryButton
    }

    fun getButtonNegative(): HuyaButton {
        return binding.secondaryButton
    }

    fun getCloseContainer(): HuyaCountDown {
        return binding.countDown
    }

    fun getContent(): View {
        return binding.containerLayout
    }

    fun getIcon(): HuyaImageView {
        return binding.iconImage
    }

    fun getLabelView(@IntRange(from = 1, to = 1) line: Int): HuyaText {
        // Any other line number throws IllegalArgumentException.
        return when (line) {
            1 -> binding.titleText
            2 -> binding.subtitleText
            else -> throw IllegalArgumentException("line mast be 1 or 2")
        }
    }

    fun getLeftContainer(): FrameLayout {
        return binding.frameLayout
    }

    fun getSubTitleView(@IntRange(from = 1, to = 2) line: Int): HuyaText {
        return when (line) {
            1 -> binding.hintText
            2 -> binding.actionText
            else -> throw IllegalArgumentException("line mast be 1 or 2")
        }
    }

    fun getProgressBar(): ProgressBar {
        return binding.loadingBar
    }

    fun getTitleLabel(): HuyaText {
        return binding.messageText
    }

    fun getTitleView(): HuyaText {
        return binding.closeText
    }

    /**
     * 设置按钮样式
     */
    fun setBtnStyle(@StyleRes styleRes: Int) {
        binding.primaryButton.setStyle(styleRes)
    }

    /**
     * 设置按钮文本, 为空则不显示
     */
    fun setBtnText(text: CharSequence?) {
        binding.primaryButton.text = text
        // Null or empty text hides the button instead of leaving an empty one visible.
        binding.primaryButton.isVisible = !text.isNullOrEmpty()
    }

    /**
     * 倒计时关闭类型 [CLOSE_TYPE_NONE], [CLOSE_TYPE_NORMAL], [CLOSE_TYPE_COUNT]
     */
    fun setCloseType(type: Int) {
        when (type) {
            CLOSE_TYPE_NORMAL -> {
                // A plain close icon that does not count down.
                binding.countDown.opType = HuyaCountDown.OpType.OpNoCount
                binding.countDown.setBackgroundResource(R.drawable.huyaui_ic_notify_close)
                binding.countDown.isVisible = true
            }
            CLOSE_TYPE_COUNT -> {
                // Uses the current countType, so countType must be set before this call to take
                // effect here.
                binding.countDown.opType = if (countType == TYPE_AUTO_CLOSE) {
                    HuyaCountDown.OpType.OpAuto
                } else {
                    HuyaCountDown.OpType.OpDeny
                }
                binding.countDown.setBackgroundResource(R.drawable.huyaui_bg_hy_float_notify_count)
                binding.countDown.isVisible = true
            }
            else -> {
                // CLOSE_TYPE_NONE and any unknown value both hide the close control.
                binding.countDown.isVisible = false
            }
        }
    }

    /**
     * 自定义图标, 大小自定义
     */
    fun setCustomIcon(view: View, size: Size) {
        // Hides the built-in image so that only the custom view shows in the icon box.
        getIcon().isVisible = false
        // Removing first lets the same view be added again with a new size instead of failing
        // because it is already a child of this box.
        binding.frameLayout.removeView(view)
        binding.frameLayout.addView(view, size.width, size.height)
        // Later handleIconSize calls use this size in place of the line-based defaults.
        this.iconSize = size
    }

    fun setIconRes(@DrawableRes res: Int) {
        if (iconSize != null) {
            getIcon().setActualImageResource(res)
        } else {
            getIcon().setImageUriAdaptWidth("res:///$res")
        }
        // Resource id 0 hides both the image and its box.
        getIcon().isVisible = res != 0
        binding.frameLayout.isVisible = res != 0
    }

    fun setIconSize(width: Int, height: Int) {
        this.iconSize = Size(width, height)
        // Applies at once; isIconUpper and isIcon169 no longer affect the size.
        handleIconSize()
    }

    fun setIconUrl(url: String?) {
        if (iconSize != null) {
            getIcon().setImageURI(url)
        } else {
            getIcon().setImageUriAdaptWidth(url)
        }
        // A null or empty URL hides the icon and its box.
        getIcon().isVisible = !url.isNullOrEmpty()
        binding.frameLayout.isVisible = !url.isNullOrEmpty()
    }

    fun setLabel1(format: CharSequence?, vararg args: DraweeSpanStringBuilder) {
        binding.titleText.setTextWithDrawee(format, *args)
        binding.titleText.isVisible = !format.isNullOrEmpty()
    }

    fun setLabel2(format: CharSequence?, vararg args: DraweeSpanStringBuilder) {
        binding.subtitleText.setTextWithDrawee(format, *args)
        binding.subtitleText.isVisible = !format.isNullOrEmpty()
    }

    fun setMaxProgress(max: Int) {
        binding.loadingBar.max = max
    }

    fun setNegativeButton(text: CharSequence?) {
        binding.secondaryButton.text = text
        binding.secondaryButton.isVisible = !text.isNullOrEmpty()
    }

    fun setNegativeButtonStyle(@StyleRes styleRes: Int) {
        binding.secondaryButton.setStyle(styleRes)
    }

    fun setProgress(progress: Int) {
        binding.loadingBar.progress = progress
    }

    fun setShadow(shadow: Boolean) {
        if (shadow) {
            // Shadows are applied to both the card content and the close control.
            getContent().applyShadow01()
            getCloseContainer().applyShadow01()
        } else {
            // Turning shadows off zeroes the elevation of both views.
            getContent().elevation = 0f
            getCloseContainer().elevation = 0f
        }
    }

    fun setSubtitle(format: CharSequence?, vararg args: DraweeSpanStringBuilder) {
        // Unlike setTitle, the subtitle setters do not change visibility or lineCount.
        binding.hintText.setTextWithDrawee(format, *args)
    }

    fun setSubtitle2(format: CharSequence?, vararg args: DraweeSpanStringBuilder) {
        binding.actionText.setTextWithDrawee(format, *args)
    }

    fun setTitle(format: CharSequence?, vararg args: DraweeSpanStringBuilder) {
        binding.closeText.setTextWithDrawee(format, *args)
        binding.closeText.isVisible = !format.isNullOrEmpty()
    }

    fun setTitleLabel(format: CharSequence?, vararg args: DraweeSpanStringBuilder) {
        binding.messageText.setTextWithDrawee(format, *args)
        binding.messageText.isVisible = !format.isNullOrEmpty()
    }

    fun showIcon(show: Boolean) {
        getIcon().isVisible = show
        // Toggles the image and its box together, whatever the icon source is.
        binding.frameLayout.isVisible = show
    }

    /**
     * 是否展示进度条
     */
    fun showProgress(show: Boolean) {
        binding.loadingBar.isVisible = show
    }

    fun startCount() {
        // Delegates to HuyaCountDown, which reports back through the listener set in init.
        binding.countDown.startCount()
    }

    /**
     * Empty hook called at the end of construction, for subclasses to adjust the default setup.
     */
    open fun projectConfig() {

    }
}

/**
 * dp 转 px
 */
private val Number.dp: Int
    get() = (toFloat() * Resources.getSystem().displayMetrics.density).toInt()
