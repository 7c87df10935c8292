/*
 * Binds a placeholder item to an error row at the bottom of the video page. On each bind it emits
 * true on VideoPageAccelerator.notifyHideFakeCoverImage, then makes the whole row a retry button.
 * It also picks the message from the placeholder's error and the current network state.
 * onCreateViewHolder inflates the error bottom layout through ViewInflateHelper.
 */
package com.dallevex.pitaya.videopage.widget.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.videopage.domain.VideoPagePlaceHolder
import com.dallevex.pitaya.videopage.fixme.VideoPageAccelerator
import me.drakeet.multitype.ItemViewBinder
import app.core.ViewInflateHelper
import java.util.NoSuchElementException

class VideoPageErrorViewBinder : ItemViewBinder<VideoPagePlaceHolder, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: VideoPagePlaceHolder) {
        VideoPageAccelerator.notifyHideFakeCoverImage.onNext(true)
        holder.itemView.setOnClickListener {
            // The retry runs first, then notifyDataSetChanged rebinds every row, so the
            // placeholder is redrawn for whatever state the retry leaves.
            item.retryUseCase()
            adapter.notifyDataSetChanged()
        }

        holder.itemView.findViewById<TextView>(R.id.error_msg).apply {
            setText(
                when {
                    // Checked in order: a NoSuchElementException wins even when the network is up.
                    // Otherwise an available network gives the load-error text and no network
                    // gives the net-failed text.
                    item.errorOccur is NoSuchElementException -> R.string.netwools_no_video
                    NetworkUtils.isNetworkAvailable() -> R.string.netwools_load_error
                    else -> R.string.netwools_net_failed
                }
            )
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.layout_netwools_error_bottom_view))
    }
}
