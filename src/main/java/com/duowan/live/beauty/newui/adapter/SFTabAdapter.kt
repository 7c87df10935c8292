/*
 * Adapter for the row of beauty tabs, where every row uses the same holder and layout. The
 * selected tab is stored once in the adapter as a tab type, not on the items. Each bind marks a
 * tab's name selected when its type equals that stored value.
 */
package com.duowan.live.beauty.newui.adapter

import android.view.View
import android.widget.TextView
import com.duowan.live.beauty.newui.data.BeautyTabInfo
import com.duowan.live.beauty.newui.data.BeautyTabType
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder

class SFTabAdapter : BaseRecyclerAdapter<BeautyTabInfo>() {
    /**
     * Null until setItemSelect is first called, so no tab appears selected before then.
     */
    private var lastSelect: BeautyTabType? = null

    override fun getLayoutResource(viewType: Int): Int {
        return ItemHolder.getLayoutId()
    }

    override fun getViewHolder(itemView: View?, viewType: Int): ItemViewHolder<*, *> {
        return ItemHolder(itemView, viewType, this)
    }

    fun setItemSelect(tabType: BeautyTabType) {
        lastSelect = tabType
        // A full refresh is needed because the row that was selected before is not tracked by
        // position.
        notifyDataSetChanged()
    }

    class ItemHolder(itemView: View?, viewType: Int, adapter: SFTabAdapter) : ItemViewHolder<BeautyTabInfo, SFTabAdapter>(itemView, viewType, adapter) {
        private var mName: TextView? = null
        override fun initView(item: View) {
            mName = findItemView(itemView, R.id.beauty_tap_name) as TextView?
        }

        override fun setData(data: BeautyTabInfo, position: Int) {
            mName?.apply {
                setText(data.name)
                // callback is the owning adapter; when several tabs share a type, all of them show
                // as selected.
                isSelected = callback?.lastSelect == data.tabType
            }
        }

        companion object {
            @JvmField
            val layoutId = R.layout.sf_beauty_tap_portait_item
            fun getLayoutId(): Int = layoutId
        }
    }


}
