/*
 * Binds one action row of the IM message list from a MsgCommViewBinderVO, which holds a
 * MsgCommAction plus the sender uid and message id. onCreateViewHolder inflates the row, and
 * ViewHolder keeps its icon, text and divider views. onBindViewHolder fills those views from the
 * action. It also sets a click that starts the action through ISpringBoard and then reports the
 * click with the uid, message id and title.
 */
package com.duowan.kiwi.im.messagelist.holder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.MsgCommAction
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import app.core.MapUtils
import app.core.ServiceCenter2
import me.drakeet.multitype.ItemViewBinder

/**
 * The activity is the context handed to ISpringBoard when a row's action is started.
 */
class MsgCommViewBinder(val activity: Activity) : ItemViewBinder<MsgCommViewBinder.MsgCommViewBinderVO, MsgCommViewBinder.ViewHolder>() {

    override fun onBindViewHolder(
            holder: ViewHolder,
            item: MsgCommViewBinderVO
    ) {
        holder.run {
            val title = item.msgCommAction.sActionTitle
            // Built for every bind and sent with the click report below.
            val reportMap = HashMap<String, String>().apply {
                MapUtils.put(this, "uid", item.sndrUid.toString())
                MapUtils.put(this, "message_id", item.msgId.toString())
                MapUtils.put(this, "title", title)
            }

            // 第一项不显示分割线
            (adapterPosition != 0).so {
                divider.visibility = View.VISIBLE
                divider
            } ?: run {
                divider.visibility = View.GONE
            }
            ImageLoader.getInstance().displayImage(item.msgCommAction.sIcon, icon)
            detail.text = item.msgCommAction.sActionTitle
            // On click the action's sAction is started first and the report is sent after it. The
            // report's extras are a new HashMap copied from reportMap.
            itemView.onSingleClick {
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, item.msgCommAction.sAction)
                ServiceCenter2.getService(IReportModule::class.java).event("Click/NoticeCenter/SystemDefinedMessages", item.msgCommAction.sActionTitle, HashMap<String, Any>(), HashMap<String, Any>(reportMap))
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MsgCommViewBinder.ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to parent itself. Parent is
        // still passed so the row's layout params are built for it.
        val view = inflater.inflate(R.layout.item_im_message_action, parent, false)
        return ViewHolder(view)
    }

    data class MsgCommViewBinderVO(val msgCommAction: MsgCommAction, val sndrUid: Long, val msgId: Long) {

    }
    /**
     * The views are looked up once, as constructor default values when the holder is created, and
     * reused on every bind.
     */
    class ViewHolder(
            view: View,
            val icon: KiwiImageView = view.findViewById(R.id.msg_comm_action_icon),
            val detail: TextView = view.findViewById<KiwiText>(R.id.msg_comm_action_detail),
            val divider: View = view.findViewById(R.id.action_divider)
    ) : RecyclerView.ViewHolder(view)
}
