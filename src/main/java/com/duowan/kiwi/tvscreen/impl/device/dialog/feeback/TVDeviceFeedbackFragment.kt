/*
 * Shows the screen-casting feedback form: a list of reasons, a text box and a submit button. Two
 * paths decide whether submit is enabled, using the same rule: the adapter's currentChecked
 * observer and the text watcher. Submitting builds one content string from the chosen reason and
 * the typed text. That string is reported through IFeedbackModule along with the user's info and
 * also sent with the uploaded logs. A toast is then shown. Both submit and back press ask the
 * activity-scoped TVDeviceViewModel to rescan for devices.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog.feeback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.common.base.fragment.BaseBindingFragment
import com.duowan.kiwi.feedback.api.IFeedbackModule
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.kiwi.tvscreen.impl.R
import com.duowan.kiwi.tvscreen.impl.databinding.TvFragmentFeedbackBinding
import com.duowan.kiwi.tvscreen.impl.device.dialog.OnBackPressedListener
import com.duowan.kiwi.tvscreen.impl.device.dialog.TVDeviceViewModel
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import app.core.ServiceCenter2

/**
 * TV FeedBack Fragment
 */
class TVDeviceFeedbackFragment :
    BaseBindingFragment<TvFragmentFeedbackBinding>(), OnBackPressedListener {

    companion object {

        const val TAG = "TVDeviceFeedbackFragment"

        fun newInstance() = TVDeviceFeedbackFragment()
    }

    /**
     * Created on first use and kept for the fragment instance's lifetime, so checked flags held in
     * the models outlive a recreated view.
     */
    private val adapter: TVDeviceFeedbackAdapter by lazy {
        initAdapter()
    }

    private fun initAdapter(): TVDeviceFeedbackAdapter {
        return TVDeviceFeedbackAdapter { itemBinding, model, _ ->
            model?.let {
                itemBinding.labelText.text = model.name
                itemBinding.iconImage.visibility = if (model.isChecked) View.VISIBLE else View.GONE
                // 选中之后，就不需要显示分割线了
                itemBinding.divider.visibility = if (model.isChecked) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Scoped to the activity, so rescan acts on the state shared with the other device-dialog
     * screens.
     */
    private val viewModel: TVDeviceViewModel by activityViewModels()

    /**
     * Ids 0–8 follow list order, so an item's position equals its id. Id 4 is the reason that
     * requires a description before submitting.
     */
    private val feedbacks: List<TVDeviceFeedback> by lazy {
        listOf(
            TVDeviceFeedback(0, BaseApp.gContext.getString(R.string.tv_device_feedback_1)),
            TVDeviceFeedback(1, BaseApp.gContext.getString(R.string.tv_device_feedback_2)),
            TVDeviceFeedback(2, BaseApp.gContext.getString(R.string.tv_device_feedback_3)),
            TVDeviceFeedback(3, BaseApp.gContext.getString(R.string.tv_device_feedback_4)),
            TVDeviceFeedback(4, BaseApp.gContext.getString(R.string.tv_device_feedback_5)),
            TVDeviceFeedback(5, BaseApp.gContext.getString(R.string.tv_device_feedback_6)),
            TVDeviceFeedback(6, BaseApp.gContext.getString(R.string.tv_device_feedback_7)),
            TVDeviceFeedback(7, BaseApp.gContext.getString(R.string.tv_device_feedback_8)),
            TVDeviceFeedback(8, BaseApp.gContext.getString(R.string.tv_device_feedback_9))
        )
    }

    /**
     * Returning true tells the caller the press was handled by restarting device search. When
     * hidden, false lets the default handling run.
     */
    override fun onBackPressed(): Boolean {
        if (isVisible) {
            // 重新开始查找设备
            viewModel.rescan()
            return true
        }
        return false
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        // With no item animator, notifyItemChanged and notifyDataSetChanged redraw rows without
        // change animations.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val checkedModel = adapter.currentChecked.value
                // 选项 4 需要填写描述才能提交
                val enabled = (!s.isNullOrEmpty() && checkedModel?.id == 4) || checkedModel?.id != 4 && null != checkedModel
                // Returning early when nothing changed avoids resetting the text color on every
                // keystroke.
                if (binding.secondTextView.isEnabled == enabled) {
                    return
                }
                binding.secondTextView.isEnabled = enabled
                if (!binding.secondTextView.isEnabled) {
                    binding.secondTextView.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.c10_20wa))
                } else {
                    binding.secondTextView.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.c10))
                }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        adapter.currentChecked.observe(viewLifecycleOwner) {
            // The rule is recomputed on selection change because the watcher only fires on edits.
            // For example, text typed first and reason 4 picked later must still enable submit.
            val enabled = (!binding.inputEdit.text.isNullOrEmpty() && it?.id == 4) || it?.id != 4 && null != it
            if (binding.secondTextView.isEnabled == enabled) {
                return@observe
            }
            binding.secondTextView.isEnabled = enabled
            if (!binding.secondTextView.isEnabled) {
                binding.secondTextView.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.c10_20wa))
            } else {
                binding.secondTextView.setTextColor(ContextCompat.getColor(BaseApp.gContext, R.color.c10))
            }
        }
        binding.secondTextView.setDebounceClickListener {
            // Debounced clicks can still arrive while disabled, so this check repeats the enable
            // rule's outcome.
            if (!it.isEnabled) {
                return@setDebounceClickListener
            }
            val checkedName = adapter.currentChecked.value?.name ?: return@setDebounceClickListener
            val text = binding.inputEdit.text?.toString()
            // An empty description is sent as a fixed placeholder so the formatted content always
            // has both fields.
            val customMsg = if (text.isNullOrEmpty()) "无" else text
            val userInfo = ServiceCenter2.getService(IUserInfoModule::class.java).getUserBaseInfo()
            val content = "[投屏]原因：%s，描述：%s".format(checkedName, customMsg)
            // The report carries the user's yy value as text and the nickname, both read from the
            // current base info.
            ServiceCenter2.getService(IFeedbackModule::class.java).report(
                "投屏", content, null, false, 0,
                0, "${userInfo.yy}", userInfo.nickName)
            // 上传日志
            TVScreenHelper.getInstance().uploadFeedbackLog("投屏", content)
            ToastUtil.showToastWithFlag(BaseApp.gContext.getString(R.string.tv_screen_feedback_submit_tip), true)
            // 重新开始扫描
            viewModel.rescan()
        }
        // Data is set last, after the listeners and observer are attached.
        adapter.refreshData(feedbacks)
    }
}
