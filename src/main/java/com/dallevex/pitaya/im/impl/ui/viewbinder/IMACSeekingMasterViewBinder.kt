/*
 * Binds accompany seeking-master messages in the IM list: it inflates the ACCOMPANY_SEEKING_MASTER
 * layout into its holder and hands each bind to a shared bind function, together with the
 * activity, session and whether to show the time.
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

class IMACSeekingMasterViewBinder(
    val activity: Activity,
    val msgSession: IImModel.MsgSession,
) : ItemViewBinder<IImModel.MsgItem,
        IMMessageListHolderCreator.IMAccompanySeekingMasterHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        IMMessageListHolderCreator.newAccompanySeekingMasterHolder(
            inflater.inflate(
                ItemType.ACCOMPANY_SEEKING_MASTER.resId, parent, false
            )
        )

    override fun onBindViewHolder(
        holder: IMMessageListHolderCreator.IMAccompanySeekingMasterHolder,
        item: IImModel.MsgItem
    ) {
        // The time flag is computed per item here, and all other rendering is left to the shared
        // function.
        IMMessageListItemBindFunc.bindSeekingMaster(
            activity, holder, item, msgSession, TimestampsUtil.isShowTime(item)
        )
    }
}
