/*
 * Binds a moment draft that is being published to a list row: it shows the draft's first media as
 * an image and tracks its publish progress live. Each holder keeps one CompositeDisposable in a
 * map, and every bind clears it before adding new subscriptions. All subscriptions end at the
 * fragment's DESTROY event and deliver their results on the main thread.
 */
package com.dallevex.pitaya.accompany.moment.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.pitaya.accompany.widget.CircleProgress
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.ItemViewBinder

class MomentDraftViewBinder constructor(val lifeCycle: LifecycleProvider<FragmentEvent>) :
    ItemViewBinder<PitayaMomentDraft, MomentDraftViewHolder>() {
    /**
     * One disposable group per holder, created on that holder's first bind and reused for every
     * later bind.
     */
    private val holderDisposables = HashMap<MomentDraftViewHolder, CompositeDisposable>()

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: MomentDraftViewHolder, momentDraft: PitayaMomentDraft) {
        KLog.info(TAG, "onBindViewHolder")
        val disposables = holderDisposables.getOrPut(holder) { CompositeDisposable() }
        // Disposes the previous draft's thumbnail and progress subscriptions, so a late thumbnail
        // or progress tick from another draft cannot overwrite this row after it is recycled.
        disposables.clear()
        // Only the first media is shown; a draft with no media leaves the image view untouched.
        momentDraft.medias.firstOrNull()?.let { media ->
            if (media.localUrl.isNullOrBlank()) {
                ImageLoader.getInstance().displayImage(
                    media.netUrl, holder.itemView.findViewById<KiwiImageView>(R.id.moment_image)
                )
            } else {
                // Only fileType 2 decodes a frame from the local file; every other type loads the
                // local path directly as an image.
                if (media.fileType == 2) {
                    // Video thumbnails are decoded off the main thread
                    disposables.add(Single.create<Bitmap> {
                        val bitmap =
                            ThumbnailUtils.createVideoThumbnail(media.localUrl, MediaStore.Video.Thumbnails.MINI_KIND)
                        // A null thumbnail throws here, which Single.create routes to onError, so
                        // it ends in the error log below.
                        it.onSuccess(bitmap!!)
                    }
                        .subscribeOn(Schedulers.io())
                        .compose(lifeCycle.bindUntilEvent(FragmentEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            holder.itemView.findViewById<KiwiImageView>(R.id.moment_image).setImageBitmap(it)
                        }, {
                            KLog.error(TAG, it)
                        }))
                } else {
                    ImageLoader.getInstance().displayImage(
                        media.localUrl, holder.itemView.findViewById<KiwiImageView>(R.id.moment_image)
                    )
                }
            }
        }
        // distinctUntilChanged skips repeated percentages, so identical ticks cause no view
        // updates.
        disposables.add(momentDraft.publishProgress.distinctUntilChanged()
            .compose(lifeCycle.bindUntilEvent(FragmentEvent.DESTROY))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // At 100 or above the finished label is shown; for example, 42 gives the
                // in-progress label, "42%" and progress 42.
                if (it >= 100)
                    holder.itemView.findViewById<TextView>(R.id.tv_publish_progress).text = "发布完成"
                else
                    holder.itemView.findViewById<TextView>(R.id.tv_publish_progress).text = "发布中"
                holder.itemView.findViewById<TextView>(R.id.progress_tv).text = "$it%"
                holder.itemView.findViewById<CircleProgress>(R.id.progress_view).setProgress(it)
            })
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MomentDraftViewHolder {
        // Inflates without attaching, because RecyclerView adds the row to the parent itself.
        val view = inflater.inflate(R.layout.layout_publish_moment_item_view, parent, false)
        return MomentDraftViewHolder(view)
    }

    companion object {
        private const val TAG = "MomentDraftViewBinder"
    }
}
