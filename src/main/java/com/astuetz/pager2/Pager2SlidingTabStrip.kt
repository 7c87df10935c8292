/*
 * Builds and maintains a horizontal row of tab views for a paged view whose pages come from a
 * RecyclerView adapter. setViewPager hooks a page-change callback and an adapter observer onto the
 * pager, and then notifyDataSetChanged rebuilds one child of tabsContainer per adapter item. It
 * picks text, image, icon-with-text or custom views according to the provider interface the
 * adapter implements, and then reapplies styles in updateTabStyles. Scroll callbacks feed
 * currentPosition and currentPositionOffset for drawing, selection callbacks update
 * selectedPosition, red dots, icon tints and the text-size animation, and tab clicks move the
 * pager through setCurrentItem.
 */
package com.astuetz.pager2

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.R
import androidx.recyclerview.widget.RecyclerView
import com.astuetz.PagerSlidingTabStrip
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.dallevex.huyaui.shadow.applyShadow01
import com.dallevex.huyaui.viewpager2.widget.HuyaViewPager2
import com.dallevex.huyaui.widget.HuyaRedDot
import com.dallevex.kiwiui.widget.KiwiRedDot
import java.util.Locale
import kotlin.math.abs

/**
 * [PagerSlidingTabStrip] 在 [HuyaViewPager2] 场景下的实现.
 */
class Pager2SlidingTabStrip @SuppressLint("RestrictedApi")
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PagerSlidingTabStrip(context, attrs) {
    /**
     *一般由[setViewPager]赋值, 除获取外请勿直接赋值.
     */
    var pager2: HuyaViewPager2? = null
        private set
    /**
     * Holds the last state reported by onPageScrollStateChanged, and 0 (idle) until the first
     * report; onPageSelected reads it to decide whether it may move currentPosition.
     */
    private var currentScrollState = 0

    /**
     * Each is created once and reused, so setViewPager can unregister from an old pager the exact
     * objects it registered there.
     */
    private val onPageChangeCallback = PageChangeCallback()
    private val pager2DataSetObserver = PageDataSetObserver()
    /**
     * Rebinds the strip to a new pager; the old pager is detached first, otherwise its callbacks
     * would keep moving this strip after the switch.
     */
    fun setViewPager(viewPager2: HuyaViewPager2?) {
        // A null argument is ignored, so the current binding and tabs stay as they are.
        viewPager2 ?: return
        // Unregister failures are only logged, so a failing old pager never blocks binding the new
        // one.
        pager2?.let { oldPager ->
            try {
                oldPager.unregisterOnPageChangeCallback(onPageChangeCallback)
                oldPager.adapter?.unregisterAdapterDataObserver(pager2DataSetObserver)
            } catch (e: Exception) {
                KLog.error(TAG, e)
            }
        }
        // Assigned before the adapter check, so with an adapter-less pager pager2 still points at
        // it while no callbacks are registered and no tabs are rebuilt.
        pager2 = viewPager2

        if (viewPager2.adapter == null) {
            // The missing adapter is reported through ArkUtils.crashIfDebug and the method returns
            // before registering anything.
            ArkUtils.crashIfDebug(
                "LintAutoFix",
                IllegalStateException("ViewPager2 does not have adapter instance.")
            )
            return
        }
        try {
            pager2?.registerOnPageChangeCallback(onPageChangeCallback)
            pager2?.adapter?.registerAdapterDataObserver(pager2DataSetObserver)
        } catch (e: Exception) {
            KLog.error(TAG, e)
        }
        // Tabs are built right away from the adapter's current contents instead of waiting for the
        // first change notification.
        notifyDataSetChanged()
    }

    /**
     * This is a one-shot listener that removes itself on its first call, so each rebuild that
     * re-adds it gets exactly one sync after the new tab views have been laid out and scrolling to
     * a child can use their real positions.
     */
    private val onGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeGlobalOnLayoutListener(this)
            currentPosition = pager2?.currentItem ?: 0

            val adapter = pager2Adapter
            // With a PagerSlidingTabStrip.n adapter, position 0 is replaced by adapter.a(), and
            // any other pager position is kept; for example, pager at 0 and a() returning 3 gives
            // currentPosition 3.
            if (adapter is PagerSlidingTabStrip.n) {
                if (currentPosition == 0) {
                    currentPosition = adapter.a()
                }
            }
            // The offset is reset so the strip rests exactly on the tab, and then the scroll,
            // index, selection and edge state are all aligned to that one position.
            currentPositionOffset = 0f
            scrollToChild(currentPosition, 0)
            updateIndex(currentPosition)
            selectedPosition = currentPosition
            notifyScrollEdgeChange()
        }
    }

    /**
     * Returns null both when no pager is bound and when the bound pager has no adapter.
     */
    val pager2Adapter: RecyclerView.Adapter<*>?
        get() {
            if (pager2 != null) {
                return pager2?.adapter
            }
            return null
        }

    /**
     * Discards every tab view and recreates them from the adapter, so any state set directly on
     * old tab views is lost.
     */
    override fun notifyDataSetChanged() {
        val adapter = pager2Adapter ?: return
        // Only adapters implementing the state-pager adapter interface get tabs; with any other
        // adapter the existing tab views are left untouched.
        if (adapter !is IHuyaStatePager2Adapter) {
            if (ArkValue.debuggable()) {
                KLog.debug(
                    TAG,
                    "ViewPager2's adapter is not a subtype of HuyaStatePager2Adapter,ignore notifyDataSetChanged."
                )
            }
            return
        }
        // Marks self adaption as not done, since the tab set it applied to is being replaced.
        isSelfAdaptionDone = false

        tabsContainer.removeAllViews()

        // The tabCount field is updated before building; onPageScrolled later compares it with the
        // adapter's itemCount to map positions.
        tabCount = adapter.itemCount
        val tabCount = tabCount
        var i = 0
        while (tabCount > 0 && i < tabCount) {
            // Provider interfaces are tested in this order: MultiTypeTabProvider,
            // CustomTab2Provider, PagerSlidingTabStrip.d0, then plain text. An adapter
            // implementing several uses only the first match.
            if (adapter is MultiTypeTabProvider) {
                val position = i
                val isTabSelected = selectedPosition == position
                // The type depends on the selection state too: 0 gives a text tab, 1 a network
                // icon with text, and 2 an image with separate selected and unselected URL and
                // size. Because selectedPosition feeds this choice, a later selection change may
                // need a full rebuild.
                when (adapter.getTabType(position, isTabSelected)) {
                    // 纯文字
                    0 -> {
                        addTextTab(position, adapter.getPageTitle(position))
                    }
                    // 纯图片
                    2 -> {
                        if (isTabSelected) {
                            addImageTab(
                                position,
                                adapter.getSelectedImageUrl(position),
                                adapter.getSelectedImageWidth(position),
                                adapter.getSelectedImageHeight(position),
                                getTagRedTipsString(adapter, position)
                            )
                        } else {
                            addImageTab(
                                position,
                                adapter.getUnSelectedImageUrl(position),
                                adapter.getUnSelectedImageWidth(position),
                                adapter.getUnSelectedImageHeight(position),
                                getTagRedTipsString(adapter, position)
                            )
                        }
                    }
                    // 网络图标 + 文字
                    1 -> {
                        // A null page title becomes an empty title string here.
                        addIconTextTab(
                            position,
                            adapter.getIconUrl(position),
                            adapter.getIconWidth(position),
                            adapter.getIconHeight(position),
                            adapter.getPageTitle(position)?.toString() ?: ""
                        )
                    }
                }
            } else if (adapter is CustomTab2Provider) {
                val position = i
                // The adapter supplies both the view and its weight; a weight of -1 makes addTab
                // use the default layout params.
                addCustomTab(
                    position = position,
                    customTab = adapter.getCustomTabView(position),
                    weight = adapter.getCustomTabWeight(position)
                )
            } else if (adapter is PagerSlidingTabStrip.d0) {
                val iconTextAdapter: PagerSlidingTabStrip.d0 = (adapter as PagerSlidingTabStrip.d0)
                val position = i
                // A tab is added only when b(position) returns 0 or 1; other values add no view
                // for this position.
                val tabType = iconTextAdapter.b(position)
                if (tabType == 0 || tabType == 1) {
                    val url = iconTextAdapter.getIconUrl(position)
                    addIconTextTab(
                        position,
                        url,
                        iconTextAdapter.a(position),
                        iconTextAdapter.c(position),
                        iconTextAdapter.getIconWidth(position),
                        iconTextAdapter.getIconHeight(position),
                        adapter.getPageTitle(position).toString(),
                        iconTextAdapter.isRedPointNeedShow(position)
                    )
                }
            } else {
                // Fallback for adapters with no provider interface: a plain text tab from the page
                // title.
                addTextTab(i, adapter.getPageTitle(i))
            }
            i++
        }
        // The style pass runs only after all children exist, because it walks tabsContainer by
        // index up to tabCount.
        updateTabStyles()
        // Re-added on every rebuild; the listener removes itself after firing once.
        viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // The visibility notice is handed to ThreadUtils.runOnMainThread instead of being called
        // inline.
        ThreadUtils.runOnMainThread {
            notifyItemVisibleChange()
        }
    }

    /**
     * Reapplies background, text colour, typeface and caps to every tab. The title is the child
     * itself when it is a TextView, or its R.id.title when it is a RelativeLayout; any other view,
     * such as a custom tab, gets only the background. A missing child is logged and skipped.
     */
    override fun updateTabStyles() {
        val tabCount = tabCount
        var i = 0
        while (tabCount > 0 && i < tabCount) {
            val v = tabsContainer.getChildAt(i)
            if (v == null) {
                KLog.error(TAG, "[updateTabStyles] tabsContainer.getChildAt(%d) is null", i)
                i++
                continue
            }
            v.setBackgroundResource(tabBackgroundResId)
            var tab: TextView?
            if (v is TextView) {
                tab = v
            } else if (v is RelativeLayout) {
                tab = v.findViewById(R.id.title)
            } else {
                i++
                continue
            }
            if (tab == null) {
                i++
                continue
            }
            val nonNullTab: TextView = tab
            if (tabTextColor != null) {
                // In bold mode the tab root's selected state decides the style: a selected tab
                // gets bold text with the full colour state list, and others get normal text with
                // only the list's default colour. Without bold mode every title gets the full list
                // and tabTypefaceStyle.
                if (mIsSelectTextBold) {
                    //暂时为设置动态color state设置粗字体
                    if (v.isSelected) {
                        nonNullTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        nonNullTab.setTextColor(tabTextColor)
                    } else {
                        nonNullTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        nonNullTab.setTextColor(tabTextColor.defaultColor)
                    }
                } else {
                    nonNullTab.setTextColor(tabTextColor)
                    nonNullTab.typeface = tabTypefaceStyle
                }
            } else {
                KLog.error(TAG, "[updateTabStyles] tabTextColor is null")
            }
            // setAllCaps() is only available from API 14, so the upper case is made manually below API 14
            if (textAllCaps) {
                if (Build.VERSION.SDK_INT >= 14) {
                    nonNullTab.isAllCaps = true
                } else {
                    // The text is uppercased once with locale, so text set on the tab later is not
                    // uppercased on this path.
                    nonNullTab.text = nonNullTab.text.toString().toUpperCase(locale)
                }
            }
            i++
        }
    }

    /**
     * Shared by every tab type: it wires the click handling, applies horizontal padding only, and
     * inserts the view at index position in tabsContainer.
     */
    @SuppressLint("RestrictedApi")
    private fun addTab(position: Int, tab: View, weight: Float) {
        tab.isFocusable = true
        tab.setOnClickListener {
            // If the click interceptor's a(position) returns true, the click is consumed here,
            // before the listener or the pager sees it.
            if (mTabClickInterceptor?.a(position) == true) {
                return@setOnClickListener
            }
            val adapter = pager2Adapter
            // A PagerSlidingTabStrip.n adapter whose b() returns true makes the click be ignored;
            // the log labels this case shadow mode.
            if (adapter is PagerSlidingTabStrip.n && (adapter as PagerSlidingTabStrip.n?)!!.b()) {
                KLog.info(TAG, "Warning: skip cur idx:%s click cause in shadow mode")
                return@setOnClickListener
            }
            // The listener is told before the pager moves. Smooth scrolling applies only to
            // neighbours: with selectedPosition 2, clicking tab 3 animates, while clicking tab 5
            // (distance 3) jumps.
            mTabClickListener?.onTabClick(tab, position)
            // setCurrentItem(x, y), x is pos, y is anim(true as anim), only adjacent tabs are animated
            pager2?.setCurrentItem(position, abs(position - selectedPosition) <= 1)
        }
        tab.setPadding(tabPadding, 0, tabPadding, 0)
        // A weight of -1 comes from the two-argument addTab and selects the default or expanded
        // params. Any other weight gives zero width, full height and a share by weight, unless
        // shouldExpand is set, in which case the expanded params win and the weight is ignored.
        if (weight == -1f) {
            tabsContainer.addView(
                tab,
                position,
                if (shouldExpand) expandedTabLayoutParams else defaultTabLayoutParams
            )
        } else {
            tabsContainer.addView(
                tab,
                position,
                if (shouldExpand) expandedTabLayoutParams else LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    weight
                )
            )
        }
    }

    private fun addTab(position: Int, tab: View) {
        addTab(position, tab, -1f)
    }

    private fun addCustomTab(position: Int, customTab: View, weight: Float) {
        addTab(position, customTab, weight)
    }
    /**
     * Builds a single-line text tab. The tab at selectedPosition gets selectedTabTextSize and the
     * others get tabTextSize, both applied as raw pixels.
     */
    private fun addTextTab(position: Int, title: CharSequence) {
        val tabRoot = TextView(context)
        tabRoot.text = title
        if (position == selectedPosition) {
            tabRoot.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                selectedTabTextSize.toFloat()
            )
        } else {
            tabRoot.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
        }
        tabRoot.gravity = mTabTextViewGravity
        tabRoot.setSingleLine()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG_TAB_DEBUG, "title=%s, position=%d", title, position)
        }
        addTab(position, tabRoot)
    }

    /**
     * Builds an icon-above-text tab whose icon is downloaded from imgUrl at the given pixel size.
     */
    private fun addIconTextTab(
        position: Int,
        imgUrl: String,
        iconWidth: Int,
        iconHeight: Int,
        title: String
    ) {
        val tabRoot = HorizontalScrollView.inflate(
            context,
            R.layout.layout_default_pager_icon_tab,
            null
        )
        val titleTv = tabRoot.findViewById<TextView>(R.id.title)
        val imageIv = tabRoot.findViewById<ImageView>(R.id.image)
        titleTv.text = title
        if (position == selectedPosition) {
            titleTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                selectedTabTextSize.toFloat()
            )
        } else {
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
        }
        titleTv.setSingleLine()
        imageIv.adjustViewBounds = true
        // The layout params are changed in place before the view is attached, so its first layout
        // already uses the icon size.
        val lp = imageIv.layoutParams
        lp.width = iconWidth
        lp.height = iconHeight

        // The tab is added before the download starts, so it appears at once with an empty icon
        // that fills in when the loader calls back.
        addTab(position, tabRoot)
        // Every image load in this class decodes to ARGB_8888 bitmaps.
        val config = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(
                ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                    .build()
            )
        }.build()

        ImageLoader.getInstance().loaderImage(
            imgUrl,
            config,
            object : IImageLoaderStrategy.BitmapLoadListener {
                // A null bitmap or a load failure is only logged; the icon stays empty and no
                // retry is made.
                override fun onLoadingComplete(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        imageIv.setImageBitmap(bitmap)
                    } else {
                        KLog.error(
                            TAG_PAGER_SLIDING_TAB_STRIP,
                            "try load url: %s bitmap fail !!! bitmap null",
                            imgUrl
                        )
                    }
                }
                override fun onLoadingFail(reason: String?) {
                    KLog.error(
                        TAG_PAGER_SLIDING_TAB_STRIP,
                        "try load url: %s bitmap fail !!! reason: %s",
                        imgUrl,
                        reason
                    )
                }
            })
    }

    private fun getTagRedTipsString(iHuyaStatePager2Adapter: IHuyaStatePager2Adapter, position: Int): String? {
        return null
    }

    /**
     * Builds an image-only tab with an optional badge. A non-empty redTip shows a round badge with
     * that text, an empty string shows a plain dot, and null hides the badge.
     */
    private fun addImageTab(position: Int, imgUrl: String?, width: Int, height: Int, redTip: String?) {
        val tabRoot = inflate(context, R.layout.layout_default_pager_image_tab, null)
        val redDot = tabRoot.findViewById<KiwiRedDot>(R.id.updateTrendsRedDotTv)
        if (!redTip.isNullOrEmpty()) {
            redDot.shape = HuyaRedDot.Shape.Round
            redDot.setText(redTip)
        } else if ("" == redTip) {
            redDot.shape = HuyaRedDot.Shape.Point
        } else {
            redDot.visibility = View.GONE
        }
        val imageIv = tabRoot.findViewById<ImageView>(R.id.image)
        imageIv.adjustViewBounds = true
        val lp = imageIv.layoutParams
        lp.width = width
        lp.height = height

        imageIv.visibility = View.VISIBLE
        // Added before the image load for the same reason as in the icon tab: the tab is shown at
        // once and the bitmap fills in later.
        addTab(position, tabRoot)
        val config = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(
                ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                    .build()
            )
        }.build()
        ImageLoader.getInstance().loaderImage(
            imgUrl,
            config,
            object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        imageIv.setImageBitmap(bitmap)
                    } else {
                        KLog.error(
                            TAG_PAGER_SLIDING_TAB_STRIP,
                            "try load url: %s bitmap fail !!! bitmap null",
                            imgUrl
                        )
                    }
                }

                override fun onLoadingFail(reason: String?) {
                    KLog.error(
                        TAG_PAGER_SLIDING_TAB_STRIP,
                        "try load url: %s bitmap fail !!! reason: %s",
                        imgUrl,
                        reason
                    )
                }
            })
    }

    /**
     * Builds the icon-and-text tab for PagerSlidingTabStrip.d0 adapters. The selected tab hides
     * its red dot and tints the icon with selectTextColorId; other tabs show the dot only when
     * isShowRedDot is set and use unselectTextColorId. Both are colour resource ids resolved
     * through the app context.
     */
    private fun addIconTextTab(
        position: Int,
        imgUrl: String,
        @ColorRes selectTextColorId: Int,
        @ColorRes unselectTextColorId: Int,
        iconWidth: Int,
        iconHeight: Int,
        title: String,
        isShowRedDot: Boolean
    ) {
        val tabRoot = inflate(
            context,
            R.layout.layout_default_pager_icon_tab_v2,
            null
        )
        val titleTv = tabRoot.findViewById<TextView>(R.id.title)
        val imageIv = tabRoot.findViewById<ImageView>(R.id.image)
        val redDotIv = tabRoot.findViewById<View>(R.id.red_dot)
        titleTv.text = title
        if (position == selectedPosition) {
            redDotIv.visibility = View.GONE
            titleTv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                selectedTabTextSize.toFloat()
            )
            imageIv.imageTintList = BaseApp.gContext.resources.getColorStateList(selectTextColorId)
        } else {
            redDotIv.visibility = if (isShowRedDot) View.VISIBLE else View.GONE
            titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize.toFloat())
            imageIv.imageTintList = BaseApp.gContext.resources.getColorStateList(unselectTextColorId)
        }
        titleTv.setSingleLine()
        // An empty URL gives a text-only tab: the image is hidden and no load is started.
        if (imgUrl.isEmpty()) {
            imageIv.visibility = View.GONE
            addTab(position, tabRoot)
            return
        }
        imageIv.visibility = View.VISIBLE
        imageIv.adjustViewBounds = true
        val param = imageIv.layoutParams
        param.width = iconWidth
        param.height = iconHeight
        addTab(position, tabRoot)
        val config = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(
                ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                    .build()
            )
        }.build()
        ImageLoader.getInstance().loaderImage(
            imgUrl,
            config,
            object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap?) {
                    if (bitmap != null) {
                        imageIv.setImageBitmap(bitmap)
                    } else {
                        KLog.error(
                            TAG_PAGER_SLIDING_TAB_STRIP,
                            "try load url: %s bitmap fail !!! bitmap null",
                            imgUrl
                        )
                    }
                }

                override fun onLoadingFail(reason: String?) {
                    KLog.error(
                        TAG_PAGER_SLIDING_TAB_STRIP,
                        "try load url: %s bitmap fail !!! reason: %s",
                        imgUrl,
                        reason
                    )
                }
            })
    }

    /**
     * Turns pager events into strip state and forwards each event that is not skipped to
     * delegatePageListener.
     */
    private inner class PageChangeCallback : HuyaViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            val adapter = pager2Adapter
            // The event is skipped entirely, with no delegate call and no state change, only at
            // position 0 with offset exactly 0 while the adapter is PagerSlidingTabStrip.n and its
            // b() returns true.
            var recover = position == 0 && positionOffset == 0f
            recover =
                recover && adapter is PagerSlidingTabStrip.n && (adapter as PagerSlidingTabStrip.n?)!!.b()
            if (recover) {
                KLog.info(
                    TAG_TEST_PAGE_SCROLLED,
                    "[onPageScrolled]--position=%d, positionOffset=%s, positionOffsetPixels=%d || skip cause shadow mode",
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
                return
            }
            delegatePageListener?.onPageScrolled(position, positionOffset, positionOffsetPixels)
            KLog.debug(
                TAG_TEST_PAGE_SCROLLED,
                "[onPageScrolled]--position=%d, positionOffset=%s, positionOffsetPixels=%d | shadowMode:%s",
                position,
                positionOffset,
                positionOffsetPixels,
                recover
            )
            // The pager position is halved when itemCount differs from tabCount; for example,
            // position 7 gives tab 3 then, and tab 7 when the counts match. With no adapter it is
            // always halved.
            currentPosition = if (adapter != null) {
                if (adapter.itemCount != tabCount) position / 2 else position
            } else {
                position / 2
            }

            // Position and offset are stored, and invalidate then asks for a redraw that uses
            // them.
            currentPositionOffset = positionOffset

            if (selectedTabTextSize != tabTextSize) {
            }

            invalidate()
        }

        override fun onPageSelected(position: Int) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG_TEST_PAGE_SCROLLED, "[onPageSelected]---position=%d", position)
            }
            // The previous selection is kept for the red-dot, tint and text-size updates below.
            val lastSelectPosition = selectedPosition
            selectedPosition = position
            // 0: 空闲状态
            if (currentScrollState == 0 && currentPosition != position) {
                // Changed only while idle, because during a drag or settle onPageScrolled sets
                // currentPosition from the scroll itself.
                currentPosition = position
            }
            delegatePageListener?.onPageSelected(position)
            val adapter = pager2Adapter
            // For a PagerSlidingTabStrip.x adapter, the new tab's red dot follows
            // getRedPointSting: null hides it, an empty string shows a dot, and any other text
            // shows a shadowed round badge with that text.
            if (adapter is PagerSlidingTabStrip.x) {
                val redPointContentHolder = adapter.getRedPointSting(position)
                val changeTabView = tabsContainer.getChildAt(position)
                val redDotIv: KiwiRedDot? = changeTabView?.findViewById(R.id.red_dot)
                redDotIv?.let { TabRedPointHolder ->
                    if (redPointContentHolder == null) {
                        TabRedPointHolder.visibility = View.GONE
                    } else if (redPointContentHolder.isEmpty()) {
                        TabRedPointHolder.shape = HuyaRedDot.Shape.Point
                    } else {
                        TabRedPointHolder.applyShadow01()
                        TabRedPointHolder.shape = HuyaRedDot.Shape.Round
                        TabRedPointHolder.setText(redPointContentHolder)
                    }
                }
            } else if (adapter is PagerSlidingTabStrip.u) {
                // If getTabType gives a different value when selected than when unselected, for
                // either the old or the new position, the tab needs another kind of view and the
                // whole strip is rebuilt. For example, a tab returning 2 when selected and 0
                // otherwise triggers a rebuild whenever selection enters or leaves it.
                if ((adapter.getTabType(lastSelectPosition, true) != adapter.getTabType(lastSelectPosition, false))
                    || (adapter.getTabType(position, true) != adapter.getTabType(position, false))) {
                    notifyDataSetChanged()
                }
            } else if (adapter is PagerSlidingTabStrip.d0) {
                // The new tab's dot becomes invisible, keeping its space, and its icon is tinted
                // white. The previous tab's icon is re-tinted with the colour resource from
                // c(lastSelectPosition), but only when that position differs from the new one and
                // lies inside the adapter's range.
                val changeTabView = tabsContainer.getChildAt(position)
                changeTabView?.let { itemRoot ->
                    val redDotIv = itemRoot.findViewById<View>(R.id.red_dot)
                    redDotIv?.setVisibility(View.INVISIBLE)
                    val imageIv = itemRoot.findViewById<ImageView>(R.id.image)
                    imageIv?.let {
                        it.imageTintList = BaseApp.gContext.resources.getColorStateList(R.color.white)
                    }
                    if (lastSelectPosition != position && lastSelectPosition >= 0 && adapter.itemCount > lastSelectPosition) {
                        val lastSelectTabView = tabsContainer.getChildAt(lastSelectPosition)
                        lastSelectTabView?.let { itemRoot ->
                            val lastTabImageIv = itemRoot.findViewById<ImageView>(R.id.image)
                            lastTabImageIv?.let {
                                lastTabImageIv.imageTintList =
                                    BaseApp.gContext.resources.getColorStateList(adapter.c(lastSelectPosition))
                            }
                        }
                    }
                }
            }
            // Scrolling, index update and the text-size animation run for every adapter type,
            // after the type-specific updates above.
            scrollToChild(position, 0)
            updateIndex(position)
            playTextSizeAnim(lastSelectPosition, position)
        }

        override fun onPageScrollStateChanged(state: Int) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG_TEST_PAGE_SCROLLED, "[onPageScrollStateChanged]")
            }
            // Stored so that onPageSelected can tell whether a scroll is in progress.
            currentScrollState = state
            delegatePageListener?.onPageScrollStateChanged(state)
            // 0: 空闲状态
            if (state == 0) {
                // When the pager comes to rest, mLastIndex and the index are synced to its current
                // item, or to 0 when no pager is bound.
                mLastIndex = pager2?.currentItem ?: 0
                updateIndex(pager2?.currentItem ?: 0)
            }
        }
    }

    /**
     * Only a full onChanged notification rebuilds the tabs; item-range notifications such as
     * inserts, removals and moves keep the base class's empty handlers and leave the tabs as they
     * are.
     */
    private inner class PageDataSetObserver : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            notifyDataSetChanged()
        }
    }

    /**
     * TAG and TAG_PAGER_SLIDING_TAB_STRIP hold the same string; the other two tags mark the
     * scroll-callback and tab-building debug logs.
     */
    companion object {
        // ---- 业务层面 ----
        const val TAG = "Pager2SlidingTabStrip"
        const val TAG_PAGER_SLIDING_TAB_STRIP = "Pager2SlidingTabStrip"

        // ---- 单测、Debug参数 ----
        const val TAG_TEST_PAGE_SCROLLED = "TestPageScrolled"
        const val TAG_TAB_DEBUG = "TabDebug"
    }
}
