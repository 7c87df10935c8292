/*
 * Inflates a standard tab from a layout holding a title, a subtitle, a red dot and leading and
 * trailing images inside a content ConstraintLayout. It reports that content's edges in the
 * parent's coordinates, so the tab can be measured by its content. Selection changes go first to
 * an optional itemStyle and then to an optional tabListener. The listener is built from a small
 * lambda block. The background and red-dot properties push their values straight to the child
 * views.
 */
package com.dallevex.huyaui.tablayout.tab.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.dallevex.huyaui.R
import com.dallevex.huyaui.tablayout.tab.IMeasurableTab
import com.dallevex.huyaui.tablayout.tab.ITab
import com.dallevex.huyaui.widget.HuyaImageView
import com.dallevex.huyaui.widget.HuyaRedDot
import com.dallevex.huyaui.widget.HuyaText

/**
 * 自定义TabLayout的标准Tab View
 */
open class HuyaNavBarItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMeasurableTab {

    var bgDrawable: Drawable? = null
        set(value) {
            field = value
            // The drawable is set on the inner content view, not on this FrameLayout.
            content.background = value
        }

    var isShowRedDot: Boolean = false
        set(value) {
            field = value
            // GONE, not INVISIBLE, so a hidden dot takes up no layout space.
            redDotView.visibility = if (value) View.VISIBLE else View.GONE
        }

    val titleView: HuyaText
    val subTitleView: HuyaText
    val redDotView: HuyaRedDot
    val startImg: HuyaImageView
    val endImg: HuyaImageView
    val content: ConstraintLayout

    /**
     * A second ITab that gets selected and unselected events before tabListener does; enter and
     * leave events are not passed to it.
     */
    var itemStyle: ITab? = null

    var tabListener: ITabListener? = null

    init {
        // Every lookup below depends on inflate having first attached the layout to this view.
        inflate(getContext(), R.layout.base_item_navbar, this)

        titleView = findViewById(R.id.huyaui_tab_tv_title)
        subTitleView = findViewById(R.id.huyaui_tab_tv_subtitle)
        redDotView = findViewById(R.id.huyaui_tab_rd_tab)
        startImg = findViewById(R.id.huyaui_tab_iv_start)
        endImg = findViewById(R.id.huyaui_tab_iv_end)
        content = findViewById(R.id.huyaui_tab_cl_content)
    }

    /**
     * A null size leaves the current layout params as they are. Otherwise the params are
     * reassigned, which asks for a new layout.
     */
    private fun updateEndImgSize(size: Size?) {
        if (size != null) {
            val lp = endImg.layoutParams as ViewGroup.LayoutParams
            lp.width = size.width
            lp.height = size.height
            endImg.layoutParams = lp
        }
    }

    private fun updateStartImageSize(size: Size?) {
        if (size != null) {
            val lp = startImg.layoutParams as ViewGroup.LayoutParams
            lp.width = size.width
            lp.height = size.height
            startImg.layoutParams = lp
        }
    }

    override val contentLeft: Int
        get() {
            // left is relative to the parent and content.left is relative to this view, so their
            // sum is in parent coordinates: 100 + 12 = 112.
            return left + content.left
        }

    override val contentTop: Int
        get() {
            return top + content.top
        }

    override val contentRight: Int
        get() {
            // Subtracts the gap between content's right edge and this view's right edge. With
            // right=300, width=200 and content.right=180, the result is 300 - 20 = 280.
            return right - (width - content.right)
        }

    override val contentBottom: Int
        get() {
            // The same as contentRight, worked on the vertical axis.
            return bottom - (height - content.bottom)
        }

    override fun onTabSelected(index: Int, totalCount: Int) {
        // The style is updated before the listener runs, so a listener sees the already-styled
        // tab.
        itemStyle?.onTabSelected(index, totalCount)
        tabListener?.onTabSelected(this, index, totalCount)
    }

    override fun onTabUnselected(index: Int, totalCount: Int) {
        itemStyle?.onTabUnselected(index, totalCount)

        tabListener?.onTabUnSelected(this, index, totalCount)
    }

    fun setIcon(@DrawableRes res: Int, size: Size? = null) {
        // The size is applied before the image. When size is null, the previous size is kept.
        updateStartImageSize(size)
        startImg.setImageResource(res)
    }

    fun setIcon(url: String, size: Size? = null) {
        updateStartImageSize(size)
        startImg.setImageURI(url)
    }

    fun setImage(@DrawableRes res: Int, size: Size? = null) {
        updateEndImgSize(size)
        endImg.setImageResource(res)
    }

    fun setImage(url: String, size: Size? = null) {
        updateEndImgSize(size)
        endImg.setImageURI(url)
    }

    fun setSubTitleRich(charSequence: CharSequence, vararg args: Any) {
        // The spread operator passes the varargs on to setRichText unchanged.
        subTitleView.setRichText(charSequence, *args)
    }

    fun setSubtitle(charSequence: CharSequence) {
        subTitleView.text = charSequence
    }

    fun setTitle(charSequence: CharSequence) {
        titleView.text = charSequence
    }

    fun setTitleRich(charSequence: CharSequence, vararg args: Any) {
        titleView.setRichText(charSequence, *args)
    }

    /**
     * Each call builds a new wrap and replaces any earlier listener. A handler that the block does
     * not set does nothing.
     */
    fun setTabListener(listener: ITabListenerWrap.() -> Unit) {
        val wrap = ITabListenerWrap()
        listener(wrap)
        this.tabListener = wrap.getITabListener()
    }

    interface ITabListener {

        fun onTabSelected(item: HuyaNavBarItem, index: Int, totalCount: Int)

        fun onTabUnSelected(item: HuyaNavBarItem, index: Int, totalCount: Int)

    }

    class ITabListenerWrap {

        /**
         * Stays null until onSelected is called; each later call replaces the earlier action.
         */
        private var selectAction: ((HuyaNavBarItem, Int, Int) -> Unit)? = null

        private var unSelectAction: ((HuyaNavBarItem, Int, Int) -> Unit)? = null

        fun onSelected(action: (HuyaNavBarItem, Int, Int) -> Unit) {
            selectAction = action
        }

        fun onUnSelected(action: (HuyaNavBarItem, Int, Int) -> Unit) {
            unSelectAction = action
        }

        fun getITabListener(): ITabListener {
            // The returned object reads the action fields each time it is invoked. So onSelected
            // or onUnSelected calls on the same wrap after this one still take effect.
            return object : ITabListener {
                override fun onTabSelected(item: HuyaNavBarItem, index: Int, totalCount: Int) {
                    selectAction?.invoke(item, index, totalCount)
                }

                override fun onTabUnSelected(
                    item: HuyaNavBarItem, index: Int, totalCount: Int
                ) {
                    unSelectAction?.invoke(item, index, totalCount)
                }
            }
        }
    }
}
