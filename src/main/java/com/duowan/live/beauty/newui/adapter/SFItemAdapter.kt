/*
 * Recycler adapter for a grid of beauty items that picks one of three holders by itemType: 3 is a
 * point, 4 is a line, and any other value is a regular item. Selection is kept in each item's
 * select flag plus mLastId, the id of the focused item. ItemHolder reads mLastId to draw a
 * dark-green stroke on that item and a green stroke on the other selected items. STYLE items
 * follow lastStyleId whatever tab is active, so a style item can stay selected alongside an item
 * from another tab.
 */
package com.duowan.live.beauty.newui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.duowan.live.beauty.newui.data.BeautyItemInfo
import com.duowan.live.beauty.newui.data.BeautyTabType
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder
import com.dallevex.mtp.utils.StringUtils
import app.core.ImageLoader2
import app.core.LimitConfig

class SFItemAdapter(private val isPort: Boolean) : BaseRecyclerAdapter<BeautyItemInfo>() {

    /**
     * Id of the item drawn with the dark stroke; empty when no item matched the last selection.
     */
    private var mLastId: String = ""

    override fun getLayoutResource(viewType: Int): Int {
        return when (viewType) {
            3 -> PointHolder.getLayoutId()
            4 -> LineHolder.getLayoutId()
            else -> ItemHolder.getLayoutId(isPort)
        }
    }

    override fun getViewHolder(itemView: View?, viewType: Int): ItemViewHolder<*, *> {
        return when (viewType) {
            3 -> PointHolder(itemView, viewType, this)
            4 -> LineHolder(itemView, viewType, this)
            else -> ItemHolder(itemView, viewType, this)
        }
    }

    /**
     * A line item spans LimitConfig.defaultLimit columns; every other item spans one.
     */
    fun getSpanSize(position: Int): Int {
        val itemViewType = getItemViewType(position)
        return if (itemViewType == 4) LimitConfig.defaultLimit else 1
    }

    override fun getItemViewType(position: Int): Int {
        // Positions past the end and null items fall back to type 1, which ItemHolder draws as a
        // blank cell.
        return if (mDataSource.size > position) mDataSource[position]?.itemType ?: 1 else 1
    }

    /**
     * Returns the index of the item that matches both the id and tabType, or -1. Example:
     * lastStyleId "a", beautyId "b", tabType STYLE: the STYLE item "a" is selected and its index
     * is returned, and every non-STYLE item is cleared because its tab differs. If several items
     * match, the last index wins.
     */
    fun setItemSelect(lastStyleId: String, beautyId: String, tabType: BeautyTabType): Int {
        var result: Int = -1
        mDataSource.forEachIndexed { index, item ->
            if (item.tabType == BeautyTabType.STYLE) {//滤镜微整形需要特俗处理多选
                if (lastStyleId == item.id) {
                    item.select = true
                    // A style item is selected for any active tab, but it becomes the result and
                    // the dark-stroke item only when the STYLE tab is the one asked for.
                    if (tabType == item.tabType) {
                        result = index
                        mLastId = item.id
                    }
                } else {
                    item.select = false
                }
            } else {
                if (beautyId == item.id && tabType == item.tabType) {
                    result = index
                    item.select = true
                    mLastId = item.id
                } else {
                    item.select = false
                }
            }
        }
        notifyDataSetChanged()

        // Clearing mLastId when nothing matched keeps a stale id from drawing the dark stroke.
        if (result == -1) mLastId = ""
        return result
    }

    /**
     * Changes only STYLE items and leaves the selection of other tabs untouched.
     */
    fun onlyUpdateStyle(lastStyleId: String) {
        mDataSource.forEach { item ->
            if (item.tabType == BeautyTabType.STYLE) {//滤镜微整形需要特俗处理多选
                if (lastStyleId == item.id) {
                    item.select = true
                } else {
                    item.select = false
                    // When the focused item was a style that is now cleared, focus moves to the
                    // new lastStyleId.
                    if (mLastId == item.id) {
                        mLastId = lastStyleId
                    }
                }
            }
        }
        notifyDataSetChanged()
    }

    fun getItemByPosition(position: Int): BeautyItemInfo? {
        return if (mDataSource.size > position) mDataSource[position] else null
    }

    /**
     * Same match rule as getItemById, but it returns the first matching index, or -1.
     */
    fun getPositionById(id: String, tabType: BeautyTabType): Int {
        mDataSource.forEachIndexed { index, item ->
            if (tabType == item.tabType && id == item.id) {
                return index
            }
        }
        return -1
    }


    /**
     * Returns the first item that matches both tabType and id, or null.
     */
    fun getItemById(id: String, tabType: BeautyTabType): BeautyItemInfo? {
        for (index in mDataSource) {
            if (tabType == index.tabType && id == index.id) {
                return index
            }
        }
        return null
    }


    class ItemHolder(itemView: View?, viewType: Int, adapter: SFItemAdapter) : ItemViewHolder<BeautyItemInfo, SFItemAdapter>(itemView, viewType, adapter) {

        private var mName: TextView? = null
        private var mIcon: ImageView? = null
        private var mIvBeautyStroke: ImageView? = null
        override fun initView(item: View) {
            mName = findItemView(itemView, R.id.beauty_name_text) as TextView?
            mIcon = findItemView(itemView, R.id.beauty_item_icon) as ImageView?
            mIvBeautyStroke = findItemView(itemView, R.id.beauty_item_stroke) as ImageView?
        }

        override fun setData(data: BeautyItemInfo, position: Int) {
            // Type 1 hides the stroke, icon and name, so the cell shows as empty space.
            if (data.itemType != 1) {
                if (data.select) {
                    mIvBeautyStroke?.visibility = View.VISIBLE
                    // The focused item gets the dark-green stroke; other selected items, such as a
                    // style kept selected, get the plain green one.
                    if (data.id == callback.mLastId) {
                        mIvBeautyStroke?.setBackgroundResource(R.drawable.sf_icon_beauty_darkgreen)
                    } else {
                        mIvBeautyStroke?.setBackgroundResource(R.drawable.sf_icon_beauty_green)
                    }
                } else {
                    mIvBeautyStroke?.visibility = View.INVISIBLE
                }
                mIcon?.apply {
                    visibility = View.VISIBLE
                    // A non-empty icon string takes precedence over the resource id; the resource
                    // id is used only when it is not 0.
                    if (!StringUtils.isNullOrEmpty(data.icon)) {
                        ImageLoader2.loadImage(this, data.icon)
                    } else if (data.iconResId != 0) {
                        ImageLoader2.loadImageRes(context, this, data.iconResId!!, 0, null)
                    }
                }
                mName?.apply {
                    visibility = View.VISIBLE
                    text = data.name
                    isSelected = data.select
                    // The arrow is set or cleared on every bind so a recycled view never keeps the
                    // previous item's arrow.
                    if (data.hasNext) {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right, 0)
                    } else {
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                    }
                }
            } else {
                mIvBeautyStroke?.visibility = View.INVISIBLE
                mIcon?.visibility = View.INVISIBLE
                mName?.visibility = View.INVISIBLE
            }
        }

        companion object {
            /**
             * isPort, fixed when the adapter is built, chooses between the portrait and the
             * default item layout.
             */
            fun getLayoutId(isPort: Boolean): Int = if (isPort) R.layout.sf_beauty_tap_port_item else R.layout.sf_beauty_tap_item
        }
    }

    class PointHolder(itemView: View?, viewType: Int, adapter: SFItemAdapter) : ItemViewHolder<BeautyItemInfo, SFItemAdapter>(itemView, viewType, adapter) {
        override fun initView(item: View) {}

        /**
         * Point and line cells bind no data; their look comes only from the layout.
         */
        override fun setData(data: BeautyItemInfo?, position: Int) {

        }

        companion object {
            @JvmField
            val layoutId = R.layout.sf_beauty_tap_item_point
            fun getLayoutId(): Int = layoutId
        }
    }

    class LineHolder(itemView: View?, viewType: Int, adapter: SFItemAdapter) : ItemViewHolder<BeautyItemInfo, SFItemAdapter>(itemView, viewType, adapter) {
        override fun initView(item: View) {}

        override fun setData(data: BeautyItemInfo?, position: Int) {

        }

        companion object {
            @JvmField
            val layoutId = R.layout.sf_beauty_tap_item_line
            fun getLayoutId(): Int = layoutId
        }

    }
}
