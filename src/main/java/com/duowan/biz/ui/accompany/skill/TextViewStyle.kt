package com.duowan.biz.ui.accompany.skill

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import app.core.KRouterCore
import com.duowan.HUYA.IconText
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader

/**
 * 服务端下发的文字样式
 *
 * @property text 文字
 * @property style 样式串，如 "textColor=#FFFFFFFF&fontSize=8&paddingLeft=6&cornerRadius=10"，尺寸单位为dp
 * @property action 点击跳转
 */
data class TextViewStyle(
    val text: String? = null,
    val style: String? = null,
    val action: String? = null
) {
    companion object {
        /**
         * IconText只带文字和跳转，不带样式串
         */
        fun from(iconText: IconText): TextViewStyle {
            return TextViewStyle(iconText.tText?.sText, null, iconText.sAction)
        }
    }
}

/**
 * 没有文字时隐藏
 */
fun TextView.setTextViewStyle(textViewStyle: TextViewStyle?) {
    if (textViewStyle?.text.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    text = textViewStyle!!.text
    val props = Uri.parse("?" + (textViewStyle.style ?: "").replace("#", "%23"))
    val density = resources.displayMetrics.density
    fun color(key: String) = props.getQueryParameter(key)?.let { runCatching { Color.parseColor(it) }.getOrNull() }
    fun dp(key: String) = props.getQueryParameter(key)?.toFloatOrNull()?.let { it * density }
    color("textColor")?.let { setTextColor(it) }
    props.getQueryParameter("fontSize")?.toFloatOrNull()?.let { setTextSize(TypedValue.COMPLEX_UNIT_DIP, it) }
    setPadding(
        dp("paddingLeft")?.toInt() ?: paddingLeft,
        dp("paddingTop")?.toInt() ?: paddingTop,
        dp("paddingRight")?.toInt() ?: paddingRight,
        dp("paddingBottom")?.toInt() ?: paddingBottom
    )
    val startColor = color("gradientStartColor") ?: color("backgroundColor")
    if (startColor != null) {
        background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, color("gradientEndColor") ?: startColor)
        ).apply { cornerRadius = dp("cornerRadius") ?: 0f }
    }
    if (textViewStyle.action.isNullOrBlank()) {
        setOnClickListener(null)
        isClickable = false
    } else {
        setOnClickListener { KRouterCore.builderFromString(textViewStyle.action).start(context) }
    }
}

/**
 * 左侧图标从网络加载，宽高都为size；url为空时去掉左侧图标
 */
fun TextView.setDrawableLeft(url: String?, padding: Int = 0, size: Int) {
    compoundDrawablePadding = padding
    if (url.isNullOrBlank()) {
        setCompoundDrawables(null, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
        return
    }
    tag = url
    ImageLoader.getInstance().loaderImage(url, IImageLoaderStrategy.ImageDisplayConfigBuilder().build(),
        object : IImageLoaderStrategy.BitmapLoadListener {
            override fun onLoadingComplete(bitmap: Bitmap) {
                // 复用的TextView可能已换了图标
                if (tag != url) return
                val drawable = BitmapDrawable(resources, bitmap).apply { setBounds(0, 0, size, size) }
                setCompoundDrawables(drawable, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
            }

            override fun onLoadingFail(reason: String) {
            }
        })
}

/**
 * 沿ContextWrapper找到所在的Activity，找不到时为null
 */
fun Context.tryGetActivity(): Activity? {
    var ctx: Context? = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}
