/*
 * Renders the fixed interaction-messages entry in the session list from a MsgSession. The icon and
 * title are constant, and the red dot is delegated to ImSessionViewBinder.handleRedDot. Time, mute
 * and failed-send indicators, and a one-line summary come from the session's latest message
 * fields. Tapping opens the interaction screen with an id parsed from msgTitle and logs the click.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.duowan.HUYA.MsgMomNotifyType
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.common.helper.RouterHelper
import com.dallevex.pitaya.im.impl.interact.ImInteractStatistic
import me.drakeet.multitype.ItemViewBinder
import app.core.MessageTimeUtil

class ImMomentNotificationSessionViewBinder : ItemViewBinder<IImModel.MsgSession, SessionViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): SessionViewHolder =
        SessionViewHolder.inflate(inflater, parent)

    override fun onBindViewHolder(holder: SessionViewHolder, session: IImModel.MsgSession) {
        holder.headImage.setImageResource(R.drawable.ic_im_interact)
        holder.userName.text = "互动消息"
        ImSessionViewBinder.handleRedDot(holder.msgCount, session.newMsgCount, session.isShowRedDot, session)
        // A negative recentMsgTime leaves the time blank instead of formatting it.
        holder.time.text = if (session.recentMsgTime < 0L) {
            ""
        } else {
            MessageTimeUtil.formatTimeAlt(session.recentMsgTime)
        }

        // Only notifySwitch 0 hides this indicator, and any other value shows it.
        holder.notifySwitch.apply {
            (session.notifySwitch == 0).so {
                visibility = View.GONE
            } ?: let {
                visibility = View.VISIBLE
            }
        }

        // The failed-send marker is shown only when latestMsgType is 1003.
        holder.failSend.apply {
            (session.latestMsgType == 1003).so {
                visibility = View.VISIBLE
            } ?: let {
                visibility = View.GONE
            }
        }

        // Only latestMsgType 1004 yields a summary: latestMsgDes is parsed as MsgMomNotifyType,
        // and nickname, action and target are joined with no separators.
        holder.summary.text = when(session.latestMsgType) {
            1004 -> {
                val msgMomNotifyContent = WupHelper.parseJce(session.latestMsgDes, MsgMomNotifyType())
                "${msgMomNotifyContent?.sNickName}${msgMomNotifyContent?.sAction}${msgMomNotifyContent?.sTargetName}"
            }
            else -> ""
        }

        holder.itemView.onSingleClick {
            // A msgTitle that is not a number falls back to id 0, which is still routed and
            // logged.
            val imNotifyId = session.msgTitle.toLongOrNull() ?: 0L
            RouterHelper.imInteract(it.context, imNotifyId)
            ImInteractStatistic.clickInteractSession(imNotifyId)
        }
    }

}
