/*
 * Renders a chat line inside a decorated bubble. It runs the base chat binding first, then
 * recolours the text and loads a stretchable background and up to four corner decorations
 * described by a BarrageBackground. createFactory hands out BubbleHolder, whose inflated layout
 * supplies every view that bindView looks up by id, so the ids and the layout must stay in step.
 * The background is scaled to a fixed dp size and turned into a nine-patch drawable inside the
 * load callback, while corner images go straight to the image loader.
 */
package com.duowan.pitaya.game.chat.display.message

import android.graphics.Bitmap
import android.graphics.Rect
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.HUYA.DecorationInfo
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.sdk.def.BarrageBackground
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.DebugUtils
import app.core.ViewInflater
import ua.anatolii.graphics.ninepatch.NinePatchGenerator
import kotlin.math.roundToInt

/**
 * fontColor is only the fallback text colour, because barrageBackground supplies the image URLs
 * and, when colorValid, the colour that wins. item is passed to the base class unchanged.
 */
class GameChatBubbleMessage(
        senderId: Long,
        avatar: String,
        nickname: String,
        nicknameColor: Int,
        message: String,
        isOwn: Boolean,
        subscribe: Boolean,
        prefixDecorations: List<DecorationInfo>,
        suffixDecorations: List<DecorationInfo>,
        val fontColor: Int,
        val barrageBackground: BarrageBackground,
        val item: ACSkillLicenceItem?
) : GameChatMessage(
        senderId,
        avatar,
        nickname,
        nicknameColor,
        message,
        isOwn,
        subscribe,
        prefixDecorations,
        suffixDecorations,
        item
) {

    private fun loadNinePatchImage(imageUrl: String?, imageView: ImageView) {
        // Scales each loaded bitmap to 53 by 43 dp converted to pixels, so a density of 2.0 gives
        // 106 by 86 px. Filtering is off, and tagging the result with the screen's densityDpi
        // makes it draw at those pixels with no further density scaling.
        val scaler = { bitmap: Bitmap ->
            val metrics = imageView.context.resources.displayMetrics
            val width = (53f * metrics.density).roundToInt()
            val height = (43f * metrics.density).roundToInt()
            Bitmap.createScaledBitmap(bitmap, width, height, false).apply {
                density = metrics.densityDpi
            }
        }
        val listener = object : IImageLoaderStrategy.BitmapLoadListener {
            override fun onLoadingComplete(bitmap: Bitmap) {
                // The view becomes visible only when a bitmap arrives, so after a failed load its
                // visibility stays as it was.
                imageView.visibility = View.VISIBLE
                val resized = scaler(bitmap)
                // Cap insets collapse to the bitmap's centre point
                val rect = Rect(
                        resized.width / 2, resized.height / 2,
                        resized.width / 2, resized.height / 2)
                try {
                    // Building and setting the drawable sit inside the try, so any Throwable from
                    // either goes to DebugUtils.crashIfDebug rather than escaping the loader
                    // callback.
                    val drawable = NinePatchGenerator.resizableImageWithCapInsets(resized, rect)
                    imageView.setImageDrawable(drawable)
                } catch (t: Throwable) {
                    DebugUtils.crashIfDebug(t, "Resize bubble background error")
                }
            }

            override fun onLoadingFail(reason: String?) {
                // Only the reason is logged, under the tag FmMessage, and the view is not touched.
                KLog.error("FmMessage", reason)
            }
        }
        // A null or blank URL hides the view and starts no load, so the listener is never called.
        if (imageUrl.isNullOrBlank()) {
            imageView.visibility = View.GONE
        } else {
            ImageLoader.getInstance().loaderImage(
                    imageView,
                    imageUrl,
                    IImageLoaderStrategy.ImageDisplayConfigBuilder().build(),
                    listener)
        }
    }

    /**
     * Corner decorations are shown before loading starts and drawn by the loader as they are, with
     * no scaling or nine-patch step. Each bind sets their visibility from this message's URLs.
     */
    private fun loadWebpImage(imageUrl: String?, imageView: SimpleDraweeView) {
        if (imageUrl.isNullOrBlank()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            ImageLoader.getInstance().displayImage(imageUrl, imageView)
        }
    }

    override fun createFactory(): IDynamicItem.IHolderFactory<GameChatHolder> {
        return BubbleHolder()
    }

    override fun bindView(
            parent: IChatListView<out IChatMessage<*>>?,
            holder: GameChatHolder,
            position: Int
    ) {
        // The base binding runs first so the colour and background changes below override whatever
        // it set on contentView.
        super.bindView(parent, holder, position)
        // If colorValid is true the bubble's colour is used; otherwise, for example with fontColor
        // 0 as the emoticon parser passes, the text colour becomes 0.
        val color = if (barrageBackground.colorValid) barrageBackground.color else fontColor
        holder.contentView.setTextColor(color)
        holder.contentView.setBackgroundResource(0) // The bubble image replaces the text background
        // The five lookups need the bubble layout inflated by BubbleHolder, since the other chat
        // layouts may not hold these ids.
        loadNinePatchImage(barrageBackground.backgroundUrl,
                holder.itemView.findViewById(R.id.user_message_bubble_bg))
        loadWebpImage(barrageBackground.leftTopDecorateUrl,
                holder.itemView.findViewById(R.id.user_message_bubble_left_top))
        loadWebpImage(barrageBackground.leftBottomDecorateUrl,
                holder.itemView.findViewById(R.id.user_message_bubble_left_bottom))
        loadWebpImage(barrageBackground.rightTopDecorateUrl,
                holder.itemView.findViewById(R.id.user_message_bubble_right_top))
        loadWebpImage(barrageBackground.rightBottomDecorateUrl,
                holder.itemView.findViewById(R.id.user_message_bubble_right_bottom))
    }

    /**
     * Inflates the bubble layout without attaching it to the parent, leaving the list to add the
     * row.
     */
    class BubbleHolder : IDynamicItem.IHolderFactory<GameChatHolder> {
        override fun createViewHolder(context: Context, parent: ViewGroup): GameChatHolder {
            return GameChatHolder(ViewInflater.inflate(context, R.layout.layout_game_chat_bubble_message, parent, false))
        }
    }
}
