/*
 * Chat message that shows a public-area guide card built from a PublicMessageAreaGuideWindow. Its
 * factory inflates the card layout, and bindView hands the notice to the holder. The holder fills
 * in text, backgrounds, avatar and button from the notice's ARGB-typed fields. The top-level
 * extensions turn those fields into colored spans, rounded gradient drawables or image
 * backgrounds. Each color picks the dark or bright variant in a game room and the immersive
 * variant elsewhere, and a color whose alpha is zero goes through withOpaqueAlpha.
 */
package com.duowan.pitaya.game.pubscreen.messagecompat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.KRouterCore
import app.core.ListUtils
import app.core.ViewInflater
import com.duowan.HUYA.PublicMessageAreaGuideWindow
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import facebook.drawee.span.SimpleDraweeSpanTextView
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.NinePatchDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.duowan.HUYA.ARGBBackGround
import com.duowan.HUYA.ARGBColor
import com.duowan.HUYA.ARGBText
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.dallevex.mtp.utils.DensityUtil
import app.core.ColorUtils3
import app.core.ServiceCenter2
import app.core.ThemeUtils
import ua.anatolii.graphics.ninepatch.NinePatchGenerator

class PublicAreaGuideMessage(val notice: PublicMessageAreaGuideWindow) : IChatMessage<PublicAreaGuideMessage.ViewHolder> {
    override fun createFactory(): IDynamicItem.IHolderFactory<ViewHolder> {
        // Inflates without attaching to parent; the list adds the view itself.
        return IDynamicItem.IHolderFactory { context: Context, parent: ViewGroup ->
            val view = ViewInflater.inflate(context, R.layout.pitaya_chat_msg_area_guide, parent, false)
            ViewHolder(view)
        }
    }

    /**
     * A null holder gets no binding.
     */
    override fun bindView(listView: IChatListView<out IChatMessage<*>>?, viewHolder: ViewHolder?, position: Int) {
        viewHolder?.bindItem(notice)
    }

    class ViewHolder(view: View) : RecyclerChatHolder(view) {

        private val btn = view.findViewById<TextView>(R.id.tv_btn)
        private val avatar = view.findViewById<SimpleDraweeView>(R.id.iv_avatar)
        private val tvNick = view.findViewById<TextView>(R.id.tv_nick)
        private val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        private val tvContent = view.findViewById<SimpleDraweeSpanTextView>(R.id.tv_content)
        private val container = view.findViewById<View>(R.id.container)

        fun SimpleDraweeView.avatarPic(url: ArrayList<String>?) {
            // Only the first URL in the list is used, and a null list gives a null path.
            val path = url?.let { ListUtils.get(it, 0, null) }
            FP.empty(path).so { visibility = View.GONE; this } ?: run { visibility = View.VISIBLE }

            ImageLoader.getInstance().displayImage(path, this)
        }

        /**
         * The container gets an 8dp radius with a border and nine-patch stretching for image
         * backgrounds. The button gets a 12dp radius with no border and a plain bitmap background.
         */
        fun bindItem(notice: PublicMessageAreaGuideWindow) {
            btn.argbText(notice.tButton?.tText)
            tvNick.argbText(notice.tUserName)
            tvTitle.argbText(notice.tTitle)
            tvContent.argbText(notice.vMsg)
            container.argbBackground(notice.tBackground, 8, notice.tBorderColor, true)
            btn.argbBackground(notice.tButton?.tBackGround, 12)
            avatar.avatarPic(notice.vAvatarPic)
            btn.apply {
                FP.empty(notice.tButton?.sLink).so { visibility = View.GONE; this } ?: run { visibility = View.VISIBLE }
                // On click, the button routes to the button's sLink and then records the click.
                onSingleClick {
                    KRouterCore.builderFromString(notice.tButton?.sLink)
                            .navigate(context)
                    reportOnClick(notice)
                }
            }
            reportOnExpose(notice)
        }

        private fun reportOnClick(notice: PublicMessageAreaGuideWindow) {
        }

        private fun reportOnExpose(notice: PublicMessageAreaGuideWindow) {
        }
    }
}

fun View.argbBackground(ground: ARGBBackGround?, backgroundRadius: Int, argbBorder: ARGBColor? = null, ninePatchDrawable: Boolean? = false) {
    // Without an image URL, the view gets a solid rounded color, and nothing is changed when
    // ground or its color is null. With a URL, the bitmap loads asynchronously and is applied when
    // it arrives.
    if (FP.empty(ground?.sImg)) {
        ground?.tColor?.drawable()?.cornerRadius(backgroundRadius)?.let {
            if (argbBorder != null) {
                // The border width of 1 is in pixels, because setStroke takes pixels.
                it.stroke(1, argbBorder.color())
            }
            background = it
        }
    } else {
        ImageLoader.getInstance().loaderImage(this, ground?.sImg) {
            if (ninePatchDrawable == true) {
                // If nine-patch generation fails and returns null, the previous background stays.
                it.ninePatchDrawable()?.let {
                    setBackground(it)
                }
            } else {
                setBackground(BitmapDrawable(BaseApp.gContext.getResources(), it))
            }
        }
    }
}

fun TextView.argbText(argbText: ARGBText?) {
    // A null argbText leaves the view with empty text and clears any earlier value.
    text = SpannableStringBuilder().apply {
        argbText?.let { append(it.textSpan()) }
    }
}

fun PublicMessageAreaGuideWindow.avatar(): String? = this.vAvatarPic?.let { ListUtils.get(it, 0, null) }

fun ARGBColor.color(): Int {
    // For example, in a game room in dark mode this yields iColorDark. Outside a game room,
    // iColorImmersive is used regardless of theme.
    val color = if (isGameRoom()) {
        if (ThemeUtils.isDarkMode()) {
            iColorDark
        } else {
            iColorBright
        }
    } else iColorImmersive
    // A color such as 0x00FF0000 has alpha 0 and goes through withOpaqueAlpha. Any nonzero alpha
    // is returned unchanged.
    return if (Color.alpha(color) == 0) ColorUtils3.withOpaqueAlpha(color) else color
}

fun GradientDrawable.cornerRadius(cornerRadius: Int): GradientDrawable {
    return this.apply {
        // The radius is given in dp and converted to pixels here.
        this.cornerRadius = DensityUtil.dip2px(BaseApp.gContext, cornerRadius).toFloat()
    }
}

fun ARGBColor.drawable(): GradientDrawable {
    return GradientDrawable().apply {
        setColor(color())
    }
}

/**
 * Looked up on every call, so each color() call reads the current room type.
 */
fun isGameRoom() = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isGameRoom

fun ImageLoader.loaderImage(view: View, url: String?, onLoadingComplete: (Bitmap) -> Unit) {
    loaderImage(view, url, null, object : IImageLoaderStrategy.BitmapLoadListener {
        override fun onLoadingComplete(bitmap: Bitmap) {
            onLoadingComplete.invoke(bitmap)
        }
        // Failed loads are ignored, so the lambda runs only for a loaded bitmap.
        override fun onLoadingFail(reason: String?) {

        }
    })
}

fun Bitmap.ninePatchDrawable(): NinePatchDrawable? {
    return try {
        // Cap insets sit at half the width and height, so the image stretches around its centre; a
        // 40x20 bitmap gives Rect(20, 10, 20, 10). Any throwable yields null.
        NinePatchGenerator.resizableImageWithCapInsets(this, Rect(width / 2, height / 2, width / 2, height / 2)) as NinePatchDrawable
    } catch (ignore: Throwable) {
        null
    }
}

fun GradientDrawable.stroke(width: Int, color: Int): GradientDrawable {
    return this.apply {
        setStroke(width, color)
    }
}

fun ARGBText.textSpan(): SpannableString {
    return SpannableString(sText).apply {
        tColor?.let {
            // The span covers the whole text; a null tColor leaves the text uncolored.
            setSpan(ForegroundColorSpan(it.color()), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}

fun TextView.argbText(argbText: ArrayList<ARGBText>?) {
    text = SpannableStringBuilder().apply {
        // Each segment keeps its own color span and is appended in list order.
        argbText?.forEach {
            append(it.textSpan())
        }
    }
}
