package com.duowan.pitaya.game.pubscreen.messagecompat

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
import android.view.View
import android.widget.TextView

import com.duowan.HUYA.ARGBBackGround
import com.duowan.HUYA.ARGBColor
import com.duowan.HUYA.ARGBText
import com.duowan.HUYA.PublicMessageAreaGuideWindow
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP

import app.core.ColorUtils3
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.ThemeUtils

import ua.anatolii.graphics.ninepatch.NinePatchGenerator

/**
 * With no image URL the solid tColor fill is used, rounded by backgroundRadius dp; a null ground
 * or tColor leaves the current background untouched.
 */
fun View.argbBackground(ground: ARGBBackGround?, backgroundRadius: Int, argbBorder: ARGBColor? = null, ninePatchDrawable: Boolean? = false) {
    if (FP.empty(ground?.sImg)) {
        ground?.tColor?.drawable()?.cornerRadius(backgroundRadius)?.let {
            if (argbBorder != null) {
                it.stroke(1, argbBorder.color())
            }
            background = it
        }
    } else {
        // The background is replaced only once the image loads; a failed load keeps whatever
        // background the view already has.
        ImageLoader.getInstance().loaderImage(this, ground?.sImg) {
            if (ninePatchDrawable == true) {
                // If the bitmap cannot be made nine-patch, the background is left unchanged rather
                // than falling back to a plain bitmap.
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
    text = SpannableStringBuilder().apply {
        argbText?.let { append(it.textSpan()) }
    }
}

fun PublicMessageAreaGuideWindow.avatar(): String? = this.vAvatarPic?.let { ListUtils.get(it, 0, null) }

/**
 * Game rooms pick the dark or bright variant by theme; other rooms always use the immersive color.
 */
fun ARGBColor.color(): Int {
    val color = if (isGameRoom()) {
        if (ThemeUtils.isDarkMode()) {
            iColorDark
        } else {
            iColorBright
        }
    } else iColorImmersive
    // A color sent with zero alpha is made opaque, so a plain RGB value stays visible.
    return if (Color.alpha(color) == 0) ColorUtils3.withOpaqueAlpha(color) else color
}

fun GradientDrawable.cornerRadius(cornerRadius: Int): GradientDrawable {
    return this.apply {
        // The radius is given in dp, so 8 becomes 8 times the screen density in pixels.
        this.cornerRadius = DensityUtil.dip2px(BaseApp.gContext, cornerRadius).toFloat()
    }
}

fun ARGBColor.drawable(): GradientDrawable {
    return GradientDrawable().apply {
        setColor(color())
    }
}

fun isGameRoom() = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.isGameRoom

fun ImageLoader.loaderImage(view: View, url: String?, onLoadingComplete: (Bitmap) -> Unit) {
    loaderImage(view, url, null, object : IImageLoaderStrategy.BitmapLoadListener {
        override fun onLoadingComplete(bitmap: Bitmap) {
            onLoadingComplete.invoke(bitmap)
        }
        override fun onLoadingFail(reason: String?) {

        }
    })
}

fun Bitmap.ninePatchDrawable(): NinePatchDrawable? {
    return try {
        // The cap insets all point to the bitmap center, so a 40x20 image stretches from (20,10)
        // and keeps its edges intact.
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
            // INCLUSIVE_EXCLUSIVE lets text inserted at the start take this color, but not text
            // appended after it.
            setSpan(ForegroundColorSpan(it.color()), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}

/**
 * Segments are concatenated in list order, each with its own color; a null list clears the text.
 */
fun TextView.argbText(argbText: ArrayList<ARGBText>?) {
    text = SpannableStringBuilder().apply {
        argbText?.forEach {
            append(it.textSpan())
        }
    }
}
