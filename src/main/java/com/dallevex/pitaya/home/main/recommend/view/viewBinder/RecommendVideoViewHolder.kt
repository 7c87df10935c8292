/*
 * A recommended video card that both takes play commands and watches the shared player's state.
 * onChange acts only when the commanded position equals this holder's adapterPosition: it either
 * attaches the shared player to this card's container and loads the item's url, or resets the
 * recorded position, shows the cover and releases the player. notifyPlayStateChange hides the
 * cover only once the player reports PLAY for the position recorded in playerInfo, so the static
 * cover stays up until playback actually starts.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.freeflow.api.IFreeFlowModule
import com.duowan.kiwi.ui.widget.RatioImageView
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayer
import com.duowan.kiwi.videoplayer.kiwiplayer.IVideoPlayerConstance
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.home.main.recommend.domain.RecommendVideoItem
import app.core.ViewInflateHelper
import app.core.ServiceCenter2
import app.core.VodDefinitionInfo

class RecommendVideoViewHolder(
    val holder: ViewInflateHelper,
    private val playerInfo: RecommendVideoViewBinder.MediaPlayerAndPlayingInfo
) : RecyclerView.ViewHolder(holder.view),
    RecommendVideoPlayerController.Listener,
    IVideoPlayer.IPlayStateChangeListener {

    // 由于复用视频播放器，需要做不同item播放间切换和停止播放的逻辑
    var attachToItem: RecommendVideoItem? = null

    /**
     * 实现播放状态监听回调
     */
    override fun notifyPlayStateChange(playerStatus: IVideoPlayerConstance.PlayerStatus?, extra: Int) {
        // 透明画面的显示与隐藏，依赖于播放状态的变化
        if (playerStatus == IVideoPlayerConstance.PlayerStatus.PLAY && adapterPosition == playerInfo.attachToPosition) {
            // Matching attachToPosition keeps a card that receives the event for another card's
            // playback from hiding its own cover.
            itemView.findViewById<RatioImageView>(R.id.id_player_cover).visibility = View.INVISIBLE
        }
    }

    override fun onChange(itemPosition: Int, isPlay: Boolean) {

        fun playMedia(pos: Int, holder: RecommendVideoViewHolder, url: VodDefinitionInfo) {
            KLog.info(RecommendVideoViewBinder.TAG, "playMedia pos = $pos, url = $url")
            // The position is recorded before loading, so the PLAY event that follows matches this
            // card in notifyPlayStateChange.
            holder.playerInfo.attachToPosition = pos // 记录播放位置
            holder.playerInfo.player.attachToContainer(holder.holder.getView(R.id.id_movie_player_container) as ViewGroup) // attach
            holder.playerInfo.player.setDataSourceWithPosition(url, -1L) // 设置数据源
        }

        fun stopMedia(holder: RecommendVideoViewHolder, pos: Int) {
            holder.playerInfo.attachToPosition = -1 // 重置attach位置信息
            holder.itemView.findViewById<RatioImageView>(R.id.id_player_cover).visibility = View.VISIBLE // 显示透明画面
            // While the player is switching, only the position and cover are reset; the release
            // and detach are skipped.
            if (holder.playerInfo.player.isSwitching) return
            KLog.info(RecommendVideoViewBinder.TAG, "stopMedia pos = $pos, url = ${holder.playerInfo.player.sourceUrl}")
            holder.playerInfo.player.release() // 释放 mediaplayer
            holder.playerInfo.player.detachFromContainer() // 从 container 移除
        }

        // Commands for any other position are ignored by this holder.
        if (adapterPosition == itemPosition) {
            val videoSrc = attachToItem?.videoUrl // 获取视频地址
            // Playback is stopped instead when the command is stop, when no item is bound
            // (attachToItem null after recycling) or the item has no url, or when the network
            // check fails.
            if (isPlay && videoSrc != null && networkSatisfy()) { // 满足播放条件则播放
                playMedia(itemPosition, this@RecommendVideoViewHolder, videoSrc)
            } else {
                stopMedia(this@RecommendVideoViewHolder, itemPosition)
            }
        }
    }
    /**
     * True only with a network connection plus either Wi-Fi, a free-flow SIM card, or the user's
     * consent to play video on 2G/3G.
     */
    private fun networkSatisfy(): Boolean = ArkUtils.networkAvailable() &&
            (NetworkUtils.isWifiActive() ||
                    ServiceCenter2.getService(IFreeFlowModule::class.java).isFreeSimCard() ||
                    ServiceCenter2.getService(IFreeFlowModule::class.java).is2G3GAgreeVideoPlayer())
}
