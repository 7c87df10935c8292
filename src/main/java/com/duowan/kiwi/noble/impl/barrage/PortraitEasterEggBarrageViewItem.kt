/*
 * Renders one portrait barrage message into a bitmap by setting an emoticon-matched spannable on a
 * plain TextView. init inflates the portrait layout and keeps the text view and icon. drawBitmap
 * picks the color and gradient, scales the text size, and asks the emoticon module for the
 * spannable. It then sets color and text and captures the view with convertViewToBitmap.
 */
package com.duowan.kiwi.noble.impl.barrage

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.core.DanmakuInfo
import app.core.DecoratedRoomInfo
import app.core.GradientSpan
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.barrage.PowderElement
import com.duowan.kiwi.barrage.render.draw.BulletBuilder
import com.duowan.kiwi.base.barrage.IPubTextModule
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.kotlinext.so

class PortraitEasterEggBarrageViewItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseEasterEggBarrageItem(context, attrs, defStyleAttr) {
    private val mBarrageText: TextView
    private val mEasterEggImg: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.vg_easter_egg_portrait_barrage_item, this, true)
        mBarrageText = findViewById(R.id.tv_noble_barrage_text) as TextView
        mEasterEggImg = findViewById(R.id.easter_egg_icon) as ImageView
    }

    //适配弹幕尺寸模板
    private fun adjustSizeTemplate(sizeTemplateId: Long): Float {
        var scale = 1.0f
        if (0L != sizeTemplateId) {
            // The size template id selects a scale only when it is non-zero. Otherwise the scale
            // stays 1.0.
            scale = ServiceCenter2.getService(IPubTextModule::class.java).getBarrageScale(sizeTemplateId)
        }
        // For example, 40 px at scale 1.25 gives 50 px, set in raw pixels.
        val textSize = context.resources.getDimensionPixelSize(R.dimen.portrait_barrage_view_font_default_size) * scale
        mBarrageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        return scale
    }

    override fun drawBitmap(width: Int, shadow: Boolean, chatText: DanmakuInfo, powder: List<PowderElement>?): Bitmap? {

        // The icon shows only for highlighted, non-shadow messages.
        mEasterEggImg.visibility = if (shadow || !chatText.highlighted) View.GONE else View.VISIBLE
        mBarrageText.setBackgroundResource(if (shadow || chatText !is DecoratedRoomInfo) 0 else R.drawable
                .barrage_item_background)


        // The font color here is always bgStyle; the border format is not consulted.
        val fontColor = chatText.bgStyle.toInt()

        // gradient colors: the color cycle where allowed, else the plain font color
        val gradientColors = chatText.d().so(chatText.colorCycle) ?: intArrayOf(fontColor, fontColor)


        val gradientSpan = GradientSpan(gradientColors, BaseApp.gContext.resources.getColor(R.color
                .scrolling_use_gradient_backgound), BaseApp.gContext.resources.getDimensionPixelSize(R.dimen
                .gradient_span_mask_one_side_border) / 2)

        // Unlike the other items, the scale is kept because it also sizes the emoticons below.
        val scale = adjustSizeTemplate(chatText.badgeId)
        // 表情
        val displayContent = ServiceCenter2.getService(IEmoticonComponent::class.java).module.preProcessText(chatText.text)
        // The emoticon height is the default barrage height times the scale, truncated by toInt.
        // For example, 30 × 1.5 gives 45, and 30 × 1.1 gives 33.
        val spannable = ServiceCenter2.getService(IEmoticonComponent::class.java).module
                .matchText(BaseApp.gContext, displayContent, (BulletBuilder.getDefaultBarrageHeight() * scale).toInt(), gradientSpan)


        mBarrageText.setTextColor(fontColor)
        // The spannable already carries the gradient span, so setting it replaces any text from
        // the previous message.
        mBarrageText.text = spannable
        return convertViewToBitmap()
    }
}
