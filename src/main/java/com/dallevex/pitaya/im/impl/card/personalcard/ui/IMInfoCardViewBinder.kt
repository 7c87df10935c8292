/*
 * Binds an IMPersonalCard into a list row. The row shows the session icon as avatar, the shared
 * signature view, and a three-column grid of up to three background-wall media. Each bind rebuilds
 * MediaEntity items from the wall, hands them to the binder-wide media adapter, reports a page
 * show, and wires the row and the grid so that a tap opens the user's personal page and reports a
 * click.
 */
package com.dallevex.pitaya.im.impl.card.personalcard.ui

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BundleKeys
import app.core.ImageConfigConstants
import app.core.KRouterCore
import app.core.MediaFileType
import app.core.PersonalPageParams
import app.core.ServiceCenter2
import app.core.ViewInflateHelper
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCard
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMMediaViewBinder
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

class IMInfoCardViewBinder(val session: IImModel.MsgSession) : ItemViewBinder<IMPersonalCard, CommonRecyclerViewHolder>() {

    /**
     * Created once per binder and attached to the grid of every row it binds; each bind replaces
     * its item list.
     */
    var mediaAdapter = MultiTypeAdapter()

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
                ViewInflateHelper.inflate(inflater.context, parent, R.layout.layout_personal_card_list))
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, info: IMPersonalCard) {
        val itemView = holder.itemView
        ImageLoader.getInstance().displayImage(session.msgIcon, holder.itemView.findViewById<NobleAvatarWithBadgeView>(R.id.avatar_content).avatarImageView, ImageConfigConstants.DisplayConfigs.roundedSmallConfig)
        val rvPersonalCard = itemView.findViewById<RecyclerView>(R.id.rv_personal_card)
        // Three columns match the three-item cap applied below.
        rvPersonalCard.layoutManager = GridLayoutManager(rvPersonalCard.context, 3)
        rvPersonalCard.isNestedScrollingEnabled = false
        rvPersonalCard.adapter = mediaAdapter
        val items: ArrayList<MediaEntity> = ArrayList(10)


        info.backgroundWall.forEachIndexed { _, it ->
            val entity = MediaEntity()
            entity.apply {
                // A video URL other than the empty string makes a video entity that plays that
                // URL; otherwise the entity is an image using the original cover. Both use the
                // abstract cover as thumbnail.
                if (it.sVideoPlayUrl != "") {
                    this.fileType = MediaFileType.videoType()
                this.onlinePath = it.sVideoPlayUrl ?: ""
                    this.onlineThumbnailPath = it.sAbstractCover ?: ""

                } else {
                    this.fileType = MediaFileType.imageType()
                this.onlinePath = it.sOriginalCover ?: ""
                    this.onlineThumbnailPath = it.sAbstractCover ?: ""
                }

            }
            items.add(entity)
        }
        // Only the first three entities are shown: with five wall items the grid gets subList(0,
        // 3), which is a view over items and not a copy.
        if (items.size > 3) {
            mediaAdapter.setItems(items.subList(0, 3))
        } else {
            mediaAdapter.setItems(items)
        }

        // The media binder gets the full list, not just the three shown, along with isMaster; it
        // is registered again on each bind.
        mediaAdapter.register(MediaEntity::class.java,
                IMMediaViewBinder(items, info.isMaster))
        val personalCard = holder.holder
        personalCard.bindCommonAttribute(info)
        mediaAdapter.notifyDataSetChanged()

        // "1" when isMaster is true and "0" otherwise; the same value goes into both the show
        // event and the click event.
        val myIdentity = if (info.isMaster) {
            "1"
        } else {
            "0"
        }
        // Sent on every bind, so a card that is bound again reports another page show.
        ServiceCenter2.getService(IReportModule::class.java).eventWithProps("sys/pageshow/personalcard", mapOf("myidentity" to myIdentity))
        // Shared by the row click and the grid tap: it opens the personal page with the card's
        // sessionId as uid and entry flag "1", then reports the click with clickarea "other".
        val listener = View.OnClickListener { v ->
            KRouterCore.builderFromString("personalpage/personalPage")
                    .withLong(PersonalPageParams.uid, info.sessionId)
                    .withString(BundleKeys.entryFlag, "1")
                    .navigate(v.context)
            val map = HashMap<String, String>()
            map["clickarea"] = "other"
            map["myidentity"] = myIdentity
            ServiceCenter2.getService(IReportModule::class.java).eventWithProps("usr/click/personalcard", map)
        }
        // taps on the media grid act like a click on the whole card
        val gestureDetector = GestureDetector(holder.holder.getContext(), object : GestureDetector.SimpleOnGestureListener() {
            // Fires only after the double-tap timeout, and passes the grid itself as the clicked
            // view.
            override fun onSingleTapConfirmed(e: MotionEvent?): Boolean {
                listener.onClick(itemView.findViewById<RecyclerView>(R.id.rv_personal_card))
                return true
            }
        })
        itemView.findViewById<RecyclerView>(R.id.rv_personal_card).setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
        }
        itemView.setOnClickListener(listener)

    }
}
