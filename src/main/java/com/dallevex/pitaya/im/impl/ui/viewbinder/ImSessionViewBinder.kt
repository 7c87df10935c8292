package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.MessageTimeUtil
import com.duowan.HUYA.MsgCommType
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.ui.widgets.IMActionPopup
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.DotView
import com.dallevex.mtp.utils.FP
import com.dallevex.pitaya.im.impl.fragment.IMSessionListPresenter
import me.drakeet.multitype.ItemViewBinder

/**
 * 消息 tab 的一行会话：头像、昵称、最近一条消息或草稿、时间、未读数、免打扰、发送失败、在线和陪玩等级；
 * 点击进入聊天页
 */
class ImSessionViewBinder(val activity: Activity?, val presenter: IMSessionListPresenter) : ItemViewBinder<IImModel.MsgSession, SessionViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SessionViewHolder =
        SessionViewHolder.inflate(inflater, parent)

    override fun onBindViewHolder(holder: SessionViewHolder, session: IImModel.MsgSession) {
        ImageLoader.getInstance().displayImage(session.msgIcon, holder.headImage)
        holder.userName.text = session.msgTitle ?: ""
        holder.summary.text = summaryOf(session)
        holder.time.text = if (session.recentMsgTime <= 0L) "" else MessageTimeUtil.formatTimeAlt(session.recentMsgTime)
        handleRedDot(holder.msgCount, session.newMsgCount, session.isShowRedDot, session)
        holder.notifySwitch.visibility =
            if (session.notifySwitch == IImModel.MsgSession.NOTIFY_SWITCH_DISABLE) View.VISIBLE else View.GONE
        holder.failSend.visibility =
            if (session.latestMsgType == IImModel.MsgSession.LATEST_MSG_TYPE_SELF_FAIL) View.VISIBLE else View.GONE

        // 开播或在线时显示在线标记
        val state = session.liveStatus
        holder.online.visibility = if (state != null && (state.iIsOnline == 1 || state.iIsLiving == 1)) View.VISIBLE else View.GONE
        holder.onLiveWebPView.visibility = if (state != null && state.iIsLiving == 1) View.VISIBLE else View.GONE

        val masterLevel = session.masterLevel
        if (session.isMaster && masterLevel != null) {
            holder.userMasterLevel.visibility = View.VISIBLE
            holder.userMasterLevel.setLevel(masterLevel.iLevel, masterLevel.iLightUp == 1)
        } else {
            holder.userMasterLevel.visibility = View.GONE
        }

        holder.itemView.onSingleClick {
            RouterHelper.startIMMessageList(activity ?: it.context, session, FROM_IM_TAB)
        }
        // 长按弹出删除/置顶
        holder.itemView.setOnLongClickListener {
            val popup = IMActionPopup(activity ?: it.context)
            popup.updateTopText(session.userTop != 1)
            popup.setOnButtonClickListener(OnDeleteButtonClickListener(session, activity ?: it.context, presenter))
            popup.showAtLocation(it, Gravity.CENTER, 0, 0)
            true
        }
    }

    companion object {
        const val FROM_IM_TAB = "pitaya_im_tab"

        /**
         * 有未读数时显示数字（超过 99 显示 99+）；免打扰的会话只显示红点；没有未读但要求红点时显示红点
         */
        @JvmStatic
        fun handleRedDot(dotView: DotView, newMsgCount: Int, showRedDot: Boolean, session: IImModel.MsgSession) {
            when {
                newMsgCount > 0 && session.notifySwitch == IImModel.MsgSession.NOTIFY_SWITCH_DISABLE -> {
                    dotView.visibility = View.VISIBLE
                    dotView.setText("")
                    dotView.setShouldShow(true)
                }
                newMsgCount > 0 -> {
                    dotView.visibility = View.VISIBLE
                    dotView.setText(if (newMsgCount > 99) "99+" else newMsgCount.toString())
                    dotView.setShouldShow(true)
                }
                showRedDot -> {
                    dotView.visibility = View.VISIBLE
                    dotView.setText("")
                    dotView.setShouldShow(true)
                }
                else -> {
                    dotView.setShouldShow(false)
                    dotView.visibility = View.GONE
                }
            }
        }

        /**
         * 草稿优先；图片、语音显示类型，文字消息取消息体的正文
         */
        fun summaryOf(session: IImModel.MsgSession): CharSequence {
            val draft = session.msgDraft
            if (!FP.empty(draft)) {
                return "[草稿]$draft"
            }
            return when (session.latestMsgType) {
                IImModel.MsgSession.LATEST_MSG_TYPE_PICTURE -> "[图片]"
                IImModel.MsgSession.LATEST_MSG_TYPE_VOICE -> "[语音]"
                else -> {
                    val des = session.latestMsgDes
                    if (des == null || des.isEmpty()) "" else WupHelper.parseJce(des, MsgCommType())?.sBody ?: ""
                }
            }
        }
    }
}
