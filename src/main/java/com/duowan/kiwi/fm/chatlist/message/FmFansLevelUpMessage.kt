/*
 * Renders a chat-list row announcing that a user's fans badge reached a new level, wrapping one
 * FansBadgeLevelUpNotice. createFactory inflates the level-up layout into a ViewHolder. bindView
 * first adjusts the row's left margin and then fills the holder from the notice. Tapping the
 * nickname opens that user's card.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.duowan.HUYA.FansBadgeLevelUpNotice
import com.duowan.biz.ui.accompany.skill.tryGetActivity
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.usercard.api.IUserCardComponent
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder
import app.core.ServiceCenter2
import app.core.ViewInflater

class FmFansLevelUpMessage(
    val notice: FansBadgeLevelUpNotice
) : IChatMessage<FmFansLevelUpMessage.ViewHolder> {

    companion object {
        const val TAG = "FmFansLevelUpMessage"
    }

    override fun createFactory(): IDynamicItem.IHolderFactory<ViewHolder> {
        return IDynamicItem.IHolderFactory { context, parent ->
            ViewHolder(
                ViewInflater.inflate(context, R.layout.item_fm_chat_view_fans_club_level_up, parent, false)
            )
        }
    }

    override fun bindView(
            context: IChatListView<out IChatMessage<*>>?,
            viewHolder: ViewHolder?,
            position: Int
    ) {
        setMarginLeft(viewHolder)
        viewHolder?.bindItem(notice)
    }

    /**
     * Acts only when the room reports itself as a mobile live room. In that case the left margin
     * becomes 12 dp in pixels, so a density of 3.0 gives 36 px. In other rooms the margin is left
     * unchanged.
     */
    private fun setMarginLeft(holder: ViewHolder?) {
        if (holder?.itemView == null) {
            return
        }
        // The cast requires the parent to give the item view margin-capable layout params; any
        // other type throws ClassCastException.
        val layoutParams = holder.itemView.layoutParams as ViewGroup.MarginLayoutParams
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().isMobileLiveRoom()) {
            val d = Resources.getSystem().displayMetrics.density
            layoutParams.leftMargin = (12 * d).toInt()
            // Assigning the params back is what makes the view apply the changed margin.
            holder.itemView.layoutParams = layoutParams
        }
    }

    class ViewHolder(view: View): RecyclerChatHolder(view) {
        val tvNick: TextView = view.findViewById(R.id.tv_nick)
        val tvLevel: TextView = view.findViewById(R.id.tv_level)

        /**
         * The text and click listener are set again on every bind, so a reused holder shows the
         * current notice.
         */
        fun bindItem(notice: FansBadgeLevelUpNotice) {
            tvNick.text = notice.sNick
            tvLevel.text = "LV${notice.iBadgeNewLevel}级粉丝"
            tvNick.onSingleClick {
                // If no activity can be resolved from the view's context, the tap does nothing;
                // otherwise the card opens for notice.lUid.
                it.context.tryGetActivity()?.also { activity ->
                    ServiceCenter2.getService(
                        IUserCardComponent::class.java
                    ).getUserCardUI().showUserCard(
                        activity,
                        notice.lUid,
                        207
                    )
                }
            }
        }
    }
}
