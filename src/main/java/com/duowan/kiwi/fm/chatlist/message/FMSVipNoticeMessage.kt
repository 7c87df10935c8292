/*
 * Shows a super VIP top-bar change notice as one entry in the chat list. The message holds a
 * single SVipBarTopChangeNotice, and its factory inflates the fm_svip_notice_message layout into a
 * ViewHolder. bindView then hands the stored notice to that holder. The holder fills in the
 * nickname, tip and button text, loads the avatar and its noble level, and makes the button post a
 * ShowVipListFragment event.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.HUYA.SVipBarTopChangeNotice
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.R
import com.duowan.kiwi.kotlinext.applyText
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.kiwi.ui.widget.NobleAvatarNewView
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder
import app.core.ImageDisplayUtil
import app.core.ViewInflater

class FMSVipNoticeMessage(private val notice: SVipBarTopChangeNotice) : IChatMessage<FMSVipNoticeMessage.ViewHolder> {

    override fun createFactory(): IDynamicItem.IHolderFactory<ViewHolder> {
        return object : IDynamicItem.IHolderFactory<ViewHolder> {
            override fun createViewHolder(context: Context, viewGroup: ViewGroup): ViewHolder {
                val viewHolder: ViewHolder = ViewHolder(ViewInflater.inflate(context, R.layout.fm_svip_notice_message))
                return viewHolder
            }
        }
    }

    override fun bindView(context: IChatListView<out IChatMessage<*>>?, viewHolder: ViewHolder?, position: Int) {
        // When the holder is null, binding does nothing.
        viewHolder?.bindItem(notice)
    }

    class ViewHolder(view: View) : RecyclerChatHolder(view) {
        /**
         * All four views are found once, when the holder is created, so the inflated layout must
         * contain these ids.
         */
        private val avatar: NobleAvatarNewView = view.findViewById(R.id.avatar_view)
        private val tvName: TextView = view.findViewById(R.id.tv_name)
        private val tvMsg: TextView = view.findViewById(R.id.tv_msg)
        private val btn: TextView = view.findViewById(R.id.tv_btn)

        fun bindItem(notice: SVipBarTopChangeNotice) {
            tvName.applyText(notice.sNickName)
            tvMsg.applyText(notice.sTips)
            btn.applyText(notice.sButton)
            ImageDisplayUtil.displayImageDefault(notice.sAvatar, avatar.avatarImageView)
            avatar.setNobleLevel(notice.iNobleLevel, notice.iAttrType)
            // Opens the VIP list when the notice button is tapped
            btn.setOnClickListener {
                // Each bind sets a new listener, which replaces the one left by the holder's
                // previous item.
                ArkUtils.send(ILiveCommonEvent.ShowVipListFragment())
            }
        }
    }
}
