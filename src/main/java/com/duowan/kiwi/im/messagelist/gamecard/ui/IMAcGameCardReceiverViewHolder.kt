/*
 * Binds a received game-ID card message row. It loads the session avatar and noble badge. Then,
 * only for msgType 4 whose decoded notify has iType 5, it parses the notify's vData into a card
 * and shows it in the sent state. Any other message leaves the kernel as the last bind left it.
 */
package com.duowan.kiwi.im.messagelist.gamecard.ui

import android.view.View
import com.duowan.HUYA.ACMsgGameIdInfoCard
import com.duowan.HUYA.MsgAccompanyNotify
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView
import com.duowan.taf.jce.JceParser
import app.core.ImageConfigConstants

class IMAcGameCardReceiverViewHolder(itemView: View) : ViewHolder(itemView) {
    val avatar: NobleAvatarWithBadgeView = itemView.findViewById(R.id.avatar_img)
    val kernel = IMAcGameCardKernelViewHolder(itemView.findViewById(R.id.im_game_card_sender_kernel))

    fun onBindViewHolder(item: IImModel.MsgItem, msgSession: IImModel.MsgSession) {
        ImageLoader.getInstance().displayImage(
            msgSession.msgIcon,
            avatar.avatarImageView,
            ImageConfigConstants.DisplayConfigs.argbCardConfig
        )
        IMMessageListItemBindFunc.applyNobleLevel(avatar, msgSession.nobleInfo)

        if (item.msgType == 4) {
            val notify = item.getResolvedData(MsgAccompanyNotify()) as MsgAccompanyNotify
            if (notify.iType == 5) {
                // A failed parse gives an empty card instead of null, so the kernel still binds.
                val card = JceParser.parseJce(notify.vData, ACMsgGameIdInfoCard()) ?: ACMsgGameIdInfoCard()
                kernel.hasBeenSent(card)
            }
        }
    }
}
