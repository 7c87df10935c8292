/*
 * Defines the text and background looks a tab item can take in a tab bar. Each nested style sets
 * its starting title size and color when built, and swaps bold and color in onTabSelected and
 * onTabUnselected. The shared onEnter and onLeave scale the title size between unselectedTextSize
 * and selectedTextSize as the scroll fraction changes. Styles whose two sizes are equal skip that
 * scaling, so their size stays as set in init. setTextColor gives the title and subtitle the same
 * resolved color.
 */
package com.dallevex.kiwiui.tablayout.tab.style

import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.core.content.res.ResourcesCompat
import com.dallevex.huyaui.tablayout.tab.ITab
import com.dallevex.kiwiui.R
import com.dallevex.kiwiui.ext.setCustomSizeDp
import com.dallevex.kiwiui.tablayout.tab.item.KiwiNavBarItem

/**
 * The item is kept as a property so the shared scroll and color methods can reach its title,
 * subtitle and content views.
 */
sealed class ItemStyle(val item: KiwiNavBarItem) : ITab {

    /**
     * The only style whose size changes: 14 dp unselected, 20 dp selected. These match the values
     * onEnter and onLeave interpolate between.
     */
    class TitleBig(item: KiwiNavBarItem) : ItemStyle(item) {
        init {
            item.titleView.setCustomSizeDp(14, true)
            setTextColor(R.color.color_tab_title)
        }

        override val selectedTextSize: Float = 20F
        override val unselectedTextSize: Float = 14F

        override fun onTabSelected(index: Int, totalCount: Int) {
            // Jumps straight to the full selected size. The scroll callbacks only cover the sizes
            // in between.
            item.titleView.setCustomSizeDp(20, true)
            item.titleView.setFakeBold(true)
            setTextColor(R.color.color_tab_title_selected)
        }

        override fun onTabUnselected(index: Int, totalCount: Int) {
            item.titleView.setCustomSizeDp(14, true)
            item.titleView.setFakeBold(false)
            setTextColor(R.color.color_tab_title)
        }
    }

    /**
     * Keeps 16 dp in both states. Since the two sizes are equal, onEnter and onLeave leave the
     * size alone, and only bold and color change.
     */
    class Title16(item: KiwiNavBarItem) : ItemStyle(item) {
        init {
            item.titleView.setCustomSizeDp(16, true)
            setTextColor(R.color.color_tab_title)
        }

        override val selectedTextSize: Float = 16F
        override val unselectedTextSize: Float = 16F

        override fun onTabSelected(index: Int, totalCount: Int) {
            item.titleView.setFakeBold(true)
            setTextColor(R.color.color_tab_title_selected)
        }

        override fun onTabUnselected(index: Int, totalCount: Int) {
            item.titleView.setFakeBold(false)
            setTextColor(R.color.color_tab_title)
        }
    }

    class Title14(item: KiwiNavBarItem) : ItemStyle(item) {
        init {
            item.titleView.setCustomSizeDp(14, true)
            setTextColor(R.color.color_tab_title)
        }

        override val selectedTextSize: Float = 14F
        override val unselectedTextSize: Float = 14F

        override fun onTabSelected(index: Int, totalCount: Int) {
            item.titleView.setFakeBold(true)
            setTextColor(R.color.color_tab_title_selected)
        }

        override fun onTabUnselected(index: Int, totalCount: Int) {
            item.titleView.setFakeBold(false)
            setTextColor(R.color.color_tab_title)
        }
    }

    class TitleSmall(item: KiwiNavBarItem) : ItemStyle(item) {
        init {
            item.titleView.setCustomSizeDp(12, true)
            setTextColor(R.color.color_tab_title)
        }

        override val selectedTextSize: Float = 12F
        override val unselectedTextSize: Float = 12F

        override fun onTabSelected(index: Int, totalCount: Int) {
            item.titleView.setFakeBold(true)
            setTextColor(R.color.color_tab_title_selected)
        }

        override fun onTabUnselected(index: Int, totalCount: Int) {
            item.titleView.setFakeBold(false)
            setTextColor(R.color.color_tab_title)
        }
    }

    /**
     * normalType is a var, but a new value is only applied when restoreBackground next runs. That
     * happens on unselect, not at the moment of assignment.
     */
    class Label(item: KiwiNavBarItem, var normalType: NormalType) : ItemStyle(item) {
        init {
            setTextColor(R.color.color_tab_title)
            item.titleView.setCustomSizeDp(12, true)
            // Gives the unselected background at creation, so a label looks right before any
            // select or unselect call.
            restoreBackground()
        }

        /**
         * Maps normalType to the unselected background. SolidBackground uses the same drawable
         * that onTabSelected always applies, so for that type only color and bold show the
         * selection.
         */
        private fun restoreBackground() {
            when (normalType) {
                NormalType.NoBackground -> {
                    item.content.background = null
                }
                NormalType.SolidBackground -> {
                    item.content.setBackgroundResource(R.drawable.m_selector_label_type2)
                }
                NormalType.BorderBackground -> {
                    item.content.setBackgroundResource(R.drawable.m_selector_label_type1)
                }
            }
        }

        enum class NormalType {
            NoBackground, BorderBackground, SolidBackground
        }

        override val selectedTextSize: Float = 12F
        override val unselectedTextSize: Float = 12F

        override fun onTabSelected(index: Int, totalCount: Int) {
            setTextColor(R.color.color_tab_title_selected)
            // The selected background is the same for every normalType. onTabUnselected puts the
            // type's own background back through restoreBackground.
            item.content.setBackgroundResource(R.drawable.m_selector_label_type2)
            item.titleView.setFakeBold(true)
        }

        override fun onTabUnselected(index: Int, totalCount: Int) {
            setTextColor(R.color.color_tab_title)
            restoreBackground()
            item.titleView.setFakeBold(false)
        }
    }

    /**
     * Grows the title as this tab scrolls in. For TitleBig, an enterPercent of 0.5 gives (20 - 14)
     * * 0.5 + 14 = 17 dp.
     */
    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        // With equal sizes the formula would always return that one size. Returning early leaves
        // the size set by setCustomSizeDp untouched.
        if (selectedTextSize == unselectedTextSize) {
            return
        }
        val size = (selectedTextSize - unselectedTextSize) * enterPercent + unselectedTextSize
        item.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    /**
     * The reverse of onEnter, using 1 - leavePercent. For TitleBig, a leavePercent of 0.25 gives 6
     * * 0.75 + 14 = 18.5 dp.
     */
    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        if (selectedTextSize == unselectedTextSize) {
            return
        }
        val size = (selectedTextSize - unselectedTextSize) * (1 - leavePercent) + unselectedTextSize
        item.titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size)
    }

    /**
     * Looks up the color resource against the item's theme, so theme-dependent colors resolve. The
     * same id colors both the title and the subtitle.
     */
    fun setTextColor(@ColorRes id: Int) {
        item.titleView.setTextColor(
            ResourcesCompat.getColor(
                item.resources,
                id,
                item.context.theme
            )
        )
        item.subTitleView.setTextColor(
            ResourcesCompat.getColor(
                item.resources,
                id,
                item.context.theme
            )
        )
    }

    /**
     * Subclasses set these in dp, matching the COMPLEX_UNIT_DIP that onEnter and onLeave use.
     */
    abstract val selectedTextSize: Float
    abstract val unselectedTextSize: Float
}
