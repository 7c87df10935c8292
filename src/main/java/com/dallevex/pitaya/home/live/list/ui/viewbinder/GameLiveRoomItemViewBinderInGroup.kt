/*
 * Binds one live-room card that sits inside a grouped block of a multitype list, drawing the
 * block's header only on the first card. The binder inflates the row, and the nested holder fills
 * the header, background and room details from a LiveRoomListItemInGroup. The item's position
 * decides the rounded corners, the bottom padding and whether the header shows. After each bind
 * the binder registers the holder with the optional preview view model and gives it a stream URL.
 * On detach or recycle it undoes that, and it releases the player only if the player sits in this
 * holder's frame.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.MainThread
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.ui.accompany.skill.setDrawableLeft
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.home.fm.databinding.ViewGameLiveRoomItemInGroupBinding
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem2
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItemInGroup
import com.dallevex.pitaya.home.live.list.vm.LivePreviewViewModel
import com.dallevex.pitaya.home.live.statistic.ItemStatisticHelper2
import com.draviria.krouter.KRBuilder
import com.noober.background.drawable.DrawableCreator
import com.zhpan.bannerview.provider.RoundViewOutlineProvider
import me.drakeet.multitype.ItemViewBinder
import app.core.KRouterCore
import app.core.LiveUrl
import app.core.ServiceCenter2

/**
 * Both dependencies may be null; every statistics and preview call goes through a safe call, so a
 * null one just skips those steps.
 */
open class GameLiveRoomItemViewBinderInGroup(
    private val statistic: ItemStatisticHelper2<in LiveRoomListItem2>? = null,
    private val previewVM: LivePreviewViewModel? = null
) : ItemViewBinder<LiveRoomListItemInGroup, GameLiveRoomItemViewBinderInGroup.VH>() {

	companion object {
		const val TAG = "GameLiveRoomItemViewBinderInGroup"
	}

    /**
     * The content frame and its cover image become the preview player's container and cover, so a
     * preview plays inside the room card rather than across the whole row.
     */
    class VH(
        val binding: ViewGameLiveRoomItemInGroupBinding,
        private val statistic: ItemStatisticHelper2<in LiveRoomListItem2>?,
        previewVM: LivePreviewViewModel?,
        playerContainer: ViewGroup = binding.gameRoomContent.containerFrame,
        playerCover: ImageView = binding.gameRoomContent.coverImage
    ) : LivePreviewViewModel.DefaultPreviewViewHolder(
        binding.root,
        playerContainer,
        playerCover,
        previewVM
    ) {

        /**
         * Every view is set on each bind because holders are reused, and each position branch
         * resets visibility, padding and background so nothing carries over from a previous item.
         */
        fun onBindViewHolder(wrappedItem: LiveRoomListItemInGroup) {
            val liveRoomListItem2 = wrappedItem.data
            val binding2 = binding.gameRoomContent
            when (wrappedItem.position) {
                LiveRoomListItemInGroup.Position.Start -> {
                    binding.detailGroup.visibility = View.VISIBLE
                    ImageLoader.getInstance().displayImage(wrappedItem.background, binding.coverImage)
                    binding.actionText.text = wrappedItem.title
                    binding.nameText.text = wrappedItem.desc
                    // The more-button listener is attached again on each bind, so it always
                    // captures the current wrappedItem's action.
                    if (wrappedItem.action.isEmpty()) {
                        binding.actionGroup.visibility = View.GONE
                    } else {
                        binding.actionGroup.visibility = View.VISIBLE
                        binding.liveRoomGroupMore.onSingleClick {
                            val navigationModule2 = KRouterCore.builderFromString(wrappedItem.action)
                            navigationModule2.start(it.context)
                            statistic?.onClickMore(this, wrappedItem.data)
                        }
                    }

                    // Padding uses system display density, so 14dp at density 3.0 becomes 42px.
                    binding.root.setPadding(
                        binding.root.paddingLeft,
                        binding.root.paddingTop,
                        binding.root.paddingRight,
                        (14 * Resources.getSystem().displayMetrics.density).toInt()
                    )

                    // Rounds two corners with a 12dp radius and leaves the other two square; End
                    // passes the same radius in the opposite pair of arguments, so Start and End
                    // round opposite edges of the block.
                    binding.root.background = DrawableCreator.Builder()
                        .setSolidColor(Color.WHITE)
                        .setCornersRadius( 0f, 0f, 12 * Resources.getSystem().displayMetrics.density, 12 * Resources.getSystem().displayMetrics.density)
                        .build()
                }

                LiveRoomListItemInGroup.Position.Middle -> {
                    binding.detailGroup.visibility = View.GONE
                    binding.actionGroup.visibility = View.GONE

                    binding.root.setPadding(
                        binding.root.paddingLeft,
                        binding.root.paddingTop,
                        binding.root.paddingRight,
                        (14 * Resources.getSystem().displayMetrics.density).toInt()
                    )

                    // Middle cards get a plain white fill with no rounding, so stacked cards read
                    // as one continuous block.
                    binding.root.background = DrawableCreator.Builder()
                        .setSolidColor(Color.WHITE)
                        .build()
                }

                // The last card gets 20dp of bottom padding instead of 14dp, which is 60px at
                // density 3.0.
                LiveRoomListItemInGroup.Position.End -> {
                    binding.detailGroup.visibility = View.GONE
                    binding.actionGroup.visibility = View.GONE

                    binding.root.setPadding(
                        binding.root.paddingLeft,
                        binding.root.paddingTop,
                        binding.root.paddingRight,
                        (20 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                    binding.root.background = DrawableCreator.Builder()
                        .setSolidColor(Color.WHITE)
                        .setCornersRadius( 12 * Resources.getSystem().displayMetrics.density, 12 * Resources.getSystem().displayMetrics.density, 0f, 0f)
                        .build()
                }
            }

            // 圆角
            binding2.containerFrame.outlineProvider = RoundViewOutlineProvider(12f * Resources.getSystem().displayMetrics.density)
            // Without clipToOutline the outline provider would only shape shadows, and the cover
            // and any attached preview would draw with square corners.
            binding.gameRoomContent.containerFrame.clipToOutline = true

            // 封面
            ImageLoader.getInstance().displayImage(liveRoomListItem2.coverImageUrl, binding2.coverImage)
            // 标题
            binding2.countText.text = liveRoomListItem2.title
            // 角标图标
            ImageLoader.getInstance().displayImage(liveRoomListItem2.tagUrl, binding2.iconImage)
            // The image load is still requested for a blank URL; only visibility depends on
            // whether tagUrl is null or blank.
            binding2.iconImage.visibility = if (liveRoomListItem2.tagUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            // 游戏标签
            binding2.gameRoomGameId.text = liveRoomListItem2.categoryOrGameId
            binding2.gameRoomGameId.visibility = if (liveRoomListItem2.categoryOrGameId.isNullOrBlank()) View.GONE else View.VISIBLE
            // Reads the visibility set just above, so this line must stay after the game-label
            // line.
            binding2.divider.visibility = if (binding2.gameRoomGameId.visibility == View.GONE) View.GONE else View.VISIBLE
            // 人数
            if (!liveRoomListItem2.fansCountIcon.isNullOrBlank()) {
                // The fan icon is drawn as a left drawable sized to 10dp.
                binding2.gameRoomFans.setDrawableLeft(liveRoomListItem2.fansCountIcon, 0, (10 * Resources.getSystem().displayMetrics.density).toInt())
            } else {
                // Clears any icon left from an earlier item on this reused view.
                binding2.gameRoomFans.setCompoundDrawables(null, null, null, null)
            }
            binding2.gameRoomFans.text = liveRoomListItem2.fansCount
            binding2.gameRoomFans.visibility = if (liveRoomListItem2.fansCount.isNullOrBlank()) View.GONE else View.VISIBLE
            // 头像
            if (liveRoomListItem2.receptionAvatar.isEmpty()) {
                binding2.avatarImage.visibility = View.GONE
            } else {
                // Only the first avatar in the list is shown.
                ImageLoader.getInstance().displayImage(liveRoomListItem2.receptionAvatar.firstOrNull(), binding2.avatarImage)
                binding2.avatarImage.visibility = View.VISIBLE
            }
            // Removes the segments added on earlier binds; without this, the text views would pile
            // up each time the holder is reused.
            binding2.gameRoomDesc.removeAllViews()
            val descParams = binding2.gameRoomDesc.layoutParams as ViewGroup.MarginLayoutParams
            // The 4dp start margin exists only when an avatar is present, so the text sits flush
            // left when there is none.
            descParams.marginStart = if (liveRoomListItem2.receptionAvatar.isNotEmpty()) (4 * Resources.getSystem().displayMetrics.density).toInt() else 0
            binding2.gameRoomDesc.layoutParams = descParams
            liveRoomListItem2.desc?.forEach {
                val textView = TextView(binding2.gameRoomDesc.context).apply {
                    text = it.tText?.sText
                    // A segment with iStyle 2 gets 13sp bold text; any other value gets 12sp
                    // regular text.
                    if (it.iStyle == 2) {
                        textSize = 13f
                        typeface = Typeface.DEFAULT_BOLD
                        setTextColor(Color.parseColor("#45474D"))
                    } else {
                        textSize = 12f
                        typeface = Typeface.DEFAULT
                        setTextColor(Color.parseColor("#797B80"))
                    }
                    // The 4dp right padding spaces consecutive segments apart.
                    setPadding(paddingLeft, paddingTop, (4f * Resources.getSystem().displayMetrics.density).toInt(), paddingBottom)
                }
                binding2.gameRoomDesc.addView(textView)
            }

            // 跳转
            binding.gameRoomContent.root.onSingleClick {
                // Passes the first ACStream info under "ac_stream_info"; it is null when chatData
                // or its list is missing or empty.
                val navigationModule: KRBuilder = KRouterCore.builderFromString(liveRoomListItem2.actionWithStream)
                    .withParcelable("ac_stream_info", liveRoomListItem2.chatData?.vACStreamInfo?.firstOrNull())

                navigationModule.start(it.context)
                statistic?.onClickItem(this, liveRoomListItem2)
            }

            // Exposure is reported on every bind, so rebinding the same item reports it again.
            statistic?.onExposedItem(this, liveRoomListItem2)
        }
    }

    /**
     * Registers the holder both as the player's state listener and as a view-model callback.
     * playerUrl stays null when chatData is null, because no URL can be resolved from it.
     */
    @MainThread
    open fun bindPreviewCallback(holder: VH, item: LiveRoomListItem2) {
        // 预览监听
        previewVM?.player?.setPlayStateChangeListener(holder)
        previewVM?.addCallback(holder)

        // 预览播放链接
        val streamUrl =
            item.chatData?.let {
                ServiceCenter2.getService(ILiveInfoModule::class.java).liveStreamInfoDispatcher.getUrlFromStreamInfoList(it.lUid, 0, 0, it.vStreamInfo, true)
            }
        holder.playerUrl = streamUrl?.let { LiveUrl(it) }
        // This log is written only in debuggable builds.
        if (ArkValue.debuggable()) KLog.debug(TAG, "bindPreviewCallback, position = ${holder.adapterPosition}, url = $streamUrl")
    }

    /**
     * Mirrors bindPreviewCallback. The player is stopped only when this holder owns it, so a
     * preview playing in another row keeps running.
     */
    @MainThread
    open fun unBindPreviewCallback(holder: VH) {
        // 预览监听
        previewVM?.removeCallback(holder)

        // 预览播放链接
        holder.playerUrl = null

        previewVM?.player?.let {
            // 在播放
            val atPlaying = it.container == holder.playerContainer
            it.removePlayStateChangeListener(holder)
            if (atPlaying) {
                // Releases the player before detaching it from the container.
                it.release()
                it.detachFromContainer()
            }
            // Unlike the bind log, this one is written in every build.
            KLog.debug(TAG, "unBindPreviewCallback, position = ${holder.adapterPosition}, playingOnThis = $atPlaying")
        }
    }

    /**
     * Views are filled first, and then the preview is set up for the same data item.
     */
    override fun onBindViewHolder(holder: VH, item: LiveRoomListItemInGroup) {
        holder.onBindViewHolder(item)
        bindPreviewCallback(holder, item.data)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val binding = ViewGameLiveRoomItemInGroupBinding.inflate(inflater, parent, false)
        return VH(binding, statistic, previewVM)
    }

    /**
     * Detach and recycle both unbind, so a holder that is detached and later recycled goes through
     * unBindPreviewCallback twice.
     */
    override fun onViewDetachedFromWindow(holder: VH) {
        unBindPreviewCallback(holder)
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: VH) {
        unBindPreviewCallback(holder)
        super.onViewRecycled(holder)
    }
}
