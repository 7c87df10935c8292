/*
 * Holds the views of one chat-session row, so bind code reads them without repeated lookups. Each
 * child view is found once, through default constructor arguments, when the holder is created. The
 * companion inflate builds the row from layout_chat_session_item without attaching it to parent,
 * which leaves the adding to RecyclerView.
 */
package com.dallevex.pitaya.im.impl.ui.viewbinder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.kiwi.ui.widget.DotView
import com.duowan.kiwi.ui.widget.view.MasterLevelView
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Callers pass only root. Each explicit type argument must match that view's class in the layout,
 * because findViewById casts to it and a mismatch fails when the holder is built.
 */
class SessionViewHolder(
    root: View,
    val mgsSessionItemContainer: LinearLayout = root.findViewById<LinearLayout>(R.id.item_container),
    val onLiveWebPView: FrescoFileWebpView = root.findViewById<FrescoFileWebpView>(R.id.on_live_icon),
    val online: View = root.findViewById<View>(R.id.online),
    val headImage: SimpleDraweeView = root.findViewById<SimpleDraweeView>(R.id.img_img),
    val msgCount: DotView = root.findViewById<DotView>(R.id.msg_count),
    val summary: TextView = root.findViewById<TextView>(R.id.summary_text),
    val time: TextView = root.findViewById<TextView>(R.id.time),
    val userName: TextView = root.findViewById<TextView>(R.id.username_text),
    val notifySwitch: ImageView = root.findViewById<ImageView>(R.id.notify),
    val failSend: ImageView = root.findViewById<ImageView>(R.id.fail_send),
    val userMasterLevel: MasterLevelView = root.findViewById<MasterLevelView>(R.id.user_master_level),
    val pitayaLevel: ImageView = root.findViewById<ImageView>(R.id.pitaya_level)
) : RecyclerView.ViewHolder(root) {

    companion object {
        /**
         * parent may be null; the layout is then inflated with no parent to size its root's layout
         * params against.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SessionViewHolder {
            return SessionViewHolder(inflater.inflate(R.layout.layout_chat_session_item, parent, false))
        }
    }
}
