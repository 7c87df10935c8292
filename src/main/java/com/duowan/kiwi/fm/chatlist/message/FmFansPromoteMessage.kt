/*
 * Renders a promotional banner in the chat list from a FansPromoteNotice, showing an avatar,
 * nickname, title, button label and a content line. bindView passes the notice to
 * ViewHolder.bindItem, which chooses how to fill the content according to iActionType. It then
 * sends a show event and installs a container click handler. That handler sends a click event and
 * opens either the props page or a routed URL. For action type 6, a small prop icon replaces a
 * placeholder in the content, and binding stops early when that icon cannot be built.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import com.duowan.HUYA.FansPromoteNotice
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.props.api.bean.PropOpenParams
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder
import com.facebook.drawee.view.SimpleDraweeView
import facebook.drawee.span.SimpleDraweeSpanTextView
import facebook.drawee.span.createSpan
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ServiceCenter2
import app.core.ViewInflater

class FmFansPromoteMessage(
    val notice: FansPromoteNotice
) : IChatMessage<FmFansPromoteMessage.ViewHolder> {

    companion object {
        const val TAG = "FmFansPromoteMessage"
    }

    override fun createFactory(): IDynamicItem.IHolderFactory<ViewHolder> {
        return IDynamicItem.IHolderFactory { context, parent ->
            ViewHolder(
                ViewInflater.inflate(context, R.layout.item_fm_chat_view_fans_club_join, parent, false)
            )
        }
    }

    override fun bindView(
        context: IChatListView<out IChatMessage<*>>?,
        viewHolder: ViewHolder?,
        position: Int
    ) {
        viewHolder?.bindItem(notice)
    }

    class ViewHolder(view: View): RecyclerChatHolder(view) {
        val avatar: SimpleDraweeView = view.findViewById(R.id.avatar)
        val tvNick: TextView = view.findViewById(R.id.tv_nick)
        val tvTitle: TextView = view.findViewById(R.id.tv_title)
        val tvContent: SimpleDraweeSpanTextView = view.findViewById(R.id.tv_content)
        val btn: TextView = view.findViewById(R.id.btn)
        val container: View = view.findViewById(R.id.container)

        fun bindItem(notice: FansPromoteNotice) {
            ImageLoader.getInstance().displayImage(notice.sPAvatarUrl, avatar)
            tvNick.text = notice.sPNick
            tvTitle.text = notice.sTitle
            btn.text = notice.sButtonText
            // itemId stays 0 unless the action type is 6. It is captured by the click handler
            // below and used as the prop id in that case.
            var itemId = 0
            if (notice.iActionType == 6) {
                @Suppress("UNCHECKED_CAST")
                val param = notice.mParam as HashMap<String, String>
                itemId = ParseUtil2.parseInt(MapUtils.get(param, "iItemId", "0"), 0)
                val itemCount = ParseUtil2.parseInt(MapUtils.get(param, "iItemCount", "0"), 0)
                val text = notice.sContent ?: ""
                // The placeholder marks where the icon and count go. For example, content "send
                // {iItemId}x{iItemCount} now" with a count of 3 renders as "send " + icon + "x3" +
                // " now".
                val index = text.indexOf("{iItemId}x{iItemCount}")
                // This return, and the one below, skip setting the content, the show report and
                // the click listener, so the previous notice's content and click action are
                // cleared first.
                tvContent.text = ""
                container.setOnClickListener(null)
                // With no placeholder, the content stays blank and no show report or click action
                // is attached.
                if (index == -1) return
                val ctx = tvContent.context
                val icon = ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule().getSmallPropIconUri(itemId)
                // The icon is a 16 dp square in pixels, so a density of 2.0 gives 32 px.
                val size = (16 * Resources.getSystem().displayMetrics.density).toInt()
                val span = createSpan(ctx, icon, size, size)
                // An item id of 0 or an empty span likewise leaves blank content and no click
                // action.
                if (itemId == 0 || span.isEmpty()) return
                // 22 is the length of "{iItemId}x{iItemCount}"
                tvContent.setRichText("%1\$s%2\$s%3\$s%4\$s",
                    text.subSequence(0, index),
                    span,
                    "x$itemCount",
                    text.substring(index + 22))
            } else {
                // Every action type other than 6 shows sContent as it is.
                tvContent.text = notice.sContent
            }
            // The current ref info is tagged with a fixed location label and shared by both the
            // show event and the click event.
            val refInfo = RefManager.getInstance().currentReportRefInfo
            refInfo.curlocation = "悬浮消息横幅"
            // params is built once per bind. The click handler later adds button_name to it before
            // sending the click event. banner_type separates type 6 from all other types.
            val params = HashMap<String, String>()
            MapUtils.put(params, "anchor_uid", notice.lPid.toString())
            MapUtils.put(params, "banner_type", if (notice.iActionType == 6) "week_first_gifts" else "join_fansclub")
            ServiceCenter2.getService(INewReportModule::class.java)
                .eventWithRef("show/suspended_info_banner", refInfo, params)
            // On click, type 1 opens the property page through an event, type 6 opens it
            // preselecting itemId, and any other type routes to sJumpUrl.
            container.setOnClickListener {
                MapUtils.put(params, "button_name", if (notice.iActionType == 6) "send" else "join")
                ServiceCenter2.getService(INewReportModule::class.java)
                    .eventWithRef("click/suspended_info_banner", refInfo, params)
                when(notice.iActionType){
                    1 -> ArkUtils.send(PropsEvents.OpenPropertyPage(false))
                    6 -> ArkUtils.send(PropsEvents.OpenPropertyPage(
                        ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isMobileLive(),
                        PropOpenParams.Builder().propId(itemId).matchStyle(3).build()))
                    else -> KRouterCore.builderFromString(notice.sJumpUrl).start(it.context)
                }
            }
            KLog.info(TAG, "FmFansPromoteMessage: $notice")
        }
    }
}
