/*
 * Binds one hobby tag and toggles its selected state on tap, but only while the presenter's shared
 * count allows another selection.
 */
package com.duowan.kiwi.userinfo.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import app.core.ViewInflateHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.userinfo.hobby.HobbyItem
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.pitaya.mvp.common.recycler.CommonRecyclerViewHolder
import me.drakeet.multitype.ItemViewBinder

class HobbyItemViewBinder(val presenter: HobbyPickerPresenter) : ItemViewBinder<HobbyItem, CommonRecyclerViewHolder>() {
    override fun onBindViewHolder(holder: CommonRecyclerViewHolder, item: HobbyItem) {
        // Selected state is read from the model, so a recycled view shows the state of its current
        // item.
        holder.itemView.findViewById<KiwiText>(R.id.item_hobby_Tag).setSelected(item.itemSelected)
        holder.itemView.findViewById<KiwiText>(R.id.item_hobby_Tag).text = item.text
        holder.itemView.findViewById<KiwiText>(R.id.item_hobby_Tag).setOnClickListener {
            // A tap is accepted if count is below choiceMaxSize or the tag is already selected, so
            // deselecting still works at the limit. For example, with choiceMaxSize 4 and count 4,
            // an unselected tag only shows the toast. The view flag flips first, then
            // onItemSelected lets the fragment update the count.
            if (!(presenter.count >= presenter.choiceMaxSize) || it.isSelected) {
                it.isSelected = !it.isSelected
                item.onItemSelected(it.isSelected)
             } else {
                ToastUtil.showToast("最多选择4个标签哦~")
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CommonRecyclerViewHolder {
        return CommonRecyclerViewHolder(ViewInflateHelper.inflate(inflater.context, parent, R.layout.item_hobby))
    }
}
