/*
 * Shows a SearchBanner as one image row in a multitype list. Each bind loads the image and records
 * an exposure statistic. It also sets a click handler that opens the banner's action route and
 * records a click statistic.
 */
package com.dallevex.pitaya.search.type.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.search.SearchStatistic
import me.drakeet.multitype.ItemViewBinder
import app.core.KRouterCore

class SearchBannerViewBinder : ItemViewBinder<SearchBanner, SearchBannerViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, data: SearchBanner) {
        ImageLoader.getInstance().displayImage(data.image, holder.imageView)
        // The listener is replaced on every bind, so a recycled holder opens the banner bound now,
        // not an earlier one.
        holder.imageView.onSingleClick {
            KRouterCore.builderFromString(data.action).start(it.context)
            SearchStatistic.clickGuessBanner(data.keyword)
        }
        // Exposure is logged on each bind, so a banner bound again is counted again.
        SearchStatistic.exposedGuessBanner(data.keyword)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.search_banner_guess_item, parent, false)
        return ViewHolder(root)
    }

    class ViewHolder(
            view: View,
            val imageView: KiwiImageView = view.findViewById(R.id.image)
    ) : RecyclerView.ViewHolder(view)
}
