/*
 * Turns a list of activity entries into one web page per entry that has a URL. setData keeps only
 * the non-null sUrlEnt values, so the page count can be smaller than the list passed in. clearData
 * empties the list, and both methods refresh the whole pager. Each bind gives the holder a new
 * ActivityWebPresenter and opens that page's URL with the current presenter uid. The holder keeps
 * its web container across rebinds.
 */
package com.duowan.kiwi.fm.view.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ActCommEnt
import com.duowan.kiwi.livead.api.adh5activity.view.OakPortraitWebView
import com.duowan.kiwi.livead.api.adh5activity.view.activityweb.ActivityWebContainer
import com.duowan.kiwi.livead.api.adh5activity.view.activityweb.ActivityWebPresenter
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule

class ActivityWebAdapter : RecyclerView.Adapter<ActivityWebAdapter.ActivityHolder>() {

    /**
     * URLs in page order; entry i is the URL opened on page i.
     */
    private var dataList = ArrayList<String>()

    fun setData(list: ArrayList<ActCommEnt>) {
        ListUtils.clear(dataList)
        if (!list.isEmpty()) {
            for (item in list) {
                if (item.sUrlEnt != null) {
                    ListUtils.add(dataList, item.sUrlEnt)
                }
            }
        }
        notifyDataSetChanged()
    }

    fun clearData() {
        ListUtils.clear(dataList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.fm_webview_container_layout, parent, false)
        return ActivityHolder(view)
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ActivityHolder, position: Int) {
        val mActivityWebContainer = holder.mActivityWebContainer
        holder.mActivityWebPresenter = object : ActivityWebPresenter(mActivityWebContainer) {
            override fun createWebView(): ActivityWebContainer? {
                // The container is created only when the holder has none yet, so a recycled holder
                // keeps its existing container.
                if (null == holder.mActivityWebContainer) {
                    holder.createWebContainer()
                }
                return holder.mActivityWebContainer
            }
        }
        (holder.mActivityWebPresenter as ActivityWebPresenter).tryOpenWebUrl(
            true,
            dataList[position],
            ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        )
    }


    class ActivityHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val webView: OakPortraitWebView = itemView.findViewById(R.id.portrait_webview)
        var mActivityWebContainer: ActivityWebContainer? = null
        var mActivityWebPresenter: ActivityWebPresenter? = null
        fun createWebContainer() {
            // Guarded so each holder builds at most one container, which wraps its own web view
            // and the presenter assigned at that moment.
            if (null == mActivityWebContainer) {
                mActivityWebContainer = ActivityWebContainer(webView, mActivityWebPresenter)
            }
        }
    }
}
