/*
 * Keeps a single-choice list of feedback reasons. Each row click calls toggleCheck, which sets the
 * isChecked flag on the model objects themselves. The chosen item, or null when nothing is chosen,
 * is published through currentChecked. Tapping the checked row clears the choice. Tapping a row
 * while nothing is chosen checks just that row. Any other tap resets every row and redraws the
 * whole list.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog.feeback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.duowan.kiwi.common.adapter.SimpleBindingAdapter
import com.duowan.kiwi.tvscreen.impl.databinding.TvLayoutFeedbackItemBinding
import app.core.ListUtils

class TVDeviceFeedbackAdapter(
    onBind: (itemBinding: TvLayoutFeedbackItemBinding, model: TVDeviceFeedback?, position: Int) -> Unit
) : SimpleBindingAdapter<TvLayoutFeedbackItemBinding, TVDeviceFeedback>(onBind) {

    private val _currentChecked = MutableLiveData<TVDeviceFeedback?>(null)
    val currentChecked: LiveData<TVDeviceFeedback?> = _currentChecked


    private fun toggleCheck(model: TVDeviceFeedback?, pos: Int) {
        if (null == model) {
            return
        }
        val before = currentChecked.value
        if (model.isChecked) {
            model.isChecked = false
            notifyItemChanged(pos)
            _currentChecked.value = null
            return
        } else if (null == before) {
            model.isChecked = true
            notifyItemChanged(pos)
            _currentChecked.value = model
            return
        }
        // 单选
        dataList.forEach { feedback -> feedback?.isChecked = feedback?.id == model.id }
        notifyDataSetChanged()
        _currentChecked.value = model
    }

    /**
     * The listener is set again on each bind and looks up the model by the bound position at click
     * time.
     */
    override fun onBindViewHolder(holder: SimpleViewHolder<TvLayoutFeedbackItemBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.binding.root.setOnClickListener {
            toggleCheck(ListUtils.get(dataList, position, null), position)
        }
    }
}
