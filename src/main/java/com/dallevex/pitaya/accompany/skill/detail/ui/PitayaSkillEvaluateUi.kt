/*
 * Fills the evaluation section of a skill detail screen: the header text views and a tag list open
 * the evaluation list through the view model, and a snapping review list reports which page is
 * showing. onViewCreated must run first, because it registers the binders, click handlers,
 * separators and snap helper on the two RecyclerViews. Each updateView overload then fills those
 * adapters and sets view visibility from licence or evaluation data, finding views through the
 * fragment's view. A BehaviorSubject made in onViewCreated carries the snapped page index from the
 * scroll listener to the review item binder.
 */
package com.dallevex.pitaya.accompany.skill.detail.ui

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.ACEvaluateListItem
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.pitaya.accompany.skill.detail.model.PitayaSkillDetailLicence
import com.dallevex.pitaya.accompany.skill.detail.model.PitayaSkillEvaluate
import com.dallevex.pitaya.accompany.skill.detail.ui.viewbinder.PitayaSkillEvaluateTagViewBinder
import com.dallevex.pitaya.accompany.skill.detail.ui.viewbinder.PitayaSkillEvaluateViewBinder
import com.dallevex.pitaya.accompany.skill.detail.viewmodel.PitayaSkillDetailViewModel
import com.dallevex.pitaya.biz.mutex.node.IndexNode
import com.dallevex.pitaya.biz.mutex.node.MutexGroup

import io.reactivex.subjects.BehaviorSubject

import me.drakeet.multitype.MultiTypeAdapter

import com.duowan.kiwi.accompany.ui.order.evaluate.statistic.PitayaEvaluateStatistic
import com.dallevex.pitaya.accompany.skill.detail.statistic.PitayaSkillDetailStatistic

// Converts a dp value to pixels using the system display density.
private val Int.dp: Int
    get() = (Resources.getSystem().displayMetrics.density * this).toInt()

/**
 * Both adapters live as long as this object, and both updateView overloads call requireView, which
 * throws if the fragment has no view at that moment.
 */
class PitayaSkillEvaluateUi(val fragment: Fragment) {
    private val evaluateAdapter = MultiTypeAdapter()
    private val tagsAdapter = MultiTypeAdapter()

    fun onViewCreated(
        root: View,
        viewModel: PitayaSkillDetailViewModel,
        masterUid: Long,
        skillId: Int
    ) {
        // The three header views share this one handler, and it is also passed into the review
        // binder, so each of them opens the evaluation list without a filter.
        val clickEvaluate: (View) -> Unit = {
            viewModel.toEvaluateList(it.context)
        }
        root.findViewById<TextView>(R.id.skill_detail_comment_title).onSingleClick(clickEvaluate)
        root.findViewById<TextView>(R.id.skill_detail_comment_count).onSingleClick(clickEvaluate)
        root.findViewById<TextView>(R.id.skill_detail_serve_rate).onSingleClick(clickEvaluate)

        tagsAdapter.register(
            IndexNode::class.java, PitayaSkillEvaluateTagViewBinder { view, item ->
                val filter = (item.belongGroup.group as MutexGroup).groupId to item.sid
                viewModel.toEvaluateList(view.context, filter)
                PitayaEvaluateStatistic.clickEvaluateTagInSkillDetail(
                    masterUid,
                    item.text
                )
            })
        root.findViewById<RecyclerView>(R.id.rv_commonEvaluateTags).adapter = tagsAdapter
        root.findViewById<RecyclerView>(R.id.rv_commonEvaluateTags)
            .addItemDecoration(Separator(16.dp, 10.dp, tagsAdapter))

        // The subject starts at page 0, so the binder has a current page before any scroll has
        // settled.
        val pageSubject = BehaviorSubject.createDefault(0)
        evaluateAdapter.register(
            ACEvaluateListItem::class.java,
            PitayaSkillEvaluateViewBinder(pageSubject, clickEvaluate, masterUid)
        )
        root.findViewById<RecyclerView>(R.id.rv_commonEvaluateList).adapter = evaluateAdapter
        root.findViewById<RecyclerView>(R.id.rv_commonEvaluateList)
            .addItemDecoration(Separator(16.dp, 10.dp, evaluateAdapter))

        // The snap helper decides which child counts as the current page; the listener below asks
        // it for that child only after scrolling stops.
        val helper = PagerSnapHelper()
        // Publishes the snapped page and reports its exposure once scrolling settles.
        root.findViewById<RecyclerView>(R.id.rv_commonEvaluateList).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only the idle state is handled, so each settled scroll publishes one index and
                // sends one exposure report.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    recyclerView.layoutManager?.let {
                        helper.findSnapView(it)?.let {
                            // RecyclerView returns NO_POSITION (-1) for a child that has no
                            // adapter position, and that value would be published and counted as a
                            // non-first page.
                            val index = recyclerView.getChildAdapterPosition(it)
                            pageSubject.onNext(index)
                            // Page 0 reports a skill-level exposure that includes skillId, and
                            // every other page reports a master-level exposure.
                            if (index == 0) {
                                PitayaSkillDetailStatistic.exposedEvaluate(masterUid, skillId)
                            } else {
                                PitayaEvaluateStatistic.exposedEvaluateInSkillDetail(masterUid)
                            }
                        }
                    }
                }
            }
        })
        helper.attachToRecyclerView(root.findViewById(R.id.rv_commonEvaluateList))
    }

    fun updateView(licence: PitayaSkillDetailLicence) {
        // When the licence carries an error, the serve count view keeps whatever text and
        // visibility it already had.
        if (licence.error != null) {
            return
        }
        val view = fragment.requireView()
        // A missing info, detail or stat gives 0, so the view is hidden; for example, a null tStat
        // gives a count of 0 and GONE.
        val count = licence.info?.tDetail?.tStat?.iCustomerCount ?: 0
        view.findViewById<TextView>(R.id.tv_commonEvaluateServeCount).text =
            AccompanyOrderUtil.getServeCount(count)
        view.findViewById<TextView>(R.id.tv_commonEvaluateServeCount).visibility =
            if (count <= 0) View.GONE else View.VISIBLE
    }

    fun updateView(info: PitayaSkillEvaluate) {
        val view = fragment.requireView()

        // The count and the rate are hidden together when count is 0 or less, yet their text is
        // still set.
        view.findViewById<TextView>(R.id.skill_detail_comment_count).visibility =
            if (info.count > 0) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.skill_detail_comment_count).text = "${info.count}"
        view.findViewById<TextView>(R.id.skill_detail_serve_rate).visibility =
            if (info.count > 0) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.skill_detail_serve_rate).text =
            "好评率${info.goodRate}%"
        // An empty list hides the view, but the adapter is still reset, so reviews from an earlier
        // update do not remain.
        view.findViewById<RecyclerView>(R.id.rv_commonEvaluateList).visibility =
            if (info.evaluateList.isEmpty()) View.GONE else View.VISIBLE
        evaluateAdapter.items = info.evaluateList
        evaluateAdapter.notifyDataSetChanged()

        // A null config or null indexNodes hides the tag list and leaves the adapter holding its
        // earlier items.
        info.evaluateTagsConfig?.indexNodes?.let {
            tagsAdapter.items = it
            tagsAdapter.notifyDataSetChanged()
            view.findViewById<RecyclerView>(R.id.rv_commonEvaluateTags).visibility = View.VISIBLE
        } ?: run {
            view.findViewById<RecyclerView>(R.id.rv_commonEvaluateTags).visibility = View.GONE
        }

    }

    // Uses the edge size before the first and after the last item, half the gap elsewhere.
    class Separator(
        private val edgeSize: Int,
        private val gapSize: Int,
        private val adapter: MultiTypeAdapter,
    ) :
        RecyclerView.ItemDecoration() {
        /**
         * With 16dp edges, a 10dp gap and three items, item 0 gets left 16 and right 5, item 1
         * gets 5 and 5, and item 2 gets 5 and 16, so neighbours end up 10 apart. A single item
         * gets 16 on both sides.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val index = parent.getChildAdapterPosition(view)
            outRect.left = if (index == 0) {
                edgeSize
            } else {
                gapSize / 2
            }
            // The last index comes from the adapter's current item count, not from the parent's
            // child count, so off-screen items are still measured against the full list.
            outRect.right = if (index == adapter.itemCount - 1) {
                edgeSize
            } else {
                gapSize / 2
            }
        }
    }
}
