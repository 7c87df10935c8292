/*
 * Shows the cast-target list inside the TV device dialog, using an activity-scoped
 * TVDeviceViewModel that it shares with the rest of the dialog. onBindView runs initView,
 * setListeners and initObserver in that order, so the adapter is attached before the first device
 * list arrives. The observer either fills the RecyclerView through bindItem or, when nothing
 * qualifies, shows the standalone install item instead. Virtual rows show an install prompt whose
 * button text follows TVScreenHelper.tvState, and tapping that button runs tryDownloadHuyaTV.
 * Tapping a real device sets it as current, starts playback with the view model's vid and
 * seekTime, and dismisses the dialog.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.common.adapter.SimpleBindingAdapter
import com.duowan.kiwi.common.base.fragment.BaseBindingFragment
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.tvscreen.api.entity.TVDevice
import com.duowan.kiwi.tvscreen.impl.R
import com.duowan.kiwi.tvscreen.impl.databinding.TvFragmentHyTvBinding
import com.duowan.kiwi.tvscreen.impl.databinding.TvLayoutHyTvItemBinding
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper
import com.duowan.kiwi.tvscreen.impl.util.HuyaDeviceUtil
import com.duowan.kiwi.tvscreen.state.TVState
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.cast.control.Device
import app.core.DeviceValidator
import app.core.ServiceCenter2

class TVDeviceHyTVFragment : BaseBindingFragment<TvFragmentHyTvBinding>(), View.OnClickListener {

    companion object {
        /**
         * Plain val, not const, unlike the other constants here; it is used only as the log tag.
         */
        val TAG = "TVDeviceHyTVFragment"
        const val HUYATV_INSTALL = "电视端安装并打开虎电竞，即可投屏"
        const val HUYATV_INSTALL_ORANGE = "安装并打开"
        const val HYTVURL = "https://tv.example/"
        const val KEY_VERSION_TIP = "dlna_huya_tv_version_tip"
        const val HUYA_TV_TIP = "云视听虎电竞 请升级到 1.12.20及以上版本，可支持投屏弹幕"
        const val BOLD_TIP = "1.12.20及以上版本"

        /**
         * Arguments are an empty Bundle; everything the fragment needs comes from the shared view
         * model and TVScreenHelper.
         */
        fun newInstance(): TVDeviceHyTVFragment {
            return TVDeviceHyTVFragment().apply {
                val args = Bundle()
                arguments = args
            }
        }
    }

    /**
     * Created on first use; only getVersionTip parses JSON.
     */
    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
     * defaults for keys missing from the JSON. An explicit JSON null still yields null, which is
     * why initView falls back with ?: as well.
     */
    data class HuyaTVVersionTip(
        val label: String? = HUYA_TV_TIP,
        val highlight: String? = BOLD_TIP
    )

    /**
     * Reads the tip JSON from dynamic config, defaulting to "{}" (both default fields). Gson
     * returns null for an empty string, which sends initView into its run branch.
     */
    private fun getVersionTip(): HuyaTVVersionTip? {
        val tip = ServiceCenter2.getService(IDynamicConfigModule::class.java).getString(KEY_VERSION_TIP, "{}")
        return gson.fromJson(tip, object : TypeToken<HuyaTVVersionTip>() {}.type)
    }

    /**
     * Built lazily so that initView and bindItem (itemCount, notifyDataSetChanged) all use the
     * same adapter instance.
     */
    val adapter by lazy {
        initAdapter()
    }

    /**
     * Scoped to the host activity, so selectDownloadIp, vid and seekTime outlive row rebinds and
     * are shared with other fragments of the dialog.
     */
    val viewModel by activityViewModels<TVDeviceViewModel>()
    /**
     * Resolved once per fragment instance on first tap, with HYTVURL as the fallback; later config
     * changes are not picked up.
     */
    private val clickUrl: String by lazy {
        ServiceCenter2.getService(IDynamicConfigModule::class.java).getString("key_cast_click_url", HYTVURL)
    }

    /**
     * Only the standalone item root is routed here (see setListeners); any other view is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.itemBinding.root.id -> {
                viewModel.showInstallGuide()
            }

            else -> {}
        }
    }

    override fun onBindView(savedInstanceState: Bundle?) {
        initView()
        setListeners()
        initObserver()
    }

    /**
     * Rebinds every row so download/install labels re-read TVScreenHelper.tvState, which can
     * change while the fragment is paused.
     */
    override fun onResume() {
        super.onResume()
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Anonymous subclass that delegates each row to bindItem.
     */
    private fun initAdapter(): SimpleBindingAdapter<TvLayoutHyTvItemBinding, TVDevice> {
        return object : SimpleBindingAdapter<TvLayoutHyTvItemBinding, TVDevice>(::bindItem) {}
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed, which keeps
        // binding accesses valid.
        viewModel.dataSourceLiveData.observe(viewLifecycleOwner) { item ->
            if (item == null) return@observe
            // Only virtual entries and devices accepted by DeviceValidator.isBrandTv are listed. If
            // that filter leaves nothing, the empty view is shown instead of an empty list.
            val tvList = item?.devices?.filter { ihyTV -> ihyTV.isVirtual || DeviceValidator.isBrandTv(ihyTV.device) }
            // Empty or null after filtering: hide the list and reuse the standalone item, so the
            // user still sees the install prompt.
            if (tvList.isNullOrEmpty()) {
                binding.apply {
                    itemBinding.root.isVisible = true
                    recyclerView.isVisible = false
                    // placeholder device used only to look up the bitrate name
                    val fakeDevice = Device().apply {
                        manufacturer = "HY"
                        modelName = "HYTV"
                    }
                    // A vid of 0 takes the live bitrate name; any other value takes the VOD one.
                    val currentBitrateName = if (vid == 0L) HuyaDeviceUtil.getMaxLiveBitrateName(fakeDevice) else HuyaDeviceUtil.getMaxVodBitrateName(fakeDevice)
                    itemBinding.categoryText.text = BaseApp.gContext.resources.getString(R.string.tv_category_live, currentBitrateName)
                }
            } else {
                binding.apply {
                    itemBinding.root.isVisible = false
                    recyclerView.isVisible = true
                    // Only reached with a non-empty list; the standalone item is hidden so the
                    // prompt is not shown twice.
                    adapter.setData(tvList)
                }
            }
        }
    }

    private fun initView() {
        // 设置 LinearLayoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.isNestedScrollingEnabled = true
        // Vertical, not reversed.
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        // The standalone item reuses the row layout, so the row-only checked marker is hidden and
        // the divider is forced on.
        binding.itemBinding.divider.isVisible = true
        binding.itemBinding.coverImage.isVisible = false
        val nameTextTip = SpannableString(HUYATV_INSTALL)
        // HUYATV_INSTALL_ORANGE must stay a substring of HUYATV_INSTALL: there is no -1 check
        // here. With the current text it starts at index 3 and is 5 characters long, so the span
        // covers 3 to 8.
        val begin = HUYATV_INSTALL.indexOf(HUYATV_INSTALL_ORANGE)
        nameTextTip.setSpan(
            ForegroundColorSpan(0xFFFF8900.toInt()),
            begin, begin + HUYATV_INSTALL_ORANGE.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.itemBinding.weightText.text = nameTextTip
        // Config tip when it parses to an object, with null fields replaced by the defaults. With
        // the default label, BOLD_TIP is found at index 12 and is 12 characters long, so 12 to 24
        // is bolded.
        getVersionTip()?.let {
            val tipTxt = it.label ?: HUYA_TV_TIP
            val boledTip = it.highlight ?: BOLD_TIP
            val span = SpannableString(tipTxt)
            val begin = tipTxt.indexOf(boledTip)
            // A configured highlight not found in the label leaves the text unbolded rather than
            // failing.
            if (begin != -1) {
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    begin, begin + boledTip.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.firstText.text = span
        } ?: run {
            val tipTxt = HUYA_TV_TIP
            val boledTip = BOLD_TIP
            val span = SpannableString(tipTxt)
            val begin = tipTxt.indexOf(boledTip)
            if (begin != -1) {
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    begin, begin + boledTip.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.firstText.text = span
        }
    }

    /**
     * Both read through to the view model at each access, so a click uses the values current at
     * that moment.
     */
    val seekTime: Long
        get() = viewModel.seekTime

    val vid: Long
        get() = viewModel.vid

    /**
     * Rows are recycled, so each branch sets every view it relies on. Virtual rows show the
     * install prompt with a download button; real rows show the device name and a checked marker.
     */
    private fun bindItem(itemBinding: TvLayoutHyTvItemBinding, item: TVDevice?, position: Int) {
        item?.apply {
            if (this.isVirtual) {
                itemBinding.coverImage.isVisible = false
                itemBinding.divider.isVisible = false
                itemBinding.nameText.isVisible = true
                itemBinding.viewerText.isVisible = false
                val nameTextTip = SpannableString(HUYATV_INSTALL)
                val begin = HUYATV_INSTALL.indexOf(HUYATV_INSTALL_ORANGE)
                nameTextTip.setSpan(
                    ForegroundColorSpan(0xFFFF8900.toInt()),
                    begin, begin + HUYATV_INSTALL_ORANGE.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                itemBinding.weightText.text = nameTextTip
                // Sets the button text and background; visibility is already true from above.
                setDownloadState(itemBinding, this)
            } else {
                itemBinding.nameText.isVisible = false
                itemBinding.weightText.text = "云视听虎电竞"
                val desc = "来自%s".format(this.device.friendlyName)
                itemBinding.viewerText.text = desc
                // The "来自…" line is shown only when the list has more than one row.
                itemBinding.viewerText.isVisible = adapter.itemCount > 1
                val isChecked = TVDeviceListHelper.isTVDeviceChecked(this)
                itemBinding.coverImage.isVisible = isChecked
                // A checked device shows coverImage instead of the divider; an unchecked one does
                // the reverse.
                itemBinding.divider.isVisible = !isChecked
            }
            // Bitrate label is computed from the row's own device, unlike the placeholder used for
            // the empty list.
            val currentBitrateName = if (vid == 0L) HuyaDeviceUtil.getMaxLiveBitrateName(this.device) else HuyaDeviceUtil.getMaxVodBitrateName(this.device)
            itemBinding.categoryText.text = BaseApp.gContext.resources.getString(R.string.tv_category_live, currentBitrateName)
            // The listener is attached to every row, but only virtual rows react; nameText is
            // hidden on real rows anyway.
            itemBinding.nameText.setOnClickListener {
                if (this.isVirtual) {
                    tryDownloadHuyaTV(this)
                }
            }
            // With no attached activity no row click listener is set, since startTVPlay needs a
            // FragmentActivity.
            activity?.let { fragmentActivity ->
                itemBinding.root.setOnClickListener {
                    KLog.info(TAG, "onItem Click  position ：%d,deviceName : %s,deviceIP:%s", position, this.device.friendlyName, this.device.ip)
                    // Checked before the virtual test, so tapping a virtual row offline still
                    // shows the network toast.
                    if (!TVScreenHelper.getInstance().isNetworkAvailableForCast) {
                        KLog.info(TAG, "isNetWorkEnable is false")
                        ToastUtil.showToast("网络异常")
                        return@setOnClickListener
                    }

                    // Virtual rows only respond through their nameText button.
                    if (isVirtual) {
                        return@setOnClickListener
                    }
                    KLog.info(TAG, "selected Item : %s", this.device.deviceId)
                    // The current device is stored before playback starts, then the dialog is
                    // closed with code 1.
                    TVScreenHelper.getInstance().setCurrentTvDevice(this)
                    TVDeviceListHelper.startTVPlay(fragmentActivity, this.device, vid, seekTime)
                    viewModel.dismiss(1)
                }
            }
        }
    }

    /**
     * Only the virtual row whose non-empty extraIp equals viewModel.selectDownloadIp mirrors the
     * shared TVScreenHelper state; every other row shows the plain download button. Binding that
     * row also calls setLastPlayInfo, so each rebind re-records it.
     */
    fun setDownloadState(itemBinding: TvLayoutHyTvItemBinding, tv: TVDevice) {
        val currentSn = tv.extraIp
        if (!currentSn.isNullOrEmpty()
            && viewModel.selectDownloadIp == tv.extraIp) {
            TVScreenHelper.getInstance().setLastPlayInfo(viewModel.selectDownloadIp)
            when (TVScreenHelper.getInstance().tvState) {
                TVState.DOWNLOADING -> {
                    itemBinding.nameText.isVisible = true
                    itemBinding.nameText.text = BaseApp.gContext.getString(R.string.downloading)
                    itemBinding.nameText.background = BaseApp.gContext.getDrawable(R.drawable.tv_downloand_btnb)
                }

                TVState.INSTALLING, TVState.PUSHING -> {
                    itemBinding.nameText.isVisible = true
                    itemBinding.nameText.text = BaseApp.gContext.getString(R.string.installing)
                    itemBinding.nameText.background = BaseApp.gContext.getDrawable(R.drawable.tv_downloand_btnb)
                }

                TVState.VERIFY_ERROR, TVState.INSTALL_FAIL -> {
                    itemBinding.nameText.isVisible = true
                    itemBinding.nameText.text = BaseApp.gContext.getString(R.string.retry_install)
                    itemBinding.nameText.background = BaseApp.gContext.getDrawable(R.drawable.tv_downloand_btnr)
                }

                else -> {
                    // Other states, including DOWNLOAD_SUCCESS and INSTALL_SUCCESS, fall back to
                    // the download label with the same background as the non-matching case.
                    itemBinding.nameText.text = "下载"
                    itemBinding.nameText.background = BaseApp.gContext.getDrawable(R.drawable.tv_downloand_btnr)
                }
            }
        } else {
            itemBinding.nameText.text = "下载"
            itemBinding.nameText.background = BaseApp.gContext.getDrawable(R.drawable.tv_downloand_btnr)
        }
    }

    private fun setListeners() {
        // Debounced so rapid taps on the standalone item open the install guide only once.
        binding.itemBinding.root.setDebounceClickListener(callback = this::onClick)
    }

    /**
     * Acts on the shared tvState. In both inner branches DOWNLOADING resets the UI and selects
     * this IP, success states proceed to install or bind the activity, and pause, fail or invalid
     * states call setPlayMode.
     */
    fun tryDownloadHuyaTV(tv: TVDevice) {
        val currentState = TVScreenHelper.getInstance().tvState
        val installable = TVScreenHelper.getInstance().findEquipmentByIp(tv.extraIp)
        // canInstall() is true when the device does NOT support push install (see
        // DeviceAppInstaller.installApplication). A known device that supports it goes through the
        // state machine below. An unknown IP, or a device that does not, opens the clickUrl page.
        if (installable != null && !installable.canInstall()) {
            // This IP is the one in playRef. Here DOWNLOAD_SUCCESS, VERIFY_ERROR and
            // INSTALL_SUCCESS also set selectDownloadIp, so this row starts showing progress.
            if (!TVScreenHelper.getInstance().playRef.isNullOrEmpty()
                && tv.extraIp == TVScreenHelper.getInstance().playRef
            ) {
                KLog.info(TAG, "currentState =${currentState}")
                when (currentState) {
                    TVState.DOWNLOADING -> {
                        TVScreenHelper.getInstance().setLastPlayInfo(tv.extraIp)
                        TVScreenHelper.getInstance().resetUiState()
                        viewModel.selectDownloadIp = tv.extraIp
                        adapter.notifyDataSetChanged()
                    }

                    TVState.PUSHING, TVState.INSTALLING -> {
                        //do nothing
                    }

                    TVState.DOWNLOAD_SUCCESS, TVState.VERIFY_ERROR -> {
                        TVScreenHelper.getInstance().uiHelper.installTVApp(tv.extraIp)
                        viewModel.selectDownloadIp = tv.extraIp
                        adapter.notifyDataSetChanged()
                    }

                    TVState.INSTALL_SUCCESS -> {
                        TVScreenHelper.getInstance().setLastPlayInfo(tv.extraIp)
                        TVScreenHelper.getInstance().bindActivity(activity)
                        viewModel.selectDownloadIp = tv.extraIp
                        adapter.notifyDataSetChanged()
                    }

                    TVState.DOWNLOAD_PAUSE -> {
                        TVScreenHelper.getInstance().setPlayMode(tv.extraIp)
                    }

                    TVState.LAUNCH_FAIL -> {
                        ToastUtil.showToastWithFlag(BaseApp.gContext.getString(R.string.exit_error), true)
                    }

                    TVState.INSTALL_FAIL -> {
                        TVScreenHelper.getInstance().uiHelper.installTVApp(tv.extraIp)
                    }

                    TVState.DOWNLOAD_FAIL, TVState.INVALID -> {
                        TVScreenHelper.getInstance().setPlayMode(tv.extraIp)
                    }

                    else -> {}
                }
            } else {
                // This IP is not the one in playRef. The same transitions run, but only
                // DOWNLOADING changes selectDownloadIp, so for other states the row keeps its
                // previous label unless it was already selected.
                KLog.info(TAG, "InstallIpAdr is null and currentState =${currentState}")
                when (currentState) {
                    TVState.DOWNLOADING -> {
                        TVScreenHelper.getInstance().setLastPlayInfo(tv.extraIp)
                        TVScreenHelper.getInstance().resetUiState()
                        viewModel.selectDownloadIp = tv.extraIp
                        adapter.notifyDataSetChanged()
                    }

                    TVState.PUSHING, TVState.INSTALLING -> {
                        //do nothing
                    }

                    TVState.DOWNLOAD_SUCCESS, TVState.VERIFY_ERROR -> {
                        TVScreenHelper.getInstance().uiHelper.installTVApp(tv.extraIp)
                        adapter.notifyDataSetChanged()
                    }

                    TVState.INSTALL_SUCCESS -> {
                        TVScreenHelper.getInstance().setLastPlayInfo(tv.extraIp)
                        TVScreenHelper.getInstance().bindActivity(activity)
                        adapter.notifyDataSetChanged()
                    }

                    TVState.DOWNLOAD_PAUSE -> {
                        TVScreenHelper.getInstance().setPlayMode(tv.extraIp)
                    }

                    TVState.LAUNCH_FAIL -> {
                        ToastUtil.showToastWithFlag(BaseApp.gContext.getString(R.string.exit_error), true)
                    }

                    TVState.INSTALL_FAIL -> {
                        TVScreenHelper.getInstance().uiHelper.installTVApp(tv.extraIp)
                    }

                    TVState.DOWNLOAD_FAIL, TVState.INVALID -> {
                        TVScreenHelper.getInstance().setPlayMode(tv.extraIp)
                    }

                    else -> {}
                }
            }

        } else {
            // Opens the clickUrl page and then reports the click. A failure in either call is
            // logged, and crashIfDebug is called with it, so the tap never throws out of the click
            // handler.
            try {
                ServiceCenter2.getService(ISpringBoard::class.java).iStart(activity, clickUrl)
                ServiceCenter2.getService(IReportModule::class.java).event("Click/toupin/TvList/InstallationH5")
            } catch (e: Exception) {
                ArkUtils.crashIfDebug(TAG, e)
                KLog.error(TAG, "Excetion =${e}")
            }
        }
    }
}
