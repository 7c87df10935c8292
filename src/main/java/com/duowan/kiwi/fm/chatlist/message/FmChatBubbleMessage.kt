/*
 * Shows an FM room chat message as a decorated bubble. On top of FmChatMessage's binding, it draws
 * a downloaded background stretched as a nine-patch and up to four corner decoration images, all
 * taken from one BarrageBackground. bindView runs the base binding and clears the container
 * background. It then loads the background and the four corners in turn, and finally sets the text
 * padding from which sides carry decorations. The text color is settled once, at construction.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.duowan.HUYA.ACSkillLicenceItem
import com.duowan.HUYA.DecorationInfo
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.R
import com.duowan.kiwi.fm.chatlist.holder.FmChatHolder
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.sdk.def.BarrageBackground
import com.duowan.sdk.def.getFmRoomColor
import com.duowan.sdk.def.getIfInvalid
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.DebugUtils
import com.dallevex.mtp.utils.FP
import ua.anatolii.graphics.ninepatch.NinePatchGenerator
import app.core.ViewInflater
import kotlin.math.roundToInt

open class FmChatBubbleMessage(
        senderId: Long,
        avatar: String,
        nickname: String,
        nicknameColor: Int,
        message: String,
        isOwn: Boolean,
        subscribe: Boolean,
        prefixDecorations: List<DecorationInfo>,
        suffixDecorations: List<DecorationInfo>,
        fontColor: Int,
        private val barrageBackground: BarrageBackground,
        item: ACSkillLicenceItem?
) : FmChatMessage(senderId, nickname, avatar, nicknameColor, message, isOwn, subscribe, prefixDecorations, suffixDecorations, item){

    init {
        // This runs after the FmChatMessage constructor, so mMessageColor already holds the base
        // color, which getIfInvalid receives as the fallback for fontColor; the result goes
        // through the background's getFmRoomColor and overwrites mMessageColor.
        mMessageColor = barrageBackground.getFmRoomColor(fontColor.getIfInvalid(mMessageColor))
    }

    companion object {
        @Deprecated("")
        val PADDING_LEFT_NORMAL = (16 * Resources.getSystem().displayMetrics.density).toInt()
        @Deprecated("")
        val PADDING_LEFT_WITH_ICON = (19 * Resources.getSystem().displayMetrics.density).toInt()
        @Deprecated("")
        val PADDING_TOP = (12 * Resources.getSystem().displayMetrics.density).toInt()
        @Deprecated("")
        val PADDING_BOTTOM = (12 * Resources.getSystem().displayMetrics.density).toInt()
    }

    // Sides that carry a decoration icon get the wider padding
    private fun adapterPadding(holder: FmChatHolder) {
        // A side counts as empty only when both its top and its bottom decoration urls are empty,
        // so a single corner url is enough to give that side the wider padding.
        val isLeftEmpty = FP.empty(barrageBackground.leftTopDecorateUrl) && FP.empty(barrageBackground.leftBottomDecorateUrl)
        val isRightEmpty = FP.empty(barrageBackground.rightTopDecorateUrl) && FP.empty(barrageBackground.rightBottomDecorateUrl)
        // The right side reuses the PADDING_LEFT constants, so horizontal padding matches on both
        // sides whenever both have icons; when messageText is null, no padding is set.
        holder.messageText?.setPadding(
                if (isLeftEmpty) PADDING_LEFT_NORMAL else PADDING_LEFT_WITH_ICON,
                PADDING_TOP,
                if (isRightEmpty) PADDING_LEFT_NORMAL else PADDING_LEFT_WITH_ICON,
                PADDING_BOTTOM
        )
    }

    private fun loadNinePatchImage(imageUrl: String?, imageView: ImageView) {
        // Every downloaded background is scaled to a fixed 53 by 43 dp before slicing, for example
        // 159 by 129 px at density 3.0, and the bitmap is tagged with the display dpi so it is
        // treated as already at screen density.
        val scaledBitmap: (Bitmap) -> Bitmap = {
            val resources = imageView.context.resources
            val displayMetrics = resources.displayMetrics
            val targetWidth = (53 * displayMetrics.density).roundToInt()
            val targetHeight = (43 * displayMetrics.density).roundToInt()

            val scaledBitmap = Bitmap.createScaledBitmap(it, targetWidth, targetHeight, false)
            scaledBitmap.setDensity(displayMetrics.densityDpi)
            scaledBitmap
        }

        // With a null or blank url, the view is hidden and no download starts.
        if (imageUrl.isNullOrBlank()) {
            imageView.visibility = View.GONE
        } else {
            KLog.info("FmMessage", "loadNinePatchImage url = $imageUrl")
            ImageLoader.getInstance().loaderImage(imageView, imageUrl, IImageLoaderStrategy.ImageDisplayConfigBuilder().build(), object : IImageLoaderStrategy.BitmapLoadListener {
                override fun onLoadingComplete(bitmap: Bitmap) {
                    // The view is shown only once a bitmap has arrived, not when loading starts.
                    imageView.visibility = View.VISIBLE
                    val finalBitmap = scaledBitmap(bitmap)
                    // Stretch from the center point of the bitmap
                    val borderBounds = Rect(finalBitmap.width / 2, finalBitmap.height / 2, finalBitmap.width / 2, finalBitmap.height / 2)
                    // Any Throwable from building the nine-patch is caught, so the view keeps its
                    // previous drawable but stays visible.
                    try {
                        val finalDrawable = NinePatchGenerator.resizableImageWithCapInsets(finalBitmap, borderBounds)
                        imageView.setImageDrawable(finalDrawable)
                    } catch (e: Throwable) {
                        DebugUtils.crashIfDebug(e, "Resize bubble background error")
                    }
                }

                override fun onLoadingFail(reason: String?) {
                    KLog.error("FmMessage", reason)
                }
            })
        }
    }

    /**
     * Decorations are shown at their own size through displayImage, with no scaling or slicing,
     * and the view is made visible before the image loads.
     */
    private fun loadWebpImage(imageUrl: String?, imageView: SimpleDraweeView) {
        if (imageUrl.isNullOrBlank()) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            ImageLoader.getInstance().displayImage(imageUrl, imageView)
            KLog.info("FmMessage", "loadWebpImage url = $imageUrl")
        }
    }

    override fun createFactory(): IDynamicItem.IHolderFactory<FmChatHolder> {
        return BubbleHolder()
    }

    override fun bindView(parent: IChatListView<out IChatMessage<*>>?, holder: FmChatHolder, position: Int) {
        super.bindView(parent, holder, position)

        // This runs after super.bindView, so any background resource the base binding set on the
        // container is cleared and only the bubble image view shows.
        holder.container.setBackgroundResource(0)

        val backgrondUrl = barrageBackground.backgroundUrl
        val backGroundImageView = holder.itemView.findViewById<KiwiImageView>(R.id.user_message_bubble_bg)
        loadNinePatchImage(backgrondUrl, backGroundImageView)

        val leftTopUrl = barrageBackground.leftTopDecorateUrl
        // KiwiImageView is passed where a SimpleDraweeView is expected, so the bubble layout must
        // use it for these corner ids.
        val leftTopView = holder.itemView.findViewById<KiwiImageView>(R.id.user_message_bubble_left_top)
        loadWebpImage(leftTopUrl, leftTopView)

        val leftBottomUrl = barrageBackground.leftBottomDecorateUrl
        val leftBottomView = holder.itemView.findViewById<KiwiImageView>(R.id.user_message_bubble_left_bottom)
        loadWebpImage(leftBottomUrl, leftBottomView)

        val rightTopUrl = barrageBackground.rightTopDecorateUrl
        val rightTopView = holder.itemView.findViewById<KiwiImageView>(R.id.user_message_bubble_right_top)
        loadWebpImage(rightTopUrl, rightTopView)

        val rightBottomUrl = barrageBackground.rightBottomDecorateUrl
        val rightBottomView = holder.itemView.findViewById<KiwiImageView>(R.id.user_message_bubble_right_bottom)
        loadWebpImage(rightBottomUrl, rightBottomView)

        // Padding is set last and depends only on the urls, not on load results, so a corner that
        // fails to load still widens its side.
        adapterPadding(holder)
    }

    class BubbleHolder : IDynamicItem.IHolderFactory<FmChatHolder> {
        override fun createViewHolder(context: Context, parent: ViewGroup): FmChatHolder {
            // The item is inflated without being attached to the parent, because the list attaches
            // the holder's view itself.
            return FmChatHolder(ViewInflater.inflateInParent(context, R.layout.fm_chat_bubble_item, parent, false))
        }
    }
}
