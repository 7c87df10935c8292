/*
 * Binds one evaluation entry into a fixed-height card in a horizontal RecyclerView list, with
 * masked reviewer identity, a rating, a date and tags. Images are not drawn at bind time. Each
 * bound holder subscribes to the selected-position stream, and only the holder whose adapter
 * position matches shows its image row and grows to wrap content. Rebinding or recycling disposes
 * the holder's previous subscription, so one holder never has two listeners. Tapping an image
 * opens the preview route, which reports a statistic on each page change.
 */
package com.dallevex.pitaya.accompany.skill.detail.ui.viewbinder

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.ACEvaluateListItem
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.ui.order.evaluate.statistic.PitayaEvaluateStatistic
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.FlowLayout
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.accompany.R
import com.noober.background.view.BLTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import me.drakeet.multitype.ItemViewBinder
import app.core.DateFormatPool
import app.core.KRouterCore
import app.core.PreviewOperateCallback
import java.util.Date

/**
 * onSelectedItemChange emits the currently selected list position. onClick is attached to every
 * card, and masterUid is passed through to the picture statistics.
 */
class PitayaSkillEvaluateViewBinder(
    val onSelectedItemChange: Observable<Int>,
    val onClick: (View) -> Unit,
    val masterUid: Long
) : ItemViewBinder<ACEvaluateListItem, PitayaSkillEvaluateViewBinder.VH>() {
    
    /**
     * Captured in onCreateViewHolder and read in onBindViewHolder to size cards by item count. If
     * the parent is not a RecyclerView it stays null, and then only position 0 gets the 0.85
     * factor.
     */
    private var adapter: RecyclerView.Adapter<*>? = null

    override fun onBindViewHolder(holder: VH, data: ACEvaluateListItem) {
        holder.itemView.run {
            val lr = layoutParams
            // a single item fills the list; otherwise the first and last items are a bit wider
            lr.width = if (adapter?.itemCount == 1) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                (holder.adapterPosition.let {
                    // Example with 3 items and a parent measured at 1000 px: positions 0 and 2 get
                    // 850 px and position 1 gets 800 px.
                    when {
                        it == 0
                                || it + 1 == adapter?.itemCount -> 0.85f
                        else -> 0.8f
                    }
                } * holder.parent.measuredWidth).toInt()
            }
            lr.height = DEFAULT_HEIGHT
            layoutParams = lr
        }

        val avatarUrl =
            if (data.tEv?.iShowType == 1) "" else data.tUser?.sAvatarUrl
        ImageLoader.getInstance().displayImage(avatarUrl, holder.avatar)
        // When iShowType is 1, a fixed label replaces the nickname. Otherwise only the last
        // character survives, so "Alice" becomes "****e", and a null, blank or one-character name
        // becomes "****".
        holder.nick.text = if (data.tEv?.iShowType == 1) {
            "匿名用户"
        } else {
            (data.tUser?.sNickName)?.let { nick ->
                if (nick.isNullOrBlank() || nick.length <= 1) {
                    "****"
                } else {
                    "****${nick.substring(nick.length - 1)}"
                }
            } ?: "****"
        }

        val sTag = data.tEv?.vLabels?.firstOrNull()?.sTag
        holder.label.text = sTag
        // The label is shown only when the first label's tag is non-blank.
        holder.label.takeIf { !sTag.isNullOrBlank() }?.run {
            this.visibility = View.VISIBLE
        } ?: run {
            holder.label.visibility = View.GONE
        }

        holder.content.text = data.tEv?.sText

        holder.rate.text = when (data.tEv?.iOptionId) {
            1 -> "满意"
            else -> "不满意"
        }
        // setCompoundDrawables draws using the drawable's own bounds, so setBounds below is
        // required for the star to appear at its minimum size.
        holder.rate.setCompoundDrawables(
            when (data.tEv?.iOptionId) {
                1 -> ContextCompat.getDrawable(
                    BaseApp.gContext,
                    com.dallevex.pitaya.accompany.R.drawable.accompany_bg_profound_pink_star
                )
                else -> ContextCompat.getDrawable(
                    BaseApp.gContext,
                    com.dallevex.pitaya.accompany.R.drawable.accompany_bg_profound_blue_star
                )
            }?.apply {
                setBounds(
                    0,
                    0,
                    minimumWidth,
                    minimumHeight
                )
            },
            null,
            null,
            null
        )

        // lTime is read as epoch milliseconds. A missing time falls back to 0, which formats as
        // the epoch date.
        Date(data.tEv?.lTime ?: 0L).run {
            holder.date.text =
                DateFormatPool.getInstance().obtainDateFormat("yyyy.MM.dd").format(this)
        }

        // The holder is reused, so tags from a previous item must be cleared before new ones are
        // inflated.
        holder.tagContainer.removeAllViews()
        data.tEv?.vTags?.forEach {
            (LayoutInflater.from(holder.itemView.context).inflate(
                R.layout.accompany_skill_detail_item_evaluate_tag,
                holder.tagContainer,
                false
            ) as TextView).run {
                text = it.sTag
                holder.tagContainer.addView(this)
            }
        }
        // The tag row is hidden when no tags were added.
        holder.tagContainer.takeIf { it.childCount > 0 }?.run {
            this.visibility = View.VISIBLE
        } ?: run {
            holder.tagContainer.visibility = View.GONE
        }
        holder.itemView.onSingleClick(onClick)
        holder.imageGroup.visibility = View.GONE
        // The old subscription is disposed before resubscribing, so an earlier item's images
        // cannot be applied to this holder. Images only appear once the stream emits a position
        // equal to this holder's.
        data.tEv?.vImageUrls.orEmpty().run {
            holder.disposable?.dispose()
            holder.disposable = this@PitayaSkillEvaluateViewBinder.onSelectedItemChange
                .subscribe(EvaluateSelectedChange(holder, this, masterUid))
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VH {
        this.adapter = (parent as? RecyclerView)?.adapter
        return VH(
            inflater.inflate(
                R.layout.accompany_skill_detail_item_evaluate,
                parent,
                false
            ), parent
        )
    }

    /**
     * Stops a recycled holder from reacting to later selection changes.
     */
    override fun onViewRecycled(holder: VH) {
        holder.disposable?.dispose()
        super.onViewRecycled(holder)
    }

    /**
     * Passed as a Binder in the preview bundle. It records a picture click for each page the
     * preview selects.
     */
    class IPC(private val masterUid: Long) : PreviewOperateCallback() {
        override fun onPageSelected(position: Int) {
            PitayaEvaluateStatistic.clickPictureInSkillDetail(masterUid)
        }
    }

    /**
     * Shows the evaluation images only on the currently selected item.
     */
    class EvaluateSelectedChange(
        val holder: VH,
        val images: List<String>,
        val masterUid: Long
    ) : Consumer<Int> {
        /**
         * Image URLs map to image-group children by index. A child with no URL, or with a blank
         * URL, becomes INVISIBLE so it keeps its slot. The preview receives the full list and
         * opens at the tapped index.
         */
        override fun accept(position: Int) {
            if (position == holder.adapterPosition) {
                holder.imageGroup.children.forEachIndexed { index, view ->
                    view as SimpleDraweeView
                    images.getOrNull(index).let { img ->
                        if (img.isNullOrBlank()) {
                            view.visibility = View.INVISIBLE
                        } else {
                            view.visibility = View.VISIBLE
                            ImageLoader.getInstance().displayImage(img, view)
                            view.onSingleClick {
                                KRouterCore.builderFromString("preview/previews")
                                    .withInt("current_position", index)
                                    .withBoolean("show_download", false)
                                    .withBoolean("preview_gif_enable", false)
                                    .withString("fragment_class_name", "ImagePreviewFragment")
                                    .withStringArrayList("image_urls", ArrayList(images))
                                    .apply {
                                        bundle.putBinder(
                                            "operate_callback",
                                            IPC(masterUid)
                                        )
                                    }
                                    .apply { start(it.context) }
                                PitayaEvaluateStatistic.clickPictureInSkillDetail(masterUid)
                            }
                        }
                    }

                }
                // On the selected item with no images, the group stays GONE and the card keeps its
                // default height.
                holder.imageGroup.takeIf { images.isNotEmpty() }
                    ?.run {
                        holder.imageGroup.visibility = View.VISIBLE
                    } ?: run {
                    holder.imageGroup.visibility = View.GONE
                }
            } else {
                holder.imageGroup.visibility = View.GONE
            }
            // The card is DEFAULT_HEIGHT when images are hidden and WRAP_CONTENT when they are
            // shown, so only the selected card can grow.
            holder.itemView.run {
                val lr = layoutParams
                lr.height =
                    if (holder.imageGroup.visibility == View.GONE) DEFAULT_HEIGHT else ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams = lr
            }

        }
    }

    /**
     * Views are looked up once through default constructor arguments. parent is kept so that bind
     * can read its measured width.
     */
    class VH(
        itemView: View,
        val parent: ViewGroup,
        val avatar: SimpleDraweeView = itemView.findViewById<RoundCornerImageView>(R.id.iv_avatar),
        val nick: TextView = itemView.findViewById(R.id.tv_nick),
        val label: TextView = itemView.findViewById<BLTextView>(R.id.tv_label),
        val content: TextView = itemView.findViewById(R.id.tv_content),
        val rate: TextView = itemView.findViewById(R.id.tv_rate),
        val date: TextView = itemView.findViewById(R.id.tv_date),
        val tagContainer: FlowLayout = itemView.findViewById(R.id.ll_tag_container),
        val imageGroup: ViewGroup = itemView.findViewById<LinearLayout>(R.id.ll_image_group)
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Subscription to the selection stream for the item currently bound to this holder.
         */
        var disposable: Disposable? = null
    }

    companion object {
        /**
         * 142 dp converted with the system display density. For example, a density of 3.0 gives
         * 426 px.
         */
        private val DEFAULT_HEIGHT = (142 * Resources.getSystem().displayMetrics.density).toInt()
    }
}
