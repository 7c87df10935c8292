/*
 * Builds a portrait panel with three four-column grids, for group, line and rate items, whose
 * adapters and click handling are supplied by subclasses. Each constructor inflates the subclass
 * layout first and then wires the grids, because initViews looks the RecyclerViews up inside that
 * inflated layout. Every grid forwards a clicked non-null item to its abstract handler, but not
 * while mAnimating is set. Item widths come from the screen width and are pushed to all three
 * adapters at setup and again on each fold-state event, which reaches the panel only while it is
 * attached to a window.
 */
package com.duowan.kiwi.live.panel.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DensityUtil2
import app.core.FoldedFlatStateChangedEvent
import app.core.ViewInflater
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.live.panel.BaseStreamPanel
import com.duowan.kiwi.live.panel.IBaseMultiPanel
import com.duowan.kiwi.live.panel.recyclerview.adapter.MultiBaseRecyclerViewAdapter
import com.duowan.kiwi.ui.widget.recycler.GridSpaceItemDecoration
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

abstract class BasePortraitMultiPanel<GROUP : Any, GROUP_HOLDER : RecyclerView.ViewHolder, LINE : Any, LINE__HOLDER : RecyclerView.ViewHolder, RATE : Any, RATE_HOLDER : RecyclerView.ViewHolder> :
    BaseStreamPanel, IBaseMultiPanel {

    /**
     * Layout must be inflated before initViews, since findViewById would otherwise find none of
     * the three RecyclerViews.
     */
    constructor(context: Context) : super(context) {
        initLayout(context)
        initViews(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(context)
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout(context)
        initViews(context, attrs)
    }

    @JvmField
    var mGroupAdapter: MultiBaseRecyclerViewAdapter<GROUP, GROUP_HOLDER>? = null

    @JvmField
    var mLineAdapter: MultiBaseRecyclerViewAdapter<LINE, LINE__HOLDER>? = null

    @JvmField
    var mRateAdapter: MultiBaseRecyclerViewAdapter<RATE, RATE_HOLDER>? = null

    @JvmField
    var mActionListener: IBaseMultiPanel.ActionListener? = null

    /**
     * This is read from the constructor before subclass property initializers run, so it has to be
     * a getter returning a constant rather than a field set in the subclass.
     */
    abstract val layoutResId: Int

    abstract override fun setContainerWidth(containerWidth: Int)

    // Splits the available width, minus spacing and padding, evenly across the grid columns
    private fun setItemWidth() {
        // Four columns have three gaps, hence the subtraction of one ITEM_SPACING. For example,
        // with a 1080 px screen, 12 px spacing and padding of 24 and 12: (1080 - 36 - 24 - 12) / 4
        // = 252 px per item, truncated to an Int.
        val i = ((DensityUtil2.getScreenWidth().toFloat() - ((ITEM_SPACING * GRID_LAYOUT_SPAN_COUNT) - ITEM_SPACING) - RECYCLERVIEW_PADDING_LEFT - RECYCLERVIEW_PADDING_RIGHT) / GRID_LAYOUT_SPAN_COUNT).toInt()
        mGroupAdapter?.setItemWidth(i)
        mLineAdapter?.setItemWidth(i)
        mRateAdapter?.setItemWidth(i)
    }

    /**
     * Open so subclasses can extend setup. An override that skips super leaves the adapters null
     * and the grids unwired.
     */
    open fun initViews(context: Context?, attrs: AttributeSet?) {
        val recyclerView = findViewById<RecyclerView>(R.id.live_panel_group_rv)
        // The getter builds a fresh GridLayoutManager on each read, so each RecyclerView gets its
        // own; RecyclerView does not accept a layout manager already attached to another one.
        recyclerView.layoutManager = gridLayoutManager
        // The factory may declare a nullable return, but the !! below throws if it actually
        // returns null.
        mGroupAdapter = createGroupAdapter()
        recyclerView.adapter = mGroupAdapter
        mGroupAdapter!!.setOnItemClickListener(
            object : MultiBaseRecyclerViewAdapter.OnItemClickListener<GROUP> {
                public override fun onItemClick(data: GROUP?, position: Int) {
                    // Clicks during panel animation or on empty slots are dropped silently.
                    if (mAnimating || data == null) {
                        return
                    }
                    onClickGroupItem(data)
                }
            })
        val recyclerView2 = findViewById<RecyclerView>(R.id.live_panel_line_rv)
        recyclerView2.layoutManager = gridLayoutManager
        mLineAdapter = createLineAdapter()
        recyclerView2.adapter = mLineAdapter
        mLineAdapter!!.setOnItemClickListener(
            object : MultiBaseRecyclerViewAdapter.OnItemClickListener<LINE> {
                public override fun onItemClick(data: LINE?, position: Int) {
                    if (mAnimating || data == null) {
                        return
                    }
                    onClickLineItem(data)
                }
            })
        val recyclerView3 = findViewById<RecyclerView>(R.id.live_panel_rate_rv)
        recyclerView3.layoutManager = gridLayoutManager
        mRateAdapter = createRateAdapter()
        recyclerView3.adapter = mRateAdapter
        mRateAdapter!!.setOnItemClickListener(
            object : MultiBaseRecyclerViewAdapter.OnItemClickListener<RATE> {
                public override fun onItemClick(data: RATE?, position: Int) {
                    if (mAnimating || data == null) {
                        return
                    }
                    onClickRateItem(data)
                }
            })
        // One decoration instance is shared by all three grids. Its spacing matches the
        // ITEM_SPACING subtracted in setItemWidth, so the items and gaps fill the row.
        val gridSpaceItemDecoration =
            GridSpaceItemDecoration(GRID_LAYOUT_SPAN_COUNT, ITEM_SPACING, 0, false)
        recyclerView.addItemDecoration(gridSpaceItemDecoration)
        recyclerView2.addItemDecoration(gridSpaceItemDecoration)
        recyclerView3.addItemDecoration(gridSpaceItemDecoration)
        // Runs after all three adapters exist, so every one of them receives the width.
        setItemWidth()
    }

    abstract fun createGroupAdapter(): MultiBaseRecyclerViewAdapter<GROUP, GROUP_HOLDER>?

    abstract fun onClickGroupItem(groupItem: GROUP)

    abstract fun createLineAdapter(): MultiBaseRecyclerViewAdapter<LINE, LINE__HOLDER>?

    abstract fun onClickLineItem(lineItem: LINE)

    abstract fun createRateAdapter(): MultiBaseRecyclerViewAdapter<RATE, RATE_HOLDER>?

    abstract fun onClickRateItem(rateItem: RATE)

    private val gridLayoutManager: GridLayoutManager
        get() = GridLayoutManager(context, GRID_LAYOUT_SPAN_COUNT)

    private fun initLayout(context: Context) {
        ViewInflater.inflate(context, this.layoutResId, this)
    }

    /**
     * Registration is paired with unregistering on detach, so a detached panel gets no events and
     * is not held by the bus.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ArkUtils.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ArkUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onFoldedFlatStateChanged(event: FoldedFlatStateChangedEvent) {
        setItemWidth()
        notifyDataSetChanged()
    }

    private fun notifyDataSetChanged() {
        if (mGroupAdapter != null) {
            mGroupAdapter?.notifyDataSetChanged()
        }
        if (mLineAdapter != null) {
            mLineAdapter?.notifyDataSetChanged()
        }
        if (mRateAdapter != null) {
            mRateAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Only stored here; subclasses read mActionListener to report choices.
     */
    public override fun setActionListener(mListener: IBaseMultiPanel.ActionListener?) {
        mActionListener = mListener
    }

    companion object {
        /**
         * Resolved once from the application context when the companion is first used, so these
         * pixel values stay fixed for the process.
         */
        @JvmField
        val ITEM_SPACING: Int =
            BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.sml)
        @JvmField
        val RECYCLERVIEW_PADDING_LEFT: Int =
            BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.common_m)
        @JvmField
        val RECYCLERVIEW_PADDING_RIGHT: Int =
            BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.sml)

        /**
         * 直播间面板GridLayoutManager的SpanCount
         */
        const val GRID_LAYOUT_SPAN_COUNT: Int = 4
    }
}
