/*
 * Shows a reorderable grid of media items, where an AddImageEntity entry draws an "add" tile and
 * every other entry draws a Fresco thumbnail with a video icon and audit label as its fields
 * require. Each bind subscribes the holder to the item's upload progress and result streams on the
 * main thread, which draw a shrinking mask and status text. A failed result is stored in the
 * holder's needRePublish flag, which the click listener passes to onImageClicked. Swiping is off,
 * and the add tile can be neither dragged nor dropped over.
 */
package com.duowan.kiwi.userinfo

import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.duowan.kiwi.ui.utils.ClickUtil
import com.ernestoyaquello.dragdropswiperecyclerview.DragDropSwipeAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MediaAdapter @JvmOverloads constructor(dataSet: List<MediaEntity> = emptyList()) :
    DragDropSwipeAdapter<MediaEntity, MediaAdapter.ViewHolder>(dataSet) {

    companion object {
        const val ADD_IMAGE = 0
        const val NORMAL_IMAGE = 1
    }

    /**
     * Marker type: any instance in the data set is drawn as the add tile, whatever its fields
     * hold.
     */
    class AddImageEntity : MediaEntity()

    class ViewHolder(itemView: View) : DragDropSwipeAdapter.ViewHolder(itemView) {

        /**
         * Written by the result subscription and read by the click listener; it keeps its last
         * value until another result arrives.
         */
        @Volatile
        var needRePublish = false

        val mImageView = itemView.findViewById<SimpleDraweeView>(R.id.my_picture)!!

        val addImageView = itemView.findViewById<LinearLayout>(R.id.add_picture)!!

        val picLayout = itemView.findViewById<FrameLayout>(R.id.pic_layout)!!

        val uploadTextTop = itemView.findViewById<TextView>(R.id.upload_text_top)!!

        val uploadTextBottom = itemView.findViewById<TextView>(R.id.upload_text_bottom)!!

        val imageMask = itemView.findViewById<View>(R.id.mask)!!

        val mVideoView = itemView.findViewById<ImageView>(R.id.iv_video)!!

        val auditText: TextView = itemView.findViewById(R.id.audit_text)

        /**
         * Kept so the next bind can dispose it; without that, a recycled holder would draw
         * progress from two items at once.
         */
        var progressDisposable: Disposable? = null

        /**
         * Disposed on rebind for the same reason as progressDisposable.
         */
        var resultDisposable: Disposable? = null
    }

    var onAddImageClicked: () -> Unit = {}

    var onImageClicked: (position:Int, needRePublish:Boolean, isPicture:Boolean) -> Unit = { _, _, _ -> }

    override fun getItemViewType(position: Int): Int {
        // getOrNull makes an out-of-range position count as NORMAL_IMAGE instead of throwing.
        return if (dataSet.getOrNull(position) is AddImageEntity) ADD_IMAGE else NORMAL_IMAGE
    }

    override fun canBeDragged(item: MediaEntity, viewHolder: ViewHolder, position: Int): Boolean {
        // Together with canBeDroppedOver, this keeps the add tile from being moved or displaced by
        // dragging.
        return getItemViewType(position) != ADD_IMAGE
    }

    override fun canBeDroppedOver(item: MediaEntity, viewHolder: ViewHolder, position: Int): Boolean {
        return getItemViewType(position) != ADD_IMAGE
    }

    override fun canBeSwiped(item: MediaEntity, viewHolder: ViewHolder, position: Int): Boolean {
        return false
    }

    override fun getViewToTouchToStartDraggingItem(item: MediaEntity, viewHolder: ViewHolder, position: Int): View {
        return viewHolder.itemView
    }

    override fun getViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(item: MediaEntity, viewHolder: ViewHolder, position: Int) {
        if (getItemViewType(position) == ADD_IMAGE) {
            viewHolder.addImageView.isVisible = true
            viewHolder.picLayout.isVisible = false
            viewHolder.itemView.setOnClickListener {
                // The click is dropped whenever ClickUtil.canClick returns false.
                if (!ClickUtil.canClick()) return@setOnClickListener
                onAddImageClicked()
            }
        } else {
            var isPicture = true
            // Only fileType 1 counts as a picture; any other value is treated as a video, whose
            // audit label shows only when status is -1.
            if (item.fileType != 1) {
                isPicture = false
                //判断是否审核过
                viewHolder.auditText.isVisible = item.status == -1
            } else {
                viewHolder.auditText.isVisible = false
            }
            viewHolder.mVideoView.isVisible = !isPicture

            // A non-blank local path wins over the online thumbnail and is wrapped in a
            // file-scheme URI.
            val uri = if (item.localPath.isNotBlank()) {
                Uri.Builder().scheme("file").path(item.localPath).build()
            } else {
                Uri.parse(item.onlineThumbnailPath)
            }
            //图片和视频上传加载观察者
            viewHolder.progressDisposable?.dispose()
            viewHolder.progressDisposable = item.uploadProgressCallback
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it < 100) {
                        viewHolder.uploadTextTop.setTextColor(Color.parseColor("#FFFFFF"))
                        viewHolder.uploadTextTop.text = "上传中"
                        viewHolder.uploadTextTop.isVisible = true
                        viewHolder.uploadTextBottom.setTextColor(Color.parseColor("#FFFFFF"))
                        viewHolder.uploadTextBottom.text = "$it%"
                        viewHolder.uploadTextBottom.isVisible = true
                        val layoutParams = viewHolder.imageMask.layoutParams
                        // The mask covers the unfinished share of the image height, e.g. height
                        // 200 and progress 30 give 200 - 2 * 30 = 140 pixels; before layout the
                        // height is 0, so the mask is 0 too.
                        layoutParams.height = (viewHolder.mImageView.height - viewHolder.mImageView.height / 100f * it).toInt()
                        viewHolder.imageMask.layoutParams = layoutParams
                        viewHolder.imageMask.isVisible = true
                    } else {
                        viewHolder.uploadTextTop.isVisible = false
                        viewHolder.uploadTextBottom.isVisible = false
                        viewHolder.imageMask.isVisible = false
                    }
                }

            //图片和视频上传完后结果的观察者
            viewHolder.resultDisposable?.dispose()
            viewHolder.resultDisposable = item.uploadResultCallback
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only a failure changes the view; a success leaves whatever the progress
                    // observer last drew.
                    if (!it) {
                        viewHolder.uploadTextTop.setTextColor(Color.parseColor("#FF4C66"))
                        viewHolder.uploadTextTop.text = "失败"
                        viewHolder.uploadTextTop.isVisible = true
                        viewHolder.uploadTextBottom.setTextColor(Color.parseColor("#FF4C66"))
                        viewHolder.uploadTextBottom.text = "点击重试"
                        viewHolder.uploadTextBottom.isVisible = true
                        viewHolder.imageMask.isVisible = true
                    }
                    // True after a failure, so the next tap reports that the item needs publishing
                    // again.
                    viewHolder.needRePublish = !it
                }

            val draweeController: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .build()

            viewHolder.mImageView.setController(draweeController)

            viewHolder.itemView.setOnClickListener {
                if (!ClickUtil.canClick()) return@setOnClickListener
                // The position is read at click time, so it reflects drags made after this bind.
                onImageClicked(viewHolder.position, viewHolder.needRePublish, isPicture)
            }
        }
    }
}
