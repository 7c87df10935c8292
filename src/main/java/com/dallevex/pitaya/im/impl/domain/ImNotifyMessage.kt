/*
 * Wraps an IM message item whose data bytes hold a moment-notify record, decodes them once at
 * construction and exposes the record's fields through read-only getters. The notify kind is not
 * read from the record; it is chosen from the momNotifyUid passed to the constructor. The time
 * text comes from the message item's own timestamp rather than from the record.
 */
package com.dallevex.pitaya.im.impl.domain

import app.core.TimeFormatter4
import com.duowan.HUYA.MsgMomNotifyType
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.api.IImModel

class ImNotifyMessage(
    val msgItem: IImModel.MsgItem,
    val momNotifyUid: Long = 0
) {
    /**
     * Parsed eagerly, so every getter reads the same decoded object; when parsing returns null, an
     * empty MsgMomNotifyType stands in and getters return whatever an empty record holds instead
     * of throwing.
     */
    private val notifyMsg =
        WupHelper.parseJce(msgItem.getDatas(), MsgMomNotifyType()) ?: MsgMomNotifyType()

    /**
     * 评论的id
     */
    val commentId: Long
        get() = notifyMsg.lComId

    /**
     * 内容
     */
    val contentString: String?
        get() = notifyMsg.sContent

    /**
     * 头像地址
     */
    val headUrl: String?
        get() = notifyMsg.sIconUrl

    /**
     * Only three exact uids map to a known kind. For example, 1860749853 gives
     * MOM_NOTIFY_TYPE_LIKE (1), while the default uid 0 matches no branch and gives
     * MOM_NOTIFY_TYPE_UNKNOW (-1).
     */
    val momNotifyType: Int
        get() = when (momNotifyUid) {
            1860462485L -> MOM_NOTIFY_TYPE_COMMENT
            1860749853L -> MOM_NOTIFY_TYPE_LIKE
            1099531740257L -> MOM_NOTIFY_TYPE_AT
            else -> MOM_NOTIFY_TYPE_UNKNOW
        }

    val momPostUid: Long
        get() = notifyMsg.lMomPostUid

    val momentCover: String?
        get() = notifyMsg.sMomCover

    /**
     * 朋友圈id
     */
    val momentId: Long
        get() = notifyMsg.lMomentId

    val momentTitle: String?
        get() = notifyMsg.sMomentTitle

    /**
     * 朋友圈类型
     */
    val momentType: Int
        get() = notifyMsg.iMomType

    /**
     * 昵称
     */
    val name: String?
        get() = notifyMsg.sNickName

    /**
     * 父id
     */
    val pCommentId: Long
        get() = notifyMsg.lParentId

    val sActionUrl: String?
        get() = notifyMsg.sActionUrl

    val targetName: String?
        get() = notifyMsg.sTargetName

    /**
     * 时间
     */
    val timeText
        get() = TimeFormatter4.formatTimestamp(BaseApp.gContext, msgItem.getTime())

    /**
     * 当前用户uid
     */
    val uid: Long
        get() = notifyMsg.lUid

    /**
     * 点赞用户vid
     */
    val vid: Long
        get() = notifyMsg.lVid

    val actionString: String?
        get() = notifyMsg.sAction

    /**
     * Known kinds are 0 to 2, and unknown is -1, so unknown never equals a real kind.
     */
    companion object {
        const val MOM_NOTIFY_TYPE_AT = 2
        const val MOM_NOTIFY_TYPE_COMMENT = 0
        const val MOM_NOTIFY_TYPE_LIKE = 1

        /**
         * 未知消息
         */
        const val MOM_NOTIFY_TYPE_UNKNOW = -1
    }
}
