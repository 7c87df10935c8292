/*
 * Renders list rows of the SELF_MSG item type. onCreateViewHolder inflates that layout and sets
 * the text color once per holder. onBindViewHolder reads the portrait URL from IUserInfoModule's
 * base user info on each bind and hands it, with the item, the session and the
 * TimestampsUtil.isShowTime result, to bindSelfMessage.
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

class IMSelfMsgViewBinder(
    val activity: Activity,
    val msgSession: IImModel.MsgSession
) : ItemViewBinder<IImModel.MsgItem, IMMessageListHolderCreator.IMSelfMessageHolder>() {

    override fun onBindViewHolder(
        holder: IMMessageListHolderCreator.IMSelfMessageHolder,
        item: IImModel.MsgItem
    ) {
        // Looked up on every bind rather than stored in the binder, so the URL used is whatever
        // the module returns at bind time.
        val uProp = ServiceCenter2.getService(IUserInfoModule::class.java).getUserBaseInfo()
        // Resource id 0 removes the background. Holders are reused, so this clears any background
        // a previous bind left before bindSelfMessage runs.
        holder.mSelfMessageContainer?.setBackgroundResource(0)
        IMMessageListItemBindFunc.bindSelfMessage(
            activity, holder, uProp.portraitUrl, item, msgSession,
            TimestampsUtil.isShowTime(item)
        )

    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): IMMessageListHolderCreator.IMSelfMessageHolder {
        val holder = IMMessageListHolderCreator.newSelfMessageHolder(
            inflater.inflate(
                ItemType.SELF_MSG.resId, parent, false
            )
        )
        // Applied once at creation rather than on every bind.
        holder.mContentTv.setTextColor(activity.resources.getColor(R.color.f24))

        return holder
    }
}
