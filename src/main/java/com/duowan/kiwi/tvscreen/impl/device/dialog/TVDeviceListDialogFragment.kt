/*
 * Shows a bottom-anchored dialog that lists TV cast devices and switches its body between a
 * scanning view, two device-list child fragments, an empty view, an install guide and a feedback
 * page. Callers set the video id and seek time, then call show(fm, contentHeight), which sizes the
 * dialog, records the show time and shows it synchronously; onAttach then copies those values into
 * the activity-scoped TVDeviceViewModel. Device results come in through setDeviceList and go into
 * the view model. They return through LiveData observers that choose which children are visible,
 * while deviceListStatus changes drive changeState. Reports are sent on show (postponed until a
 * data source exists), on rescan and feedback clicks, and on dismiss, which also resets the view
 * model status and clears the panel-open flag.
 */
package com.duowan.kiwi.tvscreen.impl.device.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.core.DensityUtil
import app.core.DeviceValidator
import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.ark.util.ref.data.RefInfo
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.common.base.fragment.BaseBindingDialogFragment
import com.duowan.kiwi.kotlinext.setDebounceClickListener
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent
import com.duowan.kiwi.tvscreen.api.entity.TVDevice
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent
import com.duowan.kiwi.tvscreen.api.view.IDeviceListWindow
import com.duowan.kiwi.tvscreen.impl.R
import com.duowan.kiwi.tvscreen.impl.databinding.TvFragmentScreenListDialogBinding
import com.duowan.kiwi.tvscreen.impl.device.dialog.feeback.TVDeviceFeedbackFragment
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper
import com.dallevex.mtp.utils.FP
import kotlinx.coroutines.launch

/**
 * Implements IDeviceListWindow so the TV screen component can drive it, and handles its own title
 * and subtitle clicks through onClick.
 */
class TVDeviceListDialogFragment : BaseBindingDialogFragment<TvFragmentScreenListDialogBinding>(),
    IDeviceListWindow,
    View.OnClickListener {
    /**
     * Scoped to the host activity, so the same instance is shared with anything else in that
     * activity using activityViewModels and outlives this dialog; onDismiss calls resetStatus on
     * it.
     */
    private val viewModel: TVDeviceViewModel by activityViewModels()
    //视频vid
    private var vid = 0L
    //视频播放进度时间
    private var seekTime = 0L

    // 最近一次显示 UI 控件的时间
    private var lastShowTime = 0L

    //关闭时状态
    private var closeType = 0

    //设备检测状态
    private var mCheckDeviceStatus = CHECK_DEVICE_EMPTY

    //TV列表弹窗高度
    private var dialogHeight = DensityUtil.getScreenHeight() / 2
    //等待搜索结束后上报显示
    private var reportOnShowWhenDeviceSearchFinished = false


    /**
     * Set by showInstallGuide before the dialog is shown and used once in onAttach, which clears
     * it and asks the view model for the install-guide-only state; it only takes effect if set
     * before the fragment attaches.
     */
    private var showInstallGuideOnly = false

    /**
     * Marks the panel as open in TVScreenHelper; reportOnDismiss marks it closed again. The
     * observers are registered here because they are bound to viewLifecycleOwner, which needs the
     * view to exist.
     */
    override fun onBindView(savedInstanceState: Bundle?) {
        TVScreenHelper.getInstance().setOpenPanelStatus(true)
        initObserver()
        setListeners()
    }

    private fun initObserver() {
        // Null statuses are ignored; every non-null status goes to changeState, which itself does
        // nothing while the dialog is not showing.
        viewModel.deviceListStatus.observe(viewLifecycleOwner) { status ->
            if (status != null) {
                changeState(status)
            }
        }
        // Receives each data source the view model publishes, such as the one pushed in by
        // setDeviceList.
        viewModel.dataSourceLiveData.observe(viewLifecycleOwner) { dataSource ->
            dataSource?.let { onDataSourceChanged(it) }
        }
    }

    /**
     * Any data source ends the scanning view. A null or empty device list swaps the list children
     * for the empty child; otherwise the empty child is removed and the two list children are
     * added or shown again.
     */
    private fun onDataSourceChanged(dataSource: TVScreenEvent.OnCastDeviceChange) {
        //停止搜索,显示列表
        hideDeviceScanning()
        val devices = dataSource.devices
        if (devices.isNullOrEmpty()) {
            hideDeviceList()
            showEmptyFragment()
            KLog.info(TAG, "on data source changed: empty")
        } else {
            hideEmptyFragment()
            showDeviceList()
            KLog.info(TAG, "on data source changed: %s", dataSource.devices)
        }
    }

    private fun changeState(status: DeviceListStatus) {
        KLog.info(TAG, "device scan status change: %s", status.name)
        // Statuses that arrive while the fragment is not added or its dialog is hidden are
        // dropped, not queued.
        if (!isShowing()) {
            return
        }
        when (status) {
            // InitScan and Rescan run the same steps: remove or hide every other child, show the
            // scanning view and start a device check on the TV screen component's module.
            DeviceListStatus.InitScan -> {
                hideDeviceList()
                hideEmptyFragment()
                hideFeedbackFragment()
                hideInstallGuideFragment()
                showDeviceScanning()
                ServiceCenter2.getService(ITVScreenComponent::class.java).module.checkDevices()
            }
            DeviceListStatus.Rescan -> {
                hideDeviceList()
                hideEmptyFragment()
                hideFeedbackFragment()
                hideInstallGuideFragment()
                showDeviceScanning()
                ServiceCenter2.getService(ITVScreenComponent::class.java).module.checkDevices()
            }
            // InstallGuide removes only the empty child before adding the guide and leaves any
            // list children in place, whereas InstallGuideOnly removes every child fragment first.
            DeviceListStatus.InstallGuide -> {
                hideEmptyFragment()
                showInstallGuideFragment()
            }
            DeviceListStatus.InstallGuideOnly -> {
                removeOthers()
                showInstallGuideFragment()
            }
            DeviceListStatus.Feedback -> {
                hideEmptyFragment()
                showFeedbackFragment()
            }
            is DeviceListStatus.Dismiss -> {
                closeType = status.closeType
                dismissDevice(status.onPause)
            }
        }
    }

    /**
     * Returns early if any fragment tagged TAG is already in the manager, so a second show never
     * stacks another dialog; the check uses TAG whatever tag is passed. showNow commits
     * synchronously, and an exception goes to ArkUtils.crashIfDebug instead of being thrown here.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val fragment = manager.findFragmentByTag(TAG)
        if (fragment != null) {
            return
        }
        try {
            KLog.info(TAG, "on show.")
            super.showNow(manager, tag)
        } catch (e: Exception) {
            ArkUtils.crashIfDebug(e, e.message)
        }
    }

    /**
     * Dismissing a dialog that is not added or not visible does nothing.
     */
    override fun dismiss() {
        if (!isShowing()) {
            return
        }
        super.dismiss()
    }

    /**
     * True only when the fragment is added and its dialog exists and is showing; a null dialog
     * counts as not showing.
     */
    override fun isShowing(): Boolean {
        return isAdded && dialog?.isShowing == true
    }

    @Deprecated("")
    override fun reSetSelectedItemID() {
    }

    /**
     * A null data source or null device list is ignored entirely, including the search-success
     * event. When the dialog is not showing, the update waits in a coroutine that suspends until
     * this fragment is resumed; otherwise it is applied at once. On both paths, a pending show
     * report that reportOnShow set when no data existed is sent once and the flag cleared.
     */
    override fun setDeviceList(dataSource: TVScreenEvent.OnCastDeviceChange?) {
        if (dataSource == null || dataSource.devices == null) {
            return
        }
        KLog.info(TAG, "setDeviceList %s", dataSource.devices?.isEmpty())
        if (!isShowing()) {
            //启动协程等待
            lifecycleScope.launch {
                this@TVDeviceListDialogFragment.whenResumed {
                    viewModel.updateDataSource(dataSource)
                    if(reportOnShowWhenDeviceSearchFinished) {
                        reportOnShow()
                        reportOnShowWhenDeviceSearchFinished = false
                    }
                }
            }
        } else {
            viewModel.updateDataSource(dataSource)
            if(reportOnShowWhenDeviceSearchFinished) {
                reportOnShow()
                reportOnShowWhenDeviceSearchFinished = false
            }
        }
        // Sends the device count as a string, e.g. three devices give "3". This happens
        // immediately, even when the data update itself is deferred.
        ServiceCenter2.getService(IReportModule::class.java).event("Success/Search/TvScreen", dataSource.devices.size.toString())
    }

    @Deprecated("")
    override fun hideSearching() {
    }

    @Deprecated("")
    override fun updateTvTips(selectedIp: String?) {}

    /**
     * vid and seekTime reach the view model only through onAttach, so both must be set before the
     * dialog is shown. vid is also read by the reports, where 0 gives content_type "0".
     */
    override fun updateVideoId(vid: Long) {
        this.vid = vid
    }

    override fun updateSeekTime(seekTime: Long) {
        this.seekTime = seekTime
    }

    /**
     * Only a FragmentActivity supplies a support FragmentManager; null or any other activity is
     * ignored. isFull is not used, and height 0 makes setContentHeight fall back to half the
     * screen height.
     */
    override fun showDevice(activity: Activity?, isFull: Boolean) {
        if (activity != null && activity is FragmentActivity) {
            val fm: FragmentManager = activity.supportFragmentManager
            showDevice(fm, 0)
        }
    }

    override fun showDevice(fm: FragmentManager?, contentHeight: Int) {
        fm?.let {
            show(fm, contentHeight)
        }
    }

    /**
     * The flag is set before the duplicate check, and show repeats the same TAG check.
     */
    override fun showInstallGuide(fm: FragmentManager, contentHeight: Int) {
        showInstallGuideOnly = true
        val fragment = fm?.findFragmentByTag(TAG)
        if (fm != null && fragment == null) {
            show(fm, contentHeight)
        }
    }

    /**
     * onPause true records close type 4 before dismissing; a hidden or unadded dialog is left
     * untouched and its close type unchanged.
     */
    override fun dismissDevice(onPause: Boolean) {
        if (!isShowing()) {
            return
        }
        if (onPause) {
            closeType = 4
        }
        KLog.info(TAG, "on dismiss,pause:%b", onPause)
        dismiss()
    }

    /**
     * A cancel, such as the touch outside enabled in onCreateDialog, records close type 3 after
     * the base handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        closeType = 3
    }

    override val contentGravity: Int
        get() = Gravity.BOTTOM

    override val dialogTheme: Int
        get() = R.style.FB_Dialog_TVScreenTheme

    override fun useContextSystemVisibility(): Boolean {
        return true
    }

    override val contentHeight: Int
        get() = super.contentHeight

    /**
     * The title acts as the rescan button. While the view model reports scanning, it only shows a
     * toast. The subtitle opens the feedback page; it is visible only while scanning is not shown,
     * as hideDeviceScanning sets it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            binding.titleText.id -> {
                if (isScanning()) {
                    ToastUtil.showToast("正在扫描设备...")
                    return
                }
                viewModel.rescan()
                reportOnRescanClicked()
            }
            binding.subtitleText.id -> {
                viewModel.showFeedback()
                reportOnFeedbackBtnClicked()
            }
        }
    }

    /**
     * Sends the dismiss report first, before resetStatus runs on the shared view model. Then it
     * clears the pending show-report flag and tells the UI component that the window is going
     * away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        reportOnDismiss()
        viewModel.resetStatus()
        reportOnShowWhenDeviceSearchFinished = false
        ServiceCenter2.getService(ITVScreenComponent::class.java).ui.onDeviceListWindowDismissing()
    }

    /**
     * Back key events go to onBackPressed. If no visible child consumed the event, close type 5 is
     * recorded and false is returned, so the event is not consumed here. The listener receives
     * both the down and the up event for the key.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setOnKeyListener { _, keyCode, _ ->
            var result = false
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                result = onBackPressed()
                if (!result) {
                    closeType = 5
                }
            }
            return@setOnKeyListener result
        }
        return dialog
    }

    /**
     * Turning to landscape closes the dialog with onPause false, so the close type is left as it
     * was.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dismissDevice(false)
        }
    }

    /**
     * Applies dialogHeight, set by setContentHeight in show, to the root view. The cast requires
     * the root's layout params to be FrameLayout.LayoutParams, and gravity BOTTOM matches
     * contentGravity.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val lp = binding.root.layoutParams as FrameLayout.LayoutParams
        lp.gravity = Gravity.BOTTOM
        lp.height = dialogHeight
        binding.root.layoutParams = lp
    }

    /**
     * Runs before the view is bound, so values set on this instance before showing are pushed into
     * the activity-scoped view model here. The install-guide-only request is one-shot: the flag is
     * cleared before the view model is called.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel.vid = vid
        viewModel.seekTime = seekTime
        if(showInstallGuideOnly) {
            showInstallGuideOnly = false
            viewModel.showInstallGuideOnly()
        }
    }

    /**
     * Removes every child fragment in one synchronous commit; state loss is allowed, so the commit
     * does not fail after the host's state is saved.
     */
    private fun removeOthers() {
        if(!isAdded) {
            return
        }
        val list = childFragmentManager.fragments
        if (list.isNotEmpty()) {
            val transaction = childFragmentManager.beginTransaction()
            list.forEach {
                transaction.remove(it)
            }
            transaction.commitNowAllowingStateLoss()
        }
    }

    /**
     * Clears the scanning flag that the rescan click checks, hides the scanning body and shows the
     * feedback subtitle; showDeviceScanning does the exact reverse.
     */
    private fun hideDeviceScanning() {
        if(!isAdded) {
            return
        }
        viewModel.isScanning = false
        binding.bodyLayout.visibility = View.GONE
        binding.subtitleText.visibility = View.VISIBLE
    }

    private fun showDeviceScanning() {
        if(!isAdded) {
            return
        }
        viewModel.isScanning = true
        binding.bodyLayout.visibility = View.VISIBLE
        binding.subtitleText.visibility = View.GONE
    }

    /**
     * Adds the child only when it is absent, so repeated empty results keep a single empty child.
     * Like the other helpers here, it commits synchronously, so the next tag lookup already sees
     * the change.
     */
    private fun showEmptyFragment() {
        if(!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag(TVDeviceEmptyFragment.TAG)
        if (fragment == null) {
            transaction.add(R.id.fl_empty_container, TVDeviceEmptyFragment.newInstance(), TVDeviceEmptyFragment.TAG).commitNowAllowingStateLoss()
        }
    }

    private fun hideEmptyFragment() {
        if(!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag(TVDeviceEmptyFragment.TAG)
        if (fragment != null) {
            transaction.remove(fragment).commitNowAllowingStateLoss()
        }
    }

    /**
     * The list children are added once and after that only shown or hidden, so they stay alive
     * across rescans; the empty, guide and feedback children are removed instead. Both changes go
     * into one transaction and are committed together.
     */
    private fun showDeviceList() {
        if(!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        var fragment = childFragmentManager.findFragmentByTag(TVDeviceHyTVFragment.TAG)
        if (fragment == null) {
            transaction.add(R.id.fl_hytv_container, TVDeviceHyTVFragment.newInstance(), TVDeviceHyTVFragment.TAG)
        } else {
            transaction.show(fragment)
        }
        fragment = childFragmentManager.findFragmentByTag(TVDeviceNormalTVFragment.TAG)
        if (fragment == null) {
            transaction.add(R.id.fl_normaltv_container, TVDeviceNormalTVFragment.newInstance(), TVDeviceNormalTVFragment.TAG)
        } else {
            transaction.show(fragment)
        }
        transaction.commitNowAllowingStateLoss()
    }

    private fun hideDeviceList() {
        if(!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        var fragment = childFragmentManager.findFragmentByTag(TVDeviceHyTVFragment.TAG)
        if (fragment != null) {
            transaction.hide(fragment)
        }
        fragment = childFragmentManager.findFragmentByTag(TVDeviceNormalTVFragment.TAG)
        if (fragment != null) {
            transaction.hide(fragment)
        }
        transaction.commitNowAllowingStateLoss()
    }

    /**
     * The guide child is found by the same literal tag it is added with, so this string and the
     * one in hideInstallGuideFragment must stay equal.
     */
    private fun showInstallGuideFragment() {
        if(!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag("TVDeviceGuideFragment")
        if (fragment == null) {
            transaction.setCustomAnimations(
                R.anim.app_setting_alpha_in,
                R.anim.app_setting_alpha_out,
            ).add(R.id.fl_guide_container, TVDeviceGuideFragment(), "TVDeviceGuideFragment").commitNowAllowingStateLoss()
        }
    }

    private fun hideInstallGuideFragment() {
        if(!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag("TVDeviceGuideFragment")
        if (fragment != null) {
            transaction.remove(fragment).commitNowAllowingStateLoss()
        }
    }

    /**
     * The fade animations apply when the child is added; as with the guide, the tag used here must
     * match the one in hideFeedbackFragment.
     */
    private fun showFeedbackFragment() {
        if(!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag("TVDeviceFeedbackFragment")
        if (fragment == null) {
            transaction.setCustomAnimations(
                R.anim.app_setting_alpha_in,
                R.anim.app_setting_alpha_out,
            ).add(R.id.fl_feedback_container, TVDeviceFeedbackFragment.newInstance(), "TVDeviceFeedbackFragment").commitNowAllowingStateLoss()
        }
    }

    private fun hideFeedbackFragment() {
        if(!isAdded) {
            return
        }
        val transaction = childFragmentManager.beginTransaction()
        val fragment = childFragmentManager.findFragmentByTag("TVDeviceFeedbackFragment")
        if (fragment != null) {
            transaction.remove(fragment).commitNowAllowingStateLoss()
        }
    }

    /**
     * Returns false at once in the install-guide-only state, so back is never consumed there.
     * Otherwise every visible child that implements OnBackPressedListener is asked, without
     * stopping at the first one. The result is true if any child consumed the event.
     */
    private fun onBackPressed(): Boolean {
        viewModel.deviceListStatus.value?.let {
            if(it == DeviceListStatus.InstallGuideOnly) {
                return false
            }
        }
        var result = false
        if (isAdded) {
            val fragments = childFragmentManager.fragments
            for (it in fragments) {
                if (it != null && it.isVisible && it is OnBackPressedListener) {
                    if (it.onBackPressed()) {
                        result = true
                    }
                }
            }
        }
        return result
    }

    private fun isScanning() : Boolean {
        return viewModel.isScanning
    }

    /**
     * Both views go through the debounced listener to onClick, which tells them apart by view id.
     */
    private fun setListeners() {
        binding.titleText.setDebounceClickListener(callback = ::onClick)
        binding.subtitleText.setDebounceClickListener(callback = ::onClick)
    }

    /**
     * With no data source yet, the report is postponed: the flag makes the next setDeviceList send
     * it. Otherwise the device status is first computed from the current list, so the status
     * parameter matches the shown devices.
     */
    private fun reportOnShow() {
        val dataSource = viewModel.dataSourceLiveData.value
        if (dataSource == null) {
            reportOnShowWhenDeviceSearchFinished = true
            return
        }
        val deviceList = dataSource.devices
        checkTvAppIfExist(deviceList)
        var ref = RefManager.getInstance().currentReportRefInfo
        ref = if (ref == null) {
            RefInfo()
        } else {
            ref
        }
        //默认为TV投屏弹窗
        var clickLocation: String = "TV投屏弹窗"
        // The current location label depends on the current page from the ref info. One page gets
        // its own label, two named pages keep the default, and any other page gets a third label.
        if (TextUtils.equals(ref.curpage, "首页")) {
            //首页
            clickLocation = "有料/TV投屏弹窗"
        } else if (!TextUtils.equals(ref.curpage, "沉浸式播放页") && !TextUtils.equals(ref.curpage, "视频详情页")) {
            clickLocation = "投屏列表弹窗"
        }

        // Copies the previous page, previous location and click location from the current ref and
        // replaces only the current location.
        val info = RefInfo.RefInfoBuilder(ref.curpage).setPrePage(ref.prepage).setPreLocation(ref.prelocation).setClickLocation(ref.clickLocation).setCurLocation(clickLocation).build()
        val map = HashMap<String, String>()
        MapUtils.put(map, "status", mCheckDeviceStatus.toString())
        // content_type is "0" when no video id was set (vid 0) and "1" otherwise; status is the
        // value just computed by checkTvAppIfExist.
        MapUtils.put(map, "content_type", if (vid == 0L) "0" else "1")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("show/toupin_panel", info, map)
    }

    /**
     * Sets mCheckDeviceStatus. The first non-virtual device that DeviceValidator accepts as a
     * brand TV gives CHECK_DEVICE_WITH_HUYATV (1) and stops the loop. A non-empty list without
     * such a device gives CHECK_DEVICE_WITHOUT_HUYATV (2), and an empty list gives
     * CHECK_DEVICE_EMPTY (3). For example, [virtual brand TV, real brand TV] gives 1, while
     * [virtual brand TV] alone gives 2.
     */
    private fun checkTvAppIfExist(deviceList: List<TVDevice?>) {
        if(!FP.empty(deviceList)) {
            deviceList.forEach {
                if(!it!!.isVirtual && DeviceValidator.isBrandTv(it.getDevice())) {
                    mCheckDeviceStatus = CHECK_DEVICE_WITH_HUYATV
                    return
                }
            }
            mCheckDeviceStatus = CHECK_DEVICE_WITHOUT_HUYATV
            return
        }
        mCheckDeviceStatus = CHECK_DEVICE_EMPTY
    }

    /**
     * Uses the same page-to-label rules as reportOnShow, but the status is whatever the last show
     * report computed and is not recomputed here.
     */
    private fun reportOnDismiss() {
        var ref = RefManager.getInstance().currentReportRefInfo
        ref = if (ref == null) {
            RefInfo()
        } else {
            ref
        }
        //默认为TV投屏弹窗
        var clickLocation: String = "TV投屏弹窗"
        if (TextUtils.equals(ref.curpage, "首页")) {
            //首页
            clickLocation = "有料/TV投屏弹窗"
        } else if (!TextUtils.equals(ref.curpage, "沉浸式播放页") && !TextUtils.equals(ref.curpage, "视频详情页")) {
            clickLocation = "投屏列表弹窗"
        }

        val info = RefInfo.RefInfoBuilder(ref.curpage).setPrePage(ref.prepage).setPreLocation(ref.prelocation).setClickLocation(ref.clickLocation).setCurLocation(clickLocation).build()
        val map = HashMap<String, String>()
        MapUtils.put(map, "status", mCheckDeviceStatus.toString())
        MapUtils.put(map, "content_type", if (vid == 0L) "0" else "1")
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("Click/toupin/TvList/Cancel", info, map)
        // Clears the panel-open flag set in onBindView.
        TVScreenHelper.getInstance().setOpenPanelStatus(false)
        // The duration is the time in milliseconds since lastShowTime; e.g. shown at 10000 and
        // dismissed at 14500 gives 4500. closeType is whichever value was recorded last, or 0 if
        // none was.
        TVScreenHelper.getInstance().updateDeviceCache(viewModel.dataSourceLiveData.value, System.currentTimeMillis() - lastShowTime, closeType, vid)
    }

    /**
     * Uses the same page rules, but each label carries the feedback-button suffix; no status or
     * content_type parameters are sent.
     */
    private fun reportOnFeedbackBtnClicked() {
        var ref = RefManager.getInstance().currentReportRefInfo
        ref = if (ref == null) {
            RefInfo()
        } else {
            ref
        }
        //默认为TV投屏弹窗
        var clickLocation = "TV投屏弹窗/反馈按钮"
        if (TextUtils.equals(ref.curpage, "首页")) {
            //首页
            clickLocation = "有料/TV投屏弹窗/反馈按钮"
        } else if (!TextUtils.equals(ref.curpage, "沉浸式播放页") && !TextUtils.equals(ref.curpage, "视频详情页")) {
            clickLocation = "投屏列表弹窗/反馈按钮"
        }
        val info = RefInfo.RefInfoBuilder(ref.curpage).setPrePage(ref.prepage).setPreLocation(ref.prelocation).setClickLocation(ref.clickLocation).setCurLocation(clickLocation).build()
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/toupin_feedback", info)
    }

    /**
     * Uses the same labels as reportOnShow, without the status or content_type parameters.
     */
    private fun reportOnRescanClicked() {
        var ref = RefManager.getInstance().currentReportRefInfo
        ref = if (ref == null) {
            RefInfo()
        } else {
            ref
        }
        //默认为TV投屏弹窗
        var clickLocation = "TV投屏弹窗"
        if (TextUtils.equals(ref.curpage, "首页")) {
            //首页
            clickLocation = "有料/TV投屏弹窗"
        } else if (!TextUtils.equals(ref.curpage, "沉浸式播放页") && !TextUtils.equals(ref.curpage, "视频详情页")) {
            clickLocation = "投屏列表弹窗"
        }
        val info = RefInfo.RefInfoBuilder(ref.curpage).setPrePage(ref.prepage).setPreLocation(ref.prelocation).setClickLocation(ref.clickLocation).setCurLocation(clickLocation).build()
        ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("click/toupin_retest", info)
    }

    /**
     * Entry point for showDevice and showInstallGuide. The TAG check runs before any side effect,
     * so a duplicate call does not change dialogHeight or lastShowTime. lastShowTime is taken
     * before showing, so the dismiss duration covers the whole session. The show report waits in a
     * coroutine until this fragment is resumed.
     */
    fun show(fm: FragmentManager, contentHeight: Int) {
        val fragment = fm.findFragmentByTag(TAG)
        if (fragment != null) {
            return
        }
        setContentHeight(contentHeight)
        lastShowTime = System.currentTimeMillis()
        ServiceCenter2.getService(ITVScreenComponent::class.java).ui.onDeviceListWindowShowing()
        show(fm, TAG)

        lifecycleScope.launch {
            this@TVDeviceListDialogFragment.whenResumed {
                reportOnShow()
            }
        }
    }

    /**
     * Zero selects the default: a 2000-pixel-high screen gives 1000. Any other value, negative
     * included, is used as given.
     */
    private fun setContentHeight(contentHeight: Int) {
        this.dialogHeight = if(contentHeight == 0) DensityUtil.getScreenHeight() / 2 else contentHeight
    }

    /**
     * The status codes are sent as text in the status parameter of the show and dismiss reports;
     * TAG is both the fragment tag and the log tag.
     */
    companion object {
        const val CHECK_DEVICE_WITH_HUYATV = 1
        const val CHECK_DEVICE_WITHOUT_HUYATV = 2
        const val CHECK_DEVICE_EMPTY = 3
        const val TAG = "TVDeviceListDialogFragment"
    }

}
