/*
 * Binds a decoration to a grid row. The row loads the preview icon and marks the decoration when
 * it is worn. A click on an unworn row calls the supplied listener and then logs a click event
 * with the decoration's id.
 */
package com.duowan.kiwi.inputbar.impl.view.barragesuffix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.UserDecoDetailInfo
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.kotlinext.so
import com.facebook.drawee.view.SimpleDraweeView

import me.drakeet.multitype.ItemViewBinder

import app.core.DecorationUtil
import app.core.ServiceCenter2

class DecoSuffixItemViewBinder(
    val listener: (
        view: View,
        userDecoDetailInfo: UserDecoDetailInfo
    ) -> Unit
) : ItemViewBinder<UserDecoDetailInfo, DecoSuffixItemViewBinder.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val suffixView: SimpleDraweeView = itemView.findViewById(R.id.barrage_suffix)

        val selectedView: View = itemView.findViewById(R.id.name_selected)
    }

    /**
     * element_id is the decoration's base-info id as text, or "0" when the item or its base info
     * is null.
     */
    private fun reportOnSetDecoWearState(view: View, userDecoDetailInfo: UserDecoDetailInfo?) {
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef(
            "click/danmu_suffix",
            RefManager.getInstance().getViewRefWithLocation(view, "弹幕色设置"),
            hashMapOf("element_id" to (userDecoDetailInfo?.tBaseInfo?.lId ?: 0).toString())
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, item: UserDecoDetailInfo) {
        // The icon is requested again on every bind from this item's preview URL.
        ImageLoader.getInstance().displayImage(
            DecorationUtil.getIconRightUrl(item.tBaseInfo?.sPreviewUrl),
            "",
            holder.suffixView,
            null,
            null,
            true
        )
        holder.itemView.setOnClickListener {
            // A worn row ignores clicks and sends neither a request nor a report. Un-wearing goes
            // through the title entry instead.
            if (item.iWear == 1) return@setOnClickListener
            listener.invoke(it, item)
            reportOnSetDecoWearState(it, item)
        }

        // mark the suffix that is currently worn
        (item.iWear == 1) so {
            holder.selectedView.visibility = View.VISIBLE
            holder.selectedView
        } ?: {
            holder.selectedView.visibility = View.GONE
        }.invoke()
    }

    /**
     * attachToRoot is false so that the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_deco_suffix, parent, false))
}
