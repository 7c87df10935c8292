/*
 * Banner adapter that inflates recycle_item_home_new_banner for every page and loads each item's
 * image into a RoundCornerImageView with id image. getItem reads mList with bounds checks.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.dallevex.pitaya.accompany.api.domain.HomePageBannerItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomePagerRecommendNewBannerAdapter : BaseBannerAdapter<HomePageBannerItem>() {

    override fun bindData(
        holder: BaseViewHolder<HomePageBannerItem>,
        data: HomePageBannerItem?,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder.itemView.findViewById<RoundCornerImageView>(R.id.image)

        // The safe call passes a null image when the bound data is null.
        ImageLoader.getInstance().displayImage(data?.image, imageView)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.recycle_item_home_new_banner
    }

    fun getItem(position: Int): HomePageBannerItem? {
        // Positions below zero or at or beyond the list size give null rather than an index
        // exception.
        if (position < 0 || position >= mList.size) {
            return null
        }
        return mList[position]
    }

}
