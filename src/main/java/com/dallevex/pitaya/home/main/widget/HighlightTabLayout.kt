/*
 * A tab bar that shows its tabs as equal-width TextViews in a LinearLayout and floats a separate
 * indicator view over the selected one. The indicator shows that tab's title and subtitle, and the
 * tab's own text is hidden while it is selected. selectTab is the single path for a change of
 * selection: it swaps text visibility, moves the indicator (optionally with a short X animation)
 * and notifies listeners. When bound to a ViewPager, a page-change listener feeds pages into
 * selectTab, and a tab-selected listener feeds selections back into the pager. Each layout pass
 * re-places the indicator unless the selected tab is still animating.
 */
package com.dallevex.pitaya.home.main.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.viewpager.widget.ViewPager

import com.noober.background.drawable.DrawableCreator.Builder

import java.util.Objects
import kotlin.math.min

class HighlightTabLayout @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defAttr: Int = 0
) : ConstraintLayout(context, attr, defAttr) {
    /**
     * Order of tabs matches child order in tabContainer; addTab and removeAllTabs change both
     * together so an index means the same tab in each.
     */
    private val tabs = mutableListOf<Tab>()
    private val listeners = mutableListOf<OnTabSelectedListener>()

    private val tabContainer: LinearLayout
    private val tabBottom: View
    private val tabIndicator: ViewGroup
    private val tabIndicatorLeft: ImageView
    private val tabIndicatorRight: ImageView
    private val tabIndicatorTab: View
    private val tabIndicatorTitle: TextView
    private val tabIndicatorSubTitle: TextView

    private var selectedTab: Tab? = null
    private var animator: ValueAnimator? = null
    /**
     * Set while the indicator animates toward this tab and cleared by resetAnimatingTab when the
     * animation ends or is cancelled.
     */
    private var animatingTab: Tab? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.pitaya_view_highlight_tab_bar, this)
        tabContainer = findViewById(R.id.tab_container)
        tabBottom = findViewById(R.id.tab_bottom_mask)
        tabIndicator = findViewById(R.id.tab_indicator)
        tabIndicatorLeft = tabIndicator.findViewById(R.id.tab_indicator_left)
        tabIndicatorRight = tabIndicator.findViewById(R.id.tab_indicator_right)
        tabIndicatorTab = tabIndicator.findViewById(R.id.tab_indicator_tab)
        tabIndicatorTitle = tabIndicator.findViewById(R.id.tab_indicator_title)
        tabIndicatorSubTitle = tabIndicator.findViewById(R.id.tab_indicator_subtitle)
    }

    /**
     * XML inflation routes children through here; HighlightTabItem children become tabs instead of
     * child views, and an append index of -1 is clamped to the end by addTab.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child is HighlightTabItem) {
            addTab(child, index)
        } else super.addView(child, index, params)
    }

    /**
     * -1 when nothing is selected.
     */
    val selectedTabPosition: Int
        get() = selectedTab?.run { getTabIndex(this) } ?: -1

    /**
     * Returns null instead of throwing when the index is out of range.
     */
    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun getTabCount() = tabs.size

    fun getTabIndex(tab: Tab) = tabs.indexOf(tab)

    private var viewPager: ViewPager? = null

    private var pageChangeListener: TabLayoutOnPageChangeListener? = null

    private var currentVpSelectedListener: OnTabSelectedListener? = null

    /**
     * True only when the pager was picked up from the parent on attach; that binding is dropped on
     * detach, while an explicit one is kept.
     */
    private var setupViewPagerImplicitly = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Binds automatically only if no pager was set explicitly and the direct parent is a
        // ViewPager.
        if (viewPager == null) {
            val vp = parent
            if (vp is ViewPager) {
                setupWithViewPager(vp, true)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (setupViewPagerImplicitly) {
            setupWithViewPager(null)
            setupViewPagerImplicitly = false
        }
    }

    /**
     * Tab positions are only known after layout, so every pass re-places the indicator without
     * animation.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateTabIndicator()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With density 3 this gives 150 px.
        val defaultHeight = (50 * Resources.getSystem().displayMetrics.density).toInt()
        // AT_MOST caps the height at 50dp; for example, a 100 px limit becomes exactly 100 and a
        // 400 px limit becomes exactly 150 at density 3. UNSPECIFIED gets the default, and EXACTLY
        // passes through.
        val finalHeightMeasureSpec = when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                MeasureSpec.makeMeasureSpec(
                    min(
                        MeasureSpec.getSize(heightMeasureSpec),
                        defaultHeight
                    ), MeasureSpec.EXACTLY
                )
            }
            MeasureSpec.UNSPECIFIED -> {
                MeasureSpec.makeMeasureSpec(defaultHeight, MeasureSpec.EXACTLY)
            }
            else -> {
                heightMeasureSpec
            }
        }
        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)
    }

    /**
     * Unbinds the pager first so page events cannot select a tab that is being removed; a null
     * selection then hides the indicator.
     */
    fun removeAllTabs() {
        setupWithViewPager(null)
        tabs.clear()
        tabContainer.removeAllViews()
        selectedTab = null
        updateTabIndicator()
    }

    fun removeOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.remove(listener)
    }

    /**
     * Indexes the list directly, so an invalid position throws.
     */
    fun selectTab(position: Int, animated: Boolean = true) {
        selectTab(tabs[position], position, animated)
    }

    fun setupWithViewPager(viewPager: ViewPager?) {
        setupWithViewPager(viewPager, false)
    }

    /**
     * Listeners from the previous pager are removed before new ones are added, so only one pager
     * drives this layout at a time.
     */
    private fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        val currentVp = this.viewPager

        if (currentVp != null) {
            if (pageChangeListener != null) {
                currentVp.removeOnPageChangeListener(pageChangeListener!!)
            }
        }
        if (currentVpSelectedListener != null) {
            removeOnTabSelectedListener(currentVpSelectedListener!!)
            currentVpSelectedListener = null
        }

        if (viewPager != null) {
            this.viewPager = viewPager

            // One page-change listener is created lazily and reused for every pager.
            if (pageChangeListener == null) {
                pageChangeListener = TabLayoutOnPageChangeListener().apply {
                    pageChangeListener = this
                }
            }
            viewPager.addOnPageChangeListener(pageChangeListener!!)

            // A new tab-selected listener is made for each pager and remembered so the next call
            // can remove it.
            ViewPagerOnTabSelectedListener(viewPager).apply {
                currentVpSelectedListener = this
                addOnTabSelectedListener(this@apply)
            }
            // Syncs the tab to the pager's current page without animation. This is skipped if the
            // pager's current item has no tab yet.
            if (viewPager.currentItem in tabs.indices) {
                selectTab(viewPager.currentItem, false)
            }
        } else {
            this.viewPager = null
        }

        // An explicit call passes false, which also clears a previous implicit binding.
        setupViewPagerImplicitly = autoRefresh
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        // Adding the same listener twice has no effect.
        if (listeners.contains(listener)) return

        listeners.add(listener)
    }

    fun addTab(item: HighlightTabItem, position: Int = tabs.size) {
        addTab(item.tab, position, item.selected)
    }

    fun addTab(tab: Tab, position: Int = tabs.size, selected: Boolean = false) {
        // Out-of-range positions, negative ones included, append at the end: position 7 with 3
        // tabs gives 3.
        val pos = if (position in 0..tabs.size) position else tabs.size
        val textView = TextView(context).apply {
            textSize = 12f
            setTextColor(Color.parseColor("#222426"))
            text = tab.title
            gravity = Gravity.CENTER
            setOnClickListener {
                selectTab(tab)
            }
        }

        tabs.add(pos, tab)

        tabContainer.addView(
            textView,
            pos,
            LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT,
                1f
            )
        )

        if (selected) {
            // Animates only after the first layout; before that there is no position to animate
            // from.
            selectTab(tab, isLaidOut)
        } else {
            // Inserting a tab can move the selected tab's text view, so the indicator is
            // re-placed.
            updateTabIndicator()
        }
    }

    fun selectTab(tab: Tab, animated: Boolean = true) {
        // Tab equality is identity, so only the same instance is found.
        val tabIdx = tabs.indexOf(tab)
        if (tabIdx < 0) {
            throw NoSuchElementException("No such tab in the HighlightTabLayout: $tab!")
        }

        selectTab(tab, tabIdx, animated)
    }

    /**
     * The reselect branch covers a repeated index. With no current selection, origSelectedIndex is
     * -1 and the null tab skips the unselect step.
     */
    private fun selectTab(tab: Tab, tabIdx: Int, animated: Boolean) {
        val origSelectedTab = selectedTab
        val origSelectedIndex = tabs.indexOf(origSelectedTab)
        if (origSelectedIndex != tabIdx) {
            origSelectedTab?.let {
                tabContainer.getChildAt(origSelectedIndex).visibility = View.VISIBLE
                for (listener in listeners) listener.onTabUnselected(it)
            }

            // The new selection is stored before listeners run. When the pager listener sets
            // currentItem, onPageSelected sees this tab already selected and does not select
            // again.
            selectedTab = tab
            // The text is hidden because the indicator draws this tab's title in its place.
            tabContainer.getChildAt(tabIdx).visibility = View.INVISIBLE
            updateTabIndicator(tab, animated)
            for (listener in listeners) listener.onTabSelected(tab)
        } else { // reselect
            for (listener in listeners) listener.onTabReselected(tab)
        }
    }

    /**
     * Rounds the white mask's third and fourth corners at 8dp. Only the third is rounded when the
     * first of several tabs is selected, and only the fourth when the last is selected. Both are
     * rounded for a middle tab or for the default -1 (no selection).
     */
    private fun updateTabBottom(selectedTabPosition: Int = -1) {
        val builder = Builder()
            .setSolidColor(Color.WHITE)
        // Selected 0 with one tab keeps this zero radius and skips the branches below.
        if (selectedTabPosition == 0 && tabs.size == 1) {
            builder.setCornersRadius(0f, 0f, 0f, 0f)
        } else if (selectedTabPosition == 0 && tabs.size > 1) {
            builder.setCornersRadius(0f, 0f, 0f, Resources.getSystem().displayMetrics.density * 8)
        } else if (selectedTabPosition > 0 && selectedTabPosition == tabs.lastIndex) {
            builder.setCornersRadius(0f, 0f, Resources.getSystem().displayMetrics.density * 8, 0f)
        } else {
            builder.setCornersRadius(
                0f,
                0f,
                Resources.getSystem().displayMetrics.density * 8,
                Resources.getSystem().displayMetrics.density * 8
            )
        }
        tabBottom.background = builder.build()
    }

    private fun updateTabIndicator() {
        // Layout passes during an animation would otherwise snap the indicator to its target
        // mid-flight.
        if (selectedTab != null && selectedTab === animatingTab) return
        selectedTab?.let {
            updateTabIndicator(it, false)
        } ?: run {
            // The bottom mask is reset to the no-selection shape (both corners rounded).
            tabIndicator.visibility = View.INVISIBLE
            updateTabBottom()
        }
    }

    private fun updateTabIndicator(tab: Tab, animated: Boolean) {
        val index = tabs.indexOf(tab)
        val targetTextView = tabContainer.getChildAt(index)

        // Side pieces are hidden at the edges: none on the left for the first tab, none on the
        // right for the last.
        tabIndicatorLeft.run {
            if (index == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        tabIndicatorRight.run {
            if (index == tabs.lastIndex) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
        // Rounds the indicator corner by 10dp on the side where the tab meets the bar's edge.
        tabIndicatorTab.background = Builder()
            .setSolidColor(Color.WHITE)
            .setCornersRadius(
                0f,
                0f,
                if (index == 0) Resources.getSystem().displayMetrics.density * 10 else 0f,
                if (index == tabs.lastIndex) Resources.getSystem().displayMetrics.density * 10 else 0f
            )
            .build()
        tabIndicatorTitle.text = tab.title
        tabIndicatorSubTitle.text = tab.subTitle
        tabIndicator.visibility = View.VISIBLE
        tabIndicator.setOnClickListener {
            selectTab(tab)
        }

        updateTabBottom(index)

        // The indicator body is 11dp narrower than its text view: 200 px at density 2 gives 178.
        val measuredWidth =
            targetTextView.measuredWidth - (Resources.getSystem().displayMetrics.density * 11).toInt()
        // updateLayoutParams requests a new layout, and this runs from onLayout, so it is applied
        // only when the width differs.
        if (tabIndicatorTab.measuredWidth != measuredWidth) {
            tabIndicatorTab.updateLayoutParams {
                width = measuredWidth
            }
        }
        // Shifts left by 11dp when the left piece shows so that piece sits before the tab: left
        // 300 at density 2 gives 278.
        val x =
            (targetTextView.left -
                (if (tabIndicatorLeft.visibility == View.VISIBLE) (Resources.getSystem().displayMetrics.density * 11).toInt() else 0)).toFloat()
        // Cancelling clears animatingTab through resetAnimatingTab before a new target is
        // recorded.
        animator?.cancel()
        if (animated) {
            animator = ObjectAnimator.ofFloat(tabIndicator, View.X, tabIndicator.x, x).apply {
                addListener(resetAnimatingTab)
                duration = 100
                start()
            }
            // Recorded so updateTabIndicator() skips layout-driven placement until the 100 ms
            // animation ends.
            animatingTab = tab
        } else {
            tabIndicator.x = x
        }
    }

    private val resetAnimatingTab = object : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            animatingTab = null
        }

        override fun onAnimationEnd(animation: Animator?) {
            animatingTab = null
        }
    }

    inner class TabLayoutOnPageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            // Ignores pages that have no tab and pages already shown as selected.
            if (selectedTabPosition != position &&
                position < tabs.size
            ) {
                selectTab(position)
            }
        }
    }

    inner class ViewPagerOnTabSelectedListener(private val viewPager: ViewPager) :
        OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            // Maps the tab to its page by identity index; tab i drives page i.
            viewPager.currentItem = tabs.indexOf(tab)
        }
    }

    data class Tab(
        val title: String,
        val subTitle: String = title
    ) {
        // Tabs are compared by identity, so equal titles still count as distinct tabs
        override fun equals(other: Any?) = this === other

        override fun hashCode() = Objects.hash(title, subTitle)
    }

    /**
     * Every callback has an empty default, so implementers override only what they need.
     */
    interface OnTabSelectedListener {
        fun onTabSelected(tab: Tab) {}
        fun onTabUnselected(tab: Tab) {}
        fun onTabReselected(tab: Tab) {}
    }
}
