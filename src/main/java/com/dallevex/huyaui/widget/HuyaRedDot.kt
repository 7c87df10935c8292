/*
 * Draws a small badge: a red background drawable behind an inflated layout that holds an optional
 * icon and text. Shape reshapes the one shared GradientDrawable and the content padding, and Size
 * sets the text and icon dimensions. Each assignment to shape or size resizes the content
 * container through updateLayout and layoutSize. On construction the drawable is put on the
 * content container, then parseStyle reads XML attributes in order: stroke, icon, text, shape,
 * size, and a posted auto-resize flag. showStroke moves the drawable between this frame and the
 * inner container, and resizeText shrinks overflowing text by at most 2 dp.
 */
package com.dallevex.huyaui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiReddotBinding
import com.facebook.drawee.span.DraweeSpanStringBuilder
import kotlin.properties.Delegates

open class HuyaRedDot @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only through showStroke or showStrokeRes, and records which of the two views currently
     * carries bgDrawable.
     */
    var stroke = false
        private set
    /**
     * Inflating with this as the root attaches the layout's views to this FrameLayout.
     */
    private val binding: LayoutHuyauiReddotBinding =
        LayoutHuyauiReddotBinding.inflate(LayoutInflater.from(context), this)
    /**
     * One drawable, shared by every Shape, by both stroke placements and by the fill colour, so
     * changing its shape or stroke affects whichever view currently shows it.
     */
    val bgDrawable: GradientDrawable = GradientDrawable().apply {
        setColor(DEFAULT_BG_COLOR)
    }

    /**
     * Each constant rewrites bgDrawable's geometry and the content padding. Callers reach apply
     * only through the shape setter, which then runs updateLayout.
     */
    enum class Shape {
        Point {
            override fun apply(view: HuyaRedDot, binding: LayoutHuyauiReddotBinding) {
                view.bgDrawable.shape = GradientDrawable.OVAL
                binding.huyauiReddotClContent.setPadding(0, 0, 0, 0)
                // Point hides both children, but a later showText or showIcon call makes them
                // visible again.
                binding.huyauiRedDotInfo.visibility = View.GONE
                binding.huyauiRedDotIcon.visibility = View.GONE
            }
        },
        Circle {
            override fun apply(view: HuyaRedDot, binding: LayoutHuyauiReddotBinding) {
                view.bgDrawable.shape = GradientDrawable.OVAL
                binding.huyauiReddotClContent.setPadding(0, 0, 0, 0)
            }
        },
        Round {
            override fun apply(view: HuyaRedDot, binding: LayoutHuyauiReddotBinding) {
                view.bgDrawable.shape = GradientDrawable.RECTANGLE
                // 8 dp converted with the system density, for example 16 px at density 2.
                view.bgDrawable.cornerRadius =
                    DEFAULT_RADIUS_DP * Resources.getSystem().displayMetrics.density
                // Horizontal padding of 4 dp leaves room around the text, because
                // getLayoutSizeOther lets the width wrap its content.
                val padding = (DEFAULT_PADDING_H * Resources.getSystem().displayMetrics.density).toInt()
                binding.huyauiReddotClContent.setPadding(padding, 0, padding, 0)
            }
        },
        Direct {
            override fun apply(view: HuyaRedDot, binding: LayoutHuyauiReddotBinding) {
                view.bgDrawable.shape = GradientDrawable.RECTANGLE
                val directRadius = DEFAULT_RADIUS_DP * Resources.getSystem().displayMetrics.density
                val lineRadius = DIRECT_RADIUS_DP * Resources.getSystem().displayMetrics.density
                // GradientDrawable reads these as x/y pairs for top-left, top-right, bottom-right
                // and bottom-left. Only the bottom-left corner gets the 1 dp radius; at density 2
                // that gives 16 px on three corners and 2 px on that one.
                view.bgDrawable.cornerRadii = floatArrayOf(
                    directRadius,
                    directRadius,
                    directRadius,
                    directRadius,
                    directRadius,
                    directRadius,
                    lineRadius,
                    lineRadius
                )
                val padding = (DEFAULT_PADDING_H * Resources.getSystem().displayMetrics.density).toInt()
                binding.huyauiReddotClContent.setPadding(padding, 0, padding, 0)
            }
        };

        abstract fun apply(view: HuyaRedDot, binding: LayoutHuyauiReddotBinding)
    }

    enum class Size {
        Large, Small
    }

    /**
     * Delegates.observable runs the callback on every assignment, even when the value is
     * unchanged. So setting Point during parseStyle still applies Point and lays it out.
     */
    var shape: Shape by Delegates.observable(Shape.Point) { _, _, newValue ->
        newValue.apply(view = this, binding = binding)
        updateLayout()
    }

    /**
     * updateLayout runs after changeSize because layoutSize depends on the new size value.
     */
    var size: Size by Delegates.observable(Size.Small) { _, _, _ ->
        changeSize()
        updateLayout()
    }

    /**
     * Setting this to false does not restore a text size that was already shrunk; only a later
     * changeSize resets it.
     */
    var isTextAutoResize: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue) {
            resizeText()
        }
    }

    /**
     * Resets the text to its full size before any auto-resize, so resizeText always starts from
     * the base size. The icon becomes 8 dp or 10 dp square, for example 22 px at density 2.75 for
     * Small.
     */
    private fun changeSize() {
        when (size) {
            Size.Small -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, SMALL_TEXT_SIZE)
                if (isTextAutoResize) {
                    resizeText()
                }
                iconView.updateLayoutParams<ViewGroup.LayoutParams> {
                    val iconSize =
                        (8 * Resources.getSystem().displayMetrics.density).toInt()
                    width = iconSize
                    height = iconSize
                }
            }
            Size.Large -> {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, LARGE_ICON_SIZE)
                if (isTextAutoResize) {
                    resizeText()
                }
                iconView.updateLayoutParams<ViewGroup.LayoutParams> {
                    val iconSize = (10 * Resources.getSystem().displayMetrics.density).toInt()
                    width = iconSize
                    height = iconSize
                }
            }
        }
    }

    /**
     * A square whose side matches the rectangle height: 12 dp for Small and 16 dp for Large.
     */
    private fun getLayoutSizeCircle(): android.util.Size {
        val len = when (size) {
            Size.Small -> RECTANGLE_HEIGHT_DP
            Size.Large -> RECTANGLE_HEIGHT_LARGE_DP
        }.toFloat()
        val width = (len * Resources.getSystem().displayMetrics.density).toInt()
        val height = (len * Resources.getSystem().displayMetrics.density).toInt()
        return android.util.Size(width, height)
    }

    private fun getLayoutSizeOther(): android.util.Size {
        val height = when (size) {
            Size.Small -> RECTANGLE_HEIGHT_DP
            Size.Large -> RECTANGLE_HEIGHT_LARGE_DP
        }.toFloat()
        val h = (height * Resources.getSystem().displayMetrics.density).toInt()
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the width follows the text and padding
        // while the height stays fixed.
        return android.util.Size(-2, h)
    }

    /**
     * A Small point is 6 dp, which is 12×12 px at density 2.
     */
    private fun getLayoutSizePoint(): android.util.Size {
        val len = when (size) {
            Size.Small -> POINT_SIZE_DP
            Size.Large -> POINT_SIZE_LARGE_DP
        }.toFloat()
        val width = (len * Resources.getSystem().displayMetrics.density).toInt()
        val height = (len * Resources.getSystem().displayMetrics.density).toInt()
        return android.util.Size(width, height)
    }

    /**
     * Computed on each read from the current shape and size, so it is never stale.
     */
    val layoutSize: android.util.Size
        get() {
            return when (shape) {
                Shape.Point -> {
                    getLayoutSizePoint()
                }

                Shape.Circle -> {
                    getLayoutSizeCircle()
                }

                Shape.Round, Shape.Direct -> {
                    getLayoutSizeOther()
                }
            }
        }

    /**
     * INVISIBLE counts as not visible here; only VISIBLE returns true.
     */
    private val isIconVisible
        get() = iconView.visibility == VISIBLE

    private fun parseStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(
                android.R.attr.text,
                R.attr.huyaui_reddot_src,
                R.attr.huyaui_reddot_size,
                R.attr.huyaui_reddot_stroke,
                R.attr.huyaui_reddot_stroke_color,
                R.attr.huyaui_reddot_shape,
                R.attr.huyaui_reddot_textAutoSize,
            ), defStyleAttr, R.style.HuyaRedDot_Default
        )

        // The indices passed to the getters are positions in the attribute array above: 0 text, 1
        // src, 2 size, 3 stroke, 4 stroke_color, 5 shape, 6 textAutoSize.
        val stroke = a.getBoolean(3, false)
        if (a.hasValue(4)) {
            // Without an XML colour, strokeColor supplies the stroke colour, which is white unless
            // a subclass overrides it.
            showStroke(stroke, a.getColor(4, strokeColor))
        } else {
            showStroke(stroke)
        }
        val text = a.getText(0)
        val drawable = a.getDrawable(1)
        drawable?.let {
            iconView.setImageDrawable(it)
            iconView.visibility = VISIBLE
        } ?: run {
            iconView.visibility = GONE
        }
        if (!text.isNullOrEmpty()) {
            textView.text = text
            textView.visibility = VISIBLE
        } else {
            textView.visibility = GONE
        }
        // The XML values are matched against enum ordinals (Point 0, Circle 1, Round 2, Direct 3),
        // so the attribute's integers must follow that order. Any other value falls back to Point.
        val shapeValue = a.getInt(5, Shape.Point.ordinal)
        shape = if (shapeValue == Shape.Point.ordinal) {
            Shape.Point
        } else if (shapeValue == Shape.Circle.ordinal) {
            Shape.Circle
        } else if (shapeValue == Shape.Direct.ordinal) {
            Shape.Direct
        } else if (shapeValue == Shape.Round.ordinal) {
            Shape.Round
        } else {
            Shape.Point
        }

        // Size is assigned after shape, so the final updateLayout uses both parsed values.
        val sizeValue = a.getInt(2, Size.Small.ordinal)
        size = if (sizeValue == Size.Small.ordinal) {
            Size.Small
        } else if (sizeValue == Size.Large.ordinal) {
            Size.Large
        } else {
            Size.Small
        }

        if (a.hasValue(6)) {
            // Read now: the array is recycled before the posted block runs
            val textAutoResize = a.getBoolean(6, false)
            // The flag is applied on the next message-loop pass instead of during construction, so
            // resizeText then reads whatever width the text view has by that time.
            post {
                isTextAutoResize = textAutoResize
            }
        }
        a.recycle()
    }

    /**
     * Compares the measured text width with the text view's width minus its compound paddings. For
     * example, width 40 with paddings 4+4 against text measuring 35 gives 35 > 32, so the text
     * does not fit.
     */
    private fun isTextFullyVisible(dot: HuyaRedDot, availableWidth: Int): Boolean {
        val paint = dot.binding.huyauiRedDotInfo.paint
        val text = dot.binding.huyauiRedDotInfo.text.toString()

        val textWidth = paint.measureText(text)
        return textWidth <= availableWidth - (dot.binding.huyauiRedDotInfo.compoundPaddingLeft + dot.binding.huyauiRedDotInfo.compoundPaddingRight)
    }

    /**
     * Only the content container's params change; this frame's own size is left to its parent.
     */
    private fun updateLayout() {
        val size = layoutSize
        binding.huyauiReddotClContent.updateLayoutParams<ViewGroup.LayoutParams> {
            width = size.width
            height = size.height
        }
    }

    val iconView: HuyaImageView
        get() = binding.huyauiRedDotIcon

    val textView: HuyaText
        get() = binding.huyauiRedDotInfo

    @JvmOverloads
    fun showStroke(stroke: Boolean, @ColorInt color: Int = strokeColor) {
        this.stroke = stroke
        bgDrawable.setStroke(
            if (stroke) (BORDER_WIDTH_DP * Resources.getSystem().displayMetrics.density).toInt() else 0,
            color
        )
        if (stroke) {
            background = bgDrawable
            binding.huyauiReddotClContent.background = null
        } else {
            background = null
            binding.huyauiReddotClContent.background = bgDrawable
        }
    }

    /**
     * Same as showStroke, but resolves a colour resource against the current theme first.
     */
    fun showStrokeRes(stroke: Boolean, @ColorRes color: Int = strokeColorRes) {
        this.stroke = stroke
        bgDrawable.setStroke(
            if (stroke) (BORDER_WIDTH_DP * Resources.getSystem().displayMetrics.density).toInt() else 0,
            ResourcesCompat.getColor(resources, color, context.theme)
        )
        if (stroke) {
            background = bgDrawable
            binding.huyauiReddotClContent.background = null
        } else {
            background = null
            binding.huyauiReddotClContent.background = bgDrawable
        }
    }

    fun setIcon(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
        showIcon(true)
    }

    fun setIconRes(@DrawableRes res: Int) {
        iconView.setImageResource(res)
        showIcon(true)
    }

    fun setIconUrl(url: String) {
        iconView.setImageURI(url)
        showIcon(true)
    }

    fun setText(charSequence: CharSequence) {
        binding.huyauiRedDotInfo.setText(charSequence)
        showText(true)
    }

    /**
     * The extra builders are passed on to the text view's setTextWithDrawee; afterwards the text
     * is shown like the plain overload.
     */
    fun setText(charSequence: CharSequence, vararg args: DraweeSpanStringBuilder) {
        binding.huyauiRedDotInfo.setTextWithDrawee(charSequence, *args)
        showText(true)
    }

    fun showIcon(show: Boolean) {
        iconView.visibility = if (show) VISIBLE else GONE
        updateLayout()
    }

    /**
     * The layout is updated before resizing, though resizeText measures against the text view's
     * current width.
     */
    fun showText(show: Boolean) {
        textView.visibility = if (show) VISIBLE else GONE
        updateLayout()
        if (isTextAutoResize) {
            resizeText()
        }
    }

    /**
     * Returns early when the text is hidden. The base size comes from size and is truncated to an
     * Int.
     */
    fun resizeText() {
        if (textView.visibility != VISIBLE) return
        val originalTextSize = when (size) {
            Size.Small -> SMALL_TEXT_SIZE
            Size.Large -> LARGE_ICON_SIZE
        }.toInt()
        val view = binding.huyauiRedDotInfo
        val availableWidth = view.width
        // 如果初始状态就可见，直接返回
        if (isTextFullyVisible(this, availableWidth)) {
            return
        }
        // 不可见则逐步缩小字体
        var currentTextSize = originalTextSize
        // Steps down 1 dp at a time and stops after two steps at most. With a base of 8, it sets 7
        // and, if the text still overflows, sets 6; then 6 > 6 fails and the loop ends even if the
        // text still does not fit.
        do {
            currentTextSize--
            binding.huyauiRedDotInfo.setTextSize(TypedValue.COMPLEX_UNIT_DIP, currentTextSize.toFloat())
        } while (currentTextSize > originalTextSize - 2 && !isTextFullyVisible(this, availableWidth))
    }

    companion object {
        const val SMALL_TEXT_SIZE = 8f
        /**
         * Used as the Large text size in both changeSize and resizeText.
         */
        const val LARGE_ICON_SIZE = 10f
        const val BORDER_WIDTH_DP = 1f
        const val DEFAULT_RADIUS_DP = 8
        const val DIRECT_RADIUS_DP = 1
        const val DEFAULT_PADDING_H = 4
        const val POINT_SIZE_DP = 6
        const val POINT_SIZE_LARGE_DP = 10
        const val RECTANGLE_HEIGHT_DP = 12
        const val RECTANGLE_HEIGHT_LARGE_DP = 16
        /**
         * The hex literal is larger than Int.MAX_VALUE, so Kotlin types it as Long; toInt() gives
         * the ARGB colour int.
         */
        const val DEFAULT_BG_COLOR = 0xFFFF0044.toInt()
    }

    init {
        // The drawable must be on the content container before parseStyle, whose showStroke then
        // decides which view keeps it.
        binding.huyauiReddotClContent.background = bgDrawable
        parseStyle(attrs, defStyleAttr)
    }

    /**
     * Default stroke colour for showStroke and for parseStyle when XML gives none; subclasses may
     * override it.
     */
    open val strokeColor: Int
        get() = Color.WHITE

    /**
     * Default colour resource for showStrokeRes, kept separate from strokeColor.
     */
    @get:ColorRes
    open val strokeColorRes: Int = R.color.white


}
