/*
 * Fills a room card from a LiveRoomListItem: cover, nickname, fans count, title, room tag image
 * and name, an animated tag icon, and a row of tag images. Holders are reused, so each bind resets
 * the visibility of the optional views and clears the tag row before refilling it. A tap routes to
 * the item's actionWithStream and then reports the click. Each bind also reports an exposure.
 * Views are looked up with findViewById on every bind rather than cached in the holder.
 */
package com.dallevex.pitaya.home.live.list.ui.viewbinder

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.KRouterCore
import app.core.ViewInflateHelper
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.widget.CircleImageView
import com.duowan.kiwi.ui.widget.FlowLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper
import me.drakeet.multitype.ItemViewBinder

class FMDispatchRoomViewBinder @JvmOverloads constructor(private val statistic: ItemStatisticHelper<LiveRoomListItem>? = null) :
        ItemViewBinder<LiveRoomListItem, CommonRecyclerViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup)= CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent,R.layout.fm_dispatch_room_item))
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: LiveRoomListItem) {
        // A null avatar list counts as empty. Only the first avatar is shown, and the nickname and
        // guild rows share its visibility.
        if (item.avatarList?.isNotEmpty() == true) {
            holder.itemView.findViewById<TextView>(R.id.tv_guild_family).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_nickname).visibility = View.VISIBLE
            holder.itemView.findViewById<CircleImageView>(R.id.user_img).visibility = View.VISIBLE
            holder.itemView.findViewById<CircleImageView>(R.id.user_img).setImageURI(item.avatarList!!.get(0))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_guild_family).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tv_nickname).visibility = View.GONE
            holder.itemView.findViewById<CircleImageView>(R.id.user_img).visibility = View.GONE
        }
        // 直播间封面地址
        ImageLoader.getInstance().displayImage(item.coverImageUrl, holder.itemView.findViewById<KiwiImageView>(R.id.iv_dispatch_room))
        // 昵称
        holder.itemView.findViewById<TextView>(R.id.tv_nickname).text = item.userName
        // 点击量
        holder.itemView.findViewById<TextView>(R.id.tv_fans_count).text = item.fansCount
        // 标题
        holder.itemView.findViewById<TextView>(R.id.tv_room_name).text = item.title
        ImageLoader.getInstance().displayImage(item.roomTag?.sImage, holder.itemView.findViewById<KiwiImageView>(R.id.iv_room_type))
        holder.itemView.findViewById<TextView>(R.id.tv_room_type_name).text = item.roomTag?.tText?.sText
        val draweeView = holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_signingus)
        // A recycled holder may have hidden this view, so it is set visible again when the item
        // has a tag.
        if (item.roomTag != null) {
            draweeView.visibility = View.VISIBLE
            // The tag icon is loaded from sIcon with autoplay, so an animated icon starts playing
            // without a tap.
            val controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(item.roomTag!!.sIcon))
                    .setAutoPlayAnimations(true)
                    .build()
            draweeView.controller = controller
        } else {
            draweeView.visibility = View.GONE
        }
        // A recycled holder still holds the previous item's tag views. Without this clear they
        // would pile up across binds.
        holder.itemView.findViewById<FlowLayout>(R.id.ll_tag).removeAllViews()
        item.tagList?.forEach {
            // The view is inflated unattached with the row as parent for layout params, then added
            // below. The root of tag_item is cast to KiwiImageView.
            val tagImg = LayoutInflater.from(holder.itemView.context).inflate(R.layout.tag_item, holder.itemView.findViewById<FlowLayout>(R.id.ll_tag), false) as KiwiImageView
            ImageLoader.getInstance().displayImage(it, tagImg)
            holder.itemView.findViewById<FlowLayout>(R.id.ll_tag).addView(tagImg)
        }
        // The listener captures this bind's item, and the next bind replaces it. The first stream
        // info in chatData goes along as "ac_stream_info", or null if there is none. The click is
        // reported after the route starts.
        holder.itemView.setOnClickListener {
            KLog.info("FMDispatchRoomViewBinder", "action = ${item.actionWithStream}")
            KRouterCore.builderFromString(item.actionWithStream)
                    .withParcelable("ac_stream_info", item.chatData?.vACStreamInfo?.firstOrNull())
                    .start(holder.itemView.context)
            statistic?.onClickItem(holder, item)
        }
        // Reported on every bind, so a row scrolled back into view is reported again.
        statistic?.onExposedItem(holder, item)
    }


}
