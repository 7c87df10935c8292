/*
 * Binds one evaluation list entry to its row: the reviewer's avatar and masked name, first label,
 * text, time, satisfaction, tag chips and image thumbnails. onBindViewHolder fills each part from
 * an ACEvaluateListItem in turn. Every field is read through the nullable tEv, so a missing
 * evaluation falls through to the hidden or default branches. Tapping a thumbnail opens a preview
 * page by route and hands it an IPC callback, so image views in the preview are counted under the
 * same masterUid.
 */
package com.dallevex.pitaya.accompany.skill.evaluate

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.duowan.HUYA.ACEvaluateListItem
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.ui.order.evaluate.statistic.PitayaEvaluateStatistic
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.FlowLayout
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.noober.background.view.BLTextView
import app.core.DateFormatPool
import app.core.KRouterCore
import app.core.PreviewOperateCallback
import app.core.ViewInflateHelper
import app.core.ViewInflater
import me.drakeet.multitype.ItemViewBinder
import java.util.ArrayList
import java.util.Date

/**
 * masterUid is used only as the argument for the picture-click statistic, both here and in the
 * preview callback.
 */
class PitayaEvaluateViewBinder(
    val masterUid: Long
) : ItemViewBinder<ACEvaluateListItem, CommonRecyclerViewHolder>() {

    /**
     * Sent to the preview page as a binder in its bundle; each page change there records another
     * picture click for the same masterUid.
     */
    class IPC(private val masterUid: Long) : PreviewOperateCallback() {
        override fun onPageSelected(position: Int) {
            PitayaEvaluateStatistic.clickPictureInEvaluateList(masterUid)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.layout_evaluate_list_item))
    }

    /**
     * Holders are reused, so every view is set or reset on each bind rather than only when data is
     * present.
     */
    override fun onBindViewHolder(viewHolder: CommonRecyclerViewHolder, data: ACEvaluateListItem) {
        // iShowType 1 hides identity: the avatar gets an empty URI and the name a fixed label.
        val anonymous = data.tEv?.iShowType == 1

        viewHolder.itemView.findViewById<SimpleDraweeView>(R.id.ivUserAvatar).setImageURI(if (anonymous) "" else data.tUser?.sAvatarUrl)

        viewHolder.itemView.findViewById<TextView>(R.id.tvUserName).text = if (anonymous) {
            "匿名用户"
        } else {
            val nickName = data.tUser?.sNickName

            // Only the last character survives masking: "Alice" shows as "****e", while a
            // one-character, blank or null name shows just "****".
            if (nickName.isNullOrBlank() || nickName.length <= 1) {
                "****"
            } else {
                "****" + nickName.substring(nickName.length - 1)
            }
        }

        viewHolder.itemView.findViewById<BLTextView>(R.id.tvUserTag).run {
            val text = data.tEv?.vLabels?.firstOrNull()?.sTag

            setText(text)
            // When so yields null because the tag is blank, the elvis branch hides the view, so an
            // empty label takes no space.
            so(!text.isNullOrBlank()) {
                visibility = View.VISIBLE
            }

            ?: run { visibility = View.GONE }
        }

        viewHolder.itemView.findViewById<TextView>(R.id.tvEvaluation).run {
            if (TextUtils.isEmpty(data.tEv?.sText)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = data.tEv?.sText
            }
        }

        viewHolder.itemView.findViewById<TextView>(R.id.tvTime).run {
            // lTime is in seconds; a null evaluation gives 0, which is the epoch and so shows with
            // its year.
            val date = Date(((data.tEv?.lTime ?: 0).toLong()) * 1000L)

            // The year is dropped for dates in the current year; for example, a time from an
            // earlier year keeps the "yyyy" prefix. Both sides use getYear, so its 1900 offset
            // cancels.
            text =
                (if (date.year == Date().year) DateFormatPool.getInstance().obtainDateFormat("MM-dd | HH:mm") else DateFormatPool.getInstance()
                    .obtainDateFormat("yyyy MM-dd | HH:mm")).format(date)
        }

        viewHolder.itemView.findViewById<TextView>(R.id.tvAttitude).run {
            // Only iOptionId 1 takes the first branch; any other value, or a null evaluation,
            // shows the second text and icon.
            val drawable: Drawable?

            when (data.tEv?.iOptionId) {
                1 -> {
                    text = "满意"

                    drawable =
                        ContextCompat.getDrawable(BaseApp.gContext, R.drawable.accompany_chat_detail_tab_gift_type_h)
                }

                else -> {
                    text = "不满意"

                    drawable =
                        ContextCompat.getDrawable(BaseApp.gContext, R.drawable.accompany_chat_detail_tab_gift_type_l)
                }
            }

            // setCompoundDrawables draws nothing without bounds, so the intrinsic minimum size is
            // set first; a null drawable is simply passed on.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)

            setCompoundDrawables(drawable, null, null, null)
        }


        viewHolder.itemView.findViewById<FlowLayout>(R.id.fbLabels).run {

            // Clears chips from a previous bind, otherwise tags from earlier items would pile up
            // in a reused row.
            removeAllViews()

            data.tEv?.vTags?.takeIf { it.isNotEmpty() }?.run {
                visibility = View.VISIBLE

                forEach {
                    // Inflates with the current activity when there is one, falling back to the
                    // application context.
                    val item: TextView = ViewInflater.inflate(
                        BaseApp.gStack.currentActivity ?: BaseApp.gContext,
                        R.layout.layout_order_evaluation_item_flow__tv
                    ) as TextView

                    item.text = it.sTag

                    addView(
                        item, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
                ?: run { visibility = View.GONE }
        }


        // The full list goes to the preview, even if it holds more URLs than there are thumbnail
        // slots.
        val urls = data.tEv?.vImageUrls ?: emptyList<String>()

        viewHolder.itemView.findViewById<LinearLayout>(R.id.ll_image_group).run {
            // The number of thumbnails comes from the children already in the layout; each child
            // must be a SimpleDraweeView or the cast throws.
            children.forEachIndexed { index, view ->
                val item = view as SimpleDraweeView
                val url = urls.getOrNull(index)

                when {
                    url.isNullOrBlank() -> {
                        // INVISIBLE rather than GONE keeps empty slots' space, so shown images
                        // stay in fixed positions.
                        view.visibility = View.INVISIBLE
                    }

                    else -> {
                        view.visibility = View.VISIBLE
                        ImageLoader.getInstance().displayImage(url, item)

                        view.onSingleClick {
                            // The preview opens at this thumbnail's index within urls.
                            KRouterCore.builderFromString("preview/previews")
                                .withInt("current_position", index)
                                .withBoolean("show_download", false)
                                .withBoolean("preview_gif_enable", false)
                                .withString("fragment_class_name", "ImagePreviewFragment")
                                .withStringArrayList("image_urls", ArrayList(urls))
                                .apply { bundle.putBinder("operate_callback", IPC(masterUid)) }
                                .start(it.context)

                            PitayaEvaluateStatistic.clickPictureInEvaluateList(masterUid)
                        }
                    }
                }
            }

            // The whole group is hidden only when there are no URLs at all.
            so(urls.isNotEmpty()) {
                visibility = View.VISIBLE
            }
                ?: run { visibility = View.GONE }
        }
    }
}
