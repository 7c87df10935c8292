/*
 * Binds FlippedImageItem entries to list rows. Each bind loads the abstract cover into the photo
 * view, shows the border only for selected items, and sends taps on the photo to the click
 * callback.
 */
package com.dallevex.pitaya.accompany.heartbeat.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.facebook.drawee.view.SimpleDraweeView

import me.drakeet.multitype.ItemViewBinder

class FlippedImageViewBinder(val itemClick: (FlippedImageItem) -> Unit) :
    ItemViewBinder<FlippedImageItem, FlippedImageViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: FlippedImageItem) {
        ImageLoader.getInstance().displayImage(item.sAbstractCover, holder.photo)
        // Visibility is set in both branches because recycled holders would otherwise keep the
        // border from an earlier item.
        holder.border.run {
            if (item.isSelected) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        // The listener is set again on each bind, so a reused holder reports the item it shows
        // now.
        holder.photo.onSingleClick {
            itemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches it itself.
        return ViewHolder(
            inflater.inflate(
                2131494513, parent, false
            )
        )
    }

    /**
     * The views are looked up once per holder, through default arguments.
     */
    class ViewHolder(view: View, val photo: SimpleDraweeView = view.findViewById<RoundCornerImageView>(R.id.flipped_item_photo), val border: ImageView = view.findViewById(R.id.flipped_item_border)) :
        RecyclerView.ViewHolder(view)
}
