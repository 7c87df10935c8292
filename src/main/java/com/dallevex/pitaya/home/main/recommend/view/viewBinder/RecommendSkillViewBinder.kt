/*
 * Fills a recommended-skill cell by running five descriptor binders over the holder's inner
 * holder. It then sets a click handler that, only after the login alert passes, routes to the
 * item's action string and reports the click. Exposure is reported on every bind.
 * onCreateViewHolder inflates the cell layout that those descriptor binders fill.
 */
package com.dallevex.pitaya.home.main.recommend.view.viewBinder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.home.main.recommend.domain.RecommendSkillItem
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindContentDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindCoverDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindDebugDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindLabelDescriptorToView
import com.dallevex.pitaya.home.main.recommend.view.viewBinder.descriptorBinder.bindSkillDescriptorToView
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import com.dallevex.pitaya.mvp.common.recycler.statistic.ItemStatisticHelper
import me.drakeet.multitype.ItemViewBinder
import app.core.ViewInflateHelper
import app.core.KRouterCore
import app.core.ServiceCenter2

/**
 * statistic is optional: when it is null, neither exposure nor clicks are reported. activity may
 * be null and is passed as is to the skill binder and the login alert.
 */
class RecommendSkillViewBinder(
    private val statistic: ItemStatisticHelper<in RecommendSkillItem>? = null,
    val activity: Activity?
) : ItemViewBinder<RecommendSkillItem, CommonRecyclerViewHolder>() {

    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: RecommendSkillItem) {
        // holder.adapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update is
        // pending, so the skill binder may receive -1.
        holder.holder.bindSkillDescriptorToView(
            item,
            holder.adapterPosition,
            activity
        )
        holder.holder.bindContentDescriptorToView(item)
        holder.holder.bindCoverDescriptorToView(item)
        holder.holder.bindDebugDescriptorToView(item)
        holder.holder.bindLabelDescriptorToView(item)

        // The handler is set again on every bind, so a recycled view captures the current item
        // instead of the one it showed before.
        holder.itemView.onSingleClick {
            KLog.info(TAG, "onClickSkill: ${item.action}")
            // Only navigate once the user is logged in
            if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.login_tip_skill)) {
                KRouterCore.builderFromString(item.action).start(holder.itemView.context)
                // The click is counted only after navigation has started, so taps blocked by the
                // login check are never reported.
                statistic?.onClickItem(holder, item)
            }
        }

        // This runs on each bind, so an item that scrolls back into view and is rebound is
        // reported as exposed again.
        statistic?.onExposedItem(holder, item)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(
            ViewInflateHelper.inflate(
                inflater.context,
                parent,
                R.layout.recommend_skill_item_descriptor
            )
        )
    }

    companion object {
        /**
         * Log tag for the click trace above.
         */
        private const val TAG = "RecommendSkillViewBinder"
    }
}
