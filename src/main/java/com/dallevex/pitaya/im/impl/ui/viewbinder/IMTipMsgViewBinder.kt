/*
 * Renders tip rows and chooses how to decode the item's raw datas bytes by msgType. For msgType
 * -9999 the bytes are read as UTF-8 text and shown with bindIMTipMessage. Any other type is parsed
 * into a SessionNotifyType via WupHelper.parseJce and shown with bindSessionNotify. Creation
 * inflates the TIP_MSG layout.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.HUYA.SessionNotifyType
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc
import com.duowan.kiwi.im.messagelist.ItemType
import me.drakeet.multitype.ItemViewBinder
import kotlin.text.Charsets

class IMTipMsgViewBinder(
    val activity: Activity
) : ItemViewBinder<IImModel.MsgItem, IMMessageListHolderCreator.IMTipMsgHolder>() {
    override fun onBindViewHolder(holder: IMMessageListHolderCreator.IMTipMsgHolder, item: IImModel.MsgItem) {
        when (item.msgType) {
            // plain tip text stored as UTF-8 bytes
            -9999 -> {
                // Null datas yields an empty string, so the row is still bound rather than keeping
                // a reused holder's old text.
                IMMessageListItemBindFunc.bindIMTipMessage(holder,item.datas?.toString(Charsets.UTF_8) ?: "")
            }
            else -> {
                var parseJce = WupHelper.parseJce(item.datas, SessionNotifyType())
                // When parsing yields null, an empty tip is bound and the method returns, so
                // bindSessionNotify never receives null.
                if (parseJce == null) {
                    IMMessageListItemBindFunc.bindIMTipMessage(holder,"")
                    return
                }
                val sBody = parseJce.sBody
                IMMessageListItemBindFunc.bindSessionNotify(activity, holder,parseJce)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IMMessageListHolderCreator.IMTipMsgHolder {
        val holder = IMMessageListHolderCreator.newTipMsgHolder(
            inflater.inflate(
                ItemType.TIP_MSG.resId, parent, false
            )
        )
        return holder
    }
}
