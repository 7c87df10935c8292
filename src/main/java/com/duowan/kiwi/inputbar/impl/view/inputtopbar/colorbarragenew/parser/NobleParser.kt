/*
 * Builds the list line for a noble colour barrage item. Unlike the fans parsers, it shows no lock
 * or level label. Instead it shows a noble badge chosen from the current user's noble level in the
 * noble module, next to a colour swatch and the usual selection marker. The line carries a
 * NobleBarrageClickEvent for the same item.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.parser

import android.graphics.drawable.GradientDrawable
import android.view.View.GONE
import android.view.View.VISIBLE
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean.NobleMessageStyleItem
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.clickevent.NobleBarrageClickEvent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.component.NobleComponent
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.ColorBarrageBarUtil
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.utils.MessageStyleBarSelectionUtil
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listframe.component.LineItemBuilder
import com.duowan.kiwi.noble.api.INobleComponent
import app.core.ServiceCenter2

object NobleParser{

    @JvmStatic
    fun getBackgroundDrawableByColor(color: Int) : GradientDrawable{
        return GradientDrawable().apply {
            setColor(color)
            cornerRadius = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.live_bar_color_item_icon_size).toFloat()
            shape = GradientDrawable.RECTANGLE
        }
    }

    fun parseNoble(messageStyleItem : NobleMessageStyleItem): LineItem<NobleComponent.ViewObject, NobleComponent.NobleParams>{
        val viewObject = NobleComponent.ViewObject()
        viewObject.mIvMessageStyleBigParams.setVisibility(if (MessageStyleBarSelectionUtil.getSelectionFormatId() == messageStyleItem.formatId) VISIBLE else GONE)
        viewObject.mIvNobelParams.apply {
            val nobleLevel = ServiceCenter2.getService(INobleComponent::class.java).module.nobleLevel
            // Any level above zero picks a level-specific drawable from ColorBarrageBarUtil. Zero
            // or a negative level falls back to the fixed noble_3d image.
            if (nobleLevel > 0) {
                setImageDrawable(ColorBarrageBarUtil.getNobelDrawableByNobel(nobleLevel))
            } else {
                setImageResource(R.drawable.noble_3d)
            }
        }

        viewObject.mIvColorParams.apply {
            setClickable(true)
            setImageDrawable(getBackgroundDrawableByColor(messageStyleItem.textColor))
        }

        return LineItemBuilder<NobleComponent.ViewObject, NobleComponent.NobleParams>()
                .setLineViewType(NobleComponent::class.java)
                .setLineEvent(NobleBarrageClickEvent(messageStyleItem))
                .setViewObject(viewObject)
                .build()
    }
}
