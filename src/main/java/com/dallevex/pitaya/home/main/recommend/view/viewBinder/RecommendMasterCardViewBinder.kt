/*
 * Fills a card view from a RecommendMasterCardItem: avatar image, user name, online label and
 * text, a row of skill icons and the recommendation reason. onCreateViewHolder inflates the card
 * layout once per holder. onBindViewHolder fills it again each time the holder is reused, so every
 * field is rewritten on each bind. createGameIcon builds one square image per skill icon string,
 * and the icons are appended to the skill row in list order. Every bind also calls
 * RecommendStatistic.exposedHistoryCard with the reason, so rebinding the same item calls it
 * again.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.core.ViewInflateHelper
import app.core.ViewInflater
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.kotlinext.so
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.home.main.recommend.domain.RecommendMasterCardItem
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class RecommendMasterCardViewBinder : ItemViewBinder<RecommendMasterCardItem, CommonRecyclerViewHolder>() {
    /**
     * Inflates one icon view and gives it square layout params from the skill-size dimension, with
     * a right margin that spaces the icons apart. getDimensionPixelSize rounds and keeps a nonzero
     * size at least one pixel, while getDimensionPixelOffset truncates the margin. The inflated
     * root must be a SimpleDraweeView, or the cast throws.
     */
    private fun createGameIcon(icon: String, context: Context): SimpleDraweeView {

        val simpleDraweeView =
            ViewInflater.inflate(context, R.layout.recommend_history_card_skill_item) as SimpleDraweeView
        val size =
            BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.recommend_history_card_skill_size)
        val layoutParams = LinearLayout.LayoutParams(size, size)
        val right =
            BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.recommend_history_card_skill_margin)
        layoutParams.rightMargin = right
        simpleDraweeView.layoutParams = layoutParams

        simpleDraweeView.setImageURI(icon)
        return simpleDraweeView
    }

    override fun onBindViewHolder(
        holder: CommonRecyclerViewHolder,
        item: RecommendMasterCardItem
    ) {
        val head = holder.itemView.findViewById<SimpleDraweeView>(R.id.recommend_history_card_head)
        head.setImageURI(item.userIcon)

        val name = holder.itemView.findViewById<TextView>(R.id.recommend_history_card_head_name)
        name.text = item.userName

        // The online label is hidden when there is no online text, shown otherwise
        val online = holder.itemView.findViewById<View>(R.id.recommend_history_card_head_label)
        if ((item.online == null).so {
                online.visibility = View.GONE
                online
            } == null
        ) {
            online.visibility = View.VISIBLE
        }

        val onlineTextView =
            holder.itemView.findViewById<TextView>(R.id.recommend_history_card_head_label_text)
        // A null online value leaves the text view empty, since TextView shows null text as empty.
        onlineTextView.text = item.online

        val layout = holder.itemView.findViewById<LinearLayout>(R.id.recommend_history_card_skill)

        // Holders are reused, so the row is cleared first; without this, icons from earlier items
        // would pile up. A null or empty skillIcons leaves the row empty.
        layout.removeAllViews()
        item.skillIcons?.forEach {
            layout.addView(createGameIcon(it, layout.context))
        }

        (holder.holder.getView<View>(R.id.recommend_history_card_reason) as TextView).text =
            item.recommendReason

        RecommendStatistic.exposedHistoryCard(item.recommendReason)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        val holder = CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(
                inflater.context,
                parent,
                R.layout.recommend_history_card_master
            )
        )
        return holder
    }
}
