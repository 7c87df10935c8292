/*
 * Builds a tap-to-dismiss panel that lists replay resolutions. Construction inflates the subclass
 * layout, finds the empty view and list views, applies optional XML sizing, then asks the subclass
 * for an adapter and attaches it to the horizontal list. Callers register a listener with
 * setActionListener and push data through updateVideoResolutionInfo, which stores the selected
 * bitrate, refreshes the adapter and switches between the list and the empty view. Subclasses
 * supply layoutId and createAdapter, and the base init uses both before any subclass initializer
 * runs.
 */
package com.duowan.kiwi.live.panel.replay

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.core.ViewInflater
import com.duowan.HUYA.VideoDefinition
import com.duowan.kiwi.hyvideoview.simple.ResolutionStrategy
import com.duowan.kiwi.live.panel.AnimPanel
import com.duowan.kiwi.ui.widget.HorizontalListView

abstract class AbsReplayResolutionPanel @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : AnimPanel(context, attributeSet, defStyle) {
    var mRateList: View? = null
    var mRateListView: HorizontalListView? = null
    /**
     * Selected bitrate id from the last updateVideoResolutionInfo call; it is still 0 while the
     * constructor runs, which is the value createAdapter sees.
     */
    var mSelectBitrate = 0
    var mRateAdapter: ReplayResolutionAdapter? = null
    var mListener: ReplayResolutionAdapter.OnActionListener? = null
    var mEmptyView: View? = null

    init {
        initView()
    }

    private fun initView() {
        // Inflates layoutId into this panel, so every subclass layout must contain the ids looked
        // up below.
        ViewInflater.inflate(context, layoutId, this)

        mEmptyView = findViewById(R.id.empty_view)
        mRateList = findViewById(R.id.list_container)
        mRateListView = findViewById(R.id.rate_list)

        // Attributes are read before the adapter exists, so setAcquire is skipped here
        parseAttributeSet(context, attributeSet)

        mRateAdapter = createAdapter()
        mRateListView?.adapter = mRateAdapter

        // Taps on the panel itself, outside rows that have their own click listeners, are reported
        // as a close request.
        setOnClickListener {
            mListener?.onTouchClose()
        }
    }

    abstract val layoutId: Int

    abstract fun createAdapter(): ReplayResolutionAdapter

    private fun parseAttributeSet(context: Context, attr: AttributeSet?) {
        if (attr == null) {
            return
        }
        // The indexes below are positions within the MultiStreamPanel styleable, and the second
        // arguments are pixel fallbacks used when an attribute is absent.
        var a = context.obtainStyledAttributes(attr, R.styleable.MultiStreamPanel)
        val rateListHeight = a.getDimensionPixelOffset(4, 100)
        val rateListMarginTop = a.getDimensionPixelOffset(5, 40)
        val rateListWidth = a.getDimensionPixelSize(2, 220)
        val rateItemHeight = a.getDimensionPixelSize(3, 48)
        val rateListBg = a.getResourceId(1, R.drawable.selector_num_bg)

        // The container width stays WRAP_CONTENT; the width attribute is only meant for the
        // adapter.
        setViewDimension(mRateList, ViewGroup.LayoutParams.WRAP_CONTENT, rateListHeight, rateListMarginTop)
        mRateAdapter?.setAcquire(rateItemHeight, rateListWidth, rateListBg)

        a.recycle()
    }

    private fun setViewDimension(view: View?, width: Int, height: Int, top: Int) {
        if (view == null) {
            return
        }
        val params = view.layoutParams
        // Only margin-capable params are changed, with left, right and bottom margins set to 0;
        // any other params leave the view untouched.
        if (params is ViewGroup.MarginLayoutParams) {
            params.setMargins(0, top, 0, 0)
            params.height = height
            params.width = width
            view.layoutParams = params
        }
    }

    fun setActionListener(listener: ReplayResolutionAdapter.OnActionListener) {
        mListener = listener
    }

    fun updateVideoResolutionInfo(selectId: Int, definitions: List<VideoDefinition>) {
        mSelectBitrate = selectId
        mRateAdapter?.setSelectedId(selectId.toLong())
        // The adapter gets the list as converted by ResolutionStrategy, but the empty check below
        // tests the raw input, so an empty input shows the empty view and hides the list.
        mRateAdapter?.updateItems(ResolutionStrategy.getUIDefinitions(definitions))
        if (definitions.isEmpty()) {
            mEmptyView?.visibility = View.VISIBLE
            mRateList?.visibility = View.GONE
        } else {
            mRateList?.visibility = View.VISIBLE
            mEmptyView?.visibility = View.GONE
        }
    }

}
