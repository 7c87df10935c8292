/*
 * Shows a full-width popup holding a five-column grid of skills. Tapping a cell dismisses the
 * popup and then hands the tapped item to the caller's callback. Tapping the content area outside
 * the grid also dismisses it. The grid is a MultiTypeAdapter over the given list, with
 * SkillItemViewBinder registered for MasterSkillItem.
 */
package com.dallevex.pitaya.accompany.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import me.drakeet.multitype.MultiTypeAdapter

class MasterSkillPopupWindow(private val context: Context, private val skills: List<MasterSkillItem>,
                             private val mSkillItemClickListener: (MasterSkillItem) -> Unit) : PopupWindow() {

    init {
        configPopup()
    }

    @SuppressLint("InflateParams")
    private fun configPopup() {
        contentView = LayoutInflater.from(context).inflate(R.layout.header_dialog_gamer_skill_select, null)
        // Taps that reach the root view rather than a grid cell close the popup.
        contentView.setOnClickListener { dismiss() }
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = -3
        isFocusable = true
        isOutsideTouchable = true
        animationStyle = 0

        val skillList = contentView.findViewById<RecyclerView>(R.id.skill_list)
        skillList?.run {
            // Uses system display metrics to convert 22 dp of bottom padding to pixels, e.g. 44 px
            // at density 2.
            val appDm = Resources.getSystem().displayMetrics
            val padding = (22 * appDm.density).toInt()
            setPadding(0, 0, 0, padding)

            // Five skills per row.
            layoutManager = GridLayoutManager(skillList.context, 5)
            adapter = MultiTypeAdapter(skills).apply {
                // The popup is closed before the callback runs, so the callback can open other UI
                // without this popup on top.
                register(MasterSkillItem::class.java, SkillItemViewBinder {
                    dismiss()
                    mSkillItemClickListener.invoke(it)
                })
            }
        }
    }
}
