/*
 * Binds a GroupMasterItem into a list row for a multitype RecyclerView adapter. onCreateViewHolder
 * inflates the row layout, and the ViewHolder looks up its child views once. onBindViewHolder then
 * fills those views each time the row is bound. Because holders are reused for different items,
 * the bind sets or clears the text, badge visibility, skill icons and click handler on every call,
 * so values from an earlier item do not carry over.
 */
package com.dallevex.pitaya.search.type.group

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.widget.FlowLayout
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import me.drakeet.multitype.ItemViewBinder
import app.core.KRouterCore

class GroupMasterItemViewBinder : ItemViewBinder<GroupMasterItem, GroupMasterItemViewBinder.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, item: GroupMasterItem) {
        holder.run {
            name.text = item.name
            // Only a list of exactly two entries is shown, the first as the service number and the
            // second as the score. Any other size clears both views.
            when (item.serviceText.size) {
                2 -> {
                    serviceNumber.text = item.serviceText[0]
                    serviceScore.text = item.serviceText[1]
                }
                else -> {
                    serviceNumber.text = ""
                    serviceScore.text = ""
                }
            }
            avatar.setImageURI(item.avatar)
            // Hide the live badge when there is no icon, show it otherwise
            item.onLiveIcon.isNullOrEmpty().so {
                liveIcon.visibility = View.GONE
                liveIcon
            } ?: run { liveIcon.visibility = View.VISIBLE }
            // Only a non-empty icon gets a new Fresco controller; with autoplay on, an animated
            // badge starts playing once loaded. When the icon is empty, the badge was already
            // hidden above.
            if (!item.onLiveIcon.isNullOrEmpty()) {
                val controller = Fresco.newDraweeControllerBuilder()
                        .setUri(item.onLiveIcon)
                        .setAutoPlayAnimations(true)
                        .build()
                liveIcon.controller = controller
            }
            if (item.skillIcon.isNullOrEmpty()) {
                iconFlow.visibility = View.GONE
            } else {
                iconFlow.visibility = View.VISIBLE
                // A reused holder still holds the icon views from its previous item, so they are
                // cleared first; without this, icons would pile up on every rebind.
                iconFlow.removeAllViews()
                // At most three icons are shown. For example, five URLs give the first three. The
                // list is non-null here because this branch runs only when it is non-empty.
                item.skillIcon!!.take(3).forEach { url ->
                    val iconView = LayoutInflater.from(itemView.context).inflate(R.layout.pitaya_item_skill_icon, iconFlow, false) as KiwiImageView
                    ImageLoader.getInstance().displayImage(url, iconView)
                    iconFlow.addView(iconView)
                }
            }
            // The listener is replaced on every bind, so a reused row opens the action of the item
            // it now shows.
            itemView.setOnClickListener {
                KRouterCore.builderFromString(item.action).start(itemView.context)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
            ViewHolder(inflater.inflate(R.layout.pitaya_group_master_item, parent, false))

    /**
     * The default parameter values run findViewById once per inflated row, so later binds reuse
     * the same view references.
     */
    class ViewHolder(
            view: View,
            val avatar: SimpleDraweeView = view.findViewById(R.id.item_avatar),
            val name: TextView = view.findViewById(R.id.item_name),
            val serviceNumber: TextView = view.findViewById(R.id.item_service_number),
            val serviceScore: TextView = view.findViewById(R.id.item_service_score),
            val iconFlow: ViewGroup = view.findViewById<FlowLayout>(R.id.item_icon_flow),
            val liveIcon: SimpleDraweeView = view.findViewById(R.id.item_live_icon)
    ) : RecyclerView.ViewHolder(view)
}
