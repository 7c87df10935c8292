/*
 * Draws one barrage message into a bitmap with the icon placed above a vertically built text. init
 * inflates the TTB layout, keeps the text view and icon, and sets vertical orientation. Each
 * drawBitmap call sets icon visibility, background, color and text size for the message, builds
 * the text with buildVerticalText, and then captures it with convertViewToBitmap. Unlike the other
 * item layouts, this one has no spacer view.
 */
package com.duowan.kiwi.noble.impl.barrage

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import app.core.ArgbColors
import app.core.DanmakuInfo
import app.core.DecoratedRoomInfo
import app.core.GradientSpan
import app.core.ServiceCenter2
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.barrage.PowderElement
import com.duowan.kiwi.barrage.api.drawer.HuyaEmojiTextView
import com.duowan.kiwi.base.barrage.IPubTextModule
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.kotlinext.so

class EasterEggBarrageViewItemTTB @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseEasterEggBarrageItem(context, attrs, defStyleAttr) {
    private val mBarrageText: HuyaEmojiTextView
    private val mEasterEggImg: ImageView

    init {
        LayoutInflater.from(context).inflate(R.layout.vg_easter_egg_barrage_item_ttb, this, true)
        mBarrageText = findViewById(R.id.tv_noble_barrage_text) as HuyaEmojiTextView
        mEasterEggImg = findViewById(R.id.easter_egg_icon) as ImageView
        // Orientation is set after inflation and stacks the children in a column.
        orientation = VERTICAL
    }

    //适配弹幕尺寸模板
    private fun adjustSizeTemplate(sizeTemplateId: Long): Float {
        var scale = 1.0f
        // When the template id is 0, the scale stays at 1.0 and no service is called.
        if (0L != sizeTemplateId) {
            scale = ServiceCenter2.getService(IPubTextModule::class.java).getBarrageScale(sizeTemplateId)
        }
        // At scale 0.8, a 50 px default becomes 40 px.
        val textSize = context.resources.getDimensionPixelSize(R.dimen.portrait_barrage_view_font_default_size) * scale
        mBarrageText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        return scale
    }

    override fun drawBitmap(width: Int, shadow: Boolean, chatText: DanmakuInfo, powder: List<PowderElement>?): Bitmap? {
        // Shadow passes and non-highlighted messages hide the icon.
        mEasterEggImg.setVisibility(if (shadow || !chatText.highlighted) View.GONE else View.VISIBLE)
        // Setting id 0 clears the background for shadow passes and for plain DanmakuInfo.
        mBarrageText.setBackgroundResource(if (shadow || chatText !is DecoratedRoomInfo) 0 else R.drawable.barrage_item_background)
        // 0xff777777 stands in for a missing border format. If so gives null, the color comes from
        // bgStyle.
        val fontColor = chatText.b().so(
            ArgbColors.toOpaqueWithDefault(if (chatText.bulletBorderGroundFormat == null) 0xff777777.toInt() else chatText.bulletBorderGroundFormat.iFontColor)
        ) ?: chatText.bgStyle.toInt()

        // gradient colors: the color cycle where allowed, else the plain font color
        var gradientColors: IntArray? = null
        // If neither colorCycle branch sets the array, it becomes two copies of fontColor, so the
        // gradient has no color change.
        if (chatText.d()) {
            gradientColors = true.so(chatText.colorCycle)
        }
        if (gradientColors == null && chatText.colorCycle != null && !chatText.b()) {
            gradientColors = chatText.colorCycle
        }
        if (gradientColors == null) {
            gradientColors = intArrayOf(fontColor, fontColor)
        }
        // The inset is half the mask border dimension, rounded down by integer division.
        val gradientSpan = GradientSpan(
            gradientColors, BaseApp.gContext.resources.getColor(R.color.scrolling_use_gradient_backgound),
            BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.gradient_span_mask_one_side_border) / 2
        )
        // Color is set before size here, the reverse of the other items. Both still happen before
        // buildVerticalText.
        mBarrageText.setTextColor(fontColor)
        adjustSizeTemplate(chatText.badgeId)
        // 表情
        val displayContent = ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().preProcessText(chatText.text)
        mBarrageText.buildVerticalText(this, displayContent, gradientSpan, powder)
        return convertViewToBitmap()
    }
}
