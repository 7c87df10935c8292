/*
 * Maps a chat list object to the bubble kind and layout used to render it. Each constant carries a
 * layout resource id, and -1 where no layout is attached. getItemType branches on the item's
 * msgType. Some types are split further by decoding the payload into a HUYA struct and reading its
 * iType. Self and other kinds compare sndrUid with the logged-in uid, which is fetched from
 * ServiceCenter2 on each comparison. Objects that are not IImModel.MsgItem, and values no branch
 * matches, become DEFAULT.
 */
package com.duowan.kiwi.im.messagelist

import app.core.ServiceCenter2
import com.duowan.HUYA.MsgAccompanyNotify
import com.duowan.HUYA.MsgSessionNotifyComplex
import com.duowan.HUYA.MsgShareType
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.im.api.IImModel

/**
 * 气泡
 */
enum class ItemType(val resId: Int) {

    OTHER_PEOPLE_MSG(R.layout.kiwi_im_msg_item_other),
    SELF_MSG(R.layout.kiwi_im_msg_item_self),
    TIP_MSG(R.layout.kiwi_im_msg_item_tip),
    NOTIFICATION_TYPE(R.layout.kiwi_im_msg_item_notification),
    /**
     * TIP_MSG, TIP_SESSION_NOTIFY and IM_MSG_TYPE_REVOKE share the tip layout, so resId alone does
     * not tell these kinds apart.
     */
    TIP_SESSION_NOTIFY(R.layout.kiwi_im_msg_item_tip),
    IM_MSG_TYPE_REVOKE(R.layout.kiwi_im_msg_item_tip),
    IM_MSG_TYPE_HEART(R.layout.kiwi_im_msg_item_hearts),

    SHARE_NORMAL_OTHER(R.layout.kiwi_im_msg_item_share_normal_other),
    SHARE_NORMAL_SELF(R.layout.kiwi_im_msg_item_self_share),

    /**
     * Code reading resId gets -1 for this constant and for the others declared with -1.
     */
    SHARE_MOMENT_OTHER(-1),
    SHARE_MOMENT_SELF(-1),

    ACCOMPANY_INVITATION(R.layout.kiwi_im_msg_accompany_invitation),
    ACCOMPANY_ORDER_NOTIFY(R.layout.kiwi_im_msg_accompany_order_notify),
    ACCOMPANY_SEEKING_MASTER(R.layout.kiwi_im_msg_accompany_seeking_master),
    ACCOMPANY_RUSH_FOR_ORDER(R.layout.kiwi_im_msg_accompany_rush_for_order),
    ACCOMPANY_GAME_CARD_SENDER(-1),
    ACCOMPANY_GAME_CARD_RECEIVER(-1),
    ACCOMPANY_FIND_MASTER(-1),
    VOICE_OTHER(-1),
    VOICE_SELF(-1),
    PICTURE_OTHER(-1),
    PICTURE_SELF(-1),
    DEFAULT(R.layout.kiwi_im_msg_item_unknow);


    companion object {

        /**
         * 聊天消息
         */
        fun getItemType(obj: Any): ItemType {

            // Checks run in order and the first match returns; e.g. msgType 0 with sndrUid equal
            // to the login uid gives SELF_MSG, any other sender gives OTHER_PEOPLE_MSG.
            if (obj is IImModel.MsgItem) {
                val msgType = obj.msgType
                if (msgType == -9999) return TIP_MSG
                if (msgType == 0) {
                    return if (obj.sndrUid == getLoginUid()) {
                        SELF_MSG
                    } else {
                        OTHER_PEOPLE_MSG
                    }
                }
                if (msgType == 12) {
                    return IM_MSG_TYPE_HEART
                }
                if (msgType == 99) {
                    return IM_MSG_TYPE_REVOKE
                }
                if (msgType == 2) {
                    return TIP_SESSION_NOTIFY
                }

                if (msgType == 3) {
                    // getResolvedData decodes the item payload into the passed struct; iType 1
                    // selects the moment kinds, any other iType the normal share kinds.
                    val msgShareType = obj.getResolvedData(MsgShareType()) as MsgShareType
                    return if (msgShareType.iType == 1) {
                        // 时刻
                        if (obj.sndrUid == getLoginUid()) {
                            SHARE_MOMENT_SELF
                        } else {
                            SHARE_MOMENT_OTHER
                        }
                    } else {
                        if (obj.sndrUid == getLoginUid()) {
                            SHARE_NORMAL_SELF
                        } else {
                            SHARE_NORMAL_OTHER
                        }
                    }
                }
                if (msgType == 4) {
                    val notify = obj.getResolvedData(MsgAccompanyNotify()) as MsgAccompanyNotify
                    // Accompany notify iType 1 to 4 map directly, 5 splits by sender, and any
                    // other value returns DEFAULT.
                    return when (notify.iType) {
                        1 -> ACCOMPANY_INVITATION
                        2 -> ACCOMPANY_ORDER_NOTIFY
                        3 -> ACCOMPANY_SEEKING_MASTER
                        4 -> ACCOMPANY_RUSH_FOR_ORDER
                        5 -> {
                            if (obj.sndrUid == getLoginUid()) {
                                ACCOMPANY_GAME_CARD_SENDER
                            } else {
                                ACCOMPANY_GAME_CARD_RECEIVER
                            }
                        }
                        else -> ItemType.DEFAULT
                    }
                }
                // For msgType 7 only iType 1 and 2 return here; e.g. iType 3 leaves the chain and
                // reaches DEFAULT at the end.
                if (msgType == 7) {
                    val notify = obj.getResolvedData(MsgSessionNotifyComplex()) as MsgSessionNotifyComplex
                    if (notify.iType == 1) {
                        return ItemType.ACCOMPANY_GAME_CARD_SENDER
                    } else if (notify.iType == 2) {
                        return ItemType.ACCOMPANY_FIND_MASTER
                    }
                } else if (msgType == 8) {
                    return if (obj.sndrUid == getLoginUid()) ItemType.PICTURE_SELF else ItemType.PICTURE_OTHER
                } else if (msgType == 9) {
                    return if (obj.sndrUid == getLoginUid()) ItemType.VOICE_SELF else ItemType.VOICE_OTHER
                } else if (msgType == 10) {
                    return ItemType.NOTIFICATION_TYPE
                }
            }
            // Reached for non-MsgItem objects, for unmatched msgType values such as 5, and for
            // msgType 7 with an unhandled iType.
            return ItemType.DEFAULT
        }

        /**
         * Reads the uid from the login module at call time, so one getItemType call may look it up
         * again for each sender comparison.
         */
        fun getLoginUid(): Long {
            val loginComponent = ServiceCenter2.getService(ILoginComponent::class.java)
            return loginComponent.loginModule.uid
        }
    }
}
