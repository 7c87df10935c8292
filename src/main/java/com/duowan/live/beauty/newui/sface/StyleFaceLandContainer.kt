/*
 * Hosts the landscape beauty panel: a main item grid plus a second-level list panel that slides
 * over it. Both grids are LimitConfig.defaultLimit spans wide, and each item's span comes from its
 * adapter. A vertical scroll of the main grid reports the middle fully visible position through
 * onTabScrolledPosition. showSecondList builds the second adapter and layout on its first call and
 * afterwards only swaps data. The getSelect methods send thin-face ids to the second list and all
 * other ids to the main one.
 */
package com.duowan.live.beauty.newui.sface

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.LimitConfig
import com.duowan.auk.util.L
import com.duowan.live.beauty.common.CenterGridManager
import com.duowan.live.beauty.face.BeautyFaceManager
import com.duowan.live.beauty.newui.adapter.SFItemAdapter
import com.duowan.live.beauty.newui.api.IBeautyItemLandView
import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabType

class StyleFaceLandContainer : StyleFaceBaseContainer, IBeautyItemLandView {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr)

    /**
     * Null until the first showSecondList call creates it, and its presence is what marks the
     * second list as set up.
     */
    var mSecAdapter: SFItemAdapter? = null

    /**
     * These lookups run on first access, so they must come after the layout has been inflated.
     */
    val mRecyclerSec: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycle_sec) }
    val mSecBack: View by lazy { findViewById<View>(R.id.sec_back) }
    val mSecTitle: TextView by lazy { findViewById<TextView>(R.id.sec_title) }
    val mSecView: View by lazy { findViewById<View>(R.id.sec_list) }


    override fun getRecyclerViewLayoutManager(): RecyclerView.LayoutManager {

        // Grid of LimitConfig.defaultLimit spans; each item's width comes from the adapter's span
        // size.
        val manager: GridLayoutManager = CenterGridManager(getContext(), LimitConfig.defaultLimit)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Returns 0 while mAdapter is null.
            override fun getSpanSize(position: Int): Int = mAdapter?.getSpanSize(position) ?: 0
        }

        return manager
    }

    override fun initRecyclerView() {

        // The adapter is created first so mAdapter is set when the recycler is wired to it.
        initAdatper()
        layoutManager = getRecyclerViewLayoutManager()
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = mAdapter
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

            }
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only vertical movement of the grid updates the tab position.
                if (dy == 0) {
                    return
                }
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return

                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()

                // Midpoint of the fully visible range, e.g. first 4 and last 10 give 7. When no
                // item is fully visible, both are -1 and -1 is passed on.
                onTabScrolledPosition(first + (last - first) / 2)

            }
        })
    }

    override fun getResourcesLayoutId(): Int {
        return 2131494193
    }

    override fun showSecondList(tabType: BeautyTabType, title: String, list: ArrayList<BeautyItemInfo>) {
        mSecTitle.text = title
        var adapter = mSecAdapter

        if (adapter == null) {
            // The back listener is set once but reads the tag at click time, so it reports
            // whichever tab last opened the list. It falls back to FACE when the tag is missing.
            mSecBack.setOnClickListener {

                (it.getTag(R.id.data_tag) as? BeautyTabType
                        ?: BeautyTabType.FACE).let {
                    mBeautyChange.onSecBackClick(it, null)
                }
            }
            adapter = SFItemAdapter(false)
            adapter!!.setOnItemClick(this)
            adapter.setDatas(list)
            this.mSecAdapter = adapter

            // The second grid replaces the default span lookup so its span sizes come from
            // mSecAdapter, not mAdapter.
            layoutManager = getRecyclerViewLayoutManager()
            (layoutManager as? GridLayoutManager)?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = mSecAdapter?.getSpanSize(position) ?: 0
            }
            mRecyclerSec.layoutManager = layoutManager
            mRecyclerSec.adapter = adapter
        } else {
            // Later calls reuse the existing adapter and layout and only replace its items.
            adapter?.setDatas(list)
        }

        // Set on every call so the back button reports the tab that opened the current list.
        mSecBack.setTag(R.id.data_tag, tabType)
        mSecView.visibility = View.VISIBLE

    }

    override fun getSelectItemAdapter(faceId: String): SFItemAdapter? {
        // Thin-face items live in the second list, so their adapter is mSecAdapter.
        return if (BeautyFaceManager.INSTANCE.isThinFace(faceId)) {
            mSecAdapter
        } else {
            mAdapter
        }
    }

    override fun hideSecondList(tabType: BeautyTabType) {
        // Only hides the panel. The tab type is not used, and the adapter and data are kept for
        // the next showSecondList call.
        mSecView.visibility = View.GONE
    }

    override fun getSelectRecyclerView(faceId: String): RecyclerView? {
        return if (BeautyFaceManager.INSTANCE.isThinFace(faceId)) {
            mRecyclerSec
        } else {
            mRecyclerView
        }

    }

    override fun getIsPort(): Boolean {
        return false
    }

    override fun onResume() {
        L.info("BeautyItemContainer", "onResume")
        super.onResume()
        // Registers this container as the landscape view after the base resume has run.
        mBeautyChange.setIBeautyItemLandView(this)
    }
}
