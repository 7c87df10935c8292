/*
 * Binds one weekly-rank entry into a RecyclerView row through the multitype ItemViewBinder.
 * onCreateViewHolder inflates week_rank_item and caches its three views. onBindViewHolder fills
 * the avatar and the rank number and wires a click that opens a user card for the entry's uid in
 * the current live room. It also shows an avatar pendant overlay when the entry carries a
 * decoration with iAppId 6.
 */
package com.duowan.kiwi.fm.view.weekrank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceCenter2
import com.duowan.HUYA.WeekRankItem
import com.duowan.HUYA.WeekRankUserAvatarDeco
import com.duowan.biz.ui.accompany.skill.tryGetActivity
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.res.sync.IAvatarPendantManager
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.taf.jce.JceParser
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.FP
import com.noober.background.view.BLTextView
import me.drakeet.multitype.ItemViewBinder

class WeekRankItemViewBinder : ItemViewBinder<WeekRankItem, WeekRankItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: WeekRankItem) {
        ImageLoader.getInstance().displayImage(item.sLogo, "", holder.rankAvatar, null, null, true)
        holder.rankNum.text = item.iRank.toString()
        // Room ids are read from the live-info service when the row is tapped, not when it is
        // bound, so the card always uses the room that is current at tap time.
        holder.itemView.onSingleClick {
            val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(it.context.tryGetActivity(),
                    SpringBoardUriFactory.parseForUserCard(liveInfo.sid, liveInfo.subSid, liveInfo.presenterUid, item.lUid, "",
                            item.sNickName, "", item.iNobleLevel, item.tNobleLevel?.iAttrType ?: 0, 401))
        }

        // Stays null unless a decoration with iAppId 6 exists and its vData parses as
        // WeekRankUserAvatarDeco. In that case the pendant URL is looked up by lDecoId, with 1024
        // as the second argument.
        var avatarPendant: String? = null
        item.vDecoration?.find { it.iAppId == 6 }?.let {
            avatarPendant = JceParser.parseJce(it.vData, WeekRankUserAvatarDeco())?.let { deco ->
                ServiceCenter2.getService(IAvatarPendantManager::class.java).url(deco.lDecoId, 1024)
            }
        }
        val avatarBorder = holder.avatarBorder
        FP.empty(avatarPendant).so {
            avatarBorder.visibility = View.GONE
            avatarBorder
        } ?: run {
            avatarBorder.visibility = View.VISIBLE
        }
        // The load runs even when the border is hidden, and in that case it passes a null pendant.
        ImageLoader.getInstance().displayImage(avatarPendant, "", holder.avatarBorder, null, null, true)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val view = inflater.inflate(R.layout.week_rank_item, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rankAvatar: CircleImageView = itemView.findViewById<CircleImageView>(R.id.week_rank_avatar)
        /**
         * The view is found as a KiwiImageView but held as a SimpleDraweeView, which is the type
         * ImageLoader fills.
         */
        val avatarBorder: SimpleDraweeView = itemView.findViewById<KiwiImageView>(R.id.avatar_corner_view)
        val rankNum: TextView = itemView.findViewById<BLTextView>(R.id.rank_number)
    }
}
