/*
 * Collects tab settings through chained calls, each of which stores one value and returns the same
 * builder. build() then creates a KiwiNavBarItem and copies those values onto its views. build
 * only reads the fields, so one builder can build several items, and later setter calls do not
 * change items already built. Red-dot options take effect only after showRedDot(true). Where a
 * resource id and a URL can both be given, build uses the id when it is above zero.
 */
package com.dallevex.kiwiui.tablayout.tab.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.DrawableRes

import com.dallevex.huyaui.tablayout.tab.item.HuyaNavBarItem.ITabListener
import com.dallevex.huyaui.tablayout.tab.item.HuyaNavBarItem.ITabListenerWrap
import com.dallevex.huyaui.widget.HuyaRedDot
import com.dallevex.kiwiui.tablayout.tab.style.ItemStyle
import com.dallevex.kiwiui.tablayout.tab.style.ItemStyle.Label

class KiwiNavBarItemBuilder {
    /**
     * build maps each constant to an ItemStyle; Label1, Label2 and Label3 differ only in the
     * Label.NormalType background they pass.
     */
    enum class Style {
        TitleBig,
        Title16,
        Title14,
        Label1,
        Label2,
        Label3,
        TitleSmall;
    }

    /**
     * Used when withStyle is never called.
     */
    internal var style = Style.TitleSmall

    internal var title: CharSequence? = null
    internal var subTitle: CharSequence? = null

    /**
     * -1 marks no resource. build checks for values above zero, so 0 also counts as unset and
     * falls through to the URL.
     */
    internal var iconRes = -1
    internal var iconUrl: String? = null
    internal var iconSize: Size? = null
    internal var imgRes = -1
    internal var imgUrl: String? = null
    internal var imgSize: Size? = null

    internal var isShowRedDot = false
    internal var redDotTip: CharSequence? = null
    internal var redDotStroke = false
    /**
     * These defaults reach the item only when the red dot is shown.
     */
    internal var redDotSize: HuyaRedDot.Size = HuyaRedDot.Size.Small
    internal var redDotShape: HuyaRedDot.Shape = HuyaRedDot.Shape.Point
    internal var redDotIconRes = -1

    internal var redDotIconDrawable: Drawable? = null
    internal var redDotIconUrl: String? = null

    internal var tabListener: ITabListener? = null

    /**
     * Applied to the gravity of the content view's FrameLayout params at the end of build.
     */
    internal var gravity = Gravity.CENTER

    /**
     * 设置图标
     */
    fun withIcon(@DrawableRes res: Int, size: Size? = null): KiwiNavBarItemBuilder {
        this.iconRes = res
        this.iconSize = size
        return this
    }

    /**
     * Both overloads write iconSize, so the later call wins even when its size is null. A URL set
     * next to a resource id above zero is kept but not used.
     */
    fun withIcon(url: String?, size: Size? = null): KiwiNavBarItemBuilder {
        this.iconUrl = url
        this.iconSize = size
        return this
    }

    /**
     * 设置图片
     */
    fun withImg(@DrawableRes res: Int, size: Size? = null): KiwiNavBarItemBuilder {
        this.imgRes = res
        this.imgSize = size
        return this
    }

    fun withImg(url: String?, size: Size? = null): KiwiNavBarItemBuilder {
        this.imgUrl = url
        this.imgSize = size
        return this
    }

    /**
     * 是否显示红点(默认不显示)
     */
    fun showRedDot(show: Boolean): KiwiNavBarItemBuilder {
        isShowRedDot = show
        return this
    }

    /**
     * 是否是带描边红点
     */
    fun withRedDotStroke(stroke: Boolean): KiwiNavBarItemBuilder {
        redDotStroke = stroke
        return this
    }

    /**
     * 设置红点显示的文字
     */
    fun withRedDotTip(charSequence: CharSequence?): KiwiNavBarItemBuilder {
        redDotTip = charSequence
        return this
    }

    /**
     * 设置红点的大小
     */
    fun withRedDotSize(size: HuyaRedDot.Size): KiwiNavBarItemBuilder {
        redDotSize = size
        return this
    }

    /**
     * 设置红点的形状
     */
    fun withRedDotShape(shape: HuyaRedDot.Shape): KiwiNavBarItemBuilder {
        redDotShape = shape
        return this
    }

    /**
     * 设置红点显示的图标
     */
    fun withRedDotIcon(res: Int): KiwiNavBarItemBuilder {
        redDotIconRes = res
        return this
    }

    /**
     * build uses only one red-dot icon source, checked in order: resource id above zero, then
     * drawable, then non-empty URL.
     */
    fun withRedDotIcon(drawable: Drawable?): KiwiNavBarItemBuilder {
        redDotIconDrawable = drawable
        return this
    }

    fun withRedDotIcon(url: String?): KiwiNavBarItemBuilder {
        redDotIconUrl = url
        return this
    }

    fun withTitle(title: CharSequence?): KiwiNavBarItemBuilder {
        this.title = title
        return this
    }

    fun withSubtitle(subTitle: CharSequence?): KiwiNavBarItemBuilder {
        this.subTitle = subTitle
        return this
    }

    fun withStyle(style: Style): KiwiNavBarItemBuilder {
        this.style = style
        return this
    }

    fun withGravity(gravity: Int): KiwiNavBarItemBuilder {
        this.gravity = gravity
        return this
    }

    fun withListener(listener: ITabListener?): KiwiNavBarItemBuilder {
        this.tabListener = listener
        return this
    }

    /**
     * The lambda configures a fresh ITabListenerWrap, and its result replaces any listener set
     * earlier. For example, withListener(obj) followed by withListener { } drops obj.
     */
    fun withListener(listener: ITabListenerWrap.() -> Unit): KiwiNavBarItemBuilder {
        val wrap = ITabListenerWrap()
        listener.invoke(wrap)
        tabListener = wrap.getITabListener()
        return this
    }

    fun build(context: Context): KiwiNavBarItem {
        val item = KiwiNavBarItem(context)
        item.tabListener = tabListener
        // The when has no else branch, so a new Style constant needs a case here before this
        // compiles.
        val style = when (style) {
            Style.TitleBig -> ItemStyle.TitleBig(item)
            Style.TitleSmall -> ItemStyle.TitleSmall(item)
            Style.Title16 -> ItemStyle.Title16(item)
            Style.Title14 -> ItemStyle.Title14(item)
            Style.Label1 -> ItemStyle.Label(item, Label.NormalType.NoBackground)
            Style.Label2 -> ItemStyle.Label(item, Label.NormalType.BorderBackground)
            Style.Label3 -> ItemStyle.Label(item, Label.NormalType.SolidBackground)
        }
        item.itemStyle = style
        item.isShowRedDot = isShowRedDot
        // With the red dot off, redDotView is not touched, and tip, stroke, shape, size and icon
        // settings are ignored.
        if (isShowRedDot) {
            // Example: with redDotIconRes = 5 and a URL also set, only the resource icon is shown.
            if (redDotIconRes > 0) {
                item.redDotView.setIconRes(redDotIconRes)
                item.redDotView.showIcon(true)
            } else if (redDotIconDrawable != null) {
                // let rereads the mutable property because Kotlin cannot smart-cast a var property
                // after the null check.
                redDotIconDrawable?.let { item.redDotView.setIcon(it) }
                item.redDotView.showIcon(true)
            } else if (!redDotIconUrl.isNullOrEmpty()) {
                redDotIconUrl?.let { item.redDotView.setIconUrl(it) }
                item.redDotView.showIcon(true)
            } else {
                item.redDotView.showIcon(false)
            }
            // A null or empty tip hides the text rather than showing a blank label.
            if (redDotTip.isNullOrEmpty()) {
                item.redDotView.showText(false)
            } else {
                item.redDotView.showText(true)
                redDotTip?.let { item.redDotView.setText(it) }
            }
            item.redDotView.showStroke(redDotStroke)
            item.redDotView.shape = redDotShape
            item.redDotView.size = redDotSize
        }

        // A null or empty title hides the view, and the text is still assigned.
        item.titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        item.titleView.text = title
        item.subTitleView.visibility = if (subTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        item.subTitleView.text = subTitle

        // Example: iconRes = -1 and iconUrl = "" leave startImg GONE.
        if (iconRes > 0) {
            item.startImg.visibility = View.VISIBLE
            item.setIcon(iconRes, iconSize)
        } else if (!iconUrl.isNullOrEmpty()) {
            item.startImg.visibility = View.VISIBLE
            iconUrl?.let { item.setIcon(it, iconSize) }
        } else {
            item.startImg.visibility = View.GONE
        }

        // Follows the same order as the start icon, but for endImg and imgSize.
        if (imgRes > 0) {
            item.endImg.visibility = View.VISIBLE
            item.setImage(imgRes, imgSize)
        } else if (!imgUrl.isNullOrEmpty()) {
            item.endImg.visibility = View.VISIBLE
            imgUrl?.let { item.setImage(it, imgSize) }
        } else {
            item.endImg.visibility = View.GONE
        }

        // The cast needs content to already hold FrameLayout.LayoutParams. Reassigning the changed
        // params, instead of only mutating them, makes the view request a new layout.
        item.content.layoutParams = (item.content.layoutParams as FrameLayout.LayoutParams).apply { this.gravity = this@KiwiNavBarItemBuilder.gravity }
        return item
    }
}
