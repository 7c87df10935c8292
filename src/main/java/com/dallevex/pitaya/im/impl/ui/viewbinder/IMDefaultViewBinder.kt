/*
 * Handles message items of no specific type: it inflates the DEFAULT layout, and when bound it
 * only logs the decoded payload without filling the view.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.HUYA.MsgCommType
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator
import com.duowan.kiwi.im.messagelist.ItemType
import me.drakeet.multitype.ItemViewBinder

class IMDefaultViewBinder : ItemViewBinder<IImModel.MsgItem, IMMessageListHolderCreator.IMDefaultHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): IMMessageListHolderCreator.IMDefaultHolder =
        IMMessageListHolderCreator.newDefaultHolder(inflater.inflate(ItemType.DEFAULT.resId, parent, false))

    override fun onBindViewHolder(holder: IMMessageListHolderCreator.IMDefaultHolder, item: IImModel.MsgItem) {
        // The payload is parsed as a MsgCommType and logged under the "default" tag; a null parse
        // result is logged as "null".
        KLog.info("default", (WupHelper.parseJce(item.datas, MsgCommType()) as MsgCommType?).toString())
    }
}
