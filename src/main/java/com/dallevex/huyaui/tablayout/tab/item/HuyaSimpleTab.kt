/*
 * Provides a tab item view built from an inflated layout holding a title, an icon, a red dot and a
 * content container. The Builder collects text, icon, color, size and bold settings and copies
 * them into a new tab. The tab-layout callbacks then apply one of two styles: onTabSelected and
 * onTabUnselected switch colors, bold, tint and size outright, while onEnter and onLeave blend the
 * text size and icon scale while the user scrolls between tabs. The content bounds are reported in
 * the parent's coordinates so the layout can place things relative to the visible content.
 */
package com.dallevex.huyaui.tablayout.tab.item

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.net.UriCompat
import com.facebook.common.util.UriUtil
import com.dallevex.huyaui.R
import com.dallevex.huyaui.ext.zeroOrElse
import com.dallevex.huyaui.helper.HuyaUIConstant
import com.dallevex.huyaui.tablayout.tab.IMeasurableTab
import com.dallevex.huyaui.widget.HuyaImageView

@Suppress("unused")
open class HuyaSimpleTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    IMeasurableTab {

    class Builder(private val context: Context) {

        private var title: String = ""
        private var iconUrl: String = ""
        private var textBoldMode = 0
        /**
         * The defaults are already in pixels (system density times 18 and 14), which matches the
         * default sizeUnit of 0, the pixel unit in setTextSize(unit, size).
         */
        private var selectedTextSize = Resources.getSystem().displayMetrics.density * 18f
        private var unselectedTextSize = Resources.getSystem().displayMetrics.density * 14F
        private var selectTextColor: Int = ContextCompat.getColor(HuyaUIConstant.app,
            R.color.text_primary_inverse
        )
        private var unSelectTextColor: Int = ContextCompat.getColor(HuyaUIConstant.app,
            R.color.text_primary_inverse)
        /**
         * A tint of 0 is fully transparent, and with SRC_ATOP a transparent source leaves the icon
         * as drawn, so an unset tint shows the original colors.
         */
        private var selectIconTintColor: Int = 0
        private var unselectIconTintColor: Int = 0
        private var hideRedDotWhenSelect: Boolean = true
        private var sizeUnit = 0

        fun setTitle(title: String) = apply { this.title = title }

        fun setIconUrl(iconUrl: String) = apply { this.iconUrl = iconUrl }

        /**
         * The resource id becomes a URI string so resource icons go through the same setImageURI
         * path as remote URLs.
         */
        fun setIconRes(@DrawableRes iconRes: Int) = apply { this.iconUrl = UriCompat.toSafeString(UriUtil.getUriForResourceId(iconRes)) }

        fun setSelectTextColor(@ColorInt selectTextColor: Int) = apply { this.selectTextColor = selectTextColor }

        fun setSelectTextColorRes(@ColorRes selectTextColor: Int) = apply { this.selectTextColor = ContextCompat.getColor(HuyaUIConstant.app, selectTextColor) }

        fun setUnselectTextColor(@ColorInt unSelectTextColor: Int) = apply { this.unSelectTextColor = unSelectTextColor }

        fun setUnselectTextColorRes(@ColorRes unSelectTextColor: Int) = apply { this.unSelectTextColor = ContextCompat.getColor(HuyaUIConstant.app, unSelectTextColor) }

        fun setSelectIconTintColor(@ColorInt selectIconTintColor: Int) = apply { this.selectIconTintColor = selectIconTintColor }

        fun setSelectIconTintColorRes(@ColorRes selectIconTintColor: Int) = apply { this.selectIconTintColor = ContextCompat.getColor(HuyaUIConstant.app, selectIconTintColor) }

        fun setUnselectIconTintColor(@ColorInt unselectIconTintColor: Int) = apply { this.unselectIconTintColor = unselectIconTintColor }

        fun setUnselectIconTintColorRes(@ColorRes unselectIconTintColor: Int) = apply { this.unselectIconTintColor = ContextCompat.getColor(HuyaUIConstant.app, unselectIconTintColor) }

        fun setTextBoldMode(mode: Int) = apply { this.textBoldMode = mode }

        fun setHideRedDotWhenSelect(hide: Boolean) = apply { this.hideRedDotWhenSelect = hide }

        /**
         * Both size setters write the same sizeUnit, so the unit from the last call applies to
         * both the selected and unselected sizes.
         */
        fun setSelectTextSize(unit: Int, size: Float) = apply {
            this.sizeUnit = unit
            selectedTextSize = size
        }

        fun setUnselectTextSize(unit: Int, size: Float) = apply {
            this.sizeUnit = unit
            unselectedTextSize = size
        }

        fun build(): HuyaSimpleTab {
            // setTitle and setIconUrl run even for empty values, so the title and image are always
            // made visible.
            val tab = HuyaSimpleTab(context)
            tab.setTitle(title)
            tab.setIconUrl(iconUrl)
            tab.textBoldMode = textBoldMode
            tab.selectedTextSize = selectedTextSize
            tab.selectTextColor = selectTextColor
            tab.unselectedTextSize = unselectedTextSize
            tab.unSelectTextColor = unSelectTextColor
            tab.selectIconTintColor = selectIconTintColor
            tab.unselectIconTintColor = unselectIconTintColor
            tab.hideRedDotWhenSelect = hideRedDotWhenSelect
            tab.sizeUnit = sizeUnit
            return tab
        }
    }

    /**
     * These view references are filled in initViews, which runs from init, so they are ready
     * before any setter or callback touches them.
     */
    lateinit var titleView: TextView
        private set
    lateinit var imageView: HuyaImageView
        private set
    lateinit var redDot: View
        private set
    lateinit var content: View
        private set
    private var title = ""
    private var iconUrl = ""
    private var textBoldMode = 0
    private var selectedTextSize = 0F
    private var unselectedTextSize = 0F
    @ColorInt
    private var selectTextColor = 0
    @ColorInt
    private var unSelectTextColor = 0
    @ColorInt
    private var selectIconTintColor = 0
    @ColorInt
    private var unselectIconTintColor = 0
    private var sizeUnit = 0
    private var hideRedDotWhenSelect = false
    /**
     * These hooks run after the tab has applied its own styling, so a listener sees the final
     * colors and size.
     */
    var onTabSelected: ((index: Int, totalCount: Int) -> Unit)? = null
    var onTabUnselected: ((index: Int, totalCount: Int) -> Unit)? = null
    var onInitView: ((view: View) -> Unit)? = null

    init {
        inflate(context, R.layout.layout_simple_tab, this)
        initViews()
    }

    private fun initViews() {
        titleView = findViewById(R.id.huyaui_simple_tab_title)
        imageView = findViewById(R.id.huyaui_simple_tab_image)
        redDot = findViewById(R.id.huyaui_simple_tab_red_dot)
        content = findViewById(R.id.huyaui_simple_tab_rl_content)
        // SRC_ATOP paints the tint only over the icon's opaque pixels, so transparent areas stay
        // transparent.
        imageView.imageTintMode = PorterDuff.Mode.SRC_ATOP
        onInitView?.invoke(this)
    }

    private fun setIconUrl(iconUrl: String) {
        this.iconUrl = iconUrl
        imageView.visibility = VISIBLE
        imageView.setImageURI(iconUrl)
    }

    private fun setTitle(title: String) {
        this.title = title
        titleView.visibility = VISIBLE
        titleView.text = title
    }

    override val contentLeft: Int
        get() = left + content.left

    override val contentTop: Int
        get() = top + content.top

    /**
     * Here right - width equals left, so this is left + content.right; for example, left 100,
     * width 80 and content.right 60 gives 160.
     */
    override val contentRight: Int
        get() = right - (width - content.right)

    override val contentBottom: Int
        get() = bottom - (height - content.bottom)

    // Interpolates the text size between unselected and selected, scaling the icon along with it
    override fun onEnter(tabIndex: Int, tabCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // With equal sizes there is nothing to blend, so the current size and scale are left
        // untouched.
        if (selectedTextSize == unselectedTextSize) return
        // For example, unselected 14, selected 18 and enterPercent 0.5 give 16, and the icon is
        // scaled to about 16/18 ≈ 0.89 so it grows with the text.
        val textSize = unselectedTextSize + enterPercent * (selectedTextSize - unselectedTextSize)
        titleView.setTextSize(sizeUnit, textSize)
        imageView.scaleX = textSize / selectedTextSize.zeroOrElse(1f)
        imageView.scaleY = textSize / selectedTextSize.zeroOrElse(1f)
    }

    override fun onLeave(tabIndex: Int, tabCount: Int, leavePercent: Float, leftToRight: Boolean) {
        if (selectedTextSize == unselectedTextSize) return
        // Using 1 - leavePercent makes a leavePercent of 0 keep the selected size and a
        // leavePercent of 1 reach the unselected size.
        val textSize = unselectedTextSize + (1 - leavePercent) * (selectedTextSize - unselectedTextSize)
        titleView.setTextSize(sizeUnit, textSize)
        imageView.scaleX = textSize / selectedTextSize.zeroOrElse(1f)
        imageView.scaleY = textSize / selectedTextSize.zeroOrElse(1f)
    }

    override fun onTabSelected(index: Int, totalCount: Int) {
        titleView.isSelected = true
        titleView.setTextColor(selectTextColor)
        // Modes 0 (SELECT) and 2 (BOTH) make selected text bold.
        titleView.paint.isFakeBoldText = textBoldMode == 0 || textBoldMode == 2
        imageView.isSelected = true
        imageView.imageTintList = ColorStateList.valueOf(selectIconTintColor)
        // Setting the exact selected size here overrides any value left partway through by
        // onEnter.
        titleView.setTextSize(sizeUnit, selectedTextSize)
        // The red dot is only hidden here, and onTabUnselected does not show it again.
        if (hideRedDotWhenSelect) {
            redDot.visibility = INVISIBLE
        }
        onTabSelected?.invoke(index, totalCount)
    }

    override fun onTabUnselected(index: Int, totalCount: Int) {
        titleView.isSelected = false
        titleView.setTextColor(unSelectTextColor)
        // Modes 1 (UNSELECT) and 2 (BOTH) make unselected text bold; any other value leaves it
        // regular.
        titleView.paint.isFakeBoldText = textBoldMode == 1 || textBoldMode == 2
        // The exact unselected size is restored here, which undoes any in-between size left by
        // onLeave.
        titleView.setTextSize(sizeUnit, unselectedTextSize)
        imageView.isSelected = false
        imageView.imageTintList = ColorStateList.valueOf(unselectIconTintColor)
        onTabUnselected?.invoke(index, totalCount)
    }

    // Text bold modes: bold when selected, when unselected, or both
    companion object {
        const val SELECT = 0
        const val UNSELECT = 1
        const val BOTH = 2
    }
}
