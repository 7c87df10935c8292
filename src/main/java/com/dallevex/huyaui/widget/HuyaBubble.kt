/*
 * Builds a bubble view: an inflated content box holding an optional icon, one or two text lines,
 * an end button, a close or countdown control and one of four triangle arrows. Styling comes from
 * XML attributes and can be changed later through setters. Construction runs the initializers in
 * declaration order and ends with parseStyle, which reads the styled attributes and sends them
 * through the same public setters callers use. The second-line style in line2Style and the icon
 * size flag together drive handleHeightChange, which recomputes the content height and icon size
 * whenever either changes. The content drawable and whichever arrow is current share one
 * background color, so setArrow recolors the arrow each time it picks one.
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
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiBubbleBinding
import com.dallevex.huyaui.listener.ICountClickListener
import com.dallevex.huyaui.listener.ICountListener
import com.dallevex.huyaui.listener.IVisibleChangeOwner
import com.dallevex.huyaui.listener.OnVisibilityChangedListener
import com.dallevex.huyaui.shadow.applyShadow01
import com.facebook.drawee.span.DraweeSpanStringBuilder

/**
 * A ConstraintLayout that inflates its own layout into itself, so its child views come from the
 * binding rather than from XML children; it also reports its visibility changes to one registered
 * listener.
 */
open class HuyaBubble @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IVisibleChangeOwner {
    companion object {
        /**
         * Density-independent units, converted with the system display density wherever they are
         * used, e.g. 12 × 3.0 = 36 px.
         */
        const val CONTENT_MARGIN = 12
        const val DEFAULT_MARGIN_START = 8
        
        //bubble高度
        const val HEIGHT_SINGLE_LINE = 36
        /**
         * Content height in dp: 36 when only the first line shows, 52 once a second line is
         * visible; chosen in handleHeightChange.
         */
        const val HEIGHT_DOUBLE_LINE = 52
        //图标大小
        const val IMG_WIDTH_SINGLE_SMALL = 24
        /**
         * Icon side lengths in dp, picked by line count and isIconLarge; the icon is always
         * square.
         */
        const val IMG_WIDTH_DOUBLE_SMALL = 32
        const val IMG_WIDTH_SINGLE_LARGE = 48
        const val IMG_WIDTH_DOUBLE_LARGE = 60
        
        //标题
        const val TEXT_SIZE_TITLE = 12
        const val TEXT_SIZE_SUBTITLE = 11
        /**
         * These hex literals lie above the Int range, so they are Long constants; the color
         * properties call toInt(), which keeps the low 32 bits as an ARGB color int.
         */
        const val TEXT_COLOR_TITLE = 0xFF222222
        const val TEXT_COLOR_SUBTITLE = 0xFF999999
        const val LINE_HEIGHT_TITLE = 18
        const val LINE_HEIGHT_SUBTITLE = 16

        /**
         * Values passed as direction to setArrow; any value outside 0..3, such as ARROW_NONE,
         * hides all four arrows and clears the current arrow.
         */
        const val ARROW_NONE = -1
        //三角形方向
        const val ARROW_START = 0
        const val ARROW_TOP = 1
        const val ARROW_END = 2
        const val ARROW_BOTTOM = 3

        //倒计时按钮区间类型
        const val CLOSE_TYPE_NONE = 0
        const val CLOSE_TYPE_NORMAL = 1 // 仅主动关闭，无倒计时
        const val CLOSE_TYPE_COUNT = 2  // 带主动关闭的倒计时

        //副标题样式
        const val LINE_NONE = 0
        /**
         * Recorded in line2Style; LINE_NONE also means the second line is hidden and the bubble
         * uses single-line height.
         */
        const val LINE_TITLE = 1
        const val LINE_SUBTITLE = 2

        /**
         * Values of countType; only TYPE_AUTO_CLOSE maps to OpAuto, and every other value maps to
         * OpDeny.
         */
        const val TYPE_CAN_CLOSE = 1 // 带主动关闭按钮
        const val TYPE_AUTO_CLOSE = 2  // 由倒计时自动关闭

        /**
         * Clears all four margins so an offset left on the opposite side by an earlier setArrow
         * call cannot add to the new one.
         */
        private fun resetArrowMargin(lp: LayoutParams) {
            lp.topMargin = 0
            lp.bottomMargin = 0
            lp.marginStart = 0
            lp.marginEnd = 0
        }
    }

    //是否使用大尺寸图标
    private var iconLarger: Boolean = false
    /**
     * Only one listener is held; each setOnVisibilityChangedListener call replaces it.
     */
    private var onVisibilityChangedListener: OnVisibilityChangedListener? = null
    var countClickListener: ICountClickListener<HuyaBubble>? = null
    var onCloseListener: Consumer<HuyaBubble>? = null

    init {
        // Turns off child clipping so children may draw beyond their own bounds.
        clipChildren = false
    }

    /**
     * Inflated with this view as parent, so the bound views become children of the bubble; it must
     * exist before any init block or setter touches binding, which is why it sits above the second
     * init block.
     */
    private val binding: LayoutHuyauiBubbleBinding = LayoutHuyauiBubbleBinding.inflate(LayoutInflater.from(context), this)

    init {
        // When the countdown control fires, the count callback receives this bubble and the count
        // value first, and the close callback runs after it; a null callback is skipped.
        binding.huyauiBubbleCountClose.onCountListener = ICountListener { countDown ->
            countClickListener?.onTrigger(this, countDown)
            onCloseListener?.accept(this)
        }
    }

    /**
     * Shared fill color for the default background and the current arrow; stored so that an arrow
     * chosen later in setArrow can be recolored to match.
     */
    private var bgColor = Color.WHITE

    /**
     * Recolors the background only when it is a GradientDrawable; a custom drawable set through
     * bgDrawable keeps its own look, while the arrow and the stored color still update.
     */
    fun setBgColor(@ColorInt color: Int) {
        bgColor = color
        (bgDrawable as? GradientDrawable)?.setColor(color)
        arrow?.setColor(color)
    }

    /**
     * Property initializers bypass the custom setter, so this default is shown only once the last
     * init block assigns it to the content view. It is white with 4 dp corners, e.g. a 12 px
     * radius at density 3.0.
     */
    var bgDrawable: Drawable = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = Resources.getSystem().displayMetrics.density * 4f
    }
        set(value) {
            field = value
            binding.huyauiBubbleContent.background = value
        }

    /**
     * Each text style property re-runs applyTitleStyle on change, so the first line, and the
     * second line when it has a style, pick up the new value at once.
     */
    var textSizeTitleSp: Int = TEXT_SIZE_TITLE
        set(value) {
            field = value
            applyTitleStyle()
        }
    var textSizeSubtitleSp: Int = TEXT_SIZE_SUBTITLE
        set(value) {
            field = value
            applyTitleStyle()
        }

    @ColorInt
    var textColorTitle: Int = TEXT_COLOR_TITLE.toInt()
        set(value) {
            field = value
            applyTitleStyle()
        }

    @ColorInt
    var textColorSubtitle: Int = TEXT_COLOR_SUBTITLE.toInt()
        set(value) {
            field = value
            applyTitleStyle()
        }
    var lineHeightTitleDp: Int = LINE_HEIGHT_TITLE
        set(value) {
            field = value
            applyTitleStyle()
        }
    var lineHeightSubtitleDp: Int = LINE_HEIGHT_SUBTITLE
        set(value) {
            field = value
            applyTitleStyle()
        }

    /**
     * Backed by iconLarger; a change re-runs handleHeightChange to resize the icon and its start
     * margin.
     */
    var isIconLarge: Boolean
        get() = iconLarger
        set(isLarge) {
            iconLarger = isLarge
            handleHeightChange()
        }

    /**
     * The arrow view currently shown, or null when none is; only the two setArrow overloads assign
     * it.
     */
    private var arrow: HuyaTriangleView? = null

    /**
     * 倒计时类型, TYPE_AUTO_CLOSE 时由倒计时自动关闭
     */
    var countType = TYPE_AUTO_CLOSE
        set(value) {
            field = value
            if (value == TYPE_AUTO_CLOSE) {
                binding.huyauiBubbleCountClose.opType = HuyaCountDown.OpType.OpAuto
            } else {
                binding.huyauiBubbleCountClose.opType = HuyaCountDown.OpType.OpDeny
            }
        }

    /**
     * Style of the second line; written by every second-line setter and read by applyTitleStyle
     * and handleHeightChange.
     */
    private var line2Style = LINE_NONE

    /**
     * Forwarded to the countdown control; the initializer value of 0 bypasses the setter, so the
     * control receives a value only when something assigns this, as parseStyle does.
     */
    var closeCountMillis: Long = 0
        set(value) {
            field = value
            binding.huyauiBubbleCountClose.countMillis = value
        }

    /**
     * Converts the dp line heights with the system density, e.g. 18 dp at density 2.0 gives 36 px;
     * when line2Style is LINE_NONE the second line is left untouched.
     */
    private fun applyTitleStyle() {
        binding.huyauiBubbleTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeTitleSp.toFloat())
        val density = Resources.getSystem().displayMetrics.density
        binding.huyauiBubbleTitle1.lineHeight = (lineHeightTitleDp * density).toInt()
        binding.huyauiBubbleTitle1.setTextColor(textColorTitle)

        if (line2Style == LINE_TITLE) {
            binding.huyauiBubbleTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeTitleSp.toFloat())
            binding.huyauiBubbleTitle2.lineHeight = (lineHeightTitleDp * density).toInt()
            binding.huyauiBubbleTitle2.setTextColor(textColorTitle)
        } else if (line2Style == LINE_SUBTITLE) {
            binding.huyauiBubbleTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSubtitleSp.toFloat())
            binding.huyauiBubbleTitle2.lineHeight = (lineHeightSubtitleDp * density).toInt()
            binding.huyauiBubbleTitle2.setTextColor(textColorSubtitle)
        }
    }

    /**
     * Derives the content height and square icon size from line2Style and iconLarger. Example at
     * density 3.0: a single line with a small icon gives a 108 px content height, a 72 px icon and
     * a 24 px start margin; two lines with a large icon give a 156 px height, a 180 px icon and no
     * start margin.
     */
    private fun handleHeightChange() {
        val heightDp: Int = if (line2Style == LINE_NONE) HEIGHT_SINGLE_LINE else HEIGHT_DOUBLE_LINE

        val density = Resources.getSystem().displayMetrics.density
        val height = (heightDp * density).toInt()
        val isSingleLine = (line2Style == LINE_NONE)
        val widthDp = if (isSingleLine) {
            if (iconLarger) IMG_WIDTH_SINGLE_LARGE else IMG_WIDTH_SINGLE_SMALL
        } else {
            if (iconLarger) IMG_WIDTH_DOUBLE_LARGE else IMG_WIDTH_DOUBLE_SMALL
        }
        val width = (widthDp * density).toInt()
        // ---- huyauiBubbleImgContainer ----
        val frameContainerLp = binding.huyauiBubbleImgContainer.layoutParams as LayoutParams
        // 小图标时垂直居中
        frameContainerLp.topToTop = if (iconLarger) LayoutParams.UNSET else frameContainerLp.bottomToBottom
        frameContainerLp.width = width
        frameContainerLp.height = width

        val defaultStart = if (iconLarger) {
            0
        } else {
            (DEFAULT_MARGIN_START * density).toInt()
        }
        frameContainerLp.setMarginStart(defaultStart)
        binding.huyauiBubbleImgContainer.layoutParams = frameContainerLp

        // ---- huyauiBubbleImg ----
        val imageViewLp = binding.huyauiBubbleImg.layoutParams
        imageViewLp.width = width
        imageViewLp.height = width
        binding.huyauiBubbleImg.layoutParams = imageViewLp


        // ---- huyauiBubbleContent ----
        val contentLp = binding.huyauiBubbleContent.layoutParams
        // Only the height is fixed here; forceMultiLine replaces it with wrap_content, but any
        // later second-line setter calls this method and restores a fixed height.
        contentLp.height = height
        binding.huyauiBubbleContent.layoutParams = contentLp
    }

    private fun parseStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        // Attribute ids read together as one styled array; each index passed to ta below is a
        // position in this array, and R.style.HuyaBubble_Default supplies values that the XML and
        // theme leave unset.
        val TEXTAG = intArrayOf(
            2130969495, 2130969496, 2130969516, 2130969517, 2130969518, 2130969519, 2130969520,
            2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969527, 2130969535, 2130969536,
            2130969558, 2130969576
        )
        val dft = R.style.HuyaBubble_Default
        val ta = context.obtainStyledAttributes(attrs, TEXTAG, defStyleAttr, dft)

        //title
        val titleText = ta.getText(16)
        binding.huyauiBubbleTitle1.text = titleText
        // A missing or empty title hides the first line.
        binding.huyauiBubbleTitle1.visibility = if (titleText.isNullOrEmpty()) GONE else VISIBLE

        parseTitle2(ta)

        // Read after parseTitle2, so the setter's handleHeightChange call sees the final
        // line2Style; without a value the icon stays small.
        if (ta.hasValue(6)) {
            isIconLarge = ta.getBoolean(6, false)
        }

        // A URL takes precedence over a resource; a resource id of 0, or neither attribute, hides
        // the whole icon container.
        if (ta.hasValue(14)) {
            val url = ta.getString(14)
            setIconUrl(url)
        } else if (ta.hasValue(13)) {
            val resId = ta.getResourceId(13, 0)
            if (resId != 0) {
                setIconRes(resId)
            } else {
                binding.huyauiBubbleImgContainer.visibility = GONE
            }
        } else {
            binding.huyauiBubbleImgContainer.visibility = GONE
        }

        // Without a button text the end button is hidden; setBtnText also hides it for empty text.
        if (ta.hasValue(2)) {
            val hint = ta.getText(2)
            setBtnText(hint)
        } else {
            binding.huyauiBubbleBtnEnd.visibility = GONE
        }

        // Set before setCloseType, so the OpNoCount chosen for CLOSE_TYPE_NORMAL is not
        // overwritten by the countType setter.
        countType = ta.getInt(12, TYPE_AUTO_CLOSE)

        val closingType = ta.getInt(9, CLOSE_TYPE_NONE)
        setCloseType(closingType)

        // Converts seconds to milliseconds, e.g. 5 becomes 5000; toLong() comes before the
        // multiplication, so large values do not overflow Int.
        val closeCount = ta.getInteger(8, 0).toLong() * 1000 //配置单位为秒

        this.closeCountMillis = closeCount

        // Color first, then drawable: a drawable given in XML replaces the background after the
        // color was applied to the old one, so in that case the color only reaches bgColor and the
        // arrow picked later.
        if (ta.hasValue(0)) {
            val color = ta.getColor(0, bgColor)
            setBgColor(color)
        }
        if (ta.hasValue(1)) {
            val bubbleDrawable = ta.getDrawable(1)
            if (bubbleDrawable != null) {
                this@HuyaBubble.bgDrawable = bubbleDrawable
            }
        }

        // Direction defaults to bottom; setArrow runs only when an offset or a percentage
        // attribute is present.
        var direction: Int
        if (ta.hasValue(4)) {
            direction = ta.getInt(4, ARROW_BOTTOM)
        } else {
            direction = ARROW_BOTTOM
        }

        if (ta.hasValue(3)) {
            val offset = ta.getDimensionPixelOffset(3, 0)
            setArrow(direction, offset)
        }
        // When both offset and percentage are given, this second call wins: it zeroes the margins
        // along its axis and sets the bias, so the offset is lost. The percentage is clamped to
        // 0..1, e.g. 1.3 becomes 1.0.
        if (ta.hasValue(5)) {
            var percentage = ta.getFloat(5, 0f)
            if (percentage > 1.0f) {
                percentage = 1.0f
            }
            if (percentage < 0.0f) {
                percentage = 0.0f
            }
            setArrow(direction, percentage)
        }

        // Auto-start waits for the delay from index 11 in seconds, with negatives treated as 0,
        // e.g. 2 posts startCount after 2000 ms.
        val startCount = ta.getBoolean(10, false)
        if (startCount) {
            val delaySecond = ta.getInteger(11, 0)
            val validSecond = if (delaySecond < 0) 0 else delaySecond
            val delayMillis = validSecond.toLong() * 1000
            postDelayed({ startCount() }, delayMillis)
        }
        // Recycled after every read; the delayed startCount does not use ta.
        ta.recycle()
    }

    /**
     * Subtitle-styled text at index 15 takes precedence over title-styled text at 7; with neither,
     * the second line is hidden and line2Style keeps its default LINE_NONE.
     */
    private fun parseTitle2(ta: TypedArray) {
        if (ta.hasValue(15)) {
            val title2Text = ta.getText(15)
            setSubtitleInner(title2Text)
        } else if (ta.hasValue(7)) {
            val title2Text = ta.getText(7)
            setTitle2Inner(title2Text)
        } else {
            binding.huyauiBubbleTitle2.visibility = GONE
        }
    }

    /**
     * Plain-text counterpart of setSubtitle; empty text hides the line and drops back to
     * LINE_NONE, and the height is recomputed in both cases.
     */
    private fun setSubtitleInner(charSequence: CharSequence?) {
        binding.huyauiBubbleTitle2.text = charSequence
        binding.huyauiBubbleTitle2.visibility = if (charSequence.isNullOrEmpty()) GONE else VISIBLE
        line2Style = if (binding.huyauiBubbleTitle2.visibility == VISIBLE) LINE_SUBTITLE else LINE_NONE

        if (!charSequence.isNullOrEmpty()) {
            binding.huyauiBubbleTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSubtitleSp.toFloat())
            val density = Resources.getSystem().displayMetrics.density
            binding.huyauiBubbleTitle2.lineHeight = (lineHeightSubtitleDp * density).toInt()
            binding.huyauiBubbleTitle2.setTextColor(textColorSubtitle)
        }
        handleHeightChange()
    }

    /**
     * Title-styled counterpart of setSubtitleInner, using the first-line size, line height and
     * color.
     */
    private fun setTitle2Inner(charSequence: CharSequence?) {
        binding.huyauiBubbleTitle2.text = charSequence
        binding.huyauiBubbleTitle2.visibility = if (charSequence.isNullOrEmpty()) GONE else VISIBLE
        line2Style = if (binding.huyauiBubbleTitle2.visibility == VISIBLE) LINE_TITLE else LINE_NONE

        if (!charSequence.isNullOrEmpty()) {
            binding.huyauiBubbleTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeTitleSp.toFloat())
            val density = Resources.getSystem().displayMetrics.density
            binding.huyauiBubbleTitle2.lineHeight = (lineHeightTitleDp * density).toInt()
            binding.huyauiBubbleTitle2.setTextColor(textColorTitle)
        }
        handleHeightChange()
    }

    /**
     * Lets the first line wrap to two lines, gives the view with the subtitle id 8 dp top and
     * bottom margins if such a view exists, and switches the content height to wrap_content so the
     * fixed height from handleHeightChange no longer limits it. Any later call that runs
     * handleHeightChange sets a fixed height again.
     */
    fun forceMultiLine() {
        titleView.setSingleLine(false)
        titleView.maxLines = 2
        val subTitle: View? = findViewById(R.id.huyaui_bubble_subtitle)
        if (subTitle != null) {
            //调整margin
            val contentLp = subTitle.layoutParams as ViewGroup.MarginLayoutParams
            val margin = 8
            val density = Resources.getSystem().displayMetrics.density
            contentLp.topMargin = (margin * density).toInt()
            contentLp.bottomMargin = (margin * density).toInt()
            subTitle.layoutParams = contentLp
        }


        //调整bubble高度
        val contentLp2 = content.layoutParams
        contentLp2.height = LayoutParams.WRAP_CONTENT
        content.layoutParams = contentLp2
    }

    /**
     * Null until setArrow picks a direction, and null again after a direction outside 0..3.
     */
    val arrowView: HuyaTriangleView?
        get() = arrow

    val button: HuyaButton
        get() = binding.huyauiBubbleBtnEnd

    val content: View
        get() = binding.huyauiBubbleContent

    /**
     * Computed on each read from the system density, e.g. 36 px at density 3.0.
     */
    val contentMargin: Int
        /**
         * 内容区域的边距
         */
        get() = (CONTENT_MARGIN * Resources.getSystem().getDisplayMetrics().density).toInt()

    val icon: HuyaImageView
        get() = binding.huyauiBubbleImg

    val title2: HuyaText
        get() = binding.huyauiBubbleTitle2

    val titleView: HuyaText
        get() = binding.huyauiBubbleTitle1

    /**
     * Android also calls this when an ancestor's visibility changes, so changedView may be a
     * parent rather than the bubble.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        onVisibilityChangedListener?.onVisibilityChanged(changedView, visibility)
    }

    /**
     * Shows only the arrow for the given direction and places it along its side by constraint
     * bias, e.g. 0.5 centers a top arrow; only the two margins along that axis are zeroed, and the
     * arrow is recolored to bgColor at the end.
     */
    fun setArrow(direction: Int, @FloatRange(from = 0.0, to = 1.0) percentage: Float) {
        binding.huyauiBubbleArrowBottom.visibility = if (direction == ARROW_BOTTOM) VISIBLE else GONE
        binding.huyauiBubbleArrowEnd.visibility = if (direction == ARROW_END) VISIBLE else GONE
        binding.huyauiBubbleArrowStart.visibility = if (direction == ARROW_START) VISIBLE else GONE
        binding.huyauiBubbleArrowTop.visibility = if (direction == ARROW_TOP) VISIBLE else GONE
        if (direction == ARROW_START) {
            this.arrow = binding.huyauiBubbleArrowStart
            arrow?.let { a ->
                val lp = a.layoutParams as LayoutParams
                lp.verticalBias = percentage
                lp.topMargin = 0
                lp.bottomMargin = 0
                a.layoutParams = lp
            }
        } else if (direction == ARROW_TOP) {
            this.arrow = binding.huyauiBubbleArrowTop
            arrow?.let { a ->
                val lp = a.layoutParams as LayoutParams
                lp.horizontalBias = percentage
                lp.marginStart = 0
                lp.marginEnd = 0
                a.layoutParams = lp
            }
        } else if (direction == ARROW_END) {
            this.arrow = binding.huyauiBubbleArrowEnd
            arrow?.let { a ->
                val lp = a.layoutParams as LayoutParams
                lp.verticalBias = percentage
                lp.topMargin = 0
                lp.bottomMargin = 0
                a.layoutParams = lp
            }
        } else if (direction == ARROW_BOTTOM) {
            this.arrow = binding.huyauiBubbleArrowBottom
            arrow?.let { a ->
                val lp = a.layoutParams as LayoutParams
                lp.horizontalBias = percentage
                lp.marginStart = 0
                lp.marginEnd = 0
                a.layoutParams = lp
            }
        } else {
            this.arrow = null
        }
        this.arrow?.setColor(this.bgColor)
    }

    override fun setOnVisibilityChangedListener(listener: OnVisibilityChangedListener) {
        this.onVisibilityChangedListener = listener
    }

    /**
     * Text goes through setTextWithDrawee with the optional span builders; visibility, line2Style
     * and styling follow msg alone, and the height is recomputed.
     */
    fun setSubtitle(
        msg: CharSequence?,
        vararg draweeBuilder: DraweeSpanStringBuilder
    ) {
        binding.huyauiBubbleTitle2.setTextWithDrawee(msg, *draweeBuilder)
        binding.huyauiBubbleTitle2.visibility = if (msg.isNullOrEmpty()) GONE else VISIBLE
        line2Style = if (binding.huyauiBubbleTitle2.visibility == VISIBLE) LINE_SUBTITLE else LINE_NONE

        if (!msg.isNullOrEmpty()) {
            binding.huyauiBubbleTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSubtitleSp.toFloat())
            val density = Resources.getSystem().displayMetrics.density
            binding.huyauiBubbleTitle2.lineHeight = (lineHeightSubtitleDp * density).toInt()
            binding.huyauiBubbleTitle2.setTextColor(textColorSubtitle)
        }
        handleHeightChange()
    }

    /**
     * Changes only the first line, so the height, which depends on the second line, is not
     * recomputed.
     */
    fun setTitle(
        msg: CharSequence?,
        vararg draweeBuilder: DraweeSpanStringBuilder
    ) {
        binding.huyauiBubbleTitle1.setTextWithDrawee(msg, *draweeBuilder)
        binding.huyauiBubbleTitle1.visibility = if (msg.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Title-styled second line: it takes the first-line size, line height and color, and sets
     * line2Style to LINE_TITLE so later applyTitleStyle calls keep that style.
     */
    fun setTitle2(
        msg: CharSequence?,
        vararg draweeBuilders: DraweeSpanStringBuilder
    ) {
        binding.huyauiBubbleTitle2.setTextWithDrawee(msg, *draweeBuilders)
        binding.huyauiBubbleTitle2.visibility = if (msg.isNullOrEmpty()) GONE else VISIBLE
        line2Style = if (binding.huyauiBubbleTitle2.visibility == VISIBLE) LINE_TITLE else LINE_NONE

        if (!msg.isNullOrEmpty()) {
            binding.huyauiBubbleTitle2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeTitleSp.toFloat())
            val density = Resources.getSystem().displayMetrics.density
            binding.huyauiBubbleTitle2.lineHeight = (lineHeightTitleDp * density).toInt()
            binding.huyauiBubbleTitle2.setTextColor(textColorTitle)
        }
        handleHeightChange()
    }

    @Deprecated("不生效, 使用setShadowV2")
    fun setShadow(isShadow: Boolean) {
        if (isShadow) {
            this.applyShadow01()
        } else {
            this.elevation = 0f
        }
    }


    /**
     * Applies the shadow to the content and to the arrow current at call time, then pins the
     * content to all four parent edges with a 12 dp margin, e.g. 36 px at density 3.0, leaving
     * space around it. Turning the shadow off only zeroes the elevations; the constraints and
     * margins stay.
     */
    fun setShadowV2(isShadow: Boolean) {
        when {
            isShadow -> {
                content.applyShadow01()
                arrowView?.applyShadow01()
                val lp = content.layoutParams as LayoutParams
                val contentMargin = (CONTENT_MARGIN * Resources.getSystem().displayMetrics.density).toInt()
                lp.topToTop = LayoutParams.PARENT_ID
                lp.bottomToBottom = LayoutParams.PARENT_ID
                lp.startToStart = LayoutParams.PARENT_ID
                lp.endToEnd = LayoutParams.PARENT_ID
                lp.setMargins(contentMargin, contentMargin, contentMargin, contentMargin)
                content.layoutParams = lp
            }

            else -> {
                content.elevation = 0F
                arrowView?.elevation = 0F
            }
        }

    }

    fun setBtnText(text: CharSequence?) {
        binding.huyauiBubbleBtnEnd.text = (text)
        binding.huyauiBubbleBtnEnd.visibility = if (text.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * 设置关闭按钮类型，取值见 CLOSE_TYPE_*
     */
    fun setCloseType(closeType: Int) {
        // For CLOSE_TYPE_COUNT, the countType held at this call decides between OpAuto and OpDeny;
        // CLOSE_TYPE_NONE and any unknown value only hide the control and leave its opType
        // unchanged.
        when (closeType) {
            CLOSE_TYPE_NORMAL -> {
                binding.huyauiBubbleCountClose.opType = HuyaCountDown.OpType.OpNoCount
                binding.huyauiBubbleCountClose.setBackgroundResource(R.drawable.huyaui_bubble_action_close)
                binding.huyauiBubbleCountClose.visibility = VISIBLE
            }

            CLOSE_TYPE_COUNT -> {
                if (countType == TYPE_AUTO_CLOSE) {
                    binding.huyauiBubbleCountClose.opType = HuyaCountDown.OpType.OpAuto
                } else {
                    binding.huyauiBubbleCountClose.opType = HuyaCountDown.OpType.OpDeny
                }
                binding.huyauiBubbleCountClose.setBackgroundResource(R.drawable.huyaui_bubble_action_count_close)
                binding.huyauiBubbleCountClose.visibility = VISIBLE
            }

            else -> binding.huyauiBubbleCountClose.visibility = GONE
        }
    }

    /**
     * Hides the built-in image but keeps it in the container; removing the view first means
     * passing the same view again does not add it twice. The custom view keeps the px size given
     * here, while handleHeightChange resizes only the container and the built-in image.
     */
    fun setCustomIcon(
        view: View,
        size: Size
    ) {
        binding.huyauiBubbleImg.visibility = GONE
        binding.huyauiBubbleImgContainer.removeView(view)
        binding.huyauiBubbleImgContainer.addView(view, size.width, size.height)
        binding.huyauiBubbleImgContainer.visibility = VISIBLE
    }

    /**
     * A resource id of 0 hides both the image and its container.
     */
    fun setIconRes(@DrawableRes icon: Int) {
        binding.huyauiBubbleImg.setActualImageResource(icon)
        binding.huyauiBubbleImg.visibility = if (icon == 0) GONE else VISIBLE
        binding.huyauiBubbleImgContainer.visibility = if (icon == 0) GONE else VISIBLE
    }

    /**
     * A null or empty URL hides both the image and its container, after the URL has already been
     * passed to the image view.
     */
    fun setIconUrl(url: String?) {
        binding.huyauiBubbleImg.setImageURI(url)
        binding.huyauiBubbleImg.visibility = if (url.isNullOrEmpty()) GONE else VISIBLE
        binding.huyauiBubbleImgContainer.visibility = if (url.isNullOrEmpty()) GONE else VISIBLE
    }

    /**
     * Delegates to the countdown control, which uses the countMillis and opType last set.
     */
    fun startCount() {
        binding.huyauiBubbleCountClose.startCount()
    }

    /**
     * @param direction 三角方向
     * @param offset 三角的偏移量
     * @param isReversal 是否反转到末尾，true 从末尾开始偏移
     */
    @JvmOverloads
    fun setArrow(
        direction: Int,
        @Px offset: Int,
        isReversal: Boolean = false
    ) {
        // The offset is in px from the start or top edge, or from the end or bottom edge when
        // isReversal is true: a bias of 0 or 1 pushes the arrow to that edge and the margin moves
        // it inward. E.g. a bottom arrow with offset 20 and isReversal true sits 20 px from the
        // end edge.
        binding.huyauiBubbleArrowBottom.visibility = if (direction == ARROW_BOTTOM) VISIBLE else GONE
        binding.huyauiBubbleArrowEnd.visibility = if (direction == ARROW_END) VISIBLE else GONE
        binding.huyauiBubbleArrowStart.visibility = if (direction == ARROW_START) VISIBLE else GONE
        binding.huyauiBubbleArrowTop.visibility = if (direction == ARROW_TOP) VISIBLE else GONE
        if (direction == ARROW_START) {
            this.arrow = binding.huyauiBubbleArrowStart
            arrow?.let { a ->
                val lp = a.layoutParams as LayoutParams
                resetArrowMargin(lp)
                if (isReversal) {
                    lp.verticalBias = 1.0f
                    lp.bottomMargin = offset
                } else {
                    lp.verticalBias = 0.0f
                    lp.topMargin = offset
                }
                a.layoutParams = lp
            }
        } else if (direction == ARROW_TOP) {
            this.arrow = binding.huyauiBubbleArrowTop
            arrow?.let { a ->
                val lp = a.layoutParams as LayoutParams
                resetArrowMargin(lp)

                if (isReversal) {
                    lp.horizontalBias = 1.0f
                    lp.marginEnd = offset
                } else {
                    lp.horizontalBias = 0.0f
                    lp.marginStart = offset
                }
                a.layoutParams = lp
            }
        } else if (direction == ARROW_END) {
            this.arrow = binding.huyauiBubbleArrowEnd
            arrow?.let { a ->
                val lp = a.layoutParams as LayoutParams
                resetArrowMargin(lp)

                if (isReversal) {
                    lp.verticalBias = 1.0f
                    lp.bottomMargin = offset
                } else {
                    lp.verticalBias = 0.0f
                    lp.topMargin = offset
                }

                a.layoutParams = lp
            }
        } else if (direction == ARROW_BOTTOM) {
            this.arrow = binding.huyauiBubbleArrowBottom
            arrow?.let { a ->
                val lp = a.layoutParams as LayoutParams
                resetArrowMargin(lp)

                if (isReversal) {
                    lp.horizontalBias = 1.0f
                    lp.marginEnd = offset
                } else {
                    lp.horizontalBias = 0.0f
                    lp.marginStart = offset
                }

                a.layoutParams = lp
            }
        } else {
            this.arrow = null
        }
        // Recolors the chosen arrow to match the background.
        arrow?.setColor(bgColor)
    }

    init {
        // Runs after every property initializer above, so the defaults cannot undo parseStyle's
        // setter calls; the background is attached first because the bgDrawable initializer
        // skipped its setter.
        binding.huyauiBubbleContent.background = bgDrawable
        parseStyle(attrs, defStyleAttr);
    }
}
