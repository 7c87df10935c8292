/*
 * Binds accompany invitation messages in the IM list: it inflates the ACCOMPANY_INVITATION layout
 * into its holder and passes each bind, with the activity, session and time-visibility flag, to a
 * shared bind function.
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

class IMAccompanyInvitationViewBinder(
    val activity: Activity,
    val msgSession: IImModel.MsgSession,
) : ItemViewBinder<IImModel.MsgItem,
        IMMessageListHolderCreator.IMAccompanyInvitationHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        IMMessageListHolderCreator.newAccompanyInvitationHolder(
            inflater.inflate(
                ItemType.ACCOMPANY_INVITATION.resId, parent, false
            )
        )

    override fun onBindViewHolder(
        holder: IMMessageListHolderCreator.IMAccompanyInvitationHolder,
        item: IImModel.MsgItem
    ) {
        // The time flag is worked out here for each item; the shared function does the rest of the
        // rendering.
        IMMessageListItemBindFunc.bindACInvitation(
            activity, holder, item, msgSession, TimestampsUtil.isShowTime(item)
        )
    }
}
