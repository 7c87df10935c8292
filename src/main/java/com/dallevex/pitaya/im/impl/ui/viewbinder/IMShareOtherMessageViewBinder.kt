/*
 * Renders list rows of the SHARE_NORMAL_OTHER item type. onCreateViewHolder inflates that layout
 * without attaching it to the parent. onBindViewHolder delegates the item, the session and the
 * timestamp decision to bindShareOtherMessage, then calls setNobleLevel(0, 0) on the avatar.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc
import com.duowan.kiwi.im.messagelist.ItemType
import com.dallevex.pitaya.im.impl.fragment.TimestampsUtil
import me.drakeet.multitype.ItemViewBinder

class IMShareOtherMessageViewBinder(
    val activity: Activity,
    val msgSession: IImModel.MsgSession
) : ItemViewBinder<IImModel.MsgItem, IMMessageListHolderCreator.IMShareOtherMessageHolder>() {
    override fun onBindViewHolder(
        holder: IMMessageListHolderCreator.IMShareOtherMessageHolder,
        item: IImModel.MsgItem
    ) {
        // Unlike the self variants, no portrait URL is passed; the bind function gets only the
        // item and the session.
        IMMessageListItemBindFunc.bindShareOtherMessage(
            activity, holder, item, msgSession,
            TimestampsUtil.isShowTime(item)
        )
        // This runs after the bind call, so these arguments are the last ones applied to the
        // avatar, whatever that call set.
        holder.mAvatar.setNobleLevel(0, 0)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): IMMessageListHolderCreator.IMShareOtherMessageHolder {
        val holder = IMMessageListHolderCreator.newShareOtherMessageHolder(
            inflater.inflate(
                ItemType.SHARE_NORMAL_OTHER.resId, parent, false
            )
        )
        return holder
    }
}
