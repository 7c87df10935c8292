/*
 * Banner adapter that inflates recycle_item_home_banner for every page and loads each item's image
 * into the KiwiImageView with id image. getItem gives bounds-checked access to the backing mList.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import com.duowan.biz.util.image.ImageLoader
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.api.domain.HomePageBannerItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class HomePagerBannerAdapter : BaseBannerAdapter<HomePageBannerItem>() {

    override fun bindData(
        holder: BaseViewHolder<HomePageBannerItem>,
        data: HomePageBannerItem?,
        position: Int,
        pageSize: Int
    ) {
        val imageView = holder.itemView.findViewById<KiwiImageView>(R.id.image)

        // data is nullable, so the image is passed as null when no item is bound.
        ImageLoader.getInstance().displayImage(data?.image, imageView)
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.recycle_item_home_banner
    }

    fun getItem(position: Int): HomePageBannerItem? {
        // Out-of-range positions such as -1 or mList.size return null instead of throwing.
        if (position < 0 || position >= mList.size) {
            return null
        }
        return mList[position]
    }

}
