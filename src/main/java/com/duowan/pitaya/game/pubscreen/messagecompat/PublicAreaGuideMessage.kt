package com.duowan.pitaya.game.pubscreen.messagecompat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.KRouterCore
import app.core.ListUtils
import app.core.ViewInflater
import com.duowan.HUYA.PublicMessageAreaGuideWindow
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.FP
import facebook.drawee.span.SimpleDraweeSpanTextView

/**
 * Chat item that shows an area guide window made of nick, title, content, avatar and a link
 * button.
 */
class PublicAreaGuideMessage(val notice: PublicMessageAreaGuideWindow) : IChatMessage<PublicAreaGuideMessage.ViewHolder> {
    override fun createFactory(): IDynamicItem.IHolderFactory<ViewHolder> {
        // Each holder gets its own view inflated from pitaya_chat_msg_area_guide.
        return IDynamicItem.IHolderFactory { context: Context, parent: ViewGroup ->
            val view = ViewInflater.inflate(context, R.layout.pitaya_chat_msg_area_guide, parent, false)
            ViewHolder(view)
        }
    }

    override fun bindView(listView: IChatListView<out IChatMessage<*>>?, viewHolder: ViewHolder?, position: Int) {
        // A null holder is skipped and nothing is bound.
        viewHolder?.bindItem(notice)
    }

    class ViewHolder(view: View) : RecyclerChatHolder(view) {

        private val btn = view.findViewById<TextView>(R.id.tv_btn)
        private val avatar = view.findViewById<SimpleDraweeView>(R.id.iv_avatar)
        private val tvNick = view.findViewById<TextView>(R.id.tv_nick)
        private val tvTitle = view.findViewById<TextView>(R.id.tv_title)
        private val tvContent = view.findViewById<SimpleDraweeSpanTextView>(R.id.tv_content)
        private val container = view.findViewById<View>(R.id.container)

        fun SimpleDraweeView.avatarPic(url: ArrayList<String>?) {
            // Only the first URL is used; a null or empty list gives a null path.
            val path = url?.let { ListUtils.get(it, 0, null) }
            // The avatar is hidden when the path is empty, but displayImage is still called with
            // it.
            FP.empty(path).so { visibility = View.GONE; this } ?: run { visibility = View.VISIBLE }

            ImageLoader.getInstance().displayImage(path, this)
        }

        fun bindItem(notice: PublicMessageAreaGuideWindow) {
            btn.argbText(notice.tButton?.tText)
            tvNick.argbText(notice.tUserName)
            tvTitle.argbText(notice.tTitle)
            tvContent.argbText(notice.vMsg)
            // Container background with radius 8, a border colour and the last flag set; the
            // button below uses radius 12.
            container.argbBackground(notice.tBackground, 8, notice.tBorderColor, true)
            btn.argbBackground(notice.tButton?.tBackGround, 12)
            avatar.avatarPic(notice.vAvatarPic)
            btn.apply {
                // The button is shown only when the link is non-empty.
                FP.empty(notice.tButton?.sLink).so { visibility = View.GONE; this } ?: run { visibility = View.VISIBLE }
                onSingleClick {
                    // The link is read when clicked, so it reflects the notice bound at that time.
                    KRouterCore.builderFromString(notice.tButton?.sLink)
                            .navigate(context)
                    reportOnClick(notice)
                }
            }
            // An exposure report is sent on every bind, so rebinding a recycled view reports
            // again.
            reportOnExpose(notice)
        }

        private fun reportOnClick(notice: PublicMessageAreaGuideWindow) {
        }

        private fun reportOnExpose(notice: PublicMessageAreaGuideWindow) {
        }
    }
}
