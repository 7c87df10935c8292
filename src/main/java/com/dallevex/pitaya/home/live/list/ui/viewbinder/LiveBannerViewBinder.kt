/*
 * Builds the live-list banner row as a multitype item: each LiveBannerList becomes one
 * auto-looping BannerViewPager whose pages show LiveBanner images. The pager is created and
 * configured once per view holder, and binding only swaps its page data. Page selections and
 * clicks look up the banner by position in the pager's current data, report its trace, and on
 * click open its action through KRouterCore. Looping follows the given LifecycleOwner through an
 * observer that lives only while the pager is attached to a window.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.content.res.Resources
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.KRouterCore
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.home.live.list.model.LiveBanner
import com.dallevex.pitaya.home.live.list.model.LiveBannerList
import com.dallevex.pitaya.home.live.statistic.FmRoomListStatitic
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import me.drakeet.multitype.ItemViewBinder

// dp 转换为 px
private fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Truncates toward zero: 2.5f at density 3.0 gives 7.5, so 7 px.
 */
private fun Float.dp(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * The one bannerLayoutParam instance is set on every pager this binder creates, so changing it
 * affects all of them.
 */
class LiveBannerViewBinder(
    private val lifecycle: LifecycleOwner,
    private val bannerLayoutParam: ViewGroup.LayoutParams
) : ItemViewBinder<LiveBannerList, LiveBannerViewBinder.VH>() {

    // The pager is the item view itself, with no wrapping layout.
    class VH(val viewPager: BannerViewPager<LiveBanner>) : RecyclerView.ViewHolder(viewPager)

    class BannerAdapter() : BaseBannerAdapter<LiveBanner>() {
        override fun bindData(holder: BaseViewHolder<LiveBanner>, data: LiveBanner, position: Int, pageSize: Int) {
            // The item layout's root must be a SimpleDraweeView, or this cast throws.
            val image = holder.itemView as SimpleDraweeView
            ImageLoader.getInstance().displayImage(data.image, image)
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.pitaya_layout_home_live_banner_item
        }
    }

    override fun onBindViewHolder(holder: VH, item: LiveBannerList) {
        // Replaces all pages with the item's banners on every bind; the pager's other settings
        // come from onCreateViewHolder.
        holder.viewPager.refreshData(item.banners)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val context = inflater.context
        // 初始化 BannerViewPager
        val bannerView = BannerViewPager<LiveBanner>(context)
        bannerView.layoutParams = bannerLayoutParam

        bannerView.setAdapter(BannerAdapter())
        bannerView.setAutoPlay(true)
            .setInterval(3000)
            .setScrollDuration(800)
            .setPageMargin(16.dp()) //设置页面间隙
            .setIndicatorGravity(4) //设置指示器位置
            .setIndicatorStyle(4) //设置指示器样式
            .setIndicatorSliderGap(5f.dp()) //设置指示器 间隙
            .setIndicatorSlideMode(0) //设置指示器 slide 模式
            .setIndicatorSliderRadius(2.5f.dp(), 5f.dp()) //设置指示器滑块的半径
            .setRoundRect(8.dp()) //设置圆角
            .setIndicatorSliderColor(ContextCompat.getColor(context, R.color.pitaya_color_wathet), Color.parseColor("#FFDD00")) //设置指示器 未选中颜色，滑块颜色
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // getOrNull turns an out-of-range position into null, which passes a null
                    // trace on instead of throwing.
                    val banner = bannerView.data.getOrNull(position)
                    FmRoomListStatitic.showBanner(banner?.trace)
                }
            })
            .setOnPageClickListener { view, position ->
                val banner = bannerView.data.getOrNull(position)
                val action = banner?.action
                // A null or empty action opens nothing, but the click is still reported below.
                if (!action.isNullOrEmpty()) {
                    KRouterCore.builderFromString(action)
                        .start(view.context)
                }
                FmRoomListStatitic.clickBanner(banner?.trace)
            }

            .create()

        // The observer is registered only while the pager is attached to a window, so each
        // BannerViewPager loops in step with this owner's resume and pause while it is shown.
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                bannerView.startLoop()
            }

            override fun onPause(owner: LifecycleOwner) {
                bannerView.stopLoop()
            }
        }
        bannerView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // Lifecycle brings a newly added observer up to the owner's current state, so
                // attaching while already resumed starts the loop at once.
                lifecycle.lifecycle.addObserver(observer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                lifecycle.lifecycle.removeObserver(observer)
                // Removing the observer does not deliver onPause, so the loop is stopped here
                // directly.
                bannerView.stopLoop()
            }
        })
        return VH(bannerView)
    }

    companion object {
        /**
         * At density 2.0 this gives a 224 px tall, full-width banner with 32 px start and end
         * margins.
         */
        fun matchParentStyle(): ViewGroup.LayoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            112.dp()
        ).apply {
            marginStart = 16.dp()
            marginEnd = 16.dp()
        }
    }
}
