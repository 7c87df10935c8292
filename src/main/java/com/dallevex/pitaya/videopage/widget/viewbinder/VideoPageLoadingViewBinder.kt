/*
 * Binds a placeholder to a loading row that shows its animation only after two seconds. Each bind
 * hides the animation, disposes the holder's pending timer and starts a new Single.timer. That
 * timer's main-thread callback emits true on notifyHideFakeCoverImage and reveals the animation.
 * Recycling disposes the timer so a reused holder isn't revealed by a stale callback.
 */
package com.dallevex.pitaya.videopage.widget.viewbinder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dallevex.pitaya.videopage.domain.VideoPagePlaceHolder
import com.dallevex.pitaya.videopage.fixme.VideoPageAccelerator
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import me.drakeet.multitype.ItemViewBinder
import java.util.concurrent.TimeUnit

class VideoPageLoadingViewBinder : ItemViewBinder<VideoPagePlaceHolder, VideoPageLoadingViewHolder>() {

    // 延迟2秒显示加载动画
    override fun onBindViewHolder(holder: VideoPageLoadingViewHolder, item: VideoPagePlaceHolder) {
        // Holders are reused, so the animation must be hidden again on every bind.
        holder.animView.visibility = View.GONE
        // Disposing before replacing keeps at most one live timer per holder.
        holder.disposable?.dispose()
        holder.disposable = Single.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                VideoPageAccelerator.notifyHideFakeCoverImage.onNext(true)
                holder.animView.visibility = View.VISIBLE
            }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup,): VideoPageLoadingViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val root = inflater.inflate(R.layout.view_netwools_waiting_view, parent, false)
        return VideoPageLoadingViewHolder(root)
    }

    /**
     * Cancels a pending reveal before the holder goes back to the pool.
     */
    override fun onViewRecycled(holder: VideoPageLoadingViewHolder) {
        holder.disposable?.dispose()
        super.onViewRecycled(holder)
    }
}
