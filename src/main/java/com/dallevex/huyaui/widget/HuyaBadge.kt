/*
 * Builds a compact badge from an optional icon, an optional text and an optional background image,
 * each created from its own stub in the bound layout only when first needed. parseStyle reads the
 * constructor attributes once and routes them through the same public setters callers use. Text
 * color, bold, size, line height, icon and image sizes, fill mode and style are kept in fields, so
 * a child inflated later picks them up in its getter, while setters also push them to a child that
 * already exists. Hiding a part never creates its child; showing it does.
 */
package com.dallevex.huyaui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ViewInflater2
import com.facebook.drawee.drawable.ScalingUtils
import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiBadgeBinding
import com.dallevex.huyaui.helper.DrawableHelper
import com.draviria.xml.annotation.KXml
import com.facebook.drawee.span.DraweeSpanStringBuilder

@KXml("layout_huyaui_badge")
open class HuyaBadge @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Binding is created on first access by inflating the badge layout into this view; every child
     * getter goes through it, so nothing is inflated until a part is actually used.
     */
    private val binding: LayoutHuyauiBadgeBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutHuyauiBadgeBinding.bind(ViewInflater2.inflate(context, R.layout.layout_huyaui_badge, this))
    }

    /**
     * Pixel sizes come from the system density and are truncated by toInt, e.g. at density 2.75
     * this is 22, dp2 is 5 (5.5 truncated) and dp4 is 11.
     */
    val dp8 = (8 * Resources.getSystem().displayMetrics.density).toInt()
    val dp2 = (2 * Resources.getSystem().displayMetrics.density).toInt()
    val dp4 = (4 * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Rounded shape with a 4dp corner radius in pixels and a fixed color, built on first use by
     * showGradientBackground.
     */
    private val bgDrawable: Drawable by lazy {
        DrawableHelper.createShapeDrawable(4 * Resources.getSystem().displayMetrics.density, 0xfff1f3f5.toInt())
    }

    @JvmField
    var textSize: Int = 0
    @JvmField
    var textColor: Int = 0
    var textBoldStyle: Boolean = false

    /**
     * Setting style re-applies margins to whichever children already exist; children inflated
     * later apply the current style in their getters.
     */
    var style: Int = STYLE_NORMAL
        set(value) {
            field = value
            applyStyle(field)
        }

    init {
        parseStyle(attrs, defStyleAttr)
    }

    /**
     * The order is icon, then text, then background, then style; style comes last so its setter
     * can adjust margins on children the earlier steps may have inflated.
     */
    private fun parseStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        // indices: 2 background drawable, 3 background url, 4 style, 5 bold text, 6 icon resource, 7 icon url
        val typed = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor, android.R.attr.text,
                2130969496, 2130969497, 2130969498, 2130969499,
                2130969535, 2130969536),
                defStyleAttr, 0)

        // 先解析icon
        if (typed.hasValue(7)) {
            // An icon url takes precedence over an icon resource when both are given; an empty url
            // hides the icon instead of falling back to the resource.
            val url = typed.getString(7)
            if (!url.isNullOrEmpty()) {
                showIcon(true)
                setIcon(url!!)
            } else {
                showIcon(false)
            }
        } else if (typed.hasValue(6)) {
            val id = typed.getResourceId(6, 0)
            if (id != 0) {
                showIcon(true)
                setIcon(id)
            } else {
                showIcon(false)
            }
        } else {
            showIcon(false)
        }

        // 解析icon后面的text
        textColor = typed.getColor(0, Color.WHITE)
        // Color and bold are stored before setText runs, because setText inflates the text view
        // and its getter applies these stored values at that moment.
        textBoldStyle = typed.getBoolean(5, false)
        val text = typed.getText(1)
        if (!text.isNullOrEmpty()) {
            showText(true)
            setText(text!!)
        } else {
            showText(false)
        }


        // 解析背景
        if (typed.hasValue(2)) {
            // A background drawable wins over a background url; the url is only read when no
            // drawable attribute is present.
            setBackgroundImg(typed.getDrawable(2))
        } else if (typed.hasValue(3)) {
            val bg = typed.getString(3)
            if (!bg.isNullOrEmpty()) {
                setBackground(bg!!)
            } else {
                showBackgroundImg(false)
            }
        } else {
            showBackgroundImg(false)
        }

        // Only an explicit style attribute triggers the setter; otherwise style stays STYLE_NORMAL
        // and no margins are set here.
        if (typed.hasValue(4)) {
            style = typed.getInt(4, STYLE_NORMAL)
        }

        typed.recycle()
    }

    /**
     * STYLE_DIRECT gives the icon an 8dp start margin and the text 2dp start, 8dp end and 8dp
     * gone-start margins; any other value uses 0 and 4dp, with the 4dp gone-start margin taking
     * effect when the icon is gone.
     */
    private fun applyStyle(style: Int) {
        val isDirect = style == STYLE_DIRECT
        _iconView?.apply {
            val layoutParams = layoutParams as LayoutParams
            layoutParams.setMarginStart(if (isDirect) dp8 else 0)
            setLayoutParams(layoutParams)
        }

        textView?.apply {
            val layoutParams = layoutParams as LayoutParams
            layoutParams.setMarginStart(if (isDirect) dp2 else 0)
            layoutParams.goneStartMargin = if (isDirect) dp8 else dp4
            layoutParams.setMarginEnd(if (isDirect) dp8 else dp4)
            setLayoutParams(layoutParams)
        }

    }

    /**
     * Null means fill mode was never chosen, so a newly inflated background keeps its layout's
     * scale type and width.
     */
    var isFilled: Boolean? = null

    /**
     * A zero width or height means no explicit size, so the background keeps its layout params;
     * the stored size is applied later by the getter if the view does not exist yet.
     */
    private fun updateBackgroundParams() {
        if (backgroundWidth == 0 || backgroundHeight == 0) return
        _backgroundView?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = backgroundWidth
            layoutParams.height = backgroundHeight
            it.layoutParams = layoutParams
        }
    }

    var backgroundWidth: Int = 0
    var backgroundHeight: Int = 0
    private var _backgroundView: HuyaImageView? = null

    /**
     * Inflating the stub once and caching the result in _backgroundView keeps the stub from being
     * inflated a second time.
     */
    val backgroundView: HuyaImageView
        get() {
            if (_backgroundView == null) {
                _backgroundView = binding.backgroundStub.inflate() as HuyaImageView
                isFilled?.apply {
                    setImageFill(this)
                }
                // Runs after setImageFill so an explicit size overrides the width that fill mode
                // sets.
                updateBackgroundParams()
            }
            return _backgroundView!!
        }

    private fun updateIconParams() {
        if (iconWidth == 0 || iconHeight == 0) return
        _iconView?.let {
            val layoutParams = it.layoutParams as LayoutParams
            layoutParams.width = iconWidth
            layoutParams.height = iconHeight
            it.layoutParams = layoutParams
        }
    }

    var iconWidth: Int = 0
    var iconHeight: Int = 0
    private var _iconView: HuyaImageView? = null
    val iconView: HuyaImageView
        get() {
            if (_iconView == null) {
                _iconView = binding.iconStub.inflate() as HuyaImageView
                updateIconParams()
                // A freshly inflated icon has no margins from the current style yet, so the style
                // is applied right after creation.
                applyStyle(style)
            }
            return _iconView!!
        }

    private var textView: HuyaText? = null

    /**
     * Replays stored text settings onto the new view; a stored color, size or line height of 0
     * counts as unset and is not applied.
     */
    val texView: HuyaText
        get() {
            if (textView == null) {
                textView = binding.textStub.inflate() as HuyaText
                if (textColor != 0) setTextColor(textColor)
                setTextBold(textBoldStyle)
                if (textSize != 0) setTextSize(textSize)
                if (textLineHeight != 0) textView?.lineHeight = textLineHeight
                applyStyle(style)
            }
            return textView!!
        }

    fun setBackground(url: String) {
        backgroundView.setImageURI(url)
        showBackgroundImg(true)
    }

    fun setIcon(url: String) {
        if (url.isNotEmpty()) {
            showIcon(true)
            iconView.setImageURI(url)
        } else {
            showIcon(false)
        }
    }

    fun setIcon(@DrawableRes id: Int) {
        if (id != 0) {
            iconView.setImageResource(id)
            showIcon(true)
        } else {
            showIcon(false)
        }
    }

    fun setIcon(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
        showIcon(true)
    }

    fun setBackgroundImg(drawable: Drawable?) {
        if (drawable != null) {
            backgroundView.setImageDrawable(drawable)
            showBackgroundImg(true)
        } else {
            showBackgroundImg(false)
        }
    }

    fun setText(charSequence: CharSequence) {
        if (charSequence.isNotEmpty()) {
            texView.text = charSequence
            showText(true)
        } else {
            showText(false)
        }
    }

    /**
     * Sets text through the drawee builders but does not call showText, so visibility is left
     * unchanged.
     */
    fun setText(format: CharSequence, vararg args: DraweeSpanStringBuilder) {
        texView.setTextWithDrawee(format, *args)
    }

    fun setTextColor(color: Int) {
        textColor = color
        textView?.apply {
            this.setTextColor(color)
        }
    }

    /**
     * Showing goes through iconView and may inflate it; hiding only touches an existing view, so
     * hiding never creates one.
     */
    fun showIcon(show: Boolean) {
        if (show) {
            iconView.visibility = View.VISIBLE
        } else {
            _iconView?.visibility = View.GONE
        }
    }

    fun showText(show: Boolean) {
        if (show) {
            texView.visibility = View.VISIBLE
        } else {
            textView?.visibility = View.GONE
        }
    }

    fun showBackgroundImg(show: Boolean) {
        if (show) {
            backgroundView.visibility = View.VISIBLE
        } else {
            _backgroundView?.visibility = View.GONE
        }
    }


    /**
     * Sizes are in pixels and are ignored until both are nonzero.
     */
    fun setIconSize(@Px width: Int, @Px height: Int) {
        this.iconWidth = width
        this.iconHeight = height
        updateIconParams()
    }

    fun setImageSize(width: Int, height: Int) {
        this.backgroundWidth = width
        this.backgroundHeight = height
        updateBackgroundParams()
    }

    /**
     * The choice is stored first so a background inflated later gets it; filling uses FIT_XY with
     * width 0, which in a ConstraintLayout lets constraints size it, otherwise CENTER_CROP with
     * WRAP_CONTENT.
     */
    fun setImageFill(isFill: Boolean) {
        this.isFilled = isFill
        val backgroundView = _backgroundView?: return
        backgroundView.apply {
            scaleType = if (isFill) ImageView.ScaleType.FIT_XY else ImageView.ScaleType.CENTER_CROP
            if(hasHierarchy()){
                // The Fresco scale type is set as well as the ImageView one, but only when the
                // view reports a hierarchy.
                hierarchy.setActualImageScaleType(if (isFilled == true) ScalingUtils.ScaleType.FIT_XY else ScalingUtils.ScaleType.CENTER_CROP)
            }
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.width = if (isFill) 0 else ConstraintLayout.LayoutParams.WRAP_CONTENT
            layoutParams = lp
        }
    }

    fun setTextBold(boldStyle: Boolean) {
        textBoldStyle = boldStyle
        textView?.apply {
            // Bold is drawn with fake bold on the paint, not with a bold typeface.
            paint?.isFakeBoldText = boldStyle
        }
    }

    fun setTextSize(size: Int) {
        textSize = size
        textView?.apply {
            // Size is taken as dp, so 12 means 12dp.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
        }
    }

    /**
     * Stored so a text view inflated later gets the same line height; a value of 0 is not applied
     * there.
     */
    var textLineHeight: Int = 0
        set(value) {
            field = value
            textView?.apply {
                lineHeight = value
            }
        }

    /**
     * Replaces this view's own background with the shared rounded shape, or clears it.
     */
    fun showGradientBackground(show: Boolean) {
        this.background = if (show) bgDrawable else null
    }

    companion object {
        const val STYLE_NORMAL = 0
        const val STYLE_DIRECT = 1
    }
}
