/*
 * Shows a looping horizontal banner of round avatar images, where each item is a string URL. The
 * adapter inflates item_carousel through CarouselHolder.newInstance and binds every string through
 * setData. setData picks the border width and then loads the image with a default placeholder.
 * initSimpleCarouseBanner fills the banner with one item, an android.resource URI of that same
 * placeholder drawable, so setData draws it without a border. It also sets a 1500 ms auto-play
 * interval and turns off swiping.
 */
package com.duowan.liveroom.common

import android.content.ContentResolver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkValue
import com.duowan.live.common.widget.CircleImageView
import com.dallevex.banner.Banner
import com.dallevex.banner.adapter.BannerAdapter
import app.core.CrashSafeListUtil
import app.core.DensityUtil5
import app.core.ImageLoader2

class CarouselAdapter(datas:MutableList<String>):BannerAdapter<String, CarouselAdapter.CarouselHolder>(datas) {

    class CarouselHolder(itemView:View):RecyclerView.ViewHolder(itemView){
        /**
         * The border color is set once per holder in init, and only the width changes per bind,
         * because RecyclerView reuses holders across items.
         */
        val mIvIcon = itemView.findViewById<CircleImageView>(R.id.civ_bg)
        /**
         * This is 4 dp converted to pixels, used as the border width for any URL that is not an
         * app resource URI.
         */
        private val mPadding = DensityUtil5.dp2px(4f)

        init {
            mIvIcon.setBorderColor(itemView.context.resources.getColor(R.color.color_rank_carousel))
        }

        fun setData(url:String)
        {
            if(url.startsWith(ContentResolver.SCHEME_ANDROID_RESOURCE + "://")){//如果是本地资源，不做边框
                mIvIcon.setBorderWidth(0)
            }else{
                mIvIcon.setBorderWidth(mPadding)
            }
            ImageLoader2.load(mIvIcon, url, R.drawable.ic_carousel_default_avatar)
        }

        companion object{
            fun newInstance(parent: ViewGroup): CarouselHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_carousel, parent, false)
                return CarouselHolder(view)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CarouselHolder {
        return CarouselHolder.newInstance(parent)
    }

    override fun onBindView(holder: CarouselHolder, data: String, position: Int, size: Int) {
        holder.setData(data)
    }

    companion object{

        fun initSimpleCarouseBanner(banner: Banner<String, CarouselAdapter>) {
            val list = mutableListOf<String>()
            CrashSafeListUtil.add(list, ContentResolver.SCHEME_ANDROID_RESOURCE+"://" + ArkValue.gContext.packageName + "/" + R.drawable.ic_carousel_default_avatar)

            banner.setStartPosition(1)
            banner.setAdapter(CarouselAdapter(list))
                .setOrientation(LinearLayout.HORIZONTAL)
                .setLoopTime(1500L)//设置自动轮播的间隔时间
                .setPageTransformer(ScalePageTransformer())//设置切换的页面动画
                .setUserInputEnabled(false)

        }
    }
}
