/*
 * Shows a grid of media thumbnails and opens a full-screen preview when a cell is tapped. Each
 * bind loads the entity's local file if one is set, otherwise its online thumbnail, into a square
 * Fresco view, and shows a play icon only for videos. A tap looks up the clicked entity in
 * mediaList by adapter position. Videos are routed through videoPreview to the video preview page,
 * and images go straight to the image preview page. Either way a click event is then reported.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.core.KRouterCore
import app.core.MediaFileType
import app.core.ServiceCenter2
import app.core.ViewInflateHelper
import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentUrl
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.kotlinext.so
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

/**
 * mediaList must be the same list, in the same order, that the adapter displays, because the click
 * handler indexes it with the holder's adapter position; isMaster only feeds the reported identity
 * flag.
 */
class IMMediaViewBinder(
    private val mediaList: List<MediaEntity>,
    private val isMaster: Boolean,
    ) : ItemViewBinder<MediaEntity, CommonRecyclerViewHolder>() {

    /**
     * Wraps every URL in a MomentUrl, puts them all in one video attachment of a MomentInfo, and
     * hands that to ImagesObservable before routing to the video preview page with download
     * enabled.
     */
    private fun videoPreview(videoList: ArrayList<String>, pos: Int, activity: Context) {
        val mediaUrlList = videoList.map {
            MomentUrl().apply {
                sUrl = it
                iDirection = 2
                iDuration = 0
            }
        }

        val moment = MomentInfo().apply {
            vMomentAttachment = arrayListOf(
                MomentAttachment().apply {
                    iType = 1 // iType 为视频的时候需要加到sUrl数组中
                    sUrl = ArrayList(mediaUrlList)
                    iDataType = 0
                }
            )

        }

        // The moment is published before the route is started.
        ImagesObservable.setPreviewMoment(moment);
        val builder = KRouterCore.builderFromString("preview/previews")
            .withInt("current_position", pos)
            .withBoolean("show_download", true)
            .withBoolean("preview_gif_enable", false)
            .withString("fragment_class_name", "VideoPreviewFragment")
            .withStringArrayList("image_urls", videoList)
        builder.start(activity)
    }
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: MediaEntity) {
        // A non-blank local path wins and is turned into a file URI. An empty or whitespace-only
        // path falls back to parsing onlineThumbnailPath.
        val uri: Uri = if (item.localPath.isNotBlank()) {
            Uri.Builder().scheme("file").path(item.localPath).build()
        } else {
            Uri.parse(item.onlineThumbnailPath)
        }
        // An aspect ratio of 1.0 keeps every grid cell square whatever the source image's shape.
        holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_album_image).aspectRatio = 1.0f;
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(uri)
            .build()
        holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_album_image).controller = controller

        val videoIcon = holder.itemView.findViewById<ImageView>(R.id.iv_album_video)
        // The icon is set to GONE rather than left alone when the block is not taken, so a
        // recycled cell that last showed a video loses its play icon.
        so(item.fileType == MediaFileType.video()) {
            videoIcon.visibility = View.VISIBLE
            videoIcon
        } ?: run {
            videoIcon.visibility = View.GONE
        }

        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured at bind, so it matches the
            // adapter's current order.
            val currentAdapterIndex=holder.position
            if(item.fileType == MediaFileType.video()){
                // The video gallery holds only video entries, so pos is the clicked entry's index
                // among the videos of mediaList.
                val videoList=ArrayList(mediaList.filter { it.fileType == MediaFileType.video() }.map { it.onlinePath })
                // Example: mediaList [image, video, video] and a tap at position 2 gives video
                // index 1.
                videoPreview(videoList,mediaList.filter { it.fileType == MediaFileType.video() }.indexOf(mediaList[currentAdapterIndex]),holder.itemView.context)
            }else{
                val allPicList=mediaList.filter { it.fileType == MediaFileType.image() }
                // Only the first three image URLs reach the preview. Five images yield three URLs,
                // and four or fewer yield all of them.
                val firstThreeList=if(allPicList.size>3) allPicList.subList(0,3).map { it.onlinePath } else allPicList.map { it.onlinePath }
                // The index is taken over all images, not over the truncated list. With mediaList
                // [image, video, image], a tap at position 2 gives 1.
                val innerPageIndex=allPicList.indexOf(mediaList[currentAdapterIndex])
                val builder = KRouterCore.builderFromString("preview/previews")
                    .withInt("current_position", innerPageIndex)
                    .withBoolean("show_download", false)
                    .withBoolean("preview_gif_enable", false)
                    .withString("fragment_class_name", "ImagePreviewFragment")
                    .withStringArrayList("image_urls", ArrayList(firstThreeList))
                builder.start(holder.itemView.context)
            }

            // The report runs after either branch, with clickarea "picture" even for videos, and
            // identity "1" for the master and "0" otherwise.
            var myIdentity: String = if (isMaster) "1" else "0"
            val map = hashMapOf(
                "clickarea" to "picture",
                "myidentity" to myIdentity
            )
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/personalcard", map)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder = CommonRecyclerViewHolder(
        ViewInflateHelper.inflate(inflater.context, parent, R.layout.item_im_album_media_grid)
    )
}
