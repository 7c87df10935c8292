/*
 * Renders list rows of the SHARE_NORMAL_SELF item type. onCreateViewHolder inflates that layout
 * without attaching it to the parent. onBindViewHolder reads the portrait URL from
 * IUserInfoModule's base user info and passes it, with the item, the session and the
 * TimestampsUtil.isShowTime result, to bindShareSelfMessage. It then calls setNobleLevel(0, 0) on
 * the avatar.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ServiceCenter2
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc
import com.duowan.kiwi.im.messagelist.ItemType
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.pitaya.im.impl.fragment.TimestampsUtil
import me.drakeet.multitype.ItemViewBinder

class IMShareSelfMessageViewBinder(
    val activity: Activity,
    val msgSession: IImModel.MsgSession
) : ItemViewBinder<IImModel.MsgItem, IMMessageListHolderCreator.IMShareSelfMessageHolder>() {
    override fun onBindViewHolder(
        holder: IMMessageListHolderCreator.IMShareSelfMessageHolder,
        item: IImModel.MsgItem
    ) {
        // Fetched on each bind, not cached in the binder.
        val uProp = ServiceCenter2.getService(IUserInfoModule::class.java).getUserBaseInfo()
        IMMessageListItemBindFunc.bindShareSelfMessage(
            activity, holder, uProp.portraitUrl, item, msgSession,
            TimestampsUtil.isShowTime(item)
        )
        // This follows the bind call, so these values are the last ones applied to the avatar.
        holder.mAvatar.setNobleLevel(0, 0)

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): IMMessageListHolderCreator.IMShareSelfMessageHolder {
        // attachToRoot is false because the list attaches the row itself; the parent only supplies
        // layout params.
        val holder = IMMessageListHolderCreator.newShareSelfMessageHolder(
            inflater.inflate(
                ItemType.SHARE_NORMAL_SELF.resId, parent, false
            )
        )
        return holder
    }
}
