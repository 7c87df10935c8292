/*
 * Binds recommended video cards in a multitype list and shares one muted, non-looping stream
 * player among every holder this binder creates. onCreateViewHolder gives each holder the same
 * MediaPlayerAndPlayingInfo. onBindViewHolder fills the card, wires a click that routes by the
 * item's action, and registers the holder both as the player's play-state listener and with
 * statusNotifier. The attach, detach and recycle callbacks remove and re-add those two
 * registrations, so a card off screen stops hearing play commands. The player is destroyed when
 * playerLifecycle reaches ON_DESTROY.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.duowan.ark.util.KLog
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RatioImageView
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.duowan.kiwi.videoplayer.kiwiplayer.PitayaVideoPlayerProxy
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.home.main.recommend.domain.RecommendVideoItem
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindContentDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindCoverDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindDebugDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindSkillDescriptorToView
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper
import com.dallevex.pitaya.videopage.fixme.VideoPageAccelerator
import me.drakeet.multitype.ItemViewBinder
import app.core.ViewInflateHelper
import app.core.KRouterCore

class RecommendVideoViewBinder(
    val context: FragmentActivity,
    val playerLifecycle: LifecycleOwner,
    val statusNotifier: RecommendVideoPlayerController.Notifier,
    val statistic: ItemStatisticHelper<in RecommendVideoItem>? = null
) : ItemViewBinder<RecommendVideoItem, RecommendVideoViewHolder>() {

    companion object {
        const val TAG = "RecommendVideoViewBinder"
    }

    /**
     * Pairs the shared player with the adapter position it currently plays for, where -1 means no
     * card holds it; the holder's onChange writes attachToPosition and notifyPlayStateChange reads
     * it to decide which cover to hide.
     */
    class MediaPlayerAndPlayingInfo(
        val player: PitayaVideoPlayerProxy,
        var attachToPosition: Int = -1
    )

    // 整个recyclerView 共用一个 mediaplayer!
    private val playerInfo by lazy(LazyThreadSafetyMode.NONE){
        /**
         * Built on first access without synchronization, so it must only be touched from one
         * thread; it is muted, takes no audio focus, shows no network dialog and does not loop, so
         * card previews play silently once.
         */
        MediaPlayerAndPlayingInfo(PitayaVideoPlayerProxy(context, IPlayerConfig.PlayerConfigBuilder().apply {
            setStreamMode(true)
        }.build()).apply {
            setAudioFocusEnabled(false)
            mute(true)
            markPlayerStarted()
            setNeedNetworkDialog(false)
            updateVideoDisplayScreenStyle(2)
            setLooper(false)
        })
    }

    init {
        // Registering in the constructor ties the player's end to playerLifecycle from the moment
        // the binder exists.
        destroyPlayerWhenActivityDead()
    }

    private fun destroyPlayerWhenActivityDead() {
        playerLifecycle.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                playerInfo.player.destroy()
            }
        })
    }

    /**
     * 跳转多媒体播放页时，预先保存视频地址
     */
    internal fun preloadIfNeed(item: RecommendVideoItem) {
        val action = item.action
        // A null action or any route not containing "multimediaplayerpage" skips the save.
        if (action != null && action.contains("multimediaplayerpage")) {
            VideoPageAccelerator.save(item.momentId, item.videoUrl)
        }
    }

    /**
     * Every holder receives the same playerInfo instance, which is what lets a holder's onChange
     * move the one player into its own container.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecommendVideoViewHolder =
        RecommendVideoViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.layout_recommend_video_card), playerInfo)

    /**
     * Unhooks the holder from both callback sources and clears its item, so a recycled
     * card cannot react to play commands meant for another position.
     */
    private fun recycleViewHolder(holder: RecommendVideoViewHolder){
        statusNotifier.removeListener(holder)
        playerInfo.player.removePlayStateChangeListener(holder)
        holder.attachToItem = null
    }

    override fun onViewAttachedToWindow(holder: RecommendVideoViewHolder) {
        super.onViewAttachedToWindow(holder)
        // A card reattached without a new bind hooks its listeners again for the kept item.
        if (holder.attachToItem != null) {
            // Removing first keeps a holder that is still registered from being added to the
            // notifier a second time.
            statusNotifier.removeListener(holder)
            playerInfo.player.setPlayStateChangeListener(holder)
            statusNotifier.addListener(holder)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecommendVideoViewHolder) {
        // Detach only unhooks the listeners; the item is kept so a reattached card can hook them
        // again, and recycling clears it.
        statusNotifier.removeListener(holder)
        playerInfo.player.removePlayStateChangeListener(holder)
        super.onViewDetachedFromWindow(holder)
    }


    /**
     * Recycling also clears attachToItem, so onViewAttachedToWindow will not re-hook this holder
     * until a new bind sets an item.
     */
    override fun onViewRecycled(holder: RecommendVideoViewHolder) {
        recycleViewHolder(holder)
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecommendVideoViewHolder, item: RecommendVideoItem) {
        // item descriptor 绑定
        holder.holder.bindSkillDescriptorToView(item, holder.adapterPosition, context)
        holder.holder.bindContentDescriptorToView(item)
        holder.holder.bindCoverDescriptorToView(item)
        holder.holder.bindDebugDescriptorToView(item)
        // The item is set before the listeners are registered at the end of this method, so a play
        // command arriving right after registration already finds the video url.
        holder.attachToItem = item // 先绑定 attach item 的 src
        // The cover is shown again on every bind because notifyPlayStateChange may have left it
        // INVISIBLE while a previous item played in this view.
        holder.itemView.findViewById<RatioImageView>(R.id.id_player_cover).visibility = View.VISIBLE
        holder.itemView.findViewById<SimpleDraweeView>(R.id.id_live_room_avatar)
            .setImageURI(item.avatarImage)
        holder.itemView.onSingleClick {
            KLog.info(TAG, "onClickVideo: ${item.action}")
            preloadIfNeed(item)
            statistic?.onClickItem(holder, item)
            KRouterCore
                .builderFromString(item.action)
                .withString("placeholdercoverimage", item.coverImageUrl)
                .withString("src", "home-recommend")
                .withString("momenttrace",item.momentTracing)
                .start(context)
            // Called right after starting the route so the opened page uses these enter and exit
            // animations.
            context.overridePendingTransition(
                R.anim.recommend_scale_out_and_alpha_in,
                R.anim.home_activity_alpha_back
            )
        } // 绑定点击事件，按 action 跳转
        playerInfo.player.setPlayStateChangeListener(holder) // 设定 holder 为 MediaPlayer 的播放状态监听类
        statusNotifier.addListener(holder) // 增加回调监听
        // Exposure is reported on every bind, so a card bound again counts again.
        statistic?.onExposedItem(holder, item)
    }
}
