/*
 * Renders a LiveFastEnterList as a horizontally scrolling two-row grid: an optional banner
 * spanning both rows, followed by fast-enter tiles. The outer binder builds the nested
 * RecyclerView in code. It sizes rows, tiles and the banner from screen width and density, and
 * registers GridZoneViewBinder for tiles and LiveBannerViewBinder for the banner. On each bind, VH
 * replaces the nested adapter's items. The span lookup and BannerDecoration both read those items,
 * so spacing follows the banner-then-tiles order. Tiles open their action route on click and
 * report exposure whenever they are bound.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import com.duowan.ark.ArkValue
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.home.fm.databinding.ViewLiveRoomListBannerBinding
import com.dallevex.pitaya.home.live.list.model.LiveBannerList
import com.dallevex.pitaya.home.live.list.model.LiveFastEnter
import com.dallevex.pitaya.home.live.list.model.LiveFastEnterList
import com.dallevex.pitaya.home.live.statistic.LiveRoomTabStatistic
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

@SuppressLint("AvoidJavaCollection")
class LiveFastEnterListViewBinder(
        private val lifecycle: LifecycleOwner,
) : ItemViewBinder<LiveFastEnterList, LiveFastEnterListViewBinder.VH>() {

    override fun onBindViewHolder(holder: VH, data: LiveFastEnterList) {
        holder.onBindViewHolder(data)
    }

    /**
     * Creates one nested RecyclerView per holder, and the adapter, span lookup and decoration made
     * here stay with that holder for its whole life. They are built once here, not on every bind.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val view = RecyclerView(inflater.context)
        // Padding is 16dp and space is 6dp, converted with the system display density rather than
        // the inflater's context. At density 3 they come to 48 and 18 px.
        val padding = Resources.getSystem().displayMetrics.density.times(16).toInt()
        val space = Resources.getSystem().displayMetrics.density.times(6).toInt()
        // Content width is the screen width minus the outer padding on both sides and two gaps.
        // With a 1080 px screen at density 3 that is 1080 - 96 - 36 = 948.
        val width = ArkValue.gScreenWidth - padding * 2 - space * 2
        // Row height chosen so the banner and the two grid rows share the available screen width
        val height = (width + space * 1.8333334f * 1) / 2.7142859f
        // Two tile rows plus one gap fill the row height, matching the halfSpace that
        // BannerDecoration puts above and below split items. In the example, height is about (948
        // + 33) / 2.714 ≈ 361.4, so each tile row is (361.4 - 18) / 2 ≈ 171.7.
        val gridHeight = (height - space) * 0.5f
        // Tile width follows tile height by a fixed ratio, about 314 px in the example, and banner
        // width follows the full height, about 318 px. toInt truncates both.
        val gridWidth = (1.8333334f * gridHeight).toInt()
        val bannerWidth = (0.88095236f * height).toInt()
        // The nested list's height is fixed to the computed row height, while its width fills the
        // parent.
        view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height.toInt())
        val adapter = MultiTypeAdapter().apply {
            register(LiveFastEnter::class.java, GridZoneViewBinder(gridWidth, gridHeight.toInt()))
            register(LiveBannerList::class.java, LiveBannerViewBinder(
                    lifecycle, ViewGroup.LayoutParams(bannerWidth, height.toInt())))
        }
        // In a horizontal grid spans are rows, so a banner takes both rows, a tile takes its own
        // spanSize and anything else takes one row. It reads adapter.items, so positions refer to
        // the list set by the latest bind.
        val bannerLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val data = adapter.items[position]
                return when (data) {
                    is LiveBannerList -> 2
                    is LiveFastEnter -> data.spanSize
                    else -> 1
                }
            }
        }
        val layoutManager = GridLayoutManager(inflater.context, 2, RecyclerView.HORIZONTAL, false)
        layoutManager.spanSizeLookup = bannerLookup
        view.layoutManager = layoutManager
        // The decoration gets the same lookup, so its column (span group) indices agree with the
        // layout manager's.
        view.addItemDecoration(BannerDecoration(padding, space, 2, adapter, bannerLookup))
        view.adapter = adapter
        return VH(view, adapter)
    }

    class VH(recyclerView: RecyclerView, private val adapter: MultiTypeAdapter) : RecyclerView.ViewHolder(recyclerView) {

        /**
         * The banner, when present, goes first so it lands in the first column, and tiles follow
         * in data.grid order. The whole list is replaced and fully refreshed on every bind.
         */
        fun onBindViewHolder(data: LiveFastEnterList) {
            val result = mutableListOf<Any>().apply {
                data.banner?.let(this::add)
                this.addAll(data.grid)
            }
            adapter.items = result
            adapter.notifyDataSetChanged()
        }
    }

    class BannerDecoration(
        val padding: Int,
        val space: Int,
        val spanCount: Int,
        val adapter: RecyclerView.Adapter<*>,
        val spanLookup: GridLayoutManager.SpanSizeLookup
    ) : RecyclerView.ItemDecoration() {

        /**
         * Integer division, so an odd space in pixels loses one pixel: 7 gives 3 per side.
         */
        private val halfSpace = space / 2

        /**
         * True when pos is in the same column as the last item, that is, in the final column.
         */
        private fun isOnTheEnd(pos: Int): Boolean =
            spanLookup.getSpanGroupIndex(pos, spanCount) ==
                spanLookup.getSpanGroupIndex(adapter.itemCount - 1, spanCount)

        private fun isOnTheStart(pos: Int): Boolean =
            spanLookup.getSpanGroupIndex(pos, spanCount) == 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val params = view.layoutParams as? GridLayoutManager.LayoutParams
            // Horizontal grid: outer columns get the padding, items split inside a column get half the space
            outRect.left = if (isOnTheStart(position)) padding else halfSpace
            outRect.right = if (isOnTheEnd(position)) padding else halfSpace
            // Only items that share a column with another item get vertical gaps. The lower row
            // gets halfSpace on top and the upper row gets halfSpace below, which together make
            // one space between rows. Full-height items and views without grid layout params get
            // none.
            outRect.top =
                if (params != null && params.spanSize < spanCount && params.spanIndex > 0) halfSpace else 0
            outRect.bottom =
                if (params != null && params.spanSize < spanCount && params.spanIndex < spanCount - 1) halfSpace else 0
        }
    }

    class GridZoneViewBinder(
        val gridWidth: Int,
        val gridHeight: Int
    ) : ItemViewBinder<LiveFastEnter, GridZoneViewBinder.VH>() {

        class VH(val binding: ViewLiveRoomListBannerBinding) : RecyclerView.ViewHolder(binding.root) {

            fun onBindViewHolder(item: LiveFastEnter) {
                // The item's title is shown in subtitleText and its description in titleText.
                ImageLoader.getInstance().displayImage(item.background, binding.bannerImage)
                binding.subtitleText.text = item.title
                binding.titleText.text = item.description
                // The click handler is set again on each bind, so it routes with the currently
                // bound item's action and reports that item's trace.
                binding.root onSingleClick {
                    KRouterCore.builderFromString(item.action).start(it.context)
                    LiveRoomTabStatistic.clickFastEnter(item.viewCardTrace)
                }
                // Exposure is reported on every bind, so a tile rebound after scrolling or
                // notifyDataSetChanged is counted again.
                LiveRoomTabStatistic.exposedFastEnter(item.viewCardTrace)
            }
        }

        override fun onBindViewHolder(holder: VH, item: LiveFastEnter) {
            holder.onBindViewHolder(item)
        }

        /**
         * Overrides the inflated root's size with the tile size computed by the outer binder, so
         * every tile fits the grid rows. The params are assigned back so the new size takes
         * effect.
         */
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
            val binding = ViewLiveRoomListBannerBinding.inflate(inflater, parent, false)
            (binding.root.layoutParams as ViewGroup.LayoutParams)
                .apply {
                    this.width = gridWidth
                    this.height = gridHeight
                }
                .also {
                    binding.root.layoutParams = it
                }
            return VH(binding)
        }
    }
}
