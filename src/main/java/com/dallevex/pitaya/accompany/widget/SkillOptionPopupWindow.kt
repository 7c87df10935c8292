/*
 * Shows the given skills in a three-column grid inside a popup, lets the user pick one, and hands
 * the picked skill to a callback set by the caller when confirm is clicked. configPopup builds the
 * grid, its spacing and the adapter on the popup's content view. The adapter keeps the selection
 * in three pieces: the selected id, the matching skill object and the row view shown as selected.
 * onConfirmClick reads only the adapter's selected skill object.
 */
package com.dallevex.pitaya.accompany.widget

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.utils.DensityUtil

import app.core.ImageConfigConstants
import app.core.MathUtils2

class SkillOptionPopupWindow(context: Activity, skillId: Int, skills: ArrayList<AccompanyMasterSkillDetail>) : AbstractSkillPopupWindow(context, skillId, skills) {
    private var skillAdapter: SkillsAdapter? = null

    companion object {
        private const val SPAN_COUNT = 3
    }

    /**
     * Defaults to a no-op; it gets null when no skill matches the starting id and the user has not
     * picked one.
     */
    var onConfirmClick : (AccompanyMasterSkillDetail?) -> Unit = {}

    override fun configPopup() {
        super.configPopup()
        //init contentView
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_skill_option).apply {
            layoutManager = GridLayoutManager(mActivity, SPAN_COUNT)
            skillAdapter = SkillsAdapter(mActivity, skillId, skills)
            adapter = skillAdapter
        }
        // The 8dp gap is converted to pixels, and includeEdge is true, so the outer edges of the
        // grid get the same gap as the space between items.
        recyclerView.addItemDecoration(GridSpacingItemDecoration(SPAN_COUNT, DensityUtil.dip2px(mActivity, 8f), true))
    }

    override fun onConfirmClick() {
        // skillAdapter stays null until configPopup has run, so confirming before that passes
        // null.
        onConfirmClick.invoke(skillAdapter?.selectedSkill)
    }

    inner class GridSpacingItemDecoration(val spanCount: Int, val spacing: Int, val includeEdge: Boolean) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)     // item position
            // Adapter position modulo the span count gives the column, e.g. position 4 in 3
            // columns is column 1.
            val column = position % MathUtils2.coerceAtLeast(spanCount, 1) // item column

            if (includeEdge) {
                // With a 24px gap and 3 columns, columns 0, 1 and 2 get left 24, 16, 8 and right
                // 8, 16, 24. Each gap between neighbours is then 8+16=24, and both outer edges are
                // 24.
                outRect.left = spacing - column * spacing / MathUtils2.coerceAtLeast(spanCount, 1) // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / MathUtils2.coerceAtLeast(spanCount, 1) // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets a top gap, and every row gets a bottom gap, so rows are
                // one gap apart.
                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // Without edges, with a 24px gap and 3 columns, columns get left 0, 8, 16 and
                // right 16, 8, 0. Inner gaps are still 24, and the outer edges are 0.
                outRect.left = column * spacing / MathUtils2.coerceAtLeast(spanCount, 1) // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / MathUtils2.coerceAtLeast(spanCount, 1) // spacing - (column + 1) * ((1f / spanCount) * spacing)
                // Rows after the first get a top gap, and there is no bottom gap.
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        }
    }

    inner class SkillsAdapter(
            private val mContext: Context,
            var selectedSkillId: Int,
            private val skills: ArrayList<AccompanyMasterSkillDetail>
    ) : RecyclerView.Adapter<SkillsAdapter.SkillViewHolder>() {

        /**
         * Found by matching tBase.iId against the starting id; it is null if no skill matches.
         */
        var selectedSkill: AccompanyMasterSkillDetail? = skills.firstOrNull { it.tBase?.iId == selectedSkillId }
        /**
         * Holds the row view that is drawn as selected, so a click can clear its state directly
         * without rebinding.
         */
        var selectedView : View? = null

        override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
            val userSkill = skills[position]
            ImageLoader.getInstance().displayImage(userSkill.tBase?.sIcon
                    ?: "",
                    holder.mSkillImage, ImageConfigConstants.DisplayConfigs.avatarRgbConfig)
            holder.mSkillName.text = userSkill.tBase?.sName
            if (userSkill.tBase?.iId == selectedSkillId) {
                holder.mRootView.isSelected = true
                selectedView = holder.mRootView
            } else {
                holder.mRootView.isSelected = false
            }
            holder.mRootView.setOnClickListener {
                // A skill with no tBase counts as id 0.
                val skillId = userSkill.tBase?.iId ?: 0
                // Clicking the row that is already selected changes nothing, so this list never
                // clears a selection.
                if (selectedSkillId != skillId) {
                    selectedSkillId = skillId
                    selectedSkill = userSkill
                    selectedView?.isSelected = false
                    selectedView = holder.mRootView
                    holder.mRootView.isSelected = true
                }
            }
        }

        override fun getItemCount() = skills.size

        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SkillViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.layout_accompany_skill_option_rv_item, viewGroup, false)
            return SkillViewHolder(view)
        }

        inner class SkillViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val mRootView: ViewGroup = itemView.findViewById(R.id.layout_root)
            val mSkillImage: SimpleDraweeView = itemView.findViewById(R.id.skill_icon)
            val mSkillName: TextView = itemView.findViewById(R.id.tv_name)
        }
    }
}
