/*
 * A noble message style that always authenticates, so its error tip does nothing. Only the text
 * color used for the publish container depends on the user's noble level.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.bean

import com.duowan.kiwi.inputbar.api.bean.MessageStyleItem
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.noble.api.INobleComponent
import app.core.ColorUtils3
import app.core.ServiceCenter2

class NobleMessageStyleItem constructor(textColor: Int, formatId: Long) : MessageStyleItem(textColor,formatId,MessageStyleItem.MessageStyle.MESSAGE_STYLE_NOBLE, messageStyleInfo = null) {

    override fun getPubContainerTextColor(): Int {
        // Levels 1 and below fall back to the default input bar text color; level 2 and above use
        // the style's own textColor.
        return if (ServiceCenter2.getService(INobleComponent::class.java).getModule().getNobleLevel() <= 1){
            ColorUtils3.getColor(R.color.inputBar_text_color)
        }else{
            textColor
        }
    }

    override fun authenticateMessageStyle(): Boolean {
        return true
    }

    override fun showTipOnError() {
        return
    }

    override fun needRecordSelection(): Boolean {
        return true
    }

    override fun needShowAvatarInInput(): Boolean {
        return false
    }

    override fun needShowPrefix(): Boolean {
        return false
    }
}
