/*
 * Supplies SearchBannerItem pages to a zhpan banner view. Each page inflates item_ft_search_banner
 * and loads the item's image into its KiwiImageView through ImageLoader. getItem gives
 * bounds-checked access to the adapter's list.
 */
package com.dallevex.pitaya.search.widget

import com.duowan.biz.util.image.ImageLoader
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.search.type.group.SearchBannerItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class SearchBannerAdapter : BaseBannerAdapter<SearchBannerItem>() {
    override fun bindData(holder: BaseViewHolder<SearchBannerItem>, data: SearchBannerItem?, position: Int, pageSize: Int) {
        val kiwiImageView = holder.itemView.findViewById<KiwiImageView>(R.id.iv_search_banner)
        ImageLoader.getInstance()
            .displayImage(data?.image, kiwiImageView)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_ft_search_banner
    }

    /**
     * Returns null for any index outside the list, such as -1 or mList.size, instead of throwing.
     */
    fun getItem(position: Int): SearchBannerItem? {
        return if (position in 0 until mList.size) mList[position] else null
    }
}
