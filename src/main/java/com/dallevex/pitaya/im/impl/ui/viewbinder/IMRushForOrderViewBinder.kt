/*
 * Binds rush-for-order messages by handing each item, the session and a show-time flag to
 * IMRushForOrderViewHolder, which does all the drawing.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMRushForOrderViewHolder
import com.duowan.kiwi.im.messagelist.ItemType
import com.dallevex.pitaya.im.impl.fragment.TimestampsUtil
import me.drakeet.multitype.ItemViewBinder

/**
 * 抢单消息视图
 */
class IMRushForOrderViewBinder(
    val activity: Activity,
    val msgSession: IImModel.MsgSession
) : ItemViewBinder<IImModel.MsgItem, IMRushForOrderViewHolder>() {


    override fun onBindViewHolder(holder: IMRushForOrderViewHolder, item: IImModel.MsgItem) {
        // The timestamp flag comes from TimestampsUtil.isShowTime for this item.
        holder.onBind(item,msgSession,TimestampsUtil.isShowTime(item))
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): IMRushForOrderViewHolder {
        // The layout comes from ItemType.ACCOMPANY_RUSH_FOR_ORDER. attachToRoot is false because
        // RecyclerView attaches the view.
        val root = inflater.inflate(ItemType.ACCOMPANY_RUSH_FOR_ORDER.resId, parent, false)
        val holder = IMRushForOrderViewHolder(root)
        return holder
    }
}
