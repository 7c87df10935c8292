/*
 * Turns activity entries into a list of URL strings and shows one page per URL, where each page is
 * a KiwiWebView that loads its URL when bound. setData rebuilds the list from scratch and
 * clearData empties it, and both then redraw every item with notifyDataSetChanged. The item count
 * is the URL count, and NewWeekContainer uses it for its dots and carousel.
 */
package com.duowan.kiwi.livead.api.adh5activity.view.weekstar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.ActCommEnt
import com.duowan.kiwi.oakweb.KiwiWebView

import app.core.ListUtils

/**
 * h5运营活动容器的Adapter
 */

class WeekStarWebAdapter : RecyclerView.Adapter<WeekStarWebAdapter.ActivityHolder>() {

    private var dataList = ArrayList<String>()

    class ActivityHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val webView: KiwiWebView =
            itemView.findViewById(R.id.week_star_webview)
    }

    fun clearData() {
        ListUtils.clear(dataList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setData(list: ArrayList<ActCommEnt>) {
        ListUtils.clear(dataList)
        if (!list.isNullOrEmpty()) {
            for (data: ActCommEnt in list) {
                // Entries with a null sUrlEnt are skipped, so three entries with one missing URL
                // yield two pages.
                ListUtils.add(dataList, data.sUrlEnt ?: continue)
            }
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ActivityHolder, position: Int) {
        val data = dataList[position]
        // The URL is loaded on every bind, so a recycled holder reloads the page for its new
        // position.
        holder.webView.loadUrl(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHolder {
        val layoutView = LayoutInflater.from(parent.context).inflate(
            R.layout.new_week_star_item, parent, false
        )
        return ActivityHolder(layoutView)
    }
}
