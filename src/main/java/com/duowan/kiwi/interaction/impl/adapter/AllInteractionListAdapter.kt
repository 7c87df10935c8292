/*
 * Shows interaction entries in a grid, four per row, built from a list of AllInteractionItemInfo.
 * setDataList swaps in the list and redraws everything. A full bind loads the icon and title, sets
 * row margins, styles the status label and red dot when the new component layout is active, and
 * attaches the click handler. A bind with payloads only refreshes the status text through
 * updateStatusView, such as a countdown tick. A click reports the item, hides the all-interaction
 * fragment, and then either routes the jump URL or posts a selection event.
 */
package com.duowan.kiwi.interaction.impl.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.interaction.api.IComponentModule
import com.duowan.kiwi.interaction.api.InteractionType
import com.duowan.kiwi.interaction.api.events.InteractionEvents
import com.duowan.kiwi.interaction.impl.R
import com.duowan.kiwi.interaction.impl.entity.AllInteractionItemInfo
import com.duowan.kiwi.interaction.impl.util.AllInteractionHelper
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.TimeUtil
import app.core.KRouterCore
import app.core.MapUtils
import app.core.ListUtils
import app.core.ServiceCenter2
import java.util.HashMap

class AllInteractionListAdapter : RecyclerView.Adapter<AllInteractionListAdapter.AllInteractionListViewHolder>() {

    /**
     * The status and red-dot views are nullable, and every use goes through safe calls, so a
     * layout without them still binds its icon and title.
     */
    inner class AllInteractionListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val itemIcon: KiwiImageView = itemView.findViewById(R.id.item_icon)
        val itemTitle: TextView = itemView.findViewById<KiwiText>(R.id.item_title)
        val itemStatus: TextView? = itemView.findViewById<KiwiText>(R.id.item_status)
        val itemRedDot: TextView? = itemView.findViewById<KiwiText>(R.id.item_red_dot)

    }

    companion object {
        const val TAG = "AllInteractionListAdapter"
        /**
         * The row arithmetic in onBindViewHolder assumes this many items per row.
         */
        const val SPAN_COUNT = 4
    }

    private var mIsLandscape = false

    var mDataList: List<AllInteractionItemInfo>? = null

    private var mInteractionType: InteractionType = InteractionType.ORIGIN

    /**
     * Read once when the adapter is built, so a later change to the service setting does not
     * affect this instance. It picks the layout and decides whether the status and red dot are
     * bound.
     */
    private var mUseNewComponent = ServiceCenter2.getService(IComponentModule::class.java).useNewComponent()

    override fun getItemCount(): Int {
        return mDataList?.size ?: 0
    }

    /**
     * The adapter keeps the caller's list reference and redraws every item, not just the ones that
     * changed.
     */
    fun setDataList(dataList: List<AllInteractionItemInfo>) {
        KLog.info(TAG, "[setDataList] dataList: $dataList.")
        mDataList = dataList
        notifyDataSetChanged()
    }

    fun setInteractionType(type: InteractionType) {
        KLog.info(TAG, "[setInteractionType] type: $type.")
        mInteractionType = type
    }

    fun setIsLandscape(isLandscape: Boolean) {
        KLog.info(TAG, "[setIsLandscape] isLandscape: $isLandscape.")
        mIsLandscape = isLandscape
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllInteractionListViewHolder {
        val view = when {
            mUseNewComponent -> LayoutInflater.from(parent.context).inflate(R.layout.item_interaction_fragment_all_new, parent, false)
            else -> LayoutInflater.from(parent.context).inflate(R.layout.item_interaction_fragment_all, parent, false)
        }

        return AllInteractionListViewHolder(view)
    }

    /**
     * Non-empty payloads mean only the status label changed, so the icon reload, margins and click
     * rebinding are all skipped.
     */
    override fun onBindViewHolder(holder: AllInteractionListViewHolder, position: Int, payloads: MutableList<Any>) {
        if (FP.empty(payloads)) {
            onBindViewHolder(holder, position)
        } else {
            if (mDataList.isNullOrEmpty()) {
                return
            }
            // ListUtils.get returns an empty AllInteractionItemInfo when the position is out of
            // range, so a stale position binds a blank item instead of throwing.
            val itemInfo: AllInteractionItemInfo = ListUtils.get(mDataList!!, position, AllInteractionItemInfo())
            updateStatusView(holder, itemInfo)
        }
    }

    override fun onBindViewHolder(holder: AllInteractionListViewHolder, position: Int) {
        // On an empty or null list the holder keeps whatever it showed when it was last bound.
        if (mDataList.isNullOrEmpty()) {
            return
        }

        val itemInfo = ListUtils.get(mDataList!!, position, AllInteractionItemInfo())

        ImageLoader.getInstance().displayImage(itemInfo.iconUrl, holder.itemIcon)

        holder.itemTitle.text = itemInfo.title

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onBindViewHolder] position: $position, title: ${itemInfo.title}.")
        }

        val itemView = holder.itemView

        var mLP = itemView.layoutParams

        // first and last rows get extra vertical spacing
        if (mLP is ViewGroup.MarginLayoutParams) {
            var topMargin = 0f
            var bottomMargin = 0f
            // This is the item's row index. With 10 items, the last row is (10-1)/4 = 2, so
            // positions 0–3 get an 8dp top margin and positions 8–9 get an 8dp bottom margin. With
            // 3 items, row 0 is both first and last, so both margins are 8dp. Every other item is
            // reset to 0, which matters because holders are recycled.
            val indexToGravity = position / SPAN_COUNT
            if (indexToGravity == 0) {
                topMargin = 8f
            }
            if (indexToGravity == (itemCount - 1) / SPAN_COUNT) {
                bottomMargin = 8f
            }
            mLP.topMargin = DensityUtil.dip2px(BaseApp.gContext, topMargin)
            mLP.bottomMargin = DensityUtil.dip2px(BaseApp.gContext, bottomMargin)
        }
        itemView.setLayoutParams(mLP)

        // The label is styled first, with iButtonStyle 1 using the selected background and fill
        // text colour. Its visibility then follows sButton. updateStatusView runs last so that a
        // countdown can replace the button text and show the label.
        if (mUseNewComponent) {
            holder.itemStatus?.let {
                it.visibility = View.GONE

                if (itemInfo.remindInfo != null && itemInfo.remindInfo!!.iButtonStyle == 1) {
                    it.setBackgroundResource(R.drawable.interaction_fun_order_selected_bg)
                    it.setTextColor(BaseApp.gContext.resources.getColor(R.color.interaction_subscribe_fill_text_color))
                } else {
                    it.setBackgroundResource(R.drawable.interaction_fun_order_bg)
                    it.setTextColor(BaseApp.gContext.resources.getColor(R.color.interaction_item_status_text_color))
                }
                it.text = itemInfo.remindInfo?.sButton
                if (itemInfo.remindInfo?.sButton.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
                updateStatusView(holder, itemInfo)
            }

            holder.itemRedDot?.let {
                it.text = itemInfo.remindInfo?.sRedNotice
                if (itemInfo.remindInfo?.sRedNotice.isNullOrEmpty()) {
                    it.visibility = View.GONE
                } else {
                    it.visibility = View.VISIBLE
                }
            }
        }

        // The order is fixed: report the click, hide the fragment, then jump. The item and
        // position used are the ones captured at this bind.
        holder.itemView.onSingleClick {
            var componentName = itemInfo.title
            reportItemClick("${itemInfo.comId}", componentName)
            val fragmentManager = (BaseApp.gStack.currentActivity as? FragmentActivity)?.supportFragmentManager
            AllInteractionHelper.getMgr()?.hideAllInteractionFragment(fragmentManager, true, true)
            jump2Component(position, itemInfo.jumpUrl)
        }
    }

    private fun updateStatusView(holder: AllInteractionListViewHolder, itemInfo: AllInteractionItemInfo) {
        val holderStatus = holder.itemStatus
        // A missing remindInfo counts as state 0. In state 0, a countDownTime of 65000 is shown
        // through TimeUtil.getMSFormatTime; at zero, the label keeps its earlier text. State 1
        // shows sButton when it is present, and otherwise the countdown. State 2 treats
        // countDownTime as milliseconds, so 65000 shows "65s结束", and it is always visible. Any
        // other state leaves the label untouched.
        when (itemInfo.remindInfo?.iState ?: 0) {
            0 -> {
                if (itemInfo.countDownTime > 0) {
                    holderStatus?.text = TimeUtil.getMSFormatTime(itemInfo.countDownTime)
                    holderStatus?.visibility = View.VISIBLE
                }
            }
            1 -> {
                if (itemInfo.remindInfo?.sButton.isNullOrEmpty()) {
                    if (itemInfo.countDownTime > 0) {
                        holderStatus?.text = TimeUtil.getMSFormatTime(itemInfo.countDownTime)
                        holderStatus?.visibility = View.VISIBLE
                    }
                } else {
                    holderStatus?.text = itemInfo.remindInfo?.sButton
                }
            }
            2 -> {
                if (itemInfo.countDownTime > 0) {
                    val mCountDown = itemInfo.countDownTime / 1000
                    holderStatus?.text = "${mCountDown}s结束"
                } else {
                    holderStatus?.text = "0s结束"
                }
                holderStatus?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only a URL that passes isSupportHyAction is routed through KRouterCore. Otherwise the
     * position is posted as an OnSelectInteractionComponent event for listeners to handle.
     */
    private fun jump2Component(position: Int, jumpUrl: String?) {
        if (isSupportHyAction(jumpUrl)) {
            jumpUrl?.run {
                KRouterCore.builderFromString(this).start(BaseApp.gContext)
            }

        } else {
            ArkUtils.send(InteractionEvents.OnSelectInteractionComponent(position));
        }
    }

    /**
     * All three checks must pass. Short-circuiting means the spring board service is never asked
     * about a null or empty URL. The non-null check also lets the final contains call use jumpUrl
     * directly.
     */
    private fun isSupportHyAction(jumpUrl: String?): Boolean {
        return jumpUrl?.isNotEmpty() == true &&
                ServiceCenter2.getService(ISpringBoard::class.java).isSupportHyAction(jumpUrl) &&
                jumpUrl.contains("directjump=1")
    }

    /**
     * MapUtils.put is used for both fields because the id and name may be null.
     */
    private fun reportItemClick(componentId: String?, componentName: String?) {
        val args = HashMap<String, String>()
        MapUtils.put(args, "activity_id", componentId)
        MapUtils.put(args, "activity_name", componentName)

        // Both keys are sent under the liveroom all-list click event. Any key whose value was null
        // is left out of the map.
        ServiceCenter2.getService(INewReportModule::class.java).eventWithProps("click/liveroom_interactive_alllist", args)
    }

}
