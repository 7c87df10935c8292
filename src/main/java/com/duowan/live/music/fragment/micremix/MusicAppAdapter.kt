/*
 * Shows a list of music apps, each with an icon, a name and a check mark, and tracks which single
 * row is selected. Each row's holder writes its position into a tag on the row background. The
 * adapter is the click listener for that background: it reads the tag back, moves selectIndex and
 * tells the IItemSelect listener. A redraw then lets each holder compare its position with
 * selectIndex to show or hide its check mark.
 */
package com.duowan.live.music.fragment.micremix

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.CrashSafeListUtil
import app.core.ImageLoader2
import com.duowan.live.common.adapter.BaseRecyclerAdapter
import com.duowan.live.common.adapter.ItemViewHolder

class MusicAppAdapter : BaseRecyclerAdapter<MusicAppInfo>(){

    /**
     * Position of the checked row. It starts at 0, so the first row shows as checked before any
     * click.
     */
    var selectIndex = 0
    var iItemSelect: IItemSelect? = null

    /**
     * Returns null instead of failing when the list is missing or selectIndex is past its end.
     */
    fun getSelectData(): MusicAppInfo? {
        val dataList = getDataList()
        return if (dataList != null && selectIndex < dataList.size) CrashSafeListUtil.get(dataList, selectIndex, null) else null
    }

    override fun getLayoutResource(viewType: Int): Int {
        return R.layout.player_music_app_item
    }

    override fun getViewHolder(itemView: View?, viewType: Int): ItemViewHolder<*, *> {
        val itemHolder = ItemHolder(itemView, viewType, this)
        // The adapter handles the background clicks itself, and onClick below relies on that.
        itemHolder.mViewBg?.setOnClickListener(this)
        return itemHolder
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlt_music_app_item -> {
                // This is the position tag that ItemHolder.setData writes. Clicking the row that
                // is already selected changes nothing here.
                val index = v.getTag(R.id.item_index) as Int
                if (index != selectIndex) {
                    selectIndex = index
                    getDataList()?.apply {
                        if (size > index) {
                            CrashSafeListUtil.get(this, index, null)?.apply { iItemSelect?.onItemSelect(this,index) }
                        }
                    }
                    // A full refresh is needed so the old row hides its check mark and the new row
                    // shows one.
                    notifyDataSetChanged()
                }
            }
        }
        super.onClick(v)
    }

    class ItemHolder(itemView: View?, viewType: Int, adapter: BaseRecyclerAdapter<*>?) :
        ItemViewHolder<MusicAppInfo, BaseRecyclerAdapter<*>>(itemView, viewType, adapter) {

        var mViewBg: View? = null
        private var mIvIcon: ImageView? = null
        private var mTvName: TextView? = null
        private var mIvSelect: ImageView? = null

        override fun initView(item: View) {
            mViewBg = findItemView(R.id.rlt_music_app_item)
            mIvIcon = findItemView(R.id.iv_music_app) as ImageView?
            mTvName = findItemView(R.id.tv_music_app_name) as TextView?
            mIvSelect = findItemView(R.id.iv_music_app_selected) as ImageView?
        }

        override fun setData(info: MusicAppInfo, position: Int) {
            // MusicAppAdapter.onClick reads this back to learn which row was tapped.
            mViewBg?.setTag(R.id.item_index, position)
            ImageLoader2.displayImage(mIvIcon, info.mIconUrl)
            mTvName?.setText(info.mName)
            var ada: BaseRecyclerAdapter<*> = getCallback()
            if (ada is MusicAppAdapter) {
                mIvSelect?.visibility = if (ada.selectIndex == position) View.VISIBLE else View.GONE
            }
        }
    }

    interface IItemSelect {
        fun onItemSelect(info: MusicAppInfo, index: Int)
    }

}
