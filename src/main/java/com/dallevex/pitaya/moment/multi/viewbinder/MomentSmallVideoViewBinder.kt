/*
 * Lays out a moment's first attachment as a small video tile. It sizes the cover from a width and
 * ratio, loads the cover image, sends cover clicks to the listener, shows either the play icon or
 * the auditing label, and prints the clip duration. For ErrorMomentInfo items the cover comes from
 * the first media instead: a network image if it has no local path, otherwise a thumbnail decoded
 * in the background. Pending thumbnail tasks are stored per ImageView, so rebinding a reused view
 * cancels its earlier task.
 */
package com.dallevex.pitaya.moment.multi.viewbinder

import android.media.ThumbnailUtils
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import io.reactivex.disposables.Disposable
import java.util.WeakHashMap
import app.core.ImageOptions2
import app.core.TimeFormat
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentUrl
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnVideoMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.auditing
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.pitaya.moment.multi.util.getWidthAndRatio
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MomentSmallVideoViewBinder(
    val videoListener: OnVideoMomentOperationListener
) : MomentViewBinder<MomentSmallVideoViewBinder.SmallVideoViewHolder>(videoListener) {

    /**
     * Weak keys keep this map from holding views alive, and each ImageView has at most one pending
     * thumbnail task.
     */
    private val coverTasks = WeakHashMap<ImageView, Disposable>()


    override fun onCreateMultipleViewHolder(): SmallVideoViewHolder {
        return SmallVideoViewHolder()
    }

    override fun onBindMultipleView(holder: SmallVideoViewHolder, item: MomentInfo) {
        // With no attachment or no URL the bind returns here, and nothing in the holder is
        // updated.
        val url = item.vMomentAttachment?.firstOrNull()?.sUrl?.firstOrNull() ?: return
        val (width, ratio) = getWidthAndRatio(url)
        holder.cover.layoutParams = holder.cover.layoutParams.apply {
            this.width = width
            // Height follows the ratio and is truncated; for example, width 300 and ratio 1.5 give
            // height 200.
            this.height = (width / ratio).toInt()
        }
        displayCover(holder.cover, item, url)
        holder.cover.setOnClickListener { videoListener.onClickVideo(it, item) }
        // Exactly one of the play icon and the auditing label is visible after this branch.
        if (item.auditing()) {
            holder.playIcon.isGone = true
            holder.auditing.isGone = false
        } else {
            holder.playIcon.isGone = false
            holder.auditing.isGone = true
        }
        holder.time.text = TimeFormat.formatDuration(url.iDuration.toLong())
    }

    private fun displayCover(imageView: KiwiImageView, item: MomentInfo, url: MomentUrl) {
        // Any earlier task is disposed before either branch runs, so a late thumbnail cannot
        // replace a cover set by this bind.
        coverTasks.remove(imageView)?.dispose()

        if(item is ErrorMomentInfo){
            // An ErrorMomentInfo with no medias returns here, after the earlier task has been
            // disposed and with no image set.
            val media = item.medias.firstOrNull() ?: return

            if (media.localUrl.isNullOrBlank()) {
                ImageLoader.getInstance().displayImage(
                    media.netUrl,
                    imageView,
                    ImageOptions2.placeholderRgbConfig
                )
            } else {
                // Thumbnail decoding reads the file, so it runs off the main thread; the returned
                // Disposable is kept so the next bind of this view disposes it.
                coverTasks[imageView] = fromIoToMainThread(io = {
                    ThumbnailUtils.createVideoThumbnail(media.localUrl, MediaStore.Video.Thumbnails.MINI_KIND)
                }) {
                    imageView.setImageBitmap(it)
                }
            }

        }else{
            ImageLoader.getInstance().displayImage(
                url.sCover,
                imageView,
                ImageOptions2.placeholderRgbConfig
            )
        }
    }

    // Runs io on a background thread and hands its result to main on the main thread; errors are only logged.
    private fun <Something : Any> fromIoToMainThread(io: () -> Something, main: (Something) -> Unit): Disposable {
        // An exception thrown by io inside create goes to the error callback instead of main.
        return Single.create<Something> { it.onSuccess(io()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ main(it) }, {
                KLog.error("MomentSmallVideoViewBinder", it)
            })
    }

    class SmallVideoViewHolder : MultiViewHolder {

        lateinit var view: View

        /**
         * Each getter calls findViewById again on every access, so view must already be set by
         * onCreateMultiView.
         */
        val cover: KiwiImageView get() = view.findViewById(R.id.iv_cover)
        val playIcon: ImageView get() = view.findViewById(R.id.iv_play)
        val time: TextView get() = view.findViewById(R.id.tv_time)
        val auditing: TextView get() = view.findViewById(R.id.tv_auditing)

        override fun onCreateMultiView(parent: ViewGroup) {
            // Because a root is passed, the layout is attached to parent and inflate returns
            // parent, so view is the parent itself.
            view = LayoutInflater.from(parent.context).inflate(R.layout.item_moment_small_video, parent)
        }
    }

}
