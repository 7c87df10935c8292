/*
 * Binds image-gallery items for a MultiType list. It inflates layout_photo_item and wraps its
 * PhotoRecyclerViewPager in a PhotoItemViewHolder. Each bind fills the common views, loads the
 * moment's pictures and scrolls to presenter.pictureIndex. It also keeps an "n/total" label in
 * step with scrolling and turns a double tap into a like plus an animation. Because holders are
 * reused, the scroll listener is stored as a tag on the pager, so the next bind can remove it
 * before adding its own.
 */
package com.dallevex.pitaya.videopage.widget.viewbinder

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.moment.data.pics
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.fixme.VideoPageAccelerator
import com.dallevex.pitaya.videopage.presenter.VideoPagePresenter
import com.dallevex.pitaya.videopage.widget.PhotoRecyclerViewPager

import kotlin.math.max

import me.drakeet.multitype.ItemViewBinder

import app.core.ViewInflateHelper

class PhotoItemViewBinder(val presenter: VideoPagePresenter) :
    ItemViewBinder<VideoPageContentInfo, PhotoItemViewHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): PhotoItemViewHolder {
        val holder = ViewInflateHelper.inflate(inflater.context, parent, R.layout.layout_photo_item)
        return holder.getView<PhotoRecyclerViewPager>(R.id.view_content).let { view ->
            PhotoItemViewHolder(holder, view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: PhotoItemViewHolder,
        item: VideoPageContentInfo
    ) {
        // Binding a photo item always hides the fake cover, as the video holder's states do.
        VideoPageAccelerator.notifyHideFakeCoverImage.onNext(true)

        KLog.info("PhotoItemViewBinder", "holderPos = ${holder.adapterPosition}, onBindViewHolder $item")
        val itemView = holder.itemView
        item.bindCommonView(itemView, holder.adapterPosition, presenter)
        val photoView = holder.photoView

        // 先改ui
        photoView.setImageUrls(item.momentInfo.pics)
        // The pager opens at the picture index held by the presenter.
        photoView.scrollToPosition(presenter.pictureIndex)
        // The listener from an earlier bind is removed before a new one is added; it
        // rewrites the label.
        (photoView.getTag(R.id.view_picture_tag) as? RecyclerView.OnScrollListener)?.let {
            photoView.removeOnScrollListener(it)
        }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                holder.itemView.findViewById<TextView>(R.id.view_picture_tag).text =
                    "${photoView.currentImageIndex + 1}/${photoView.itemCount}"
            }
        }
        photoView.setTag(R.id.view_picture_tag, scrollListener)
        photoView.addOnScrollListener(scrollListener)

        // This sets the label before any scroll; max sets the lower bound, so a currentImageIndex
        // of -1 with 5 images reads 1/5, not 0/5.
        holder.itemView.findViewById<TextView>(R.id.view_picture_tag).text =
            "${max(photoView.currentImageIndex + 1, 1)}/${photoView.itemCount}"
        holder.photoView.setOnDoubleTabListener(object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                // A missing event is reported as unhandled.
                if (e == null) return false
                val likeButton = holder.itemView.findViewById<ThumbUpButton>(R.id.view_like)
                // A double tap only likes and never unlikes: an already selected button is not
                // clicked, but the animation still plays.
                if (!likeButton.isSelected) {
                    likeButton.onClick(likeButton)
                }

                // Whatever createAnimationToView returns becomes the handled result of the double
                // tap.
                return holder.itemView.findViewById<LikeAtmosphereView>(
                    R.id.view_like_atmosphere
                ).createAnimationToView(e.x, e.y)
            }
        })
    }

}
