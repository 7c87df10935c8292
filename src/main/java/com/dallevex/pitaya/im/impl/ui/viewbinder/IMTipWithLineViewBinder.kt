/*
 * Renders TipWithLine rows. Creation inflates the im_message_list_item_tip_with_line layout
 * without attaching it to the parent, and binding calls showTipWithLine with only the holder.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc
import com.duowan.kiwi.im.messagelist.TipWithLine
import me.drakeet.multitype.ItemViewBinder

class IMTipWithLineViewBinder : ItemViewBinder<TipWithLine, IMMessageListHolderCreator.IMTipWithLineHolder>() {
    override fun onBindViewHolder(holder: IMMessageListHolderCreator.IMTipWithLineHolder, item: TipWithLine) {
        // The item is never read, so every TipWithLine row binds the same way whatever it
        // contains.
        IMMessageListItemBindFunc.showTipWithLine(holder)
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IMMessageListHolderCreator.IMTipWithLineHolder {
        return IMMessageListHolderCreator.newTipWithLineHolder(
            inflater.inflate(
                R.layout.im_message_list_item_tip_with_line, parent, false
            )
        )
    }
}
