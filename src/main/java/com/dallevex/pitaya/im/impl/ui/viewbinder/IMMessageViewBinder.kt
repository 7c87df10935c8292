/*
 * Binds a chat message that may carry a list of actions. The message bytes are parsed as a
 * MsgCommType. When that payload expands to actions, they are shown in the holder's nested
 * RecyclerView. The shared message-binding routine then fills in the rest. Every holder is
 * inflated from the other-people message layout, and its text colour is fixed at creation.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.HUYA.MsgCommAction
import com.duowan.HUYA.MsgCommType
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc
import com.duowan.kiwi.im.messagelist.ItemType
import com.dallevex.pitaya.im.impl.fragment.TimestampsUtil
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class IMMessageViewBinder(
    val activity: Activity,
    val msgSession: IImModel.MsgSession,
) : ItemViewBinder<IImModel.MsgItem, IMMessageListHolderCreator.IMMessageHolder>() {

    override fun onBindViewHolder(
        holder: IMMessageListHolderCreator.IMMessageHolder,
        item: IImModel.MsgItem
    ) {
        val msgComm2 = WupHelper.parseJce(item.datas, MsgCommType())

        // The action list is filled only when parsing succeeds, vAction is non-null and
        // iExpandType is 2. A fresh adapter is registered for MsgCommAction on every such bind.
        if (msgComm2 != null && msgComm2.vAction !=null && msgComm2.iExpandType == 2) {
            val adapter = MultiTypeAdapter()
            adapter.register(MsgCommAction::class.java, MsgCommViewBinder(activity))
            holder.actionRv.adapter = adapter
            adapter.items = msgComm2.vAction ?: emptyList<MsgCommAction>()
            adapter.notifyDataSetChanged()
        }
        // The container background is cleared before the shared bind runs.
        holder.mImMsgContainer?.setBackgroundResource(0)
        IMMessageListItemBindFunc.bindIMMessage(activity, holder, item, msgSession, TimestampsUtil.isShowTime(item))
        // This runs after bindIMMessage, so a zero noble level overrides whatever that call set on
        // the avatar.
        holder.mAvatar.setNobleLevel(0, 0)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): IMMessageListHolderCreator.IMMessageHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val root = inflater.inflate(
            ItemType.OTHER_PEOPLE_MSG.resId,
            parent,
            false
        )
        val holder = IMMessageListHolderCreator.newMessageHolder(root)
        holder.mContentTv.setTextColor(activity.resources.getColor(R.color.C115))
        return holder
    }
}
