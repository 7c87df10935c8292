/*
 * Binds one live room list item into a recycler row: it fills the avatar, cover, texts, room tag,
 * category and tag images, routes clicks and reports statistics. At the end of each bind,
 * bindPreviewCallback registers the row with the optional shared preview view model and its
 * player, and it stores the resolved stream URL on the holder. When a row is detached or recycled,
 * unBindPreviewCallback undoes that registration. It releases the player only if the player sits
 * in that row's container. A null statistic or previewVM turns off reporting or preview.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.MainThread
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.ui.widget.FlowLayout
import com.duowan.kiwi.ui.widget.RoundCornerCover
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.home.live.list.vm.LivePreviewViewModel
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper
import me.drakeet.multitype.ItemViewBinder
import app.core.KRouterCore
import app.core.ServiceCenter2
import app.core.LiveUrl

open class LiveRoomItemViewBinder @JvmOverloads constructor(
    private val statistic: ItemStatisticHelper<in LiveRoomListItem>? = null,
    private val previewVM: LivePreviewViewModel? = null

) : ItemViewBinder<LiveRoomListItem, LiveRoomItemViewBinder.VH>() {

    companion object {
        const val TAG = "FMRoomItemViewBinder"
    }

    /**
     * The holder looks up every view once, when it is created. It passes the player container, the
     * cover and previewVM to the preview base holder.
     */
    class VH(
        previewVM: LivePreviewViewModel?,
        itemView: View,
        playerContainer: FrameLayout = itemView.findViewById(R.id.fm_vfc_item),
        val avatar: SimpleDraweeView = itemView.findViewById<CircleImageView>(R.id.fmri_avatar),
        val mask: RoundCornerCover = itemView.findViewById(R.id.fmri_bg), // 纯色背景
        val cover: KiwiImageView = itemView.findViewById(R.id.fmri_cover),
        val roomName: TextView = itemView.findViewById(R.id.fmri_roomname),
        val fans: TextView = itemView.findViewById(R.id.fmri_fans),
        val title: TextView = itemView.findViewById(R.id.fmri_title),
        val gameName: TextView = itemView.findViewById(R.id.fmri_gamename),
        /**
         * 调试用
         */
        val debugLabel: TextView = itemView.findViewById(R.id.fmri_debug_label),

        /**
         * 左上
         */
        val leftTopImage: KiwiImageView = itemView.findViewById(R.id.fmri_lt_imageview),
        val leftTopAnim: SimpleDraweeView = itemView.findViewById(R.id.fmri_lt_dvc),

        val roomTag: TextView = itemView.findViewById(R.id.fmri_roomtag),
        val tagList: ViewGroup = itemView.findViewById<FlowLayout>(R.id.fmri_taglist)


    ) : LivePreviewViewModel.DefaultPreviewViewHolder(itemView, playerContainer, cover, previewVM)

    /**
     * Must run on the main thread. It runs at the end of each onBindViewHolder, after the row's
     * views are filled.
     */
    @MainThread
    open fun bindPreviewCallback(holder: VH, item: LiveRoomListItem) {
        previewVM?.run {
            player?.setPlayStateChangeListener(holder)
            addCallback(holder)
        }

        /**
         * streamConfig is null when the item has no chatData or when the dispatcher finds no
         * stream.
         */
        val streamConfig = item.chatData?.let {
            val liveInfoService = ServiceCenter2.getService(ILiveInfoModule::class.java)
            liveInfoService.getLiveStreamInfoDispatcher().getUrlFromStreamInfoList(
                it.lUid,
                0,
                0,
                it.vStreamInfo,
                true
            )
        }

        /**
         * Setting null on the else path clears the URL left by the item this recycled holder
         * showed before.
         */
        streamConfig?.run {
            holder.playerUrl = LiveUrl(this)
        } ?: run {
            holder.playerUrl = null
        }

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "bindPreviewCallback, position = ${holder.adapterPosition}, url = $streamConfig")
        }
    }

    /**
     * Subclasses can override this to supply a different tag view. The layout's root must be a
     * KiwiImageView, or the cast throws a ClassCastException.
     */
    open fun onCreateTagView(tag: String, parent: ViewGroup): KiwiImageView {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.fm_room_item_view_binder_tag, parent, false)
        return view as KiwiImageView
    }

    /**
     * This is the reverse of bindPreviewCallback. It runs from both onViewDetachedFromWindow and
     * onViewRecycled.
     */
    @MainThread
    open fun unBindPreviewCallback(holder: VH) {
        previewVM?.removeCallback(holder)
        holder.playerUrl = null

        previewVM?.player?.let {
            // The player is shared across rows, so an identity check decides whether this row owns
            // it. Other rows only drop their listener, which leaves playback in the owning row
            // alone.
            val playingOnThis = it.container === holder.playerContainer
            it.removePlayStateChangeListener(holder)
            if (playingOnThis) {
                it.release()
                it.detachFromContainer()
            }
            KLog.debug(TAG, "unBindPreviewCallback, position = ${holder.adapterPosition}, playingOnThis = $playingOnThis")
        }
    }

    override fun onBindViewHolder(holder: VH, item: LiveRoomListItem) {
        // Only the first avatar URL is shown. A null or empty list hides the avatar view.
        item.avatarList?.takeIf { it.isNotEmpty() }?.run {
            holder.avatar.visibility = View.VISIBLE
            holder.avatar.setImageURI(elementAt(0))
        } ?: run {
            holder.avatar.visibility = View.GONE
        }
        ImageLoader.getInstance().displayImage(item.coverImageUrl, holder.cover)
        holder.roomName.text = item.userName
        holder.fans.text = item.fansCount
        holder.title.text = item.title
        holder.debugLabel.text = item.debugLabel
        ImageLoader.getInstance().displayImage(item.roomTag?.sImage, holder.leftTopImage)
        holder.roomTag.text = item.roomTag?.tText?.sText

        // When roomTag is null the animation view is hidden, and it is made visible again when a
        // tag exists, so a recycled row shows it for a later item that has a tag.
        holder.leftTopAnim.run {
            item.roomTag?.let {
                visibility = View.VISIBLE
                controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(it.sIcon))
                    .setAutoPlayAnimations(true)
                    .build()
            } ?: run {
                visibility = View.GONE
            }
        }
        // apply returns the TextView itself, so the text below is assigned whatever the visibility
        // turns out to be.
        holder.gameName.apply {
            (!item.gameCategory.isNullOrBlank()).so {
                visibility = View.VISIBLE
                this
            } ?: run {
                visibility = View.GONE
            }
        }.text = item.gameCategory

        // Recycled rows keep their old tag views. Without this clear, a row showing 3 tags and
        // rebound to an item with 1 tag would show 4.
        holder.tagList.removeAllViews()
        // One display config is built per bind and shared by every tag image.
        val config = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply { setDisplayFlag(true) }.build()
        item.tagList.forEach {
            val tagView = onCreateTagView(it, holder.tagList)
            ImageLoader.getInstance().displayImage(it, tagView, config)
            holder.tagList.addView(tagView)
        }
        // The visibility follows the number of tag views actually added, so an item with an empty
        // tag list hides the container.
        holder.tagList.apply {
            (holder.tagList.childCount == 0).so {
                visibility = View.GONE
                this
            } ?: run {
                visibility = View.VISIBLE
            }
        }

        holder.itemView.setOnClickListener {
            KLog.info(TAG, "action = ${item.actionWithStream}")

            // The first AC stream info is passed under "ac_stream_info". It is null when chatData
            // or its list is missing or empty.
            KRouterCore.builderFromString(item.actionWithStream)
                .withParcelable("ac_stream_info", item.chatData?.vACStreamInfo?.firstOrNull()).start(holder.itemView.context)

            statistic?.onClickItem(holder, item)
        }

        // Exposure is reported on every bind, so an item that is rebound is reported again.
        statistic?.onExposedItem(holder, item)

        bindPreviewCallback(holder, item)

    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        // The background colour is set once, when the holder is created, and not on each bind.
        return VH(previewVM, inflater.inflate(R.layout.liveroom_item_view_binder_v2, parent, false)).apply {
            mask.coverColor = Color.parseColor("#FAFAFA")
        }
    }

    override fun onViewDetachedFromWindow(holder: VH) {
        unBindPreviewCallback(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: VH) {
        unBindPreviewCallback(holder)
        super.onViewRecycled(holder)
    }
}
