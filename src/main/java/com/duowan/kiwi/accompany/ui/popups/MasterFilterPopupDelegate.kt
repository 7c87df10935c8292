package com.duowan.kiwi.accompany.ui.popups

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.duowan.kiwi.accompany.api.entity.IFilterPopupParams
import java.lang.ref.WeakReference

/**
 * The master-list filter popup shown under the filter tag bar. pageType is the tapped tab: 0 picks
 * the skill, 1 the sort order, 2 the other filters (gender and, for FilterPopupParams, the skill
 * levels). A choice is written into params at once; the dismiss listener tells the list to reload.
 */
class MasterFilterPopupDelegate(
    private val activity: Activity,
    private val params: IFilterPopupParams,
    private val listener: WeakReference<PopupWindow.OnDismissListener>
) {
    private var mPopupWindow: PopupWindow? = null

    fun showPopup(anchor: View, pageType: Int) {
        dismiss()
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        when (pageType) {
            0 -> params.currentSkillInfoList.forEach { skill ->
                content.addOption(skill.sName, skill.iId == params.currentSkillId) {
                    params.currentSkillId = skill.iId
                    dismiss()
                }
            }
            1 -> SORTS.forEach { (sorter, asc, text) ->
                val current = params.currentMasterSorter
                content.addOption(text, current.iSorter == sorter && (sorter == 0 || current.iAsc == asc)) {
                    current.iSorter = sorter
                    current.iAsc = asc
                    dismiss()
                }
            }
            2 -> {
                GENDERS.forEach { (gender, text) ->
                    content.addOption(text, params.currentMasterFilter.iGender == gender) {
                        params.currentMasterFilter.iGender = gender
                        dismiss()
                    }
                }
                (params as? FilterPopupParams)?.mCurrentOtherFilterConfig?.mSkillGroup?.let { group ->
                    group.getFlatMapList().forEach { node ->
                        content.addOption(node.text, node.isSelected) {
                            group.toggle(node.id)
                            // "全部" (id -1) stands for no level restriction.
                            params.currentMasterFilter.vSkillLevel =
                                ArrayList(group.getFlatMapList().filter { it.isSelected && it.id >= 0 }.map { it.text })
                            dismiss()
                        }
                    }
                }
            }
        }
        mPopupWindow = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            isOutsideTouchable = true
            setOnDismissListener {
                params.currentPage = -1
                listener.get()?.onDismiss()
            }
            showAsDropDown(anchor)
        }
    }

    fun dismiss() {
        mPopupWindow?.dismiss()
        mPopupWindow = null
    }

    private fun LinearLayout.addOption(text: String?, selected: Boolean, onClick: () -> Unit) {
        addView(TextView(context).apply {
            this.text = text
            // The chosen option uses the filter bar's active red, the others its grey.
            setTextColor(if (selected) Color.parseColor("#A81A1A") else Color.parseColor("#6A6A6A"))
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { onClick() }
        })
    }

    private companion object {
        val SORTS = listOf(Triple(0, 0, "智能排序"), Triple(1, 1, "价格升序"), Triple(1, 0, "价格降序"))
        val GENDERS = listOf(2 to "全部", 1 to "男", 0 to "女")
    }
}
