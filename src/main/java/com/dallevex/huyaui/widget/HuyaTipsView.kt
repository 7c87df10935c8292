/*
 * Builds a tips bar whose look comes from the HuyaTipsView styleable, read once in the constructor
 * and again by setStyle. Both paths run parseStyleInternal: parseItemStyle first sets viewType,
 * inflates the right-side stub and paints the background, then the left icon, tip text, button and
 * right icon are styled in that order. viewType then gates the public setters, so types 0 and 3
 * leave the right-side views null and their setters do nothing. Clicks on the right-side views
 * reach btnClickListener, and the shadow flag is applied only when the view is attached.
 */
package com.dallevex.huyaui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.view.updateLayoutParams

import com.dallevex.huyaui.R
import com.dallevex.huyaui.databinding.LayoutHuyauiTipsviewBinding
import com.dallevex.huyaui.helper.DrawableHelper
import com.dallevex.huyaui.helper.parseTextViewStyle
import com.dallevex.huyaui.shadow.SHADOW_01_ELEVATION
import com.dallevex.huyaui.shadow.applyShadow01
import com.draviria.xml.annotation.KXml

import app.core.ViewInflater2
import app.core.XmlLayoutInflater

import kotlin.LazyThreadSafetyMode

/**
 * Tips bar with a left icon, a tips text and an optional right action area.
 */
@KXml(
    "vb_tipsview_right_01",
    "vb_tipsview_right_02",
    "layout_huyaui_tipsview",
)
open class HuyaTipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Created on first use, inside init, which inflates the layout into this view; NONE skips
     * locking because construction and later access happen on one thread.
     */
    private val binding: LayoutHuyauiTipsviewBinding by lazy(LazyThreadSafetyMode.NONE) {
        LayoutHuyauiTipsviewBinding.bind(ViewInflater2.inflate(context, R.layout.layout_huyaui_tipsview, this))
    }

    /**
     * These three stay null until a stub is inflated, so with viewType 0 or 3 every setter that
     * uses them is a no-op.
     */
    private var rightContainer: View? = null
    private var actionBtn: TextView? = null
    private var ivRight: ImageView? = null
    private var btnClickListener: OnButtonClickListener? = null
    /**
     * The initial 1 never survives construction: parseItemStyle replaces it with the attribute
     * value, default 0.
     */
    private var viewType = 1
    /**
     * Read only in onAttachedToWindow, so setting it after the view is attached has no effect
     * until the next attach.
     */
    private var useShadow = false

    init {
        // The inflaters must be set before parseStyle, because parseItemStyle may inflate one of
        // these stubs.
        binding.loadingStub.setLayoutInflater(XmlLayoutInflater.create(context))
        binding.emptyStub.setLayoutInflater(XmlLayoutInflater.create(context))
        parseStyle(attrs, defStyleAttr)
    }

    private fun checkParams(attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        // This runs inside the constructor, when no parent has set layout params yet, so width and
        // height come from the XML attributes, with WRAP_CONTENT for any that are missing.
        if (layoutParams == null) {
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.AndroidViewAttrCollection,
                defStyleAttr,
                0
            )
            // indices 10 / 11: layout_width / layout_height
            val width = array.getLayoutDimension(10, ViewGroup.LayoutParams.WRAP_CONTENT)
            val height = array.getLayoutDimension(11, ViewGroup.LayoutParams.WRAP_CONTENT)
            layoutParams = ViewGroup.LayoutParams(width, height)
            // Recycled only inside the branch, the only place the array is obtained.
            array.recycle()
        }
    }


    @SuppressLint("CustomViewStyleable")
    private fun parseButtonStyle(array: TypedArray) {
        val btnStyle = array.getResourceId(
            0,
            0
        )
        // With no button style, the button text attribute is skipped too, so setButtonText is not
        // called here.
        if (btnStyle == 0) {
            return
        }
        val btnView = actionBtn ?: return
        // setButtonText hides the whole right container when this string is null or empty, even
        // though a style is present.
        setButtonText(array.getString(1))
        parseTextViewStyle(context, btnView, btnStyle)
    }

    private fun parseItemStyle(array: TypedArray) {
        viewType = array.getInt(
            14,
            0
        )
        // Types 1 and 2 inflate different stubs. In 1 the whole container is clickable and reports
        // rightIcon false; in 2 the button reports false and the arrow reports true.
        when (viewType) {
            0 -> {
            }
            1 -> {
                // Inflation happens once: a later setStyle reuses rightContainer and its
                // listeners, whatever stub the new viewType names.
                if (null == rightContainer) {
                    rightContainer = binding.loadingStub.inflate()
                    actionBtn = rightContainer?.findViewById(R.id.tv_tick)
                    ivRight = rightContainer?.findViewById(R.id.iv_arrow)
                    // Each lambda reads btnClickListener at click time, so a listener set after
                    // construction still receives clicks.
                    rightContainer?.setOnClickListener(View.OnClickListener { v ->
                        btnClickListener?.onClick(v, false)
                    })
                }
                rightContainer?.visibility = View.VISIBLE
            }
            2 -> {
                if (null == rightContainer) {
                    rightContainer = binding.emptyStub.inflate()
                    actionBtn = rightContainer?.findViewById(R.id.tv_tick)
                    actionBtn?.setOnClickListener(View.OnClickListener { v ->
                        btnClickListener?.onClick(v, false)
                    })
                    ivRight = rightContainer?.findViewById(R.id.iv_arrow)
                    ivRight?.setOnClickListener(View.OnClickListener { v ->
                        btnClickListener?.onClick(v, true)
                    })
                }
                rightContainer?.visibility = View.VISIBLE
            }
            3 -> {
                rightContainer?.visibility = View.GONE
            }
            else -> {}
        }
        // Type 0 keeps the existing background and shadow flag; any other type, including unknown
        // values, gets a shape drawable (radius default 0, color default white).
        if (viewType != 0) {
            val bgColor = array.getColor(13, Color.WHITE)
            val radius = array.getDimension(2, 0F)
            background = DrawableHelper.createShapeDrawable(radius, bgColor)
            useShadow = array.getBoolean(3, false)
        }
    }

    private fun parseLeftIconStyle(array: TypedArray) {
        if (array.hasValue(6)) {
            val icon = array.getResourceId(
                6,
                0
            )
            // A missing icon returns before setLeftIconSize, so icon size attributes apply only
            // when an icon is given.
            if (icon == 0) {
                return
            }
            val iconColor = array.getColor(
                4,
                Int.MIN_VALUE
            )
            // Int.MIN_VALUE marks "no color attribute", choosing the untinted resource path.
            if (iconColor != Int.MIN_VALUE) {
                setLeftIconResource2(icon, iconColor)
            } else {
                setLeftIconResource(icon)
            }
        }
        // index 7: icon width, index 5: icon height
        setLeftIconSize(
            array.getDimension(7, 0F).toInt(),
            array.getDimension(5, 0F).toInt(),
        )
    }

    private fun parseRightIconStyle(array: TypedArray) {
        if (viewType == 3) {
            return
        }
        val rightIconId = array.getResourceId(
            9,
            0
        )
        if (rightIconId != 0) {
            // In type 1 the arrow takes the button's current text color; this relies on
            // parseButtonStyle having run first and applied the button's text style.
            if (viewType == 1) {
                actionBtn?.apply {
                    ivRight?.setImageDrawable(
                        DrawableHelper.tintInt(
                            rightIconId,
                            currentTextColor,
                            this@HuyaTipsView.context
                        )
                    )
                }
            } else {
                val iconColor = array.getColor(
                    8,
                    Int.MIN_VALUE
                )
                if (iconColor != Int.MIN_VALUE) {
                    setRightIconResource2(rightIconId, iconColor)
                } else {
                    setRightIconResource(rightIconId)
                }
            }

            // Visibility defaults to shown when an icon exists; with no icon id the arrow is
            // always hidden.
            setRightIconVisible(
                array.getBoolean(
                    10, true
                )
            )
        } else {
            setRightIconVisible(false)
        }
    }

    private fun parseStyle(attrs: AttributeSet?, defStyleAttr: Int) {
        checkParams(attrs, defStyleAttr)
        val array = context.obtainStyledAttributes(attrs, R.styleable.HuyaTipsView, defStyleAttr, 0)
        parseStyleInternal(array)
        array.recycle()
    }


    private fun parseStyleInternal(array: TypedArray) {
        parseItemStyle(array)
        // Type 0 stops here, leaving icon, text, button and right icon as the inflated layout made
        // them.
        if (viewType == 0) {
            return
        }
        parseLeftIconStyle(array)
        parseTipsTextStyle(array)
        parseButtonStyle(array)
        parseRightIconStyle(array)
    }

    @SuppressLint("CustomViewStyleable")
    private fun parseTipsTextStyle(array: TypedArray) {
        val textStyle = array.getResourceId(
            12,
            0
        )
        // Gravity, color and style fall back to LEFT, black and NORMAL when the style lacks them.
        val textArray = context.obtainStyledAttributes(
            textStyle,
            R.styleable.AndroidViewAttrCollection
        )
        // index 4: gravity
        val gravity = textArray.getInt(4, Gravity.LEFT)
        binding.tipText.gravity = gravity

        // index 2: textColor
        val textColor =
            textArray.getColor(2, Color.BLACK)
        binding.tipText.setTextColor(textColor)

        // index 1: textStyle
        val textStyleValue =
            textArray.getInt(1, Typeface.NORMAL)
        // A null typeface with a style picks the default family in that style.
        binding.tipText.setTypeface(null, textStyleValue)
        textArray.recycle()

        setTipsText(array.getString(11))
    }


    /**
     * Takes effect only if called before the view is attached.
     */
    fun enableShadow() {
        useShadow = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (useShadow) {
            // The cast needs the parent to have given margin layout params; each side but the top
            // gets a margin equal to the shadow elevation, leaving room for it.
            val params = layoutParams as MarginLayoutParams
            params.leftMargin = SHADOW_01_ELEVATION.toInt()
            params.rightMargin = SHADOW_01_ELEVATION.toInt()
            params.bottomMargin = SHADOW_01_ELEVATION.toInt()
            applyShadow01()
        }
    }

    fun setButtonClickListener(listener: OnButtonClickListener) {
        btnClickListener = listener
    }

    fun setButtonText(string: CharSequence?) {
        actionBtn?.text = string
        if (string.isNullOrEmpty()) {
            rightContainer?.visibility = View.GONE
        } else {
            rightContainer?.visibility = View.VISIBLE
        }
    }

    /**
     * Once a non-null listener is set, button and arrow clicks also call it with this view rather
     * than the child that was tapped; it is wrapped only if no button listener exists, and passing
     * null leaves that wrapper in place.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        if (null == listener) return
        if (null == btnClickListener) {
            btnClickListener = object : OnButtonClickListener {
                override fun onClick(clickView: View, rightIcon: Boolean) {
                    listener.onClick(this@HuyaTipsView)
                }
            }
        }
    }

    /**
     * Takes dp, converts with the system density and drops the fraction: 8 at density 2.75 gives
     * 22px. Backgrounds that are not GradientDrawable are left unchanged.
     */
    fun setRadius(radiusValue: Int) {
        val drawable = background
        if (drawable is GradientDrawable) {
            drawable.cornerRadius = (radiusValue * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        }
    }

    fun setRightActionViewVisible(visible: Boolean) {
        rightContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setLeftIconResource(
        @DrawableRes res: Int,
        @ColorRes colorRes: Int = 0
    ) {
        // Type 3 ignores left icon changes.
        if (viewType != 3) {
            if (colorRes == 0) {
                binding.icon.setImageResource(res)
            } else {
                binding.icon.setImageDrawable(
                    DrawableHelper.tint(
                        res,
                        colorRes,
                        context
                    )
                )
            }
            binding.icon.visibility = View.VISIBLE
        }
    }

    fun setLeftIconResource2(
        @DrawableRes res: Int,
        @ColorInt colorInt: Int
    ) {
        if (viewType != 3) {
            binding.icon.setImageDrawable(
                DrawableHelper.tintInt(
                    res,
                    colorInt,
                    context
                )
            )
            binding.icon.visibility = View.VISIBLE
        }
    }

    fun setLeftIconSize(width: Int, height: Int) {
        // Both sizes must be non-zero; a zero in either keeps the layout's own icon size.
        if (width == 0 || height == 0) {
            return
        }
        binding.icon.updateLayoutParams {
            this.width = width
            this.height = height
        }
    }


    fun setRightIconResource(
        @DrawableRes res: Int,
        @ColorRes colorRes: Int = 0
    ) {
        // Only type 2 accepts a right icon here; type 1 gets its tinted arrow solely from
        // parseRightIconStyle.
        if (viewType != 2) {
            return
        }
        if (colorRes == 0) {
            ivRight?.setImageResource(res)
        } else {
            ivRight?.setImageDrawable(
                DrawableHelper.tint(
                    res,
                    colorRes,
                    context
                )
            )
        }
        ivRight?.visibility = View.VISIBLE
    }

    fun setRightIconResource2(
        @DrawableRes res: Int,
        @ColorInt colorInt: Int
    ) {
        if (viewType != 2) {
            return
        }
        ivRight?.setImageDrawable(
            DrawableHelper.tintInt(
                res,
                colorInt,
                context
            )
        )
        ivRight?.visibility = View.VISIBLE
    }

    fun setRightIconVisible(visible: Boolean) {
        ivRight?.visibility = if (visible) View.VISIBLE else View.GONE
    }


    fun setStyle(@StyleRes style: Int) {
        // Unlike the constructor path, this reads only the given style with no AttributeSet, so
        // attributes missing from it take their defaults.
        val array = context.obtainStyledAttributes(style, R.styleable.HuyaTipsView)
        parseStyleInternal(array)
        array.recycle()
    }


    fun setTipsText(msg: CharSequence?) {
        binding.tipText.text = msg
    }

    fun setTipsViewHeight(height: Int) {
        // Changes the existing params object in place; with no params the call is ignored.
        layoutParams?.height = height
    }

    fun setTipsViewWidth(width: Int) {
        layoutParams?.width = width
    }

    /**
     * rightIcon is true only for a tap on the arrow in type 2.
     */
    interface OnButtonClickListener {
        fun onClick(clickView: View, rightIcon: Boolean)
    }
}
