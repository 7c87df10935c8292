/*
 * Binds one evaluation item from another user into a RecyclerView row for a multitype adapter.
 * onCreateViewHolder inflates the row, and VH looks up its child views once through default
 * constructor arguments. onBindViewHolder then fills those views from the item's user and
 * evaluation fields. Rows are recycled, so each bind sets visibility, rebuilds the tag chips and
 * refills the image slots rather than trusting earlier state. Tapping an image opens a preview
 * route with the item's full URL list.
 */
package com.dallevex.pitaya.accompany.skill.evaluate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.core.DateFormatPool
import app.core.KRouterCore
import com.duowan.HUYA.ACEvaluateListItem
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.FlowLayout
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.noober.background.view.BLTextView
import me.drakeet.multitype.ItemViewBinder
import java.util.Date

/**
 * 别人的评价列表
 */
internal class PitayaEvaluateViewBinder2 : ItemViewBinder<ACEvaluateListItem, PitayaEvaluateViewBinder2.VH>() {
    override fun onBindViewHolder(holder: VH, data: ACEvaluateListItem) {
        ImageLoader.getInstance().displayImage(
            if (data.tEv?.iShowType == 1) "" else data.tUser?.sAvatarUrl,
            holder.avatar
        )
        holder.nick.text = if (data.tEv?.iShowType == 1) {
            "匿名用户"
        } else {
            // Only the last character of the nickname is kept behind four asterisks, so "abc"
            // becomes "****c". Names that are blank or one character long, or a null user, show
            // just "****".
            data.tUser?.sNickName?.takeIf { it.isNotBlank() && it.length > 1 }
                ?.let { "****" + it.substring(it.length - 1) } ?: "****"
        }
        // Only the first label's tag is shown, even when vLabels holds more.
        val labelText = data.tEv?.vLabels?.firstOrNull()?.sTag
        holder.label.text = labelText
        (!labelText.isNullOrBlank())
            .so {
                holder.label.visibility = View.VISIBLE
                holder.label
            }
            ?: run {
                holder.label.visibility = View.GONE
            }
        holder.skillName.text = data.tEv?.sSkillName

        holder.content.text = data.tEv?.sText
        (!data.tEv?.sText.isNullOrBlank())
            .so {
                holder.content.visibility = View.VISIBLE
                holder.content
            }
            ?: run {
                holder.content.visibility = View.GONE
            }

        holder.rate.text = data.tEv?.iOptionId.let {
            if (it == 1) {
                "满意"
            } else {
                "不满意"
            }
        }

        holder.rate.setCompoundDrawablesWithIntrinsicBounds(
            if (data.tEv?.iOptionId == 1) {
                R.drawable.pitaya_icon_utils_like_red
            } else {
                R.drawable.pitaya_icon_utils_unlike_grey
            },
            0,
            0,
            0
        )
        // lTime is in seconds and is scaled to milliseconds. A missing time becomes 0, which
        // formats as the epoch day in the device time zone.
        holder.date.text = Date((data.tEv?.lTime ?: 0L) * 1000).let {
            DateFormatPool.getInstance().obtainDateFormat("yyyy.MM.dd").format(it)
        }
        // Chips from the previous item bound to this recycled holder are cleared before new ones
        // are added.
        holder.tagContainer.removeAllViews()
        // Each tag inflates its own TextView with attachToRoot false, and addView then places it
        // in the flow layout.
        data.tEv?.vTags?.forEach { labelData ->
            val labelView = (LayoutInflater.from(holder.itemView.context)
                .inflate(
                    R.layout.evaluate_label_item,
                    holder.tagContainer,
                    false
                ) as TextView).apply {
                text = labelData.sTag
            }
            holder.tagContainer.addView(labelView)
        }
        (holder.tagContainer.childCount > 0)
            .so {
                holder.tagContainer.visibility = View.VISIBLE
                holder.tagContainer
            }
            ?: run { holder.tagContainer.visibility = View.GONE }

        val images = data.tEv?.vImageUrls ?: emptyList()

        // The number of image slots is fixed by the layout's children. Slot i shows images[i], and
        // URLs beyond the last slot get no view.
        holder.imageGroup.children.forEachIndexed { index, view ->
            val imageView: SimpleDraweeView = view as SimpleDraweeView
            val imagePath = images.getOrNull(index)
            if(imagePath.isNullOrBlank()){
                // INVISIBLE rather than GONE keeps the empty slot's width, so the filled slots
                // stay in their places.
                view.visibility = View.INVISIBLE
            }else{
                view.visibility = View.VISIBLE
                ImageLoader.getInstance().displayImage(imagePath, imageView)
                view.onSingleClick {
                    // The preview opens at the tapped index with the whole list, so its positions
                    // match the slots.
                    KRouterCore.builderFromString("preview/previews")
                        .withInt("current_position", index)
                        .withBoolean("show_download", false)
                        .withBoolean("preview_gif_enable", false)
                        .withString("fragment_class_name", "ImagePreviewFragment")
                        .withStringArrayList("image_urls", ArrayList<String>(images))
                        .navigate(it.context)
                }
            }

        }
        (!images.isEmpty())
            .so {
                holder.imageGroup.visibility = View.VISIBLE
                holder.imageGroup
            }
            ?: kotlin.run { holder.imageGroup.visibility = View.GONE }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        return VH(inflater.inflate(R.layout.evaluate_item_new, parent, false))
    }

    /**
     * Each default argument runs findViewById once, when the holder is created, so later binds
     * reuse these references.
     */
    class VH(
        itemView: View,
        val avatar: SimpleDraweeView = itemView.findViewById<RoundCornerImageView>(R.id.avatar),
        val nick: TextView = itemView.findViewById(R.id.nick),
        val skillName: TextView = itemView.findViewById(R.id.skill_name),
        val label: TextView = itemView.findViewById<BLTextView>(R.id.label),
        val content: TextView = itemView.findViewById(R.id.content),
        val rate: TextView = itemView.findViewById(R.id.rate),
        val date: TextView = itemView.findViewById(R.id.date),
        val tagContainer: FlowLayout = itemView.findViewById(R.id.tag_container),
        val imageGroup: ViewGroup = itemView.findViewById<LinearLayout>(R.id.img_group)
    ) : RecyclerView.ViewHolder(itemView)
}
