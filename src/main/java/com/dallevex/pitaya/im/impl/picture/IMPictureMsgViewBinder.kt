/*
 * Lays out and binds chat rows that show a picture message, with a tappable sender avatar and a
 * tappable thumbnail. Subclasses supply the row layout and load the avatar image. The shared
 * binding does three things: it routes avatar clicks to the personal page for the item's
 * sessionId, sizes the thumbnail from the message's stored dimensions, and loads the thumbnail. A
 * click on the thumbnail then opens a one-image preview of the full picture URL.
 */
package com.dallevex.pitaya.im.impl.picture

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import app.core.PersonalPageParams
import com.duowan.HUYA.MsgPictureType
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView
import com.facebook.drawee.view.SimpleDraweeView
import me.drakeet.multitype.ItemViewBinder

abstract class IMPictureMsgViewBinder : ItemViewBinder<IImModel.MsgItem, IMPictureMsgViewBinder.VH>() {

    /**
     * Both views are looked up by id, so each layout passed in by a subclass must contain
     * avatar_nob and image_picture.
     */
    class VH(
        itemView: View,
        val avatar: NobleAvatarWithBadgeView = itemView.findViewById(R.id.avatar_nob),
        val image: SimpleDraweeView = itemView.findViewById(R.id.image_picture)
    ) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: VH, item: IImModel.MsgItem) {
        holder.avatar.onSingleClick {
            KRouterCore.builderFromString("personalpage/personalPage")
                    .withLong(PersonalPageParams.uid, item.sessionId)
                    .navigate(it.context)
        }
        /**
         * The cast fails with a ClassCastException if the resolved data is not a MsgPictureType.
         */
        val data: MsgPictureType = item.getResolvedData(MsgPictureType()) as MsgPictureType
        holder.image.updateLayoutParams<ViewGroup.LayoutParams> {
            val height = data.iThumbnailHeight
            val width = data.iThumbnailWidth

            // Missing or non-positive dimensions fall back to a 136dp square, converted to pixels
            // with the system display density.
            if (height <= 0 || width <= 0) {
                //use default size
                this.height = (136 * Resources.getSystem().displayMetrics.density).toInt()
                this.width = (136 * Resources.getSystem().displayMetrics.density).toInt()
            } else {
                // The longer side is fixed at 136dp and the other side keeps the aspect ratio;
                // equal sides take the else branch. For example, width 300 and height 600 at
                // density 2 give height 272 and width 300/600*272 = 136.
                if (height > width) {
                    this.height = (136 * Resources.getSystem().displayMetrics.density).toInt()
                    this.width = (width.toFloat() / height * this.height).toInt()
                } else {
                    this.width = (136 * Resources.getSystem().displayMetrics.density).toInt()
                    this.height = (height.toFloat()/width * this.width).toInt()
                }
            }
        }
        holder.apply {
            ImageLoader.getInstance().displayImage(data.sThumbnailUrl, image)
            image.onSingleClick {
                // A blank or missing full-size URL leaves the thumbnail click doing nothing;
                // otherwise the preview opens on that single URL at position 0, with download and
                // GIF preview turned off.
                if (!data.sPicUrl.isNullOrBlank()){
                    KRouterCore.builderFromString("preview/previews")
                        .withInt("current_position", 0)
                        .withBoolean("show_download", false)
                        .withBoolean("preview_gif_enable", false)
                        .withString("fragment_class_name", "ImagePreviewFragment")
                        .withStringArrayList("image_urls", arrayListOf(data.sPicUrl))
                        .navigate(it.context)
                }
            }
        }
    }
}
