/*
 * Shows gift emoji icons in a grid and reports taps to a listener, with 8 columns in landscape and
 * 4 in portrait. `init` must run first, because it creates the adapter and attaches it to the
 * grid. Until then, `setData` and `onConfigurationChanged` do nothing, since their calls on the
 * adapter are null-safe. Data flows from `setData` into the adapter's own list, and `getView`
 * binds each item's icon. A click looks the item up through the adapter and passes it to
 * `listener`.
 */
package com.dallevex.live.conventional.view

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import app.core.GiftTypeSelectedEvent as GiftEmojiInfo
import app.core.ViewInflater as UIUtils

class GiftEmojiLayout {
    /**
     * Set by `init`. `GiftEmojiManager.reqDataSource` also reads it to pass the grid along with
     * its data request.
     */
    var mGridView: GridView? = null
    private var mAdapter: GridAdapter? = null
    /**
     * Holds the orientation seen at the last `init` or `onConfigurationChanged`, and decides the
     * column count.
     */
    var isLand = false
    /**
     * While this is null, taps on the grid are ignored.
     */
    var listener: GiftEmojiListener? = null
    fun init(context: Context, gridView: GridView) {
        // The adapter starts empty and is filled later through `setData`.
        mAdapter = GridAdapter(context, null)
        isLand =
            context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        gridView.numColumns = if (isLand) 8 else 4
        mGridView = gridView
        gridView.adapter = mAdapter
        // The item comes from the adapter. `getItem` returns null at or past the end, so the type
        // check skips those positions.
        gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            val emoji = parent.adapter.getItem(position)
            if (emoji is GiftEmojiInfo) {
                listener?.onEmojiItemClick(position, emoji)
            }
        }
    }


    /**
     * Recomputes the columns for the new orientation, then notifies the adapter so the visible
     * cells are rebound.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        isLand = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE
        mGridView?.numColumns = if (isLand) 8 else 4
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * The adapter copies the list, so later changes to `datas` do not reach the grid until
     * `setData` is called again.
     */
    fun setData(datas: ArrayList<GiftEmojiInfo>?) {
        mAdapter?.setData(datas)
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Keeps its items in a private list and copies the constructor list into it, so the caller's
     * list is never shared.
     */
    class GridAdapter(val mContext: Context, datas: ArrayList<GiftEmojiInfo>?) :
        BaseAdapter() {
        private val mDatas = ArrayList<GiftEmojiInfo>()

        init {
            if (datas != null) {
                mDatas.addAll(datas)
            }
        }

        override fun getCount(): Int = mDatas.size

        override fun getItem(position: Int): Any? {
            // Positions at or past the end yield null instead of throwing.
            return if (position < mDatas.size) mDatas[position] else null
        }

        /**
         * Uses the position itself as the item id.
         */
        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Reuses recycled views: a new cell is inflated once, its `ImageView` is cached in a
         * `ViewHolder` stored as the view's tag, and a recycled cell reads the holder back from
         * that tag.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView: View? = convertView
            val viewHolder: ViewHolder
            if (convertView == null) {
                convertView = UIUtils.inflate(mContext, R.layout.item_gift_emoji, parent, false)
                viewHolder = ViewHolder().apply {
                    ivGift = convertView?.findViewById(R.id.ivGift)
                }
                convertView.tag = viewHolder
            } else {
                viewHolder = convertView.tag as ViewHolder
            }
            val item = getItem(position)
            if (item is GiftEmojiInfo) {
                // An item with no icon shows the default gift drawable instead.
                if (item.icon != null) {
                    viewHolder.ivGift?.setImageDrawable(item.icon)
                } else {
                    viewHolder.ivGift?.setImageResource(R.drawable.hysdk_default_gift_icon)
                }
            }
            return convertView!!
        }

        /**
         * Replaces the whole contents; a null list leaves the adapter empty.
         */
        fun setData(datas: List<GiftEmojiInfo>?) {
            mDatas.clear()
            if (datas != null) {
                mDatas.addAll(datas)
            }
        }

        class ViewHolder {
            var ivGift: ImageView? = null
        }
    }

    interface GiftEmojiListener {
        fun onEmojiItemClick(position: Int, info: GiftEmojiInfo)
    }

}
