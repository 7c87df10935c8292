/*
 * RecyclerView adapter that lists virtual image entries, each showing an icon and a name, and
 * marks an item selected when its id equals selectImageId. Clicking an item sends a report event
 * and then passes the item's id to the listener callback. Stable ids are on, and each item id is
 * the image id parsed as a long. imageList and selectImageId are plain vars, so assigning them
 * does not refresh rows without a notify call from the owner.
 */
package com.duowan.kiwi.props.impl.imagepanel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.SpGiftVirtualImageInfo
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

import app.core.ParseUtil2
import app.core.ListUtils
import app.core.ServiceCenter2

class ImagePanelAdapter(
    var imageList: List<SpGiftVirtualImageInfo> = ArrayList(),
    var selectImageId: String? = null,
    val listener: (String?) -> Unit
) : RecyclerView.Adapter<ImagePanelAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mImageName: TextView = itemView.findViewById(R.id.text_image_name)
        val mImagePreview: SimpleDraweeView = itemView.findViewById(R.id.image_preview)
        val mImageBackground: View = itemView.findViewById(R.id.layout_virtual_image_item_container)

        fun bind(rsp: SpGiftVirtualImageInfo?, selectImageId:String?, listener: (String?) -> Unit) {
            ImageLoader.getInstance().displayImage(rsp?.sImageIcon, "", mImagePreview, null ,null,true)
            mImageName.text = rsp?.sImageName
            itemView.setOnClickListener {
                // This report fires on click and sends this item's id.
                ServiceCenter2.getService(INewReportModule::class.java)
                    .eventWithRef("click/image_dage", RefManager.getInstance().getUnBindViewRef("礼物模块入口"),mapOf("image_id" to rsp?.sImageId))
                listener(rsp?.sImageId)
            }
            // Runs on every bind, so a recycled view drops its old selection; a null item and a
            // null selectImageId compare equal and count as selected.
            mImageBackground.isSelected = selectImageId == rsp?.sImageId
        }
    }

    override fun getItemCount() = imageList.size

    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        val info = ListUtils.get(imageList, position, null)
        // A null or non-numeric image id falls back to super's id, RecyclerView.NO_ID; for example
        // "123" gives 123L.
        return ParseUtil2.parseLong(info?.sImageId, super.getItemId(position))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(ListUtils.get(imageList, position, null), selectImageId, listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.props_layout_item_virtual_image, parent, false)
        return ViewHolder(view)
    }
}
