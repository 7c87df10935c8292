/*
 * Turns visitor list items into RecyclerView rows through a multitype ItemViewBinder.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its child views once,
 * when it is built. onBindViewHolder then fills those views from an ACVisitorListItem and rebuilds
 * the skill area on every bind. It also sets a click handler that navigates to the item's action
 * string and records a statistic with the item's trace value.
 */
package com.dallevex.pitaya.my.visitor.ui

import android.content.res.Resources
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView

import app.core.KRouterCore

import com.duowan.HUYA.ACVisitorListItem
import com.duowan.biz.ui.accompany.skill.setDrawableLeft
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.utils.setPitayaUserLevel
import com.duowan.kiwi.ui.widget.FlowLayout
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.my.visitor.statistic.PitayaMyVisitorStatistic
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLView

import me.drakeet.multitype.ItemViewBinder

// Converts a dp value to pixels using the system display density.
private val Int.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

// Hides the view when the condition holds, otherwise shows it.
private inline fun View.goneIf(condition: Boolean) {
    condition.so {
        visibility = View.GONE
        this
    } ?: run { visibility = View.VISIBLE }
}

// Shows the view when the condition holds, otherwise hides it.
private inline fun View.visibleIf(condition: Boolean) {
    condition.so {
        visibility = View.VISIBLE
        this
    } ?: run { visibility = View.GONE }
}

class PitayaMyVisitorViewBinder : ItemViewBinder<ACVisitorListItem, PitayaMyVisitorViewBinder.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, item: ACVisitorListItem) {
        holder.nick.text = item.sNickName
        ImageLoader.getInstance()
            .displayImage(item.sAvatar, holder.avatar)
        // A null or blank location falls back to the fixed online label when iIsOnline is 1, and
        // to an empty string otherwise.
        holder.location.text = item.sLocation.takeIf { !it.isNullOrBlank() } ?: if (item.iIsOnline == 1) {
            "在线"
        } else {
            ""
        }
        // The location view only disappears for an offline visitor with no location, because the
        // online label is never blank.
        holder.location.goneIf(holder.location.text.isBlank())
        holder.online.visibleIf(item.iIsOnline == 1)
        // Gender code 0 and code 1 each pick their own pronoun, and any other value gets the
        // neutral one. The suffix depends on whether the visitor is a master.
        holder.sheLike.text = (when (item.iGender) {
            0 -> "她"
            1 -> "他"
            else -> "TA"
        } + if (item.iIsMaster == 1) {
            "的电竞技能"
        } else {
            "喜欢玩"
        })
        // Holders are recycled, so without this clear the skill views from the previous item would
        // pile up in the flow layout.
        holder.skillList.removeAllViews()
        (item.iIsMaster.takeIf {
            it == 1
        }?.let {
            item.vSkill?.sortedBy {
                -it.iGoodRate
            }?.take(2)
        } ?: item.vSkill?.take(3))
            ?.forEach {
                if (item.iIsMaster == 1) {
                    // A master's skill becomes a rounded chip with a 16dp icon. The text and the
                    // wider right padding appear only when the rating is above zero.
                    holder.skillList.addView(TextView(holder.skillList.context).apply {
                        textSize = 8f
                        setTextColor(Color.parseColor("#797B80"))
                        setPadding(
                            1.dp.toInt(),
                            0,
                            (if (it.iGoodRate > 0) 4.dp else 1.dp).toInt(),
                            0
                        )
                        compoundDrawablePadding =
                            1.dp.toInt()
                        setDrawableLeft(
                            it.sIcon,
                            16.dp.toInt(),
                            16.dp.toInt()
                        )
                        text = if (it.iGoodRate > 0) "好评率" + it.iGoodRate + "%" else ""
                        gravity = Gravity.CENTER
                        background = DrawableCreator.Builder()
                            .setCornersRadius(
                                (10.dp)
                            )
                            .setSolidColor(Color.parseColor("#F1F4F8"))
                            .build()
                    }, -2, -2)
                } else {
                    // A non-master skill is just an 18dp icon. The image loads into the last
                    // child, which is the view added on this line.
                    holder.skillList.addView(SimpleDraweeView(holder.skillList.context), 18.dp.toInt(), 18.dp.toInt())
                    ImageLoader.getInstance()
                        .displayImage(it.sIcon, holder.skillList[holder.skillList.childCount - 1] as SimpleDraweeView)
                }

            }
        // The caption is hidden when no skill views were added, for example when vSkill is null or
        // empty.
        holder.sheLike.visibleIf(holder.skillList.childCount != 0)
        holder.visitTime.text = item.sMessage
        holder.userLevel.setPitayaUserLevel(item.tVipLevel)
        holder.repeatCount.text = "第" + item.iCount + "次看你"
        // The listener is set again on every bind, so a recycled row always opens the current
        // item's action.
        holder.itemView.onSingleClick {
            KRouterCore.builderFromString(item.sAction).navigate(it.context)
            PitayaMyVisitorStatistic.clickVisitorInList(item.sTrace)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return ViewHolder(inflater.inflate(R.layout.pitaya_my_vistor_item, parent, false))
    }

    /**
     * Default constructor arguments resolve every child view once, when the holder is created.
     * Looking them up as their concrete widget types and storing them as broader types keeps the
     * bind code generic.
     */
    class ViewHolder(
        itemView: View,
        val avatar: SimpleDraweeView = itemView.findViewById<RoundCornerImageView>(R.id.pitaya_visitor_item_avatar),
        val nick: TextView = itemView.findViewById(R.id.pitaua_visitor_item_nick),
        val userLevel: ImageView = itemView.findViewById(R.id.pitaya_visitor_item_user_level),
        val sheLike: TextView = itemView.findViewById(R.id.pitaya_visitor_item_she_like),
        val visitTime: TextView = itemView.findViewById(R.id.pitaua_visitor_item_visit_time),
        val repeatCount: TextView = itemView.findViewById(R.id.pitaya_visitor_item_repeat_time),
        val location: TextView = itemView.findViewById(R.id.pitaya_visitor_location),
        val skillList: ViewGroup = itemView.findViewById<FlowLayout>(R.id.pitaya_visitor_skill_area),
        val online: View = itemView.findViewById<BLView>(R.id.pitaya_visitor_item_status)
    ) : RecyclerView.ViewHolder(itemView)

}
