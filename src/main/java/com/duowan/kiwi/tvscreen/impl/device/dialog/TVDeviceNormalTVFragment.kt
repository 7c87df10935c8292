/*
 * Shows the cast devices that are neither virtual nor brand TVs, taking them from the
 * activity-scoped TVDeviceViewModel that the other panel fragments share. When the view model
 * publishes a device-change event, the observer filters the list. It hides the list and header
 * when nothing is left, or else writes a bitrate header and feeds the adapter. Tapping a row
 * checks the network first, then records the device as current. It then starts playback with the
 * view model's vid and seekTime and asks the view model to close the panel.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.DeviceValidator
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.common.adapter.SimpleBindingAdapter
import com.duowan.kiwi.common.base.fragment.BaseBindingFragment
import com.duowan.kiwi.tvscreen.api.entity.TVDevice
import com.duowan.kiwi.tvscreen.impl.databinding.TvFragmentNormalDeviceBinding
import com.duowan.kiwi.tvscreen.impl.databinding.TvLayoutNormalTvItemBinding
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper
import com.duowan.kiwi.tvscreen.impl.util.HuyaDeviceUtil
import com.dallevex.cast.control.Device

class TVDeviceNormalTVFragment : BaseBindingFragment<TvFragmentNormalDeviceBinding>() {


    /**
     * Built lazily on first use in initView, so the row binder reads the fragment's activity when
     * each row binds, not when the fragment is made.
     */
    private val adapter by lazy {
        initAdapter()
    }

    private fun initAdapter() = object : SimpleBindingAdapter<TvLayoutNormalTvItemBinding, TVDevice>(
        { binding, t, i ->

            if (t != null) {
                binding.titleText.setText(t.device.friendlyName)
                // The checked state comes from TVDeviceListHelper at bind time: a checked row
                // shows the cover image and hides its divider.
                val isSelected = TVDeviceListHelper.isTVDeviceChecked(t)
                binding.coverImage.isVisible = isSelected
                binding.divider.isVisible = !isSelected
                // When the fragment has no activity, the row gets no new click listener.
                activity?.also { activity ->
                    binding.root.setOnClickListener {
                        onItemClick(i, t, activity, this@TVDeviceNormalTVFragment, it)
                    }
                }
            }
        }
    ) {}

    /**
     * The order matters: the network check runs before any state changes, so a failed check leaves
     * the current device untouched.
     */
    private fun onItemClick(
        position: Int,
        tvDevice: TVDevice,
        activity: FragmentActivity,
        fragment: TVDeviceNormalTVFragment,
        view: View
    ) {
        val deviceName = tvDevice.device.friendlyName
        val ip = tvDevice.device.ip
        KLog.info(TAG, "onItem Click  position ：%d,deviceName : %s,deviceIP:%s", position, deviceName, ip)
        if (!TVScreenHelper.getInstance().isNetworkAvailableForCast) {
            KLog.info(TAG, "isNetWorkEnable is false")
            ToastUtil.showToast("网络异常")
            return
        }
        KLog.info(TAG, "selected Item : %s", tvDevice.getDevice().getDeviceId())
        // The current device is recorded before playback starts.
        TVScreenHelper.getInstance().setCurrentTvDevice(tvDevice)
        TVDeviceListHelper.startTVPlay(activity,tvDevice.device,fragment.vid,fragment.seekTime)

        // Closing goes through the shared status LiveData, so whatever observes deviceListStatus
        // closes the panel.
        fragment.viewModel.dismiss(1)

    }

    /**
     * Scoped to the activity, so vid and seekTime set by other fragments of the same activity are
     * visible here.
     */
    private val viewModel by activityViewModels<TVDeviceViewModel>()
    /**
     * A getter rather than a stored copy, so each click reads the view model's current value.
     */
    private val seekTime: Long
        get() = viewModel.seekTime
    private val vid: Long
        get() = viewModel.vid
    companion object {
        fun newInstance(): TVDeviceNormalTVFragment {
            val args = Bundle()
            val fragment = TVDeviceNormalTVFragment()
            fragment.arguments = args
            return fragment
        }

        val TAG = "TVDeviceNormalTVFragment"
    }

    private fun initObservers() {
        viewModel.dataSourceLiveData.observe(viewLifecycleOwner) { data ->
            val safeData = data?.devices?.filter { !it.isVirtual && !DeviceValidator.isBrandTv(it.device) } ?: return@observe
            if (safeData.isEmpty()){
                binding.recyclerView.isVisible = false
                binding.titleText.isVisible = false
            }else{
                binding.recyclerView.isVisible = true
                binding.titleText.isVisible = true
                // A vid of 0 selects the live bitrate name; any other vid, for example 12345,
                // selects the VOD one. Both read the first remaining device.
                val liveVideo = if (vid == 0L) {
                    val info = safeData.firstOrNull()?.device ?: Device()
                    HuyaDeviceUtil.getMaxLiveBitrateName(info)
                } else {
                    val info = safeData.firstOrNull()?.device ?: Device()
                    HuyaDeviceUtil.getMaxVodBitrateName(info)
                }
                binding.titleText.setText(BaseApp.gContext.resources.getString(2131826416,liveVideo))
                adapter.setData(safeData)
            }
        }

    }


    private fun initView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.isNestedScrollingEnabled = true
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * The adapter and layout manager are attached before the observer is registered, so delivered
     * data always has a list to fill.
     */
    override fun onBindView(savedInstanceState: Bundle?) {
        initView()
        initObservers()

    }

    override fun onResume() {
        super.onResume()
        // Rebinding every row refreshes the checked marks, since rows read the checked state only
        // while binding.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }
}
